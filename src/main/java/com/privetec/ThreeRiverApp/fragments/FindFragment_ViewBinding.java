/*
 * Binding that ButterKnife.bind(this, view) in BaseFragment finds for FindFragment by its class
 * name: the constructor fills the three view fields from the inflated layout, and unbind, called
 * from onDestroyView, sets them back to null.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.banner.BannerView;
import com.privetec.ThreeRiverApp.netbase.listview.RefreshListView;

/**
 * Hand-written in the shape of the generated bindings: BaseFragment binds before initData runs,
 * and fragments have no initView in which to look the views up.
 */
public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change fails at bind time.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.find_banner, "field 'mBannerView'", BannerView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.find_listview, "field 'mListView'", RefreshListView.class);
    target.mTextNoData = Utils.findRequiredViewAsType(source, R.id.find_no_data, "field 'mTextNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind of the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.mListView = null;
    target.mTextNoData = null;
  }
}
