/*
 * Connects the cart activity's nine view fields to the views in its layout by resource ID, and
 * later clears them. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches a given view. Each lookup is required and typed, so a view that is
 * missing or of another class fails during binding rather than later.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.widget.recyclerviewfrfresh.SuperEasyRefreshLayout;

public class MyShoppingCartActivity_ViewBinding implements Unbinder {
  private MyShoppingCartActivity target;

  @UiThread
  public MyShoppingCartActivity_ViewBinding(MyShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShoppingCartActivity_ViewBinding(MyShoppingCartActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.to_be_shippe_swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSuperEasyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSuperEasyRefreshLayout'", SuperEasyRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_show_price, "field 'mTextTotalPrice'", TextView.class);
    target.mTextTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'mTextTotalNum'", TextView.class);
    target.mCheckBoxAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'mCheckBoxAll'", CheckBox.class);
    target.mLinearBtnAll = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'mLinearBtnAll'", LinearLayout.class);
  }

  /**
   * Each field is set to null so the activity no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyShoppingCartActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mImageBack = null;
    target.mSwipeRefreshLayout = null;
    target.mSuperEasyRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTextTotalPrice = null;
    target.mTextTotalNum = null;
    target.mCheckBoxAll = null;
    target.mLinearBtnAll = null;
  }
}
