/*
 * Connects a ToTurnOutMoneyActivity to its layout. The constructor finds six views by id under a
 * root view and writes each one straight into a field of the activity, so those fields cannot be
 * private. unbind clears the same fields again.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;

public class ToTurnOutMoneyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that is how a second
   * unbind is detected.
   */
  private ToTurnOutMoneyActivity target;

  @UiThread
  public ToTurnOutMoneyActivity_ViewBinding(ToTurnOutMoneyActivity target) {
    // Using the decor view as the root finds the layout's views only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToTurnOutMoneyActivity_ViewBinding(ToTurnOutMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted field name is there for that error message.
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mTextBalance = Utils.findRequiredViewAsType(source, R.id.user_balance, "field 'mTextBalance'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.ledt_input_money, "field 'mEditText'", EditText.class);
    target.mTextAll = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'mTextAll'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.to_turn_btn, "field 'mButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToTurnOutMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBack = null;
    target.mTextTitle = null;
    target.mTextBalance = null;
    target.mEditText = null;
    target.mTextAll = null;
    target.mButton = null;
  }
}
