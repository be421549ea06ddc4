/*
 * Drives an order confirmation screen for one product. It reads the image, name, price, starting
 * quantity and flags from the launching intent, then shows them with a running total and lets the
 * user change the quantity, choose or add a delivery address, and pay. At start the presenter is
 * asked for the default address and balance, and its callbacks fill mDefaultAddress, which the pay
 * button needs. Payment goes to WeChat or Alipay through the presenter, whose replies arrive in
 * setPay and setDataZfb; Alipay's blocking call runs on a worker thread and posts its result to
 * mHandler. A password dialog sends a balance payment whose reply lands in setPayMentSuccess, and
 * address screens opened for result trigger a fresh address query.
 */
package com.privetec.ThreeRiverApp.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.DefaultAddress;
import com.privetec.ThreeRiverApp.netbase.entity.ReachBeen;
import com.privetec.ThreeRiverApp.netbase.entity.RechargeBeen;
import com.privetec.ThreeRiverApp.netbase.entity.ZfbAlipay;
import com.privetec.ThreeRiverApp.netbase.widget.ContainsEmojiEditText;
import com.privetec.ThreeRiverApp.netbase.widget.CustomDialog;
import com.privetec.ThreeRiverApp.netbase.widget.OvalImageViewAll;
import com.privetec.ThreeRiverApp.netbase.widget.PayPsdInputView;
import com.privetec.ThreeRiverApp.presenter.ConfirmationOrderPresenter;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.MoneyFormatUtil;
import com.privetec.ThreeRiverApp.utils.PayResult;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.views.ConfirmationOrderView;

import java.util.Map;

/**
 * Acts as the presenter's view and as the one click listener for every widget wired in
 * setListener; the text of the number label, not a numeric field, holds the current order
 * quantity.
 */
