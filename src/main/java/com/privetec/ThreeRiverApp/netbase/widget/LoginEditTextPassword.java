package com.privetec.ThreeRiverApp.netbase.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;

/**
 * Password input row of the login screen: the EditText {@code ledt_input_pas} (which the activity
 * finds by id) and a toggle {@code login_edit_text_password_toggle} that shows or hides the
 * password. The row inflates {@code R.layout.login_edit_text_password} unless its XML already has
 * a child with id {@code ledt_input_pas}.
 */
public class LoginEditTextPassword extends LinearLayout {

    private EditText mEditText;
    private TextView mToggle;
    private boolean mShown;

    public LoginEditTextPassword(Context context) {
        super(context);
        init();
        setUp();
    }

    public LoginEditTextPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginEditTextPassword(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (findViewById(R.id.ledt_input_pas) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.login_edit_text_password, this, true);
        }
        mEditText = findViewById(R.id.ledt_input_pas);
        mToggle = findViewById(R.id.login_edit_text_password_toggle);
        if (mToggle == null) {
            return;
        }
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mShown = !mShown;
                int selection = mEditText.getSelectionEnd();
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | (mShown
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                mEditText.setSelection(Math.max(0, Math.min(selection, mEditText.length())));
                mToggle.setText(mShown ? "隐藏" : "显示");
            }
        });
    }
}
