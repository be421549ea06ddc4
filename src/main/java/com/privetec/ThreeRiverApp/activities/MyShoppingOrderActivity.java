/*
 * Shows an order-confirmation screen for the cart items passed in the intent, totals their price,
 * and places the order through the presenter with WeChat Pay or Alipay. initData fills the list,
 * asks the presenter for the default address and balance, and builds the comma-joined cart id
 * string that every order call reuses. The presenter answers through the view callbacks. setData
 * or setNoData switch between the address card and the add-address row. setPay hands prepay fields
 * to the WeChat SDK. setDataZfb runs the Alipay task on a worker thread whose result returns
 * through mHandler. Coming back from either address screen triggers a new address query.
 */
package com.privetec.ThreeRiverApp.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.ScrollListViewAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.DefaultAddress;
import com.privetec.ThreeRiverApp.netbase.entity.ReachBeen;
import com.privetec.ThreeRiverApp.netbase.entity.RechargeBeen;
import com.privetec.ThreeRiverApp.netbase.entity.ZfbAlipay;
import com.privetec.ThreeRiverApp.netbase.entity.orderShopping;
import com.privetec.ThreeRiverApp.netbase.widget.CustomDialog;
import com.privetec.ThreeRiverApp.netbase.widget.PayPsdInputView;
import com.privetec.ThreeRiverApp.netbase.widget.ScrollListView;
import com.privetec.ThreeRiverApp.presenter.MyShoppingOrderPresenter;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.MoneyFormatUtil;
import com.privetec.ThreeRiverApp.utils.PayResult;
import com.privetec.ThreeRiverApp.utils.PhoneIdCard;
import com.privetec.ThreeRiverApp.views.MyShoppingOrderView;

import java.util.List;
import java.util.Map;

/**
 * 购物结算页面
 */
