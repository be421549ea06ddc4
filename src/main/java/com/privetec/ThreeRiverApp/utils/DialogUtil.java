/*
 * Builds the app's dialogs in code on the R.style.dialog theme: a two-button confirm card, a
 * bottom sheet around an inflated layout, and a dark prompt that closes itself. The private
 * helpers turn dp into pixels, make rounded backgrounds and set the window width as a fraction of
 * the display width. Each builder sets the content view and the window attributes before calling
 * show. The prompt's timer is posted to a Handler on the main looper, so its dismiss runs on the
 * UI thread.
 */
package com.privetec.ThreeRiverApp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;

/**
 * The app's shared dialogs. Every method here shows the dialog it builds.
 */
public class DialogUtil {

    /**
     * Runs at most once per tap on the yes button, on the UI thread, after the dialog has been
     * dismissed.
     */
    public interface OnClickYesListener {
        void onClickYes();
    }

    public interface OnClickNoListener {
        void onClickNo();
    }

    /**
     * A question with a "no" and a "yes" button. Every caller asks for 2 buttons with no icon, no
     * title and no "no" listener, so those parameters are not read. Either button closes the
     * dialog; "yes" then calls its listener.
     */
    public static void customDialog(Context context, int buttons, int icon, String title, String content,
                                      String yesText, final OnClickYesListener yesListener,
                                      String noText, OnClickNoListener noListener) {
        // Final so that both click listeners can close this same dialog.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // White card with 8dp rounded corners; the corners come from this drawable, not from the
        // window.
        root.setBackground(rounded(context, Color.WHITE));
        // 20dp around the message; at density 2.0 this is 20 * 2 + 0.5 = 40.5, truncated to 40px.
        int pad = dp(context, 20);

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(context.getResources().getColor(R.color.balck));
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(pad, pad, pad, pad);
        // Full card width with wrapping height, so a longer message makes the card taller.
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.bg));
        // 1dp rule between the message and the button row.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 1)));

        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        // The button row has a fixed 48dp height; its buttons fill that height.
        root.addView(buttonRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));

        TextView noButton = button(context, noText, context.getResources().getColor(R.color.gray));
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Width 0 with weight 1 on both buttons splits the row equally around the 1dp divider; in
        // an 864px card at density 2, each button gets (864 - 2) / 2 = 431px.
        buttonRow.addView(noButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View divider = new View(context);
        divider.setBackgroundColor(context.getResources().getColor(R.color.bg));
        buttonRow.addView(divider, new LinearLayout.LayoutParams(dp(context, 1), ViewGroup.LayoutParams.MATCH_PARENT));
        TextView yesButton = button(context, yesText, context.getResources().getColor(R.color.color_main));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, so it is already going away when the listener runs;
                // with a null listener the tap only closes it.
                dialog.dismiss();
                if (yesListener != null) {
                    yesListener.onClickYes();
                }
            }
        });
        buttonRow.addView(yesButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        dialog.setContentView(root);
        // 80% of the display width, e.g. 1080px gives 864px; the height is left to the content.
        setWidth(dialog, context, 0.8f);
        dialog.show();
    }

    /** Shows the layout as a full-width sheet sliding up from the bottom and returns the dialog. */
    public static Dialog upSlideDialog(Context context, int layoutRes) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        // Inflated with a null parent, so the root's own layout_width is not applied; the width
        // comes from setWidth below.
        dialog.setContentView(LayoutInflater.from(context).inflate(layoutRes, null));
        Window window = dialog.getWindow();
        // Pinned to the bottom edge and animated with the input-method window animation, so it
        // slides up from below.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        setWidth(dialog, context, 1f);
        // A touch outside the sheet cancels it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Returned so the caller can find views in the sheet and dismiss it.
        return dialog;
    }

    /** A short message that closes itself after 2 seconds. */
    public static Dialog promptDialog(Context context, String content) {
        // Two seconds, with no dismiss listener.
        return promptDialog(context, 2, content, null);
    }

    /** A short message that closes itself after the given number of seconds. */
    public static Dialog promptDialog(Context context, int seconds, String content) {
        return promptDialog(context, seconds, content, null);
    }

    /**
     * A short message that closes itself after the given number of seconds, or on a touch
     * outside it; onDismiss (may be null) runs when it closes.
     */
    public static Dialog promptDialog(final Context context, int seconds, String content,
                                      DialogInterface.OnDismissListener onDismiss) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        TextView text = new TextView(context);
        text.setText(content);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        int pad = dp(context, 16);
        text.setPadding(pad, pad, pad, pad);
        // ARGB 0xCC000000 is black with alpha 204 of 255, about 80% opaque, behind white text.
        text.setBackground(rounded(context, 0xCC000000));
        dialog.setContentView(text);
        dialog.setCanceledOnTouchOutside(true);
        // A null listener is allowed and simply means nothing runs on close.
        dialog.setOnDismissListener(onDismiss);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // dimAmount 0 leaves the screen behind the prompt undimmed.
        lp.dimAmount = 0f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        // The delay is seconds * 1000L, computed as a long; 2 gives 2000 ms, and 0 posts at once.
        // The countdown starts after show.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the context is an Activity that is finishing, the timer does nothing.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                // Skips a dialog that was already closed by an outside touch or by the caller, so
                // the timer never dismisses it a second time.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, seconds * 1000L);
        return dialog;
    }

    /**
     * A plain centered 16sp TextView with no background; the callers add the click listener and
     * the layout weight.
     */
    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * A new drawable on each call, so views never share one instance; corner radius 8dp.
     */
    private static GradientDrawable rounded(Context context, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(dp(context, 8));
        return background;
    }

    /**
     * Sets only the width, as the display width in pixels times ratio, truncated; the height stays
     * as the window had it.
     */
    private static void setWidth(Dialog dialog, Context context, float ratio) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * ratio);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 1dp at density 1.5 gives 2px,
     * and 8dp at 2.75 gives 22.5, then 22.
     */
    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
