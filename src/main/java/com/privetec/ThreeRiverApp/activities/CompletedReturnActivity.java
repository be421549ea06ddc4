/*
 * Shows one completed return record passed in by the launching intent: its product image, name,
 * amount and reason, under a fixed title, with a back button that closes the screen. It supplies
 * the getLayoutId, createPresenter, setListener and initData hooks to BaseActivity. setListener
 * and initData both touch the @BindView fields, so they rely on binding having already happened.
 */
package com.privetec.ThreeRiverApp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.AfterSale;
import com.privetec.ThreeRiverApp.netbase.widget.OvalImageViewAll;
import com.privetec.ThreeRiverApp.presenter.CompletedReturnPresenter;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.views.CompletedReturnView;

public class CompletedReturnActivity extends BaseActivity<CompletedReturnPresenter> implements CompletedReturnView ,View.OnClickListener{

    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.oval_image_all)
    OvalImageViewAll mOvalImageViewAll;
    @BindView(R.id.text_title)
    TextView mProductTitle;
    @BindView(R.id.for_return_money)
    TextView mTextReturnMoney;
    @BindView(R.id.inproing_reson)
    TextView mTextReason;

    /**
     * Read from the intent in initData. All of the screen's texts and its image come from this
     * record.
     */
    private AfterSale.AfterSaleList afterSaleList;

    @Override
    protected CompletedReturnPresenter createPresenter() {
        // The presenter receives this activity as its view.
        return new CompletedReturnPresenter(this);
    }


    @Override
    public void setListener() {
        super.setListener();
        // Only the back image gets a click listener, which is why onClick handles only that id.
        mImageBack.setOnClickListener(this);
    }


    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("已完成");
        // Expects a Serializable extra under the key "afterSaleList". The cast throws
        // ClassCastException if another type is stored there.
        afterSaleList=(AfterSale.AfterSaleList)getIntent().getSerializableExtra("afterSaleList");
        LogUtils.e("afterSaleList","afterSaleList"+afterSaleList.getOrderId());
        // Picasso loads the image asynchronously, so the picture may appear after the texts below
        // are set.
        Picasso.with(this).load(afterSaleList.getProductImg()).into(mOvalImageViewAll);
        mProductTitle.setText(afterSaleList.getProductName());
        mTextReturnMoney.setText(afterSaleList.getSumPrice());
        mTextReason.setText(afterSaleList.getReturnReason());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_completed_return;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.factory_back:
                // Closes this screen and returns to the activity beneath it in the back stack.
                finish();
                break;
        }
    }
}
