/*
 * Inflates the password row into this horizontal layout and wires its toggle, which flips mShown,
 * switches the EditText between visible and hidden password input types and relabels itself.
 */
package com.privetec.ThreeRiverApp.netbase.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;

/**
 * Password input row of the login screen (R.layout.login_edit_text_password): the EditText
 * {@code ledt_input_pas}, which the activity finds by id, and a toggle that shows or hides the
 * password.
 */
public class LoginEditTextPassword extends LinearLayout {

    /**
     * False means the password is hidden; each tap of the toggle flips it.
     */
    private boolean mShown;

    public LoginEditTextPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.login_edit_text_password, this);
        final EditText editText = findViewById(R.id.ledt_input_pas);
        final TextView toggle = findViewById(R.id.login_edit_text_password_toggle);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mShown = !mShown;
                // setInputType can move the cursor, so its end position is saved first and
                // restored afterwards, clamped between 0 and the text length.
                int selection = editText.getSelectionEnd();
                editText.setInputType(InputType.TYPE_CLASS_TEXT | (mShown
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                editText.setSelection(Math.max(0, Math.min(selection, editText.length())));
                // The label names the action the next tap performs: hide while the password is
                // shown, show while it is hidden.
                toggle.setText(mShown ? "隐藏" : "显示");
            }
        });
    }
}
