/*
 * Wires HomeFragment's nine @BindView fields to views in the inflated layout. The constructor
 * looks up each id in source and casts the view to its field's type, and unbind clears those
 * fields again. It must be built after the layout exists, and unbind may be called only once per
 * instance.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.banner.BannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field. A layout that drops one of these ids therefore fails here at bind time, not at
    // first use.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'mBannerView'", BannerView.class);
    target.mHomeProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview_product, "field 'mHomeProductRecyclerView'", RecyclerView.class);
    target.mRecommendedProducts = Utils.findRequiredViewAsType(source, R.id.home_recommended_products, "field 'mRecommendedProducts'", RecyclerView.class);
    target.mGiveProduct = Utils.findRequiredViewAsType(source, R.id.home_give_products, "field 'mGiveProduct'", RecyclerView.class);
    target.mExchangeProduct = Utils.findRequiredViewAsType(source, R.id.home_exchange_products, "field 'mExchangeProduct'", RecyclerView.class);
    target.mImageShare = Utils.findRequiredViewAsType(source, R.id.shape_shape, "field 'mImageShare'", ImageView.class);
    target.mTextBigRun = Utils.findRequiredViewAsType(source, R.id.big_run_text, "field 'mTextBigRun'", TextView.class);
    target.mTextExchange = Utils.findRequiredViewAsType(source, R.id.exchange_text, "field 'mTextExchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the view tree be released while the fragment object lives on.
    // Fragment code that runs after unbind sees null views.
    target.swipeRefreshLayout = null;
    target.mBannerView = null;
    target.mHomeProductRecyclerView = null;
    target.mRecommendedProducts = null;
    target.mGiveProduct = null;
    target.mExchangeProduct = null;
    target.mImageShare = null;
    target.mTextBigRun = null;
    target.mTextExchange = null;
  }
}
