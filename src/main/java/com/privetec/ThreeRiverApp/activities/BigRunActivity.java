/*
 * Shows the user's rebate statistics and the exchange-voucher amount. initData asks the presenter
 * for the statistics of userId, and setData fills the today and yesterday rows. The voucher amount
 * arrives separately over EventBus. The screen registers in onStart and unregisters in onStop, so
 * it only listens while visible, and because the subscription is sticky the last posted
 * BalaneceMoney is delivered at once on registering. Tapping the change-balance row opens
 * ExchangeBalanceActivity.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.FindRebaTeStat;
import com.privetec.ThreeRiverApp.presenter.BigRunPresenter;
import com.privetec.ThreeRiverApp.views.BigRunView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大转赠: the user's rebate statistics for today and yesterday, the exchange-voucher prize, and
 * the way on to convert it to balance.
 */
public class BigRunActivity extends BaseActivity<BigRunPresenter> implements BigRunView, View.OnClickListener {

    @BindView(R.id.cash_prize)
    TextView mTextCashPrize;
    @BindView(R.id.today_paycount)
    TextView mToDayPayCount;
    @BindView(R.id.today_inviteCount)
    TextView mToDayInviteCount;
    @BindView(R.id.today_payusercount)
    TextView mToDayPayUserCount;
    @BindView(R.id.yesterday_paymentcount)
    TextView mYesterDayPaymentCount;
    @BindView(R.id.yesterday_inviteCount)
    TextView mYesterDayInviteCount;
    @BindView(R.id.yesterday_payusercount)
    TextView mYesterDayPayUserCount;
    @BindView(R.id.linear_chang_balance)
    LinearLayout mLinearChangeBalance;
    @BindView(R.id.linear_tobe_product)
    LinearLayout mLinearTobeProduct;

    @Override
    protected BigRunPresenter createPresenter() {
        return new BigRunPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_run;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration errors, such as registering twice, are caught and only logged so they
        // cannot crash onStart.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart. Between onStop and the next onStart, posted balances are not received
        // here, but a sticky one still arrives on the next registration.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //兑换券 of the last balance posted (sticky)
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(BalaneceMoney balaneceMoney) {
        // Runs on the main thread, as its threadMode says, so it may update the view directly.
        mTextCashPrize.setText(balaneceMoney.getExchangeBalance());
    }

    @Override
    public void setListener() {
        super.setListener();
        mLinearChangeBalance.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.findRebateStat(userId);
    }

    @Override
    public void setData(FindRebaTeStat data) {
        // A missing day section leaves that row's texts as they were.
        if (data.getToDay() != null) {
            mToDayPayCount.setText(data.getToDay().getPayCount());
            mToDayInviteCount.setText(data.getToDay().getInviteCount());
            mToDayPayUserCount.setText(data.getToDay().getPayUserCount());
        }
        if (data.getYesterday() != null) {
            mYesterDayPaymentCount.setText(data.getYesterday().getPayCount());
            mYesterDayInviteCount.setText(data.getYesterday().getInviteCount());
            mYesterDayPayUserCount.setText(data.getYesterday().getPayUserCount());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_chang_balance:
                startActivity(new Intent(this, ExchangeBalanceActivity.class));
                break;
        }
    }
}
