/*
 * Changes the transaction password. Three fields hold the old, new and repeated password, and the
 * last two accept at most six digits. On submit they are checked in a fixed order. Only when every
 * check passes are the old and new passwords hashed with MD5Utils and sent to the presenter with
 * the inherited userId. OnSuccess stores a flag through SPUtils and closes the screen, and the
 * forgot link opens FrogetTransactionPasActivity.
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
import android.widget.Toast;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.presenter.TransactionPasswordPresenter;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.views.TransactionPasswordView;

public class TransactionPasswordActivity extends BaseActivity<TransactionPasswordPresenter> implements TransactionPasswordView, View.OnClickListener {

    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.transaction_password_btn)
    Button mButton;
    @BindView(R.id.ledt_input_pas)
    EditText mEditPassword;
    @BindView(R.id.ledt_input_new_pas)
    EditText mEditNewPassword;
    @BindView(R.id.ledt_input_argin_new_pas)
    EditText mEditAgainNewPassword;
    @BindView(R.id.froget_password)
    TextView  mTextForgetPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_password;
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // The button starts disabled. Each of the three fields gets its own ButtonEnabledListener
        // over all three fields, so a change in any one of them is reported with the whole set.
        mButton.setEnabled(false);
        mEditPassword.addTextChangedListener(new ButtonEnabledListener(mButton, mEditPassword, mEditNewPassword, mEditAgainNewPassword));
        //输入框字符个数控制
        mEditNewPassword.addTextChangedListener(new ButtonEnabledListener(mButton, mEditPassword, mEditNewPassword, mEditAgainNewPassword));
        // The length filter and DigitsKeyListener restrict the new and repeated fields to at most
        // six characters from 0-9.
        mEditNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mEditNewPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        mEditAgainNewPassword.addTextChangedListener(new ButtonEnabledListener(mButton, mEditPassword, mEditNewPassword, mEditAgainNewPassword));
        mEditAgainNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mEditAgainNewPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        mTextForgetPassword.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("交易密码");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();
                break;
            case R.id.transaction_password_btn:
                //交易密码修改
                String editPassword = mEditPassword.getText().toString();
                String newPassword = mEditNewPassword.getText().toString();
                String arginPassword = mEditAgainNewPassword.getText().toString();
                // The checks run in this order, and only the first failure is shown. Example: old
                // "123456" with new "123456" stops at the same-as-old prompt before the repeat
                // field is read. Old "111111" with new and repeat both "12345" passes the match
                // checks and stops at the too-short prompt.
                if ("".equals(editPassword)) {
                    setPromptDialog("原密码不能为空");
                } else if ("".equals(newPassword)) {
                    setPromptDialog("新密码不能为空");
                } else if (editPassword.equals(newPassword)) {
                    setPromptDialog("原密码不能跟新密码一样");
                } else if ("".equals(arginPassword)) {
                    setPromptDialog("请再次输入密码");
                } else if (!newPassword.equals(arginPassword)) {
                    setPromptDialog("两次密码不一致");
                } else if (newPassword.length() > 6) {
                    setPromptDialog("密码长度过长");
                } else if (newPassword.length() < 6) {
                    setPromptDialog("密码长度不够");
                } else {
                    // Only the two hashes are sent. The repeated value is not needed because at
                    // this point it equals the new one.
                    String md5Password = MD5Utils.md5Password(editPassword);
                    String md5NewPassword = MD5Utils.md5Password(newPassword);
                    presenter.editPassWord(md5Password, md5NewPassword, userId);
                }
                break;
            case R.id.froget_password: //忘记交易密码
                // Opens the reset screen on top of this one without finishing it, so returning
                // comes back here.
                startActivity(new Intent(this,FrogetTransactionPasActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected TransactionPasswordPresenter createPresenter() {
        return new TransactionPasswordPresenter(this);
    }


    @Override
    public void OnSuccess() {
        // Before confirming and closing, stores 1 under "key_is_set_pwd" in SPUtils.
        SPUtils.getInstance().put("key_is_set_pwd",1);
        Toast.makeText(this, "交易密码修改成功", Toast.LENGTH_SHORT).show();
          finish();
    }
}
