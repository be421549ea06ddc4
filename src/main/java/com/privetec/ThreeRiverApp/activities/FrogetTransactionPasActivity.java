/*
 * Runs the forgot-transaction-password screen with the same captcha, SMS and countdown flow as the
 * login-password reset, but for a 6-digit numeric password. The phone shown comes from
 * BaseActivity's login state rather than the Intent, and the SMS is requested with type 2. The
 * submit click checks the code and both entries, then sends the MD5 hash through
 * forgetTraPassword. On success the presenter calls OnSuccess, which shows a toast and closes the
 * screen.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.DialogInterface;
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

import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.widget.TextViewCountDownView;
import com.privetec.ThreeRiverApp.presenter.FrogetTransactionPasPresenter;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.TimeUtil;
import com.privetec.ThreeRiverApp.views.FrogetTransactionPasView;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * ================================================
 * 忘记交易密码
 * ================================================
 */
public class FrogetTransactionPasActivity extends BaseActivity<FrogetTransactionPasPresenter> implements FrogetTransactionPasView, View.OnClickListener {
    private TCaptchaDialog dialog;

    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.text_phone)
    TextView mTextPhone;
    @BindView(R.id.forget_transaction_password_btn)
    Button mButton;
    @BindView(R.id.tcdv_sms)
    TextViewCountDownView tcdvSms;
    @BindView(R.id.ledt_input_new_pas)
    EditText mEditNewPassword;
    @BindView(R.id.ledt_input_argin_new_pas)
    EditText mEditAgainNewPassword;
    @BindView(R.id.ledt_sms)
    EditText mEditTextSms;
    //设置短信获取验证码60s验证码

    private long mTimeRemaining = 1 * 60 * 1000;

    @Override
    protected FrogetTransactionPasPresenter createPresenter() {
        return new FrogetTransactionPasPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_froget_transaction_pas;
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        tcdvSms.setOnClickListener(this);
        mButton.setOnClickListener(this);
        //button设置不能被点击
        mButton.setEnabled(false);
        // Each input gets a ButtonEnabledListener over the same button and three fields, so any
        // change rechecks the button, which starts disabled.
        mEditTextSms.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{mEditTextSms, mEditNewPassword, mEditAgainNewPassword}));
        //新密码
        mEditNewPassword.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{mEditTextSms, mEditNewPassword, mEditAgainNewPassword}));
        //设置密码最大位数
        mEditNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // Digits only and at most 6 characters, so for typed entries the later length check can
        // fail only when fewer than 6 digits are entered.
        mEditNewPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        //确认密码
        mEditAgainNewPassword.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{mEditTextSms, mEditNewPassword, mEditAgainNewPassword}));
        //设置密码最大位数
        mEditAgainNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mEditAgainNewPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("忘记交易密码");
        // mPhone is shown only when isLogin is set; otherwise mTextPhone keeps its layout text,
        // and that is what both the SMS request and the submit read as the phone.
        if(isLogin)
            mTextPhone.setText(mPhone);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();
                break;
            case R.id.tcdv_sms:
                // Dismisses any earlier captcha dialog before showing a new one; failures are
                // printed and then no dialog appears.
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String session = URLEncoder.encode("", "utf-8");
                    dialog = new TCaptchaDialog(this, true, cancelListener, "YOUR_TCAPTCHA_APP_ID", captchaVerifyListener, session);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Checks stop at the first failure shown by setPromptDialog: empty code, empty
            // password, empty confirmation, mismatch, then length not 6. Equality is tested before
            // length, so "12345" entered twice passes the mismatch check and is then rejected as
            // too short. The phone itself is not validated here.
            case R.id.forget_transaction_password_btn:
                //忘记交易密码点击事件
                //短信
                String smsCode = mEditTextSms.getText().toString();
                //新密码
                String newPass = mEditNewPassword.getText().toString();
                //确认密码
                String confirmPass = mEditAgainNewPassword.getText().toString();
                //手机号
                String phone = mTextPhone.getText().toString();
                if ("".equals(smsCode)) {
                    setPromptDialog("请输入验证码");
                } else if ("".equals(newPass)) {
                    setPromptDialog("密码不能为空");
                } else if ("".equals(confirmPass)) {
                    setPromptDialog("请再次输入密码");
                } else if (!newPass.equals(confirmPass)) {
                    setPromptDialog("两次密码不一致");
                }else if(newPass.length()!=6){
                    setPromptDialog("密码长度不够");
                } else {
                    String password = newPass;
                    password = MD5Utils.md5Password(password);
                    // Argument order here is phone, hashed password, then SMS code.
                    presenter.forgetTraPassword(phone, password, smsCode);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void sendSMSSuccess() {
        // Resets the stored countdown state, cancels any running countdown and restarts it at 1 *
        // 60 * 1000 = 60000 ms, so a repeat send restarts the timer.
        TimeUtil.setCountdownTimerState(this, "down_timer_register", "");
        tcdvSms.cancelCountDown();
        tcdvSms.startCountDown(mTimeRemaining);
    }

    @Override
    public void OnSuccess() {
        Toast.makeText(this, "交易密码找回成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled: the "retJson" extra is parsed and passed to
        // handleCallback, and a parse failure is just printed.
        if (requestCode == 1) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        try {
                            String ret = data.getStringExtra("retJson");
                            JSONObject jsonObject = new JSONObject(ret);
                            handleCallback(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case RESULT_CANCELED:
                    Toast.makeText(this, "用戶可能按了返回键，关闭验证码未验证成功", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }

    private TCaptchaVerifyListener captchaVerifyListener = new TCaptchaVerifyListener() {

        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            handleCallback(jsonObject);
        }
    };

    /**
     * On a ret of 0, ticket and randstr from the captcha result go to SendSms with the displayed
     * phone and type 2. A ret of -1001 or any other value requests nothing. A missing key throws
     * JSONException, which is caught and printed.
     */
    private void handleCallback(JSONObject jsonObject) {
        String msg = "";
        try {
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {
                String ticket = jsonObject.getString("ticket");
                String randstr = jsonObject.getString("randstr");
                msg = String.format("验证成功:%s", jsonObject.toString());
                String phone = mTextPhone.getText().toString();
                presenter.SendSms(phone, 2, ticket, randstr);
            } else if (ret == -1001) {
                msg = String.format("验证码加载错误:%s", jsonObject.toString());
            } else {
                msg = String.format("用戶(可能)关闭验证码未验证成功:%s", jsonObject.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the dialog only shows a toast; no SMS is requested.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            Toast.makeText(FrogetTransactionPasActivity.this, "用戶可能按了返回键，关闭验证码未验证成功", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onDestroy() {
        // Dismisses the dialog before super.onDestroy so it does not outlive the activity's
        // window.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}
