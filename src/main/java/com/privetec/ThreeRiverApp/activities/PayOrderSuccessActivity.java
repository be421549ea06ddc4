/*
 * Confirms a finished payment or exchange and offers two ways on, to HomeActivity or to
 * MyOrderActivity. The views arrive through the BindView fields, setListener attaches the click
 * handlers, and initData picks the message from the launching intent's "reward" extra. The loading
 * and error callbacks of PayOrderSuccessView are left empty.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.presenter.PayOrderSuccessPresenter;
import com.privetec.ThreeRiverApp.views.PayOrderSuccessView;

/**
 * Description: 支付成功页面
 */
public class PayOrderSuccessActivity extends BaseActivity<PayOrderSuccessPresenter> implements PayOrderSuccessView, View.OnClickListener {
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.btn_tow)
    Button mBtnTwo;
    @BindView(R.id.btn_one)
    Button mBtnOne;
    @BindView(R.id.text_one)
    TextView mTextOne;
    @Override
    protected PayOrderSuccessPresenter createPresenter() {
        return new PayOrderSuccessPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order_success;
    }
    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mBtnOne.setOnClickListener(this);
        mBtnTwo.setOnClickListener(this);
    }
    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("支付成功");
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with a "reward" string. "1" shows the payment
        // message, "2" the exchange message, and any other value leaves the layout's text as it
        // is.
        String reward = extras.getString("reward");//获取传递来的值
		if(reward.equals("1")){
			mTextOne.setText("恭喜您,支付成功！");
		}else if(reward.equals("2")){
			mTextOne.setText("恭喜您,兑换成功！");
		}
    }
	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showError(String msg) {

	}

	@Override
	public void onErrorCode(BaseModel model) {

	}

	/**
	 * Back closes only this screen; the two buttons each open a new HomeActivity or
	 * MyOrderActivity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.factory_back:
				finish();
				break;
			case R.id.btn_tow:
				startActivity(new Intent(this, HomeActivity.class));
				break;
			case R.id.btn_one:
				Intent intent = new Intent(this, MyOrderActivity.class);
				startActivity(intent);
				break;
			default:
				break;
		}
	}
}
