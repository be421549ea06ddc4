/*
 * ButterKnife binding for WealthFragment. The constructor finds the refresh layout and the list
 * view in the inflated view and writes them into the fragment's package-private fields, failing if
 * either is missing or of another type. Calling unbind clears both fields and throws on a second
 * call.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.listview.RefreshLayout;

public class WealthFragment_ViewBinding implements Unbinder {
  private WealthFragment target;

  @UiThread
  public WealthFragment_ViewBinding(WealthFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wealth_refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.wealth_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthFragment target = this.target;
    // The target is nulled on the first unbind, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
  }
}
