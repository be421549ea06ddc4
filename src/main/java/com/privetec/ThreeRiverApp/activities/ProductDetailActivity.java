/*
 * Loads one product by id, shows it, and offers cart and purchase actions. initData asks the
 * presenter for the product; setDetail stores the bean in mDetail and fills the prices, name,
 * stock, sales and images. Add to cart and buy now do nothing until mDetail has arrived, and all
 * three cart and buy actions first pass loginOrPrompt. The static helpers normalise the bean's
 * numeric text and are package-private so other screens in this package can use them.
 */
package com.privetec.ThreeRiverApp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.adapter.DeatailScrollImageAdapter;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.BannerViewHolder;
import com.privetec.ThreeRiverApp.netbase.banner.BannerView;
import com.privetec.ThreeRiverApp.netbase.banner.HolderCreator;
import com.privetec.ThreeRiverApp.netbase.entity.ProductDetailBeen;
import com.privetec.ThreeRiverApp.netbase.widget.ScrollListView;
import com.privetec.ThreeRiverApp.presenter.ProductDetailPresenter;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.views.ProductDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情. The product comes from the int extra "productId". Add to cart and buy now (which
 * opens ConfirmationOrderActivity) need a login.
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView, View.OnClickListener {

    ImageView mImageBack;
    TextView mTextTitle;
    BannerView mBannerView;
    TextView mTextPrice;
    TextView mTextRealPrice;
    TextView mTextName;
    TextView mTextStock;
    TextView mTextSaleCount;
    ScrollListView mScrollListView;
    TextView mTextCart;
    TextView mTextAddCart;
    TextView mTextBuy;

    /**
     * Id from the "productId" extra; it is 0 when the extra is missing and is sent as-is to the
     * presenter.
     */
    private int productId;
    /**
     * Null until setDetail runs; add to cart and buy now check it, so taps before loading are
     * ignored.
     */
    private ProductDetailBeen mDetail;

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initView() {
        super.initView();
        mImageBack = findViewById(R.id.factory_back);
        mTextTitle = findViewById(R.id.fatory_center_title);
        mBannerView = findViewById(R.id.detail_banner);
        mTextPrice = findViewById(R.id.detail_price);
        mTextRealPrice = findViewById(R.id.detail_real_price);
        mTextName = findViewById(R.id.detail_name);
        mTextStock = findViewById(R.id.detail_stock);
        mTextSaleCount = findViewById(R.id.detail_sale_count);
        mScrollListView = findViewById(R.id.detail_image_list);
        mTextCart = findViewById(R.id.detail_cart);
        mTextAddCart = findViewById(R.id.detail_add_cart);
        mTextBuy = findViewById(R.id.detail_buy_now);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mTextCart.setOnClickListener(this);
        mTextAddCart.setOnClickListener(this);
        mTextBuy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("商品详情");
        mScrollListView.setFocusable(false);
        productId = getIntent().getIntExtra("productId", 0);
        presenter.productDetail(productId);
    }

    @Override
    public void setDetail(ProductDetailBeen data) {
        mDetail = data;
        mTextPrice.setText("￥" + data.getActivityPrice());
        //划线价，与售价相同时不显示
        String realPrice = data.getRealPrice();
        // Compared as raw text, e.g. realPrice "199" against activityPrice "99" shows "￥199"
        // struck through; a null realPrice hides the view.
        if (realPrice != null && !realPrice.equals(data.getActivityPrice())) {
            mTextRealPrice.setVisibility(View.VISIBLE);
            mTextRealPrice.setText("￥" + realPrice);
            // Setting the flags replaces the paint's flags with strike-through plus anti-aliasing.
            mTextRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            mTextRealPrice.setVisibility(View.GONE);
        }
        mTextName.setText(data.getProductName());
        // e.g. a stock of "20.0" is shown as 库存：20.
        mTextStock.setText("库存：" + intText(data.getStock()));
        mTextSaleCount.setText("销量：" + intText(data.getSaleCount()));
        showImages(this, mBannerView, mScrollListView, data);
    }

    //加入购物车成功
    @Override
    public void setOnsuccess() {
        Toast.makeText(this, "加入购物车成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();
                break;
            case R.id.detail_cart:
                // Opening the cart only needs a login, not a loaded product.
                if (loginOrPrompt(this, isLogin)) {
                    startActivity(new Intent(this, MyShoppingCartActivity.class));
                }
                break;
            case R.id.detail_add_cart:
                if (mDetail != null && loginOrPrompt(this, isLogin)) {
                    // Adds the minimum quantity, e.g. 10 for a passport product with no
                    // minSaleCount.
                    presenter.addProduct(userId, productId, minNumber(mDetail));
                }
                break;
            case R.id.detail_buy_now:
                if (mDetail != null && loginOrPrompt(this, isLogin)) {
                    startActivity(orderIntent(this, ConfirmationOrderActivity.class, productId, mDetail));
                }
                break;
        }
    }

    /**
     * Carousel from carouselImgUrlList and the detail images from detailImgUrlList; the bean may
     * leave either list null. Also used by RewardAreaDetailActivity.
     */
    static void showImages(Context context, BannerView bannerView, ScrollListView listView, ProductDetailBeen data) {
        // The banner pages are the image URL strings; with no carousel list the banner gets an
        // empty list.
        List list = new ArrayList();
        if (data.getCarouselImgUrlList() != null) {
            for (ProductDetailBeen.CarouselImgUrlList item : data.getCarouselImgUrlList()) {
                list.add(item.getImgUrl());
            }
        }
        // The holder creator makes a new BannerViewHolder for each page.
        bannerView.setPages(list, new HolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        List<ProductDetailBeen.DetailImgUrlList> details = data.getDetailImgUrlList();
        if (details == null) {
            // An empty list keeps the adapter from receiving null.
            details = new ArrayList<>();
        }
        listView.setAdapter(new DeatailScrollImageAdapter(context, details));
    }

    /**
     * Extras of the order screens (ConfirmationOrderActivity, RewardConfirOrderActivity). The
     * product id goes as the int the caller sent, since the bean's copy may read "5.0".
     */
    static Intent orderIntent(Context context, Class<?> target, int productId, ProductDetailBeen data) {
        // Computed once so "number" and "saleCount" always agree: number as an int, saleCount as
        // its text.
        int number = minNumber(data);
        Intent intent = new Intent(context, target);
        intent.putExtra("iamge", data.getMainImgUrl());
        intent.putExtra("name", data.getProductName());
        intent.putExtra("price", data.getActivityPrice());
        intent.putExtra("number", number);
        intent.putExtra("productId", String.valueOf(productId));
        // Any value other than 1 (after intText drops ".0"), including null, becomes "0"; e.g.
        // "1.0" gives "1".
        intent.putExtra("isFillPassport", "1".equals(intText(data.getIsFillPassport())) ? "1" : "0");
        intent.putExtra("saleCount", String.valueOf(number));
        intent.putExtra("productClass", intText(data.getProductClass()));
        return intent;
    }

    /**
     * Smallest quantity to buy: minSaleCount, else 10 for products that need a passport (they are
     * bought in tens) and 1 for the others.
     */
    static int minNumber(ProductDetailBeen data) {
        int number;
        try {
            // e.g. "3.0" becomes "3" and parses to 3. Null becomes "" and "2.5" stays "2.5"; both
            // fail to parse and give 0.
            number = Integer.parseInt(intText(data.getMinSaleCount()));
        } catch (NumberFormatException e) {
            number = 0;
        }
        // Zero or negative counts fall back too, e.g. "-2" gives 1 for an ordinary product.
        if (number < 1) {
            number = "1".equals(intText(data.getIsFillPassport())) ? 10 : 1;
        }
        return number;
    }

    /**
     * The bean's strings come from JSON numbers turned into doubles, so "10" may read "10.0".
     * Whole numbers are given back without the fraction; anything else unchanged ("" for null).
     */
    static String intText(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Trace: "10.0" parses to 10.0 and rint equals it, so "10" is returned; "5.5" rounds
            // to 6.0, which differs, so "5.5" comes back unchanged.
            double d = Double.parseDouble(value);
            // Infinity equals its own rint, so the second test keeps "Infinity" from being cast;
            // NaN never equals itself and also falls through.
            if (d == Math.rint(d) && !Double.isInfinite(d)) {
                return String.valueOf((long) d);
            }
        } catch (NumberFormatException e) {
            return value;
        }
        return value;
    }

    /**
     * True when logged in; otherwise asks "您还未登录，是否登录？" and opens LoginActivity on yes.
     */
    static boolean loginOrPrompt(final Activity activity, boolean isLogin) {
        if (isLogin) {
            return true;
        }
        // The dialog is shown and false is returned at once, so the caller's action is dropped;
        // the login screen only opens if the user confirms.
        DialogUtil.customDialog(activity, 2, 0, null, "您还未登录，是否登录？", "确定", new DialogUtil.OnClickYesListener() {
            @Override
            public void onClickYes() {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        }, "取消", null);
        return false;
    }
}
