/*
 * Connects InProcessingActivity's seven view fields to views in its layout and clears them again.
 * The constructor looks up each id in the source view and casts the view to the field's type.
 * unbind sets every field back to null so the views are no longer held once the screen is torn
 * down.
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
import com.privetec.ThreeRiverApp.netbase.widget.OvalImageViewAll;

public class InProcessingActivity_ViewBinding implements Unbinder {
  private InProcessingActivity target;

  @UiThread
  public InProcessingActivity_ViewBinding(InProcessingActivity target) {
    // Without an explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InProcessingActivity_ViewBinding(InProcessingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mOvalImageViewAll = Utils.findRequiredViewAsType(source, R.id.oval_image_all, "field 'mOvalImageViewAll'", OvalImageViewAll.class);
    target.mProductTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mProductTitle'", TextView.class);
    target.mTextReturnMoney = Utils.findRequiredViewAsType(source, R.id.for_return_money, "field 'mTextReturnMoney'", TextView.class);
    target.mTextReason = Utils.findRequiredViewAsType(source, R.id.inproing_reson, "field 'mTextReason'", TextView.class);
    target.mTextCommitButton = Utils.findRequiredViewAsType(source, R.id.commont_button, "field 'mTextCommitButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InProcessingActivity target = this.target;
    // A second unbind call fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mImageBack = null;
    target.mOvalImageViewAll = null;
    target.mProductTitle = null;
    target.mTextReturnMoney = null;
    target.mTextReason = null;
    target.mTextCommitButton = null;
  }
}
