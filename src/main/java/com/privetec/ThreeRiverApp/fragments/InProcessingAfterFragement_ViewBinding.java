/*
 * Wires InProcessingAfterFragement's list and pull-to-refresh layout from the inflated view. Each
 * lookup throws, naming the field, if its id is missing or has another type. unbind clears both
 * fields and the target, and a second call throws.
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

public class InProcessingAfterFragement_ViewBinding implements Unbinder {
  private InProcessingAfterFragement target;

  @UiThread
  public InProcessingAfterFragement_ViewBinding(InProcessingAfterFragement target, View source) {
    this.target = target;

    target.mListViewPullable = Utils.findRequiredViewAsType(source, R.id.pullable_listView, "field 'mListViewPullable'", PullableListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullTo_refreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InProcessingAfterFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's list and refresh layout are null until it is bound again.
    target.mListViewPullable = null;
    target.pullToRefreshLayout = null;
  }
}
