/*
 * Links CompletedFragement's list and no-data label fields to views found by id in the given root
 * view, and nulls those fields on unbind.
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

public class CompletedFragement_ViewBinding implements Unbinder {
  private CompletedFragement target;

  @UiThread
  public CompletedFragement_ViewBinding(CompletedFragement target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not of the stated class.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshListView.class);
    target.mTextNodata = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mTextNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating the work.
    this.target = null;

    target.mListView = null;
    target.mTextNodata = null;
  }
}
