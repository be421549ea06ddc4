/*
 * Drives phone-number registration. The user fills in phone, password, SMS code and an optional
 * invite code. Tapping the SMS control first runs a captcha dialog, whose result reaches
 * handleCallback through either the dialog listener or onActivityResult, and handleCallback then
 * asks the presenter to send the SMS. When the presenter calls back sendSMSSuccess, a 60-second
 * countdown starts on the SMS control. The register button validates the form locally, hashes the
 * password with MD5 and calls the presenter; setRegister then stores the token and user fields,
 * posts the user info on EventBus and moves to HomeActivity.
 */
package com.privetec.ThreeRiverApp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.UserBaseInfo;
import com.privetec.ThreeRiverApp.netbase.widget.TextViewCountDownView;
import com.privetec.ThreeRiverApp.presenter.RegisterPresenter;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.utils.SaveLoginState;
import com.privetec.ThreeRiverApp.utils.StringNumberLetter;
import com.privetec.ThreeRiverApp.utils.TimeUtil;
import com.privetec.ThreeRiverApp.views.RegisterView;

import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView,View.OnClickListener {
    @BindView(R.id.factory_back)
    ImageView mImageBack;//返回按钮
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;//标题
    @BindView(R.id.regiter_btn)
    Button mButton;
    @BindView(R.id.ledt_input_phone)
    EditText mEditPhone;//手机号输入框
    @BindView(R.id.ledt_input_pas)
    EditText mEditPassword;//密码框
    @BindView(R.id.ledt_sms)
    EditText mEditTextSms;//短信框
    @BindView(R.id.tcdv_sms)
    TextViewCountDownView tcdvSms;
    @BindView(R.id.register_checkbox_remember)
    CheckBox mCheckBoxRemember;//用户服务协议勾选框
    @BindView(R.id.h5_bttn)
    TextView mH5TextView;

    @BindView(R.id.ledt_input_ver)
    EditText mEditInviteCode;//邀请码

    /**
     * Current captcha dialog; it is replaced on each SMS request and cleared in onDestroy, so at
     * most one is kept.
     */
    private TCaptchaDialog dialog;
    /**
     * Countdown length in milliseconds (60 seconds) handed to the SMS control after a code is
     * sent.
     */
    private long mTimeRemaining = 60000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
    @Override
    public void onStart() {
        super.onStart();
        // The subscription lasts only between onStart and onStop; a failure to register is printed
        // instead of crashing the screen.
        try{
            EventBus.getDefault().register(this);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregistering mirrors onStart; an exception here, for example after a failed
        // registration, is only printed.
        try{
            EventBus.getDefault().unregister(this);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // Register starts disabled. Each watcher below gets the same three required fields, and
        // the invite code field is left out, so it stays optional.
        mButton.setEnabled(false);
        tcdvSms.setOnClickListener(this);
        mH5TextView.setOnClickListener(this);

        mEditPhone.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{mEditPhone, mEditPassword, mEditTextSms}));//手机号
        mEditPassword.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{mEditPhone, mEditPassword, mEditTextSms}));//密码
        mEditTextSms.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{mEditPhone, mEditPassword, mEditTextSms}));//短信
    }
    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("注册");

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.factory_back://返回按钮
                finish();
                break;
            case R.id.regiter_btn://注册
                String phone = mEditPhone.getText().toString();//手机号
                String smsCode = mEditTextSms.getText().toString();//验证码
                String password = mEditPassword.getText().toString();//密码
                String inviteCode = mEditInviteCode.getText().toString();//邀请码
                // Checks run in a fixed order and stop at the first failure with a prompt, so each
                // tap shows at most one message.
                if (phone == null || phone.equals("")) {
                    setPromptDialog("手机号不能为空！");
                    return;
                }

                // Only the length is checked: it must be exactly 11 characters, so "12345" is
                // rejected here while any 11-character text passes on.
                if ( phone.length() !=11 ) {
                    setPromptDialog("请输入正确的手机号！！");
                    return;
                }
                if (smsCode == null || smsCode.equals("")) {
                    setPromptDialog("请输入验证码！");
                    return;
                }
                if (password == null || password.equals("")) {
                    setPromptDialog("密码不能为空！");
                    return;
                }
                // The composition check runs before the length check, so text isLetterDigit
                // rejects gets this prompt whatever its length. Text it accepts is then held to 8
                // to 12 characters: 7 or 13 fail, while 8 and 12 pass.
                if (!StringNumberLetter.isLetterDigit(password)) {
                    setPromptDialog("请输入8到12位的数字和字母组成");
                    return;
                }
                if(password.length()<8||password.length()>12){
                    setPromptDialog("请输入8到12位的字母和数字组合！");
                    return;
                }
                // The plain password is replaced by its MD5 hash before the agreement check, so
                // only the hash reaches the presenter.
                password = MD5Utils.md5Password(password);
                if(!mCheckBoxRemember.isChecked()){
                    setPromptDialog("请同意用户服务协议");
                    return;
                }
                // The phone goes in both the first and third positions, along with the hashed
                // password, the SMS code, a fixed "2" and the invite code, which may be empty.
                presenter.register(phone,password,phone,smsCode,"2",inviteCode);
                break;
            case R.id.tcdv_sms:
                //点击获取验证码,先验证手机号是否正确

                 phone = mEditPhone.getText().toString();//手机号
                // Same phone checks as registration, repeated so the captcha is never shown for an
                // empty or wrong-length number.
                if (phone == null || phone.equals("")) {
                    setPromptDialog("手机号不能为空！");
                    return;
                }
                if ( phone.length() !=11 ) {
                    setPromptDialog("请输入正确的手机号！");
                    return;
                }
                try {
                    // Any earlier dialog is dismissed before a new one is created, so repeated
                    // taps leave only one dialog open.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String appid = "YOUR_CAPTCHA_APP_ID";
                    String urlEncode = URLEncoder.encode("", "utf-8");
                    // Verification results come back through captchaVerifyListener, and closing
                    // the dialog goes to cancelListener.
                    dialog = new TCaptchaDialog(this, true, cancelListener, appid, captchaVerifyListener, urlEncode);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.h5_bttn://用户协议

                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("url", "http://h5.app.example/protocol/UserAgreemetn.html");
                intent.putExtra("title", "用户服务协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * Shown when the captcha dialog is closed without finishing; no SMS request follows.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            Toast.makeText(RegisterActivity.this, "用戶可能按了返回键，关闭验证码未验证成功", Toast.LENGTH_SHORT).show();
        }
    };
    private TCaptchaVerifyListener captchaVerifyListener = new TCaptchaVerifyListener() {
        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            // 判断ret=0，验证成功，则用验证返回的票据ticket和randstr再次验证
            handleCallback(jsonObject);
        }
    };
    @Override
    public void sendSMSSuccess() {
        // Runs after the presenter reports the SMS was sent; a timer flag is stored under
        // "down_timer_register" before the countdown restarts.
        TimeUtil.setCountdownTimerState(this, "down_timer_register", "");//主要是存一个全局时间标志
        // Cancelling first restarts a running countdown from the full 60000 ms instead of running
        // two timers.
        tcdvSms.cancelCountDown();//点击获取验证码后，自动更新倒计时
        tcdvSms.startCountDown(mTimeRemaining);//开始倒计时
    }

    @Override
    public void setRegister(UserBaseInfo userBaseInfo) {
        // The token goes to the "login_token" preferences file with commit, which writes
        // synchronously before the screen moves on.
        SharedPreferences preferences =this.getSharedPreferences("login_token", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("login_token", userBaseInfo.getToken());
        editor.commit();//提交修改
        EventBus.getDefault().postSticky(userBaseInfo);
        SaveLoginState.isLogin(this);//保存登录状态
        EventBus.getDefault().postSticky(userBaseInfo);
        // The user id, the phone (under "key_photo") and the authentication status are stored
        // through the shared preference helper for other screens.
        SPUtils.getInstance().put("key_user_id",userBaseInfo.getUserId());
        SPUtils.getInstance().put("key_photo",userBaseInfo.getPhone());
        SPUtils.getInstance().put("authen_tication_Status",userBaseInfo.getAuthenticationStatus());
        // HomeActivity is started and this screen finished, so back navigation does not return to
        // registration.
        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        // Only request code 1 is handled here; other codes fall through untouched.
        if (requestCode == 1) {
            // 验证结果可通过两种方式返回：onActivityResult或CaptchalListener，注意避免重复处理
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        try {
                            // The "retJson" extra is parsed as JSON; a missing or malformed value
                            // throws, is printed, and nothing is sent.
                            String retJson = data.getStringExtra("retJson");
                            JSONObject jsonObject = new JSONObject(retJson);
                            handleCallback(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(this, "用戶可能按了返回键，关闭验证码未验证成功", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * 处理验证码验证结果
     *
     * @param jsonObject
     */

    private void handleCallback(JSONObject jsonObject) {

        // Only ret 0 leads to an SMS request; -1001 and every other value send nothing. A missing
        // "ret", "randstr" or "ticket" throws into the catch, so no request is made.
        try {
            int ret = jsonObject.getInt("ret");
            switch (ret) {
                case 0:
                    String msg = String.format("验证成功:%s", jsonObject.toString());
                    String randstr = jsonObject.getString("randstr");
                    String ticket = jsonObject.getString("ticket");
                    String phone = mEditPhone.getText().toString();//手机号
                    // The request carries the phone as it reads in the field at this moment, the
                    // fixed value 1, and the captcha's ticket and randstr.
                    presenter.SendSms(phone,1,ticket,randstr);
                    break;
                case -1001:
                    msg = String.format("验证码加载错误:%s", jsonObject.toString());
                    break;
                default:
                    msg = String.format("用戶(可能)关闭验证码未验证成功:%s", jsonObject.toString());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and dropped before super.onDestroy, so its window does not
        // outlive the activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

}
