/*
 * ButterKnife binding for ToBeShippedFragment. The constructor finds the refresh list and the
 * no-data text in the inflated view and assigns them to the fragment's package-private fields,
 * failing on a missing or mistyped view. Calling unbind clears both fields and throws if it is
 * called again.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.listview.RefreshListView;

public class ToBeShippedFragment_ViewBinding implements Unbinder {
  private ToBeShippedFragment target;

  @UiThread
  public ToBeShippedFragment_ViewBinding(ToBeShippedFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshListView.class);
    target.mTextNodata = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mTextNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBeShippedFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTextNodata = null;
  }
}
