/*
 * Wires seven views of the exchange-balance screen into ExchangeBalanceActivity's fields and
 * clears them again. The constructor looks each view up by id under a root view and casts it to
 * the field's widget type. Later, unbind nulls every field and drops the activity, so each binding
 * object can be unbound once.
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

public class ExchangeBalanceActivity_ViewBinding implements Unbinder {
  private ExchangeBalanceActivity target;

  @UiThread
  public ExchangeBalanceActivity_ViewBinding(ExchangeBalanceActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeBalanceActivity_ViewBinding(ExchangeBalanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mUserBalance = Utils.findRequiredViewAsType(source, R.id.user_balance, "field 'mUserBalance'", TextView.class);
    target.mTextRatioVal = Utils.findRequiredViewAsType(source, R.id.to_change_money, "field 'mTextRatioVal'", TextView.class);
    target.mEditNumber = Utils.findRequiredViewAsType(source, R.id.edite_input_number, "field 'mEditNumber'", EditText.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.to_change_balance, "field 'mButton'", Button.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.inde_money, "field 'mTextMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mImageBack = null;
    target.mUserBalance = null;
    target.mTextRatioVal = null;
    target.mEditNumber = null;
    target.mButton = null;
    target.mTextMoney = null;
  }
}
