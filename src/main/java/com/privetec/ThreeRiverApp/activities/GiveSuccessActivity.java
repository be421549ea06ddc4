/*
 * Shows a payment success screen with an optional message from the launching intent. The order
 * button opens MyOrderActivity and closes this screen; the share button opens an invitation page
 * in AppH5Activity if the user is logged in, else LoginActivity; the back image closes the screen.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.presenter.GiveSuccessPresenter;
import com.privetec.ThreeRiverApp.views.GiveSuccessView;

public class GiveSuccessActivity extends BaseActivity<GiveSuccessPresenter> implements GiveSuccessView,View.OnClickListener{
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.text_message)
    TextView mTextMessage;
    @BindView(R.id.btn_one)
    Button mOrderButton;
    @BindView(R.id.btn_tow)
    Button mShareButton;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_success;
    }

    @Override
    protected GiveSuccessPresenter createPresenter() {
        return new GiveSuccessPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mOrderButton.setOnClickListener(this);
        mShareButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("支付成功");
        // The intent must carry a message extra: with no extras the getString call throws
        // NullPointerException, and with no such key message is null and the equals call throws.
        String message = getIntent().getExtras().getString("message");
        // An empty message hides the view instead of showing blank text.
        if (message.equals("")) {
            mTextMessage.setVisibility(View.GONE);
        } else {
            mTextMessage.setText(message);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();
                break;
            case R.id.btn_one:
                startActivity(new Intent(this, MyOrderActivity.class));
                // Closing after starting the orders screen keeps back navigation from returning
                // here.
                finish();
                break;
            case R.id.btn_tow:
                // isLogin comes from BaseActivity and is read at click time.
                if (isLogin) {
                    Intent intent = new Intent(this,AppH5Activity.class);
                    intent.putExtra("url","http://h5.mall.example/invite/goInvitation.html?%d%d");
                    intent.putExtra("title","星河商城邀请函");
                    this.startActivity(intent);
                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
        }
    }
}
