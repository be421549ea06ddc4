/*
 * Screen for changing the login password. Three fields collect the current password, the new one
 * and its repeat. The submit button starts disabled and is handed, with all three fields, to a
 * ButtonEnabledListener on each field. On submit, onClick runs a fixed chain of checks and stops
 * at the first failure with a prompt dialog. Otherwise it passes the hashed old and new passwords
 * and userId to the presenter. When the presenter reports success through
 * setUpdateLoginPasswordSuccess, the user is logged out and sent to the login screen.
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
import com.privetec.ThreeRiverApp.netbase.App;
import com.privetec.ThreeRiverApp.presenter.ModifyLoginPasswordPresenter;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.LoginOrExitUtils;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.StringNumberLetter;
import com.privetec.ThreeRiverApp.views.ModifyLoginPasswordView;

/**
 *      修改登录密码
 */
public class ModifyLoginPasswordActivity extends BaseActivity<ModifyLoginPasswordPresenter> implements ModifyLoginPasswordView, View.OnClickListener {

    /**
     * These fields are filled in from the layout ids by ModifyLoginPasswordActivity_ViewBinding,
     * and its unbind sets them back to null.
     */
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.modify_login_password)
    Button mButton;
    @BindView(R.id.ledt_input_pas)
    EditText mEditPassword;
    @BindView(R.id.ledt_input_new_pas)
    EditText mEditNewPassword;
    @BindView(R.id.ledt_input_argin_new_pas)
    EditText mEditAgainNewPassword;
    @BindView(R.id.froget_password)
    TextView mTextForgetPassword;

    @Override
    protected ModifyLoginPasswordPresenter createPresenter() {
        return new ModifyLoginPasswordPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // Starts disabled; each listener below receives the same button and the same array of all
        // three fields, so enabling can depend on every field, not only the one being edited.
        mButton.setEnabled(false);
        mEditPassword.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{mEditPassword, mEditNewPassword, mEditAgainNewPassword}));
        //设置英文加数字十二位
        mEditPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        // Typing is limited to the listed ASCII letters and digits, and the filter above caps the
        // field at 12 characters.
        mEditPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789zxcvbnmasdfghjklqwertyuiopZXCVBNMASDFGHJKLQWERTYUIOPO"));
        // The new password and its confirmation get the same listener, the same 12-character cap
        // and the same character set as the current password.
        mEditNewPassword.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{mEditPassword, mEditNewPassword, mEditAgainNewPassword}));
        mEditNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        mEditNewPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789zxcvbnmasdfghjklqwertyuiopZXCVBNMASDFGHJKLQWERTYUIOPO"));
        mEditAgainNewPassword.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{mEditPassword, mEditNewPassword, mEditAgainNewPassword}));
        mEditAgainNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        mEditAgainNewPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789zxcvbnmasdfghjklqwertyuiopZXCVBNMASDFGHJKLQWERTYUIOPO"));
        mTextForgetPassword.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("修改登录密码");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.factory_back:
                finish();
                break;
            case R.id.modify_login_password:
                String password=mEditPassword.getText().toString();
                String  newPassword=mEditNewPassword.getText().toString();
                String   confirmPassword=mEditAgainNewPassword.getText().toString();
                // Each check returns as soon as it fails, so only one prompt appears. For example,
                // an empty new password reports that it cannot be empty and never reaches the
                // format or length rules.
                if("".equals(password)){
                    setPromptDialog("原密码不能为空");
                    return;
                }
                if("".equals(newPassword)){
                    setPromptDialog("密码不能为空");
                    return;
                }
                // The format check runs before the length check. A 6-character value that passes
                // isLetterDigit still fails the length test below, because 6 < 8.
                if(!StringNumberLetter.isLetterDigit(newPassword)){
                    setPromptDialog("请输入8到12位的数字和字母组成");
                    return;
                }
                // Accepts 8 to 12 characters inclusive: "abcd1234" (8) passes and "abc1234" (7)
                // fails. Input over 12 is already blocked by the field's length filter.
                if(newPassword.length()<8||newPassword.length()>12){
                    setPromptDialog("请输入8-12位的数字和字母！");
                    return;
                }
                // String.equals is used, so the confirmation must match exactly, letter case
                // included.
                if(!newPassword.equals(confirmPassword)){
                    setPromptDialog("两次密码不一致");
                    return;
                }
                // Old and new are compared as typed, before hashing.
                if(password.equals(newPassword)){
                    setPromptDialog("原密码不能和新密码一样");
                    return;
                }
                // Both values go through MD5Utils.md5Password, and only those results are sent to
                // the presenter, together with the inherited userId.
                String oldPassword = MD5Utils.md5Password(password);
                String md5NewPassword = MD5Utils.md5Password(newPassword);
                presenter.updateLoginPassword(oldPassword,md5NewPassword,userId);
                break;
            case R.id.froget_password:
                // Opens the forgot-password screen and passes the inherited mPhone under the
                // "phone" extra.
                Intent intent=new Intent(this,FrogetLoginPasswordActivity.class);
                intent.putExtra("phone",mPhone);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_login_password;
    }

    @Override
    public void setUpdateLoginPasswordSuccess() {
        // Runs LoginOrExitUtils.exitSuccess with the application instance before opening
        // LoginActivity; finish then takes this screen off the back stack.
        LoginOrExitUtils.exitSuccess(this, App.mApp);
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }
}
