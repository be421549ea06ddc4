/*
 * Shows one after-sale return that is in progress and lets the user cancel it. initData reads the
 * return record from the starting intent and fills the bound views from it. The commit button asks
 * for confirmation before the presenter is told to cancel the return, and setOnsuccess reports
 * success with a toast.
 */
package com.privetec.ThreeRiverApp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.AfterSale;
import com.privetec.ThreeRiverApp.netbase.widget.OvalImageViewAll;
import com.privetec.ThreeRiverApp.presenter.InProcessingPresenter;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.views.InProcessingView;

public class InProcessingActivity extends BaseActivity<InProcessingPresenter> implements InProcessingView, View.OnClickListener
{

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
    @BindView(R.id.commont_button)
    TextView mTextCommitButton;
    /**
     * Set in initData from the intent and read again when the cancel is confirmed.
     */
    private AfterSale.AfterSaleList afterSaleList;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_in_processing;
    }

    @Override
    protected InProcessingPresenter createPresenter()
    {
        return new InProcessingPresenter(this);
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
        mTextTitle.setText("退货中");
        // The starting intent must carry a serializable "afterSaleList" extra of this type. If the
        // extra is absent the cast yields null, and the log line below throws.
        afterSaleList = (AfterSale.AfterSaleList) getIntent().getSerializableExtra("afterSaleList");
        LogUtils.e("afterSaleList", "afterSaleList" + afterSaleList.getOrderId());
        Picasso.with(this).load(afterSaleList.getProductImg()).into(mOvalImageViewAll);
        mProductTitle.setText(afterSaleList.getProductName());
        mTextReturnMoney.setText(afterSaleList.getSumPrice());
        mTextReason.setText(afterSaleList.getReturnReason());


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
                // The presenter is called only inside the yes callback; the second button passes a
                // null listener and does nothing more.
                DialogUtil.customDialog(this, 2, 0, null, "您确定要“取消退货”吗？", "确定", new DialogUtil.OnClickYesListener()
                {
                    @Override
                    public void onClickYes()
                    {
                        // userId is an inherited field from BaseActivity.
                        presenter.cancelReturns(afterSaleList.getOrderInfoId(), userId);
                    }
                }, "取消", null);
                break;
        }
    }

    @Override
    public void setOnsuccess()
    {
        Toast.makeText(this, "取消成功~", Toast.LENGTH_SHORT).show();
    }
}
