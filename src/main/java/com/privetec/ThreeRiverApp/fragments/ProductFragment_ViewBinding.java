/*
 * Attaches ProductFragment's two annotated fields, the empty-state text and the pull-to-refresh
 * list, to views of its layout, and clears them again in unbind, which throws
 * IllegalStateException on a second call.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.recyclerview.PullLoadMoreRecyclerView;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  @UiThread
  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    target.mTextNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mTextNoData'", TextView.class);
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.give_pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a second unbind fail.
    this.target = null;

    target.mTextNoData = null;
    target.mPullLoadMoreRecyclerView = null;
  }
}
