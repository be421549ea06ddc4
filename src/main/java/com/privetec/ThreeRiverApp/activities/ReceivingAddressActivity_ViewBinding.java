/*
 * Fills ReceivingAddressActivity's six view fields by id from a root view and clears them on
 * unbind. The target is kept only until unbind. Each lookup fails at once if the layout lacks the
 * id or holds a different type.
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

public class ReceivingAddressActivity_ViewBinding implements Unbinder {
  private ReceivingAddressActivity target;

  @UiThread
  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target) {
    // Roots the search at the window's decor view, covering the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws naming the quoted field when the id is missing or the view is
    // of another class.
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fine_swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextBtn = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'mTextBtn'", TextView.class);
    target.mLinearNodata = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mLinearNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingAddressActivity target = this.target;
    // Calling unbind twice throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before its fields, so this binding no longer keeps the activity
    // alive.
    this.target = null;

    // After this point every bound field is null, and activity code that runs later must not touch
    // them.
    target.mImageBack = null;
    target.mTextTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTextBtn = null;
    target.mLinearNodata = null;
  }
}
