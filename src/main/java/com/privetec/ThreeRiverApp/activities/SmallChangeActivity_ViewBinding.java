/*
 * Binds the four view fields of the small-change offer screen by id, casting each to its declared
 * widget type, and nulls them on unbind. The one-argument constructor roots the search at the
 * window decor view. A missing id or a wrong type throws, with the field named in the message.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;

public class SmallChangeActivity_ViewBinding implements Unbinder {
  private SmallChangeActivity target;

  @UiThread
  public SmallChangeActivity_ViewBinding(SmallChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallChangeActivity_ViewBinding(SmallChangeActivity target, View source) {
    this.target = target;

    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mh5bttn = Utils.findRequiredViewAsType(source, R.id.h5_bttn, "field 'mh5bttn'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_btn, "field 'mCheckBox'", CheckBox.class);
    target.mImageButton = Utils.findRequiredViewAsType(source, R.id.immediate_opening_image, "field 'mImageButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallChangeActivity target = this.target;
    // Calling unbind twice throws; target is cleared before the fields, so a repeat call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBack = null;
    target.mh5bttn = null;
    target.mCheckBox = null;
    target.mImageButton = null;
  }
}
