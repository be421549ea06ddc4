/*
 * Collects a name and an 18-character ID number, checks them, encrypts each with AESUtils under
 * AES_KEY, and hands both with userId to RealNameAuthenPresenter.certification. When the presenter
 * reports success through onSuccess, the activity stores a verified status and the entered name in
 * SPUtils and opens HomeActivity. The view fields are filled by RealNameAuthenActivity_ViewBinding
 * before initData and setListener touch them.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.widget.ContainsEmojiEditText;
import com.privetec.ThreeRiverApp.presenter.RealNameAuthenPresenter;
import com.privetec.ThreeRiverApp.utils.AESUtils;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.views.RealNameAuthenView;

public class RealNameAuthenActivity extends BaseActivity<RealNameAuthenPresenter> implements RealNameAuthenView,View.OnClickListener {

    private static final String AES_KEY = "YOUR_AES_KEY_PLACEHOLDER";

    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.authen_btn)
    Button mButton;
    @BindView(R.id.edit_name)
    ContainsEmojiEditText mEditName;
    @BindView(R.id.edit_idcard)
    EditText mEditIdcard;

    @Override
    protected RealNameAuthenPresenter createPresenter() {
        return new RealNameAuthenPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_authen;
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("实名认证");

        // Caps the name at 12 characters, so longer pasted text is cut before the checks in
        // onClick see it.
        mEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        mEditIdcard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        // Restricts typed ID characters to the digits and an uppercase X, so the length check in
        // onClick is the only other format rule.
        mEditIdcard.setKeyListener(DigitsKeyListener.getInstance("0123456789X"));
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // The button starts disabled. Each field's text watcher is handed the button and both
        // fields, so either edit can change its state.
        mButton.setEnabled(false);
        mEditName.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{mEditName, mEditIdcard}));
        mEditIdcard.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{mEditName, mEditIdcard}));


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                RealNameAuthenActivity.this.finish();
                break;

            case R.id.authen_btn:
                String name = mEditName.getText().toString();
                String idcard = mEditIdcard.getText().toString();

                // Only a zero-length name is rejected. A name of spaces passes.
                if ("".equals(name)) {
                    setPromptDialog("姓名不能为空");
                    return;
                }
                // Only the length is checked: "12345678901234567X" passes, while a 17-character
                // entry shows the prompt and stops.
                if (idcard.length() != 18) {
                    setPromptDialog("身份证格式不正确");
                    return;
                }
                try {
                    String encryptedName = AESUtils.aesEncryptStr(name, AES_KEY);
                    String encryptedIdCard = AESUtils.aesEncryptStr(idcard, AES_KEY);
                    // The presenter takes the encrypted ID first and the name second, the reverse
                    // of the order they were built in.
                    presenter.certification(encryptedIdCard, encryptedName, userId);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Status 1 is saved first. The name is then read from the field again, so it is stored as
        // plain text and not in its encrypted form.
        SPUtils.getInstance().put("authen_tication_Status",1);
        SPUtils.getInstance().put("key_user_name", mEditName.getText().toString());
        startActivity(new Intent(RealNameAuthenActivity.this, HomeActivity.class));
    }
}
