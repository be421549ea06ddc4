/*
 * Takes an amount and a payment method, asks the server for a payment order through the presenter,
 * and hands that order to the WeChat or Alipay SDK. onClick validates the amount and picks the
 * presenter call from the checked radio button. The presenter answers with setData for WeChat or
 * setDataZfb for Alipay. Only the Alipay path reports its outcome here: the blocking payV2 call
 * runs on a worker thread, and its result returns to the main thread through mHandler, which
 * closes the screen with RESULT_RECHARGED on success.
 */
package com.privetec.ThreeRiverApp.activities;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.RechargeBeen;
import com.privetec.ThreeRiverApp.netbase.entity.ZfbAlipay;
import com.privetec.ThreeRiverApp.presenter.RechargePresenter;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.PayResult;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.views.RechargeView;

import java.util.Map;

/**
 * 充值: recharges the balance by WeChat or Alipay. Started for a result by AccountBalanceActivity,
 * which fetches the balance again on result code 1.
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeView, View.OnClickListener {

    ImageView mImageBack;
    TextView mTextTitle;
    EditText mEditAmount;
    RadioGroup radioGroup;
    RadioButton mRadioButtonWX;
    Button mButton;

    /**
     * Message what value that tags the Alipay result, so handleMessage can tell it apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Result code for a successful Alipay payment; it must match the code the caller checks.
     */
    private static final int RESULT_RECHARGED = 1;

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        super.initView();
        mImageBack = findViewById(R.id.factory_back);
        mTextTitle = findViewById(R.id.fatory_center_title);
        mEditAmount = findViewById(R.id.recharge_amount);
        radioGroup = findViewById(R.id.recharge_rg);
        mRadioButtonWX = findViewById(R.id.recharge_rb_wx);
        mButton = findViewById(R.id.recharge_btn);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // Starts disabled; the listener added next is given the button and the amount field to
        // update it as the text changes.
        mButton.setEnabled(false);
        mEditAmount.addTextChangedListener(new ButtonEnabledListener(mButton, mEditAmount));
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("充值");
        //设置默认支付方式
        mRadioButtonWX.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();
                break;
            case R.id.recharge_btn:
                // The typed text is sent unchanged, and the parsed value only gates the request:
                // "0.01" passes, while "", "abc" or "-5" become 0 or less and show the prompt.
                String money = mEditAmount.getText().toString();
                double amount;
                try {
                    amount = Double.valueOf(money);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) {
                    setPromptDialog("请输入金额必须大于0");
                    return;
                }
                //进行支付宝还是微信支付
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                // WeChat is checked by default in initData; if no button were checked, neither
                // call would be made.
                if (radioButtonId == R.id.recharge_rb_wx) {
                    presenter.wxRecharge("weixin", userId, money);
                } else if (radioButtonId == R.id.recharge_rb_zfb) {
                    presenter.zfbRecharge("alipay", userId, money);
                }
                break;
        }
    }

    //微信支付
    @Override
    public void setData(RechargeBeen wXpay_sdk) {
        // The app id is stored under "app_id_wx" in SPUtils as well as being used for the request
        // here.
        SPUtils.getInstance().put("app_id_wx", wXpay_sdk.getAppid());
        IWXAPI api = WXAPIFactory.createWXAPI(this, wXpay_sdk.getAppid());
        PayReq request = new PayReq();
        request.appId = wXpay_sdk.getAppid();
        request.partnerId = wXpay_sdk.getPartnerid();
        request.prepayId = wXpay_sdk.getPrepayid();
        request.nonceStr = wXpay_sdk.getNoncestr();
        request.timeStamp = wXpay_sdk.getTimestamp();
        request.packageValue = wXpay_sdk.getPackages();
        request.sign = wXpay_sdk.getSign();
        // The WeChat SDK hands extData back with the payment response, so the pay type travels
        // with the request.
        request.extData = wXpay_sdk.getPayType();
        // Only sends the request; the payment result is not received in this class, so the screen
        // stays open.
        api.sendReq(request);
    }

    //支付宝支付
    @Override
    public void setDataZfb(final ZfbAlipay mZfbAlipay) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // payV2 blocks until the user finishes the Alipay flow and then returns a result
                // map; true asks it to show its loading indicator.
                Map<String, String> result = alipay.payV2(mZfbAlipay.getOrderString(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_RECHARGED);
                        finish();
                    } else {
                        Toast.makeText(RechargeActivity.this, "未支付成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
