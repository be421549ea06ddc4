/*
 * Binds the five annotated views of AccountBalanceActivity to its fields and clears them again.
 * The constructors look each view up by id under a root view, which is the window's decor view by
 * default. unbind sets the fields back to null and works only once per binding object.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  private AccountBalanceActivity target;

  @UiThread
  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mDetailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'mDetailText'", TextView.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.banlce_money, "field 'mTextMoney'", TextView.class);
    target.mBalanceRecharge = Utils.findRequiredViewAsType(source, R.id.layout_balance_recharge, "field 'mBalanceRecharge'", LinearLayout.class);
    target.mBalanceWithdrawal = Utils.findRequiredViewAsType(source, R.id.layout_balance_withdrawal, "field 'mBalanceWithdrawal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailText = null;
    target.mImageBack = null;
    target.mTextMoney = null;
    target.mBalanceRecharge = null;
    target.mBalanceWithdrawal = null;
  }
}
