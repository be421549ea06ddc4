/*
 * Converts the user's voucher balance into money at a server-supplied percentage ratio. The
 * available balance arrives as a sticky EventBus `BalaneceMoney` event, and the ratio comes from
 * `presenter.exchangeRatioVal`. A text watcher then turns each typed amount into the converted
 * money, computed as input × ratio / 100 and cut to two decimals, and caps the input at the whole
 * part of the balance. The submit button opens a payment-password dialog. It sends the MD5 of the
 * password, the amount and the shown converted money, then keeps a progress dialog open until
 * `Onsuccess` or `showError` closes it.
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
import com.privetec.ThreeRiverApp.netbase.entity.ExchangeRatioVal;
import com.privetec.ThreeRiverApp.netbase.widget.CustomDialog;
import com.privetec.ThreeRiverApp.netbase.widget.PayPsdInputView;
import com.privetec.ThreeRiverApp.presenter.ExchangeBalancePresenter;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.MoneyFormatUtil;
import com.privetec.ThreeRiverApp.views.ExchangeBalanceView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeBalanceActivity extends BaseActivity<ExchangeBalancePresenter> implements ExchangeBalanceView, View.OnClickListener {
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.edite_input_number)
    EditText mEditNumber;
    @BindView(R.id.to_change_balance)
    Button mButton;
    @BindView(R.id.user_balance)
    TextView mUserBalance;
    @BindView(R.id.to_change_money)
    TextView mTextRatioVal;
    @BindView(R.id.inde_money)
    TextView mTextMoney;
    /**
     * `passwordDialog` is built anew on each submit press. `myProgressDialog` is created when a
     * password is confirmed and is dismissed by whichever presenter callback answers.
     */
    private Dialog passwordDialog;
    private Dialog myProgressDialog;
    /**
     * Both fields stay null until the ratio reply and the sticky balance event arrive. The watcher
     * reads both of them.
     */
    private ExchangeRatioVal mExchangeRatioVal;
    private BalaneceMoney mBalaneceMoney;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_balance;
    }
    @Override
    protected ExchangeBalancePresenter createPresenter() {
        return new ExchangeBalancePresenter(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registering in `onStart` means the sticky subscriber receives the last posted
            // `BalaneceMoney` straight away. The balance therefore shows again each time the
            // screen comes back into view. Registration errors are printed and ignored.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // This pairs with the registration in `onStart`, so no event reaches the activity
            // while it is stopped.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * `ThreadMode.MAIN` delivers the event on the UI thread, which the `setText` call here needs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(BalaneceMoney balaneceMoney) {
        this.mBalaneceMoney = balaneceMoney;
        mUserBalance.setText(this.mBalaneceMoney.getExchangeBalance());
    }
    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("转换余额");
        presenter.exchangeRatioVal();
        mEditNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start < 0)
                    return;
                // The balance string is parsed again on every keystroke. A balance of -1 skips the
                // computation altogether.
                Double money= Double.valueOf(mBalaneceMoney.getExchangeBalance());
                // Without the ratio no amount can be worked out yet; setExchangeRatioVal works it out.
                if (money!=-1 && mExchangeRatioVal!=null){
                    try {
                        // Input that is not a number, such as the empty text left after deleting
                        // the last digit, throws here. It lands in the catch below, and the
                        // converted amount keeps its previous value.
                        Double number = Double.valueOf(s.toString());
                        // Example with a balance of 12.5 and a ratio of 90: typing 20 sets the
                        // field to "12". The product is then 12 × 0.9 = 10.8, shown with two
                        // decimals after `ROUND_DOWN`. The prompt names 12.5, the unrounded
                        // balance.
                        if (number>money){
                            // Clamp the input to the whole vouchers of the available balance
                            DecimalFormat decimalFormat=new DecimalFormat("###################.###########");
                            // This `setText` runs the watcher again with the capped value, which
                            // takes the else branch. The lines below then set the same amount once
                            // more.
                            mEditNumber.setText(decimalFormat.format(Math.floor(money)));
                            String inputText = mEditNumber.getText().toString();
                            String ratioVal=mExchangeRatioVal.getExchangeRatioVal();
                            double convertedMoney=Double.valueOf(inputText)*(Double.valueOf(ratioVal)/100);
                            BigDecimal bd=new BigDecimal(MoneyFormatUtil.format2(convertedMoney));
                            bd=bd.setScale(2,BigDecimal.ROUND_DOWN);   //保留2位小数，多余部分舍去
                            String convertedMoneyText=bd.toString();
                            LogUtils.e("BigDecimal","BigDecimal"+convertedMoneyText);
                            mTextMoney.setText(convertedMoneyText);
                            // `setText` moves the cursor to the start, so it is put back at the
                            // end of the capped text.
                            mEditNumber.setSelection(inputText.length());
                            setPromptDialog("兑奖不能超过"+decimalFormat.format(money)+"元");
                        }else{
                            String ratioVal=mExchangeRatioVal.getExchangeRatioVal();
                            // Example: 50 at a ratio of 80 gives 50 × 0.8 = 40. Truncating, not
                            // rounding, means the figure shown never exceeds the exact product.
                            double convertedMoney=number*(Double.valueOf(ratioVal)/100);
                            BigDecimal bd=new BigDecimal(MoneyFormatUtil.format2(convertedMoney));
                            bd=bd.setScale(2,BigDecimal.ROUND_DOWN);   //保留2位小数，多余部分舍去
                            String convertedMoneyText=bd.toString();
                            LogUtils.e("BigDecimal","BigDecimal"+convertedMoneyText);
                            mTextMoney.setText(convertedMoneyText);
                        }
                    }catch (NumberFormatException e){
                        LogUtils.e("ontextchanged","=="+e.toString());

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // The button starts disabled. `ButtonEnabledListener` is given the button and this field,
        // and it adds a second watcher on `mEditNumber` besides the one in `initData`.
        mButton.setEnabled(false);
        mEditNumber.addTextChangedListener(new ButtonEnabledListener(mButton, new EditText[]{mEditNumber}));
    }

    @Override
    public void onClick(View view) {
      switch (view.getId()){
          case R.id.factory_back:
              finish();
              break;
          case R.id.to_change_balance:
              // Submit goes through the password dialog; nothing is sent to the presenter from
              // this click itself.
              PopWindowDialogOutBank();
      }
    }

    @Override
    public void setExchangeRatioVal(ExchangeRatioVal exchangeRatioVal) {
        this.mExchangeRatioVal = exchangeRatioVal;
        // The ratio is shown as a percentage, the same value the watcher divides by 100.
        mTextRatioVal.setText("当前兑换比率:"+this.mExchangeRatioVal.getExchangeRatioVal()+"%");
        // An amount typed before the ratio arrived is worked out now.
        if (mEditNumber.length() > 0) {
            // Setting the same text again makes the watcher fire, now with the ratio known. The
            // cursor is then restored to the end, because `setText` moves it to the start.
            mEditNumber.setText(mEditNumber.getText().toString());
            mEditNumber.setSelection(mEditNumber.length());
        }
    }

    private void PopWindowDialogOutBank() {
        // A new dialog view and new listeners are made on each press. The previous dialog is only
        // dismissed, never reused.
        passwordDialog=DepositoryOutBank();
        passwordDialog.show();

    }
    private Dialog DepositoryOutBank() {
        View dialog_view= LayoutInflater.from(this).inflate(R.layout.pay_ment_password,null,false);
        Button btm_back=dialog_view.findViewById(R.id.btm_noSend);
        Button btm_next=dialog_view.findViewById(R.id.bt_yesSend);
        PayPsdInputView payPwdView=dialog_view.findViewById(R.id.pay_password);
        btm_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               String password= payPwdView.getText().toString();
                // An empty password shows a toast and keeps the dialog open. Nothing is sent.
                if ("".equals(password)){
                    Toast.makeText(ExchangeBalanceActivity.this,"密码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
               // The password is sent only as its MD5 hash; the typed text is not passed to the
               // presenter.
               String pay_password= MD5Utils.md5Password(password);
               String money=mEditNumber.getText().toString();
               String exchange_money=mTextMoney.getText().toString();
               passwordDialog.dismiss();
                myProgressDialog = new CustomDialog(ExchangeBalanceActivity.this, "兑换中.......");
                myProgressDialog.show();
                // The amount goes as an integer. The converted money goes as the exact text in
                // `mTextMoney`, so the request carries the figure the user saw.
                presenter.couponExchangeBalance(userId,Integer.valueOf(money),pay_password,exchange_money);
            }
        });
        btm_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();
            }
        });
        return dialognew(this, dialog_view, R.style.dialog, 0.8f, 1f, false);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // This closes the progress dialog opened on submit once the presenter reports a failure.
        myProgressDialog.dismiss();
    }

    @Override
    public void Onsuccess() {
        myProgressDialog.dismiss();
        // The success screen receives a title and an empty money extra. Calling `finish`
        // afterwards means Back does not return to this form.
        Intent intent=new Intent(this,ToChangeSuccessActivity.class);
        intent.putExtra("title","转换成功");
        intent.putExtra("money","");
        startActivity(intent);
        finish();

    }
}
