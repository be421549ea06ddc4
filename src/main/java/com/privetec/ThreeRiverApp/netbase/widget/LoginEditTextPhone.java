package com.privetec.ThreeRiverApp.netbase.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privetec.ThreeRiverApp.R;

/**
 * Phone input row of the login screen: the EditText {@code ledt_input_phone} (which the activity
 * finds by id) and a clear button {@code login_edit_text_phone_clear} shown while there is text.
 * The row inflates {@code R.layout.login_edit_text_phone} unless its XML already has a child with
 * id {@code ledt_input_phone}.
 */
public class LoginEditTextPhone extends LinearLayout {

    private EditText mEditText;
    private View mClear;

    public LoginEditTextPhone(Context context) {
        super(context);
        init();
        setUp();
    }

    public LoginEditTextPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginEditTextPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    private void setUp() {
        if (findViewById(R.id.ledt_input_phone) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.login_edit_text_phone, this, true);
        }
        mEditText = findViewById(R.id.ledt_input_phone);
        mClear = findViewById(R.id.login_edit_text_phone_clear);
        if (mClear == null) {
            return;
        }
        mClear.setVisibility(mEditText.length() > 0 ? VISIBLE : GONE);
        mClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
                mEditText.requestFocus();
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }
}
