/*
 * Confirms the exchange of a voucher product. initData starts two presenter requests, for the
 * default address and the voucher balance, then reads price, quantity, id, passport flag, image
 * and name from the extras. setNumber keeps the quantity field and every quantity and total label
 * in step, and the plus and minus buttons change the quantity by one step. The confirm button
 * checks the agreement, the address and the password flag in that order, then shows a password
 * dialog that sends the payment. Presenter callbacks update the address, the balance and the
 * result, and returning from either address screen reloads the default address.
 */
package com.privetec.ThreeRiverApp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.DefaultAddress;
import com.privetec.ThreeRiverApp.netbase.widget.ContainsEmojiEditText;
import com.privetec.ThreeRiverApp.netbase.widget.CustomDialog;
import com.privetec.ThreeRiverApp.netbase.widget.OvalImageViewAll;
import com.privetec.ThreeRiverApp.netbase.widget.PayPwdView;
import com.privetec.ThreeRiverApp.presenter.RewardConfirOrderPresenter;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.views.RewardConfirOrderView;

import java.math.BigDecimal;

/**
 * 确认兑换: exchanges a voucher product (extras as ConfirmationOrderActivity's, sent by
 * RewardAreaDetailActivity) to the default address, paid from the exchange-voucher balance with
 * the transaction password.
 */
public class RewardConfirOrderActivity extends BaseActivity<RewardConfirOrderPresenter> implements RewardConfirOrderView, View.OnClickListener {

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
    @BindView(R.id.all_number_add)
    TextView mAllNumber;
    @BindView(R.id.all_money)
    TextView mTextAllMoney;
    @BindView(R.id.all_money_add)
    TextView mTextAllAddMoney;
    @BindView(R.id.mone_one)
    TextView mMoneyOne;
    @BindView(R.id.orde_btn)
    Button mButton;
    @BindView(R.id.ledt_input)
    ContainsEmojiEditText mEditText;
    @BindView(R.id.add_plus)
    ImageView mImageAdd;
    @BindView(R.id.minus_sign)
    ImageView mImageMinus;
    @BindView(R.id.checkbox_remember)
    CheckBox mCheckBox;
    @BindView(R.id.h5_bttn)
    TextView mH5Button;

    /**
     * Created only when a payment is sent, so it is null before that; the success and error
     * callbacks check for null first.
     */
    private CustomDialog myProgressDialog;
    /**
     * Rebuilt each time the confirm flow reaches the password step; its own buttons dismiss it
     * through this field.
     */
    private Dialog passwordDialog;
    //兑换券余额
    private String balanceType = "exchange_balance";

    /**
     * Unit price as a decimal string; setNumber parses it with new BigDecimal, so it must be
     * numeric.
     */
    private String price;
    /**
     * Current quantity; after initData only setNumber changes it, and the payment request sends
     * it.
     */
    private int number;
    /**
     * Kept as a string from the extras and turned into an int only when the payment is sent.
     */
    private String productId;
    //需要护照的商品按10件增减
    private int step;
    /**
     * Null means no address is known, and the confirm button then asks for one.
     */
    private DefaultAddress mDefaultAddress;

