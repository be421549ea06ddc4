/*
 * Takes an amount no larger than the user's balance and submits it with a payment password. The
 * balance comes from a sticky EventBus event, and typed amounts above it are cut back to it.
 * Submitting opens a password dialog, which passes the MD5-hashed password and the amount in cents
 * to the presenter. The presenter answers through showError or onSuccess, and each of these closes
 * the progress dialog that was opened before the request. The amount watcher and the "all" link
 * both read mBalaneceMoney, so they depend on the balance event having been delivered.
 */
package com.privetec.ThreeRiverApp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.widget.CustomDialog;
import com.privetec.ThreeRiverApp.netbase.widget.PayPwdView;
import com.privetec.ThreeRiverApp.presenter.TochangeIntoPresenter;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.DataTime;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.MoneyFormatUtil;
import com.privetec.ThreeRiverApp.views.TochangeIntoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TochangeIntoMoneyActivity extends BaseActivity<TochangeIntoPresenter> implements TochangeIntoView, View.OnClickListener {
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.user_balance)
    TextView mTextBalance;
    @BindView(R.id.ledt_input_money)
    EditText mEditText;
    @BindView(R.id.all_text)
    TextView mTextAll;
    @BindView(R.id.to_change_btn)
    Button mButton;
    @BindView(R.id.to_change_time)
    TextView  mTextTime;
    /**
     * Created again for each submission. The presenter callbacks below dismiss it.
     */
    private CustomDialog myProgressDialog;
    private Dialog passwordDialog;
    /**
     * The last balance received through EventBus. It stays null until the first event arrives.
     */
    private BalaneceMoney mBalaneceMoney;
    /**
     * The amount text captured when the password is confirmed. It is passed on to the success
     * screen, so later edits to the field do not change what that screen shows.
     */
    private String texts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tochange_into_money;
    }

    @Override
    protected TochangeIntoPresenter createPresenter() {
        return new TochangeIntoPresenter(this);
    }

    //注册订阅者
    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registering here delivers the latest sticky BalaneceMoney at once, so the balance is
            // shown again each time the screen starts. Any exception from register is printed and
            // otherwise ignored.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解除订阅者
    @Override
    public void onStop() {
        super.onStop();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Because the event is sticky, it may be posted before this screen exists and still reach it.
     * MAIN mode keeps the TextView update on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(BalaneceMoney mBalaneceMoney) {
         this.mBalaneceMoney = mBalaneceMoney;
        mTextBalance.setText("￥" +  this.mBalaneceMoney.getUserBalance());

    }
    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mTextAll.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // The button starts disabled. The ButtonEnabledListener added next is given both the
        // button and the amount field.
        mButton.setEnabled(false);
        mEditText.addTextChangedListener(new ButtonEnabledListener(mButton, mEditText));
    }

    //监听输入金额：判断是否大于转入的指定余额
    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("转入零钱通");
        String oldDate = DataTime.getOldDate(-2);
        mTextTime.setText(oldDate);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(start>=0){
                    // The balance is parsed on every edit, and a balance of -1 skips the cap.
                    // Example: with a balance of 50, typing "80" makes money 80, which is greater
                    // than 50. The field is then replaced by format2 of "50.0", the cursor moves
                    // to the end, and a prompt is shown. Text that does not parse, such as "" or
                    // ".", only writes a log entry.
                    Double balance = Double.valueOf(mBalaneceMoney.getUserBalance());
                    if( balance!=-1){
                        try{
                            Double money = Double.valueOf(s.toString());
                            if (money > balance) {
                                // Calling setText here runs this watcher again with the new text.
                                // The cap only fires again if that text still parses above the
                                // balance.
                                mEditText.setText(MoneyFormatUtil.format2(String.valueOf(balance)));
                                String texts = mEditText.getText().toString();
                                mEditText.setSelection(texts.length());
                                setPromptDialog("金额不能超过" + balance + "元");
                            }
                        }catch (NumberFormatException e){
                            LogUtils.e("ontextchanged","=="+e.toString());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();
                break;
            case R.id.all_text:
                // Fills the field with the whole balance, formatted the same way as a capped
                // value, and puts the cursor after it.
                Double balance = Double.valueOf(mBalaneceMoney.getUserBalance());
                mEditText.setText(MoneyFormatUtil.format2(String.valueOf(balance)));
                String texts = mEditText.getText().toString();
                mEditText.setSelection(texts.length());
                break;
            case R.id.to_change_btn:
                 String s = mEditText.getText().toString();
                 Double amount;
                 try {
                     // Empty text and a lone "." both fall back to 0, just like "0" itself. Each
                     // of these shows the enter-amount prompt instead of opening the password
                     // dialog.
                     amount = Double.valueOf(s);
                 } catch (NumberFormatException e) {//无数字，如单独的"."
                     amount = 0.0;
                 }
                 if(amount==0){
                     setPromptDialog("请输入金额");
                 }else{
                     PopWindowDialogOutBank();
                 }
                 break;
            default:
                break;
        }
    }

    private void PopWindowDialogOutBank() {
        passwordDialog = DepositoryOutBank();
        passwordDialog.show();
    }

    /**
     * Builds the password dialog. Confirm with a non-empty password hashes it, converts the amount
     * to cents, closes the dialog, shows progress and calls the presenter with the inherited
     * userId. Cancel only closes the dialog.
     */
    private Dialog DepositoryOutBank() {
        View views = LayoutInflater.from(this).inflate(R.layout.pay_ment_password, null, false);
        Button btmNoSend = views.findViewById(R.id.btm_noSend);
        Button btYesSend = views.findViewById(R.id.bt_yesSend);
        final PayPwdView payPwdView = views.findViewById(R.id.pay_password);
        payPwdView.getText().toString();
        btYesSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = payPwdView.getText().toString();
                if (!"".equals(password)) {
                    String md5Password = MD5Utils.md5Password(password);
                    texts = mEditText.getText().toString();
                    Double aDouble = Double.valueOf(texts);
                    Double amount = aDouble*100;
                     // The amount is rounded rather than cast to absorb floating-point error. For
                     // example, "0.29" times 100 gives 28.999999999999996, which round turns into
                     // 29, while a cast would give 28.
                     int  cents= (int) Math.round(amount);  //转入金额 单位为分

                    // passwordDialog is the field that PopWindowDialogOutBank assigns before
                    // calling show. That is why these listeners close the dialog currently on
                    // screen.
                    passwordDialog.dismiss();
                      //转入接口
                    myProgressDialog = new CustomDialog(TochangeIntoMoneyActivity.this, "转入中.......");
                    myProgressDialog.show();
                    presenter.userBalanceToMoneyPass(userId, md5Password,cents);
                } else {
                    Toast.makeText(TochangeIntoMoneyActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btmNoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();
            }
        });
        return dialognew(TochangeIntoMoneyActivity.this,
                views, R.style.dialog, 0.8f, 1.0f, false);
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        myProgressDialog.dismiss();
    }

    @Override
    public void onSuccess() {

        // The progress dialog is closed before the success screen opens and this screen finishes.
        myProgressDialog.dismiss();
        Intent intent = new Intent(TochangeIntoMoneyActivity.this, ToChangeSuccessActivity.class);
        intent.putExtra("title", "转入成功");
        // texts holds the amount string as it was when the password was confirmed, not the field's
        // current text.
        intent.putExtra("money",texts);
        startActivity(intent);
        finish();
    }

}
