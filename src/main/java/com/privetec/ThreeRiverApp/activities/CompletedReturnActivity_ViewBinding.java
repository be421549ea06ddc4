/*
 * Binds six views of a CompletedReturnActivity to its fields by resource id, including the title,
 * the back image and the oval product image. unbind() sets those fields back to null. The target
 * reference kept between the two calls lets unbind() detect a repeated call.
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

public class CompletedReturnActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), and checked there to reject a second call.
   */
  private CompletedReturnActivity target;

  @UiThread
  public CompletedReturnActivity_ViewBinding(CompletedReturnActivity target) {
    // Searches the window's decor view, so the layout must already be inflated into the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletedReturnActivity_ViewBinding(CompletedReturnActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    // The custom OvalImageViewAll class is checked like the platform widgets. A view of any other
    // class under this id makes the lookup throw.
    target.mOvalImageViewAll = Utils.findRequiredViewAsType(source, R.id.oval_image_all, "field 'mOvalImageViewAll'", OvalImageViewAll.class);
    target.mProductTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mProductTitle'", TextView.class);
    target.mTextReturnMoney = Utils.findRequiredViewAsType(source, R.id.for_return_money, "field 'mTextReturnMoney'", TextView.class);
    target.mTextReason = Utils.findRequiredViewAsType(source, R.id.inproing_reson, "field 'mTextReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedReturnActivity target = this.target;
    // Throws IllegalStateException when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views once they are no longer
    // wanted.
    target.mTextTitle = null;
    target.mImageBack = null;
    target.mOvalImageViewAll = null;
    target.mProductTitle = null;
    target.mTextReturnMoney = null;
    target.mTextReason = null;
  }
}
