/*
 * Connects WithdrawalActivity's view fields to its layout. The constructor looks up each of the
 * nine ids under a root view, checks its type and assigns the field, and unbind clears them again.
 * A binding can be unbound once; a second call throws.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind to mark the bindings as cleared.
   */
  private WithdrawalActivity target;

  /**
   * Uses the window's decor view as root, so the activity's content must be set before this runs.
   */
  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    this.target = target;

    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.withdrawal_btn, "field 'mButton'", Button.class);
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'mEditAmount'", EditText.class);
    target.mTextAllAmount = Utils.findRequiredViewAsType(source, R.id.all_amount, "field 'mTextAllAmount'", TextView.class);
    target.mUserBalance = Utils.findRequiredViewAsType(source, R.id.user_balance, "field 'mUserBalance'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_bank_list, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTextBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mTextBankName'", TextView.class);
    target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'mTextNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBack = null;
    target.mTextTitle = null;
    target.mButton = null;
    target.mEditAmount = null;
    target.mTextAllAmount = null;
    target.mUserBalance = null;
    target.mRelativeLayout = null;
    target.mTextBankName = null;
    target.mTextNumber = null;
  }
}
