/*
 * Shows one received item and sends a return request with the reason the user types. initData
 * reads the item from the intent and fills the image, name and total price. onClick reuses the
 * same item to get its orderInfoId. A blank reason stops at a prompt dialog; after the presenter
 * reports success the screen shows a toast and closes.
 */
package com.privetec.ThreeRiverApp.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.AfterSale;
import com.privetec.ThreeRiverApp.netbase.widget.OvalImageViewAll;
import com.privetec.ThreeRiverApp.presenter.ApplyForReturnPresenter;
import com.privetec.ThreeRiverApp.views.ApplyForReturnView;

/**
 * 申请退货: shows the received item passed in as "afterSaleList", asks the reason and applies for
 * the return.
 */
public class ApplyForReturnActivity extends BaseActivity<ApplyForReturnPresenter> implements ApplyForReturnView, View.OnClickListener
{

    TextView mTextTitle;
    ImageView mImageBack;
    OvalImageViewAll mOvalImageViewAll;
    TextView mProductTitle;
    TextView mTextReturnMoney;
    EditText mEditReason;
    TextView mTextCommitButton;
    /**
     * Item being returned, set once in initData from the "afterSaleList" extra; both the display
     * and the request read it, so the extra is required.
     */
    private AfterSale.AfterSaleList afterSaleList;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_apply_for_return;
    }

    @Override
    protected ApplyForReturnPresenter createPresenter()
    {
        return new ApplyForReturnPresenter(this);
    }

    @Override
    public void initView()
    {
        super.initView();
        mTextTitle = findViewById(R.id.fatory_center_title);
        mImageBack = findViewById(R.id.factory_back);
        mOvalImageViewAll = findViewById(R.id.oval_image_all);
        mProductTitle = findViewById(R.id.text_title);
        mTextReturnMoney = findViewById(R.id.for_return_money);
        mEditReason = findViewById(R.id.apply_return_reason);
        mTextCommitButton = findViewById(R.id.commont_button);
    }

    @Override
    public void setListener()
    {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mTextCommitButton.setOnClickListener(this);
    }

    @Override
    public void initData()
    {
        super.initData();
        mTextTitle.setText("申请退货");
        afterSaleList = (AfterSale.AfterSaleList) getIntent().getSerializableExtra("afterSaleList");
        // Picasso loads the product image asynchronously into the oval view.
        Picasso.with(this).load(afterSaleList.getProductImg()).into(mOvalImageViewAll);
        mProductTitle.setText(afterSaleList.getProductName());
        // The item's sumPrice is shown in the return-money field.
        mTextReturnMoney.setText(afterSaleList.getSumPrice());
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.factory_back:
                finish();
                break;
            case R.id.commont_button:
                String reason = mEditReason.getText().toString().trim();
                // The reason is trimmed, so one made only of spaces counts as empty; the return
                // skips the request.
                if ("".equals(reason)) {
                    setPromptDialog("退货原因不能为空");
                    return;
                }
                // userNo, orderInfoId, reason
                presenter.applyOrderReturns(userId, String.valueOf(afterSaleList.getOrderInfoId()), reason);
                break;
        }
    }

    @Override
    public void setOnsuccess(String message)
    {
        // The server message is ignored and a fixed text is shown instead.
        Toast.makeText(this, "申请退货成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
