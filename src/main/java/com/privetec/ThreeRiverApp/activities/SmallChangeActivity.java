/*
 * Shows the offer to open the small-change account. The back image closes the screen, and the open
 * button asks the presenter to turn the service on, but only when the agreement checkbox is
 * ticked. When onSuccess is called back, it opens the balance screen and finishes this one, so
 * pressing back does not return here.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.presenter.SmallChangePresenter;
import com.privetec.ThreeRiverApp.views.SmallChangeView;

public class SmallChangeActivity extends BaseActivity<SmallChangePresenter> implements SmallChangeView,View.OnClickListener {

    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.h5_bttn)
    TextView mh5bttn;
    @BindView(R.id.checkbox_btn)
    CheckBox mCheckBox;
    @BindView(R.id.immediate_opening_image)
    ImageView mImageButton;
    @Override
    protected SmallChangePresenter createPresenter() {
        return new SmallChangePresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        // The checkbox gets no listener; its state is read only when the open button is clicked.
        mh5bttn.setOnClickListener(this);
        mImageBack.setOnClickListener(this);
        mImageButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.h5_bttn://协议
                break;
            case R.id.factory_back://返回
                finish();
                break;
            case R.id.immediate_opening_image://点击开通零钱通
                if(mCheckBox.isChecked()){
                    // userId is inherited and is not set in this class.
                    presenter.turnOnMoneyPass(userId);
                }else{
                    Toast.makeText(this,"请同意服务协议！",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onSuccess() {
        startActivity(new Intent(this,SmallChangeBalanceActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_small_change;
    }

}