public class MyShoppingOrderActivity extends BaseActivity<MyShoppingOrderPresenter> implements MyShoppingOrderView,
        View.OnClickListener {
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.scroll_list)
    ScrollListView mScrollListView;
    @BindView(R.id.add_product_address)
    LinearLayout mAddAddress;
    @BindView(R.id.address_lin)
    LinearLayout mAddressLin;
    @BindView(R.id.text_phone)
    TextView mTextPhone;
    @BindView(R.id.text_address)
    TextView mTextAddress;
    @BindView(R.id.address_name)
    TextView mTextNameAddress;
    @BindView(R.id.orde_btn)
    Button mButton;
    @BindView(R.id.famale_rb)
    RadioButton mRadioButtonZFB;
    @BindView(R.id.male_rb)
    RadioButton mRadioButtonWX;
    @BindView(R.id.sex_rg)
    RadioGroup radioGroup;
    @BindView(R.id.all_number)
    TextView mTextAllNumber;
    @BindView(R.id.all_money)
    TextView mTextAllMoney;
    @BindView(R.id.checkbox_remember)
    CheckBox mCheckBox;
    @BindView(R.id.ledt_input)
    EditText mEditText;
    @BindView(R.id.h5_bttn)
    TextView mH5Button;
    private Dialog passwordDialog;//账户余额支付
    /**
     * Sent unchanged as the payment type in the balance-payment request.
     */
    private String balanceType = "user_balance";//账户余额类型
    private ScrollListViewAdapter mScrollListViewAdapter;
    private List<orderShopping> list;//数据源
    private DefaultAddress mDefaultAddress;//地址数据源
    private BalaneceMoney mBalaneceMoney;//账户余额数据
    //微信支付
    private IWXAPI api;
    /**
     * Built in initData by putting each item's cart id plus a comma in front of the string so far;
     * for ids 7 then 9 it goes "7," then "9,7,".
     */
    private String cartId = "";
    /**
     * Sum of price times quantity over all items, computed once in initData and used only for the
     * displayed total.
     */
    private double allmoney = 0.00;
    /**
     * Tags the Alipay result that the payment thread posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    //Activity返回收货地址
    private static final int REQUEST_CODE = 1;

    /**
     * Created only when a balance payment is submitted, so it stays null for WeChat and Alipay
     * orders.
     */
    private CustomDialog myProgressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shopping_order;
    }

    @Override
    protected MyShoppingOrderPresenter createPresenter() {
        return new MyShoppingOrderPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mAddAddress.setOnClickListener(this);
        mAddressLin.setOnClickListener(this);
        mButton.setOnClickListener(this);
        mH5Button.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("确认订单");
        // The caller must pass a serializable list under "list"; without it list is null and the
        // size and loop calls below throw.
        list = (List<orderShopping>) getIntent().getSerializableExtra("list");
        mScrollListView.setFocusable(false);
        mScrollListViewAdapter = new ScrollListViewAdapter(this, list);
        mScrollListView.setAdapter(mScrollListViewAdapter);
        presenter.queryDefaultAddress(userId);//查询收货地址
        presenter.getBalance(userId);//获取账户余额
        mTextAllNumber.setText("共" + list.size() + "件");
        for (int i = 0; i < list.size(); i++) {
            String productPirce = list.get(i).getProductPirce();
            int productNumber = list.get(i).getProductNumber();
            // Price arrives as a string, so a non-numeric price throws NumberFormatException;
            // price "12.50" with quantity 2 adds 25.0 to allmoney.
            double lineMoney = Double.valueOf(productPirce) * Double.valueOf(productNumber);
            allmoney += lineMoney;
            cartId = list.get(i).getCartId() + "," + cartId;
        }
        LogUtils.e("cartId", "cartId1111" + cartId);
        mTextAllMoney.setText("￥" + MoneyFormatUtil.format2(allmoney));
        // Preselecting WeChat gives the order button a payment type before the user picks one.
        mRadioButtonWX.setChecked(true);//默认是微信支付
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.factory_back:
                finish();
                break;
            // Both address screens start with REQUEST_CODE so onActivityResult reloads the default
            // address on return.
            case R.id.add_product_address:
                Intent intent = new Intent(this, AddNewAddressActivity.class);
                intent.putExtra("make", "1");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.address_lin:
                Intent intentReceivingAddress = new Intent(this, ReceivingAddressActivity.class);
                startActivityForResult(intentReceivingAddress, REQUEST_CODE);
                break;
            // An order needs the agreement box ticked and an address loaded; the checked button
            // then picks the WeChat or Alipay presenter call, each given the same cart id string
            // and remark.
            case R.id.orde_btn:
                int radioButtonId = radioGroup.getCheckedRadioButtonId();//获取支付类型
                if (mCheckBox.isChecked()) {
                    String remark = mEditText.getText().toString();
                    if (mDefaultAddress == null) {
                        setPromptDialog("请添加收货地址！");
                    } else if (radioButtonId == R.id.male_rb) {
                        presenter.cartToCreateOrder(userId, cartId, "weixin", mDefaultAddress.getAddressId(), remark);
                    } else if (radioButtonId == R.id.famale_rb) {
                        presenter.cartToCreateOrderZFB(userId, cartId, "alipay", mDefaultAddress.getAddressId(), remark);
                    }
                } else {
                    setPromptDialog("请同意用户服务协议");
                }
                break;
            case R.id.h5_bttn:
                Intent intentH5 = new Intent(this, H5Activity.class);
                intentH5.putExtra("url", " http://h5.shop.example/protocol/Commodity.html");
                intentH5.putExtra("title", "服务协议和风险提示");
                startActivity(intentH5);

                break;
            default:
                break;
        }
    }

    /**
     * 余额支付
     */
    private void PopWindowDialogOutBank() {
        // Builds a new dialog on each call and keeps it in passwordDialog so its own buttons can
        // dismiss it.
        passwordDialog = DepositoryOutBank();
        passwordDialog.show();
    }

    /**
     * 交易密码
     */
    private Dialog DepositoryOutBank() {

        View view = LayoutInflater.from(this).inflate(R.layout.pay_ment_password, null, false);
        Button mBtmNOSend;//取消
        Button mBtYESSend;//确认
        final PayPsdInputView payPwdView;//输入密码;
        mBtmNOSend = view.findViewById(R.id.btm_noSend);
        mBtYESSend = view.findViewById(R.id.bt_yesSend);
        payPwdView = view.findViewById(R.id.pay_password);
        payPwdView.getText().toString();
        mBtYESSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry only shows a toast and leaves the dialog open; otherwise the
                // password is hashed with MD5Utils, and the dialog closes before the progress
                // dialog opens.
                String password = payPwdView.getText().toString();
                if ("".equals(password)) {
                    Toast.makeText(MyShoppingOrderActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                String md5Password = MD5Utils.md5Password(password);
                String remark = mEditText.getText().toString();
                passwordDialog.dismiss();
                myProgressDialog = new CustomDialog(MyShoppingOrderActivity.this, "支付中......." );
                myProgressDialog.show();
                // Requires mDefaultAddress to be set, since its address id is read here.
                presenter.orderPayment(userId, md5Password, mDefaultAddress.getAddressId(), balanceType, cartId,remark);
            }
        });

        mBtmNOSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
            }
        });

        return dialognew(this, view, R.style.dialog, 0.8f, 1.0f, false);
    }

    /**
     * 设置收货地址
     */
    @Override
    public void setData(DefaultAddress mDefaultAddress) {
        // Caching the address lets the order button get past its null check.
        this.mDefaultAddress = mDefaultAddress;
        mAddAddress.setVisibility(View.GONE);
        mAddressLin.setVisibility(View.VISIBLE);
        mTextNameAddress.setText(mDefaultAddress.getAddressee());
        mTextPhone.setText(PhoneIdCard.settingphone(mDefaultAddress.getMobile()));
        // Province, city, district and street are joined with no separator.
        mTextAddress.setText(mDefaultAddress.getRegionProvincial() + mDefaultAddress.getRegionCity() + mDefaultAddress.getRegionDistrict() +
                mDefaultAddress.getAddress());
    }

    /**
     * 账户余额回调
     *
     * @param mBalaneceMoney
     */
    @Override
    public void setDataBalance(BalaneceMoney mBalaneceMoney) {
        this.mBalaneceMoney = mBalaneceMoney;
    }

    /**
     * 账户余额支付成功回调
     *
     * @param been
     */
    @Override
    public void setPayMentSuccess(ReachBeen been) {
        // Closes the dialog opened in the password flow, opens the success screen with reward "1"
        // and finishes, so Back does not return to this order.
        myProgressDialog.dismiss();
        been.getMessage();
        Intent intent = new Intent(this, PayOrderSuccessActivity.class);
        intent.putExtra("reward", "1");
        startActivity(intent);
        finish();
    }

    /**
     * 微信支付
     *
     * @param rechargeBeen
     */
    @Override
    public void setPay(RechargeBeen rechargeBeen) {
        // The API object uses the app id from the server response, and each PayReq field is copied
        // one-for-one from RechargeBeen, with extData carrying the pay type.
        api = WXAPIFactory.createWXAPI(this, rechargeBeen.getAppid());
        PayReq request = new PayReq();

        request.appId = rechargeBeen.getAppid();
        request.partnerId = rechargeBeen.getPartnerid();
        request.prepayId = rechargeBeen.getPrepayid();
        request.nonceStr = rechargeBeen.getNoncestr();
        request.timeStamp = rechargeBeen.getTimestamp();
        request.packageValue = rechargeBeen.getPackages();
        request.sign = rechargeBeen.getSign();
        request.extData = rechargeBeen.getPayType();
        api.sendReq(request);

    }


    /**
     * Built as a field with no looper argument, so it binds to the thread that creates the
     * activity, the main thread, and can touch views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(MyShoppingOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Same success path as balance payment: reward "1", then finish.
                        Intent intent = new Intent(MyShoppingOrderActivity.this, PayOrderSuccessActivity.class);
                        intent.putExtra("reward", "1");
                        startActivity(intent);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(MyShoppingOrderActivity.this, "未支付成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void setDataZfb(final ZfbAlipay zfbAlipay) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends its result
        // map back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MyShoppingOrderActivity.this);
                // The true flag asks the SDK to show its own loading indicator.
                Map<String, String> result = alipay.payV2(zfbAlipay.getOrderString(), true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    public void setNoData() {
        // Clearing the cached address makes the order button ask for one again.
        mDefaultAddress = null;
        mAddAddress.setVisibility(View.VISIBLE);
        mAddressLin.setVisibility(View.GONE);
    }

    /**
     * 出错
     *
     * @param error
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        // 只有余额支付时才会创建进度框
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code from either address screen leads to a new default-address query, so a
        // newly added or chosen address shows on return.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == 1) {
                presenter.queryDefaultAddress(userId);//查询收货地址
            } else if (requestCode == REQUEST_CODE) {
                presenter.queryDefaultAddress(userId);//查询收货地址
            }
        }
    }
}
