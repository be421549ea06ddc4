/*
 * Drives the screen for binding a bank card: it masks the stored user name, lets the user pick a
 * bank from a server-supplied list and a card type from a two-item picker, and puts a captcha
 * dialog in front of the SMS request. A passed captcha, whether it arrives through the verify
 * listener or through onActivityResult, reaches handleCallback, which asks the presenter to send
 * the SMS; the presenter then calls sendSMSSuccess to start the countdown. The submit button
 * checks each field in a fixed order, AES-encrypts the card number and user name, and hands
 * everything to the presenter, whose onSuccess callback opens MyBankActivity and closes this
 * screen.
 */
package com.privetec.ThreeRiverApp.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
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
import com.privetec.ThreeRiverApp.netbase.dialogwindow.DialogAddSubPrivateTopicRecyclerViewAdapter;
import com.privetec.ThreeRiverApp.netbase.popupwindow.BankList;
import com.privetec.ThreeRiverApp.netbase.popupwindow.PopMenuMore;
import com.privetec.ThreeRiverApp.netbase.widget.TextViewCountDownView;
import com.privetec.ThreeRiverApp.presenter.AddBankCradPresenter;
import com.privetec.ThreeRiverApp.utils.AESUtils;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.utils.TimeUtil;
import com.privetec.ThreeRiverApp.views.AddBankCradView;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class AddBankCradActivity extends BaseActivity<AddBankCradPresenter> implements AddBankCradView, View.OnClickListener {
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.edit1)
    EditText mEditCardNumber;
    @BindView(R.id.add_bank_btn)
    Button mButton;//绑定银行点击
    @BindView(R.id.edit_name)
    TextView mEditName;
    @BindView(R.id.bank_name)
    TextView mBankName;
    @BindView(R.id.id_card_type)
    TextView mIdCardType;
    @BindView(R.id.bank_phone)
    EditText mBankPhone;
    @BindView(R.id.bank_name_image)
    ImageView mBankNameImage;
    @BindView(R.id.bank_type_image)
    ImageView mBankTypeImage;
    @BindView(R.id.tcdv_sms)
    TextViewCountDownView tcdvSms;
    @BindView(R.id.ledt_sms)
    EditText mEditTextSms;
    //验证码倒计时
    private long mTimeRemaining = 60 * 1000;
    private PopMenuMore mMenu;
    /**
     * Set only by choosing a row in setBankList; submission stops with a prompt while it is null
     * or empty.
     */
    private String bankName;
    private String userName;
    /**
     * bankId keeps its default of 0 until a row is chosen; type is recomputed on every submit from
     * item, so its starting value is never sent.
     */
    private int bankId, type = 0;
    /**
     * Card type label chosen in the picker dialog; it stays null until the user picks one, and
     * that blocks submission.
     */
    private String item;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_crad;
    }

    @Override
    protected AddBankCradPresenter createPresenter() {
        return new AddBankCradPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // The button starts disabled; turning it back on is left to the ButtonEnabledListener
        // instances added below, each built from the same button and the same three input fields.
        mButton.setEnabled(false);
        tcdvSms.setOnClickListener(this);
        //添加监听事件
        mEditCardNumber.addTextChangedListener(new ButtonEnabledListener(mButton, mEditCardNumber, mBankPhone, mEditTextSms));
        mEditCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(28)});
        // Each of the three fields gets its own listener over the same button and fields, so an
        // edit to any one of them is seen.
        mBankPhone.addTextChangedListener(new ButtonEnabledListener(mButton, mEditCardNumber, mBankPhone, mEditTextSms));
        mEditTextSms.addTextChangedListener(new ButtonEnabledListener(mButton, mEditCardNumber, mBankPhone, mEditTextSms));


        mBankNameImage.setOnClickListener(this);

        mBankTypeImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("添加银行卡");
        mMenu = new PopMenuMore(this);

        //获取保存的用户的name
        userName = SPUtils.getInstance().getString("key_user_name");
        char[] chars = userName.toCharArray();//按名字长度只显示姓，其余打码

        // Names of 2 to 4 characters keep their first character and get one asterisk per remaining
        // character, e.g. a 3-character name becomes its first character plus "**"; any other
        // length leaves mEditName as the layout set it.
        if (chars.length == 2) {
            mEditName.setText(userName.substring(0, 1) + "*");
        }
        if (chars.length == 3) {
            mEditName.setText(userName.substring(0, 1) + "**");
        }
        if (chars.length == 4) {
            mEditName.setText(userName.substring(0, 1) + "***");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();

                break;
            case R.id.tcdv_sms:
                final String phone = mBankPhone.getText().toString();

                // The phone must be non-empty and exactly 11 characters before a captcha is shown;
                // only its length is checked here.
                if (phone == null || "".equals(phone)) {
                    setPromptDialog("手机号不能为空！");

                    return;
                }
                if (phone.length() != 11) {
                    setPromptDialog("请输入正确的手机号！");
                    return;

                }


                try {
                    // Closes a captcha dialog still open from an earlier tap before the field is
                    // given a new one.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String extraData = "";
                    // The extra data is URL-encoded as UTF-8 before it is handed to the captcha
                    // dialog.
                    extraData = URLEncoder.encode(extraData, "utf-8");
                    //构造dialog对象
                    dialog = new TCaptchaDialog(this, true, cancelListener, "YOUR_CAPTCHA_APP_ID", captchaVerifyListener, extraData);
                    // No SMS is sent from here; the result arrives later through
                    // captchaVerifyListener, or through cancelListener if the dialog is cancelled.
                    dialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

            case R.id.add_bank_btn:

                String cardNumber = mEditCardNumber.getText().toString();//获取输入的银行卡的卡 号
                String idCardType = mIdCardType.getText().toString();//获取银行卡卡类型
                String num = mBankPhone.getText().toString();//获取银行预留的手机号
                String smsCode = mEditTextSms.getText().toString();//短信验证码
                // The checks run in this order and stop at the first failure with a prompt: card
                // number, bank name, card type text, picker choice, then phone and SMS code.
                if (cardNumber == null || "".equals(cardNumber)) {
                    setPromptDialog("持卡人银行卡号不能为空");

                    return;
                } else if (bankName == null || "".equals(bankName)) {
                    setPromptDialog("请选择银行名称");

                    return;
                } else if (idCardType == null || "".equals(idCardType)) {
                    setPromptDialog("请填写正确的银行卡类型名称");

                    return;
                } else if (item == null || item.equals("")) {
                    setPromptDialog("请选择卡类型");
                    return;
                } else if (item.equals("借记卡")) {
                    type = 0;
                } else {
                    type = 1;
                }
                if (num == null || "".equals(num)) {
                    setPromptDialog("手机号不能为空！");

                    return;
                }
                if (num.length() != 11) {
                    setPromptDialog("请输入正确的手机号！");
                    return;

                }
                if (smsCode == null || "".equals(smsCode)) {
                    setPromptDialog("验证码不能为空！");

                    return;
                }

                try {

                    // Only the card number and user name are encrypted, both with AESUtils.pkey;
                    // the bank name, phone and SMS code reach the presenter as entered.
                    String encryptedCardNumber = AESUtils.aesEncryptStr(cardNumber, AESUtils.pkey);
                    String encryptedUserName = AESUtils.aesEncryptStr(userName, AESUtils.pkey);


                    // bankId is always set together with bankName in setBankList, so the bankName
                    // check above guarantees it comes from a chosen row.
                    presenter.bindBank(encryptedUserName, encryptedCardNumber, bankName, type, String.valueOf(bankId), num, smsCode, userId);


                } catch (Exception e) {

                }

                break;
            case R.id.bank_name_image:
                // Starts the bank list request; the presenter answers through setBankList, which
                // shows the picker.
                presenter.listBankName();

                break;
            case R.id.bank_type_image:

                // Choosing an entry stores it in item and shows it in mIdCardType; closing the
                // dialog without choosing leaves both unchanged.
                final String[] items = new String[]{"借记卡", "信用卡"};
                AlertDialog.Builder builder = new AlertDialog.Builder(AddBankCradActivity.this);
                builder.setTitle("请选择银行卡类型");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        item = items[which];
                        mIdCardType.setText(item);
                        LogUtils.e("item", "item" + item);
                    }
                });
                builder.create().show();
                break;
        }

    }

    @Override
    public void onSuccess() {

        // Called after the presenter reports a successful bind; finishing here means Back does not
        // return to the filled-in form.
        startActivity(new Intent(AddBankCradActivity.this, MyBankActivity.class));
        finish();
    }

    @Override
    public void sendSMSSuccess() {
        // Records the countdown state under the key down_timer_register, then cancels any running
        // countdown and restarts it from the full mTimeRemaining of 60 * 1000 ms, that is 60
        // seconds.
        TimeUtil.setCountdownTimerState(this, "down_timer_register", "");
        tcdvSms.cancelCountDown();
        tcdvSms.startCountDown(mTimeRemaining);
    }

    @Override
    public void setBankList(final List<BankList> list) {
        // Builds a new dialog on every call from the list the presenter passed in; adapter
        // positions match indexes into that list.
        View inflate = LayoutInflater.from(AddBankCradActivity.this).inflate(R.layout.recyclerview_dialog, null);

        final RecyclerView bankRecyclerView = inflate.findViewById(R.id.rc_dialog_add_sub_private_topic);
        ImageView cancelImage = inflate.findViewById(R.id.canle_image);

        DialogAddSubPrivateTopicRecyclerViewAdapter adapter = new DialogAddSubPrivateTopicRecyclerViewAdapter(list);
        bankRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bankRecyclerView.setAdapter(adapter);

        final AlertDialog mAlertDialog = new AlertDialog.Builder(AddBankCradActivity.this).create();
        mAlertDialog.show();
        // The inflated layout replaces the window content once the dialog has been shown.
        mAlertDialog.getWindow().setContentView(inflate);

        adapter.setOnItemClickListener(new DialogAddSubPrivateTopicRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Name and id come from the same row, so they always stay paired; the position
                // indexes the list captured when this dialog was built.
                bankName = list.get(position).getBankName();
                bankId = list.get(position).getDeBankId();
                LogUtils.e("bankname", "bankname" + bankName);

                mAlertDialog.dismiss();
                mBankName.setText(bankName);
            }
        });
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

    }

    //验证码dialog实例
    private TCaptchaDialog dialog;
    //验证码dialog被取消时的回调
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
            // Only shows a toast; cancelling the captcha makes no SMS request.
            Toast.makeText(AddBankCradActivity.this, "用戶可能按了返回键，关闭验证码未验证成功", Toast.LENGTH_SHORT).show();
        }
    };
    //获取startActivityForResult的返回值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK and non-null data parses the retJson extra into a
        // JSONObject for handleCallback; a parse failure is only printed, and other request codes
        // are ignored.
        if (requestCode == 1) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        try {
                            String retJson = data.getStringExtra("retJson");
                            JSONObject retObj = new JSONObject(retJson);
                            handleCallback(retObj);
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
    //直接回调得到JSONObject
    private TCaptchaVerifyListener captchaVerifyListener = new TCaptchaVerifyListener() {

        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            // Both captcha paths end in handleCallback, so a verified result is handled the same
            // way whichever route delivers it.
            handleCallback(jsonObject);
        }
    };
    private void handleCallback(JSONObject res) {
        try {
            // A ret of 0 counts as verified: its ticket and randstr, together with the phone read
            // from mBankPhone at this moment, go to presenter.SendSms with the constant 4; -1001
            // and every other code end without a request.
            int retCode = res.getInt("ret");
            if (retCode == 0) {
                String msg = String.format("验证成功:%s", res.toString());
                String ticket = res.getString("ticket"); //验证成功的票据
                String randstr = res.getString("randstr"); //验证成功的随机串
                String bankPhone = mBankPhone.getText().toString();
                presenter.SendSms(bankPhone, 4, ticket, randstr);
            } else if (retCode == -1001) {
                String msg = String.format("验证码加载错误:%s", res.toString());

            } else {
                String msg = String.format("用戶(可能)关闭验证码未验证成功:%s", res.toString());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        // Closes a captcha dialog that may still be showing before the activity is torn down, and
        // drops the reference to it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}
