/*
 * Shows the user's account balance and routes to revenue details, top-up and withdrawal. initData
 * asks the presenter for the balance. setDataBalance fills the text and also posts the reply as a
 * sticky EventBus event, which eventBusReceive picks up again whenever onStart re-registers the
 * screen. Top-up and withdrawal go ahead only when the stored verification status is 1, and
 * withdrawal waits for the presenter's bank-list reply.
 */
package com.privetec.ThreeRiverApp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.BankIdCradList;
import com.privetec.ThreeRiverApp.presenter.AccountBalancePresenter;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.views.AccountBalanceView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户余额
 */
public class AccountBalanceActivity extends BaseActivity<AccountBalancePresenter> implements AccountBalanceView, View.OnClickListener {
    @BindView(R.id.detail_text)
    TextView mDetailText;
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.banlce_money)
    TextView mTextMoney;
    @BindView(R.id.layout_balance_recharge)
    LinearLayout mBalanceRecharge;
    @BindView(R.id.layout_balance_withdrawal)
    LinearLayout mBalanceWithdrawal;

    /**
     * Last balance received through EventBus; only read inside eventBusReceive.
     */
    private BalaneceMoney mBalaneceMoney;
    /**
     * Request code for the top-up screen; onActivityResult also expects this same value 1 as the
     * result code.
     */
    private static final int REQUEST_CODE = 0x01;
    private String userMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_balance;
    }

    @Override
    protected AccountBalancePresenter createPresenter() {
        return new AccountBalancePresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mDetailText.setOnClickListener(this);
        mImageBack.setOnClickListener(this);
        mBalanceRecharge.setOnClickListener(this);
        mBalanceWithdrawal.setOnClickListener(this);
    }

    /**
     * Registering here pairs with unregistering in onStop, so events arrive only while the screen
     * is started. A sticky balance that was already posted is delivered right away on
     * registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Exceptions, such as a second registration of the same object, are printed and ignored so
        // the lifecycle call still completes.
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

    /**
     * Runs on the main thread because it sets view text; sticky replays the last posted balance
     * here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(BalaneceMoney balaneceMoney) {
        this.mBalaneceMoney = balaneceMoney;
        // An empty balance string is shown as 0, and any other string unchanged, e.g. "" becomes
        // "0" and "12.50" stays "12.50".
        if (mBalaneceMoney.getUserBalance().equals("")) {
            mTextMoney.setText("0");
        } else {
            mTextMoney.setText(mBalaneceMoney.getUserBalance());
        }

    }

    @SuppressLint("NewApi")
    @Override
    public void initData() {
        super.initData();
        // Dark status-bar icons over the orange bars; the lint suppression covers these window
        // calls that depend on the API level.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setNavigationBarColor(Color.parseColor("#ff681c"));
        getWindow().setStatusBarColor(Color.parseColor("#ff681c"));
        // isLogin and userId come from BaseActivity; when not logged in, no request is made and
        // the text keeps its previous value.
        if (isLogin) {
            presenter.getBalance(userId);
        }
    }

    @Override
    public void onClick(View view) {
        // Read on every click, so a verification finished elsewhere counts at once; any value
        // other than 1 leads to the verification prompt.
        int authStatus = SPUtils.getInstance().getInt("authen_tication_Status");
        switch (view.getId()) {
            case R.id.detail_text:
                Intent intent = new Intent(AccountBalanceActivity.this, DetailedRevenueActivity.class);
                intent.putExtra("balanceType","user_balance");
                startActivity(intent);
                break;
            case R.id.factory_back:
                finish();
                break;
            case R.id.layout_balance_recharge:
                if (authStatus == 1) {
                    // Started for a result so that a finished top-up can reload the balance in
                    // onActivityResult.
                    startActivityForResult(new Intent(this, RechargeActivity.class), REQUEST_CODE);
                } else {
                    DialogUtil.customDialog(this, 2, 0, null, "您还未实名认证，是否实名认证？",
                            "确定", new DialogUtil.OnClickYesListener() {
                                @Override
                                public void onClickYes() {
                                    Intent intent = new Intent(AccountBalanceActivity.this, RealNameAuthenActivity.class);
                                    startActivity(intent);
                                }
                            }, "取消", null);
                }
                break;
            case R.id.layout_balance_withdrawal:
                if (authStatus == 1) {
                    // Does not open withdrawal directly: setBankList opens it, while setNodata
                    // offers to bind a card instead.
                    presenter.listBank(userId);
                } else {
                    DialogUtil.customDialog(this, 2, 0, null, "您还未实名认证，是否实名认证？",
                            "确定", new DialogUtil.OnClickYesListener() {
                                @Override
                                public void onClickYes() {
                                    Intent intent = new Intent(AccountBalanceActivity.this, RealNameAuthenActivity.class);
                                    startActivity(intent);
                                }
                            }, "取消", null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setNodata() {
        DialogUtil.customDialog(this, 2, 0, null, "您还未绑卡不能提现，是否去绑卡？",
                "去绑卡", new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        Intent intent = new Intent(AccountBalanceActivity.this, AddBankCradActivity.class);
                        startActivity(intent);
                    }
                }, "取消", null);
    }

    /**
     * The card list itself is not used; reaching this callback is enough to open withdrawal.
     */
    @Override
    public void setBankList(List<BankIdCradList> body) {
        startActivity(new Intent(this, WithdrawalActivity.class));
    }

    /**
     * Posting as sticky keeps this balance for the next registration, so returning through onStart
     * redraws it without a new request.
     */
    @Override
    public void setDataBalance(BalaneceMoney body) {
        mTextMoney.setText(body.getUserBalance());
        EventBus.getDefault().postSticky(body);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a top-up that ends with result code 1 reloads; leaving with back gives a cancelled
        // result and keeps the shown balance.
        if (requestCode == REQUEST_CODE && resultCode == REQUEST_CODE){
            presenter.getBalance(userId);
        }
    }
}
