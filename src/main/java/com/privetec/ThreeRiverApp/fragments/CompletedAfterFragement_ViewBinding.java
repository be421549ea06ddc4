/*
 * Links CompletedAfterFragement's list and refresh-layout fields to views found by id in the given
 * root view, and nulls those fields on unbind.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.widget.PullToRefreshLayout;
import com.privetec.ThreeRiverApp.netbase.widget.PullableListView;

public class CompletedAfterFragement_ViewBinding implements Unbinder {
  private CompletedAfterFragement target;

  @UiThread
  public CompletedAfterFragement_ViewBinding(CompletedAfterFragement target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not of the stated class, and the message names
    // the field.
    target.mListViewPullable = Utils.findRequiredViewAsType(source, R.id.pullable_listView, "field 'mListViewPullable'", PullableListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullTo_refreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedAfterFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than run again.
    this.target = null;

    target.mListViewPullable = null;
    target.pullToRefreshLayout = null;
  }
}
