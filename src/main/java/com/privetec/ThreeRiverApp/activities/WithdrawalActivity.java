/*
 * Runs the withdrawal screen. On setup it asks the presenter for the user's bank cards, which come
 * back to setBankList, while the balance arrives separately as a sticky EventBus event that fills
 * mBalaneceMoney. A watcher caps the length of the amount field, and pressing the button checks
 * the amount against that balance. A password dialog then hashes the entered password with MD5 and
 * hands amount, card id and hash to the presenter. The default card, the card picker and the
 * request all share mList and BankId, and a progress dialog covers the request until onSuccess or
 * showError closes it.
 */
package com.privetec.ThreeRiverApp.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.DialogBankListAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.BankIdCradList;
import com.privetec.ThreeRiverApp.netbase.widget.CustomDialog;
import com.privetec.ThreeRiverApp.netbase.widget.PayPsdInputView;
import com.privetec.ThreeRiverApp.presenter.WithdrawalPresenter;
import com.privetec.ThreeRiverApp.utils.AESUtils;
import com.privetec.ThreeRiverApp.utils.ButtonEnabledListener;
import com.privetec.ThreeRiverApp.utils.MD5Utils;
import com.privetec.ThreeRiverApp.utils.PhoneIdCard;
import com.privetec.ThreeRiverApp.views.WithdrawalView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity<WithdrawalPresenter> implements WithdrawalView, View.OnClickListener {

    private static final int REQUEST_CODE = 1;
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.withdrawal_btn)
    Button mButton;
    @BindView(R.id.edit_amount)
    EditText mEditAmount;
    @BindView(R.id.all_amount)
    TextView mTextAllAmount;
    @BindView(R.id.user_balance)
    TextView mUserBalance;
    @BindView(R.id.relative_bank_list)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.bank_name)
    TextView mTextBankName;
    @BindView(R.id.bank_number)
    TextView mTextNumber;


    /**
     * Id of the card the withdrawal is sent to. It is set from the first card in setBankList and
     * replaced by a pick in the card dialog. It stays 0 when the list is empty and nothing is
     * picked.
     */
    private int BankId;
    /**
     * Cards from the presenter, used for the default card and as the picker's data; null until
     * setBankList runs.
     */
    private List<BankIdCradList> mList;
    private Dialog passwordDialog;
    private CustomDialog myProgressDialog;
    /**
     * Latest balance from the sticky event. The length watcher, the amount check and the
     * all-amount click all read it, so they expect the event to have arrived first.
     */
    private BalaneceMoney mBalaneceMoney;

    /**
     * Registering here and unregistering in onStop limits delivery to while the screen is visible.
     * Because the subscriber is sticky, the last posted balance is delivered on registration even
     * if it was posted before this screen started. Exceptions, such as EventBus rejecting a second
     * registration, are only printed.
     */
    @Override
    public void onStart() {
        super.onStart();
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
            //解绑
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread so the text view can be set directly; a balance of "100.5" is
     * shown as "100.5元".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(BalaneceMoney balaneceMoney) {
        mBalaneceMoney = balaneceMoney;
        mUserBalance.setText(mBalaneceMoney.getUserBalance() + "元");
    }


    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // The button starts disabled; ButtonEnabledListener, watching the amount field, decides
        // when it becomes usable.
        mButton.setEnabled(false);
        mEditAmount.addTextChangedListener(new ButtonEnabledListener(mButton, mEditAmount));
        mTextAllAmount.setOnClickListener(this);
        mRelativeLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("提现");
        // The answer arrives in setBankList.
        presenter.listBank(userId);

        // Caps the number of characters at the length of the balance string, not at its value.
        // With a balance of "100.00" (six characters), a seventh typed character is removed. The
        // value itself is checked on click.
        mEditAmount.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept so afterTextChanged can compare the new text's length with the balance's.
                temp = s;
                System.out.println("s=" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = mBalaneceMoney.getUserBalance();
                int dotLen = money.length();
                int inputLen = s.length();

                selectionStart = mEditAmount.getSelectionStart();
                selectionEnd = mEditAmount.getSelectionEnd();
                //输入长度超过余额长度时删掉刚输入的字符
                if (temp.length() > money.length()) {
                    // Drops the character just before the cursor, taken to be the one just typed,
                    // then puts the text back into the field and moves the cursor.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    mEditAmount.setText(s);
                    mEditAmount.setSelection(tempSelection);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();
                break;
            case R.id.withdrawal_btn:
                String money = mEditAmount.getText().toString();
                double amount;
                try {
                    // An empty field or a lone "." fails to parse and is treated as 0, so it gets
                    // the same prompt as a zero amount.
                    amount = Double.valueOf(money);
                } catch (NumberFormatException e) {//无数字，如单独的"."
                    amount = 0;
                }
                /**
                 *
                 * 校验提现金额
                 */
                if (amount == 0) {
                    setPromptDialog("请输入金额必须大于0");
                } else if (amount > Double.valueOf(mBalaneceMoney.getUserBalance())) {
                    setPromptDialog("提现不能超过余额");
                } else {
                    PopWindowDialogOutBank();
                }
                break;
            case R.id.relative_bank_list:

                //银行卡选择弹窗
                LayoutInflater inflater = LayoutInflater.from(this);
                // The picker is rebuilt on every tap from the current mList.
                View view = inflater.inflate(R.layout.recyclerview_dialog, null);
                RecyclerView recyclerView = view.findViewById(R.id.rc_dialog_add_sub_private_topic);
                ImageView imageView = view.findViewById(R.id.canle_image);
                TextView title = view.findViewById(R.id.tv_title);
                title.setText("请选择银行卡");
                DialogBankListAdapter mAdapter = new DialogBankListAdapter(mList);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(mAdapter);

                final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
                mAlertDialog.show();
                // The content view is set after show() so the dialog's own layout, installed when
                // it is shown, does not replace it.
                mAlertDialog.getWindow().setContentView(view);
                mAdapter.setOnItemClickListener(new DialogBankListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        String decryptStr1 = "";
                        BankId = Integer.valueOf(mList.get(position).getId());
                        mTextBankName.setText(mList.get(position).getBankName());
                        // The account is stored encrypted; it is decrypted with AESUtils.pkey and
                        // formatted by PhoneIdCard.bankCardNo before display.
                        try {
                            //解码
                            decryptStr1 = AESUtils.aesDecodeStr(mList.get(position).getBankAccount(), AESUtils.pkey);
                            mTextNumber.setText(PhoneIdCard.bankCardNo(decryptStr1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mAlertDialog.dismiss();
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();
                    }
                });
                break;
            case R.id.all_amount:
                // Fills the field with the balance string; its length equals the balance length,
                // so the length watcher keeps it.
                mEditAmount.setText(mBalaneceMoney.getUserBalance());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess() {
        Toast.makeText(this, "提现成功", Toast.LENGTH_SHORT).show();
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
        startActivity(new Intent(this, HomeActivity.class));
        finish();

    }

    @Override
    public void setBankList(List<BankIdCradList> list) {
        String decryptStr1 = "";
        mList = list;
        if (list.isEmpty()) {
            // No card bound: the card fields stay empty, as when the server answers none.
            return;
        }
        // The first card becomes the default until the user picks another.
        mTextBankName.setText(list.get(0).getBankName());
        try {
            //解码
            decryptStr1 = AESUtils.aesDecodeStr(list.get(0).getBankAccount(), AESUtils.pkey);
            mTextNumber.setText(PhoneIdCard.bankCardNo(decryptStr1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the try block, so the id is recorded even when decryption fails.
        BankId = Integer.valueOf(list.get(0).getId());

    }

    private void PopWindowDialogOutBank() {
        // A new dialog is built for each withdrawal and kept in passwordDialog so its own buttons
        // can dismiss it.
        passwordDialog = DepositoryOutBank();
        passwordDialog.show();
    }

    private Dialog DepositoryOutBank() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pay_ment_password, null, false);
        //取消
        Button noSend = inflate.findViewById(R.id.btm_noSend);
        //确定
        Button yesSend = inflate.findViewById(R.id.bt_yesSend);
        //输入密码框
        PayPsdInputView payPwdView = inflate.findViewById(R.id.pay_password);
        //将输入框的数据转换成字符串
        String s1 = payPwdView.getText().toString();
        //确定按钮的点击事件
        yesSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, so it holds what was typed in the dialog.
                String password = payPwdView.getText().toString();
                /**
                 *
                 * 判断是否空
                 */
                if ("".equals(password)) {
                    Toast.makeText(WithdrawalActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                //加密
                String md5Password = MD5Utils.md5Password(password);
                //获取输入的金额
                String money = mEditAmount.getText().toString();
                //dialog消失
                passwordDialog.dismiss();
                //progressdialog请求流程
                myProgressDialog = new CustomDialog(WithdrawalActivity.this, "支付中.......");
                // The progress dialog is kept in a field so onSuccess or showError can close it
                // when the request ends.
                myProgressDialog.show();
                // Sends the amount as typed, the selected BankId and the MD5 hash, not the plain
                // password.
                presenter.withDrawCash("hand_pay", userId, money, BankId, md5Password);
            }
        });
        //取消的点击事件
        noSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();
            }
        });

        // Layout, style and settings are handed to dialognew, which builds the dialog.
        return dialognew(this, inflate, R.style.dialog, 0.8f, 1, false);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Also closes the progress dialog so a failed request does not leave it on screen.
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }
}
