/*
 * Finds the title, back image and pull-to-load list of GiveProductActivity by id under a root view
 * and assigns them to its fields; unbind nulls them and works once.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.recyclerview.PullLoadMoreRecyclerView;

public class GiveProductActivity_ViewBinding implements Unbinder {
  private GiveProductActivity target;

  @UiThread
  public GiveProductActivity_ViewBinding(GiveProductActivity target) {
    // The decor view is the root, so this runs only after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveProductActivity_ViewBinding(GiveProductActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    // Throws if the id is missing or the view is not a PullLoadMoreRecyclerView.
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.give_pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveProductActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mImageBack = null;
    target.mPullLoadMoreRecyclerView = null;
  }
}
