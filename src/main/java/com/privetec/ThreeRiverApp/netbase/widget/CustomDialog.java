/*
 * Builds the loading dialog's view in code: a vertical layout with a rounded, translucent black
 * background holding a spinner and the message in white 14sp text, shown with the app's dialog
 * style.
 */
package com.privetec.ThreeRiverApp.netbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;

/**
 * The loading dialog: a spinner above a short message. Back closes it, a touch outside does not.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, String message) {
        super(context, R.style.dialog);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and multiplied by the screen density, so 20 dp becomes 60 pixels
        // at density 3.
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC makes the black background about 80 percent opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Half the padding above the text separates it from the spinner.
        text.setPadding(0, pad / 2, 0, 0);
        root.addView(text);

        setContentView(root);
        setCanceledOnTouchOutside(false);
    }
}