public class ConfirmationOrderActivity extends BaseActivity<ConfirmationOrderPresenter> implements ConfirmationOrderView, View.OnClickListener {

    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.add_product_address)
    LinearLayout mAddAddress;
    @BindView(R.id.address_lin)
    LinearLayout mAddressLin;
    @BindView(R.id.address_name)
    TextView mTextName;
    @BindView(R.id.text_phone)
    TextView mTextPhone;
    @BindView(R.id.text_address)
    TextView mTextAddress;
    @BindView(R.id.product_image)
    OvalImageViewAll ovalImageViewAll;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_price)
    TextView mTextPrice;
    @BindView(R.id.product_number_one)
    TextView mTextNumberOne;
    @BindView(R.id.number_detail)
    TextView mTextNumberTwo;
    @BindView(R.id.all_number)
    TextView mTextNumberThree;
    @BindView(R.id.male_rb_wx)
    RadioButton mRadioButtonWX;
    @BindView(R.id.famale_rb_zfb)
    RadioButton mRadioButtonZFB;
    @BindView(R.id.all_money)
    TextView mTextAllMoney;
    @BindView(R.id.all_number_add)
    TextView mAllNumber;
    @BindView(R.id.orde_btn)
    Button mButton;
    @BindView(R.id.all_money_add)
    TextView mTextAllAddMoney;
    @BindView(R.id.add_plus)
    ImageView mImageAdd;
    @BindView(R.id.minus_sign)
    ImageView mImageMinus;
    @BindView(R.id.h5_bttn)
    TextView mTextH5;
    @BindView(R.id.ledt_input)
    ContainsEmojiEditText mEditText;
    @BindView(R.id.checkbox_remember)
    CheckBox mCheckBox;
    @BindView(R.id.ledt_input_fz)
    EditText mEditFz;
    @BindView(R.id.ling_fz)
    LinearLayout mLinearFz;
    @BindView(R.id.sex_rg)
    RadioGroup radioGroup;


    /**
     * Created when the password dialog submits a balance payment; setPayMentSuccess and showError
     * dismiss it.
     */
    private CustomDialog myProgressDialog;
    /**
     * Holds the dialog built by DepositoryOutBank so its own buttons can dismiss it.
     */
    private Dialog passwordDialog;
    /**
     * Passed unchanged as the balance type argument of presenter.payment.
     */
    private String balanceType = "user_balance";

    private String name;
    private String price;
    private int number;
    private String image;
    private BalaneceMoney mBalaneceMoney;
    /**
     * Null until the address query succeeds and reset to null when it fails; the pay button will
     * not proceed while it is null, and its address id goes into each payment request.
     */
    private DefaultAddress mDefaultAddress;
    String productId;
    /**
     * Read from the intent as a string: "1" shows the passport row and steps quantity by ten, "0"
     * hides it and steps by one; any other value leaves the quantity labels unset and makes plus
     * and minus do nothing.
     */
    private String isFillPassport;
    private String saleCount;
    /**
     * Passport text captured from mEditFz when the pay button passes the address check; the
     * password dialog's balance payment reuses the last captured value.
     */
    private String fz;
    /**
     * Compared with "2" in setPayMentSuccess to choose the success screen.
     */
    private String productClass;

    /**
     * Message code set by the Alipay worker thread and matched in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code for both address screens; onActivityResult reloads the address for it.
     */
    private static final int REQUEST_CODE = 1;
    //微信IWXApI
    private IWXAPI api;

    /**
     * Builds the presenter with this activity as its view, so its results come back through the
     * callbacks such as setData, setPay and setDataZfb.
     */
    @Override
    protected ConfirmationOrderPresenter createPresenter() {
        return new ConfirmationOrderPresenter(this);
    }

    /**
     * Sends every clickable widget to onClick, which dispatches by view id.
     */
    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mAddAddress.setOnClickListener(this);
        mAddressLin.setOnClickListener(this);
        mButton.setOnClickListener(this);
        mImageAdd.setOnClickListener(this);
        mImageMinus.setOnClickListener(this);
        mTextH5.setOnClickListener(this);
    }



    /**
     * Starts the address and balance queries before reading the intent, so their callbacks may
     * arrive after the labels are filled. The launching intent is expected to carry every extra
     * read here; the image URL is read under the key "iamge" as spelled.
     */
    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("确认订单");

        presenter.queryDefaultAddress(userId);//查询默认地址
        presenter.getBalance(userId);//查询余额

        image = getIntent().getExtras().getString("iamge");
        name = getIntent().getExtras().getString("name");
        price = getIntent().getExtras().getString("price");
        number = getIntent().getExtras().getInt("number");
        productId = getIntent().getExtras().getString("productId");
        isFillPassport = getIntent().getExtras().getString("isFillPassport");
        saleCount = getIntent().getExtras().getString("saleCount");
        productClass = getIntent().getExtras().getString("productClass");

        Picasso.with(this).load(image).into(ovalImageViewAll);
        mProductName.setText(name);
        mTextPrice.setText(price);

        // Both branches fill the same four count labels and two total labels, differing only in
        // passport row visibility and the unit suffix on the count. For example price "12.50" with
        // number 3 gives a total of 37.5, handed to MoneyFormatUtil.format2 and prefixed with the
        // yuan sign.
        if (isFillPassport.equals("1")) {//字符串相比较用equals方法
            mLinearFz.setVisibility(View.VISIBLE);

            mTextNumberOne.setText("*" + number);
            mTextNumberTwo.setText(String.valueOf(number));
            mTextNumberThree.setText("共" + number);
            mAllNumber.setText("共" + number);

            // Double.valueOf throws NumberFormatException if the price extra is not numeric text.
            double unitPrice = Double.valueOf(price);
            //乘以控制器的值
            double quantity = number;
            Double totalPrice = unitPrice * quantity;
            mTextAllMoney.setText("￥" + MoneyFormatUtil.format2(totalPrice));
            mTextAllAddMoney.setText("￥" + MoneyFormatUtil.format2(totalPrice));

        } else if (isFillPassport.equals("0")) {

            // With the row hidden, the pay check no longer demands a passport.
            mLinearFz.setVisibility(View.GONE);

            mTextNumberOne.setText("*" + number);
            mTextNumberTwo.setText(String.valueOf(number));
            mTextNumberThree.setText("共" + number + "件");
            mAllNumber.setText("共" + number + "件");

            double unitPrice = Double.valueOf(price);
            //乘以控制器的值
            double quantity = number;
            Double totalPrice = unitPrice * quantity;
            mTextAllMoney.setText("￥" + MoneyFormatUtil.format2(totalPrice));
            mTextAllAddMoney.setText("￥" + MoneyFormatUtil.format2(totalPrice));
        }

        //设置默认支付方式
        mRadioButtonWX.setChecked(true);

    }


    /**
     * Dispatches on the clicked view's id; both address screens are started for result with
     * REQUEST_CODE so onActivityResult can reload the default address.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();
                break;
            case R.id.add_product_address://新加地址
                Intent intent = new Intent(this, AddNewAddressActivity.class);
                // Passes "make" as "1" to the add-address screen.
                intent.putExtra("make", "1");
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case R.id.address_lin:
                Intent intentAdd = new Intent(this, ReceivingAddressActivity.class);
                startActivityForResult(intentAdd, REQUEST_CODE);
                break;

            case R.id.orde_btn://确认请求支付
                // The agreement checkbox gates the whole pay path; unchecked, only a prompt is
                // shown.
                if (mCheckBox.isChecked()) {


                    //先查询是实名认证
                    int authen_tication_Status = SPUtils.getInstance().getInt("authen_tication_Status");
                    int key_is_set_pwd = SPUtils.getInstance().getInt("key_is_set_pwd");
                    // The checked radio id picks the channel; initData checks WeChat, and if
                    // neither button is checked no request is sent.
                    int radioButtonId = radioGroup.getCheckedRadioButtonId();

                    if (mDefaultAddress == null) {
                        ConfirmationOrderActivity.this.setPromptDialog("请添加收货地址！");
                    } else {

                        fz = mEditFz.getText().toString();

                        // An empty passport blocks only products with isFillPassport "1"; for
                        // other products fz is passed on as read.
                        if ("".equals(fz) && isFillPassport.equals("1")) {
                            ConfirmationOrderActivity.this.setPromptDialog("请填写你的护照！");
                        } else {
                            // Quantity is read back from the label that plus and minus rewrite, so
                            // it matches the last step taken.
                            String quantityText = mTextNumberTwo.getText().toString();

                            //买家留言
                            String reviews = mEditText.getText().toString();


                            //进行支付宝还是微信支付
                            if (radioButtonId == R.id.male_rb_wx) {
                                // Integer.valueOf throws NumberFormatException if productId or the
                                // label text is not an integer; the WeChat order reply comes back
                                // through setPay.
                                presenter.payOrderMent(userId, Integer.valueOf(productId), Integer.valueOf(quantityText), "weixin", mDefaultAddress.getAddressId(), fz, reviews);
                            } else if (radioButtonId == R.id.famale_rb_zfb) {
                                // The Alipay order reply comes back through setDataZfb.
                                presenter.payOrderMentZfb(userId, Integer.valueOf(productId), Integer.valueOf(quantityText), "alipay", mDefaultAddress.getAddressId(), fz, reviews);
                            }


                        }
                    }
                }else {
                    ConfirmationOrderActivity.this.setPromptDialog("请同意用户服务协议");
                }
                break;

            case R.id.h5_bttn:
                // Opens the service agreement page in H5Activity with a url and title.
                Intent intentProduct = new Intent(this, H5Activity.class);
                intentProduct.putExtra("url", " http://h5.payapp.example/protocol/Commodity.html");
                intentProduct.putExtra("title", "服务协议和风险提示");
                startActivity(intentProduct);
                break;

            case R.id.minus_sign://减控制器
                //当isFillPassport属性为1的时候是填写护照的，一个产品最少有10个才能充值10的倍数

                //判断产品是否需要填写护照
                if (isFillPassport.equals("1")) {//字符串相比较用equals方法
                    // For passport products the count drops by ten only while it is above ten: 20
                    // becomes 10, 15 becomes 5, and 10 shows the toast and changes nothing.
                    String value = mTextNumberTwo.getText().toString();
                    int currentCount = Integer.parseInt(value);

                    if (currentCount > 10) {
                        int saleCountValue = Integer.parseInt(saleCount);

                        // The total is recomputed as unit price times the new count rather than
                        // adjusted by the step, so no rounding builds up across taps.
                        double unitPrice = Double.valueOf(price);
                        //乘以控制器的值
                        double quantity = currentCount - 10;
                        Double totalPrice = unitPrice * quantity;
                        mTextAllMoney.setText("￥" + MoneyFormatUtil.format2(totalPrice));
                        mTextAllAddMoney.setText("￥" + MoneyFormatUtil.format2(totalPrice));

                        int count = currentCount - 10;
                        //显示*在上面
                        mTextNumberOne.setText("*" + count);
                        //显示数字
                        mTextNumberTwo.setText(String.valueOf(count));
                        mTextNumberThree.setText("共" + count);
                        mAllNumber.setText("共" + count);

                    } else {
                        Toast.makeText(ConfirmationOrderActivity.this, "不能再减了", Toast.LENGTH_SHORT).show();
                    }
                }
                //判断产品是否不需要填写护照
                else if (isFillPassport.equals("0")) {

                    String value = mTextNumberTwo.getText().toString();
                    int currentCount = Integer.parseInt(value);

                    // Without passport the count drops by one while above one, so the lowest
                    // reachable count is one: 2 becomes 1 with a total of one unit price.
                    if (currentCount > 1) {

                        double unitPrice = Double.valueOf(price);
                        //乘以控制器的值
                        double quantity = currentCount - 1;
                        Double totalPrice = unitPrice * quantity;
                        mTextAllMoney.setText("￥" + MoneyFormatUtil.format2(totalPrice));
                        mTextAllAddMoney.setText("￥" + MoneyFormatUtil.format2(totalPrice));

                        int count = currentCount - 1;
                        //显示*在上面
                        mTextNumberOne.setText("*" + count);
                        //显示数字
                        mTextNumberTwo.setText(String.valueOf(count));
                        mTextNumberThree.setText("共" + count + "件");
                        mAllNumber.setText("共" + count + "件");

                    } else {
                        Toast.makeText(ConfirmationOrderActivity.this, "不能再减了", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.add_plus://加控制器
                //判断产品是否需要填写护照
                if (isFillPassport.equals("1")) {//字符串相比较用equals方法
                    // Adding has no upper bound: 10 becomes 20 and the total becomes twenty times
                    // the unit price.
                    String value = mTextNumberTwo.getText().toString();
                    int currentCount = Integer.parseInt(value);
                    //加10；
                    int count = currentCount + 10;
                    //显示*在上面
                    mTextNumberOne.setText("*" + count);
                    //显示数字
                    mTextNumberTwo.setText(String.valueOf(count));
                    mTextNumberThree.setText("共" + count);
                    mAllNumber.setText("共" + count);

                    double unitPrice = Double.valueOf(price);
                    //乘以控制器的值
                    double quantity = count;
                    Double totalPrice = unitPrice * quantity;
                    mTextAllMoney.setText("￥" + MoneyFormatUtil.format2(totalPrice));
                    mTextAllAddMoney.setText("￥" + MoneyFormatUtil.format2(totalPrice));
                }
                //判断产品是否不需要填写护照
                else if (isFillPassport.equals("0")) {

                    //加1
                    String value = mTextNumberTwo.getText().toString();
                    // Steps by one: 1 becomes 2 and the total becomes twice the unit price.
                    int currentCount = Integer.parseInt(value);
                    int count = currentCount + 1;
                    //显示*在上面
                    mTextNumberOne.setText("*" + count);
                    //显示数字
                    mTextNumberTwo.setText(String.valueOf(count));
                    mTextNumberThree.setText("共" + count + "件");
                    mAllNumber.setText("共" + count + "件");

                    double unitPrice = Double.valueOf(price);
                    //乘以控制器的值
                    double quantity = count;
                    Double totalPrice = unitPrice * quantity;
                    mTextAllMoney.setText("￥" + MoneyFormatUtil.format2(totalPrice));
                    mTextAllAddMoney.setText("￥" + MoneyFormatUtil.format2(totalPrice));

                }
                break;
        }
    }


    /**
     * Builds a fresh password dialog on each call and keeps it in passwordDialog so the dialog's
     * buttons can close it.
     */
    private void PopWindowDialogOutBank() {
        passwordDialog = DepositoryOutBank();
        passwordDialog.show();
    }

    /**
     * Inflates the password layout and wires confirm and cancel; confirm reads fz, mDefaultAddress
     * and the quantity label from the current screen state, so the pay button's address and
     * passport checks are expected to have run first.
     */
    private Dialog DepositoryOutBank() {

        View view = LayoutInflater.from(this).inflate(R.layout.pay_ment_password, null, false);
        Button btm_noSend = view.findViewById(R.id.btm_noSend);
        Button bt_yesSend = view.findViewById(R.id.bt_yesSend);
        PayPsdInputView payPsdInputView = view.findViewById(R.id.pay_password);

        bt_yesSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String passWord = payPsdInputView.getText().toString();
                // An empty password only shows a toast and leaves the dialog open.
                if ("".equals(passWord)) {
                    Toast.makeText(ConfirmationOrderActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The MD5 hash from MD5Utils is what goes to presenter.payment, not the typed
                    // text.
                    String passWordMd5 = MD5Utils.md5Password(passWord);
                    String quantityText = mTextNumberTwo.getText().toString();

                    //买家留言
                    String reviews = mEditText.getText().toString();


                    // The password dialog closes before the progress dialog appears; the progress
                    // dialog stays up until setPayMentSuccess or showError dismisses it.
                    passwordDialog.dismiss();
                    myProgressDialog = new CustomDialog(ConfirmationOrderActivity.this, "支付中.......");
                    myProgressDialog.show();
                    presenter.payment(userId, Integer.valueOf(productId), Integer.valueOf(quantityText), passWordMd5, mDefaultAddress.getAddressId(), balanceType, fz, reviews);

                }

            }
        });
        btm_noSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();

            }
        });


        // Wraps the inflated view with dialognew using the dialog style; PopWindowDialogOutBank
        // shows the result.
        return dialognew(this, view, R.style.dialog, 0.8f, 1.0f, false);
    }

    //查询收获地址成功
    @Override
    public void setData(DefaultAddress mDefaultAddress) {
        // Storing the address lets the pay button proceed; the add-address entry is swapped for
        // the filled address row.
        this.mDefaultAddress = mDefaultAddress;
        mAddAddress.setVisibility(View.GONE);
        mAddressLin.setVisibility(View.VISIBLE);
        mTextName.setText(mDefaultAddress.getAddressee());
        mTextPhone.setText(mDefaultAddress.getMobile());
        // The full address joins province, city, district and street with no separator.
        mTextAddress.setText(mDefaultAddress.getRegionProvincial() + mDefaultAddress.getRegionCity() + mDefaultAddress.getRegionDistrict() + mDefaultAddress.getAddress());
    }

    //查询收获地址失败
    @Override
    public void setNoData() {
        // Clearing the address makes the pay button prompt again and brings back the add-address
        // entry.
        mDefaultAddress = null;
        mAddAddress.setVisibility(View.VISIBLE);
        mAddressLin.setVisibility(View.GONE);
    }

    //查询余额
    @Override
    public void setDataBalance(BalaneceMoney mBalaneceMoney) {
        this.mBalaneceMoney = mBalaneceMoney;
    }

    //支付
    @Override
    public void setPayMentSuccess(ReachBeen mReachBeen) {
        // Runs after a balance payment: closes the progress dialog, then routes by productClass
        // and the server message.
        myProgressDialog.dismiss();
        String message = mReachBeen.getMessage();
        // Class "2" always opens GiveSuccessActivity with the message; other classes open
        // PayOrderSuccessActivity with reward "1" only when the message is empty, and
        // GiveSuccessActivity otherwise. For example class "1" with message "" opens the order
        // success screen. Each route finishes this screen.
        if (productClass.equals("2")){
            Intent intentGive = new Intent(this, GiveSuccessActivity.class);
            intentGive.putExtra("message",message);
            startActivity(intentGive);
            finish();
        }else {
            if ("".equals(message)){
                Intent intent = new Intent(this, PayOrderSuccessActivity.class);
                intent.putExtra("reward","1");
                startActivity(intent);
                finish();
            }else {
                Intent intentGive = new Intent(this, GiveSuccessActivity.class);
                intentGive.putExtra("message",message);
                startActivity(intentGive);
                finish();
            }
        }

    }

    //微信支付
    @Override
    public void setPay(RechargeBeen wXpay_sdk) {
        // Logs the package value, then saves the reply's app id under "app_id_wx" in SPUtils.
        LogUtils.e("packages111", "packages111" + wXpay_sdk.getPackages());
        SPUtils.getInstance().put("app_id_wx", wXpay_sdk.getAppid());
        // The API object is built from the app id in the server reply, and every PayReq field is
        // copied from that same reply; sendReq hands the request to WeChat and no payment result
        // comes back to this method.
        api = WXAPIFactory.createWXAPI(this, wXpay_sdk.getAppid());
        PayReq request = new PayReq();
        request.appId = wXpay_sdk.getAppid();
        request.partnerId = wXpay_sdk.getPartnerid();
        request.prepayId = wXpay_sdk.getPrepayid();
        request.nonceStr = wXpay_sdk.getNoncestr();
        request.timeStamp = wXpay_sdk.getTimestamp();
        request.packageValue = wXpay_sdk.getPackages();
        request.sign = wXpay_sdk.getSign();
        // extData carries the reply's pay type along with the request.
        request.extData = wXpay_sdk.getPayType();
        api.sendReq(request);
    }

    //支付宝支付
    @Override
    public void setDataZfb(final ZfbAlipay mZfbAlipay) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its
        // result map is posted to mHandler for UI work.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmationOrderActivity.this);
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
                    // The cast holds because the worker thread puts the payV2 result map in
                    // msg.obj; the outcome is chosen by resultStatus alone.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(ConfirmationOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                        // On a success status the order success screen opens with reward "1" and
                        // this screen finishes; any other status only shows a toast and leaves
                        // this screen open.
                        Intent intent = new Intent(ConfirmationOrderActivity.this, PayOrderSuccessActivity.class);
                        intent.putExtra("reward","1");
                        startActivity(intent);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(ConfirmationOrderActivity.this, "未支付成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        // Supplies the layout holding every view id bound by the fields above.
        return R.layout.activity_confirmation_order;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For REQUEST_CODE the default address is queried again whatever the result code, so
        // returning from either address screen refreshes the address row and mDefaultAddress.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == 1) {
                //再次查询地址
                presenter.queryDefaultAddress(userId);
            } else if (requestCode == REQUEST_CODE) {
                //再次查询地址
                presenter.queryDefaultAddress(userId);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // After the base handling, the progress dialog is dismissed if one exists, so a failed
        // balance payment does not leave it on screen.
        super.showError(msg);
        //进度框只在余额支付时创建
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
    }
}
