/*
 * Finds the title, back image, message text and two buttons of GiveSuccessActivity by id under a
 * root view and assigns them to its fields; unbind sets all five back to null.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;

public class GiveSuccessActivity_ViewBinding implements Unbinder {
  private GiveSuccessActivity target;

  @UiThread
  public GiveSuccessActivity_ViewBinding(GiveSuccessActivity target) {
    // Uses the window's decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveSuccessActivity_ViewBinding(GiveSuccessActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mTextMessage'", TextView.class);
    // The ids btn_one and btn_tow map to mOrderButton and mShareButton, matching the ids tested in
    // GiveSuccessActivity.onClick.
    target.mOrderButton = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'mOrderButton'", Button.class);
    target.mShareButton = Utils.findRequiredViewAsType(source, R.id.btn_tow, "field 'mShareButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveSuccessActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mImageBack = null;
    target.mTextMessage = null;
    target.mOrderButton = null;
    target.mShareButton = null;
  }
}
