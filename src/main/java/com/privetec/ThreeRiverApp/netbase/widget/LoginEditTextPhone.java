/*
 * Inflates the phone-number layout into this horizontal LinearLayout, then wires its clear button
 * to the EditText. A TextWatcher on the EditText updates the button's visibility after each edit.
 * Clearing through the button also fires that watcher, so the button hides again with no extra
 * code.
 */
package com.privetec.ThreeRiverApp.netbase.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privetec.ThreeRiverApp.R;

/**
 * Phone input row of the login screen (R.layout.login_edit_text_phone): the EditText
 * {@code ledt_input_phone}, which the activity finds by id, and a clear button shown while there
 * is text.
 */
public class LoginEditTextPhone extends LinearLayout {

    public LoginEditTextPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This must run before the findViewById calls, because the input and the clear button only
        // exist once the layout is inflated into this view.
        inflate(context, R.layout.login_edit_text_phone, this);
        final EditText editText = findViewById(R.id.ledt_input_phone);
        final View clear = findViewById(R.id.login_edit_text_phone_clear);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                // Focus returns to the input so the user can type the new number straight away.
                editText.requestFocus();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until the first edit, the button keeps the visibility set in the layout. The
                // clear button's setText("") arrives here with length 0, which hides it.
                clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }
}