    /**
     * Both address screens use this code, so returning from either one reloads the default
     * address.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected RewardConfirOrderPresenter createPresenter() {
        return new RewardConfirOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_confir_order;
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mAddAddress.setOnClickListener(this);
        mAddressLin.setOnClickListener(this);
        mButton.setOnClickListener(this);
        mImageAdd.setOnClickListener(this);
        mImageMinus.setOnClickListener(this);
        mH5Button.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("确认兑换");

        // Both requests start before the extras are read; their answers arrive later through
        // setData or setNoData and setDataBalance.
        presenter.queryDefaultAddress(userId);//查询默认地址
        presenter.getBalance(userId);//查询兑换券

        Bundle extras = getIntent().getExtras();
        price = extras.getString("price");
        number = extras.getInt("number");
        productId = extras.getString("productId");
        // Only the string "1" gives a step of 10; any other value, including a missing extra,
        // gives 1.
        step = "1".equals(extras.getString("isFillPassport")) ? 10 : 1;

        Picasso.with(this).load(extras.getString("iamge")).into(ovalImageViewAll);
        mProductName.setText(extras.getString("name"));
        mTextPrice.setText(price);
        // The incoming quantity is shown as it is; it is not rounded to a multiple of the step.
        setNumber(number);
    }

    //数量和合计
    private void setNumber(int count) {
        number = count;
        mTextNumberOne.setText("*" + count);
        mTextNumberTwo.setText(String.valueOf(count));
        mTextNumberThree.setText("共" + count + "件");
        mAllNumber.setText("共" + count + "件");
        // Price "12.50" times 3 gives 37.50, shown as 37.5; price "10" times 10 gives 100, which
        // stripTrailingZeros turns into 1E+2 and toPlainString prints as 100.
        String money = new BigDecimal(price).multiply(BigDecimal.valueOf(count)).stripTrailingZeros().toPlainString();
        mTextAllMoney.setText("兑换券" + money);
        mTextAllAddMoney.setText("兑换券" + money);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();
                break;
            case R.id.add_product_address://新加地址
                Intent intent = new Intent(this, AddNewAddressActivity.class);
                intent.putExtra("make", "1");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.address_lin:
                startActivityForResult(new Intent(this, ReceivingAddressActivity.class), REQUEST_CODE);
                break;
            case R.id.minus_sign:
                // With step 10 and quantity 20 this lowers it to 10; at 10 the toast shows
                // instead. With step 1 it stops at 1.
                if (number > step) {
                    setNumber(number - step);
                } else {
                    Toast.makeText(this, "不能再减了", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.add_plus:
                // No upper bound is applied here; stock is not checked on this screen.
                setNumber(number + step);
                break;
            case R.id.h5_bttn:
                Intent intentProduct = new Intent(this, H5Activity.class);
                intentProduct.putExtra("url", " http://h5.payapp.example/protocol/Commodity.html");
                intentProduct.putExtra("title", "服务协议和风险提示");
                startActivity(intentProduct);
                break;
            case R.id.orde_btn://确认兑换
                // The first failed check shows its own prompt and stops the flow, so a missing
                // address is reported only once the agreement box is ticked.
                if (!mCheckBox.isChecked()) {
                    setPromptDialog("请同意用户服务协议");
                } else if (mDefaultAddress == null) {
                    setPromptDialog("请添加收货地址！");
                } else if (SPUtils.getInstance().getInt("key_is_set_pwd") == 0) {
                    DialogUtil.customDialog(this, 2, 0, null, "您还未设置交易密码，是否去设置？", "确定", new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            startActivity(new Intent(RewardConfirOrderActivity.this, SettingTrationPasswordActivity.class));
                        }
                    }, "取消", null);
                } else {
                    PopWindowDialogOutBank();
                }
                break;
        }
    }

    private void PopWindowDialogOutBank() {
        // A new dialog is built on each confirm, so its password field starts out empty.
        passwordDialog = DepositoryOutBank();
        passwordDialog.show();
    }

    //交易密码弹框
    private Dialog DepositoryOutBank() {
        View view = LayoutInflater.from(this).inflate(R.layout.pay_ment_password, null, false);
        Button btm_noSend = view.findViewById(R.id.btm_noSend);
        Button bt_yesSend = view.findViewById(R.id.bt_yesSend);
        final PayPwdView payPwdView = view.findViewById(R.id.pay_password);

        bt_yesSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String passWord = payPwdView.getText().toString();
                // Only an empty password is refused here; its length is not checked.
                if ("".equals(passWord)) {
                    Toast.makeText(RewardConfirOrderActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The password dialog closes before the progress dialog opens and the request
                    // goes out.
                    passwordDialog.dismiss();
                    myProgressDialog = new CustomDialog(RewardConfirOrderActivity.this, "兑换中.......");
                    myProgressDialog.show();
                    //买家留言
                    String reviews = mEditText.getText().toString();
                    // Only the MD5 hash of the password leaves the device; the quantity sent is
                    // the current value of number.
                    presenter.payment(userId, Integer.valueOf(productId), number, MD5Utils.md5Password(passWord),
                            mDefaultAddress.getAddressId(), balanceType, "", reviews);
                }
            }
        });
        btm_noSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
            }
        });
        return dialognew(this, view, R.style.dialog, 0.8f, 1.0f, false);
    }

    //查询收获地址成功
    @Override
    public void setData(DefaultAddress mDefaultAddress) {
        // Keeping the address here is what lets the confirm button pass its address check.
        this.mDefaultAddress = mDefaultAddress;
        mAddAddress.setVisibility(View.GONE);
        mAddressLin.setVisibility(View.VISIBLE);
        mTextName.setText(mDefaultAddress.getAddressee());
        mTextPhone.setText(mDefaultAddress.getMobile());
        // The full address joins province, city, district and detail with no separator between
        // them.
        mTextAddress.setText(mDefaultAddress.getRegionProvincial() + mDefaultAddress.getRegionCity() + mDefaultAddress.getRegionDistrict() + mDefaultAddress.getAddress());
    }

    //没有默认地址
    @Override
    public void setNoData() {
        // Clearing the address makes the confirm button ask for one again, for example when the
        // reload after an address screen finds no default.
        mDefaultAddress = null;
        mAddAddress.setVisibility(View.VISIBLE);
        mAddressLin.setVisibility(View.GONE);
    }

    //可用兑换券
    @Override
    public void setDataBalance(BalaneceMoney data) {
        // Shows the voucher balance string as the server returns it, with no formatting.
        mMoneyOne.setText(data.getExchangeBalance());
    }

    //兑换成功
    @Override
    public void setPayMentSuccess() {
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
        Intent intent = new Intent(this, PayOrderSuccessActivity.class);
        intent.putExtra("reward", "2");
        startActivity(intent);
        // Finishing removes this screen, so back from the success page does not lead to the paid
        // order.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs whatever the result code is, so it also runs after the user cancels the
        // address screen.
        if (requestCode == REQUEST_CODE) {
            //再次查询地址
            presenter.queryDefaultAddress(userId);
        }
    }

    @Override
    public void showError(String msg) {
        // Closing the progress dialog lets the user confirm again; the password dialog is already
        // closed by then.
        super.showError(msg);
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
    }
}
