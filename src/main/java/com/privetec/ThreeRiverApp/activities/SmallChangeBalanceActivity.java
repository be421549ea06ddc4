/*
 * Shows the small-change balance screen. Total profit, seven-day rate and yesterday's profit
 * arrive from the presenter's head request in setSmallBalance, while the balance itself arrives
 * separately as a sticky BalaneceMoney event. initData tints the status and navigation bars, then
 * starts the request with the inherited userId. The screen listens for events only between onStart
 * and onStop. Its buttons open the transfer-in, transfer-out and revenue-detail screens without
 * finishing this one, so returning lands back here.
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
import com.privetec.ThreeRiverApp.netbase.entity.SmallChangeBalance;
import com.privetec.ThreeRiverApp.presenter.SmallChangeBalancePresenter;
import com.privetec.ThreeRiverApp.views.SmallChangeBalanceView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 零钱通页面
 * */
public class SmallChangeBalanceActivity extends BaseActivity<SmallChangeBalancePresenter> implements SmallChangeBalanceView,View.OnClickListener{
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.detail_text)
    TextView mDetailText;
    @BindView(R.id.small_banlce_money)
    TextView mSmallBalanceMoney;
    @BindView(R.id.all_profit)
    TextView mTextProfit;
    @BindView(R.id.seven_rate)
    TextView mTextSevenRate;
    @BindView(R.id.text_yesterdayProfit)
    TextView mYesterdayProfit;
    @BindView(R.id.to_change_into)
    LinearLayout mToChangeInto;
    @BindView(R.id.to_turn_out)
    LinearLayout mToTurnOut;

   private BalaneceMoney mBalaneceMoney;
    @Override
    protected SmallChangeBalancePresenter createPresenter() {
        return new SmallChangeBalancePresenter(this);
    }
    @Override
    public void onStart() {
        super.onStart();
        try {
            // Because the event is sticky, registering here delivers the most recently posted
            // BalaneceMoney at once, so the balance shows even if it was posted before this screen
            // existed. A failed register or unregister is only printed.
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
    /**
     * Runs on the main thread, so it may write to the TextView directly; it fires again on every
     * later post while the screen is started.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void eventBusReceive( BalaneceMoney mBalaneceMoney){
        this.mBalaneceMoney = mBalaneceMoney;
        mSmallBalanceMoney.setText(this.mBalaneceMoney.getMoneyPassBalance());
    }
    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mDetailText.setOnClickListener(this);
        mToChangeInto.setOnClickListener(this);
        mToTurnOut.setOnClickListener(this);
    }
    @SuppressLint("NewApi")
    @Override
    public void initData() {
        super.initData();
        //设置系统导航栏颜色，与 app 的主题色一样
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setNavigationBarColor(Color.parseColor("#ff681c"));
        getWindow().setStatusBarColor(Color.parseColor("#ff681c"));
        presenter.moneyPassHead(userId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.factory_back://返回
             finish();
                break;
            case R.id.to_change_into://转入
                startActivity(new Intent(SmallChangeBalanceActivity.this,TochangeIntoMoneyActivity.class));
                break;
            case R.id.to_turn_out://转出
                startActivity(new Intent(SmallChangeBalanceActivity.this,ToTurnOutMoneyActivity.class));
                break;
            case R.id.detail_text://零钱通收益明细
                Intent intent = new Intent(SmallChangeBalanceActivity.this, DetailedRevenueActivity.class);
                // The detail screen receives balanceType set to money_pass_balance as its only
                // extra.
                intent.putExtra("balanceType","money_pass_balance");
                startActivity(intent);
            break;
        }
    }

    @Override
    public void setSmallBalance(SmallChangeBalance smallChangeBalance) {
        mTextProfit.setText(smallChangeBalance.getSumProfit());
        // The rate is shown as returned with a percent sign appended; for example, a rate of 2.35
        // displays as 2.35%.
        mTextSevenRate.setText(smallChangeBalance.getSevenDayAnnualizedRate() + "%");
        mYesterdayProfit.setText(smallChangeBalance.getYesterdayProfit());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_small_change_balance;
    }
}
