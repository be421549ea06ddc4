/*
 * Shows one product priced in exchange vouchers and starts its exchange order. initData reads the
 * product id from the intent and asks the presenter for the detail. The presenter answers through
 * setDetail, which keeps the product and fills the price, name, stock, exchange count and images
 * through static helpers of ProductDetailActivity. The exchange button does nothing until that
 * answer has arrived and the login check passes; it then opens the confirm screen with an intent
 * built from the id and the kept detail.
 */
package com.privetec.ThreeRiverApp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.banner.BannerView;
import com.privetec.ThreeRiverApp.netbase.entity.ProductDetailBeen;
import com.privetec.ThreeRiverApp.netbase.widget.ScrollListView;
import com.privetec.ThreeRiverApp.presenter.RewardAreaDetailPresenter;
import com.privetec.ThreeRiverApp.views.RewardAreaDetailView;

/**
 * 兑换商品详情: a product priced in exchange vouchers (兑换券). The product comes from the int
 * extra "productId"; 立即兑换 opens RewardConfirOrderActivity once logged in.
 */
public class RewardAreaDetailActivity extends BaseActivity<RewardAreaDetailPresenter> implements RewardAreaDetailView, View.OnClickListener {

    /**
     * These views are looked up in initView, not bound by annotation, so setListener and initData
     * rely on initView having run first.
     */
    ImageView mImageBack;
    TextView mTextTitle;
    BannerView mBannerView;
    TextView mTextPrice;
    TextView mTextName;
    TextView mTextStock;
    TextView mTextSaleCount;
    ScrollListView mScrollListView;
    TextView mTextExchange;

    /**
     * Read from the "productId" extra, or 0 when the extra is absent; the same value goes to the
     * detail request and to the order intent.
     */
    private int productId;
    /**
     * Null until setDetail runs, so a tap on the exchange button before the detail has loaded is
     * ignored.
     */
    private ProductDetailBeen mDetail;

    @Override
    protected RewardAreaDetailPresenter createPresenter() {
        return new RewardAreaDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_area_detail;
    }

    @Override
    public void initView() {
        super.initView();
        mImageBack = findViewById(R.id.factory_back);
        mTextTitle = findViewById(R.id.fatory_center_title);
        mBannerView = findViewById(R.id.detail_banner);
        mTextPrice = findViewById(R.id.detail_price);
        mTextName = findViewById(R.id.detail_name);
        mTextStock = findViewById(R.id.detail_stock);
        mTextSaleCount = findViewById(R.id.detail_sale_count);
        mScrollListView = findViewById(R.id.detail_image_list);
        mTextExchange = findViewById(R.id.detail_exchange);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mTextExchange.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("兑换详情");
        // Keeps the image list from taking focus.
        mScrollListView.setFocusable(false);
        productId = getIntent().getIntExtra("productId", 0);
        presenter.productDetail(productId);
    }

    @Override
    public void setDetail(ProductDetailBeen data) {
        mDetail = data;
        // The price carries the voucher word instead of a currency sign, so an activity price of
        // 50 shows as 兑换券50.
        mTextPrice.setText("兑换券" + data.getActivityPrice());
        mTextName.setText(data.getProductName());
        mTextStock.setText("库存：" + ProductDetailActivity.intText(data.getStock()));
        mTextSaleCount.setText("兑换量：" + ProductDetailActivity.intText(data.getSaleCount()));
        ProductDetailActivity.showImages(this, mBannerView, mScrollListView, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();
                break;
            case R.id.detail_exchange:
                // The && means the login check runs only once the detail is loaded; isLogin comes
                // from BaseActivity.
                if (mDetail != null && ProductDetailActivity.loginOrPrompt(this, isLogin)) {
                    startActivity(ProductDetailActivity.orderIntent(this, RewardConfirOrderActivity.class, productId, mDetail));
                }
                break;
        }
    }
}
