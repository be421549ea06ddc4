/*
 * Links `DetailedRevenueActivity`'s title bar, two refresh layouts, list and no-data panel fields
 * to views of its layout by resource id. `unbind` clears those six fields again. A field renamed
 * in the activity, or an id missing from the layout, makes the constructor throw.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.widget.recyclerviewfrfresh.SuperEasyRefreshLayout;

public class DetailedRevenueActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null until the first `unbind`, which sets it to null.
   */
  private DetailedRevenueActivity target;

  @UiThread
  public DetailedRevenueActivity_ViewBinding(DetailedRevenueActivity target) {
    // This constructor searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailedRevenueActivity_ViewBinding(DetailedRevenueActivity target, View source) {
    this.target = target;

    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    // Both refresh layouts are bound. The activity drives the `SwipeRefreshLayout` for refresh and
    // the `SuperEasyRefreshLayout` for load-more.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deatail_revenue_swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSuperEasyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deatail_revenue_layout, "field 'mSuperEasyRefreshLayout'", SuperEasyRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.deatail_revenue_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mLinearNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailedRevenueActivity target = this.target;
    // A second `unbind` throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, code in the activity that still reads the views gets null.
    target.mImageBack = null;
    target.mTextTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mSuperEasyRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearNoData = null;
  }
}
