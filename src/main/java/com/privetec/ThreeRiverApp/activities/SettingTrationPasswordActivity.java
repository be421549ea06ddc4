/*
 * Lets the user set a six-character transaction password by typing it twice. The submit button
 * starts disabled, and both fields get a ButtonEnabledListener that watches the pair. On submit
 * the inputs are checked, and the password is MD5-hashed through MD5Utils and sent to the
 * presenter with the inherited userId. setOnSuccess then records that a password now exists and
 * closes the screen.
 */
package com.privetec.ThreeRiverApp.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.presenter.SettingTrationPasswordPresenter;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.views.SettingTrationPasswordView;

public class SettingTrationPasswordActivity extends BaseActivity<SettingTrationPasswordPresenter> implements SettingTrationPasswordView, View.OnClickListener {

    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTexttitle;
    @BindView(R.id.ledt_input_new_pas)
    EditText mEditNewPassword;
    @BindView(R.id.ledt_input_new_pas_again)
    EditText mEditAgainNewPassword;
    @BindView(R.id.transaction_password_btn)
    Button mButton;

    @Override
    protected SettingTrationPasswordPresenter createPresenter() {
        return new SettingTrationPasswordPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // Starts disabled; turning it back on is left to the ButtonEnabledListener instances
        // registered on both fields.
        mButton.setEnabled(false);
        mEditNewPassword.addTextChangedListener(new ButtonEnabledListener(mButton,new EditText[]{mEditNewPassword,mEditAgainNewPassword}));
        mEditAgainNewPassword.addTextChangedListener(new ButtonEnabledListener(mButton,new EditText[]{mEditNewPassword,mEditAgainNewPassword}));

    }

    @Override
    public void initData() {
        super.initData();
        mTexttitle.setText("设置交易密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_tration_password;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.factory_back:
                finish();
                break;
            case R.id.transaction_password_btn:
                String password = mEditNewPassword.getText().toString();
                String newpassword = mEditAgainNewPassword.getText().toString();
                // Checks run in this order and stop at the first failure: '12345' entered twice
                // fails on length, while '123456' and '123457' pass the length check and fail as a
                // mismatch. Only the first entry's length is tested; the equality check then
                // forces the second entry to match it.
                if ("".equals(password)){
                    setPromptDialog("交易密码不能为空");
                }else if ("".equals(newpassword)){
                    setPromptDialog("请再次输入交易密码");
                }else if (password.length() != 6){
                    setPromptDialog("交易密码长度不够");
                }else if (!password.equals(newpassword)){
                    setPromptDialog("两次密码不一致");
                }else {
                    // Only the hash is passed to the presenter, not the plain text.
                    String payPassword = MD5Utils.md5Password(password);
                    presenter.setPayPassword(payPassword,userId);
                }
                break;
        }
    }

    @Override
    public void setOnSuccess() {
        Toast.makeText(this,"交易密码设置成功",Toast.LENGTH_SHORT).show();
        // Stores 1 under key_is_set_pwd to mark that a transaction password has been set.
        SPUtils.getInstance().put("key_is_set_pwd",1);
        finish();
    }
}
