/*
 * Signs a user in with phone and password, and routes to the home, register and password-reset
 * screens. A tap on the login button runs a chain of checks that stops at the first failing rule
 * with a prompt; only input that passes every check is hashed and handed to the presenter. When
 * setLoginUser receives a user, the token and profile fields are saved, the user is posted as a
 * sticky event, and the activity moves to HomeActivity and finishes. The activity is registered on
 * the default EventBus only between onStart and onStop.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.LoginUser;
import com.privetec.ThreeRiverApp.netbase.widget.LoginEditTextPassword;
import com.privetec.ThreeRiverApp.netbase.widget.LoginEditTextPhone;
import com.privetec.ThreeRiverApp.presenter.LoginPresenter;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.utils.SaveLoginState;
import com.privetec.ThreeRiverApp.utils.StringNumberLetter;
import com.privetec.ThreeRiverApp.views.LoginView;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, View.OnClickListener {

    @BindView(R.id.login_btn)
    Button mButton;
    @BindView(R.id.login_phone)
    LoginEditTextPhone loginEditTextPhone;
    @BindView(R.id.login_password)
    LoginEditTextPassword loginEditTextPassword;
    @BindView(R.id.ledt_input_phone)
    EditText mEditPhone;
    @BindView(R.id.ledt_input_pas)
    EditText mEditPassword;
    @BindView(R.id.login_canlce)
    ImageView mImageCancel;
    @BindView(R.id.froget_password)
    TextView mForgetPassword;
    @BindView(R.id.regiter_name)
    TextView mRegisterName;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any exception from registering, such as EventBus rejecting the subscriber, is printed
        // and swallowed so the screen still starts.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mButton.setOnClickListener(this);
        mImageCancel.setOnClickListener(this);
        // The button starts disabled. Each watcher below gets the button and both fields, so its
        // state can be checked again whichever field is edited.
        mButton.setEnabled(false);
        mEditPhone.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{
                mEditPhone, mEditPassword
        }));
        mEditPassword.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{
                mEditPhone, mEditPassword
        }));
        mForgetPassword.setOnClickListener(this);
        mRegisterName.setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        super.initData();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // setStatusBarColor needs API 21, which is why the method carries the RequiresApi
        // annotation.
        getWindow().setStatusBarColor(Color.parseColor("#ff894f"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                String phone = mEditPhone.getText().toString();
                String password = mEditPassword.getText().toString();
                // The checks run in this order: empty phone, phone length other than 11, empty
                // password, the letter/digit rule, then a length of 8 to 12. For example, a
                // 10-digit phone stops at the second check even with a valid password, and a
                // 13-character password that passes the letter/digit rule stops at the last one.
                if (phone == null || "".equals(phone)) {
                    setPromptDialog("手机号不能为空！");
                } else {
                    if (phone.length() != 11) {
                        setPromptDialog("请输入正确的手机号！");
                    } else if ("".equals(password)) {
                        setPromptDialog("密码不能为空！");
                    } else {
                        if (!StringNumberLetter.isLetterDigit(password)) {
                            setPromptDialog("请输入8到12位的数字和字母组成");
                        } else {
                            if (password.length() < 8 || password.length() > 12) {
                                setPromptDialog("请输入6-12位的数字和字母的密码！");
                            } else {
                                // Only the hashed password is sent; the plain text is not passed
                                // to the presenter.
                                String md5Password = MD5Utils.md5Password(password);
                                presenter.login(phone, md5Password, "2");
                            }
                        }
                    }
                }
                break;
            case R.id.login_canlce:
                // Opens home without finishing this screen, so pressing back returns here.
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.froget_password:
                String userPhone = mEditPhone.getText().toString();
                // Applies the same phone rules as login, then passes the phone on as the "phone"
                // extra.
                if (userPhone == null || "".equals(userPhone)) {
                    setPromptDialog("手机号不能为空！");
                } else {
                    if (userPhone.length() != 11) {
                        setPromptDialog("请输入正确的手机号！");
                    } else {
                        Intent intent = new Intent(LoginActivity.this, FrogetLoginPasswordActivity.class);
                        intent.putExtra("phone", userPhone);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.regiter_name:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }


    @Override
    public void setLoginUser(LoginUser loginUser) {
        // Posted as sticky, so subscribers that register later still receive this user.
        EventBus.getDefault().postSticky(loginUser);
        SharedPreferences preferences = getSharedPreferences("login_token", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("login_token", loginUser.getToken());
        // commit writes synchronously, so the token is stored before navigation starts.
        editor.commit();
        SPUtils.getInstance().put("key_user_id", loginUser.getUserId());
        // The phone number is stored under the "key_photo" key.
        SPUtils.getInstance().put("key_photo", loginUser.getPhone());
        SPUtils.getInstance().put("authen_tication_Status", loginUser.getAuthenticationStatus());
        SaveLoginState.isLogin(LoginActivity.this);
        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        // Finishing removes the login screen from the back stack after a successful sign-in.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
