/*
 * Moves money from the small-change balance out to the user balance. The available balance arrives
 * as a sticky BalaneceMoney event while the screen is started and caps the amount field: typing
 * more resets the field to the balance, and the all button fills it in. Confirming a non-zero
 * amount opens a payment-password dialog. On confirm, the password is MD5-hashed, the amount is
 * converted to cents, and the presenter is called behind a progress dialog. onSuccess or showError
 * closes that dialog, and success opens the result screen with the entered amount text.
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
import com.privetec.ThreeRiverApp.presenter.ToTurnOutMoneyPresenter;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.MoneyFormatUtil;
import com.privetec.ThreeRiverApp.views.ToTurnOutMoneyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 转出零钱通页面
 * */
public class ToTurnOutMoneyActivity extends BaseActivity<ToTurnOutMoneyPresenter> implements ToTurnOutMoneyView,View.OnClickListener{
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.user_balance)
    TextView mTextBalance;//可用余额
    @BindView(R.id.ledt_input_money)
    EditText mEditText;//转出金额文本框
    @BindView(R.id.all_text)
    TextView mTextAll;//全部
    @BindView(R.id.to_turn_btn)
    Button mButton;//确认转出按钮
    /**
     * Holds the latest balance event; both the watcher and the all button read the balance from
     * it.
     */
    private BalaneceMoney mBalaneceMoney;
    /**
     * The amount text captured at password confirm, later sent to the success screen so that it
     * shows exactly what was typed.
     */
    private String texts;//截取转出的金额
    private CustomDialog myProgressDialog;
    private Dialog passwordDialog;
    @Override
    protected ToTurnOutMoneyPresenter createPresenter() {
        return new ToTurnOutMoneyPresenter(this);
    }
    @Override
    public void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void eventBusReceive( BalaneceMoney balaneceMoney ){
        this.mBalaneceMoney = balaneceMoney;
        // Sticky delivery means that registering in onStart hands over the last posted balance
        // immediately; the shown balance is prefixed with the yuan sign.
        mTextBalance.setText("￥" +this.mBalaneceMoney.getMoneyPassBalance());
    }

    /*
     * 设置控件监听
     *
     * */
    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mTextAll.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // The confirm button starts disabled; ButtonEnabledListener is called on every text change
        // with the button and field it was given.
        mButton.setEnabled(false);
        mEditText.addTextChangedListener(new ButtonEnabledListener(mButton,mEditText));
    }

    /*
     * 更新 ui 前初始化操作
     *
     * */
    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("转出零钱通");
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (start >= 0) {
                    // The balance string is parsed on every edit; a balance of -1 turns the cap
                    // off.
                    Double balance = Double.valueOf(mBalaneceMoney.getMoneyPassBalance());
                    if (balance != -1) {
                        try {
                            // For example, with a balance of 50.0, typing 60 gives 60 > 50, so the
                            // field becomes format2("50.0"), the cursor moves to the end, and a
                            // prompt states the limit. An unparsable entry such as "." or an empty
                            // field throws NumberFormatException, which is only logged.
                            Double result = Double.valueOf(charSequence.toString());
                            if (result > balance) {
                                // setText fires this watcher again with the capped text.
                                mEditText.setText(MoneyFormatUtil.format2(String.valueOf(balance)));
                                Editable etext = mEditText.getText();
                                String s = etext.toString();
                                int position = s.length();
                                mEditText.setSelection(position);
                                setPromptDialog("金额不能超过" + balance + "元");
                            }
                        } catch (NumberFormatException ex) {
                            LogUtils.e("ontextchanged", "==" + ex.toString());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 点击事件监听
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.factory_back://返回
                finish();
                break;
            case R.id.all_text://全部
                // Fills the field with the whole balance and puts the cursor after it, as the
                // over-limit case does.
                Double balance = Double.valueOf(mBalaneceMoney.getMoneyPassBalance());
                mEditText.setText(MoneyFormatUtil.format2(String.valueOf(balance)));
                Editable etext = mEditText.getText();
                String s = etext.toString();
                int position = s.length();
                mEditText.setSelection(position);
                break;
            case R.id.to_turn_btn://确认转出按钮
                String text = mEditText.getText().toString();
                Double amount;
                try {
                    // Empty text or a lone decimal point cannot be parsed and counts as zero,
                    // which asks for an amount instead of opening the password dialog.
                    amount = Double.valueOf(text);
                } catch (NumberFormatException e) {//无数字，如单独的"."
                    amount = 0.0;
                }
                if(amount == 0 ){
                    setPromptDialog("请输入金额");
                }else {//输入的金额不为零
                    PopWindowDialogOutBank();
                }
                break;
        }
    }
    /*
     *输入密码框
     *
     * */
    private void PopWindowDialogOutBank() {
        // A new dialog is built on each confirm and kept in passwordDialog so that its own buttons
        // can dismiss it.
        passwordDialog = DepositoryOutBank();//封装输入密码
        passwordDialog.show();
    }

    private Dialog DepositoryOutBank() {
        View dialog = LayoutInflater.from(this).inflate(R.layout.pay_ment_password, null,false);
        final Button cancel = dialog.findViewById(R.id.btm_noSend);
        Button bt_yesSend = dialog.findViewById(R.id.bt_yesSend);
        final PayPwdView payPwdView = dialog.findViewById(R.id.pay_password);
        payPwdView.getText().toString();
        bt_yesSend.setOnClickListener(new View.OnClickListener() {//确认支付
            @Override
            public void onClick(View v) {
                String password = payPwdView.getText().toString();
                if("".equals(password)){
                    Toast.makeText(ToTurnOutMoneyActivity.this,"密码不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    // Only the MD5 hash of the password is passed to the presenter.
                    String md5Password = MD5Utils.md5Password(password);

                    //取出数字进行对金额转换
                    texts = mEditText.getText().toString();
                    Double aDouble = Double.valueOf(texts);
                    Double dou = aDouble * 100;
                    //元转分，四舍五入避免浮点误差
                    int cents = (int) Math.round(dou);
                    // The password dialog closes before the progress dialog appears; the progress
                    // dialog stays until onSuccess or showError dismisses it.
                    passwordDialog.dismiss();
                    myProgressDialog = new CustomDialog(ToTurnOutMoneyActivity.this,"转出中.......");
                    myProgressDialog.show();
                    presenter.moneyPassToUserBalance(userId,md5Password,cents);//转出接口
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
            }
        });
        return dialognew(this, dialog, R.style.dialog, 0.8f, 1.0f, false);
    }

    /**
     * 接口请求返回错误信息
     * @param msg
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Closes the progress dialog opened at password confirm, leaving the user on this screen
        // to retry.
        myProgressDialog.dismiss();
    }

    @Override
    public void onSuccess() {
        myProgressDialog.dismiss();
        Intent intent = new Intent(this, ToChangeSuccessActivity.class);
        intent.putExtra("title", "转出成功");
        // Passes the raw entered text, not the cents value, which the success screen formats
        // again.
        intent.putExtra("money",texts);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_turn_out_money;
    }
}
