/*
 * Connects the views of a BigRunActivity to its fields and later releases them. The constructor
 * looks up nine views by resource id under a root view and assigns each one to the matching field,
 * and unbind() sets the same fields to null. The activity is kept in target between those two
 * calls, so each binding can be undone only once, and only after construction.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;

public class BigRunActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(). Null afterwards marks the binding as cleared.
   */
  private BigRunActivity target;

  @UiThread
  public BigRunActivity_ViewBinding(BigRunActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigRunActivity_ViewBinding(BigRunActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or if the view is not of the given
    // class. The quoted field name is used in that error message.
    target.mTextCashPrize = Utils.findRequiredViewAsType(source, R.id.cash_prize, "field 'mTextCashPrize'", TextView.class);
    target.mToDayPayCount = Utils.findRequiredViewAsType(source, R.id.today_paycount, "field 'mToDayPayCount'", TextView.class);
    target.mToDayInviteCount = Utils.findRequiredViewAsType(source, R.id.today_inviteCount, "field 'mToDayInviteCount'", TextView.class);
    target.mToDayPayUserCount = Utils.findRequiredViewAsType(source, R.id.today_payusercount, "field 'mToDayPayUserCount'", TextView.class);
    target.mYesterDayPaymentCount = Utils.findRequiredViewAsType(source, R.id.yesterday_paymentcount, "field 'mYesterDayPaymentCount'", TextView.class);
    target.mYesterDayInviteCount = Utils.findRequiredViewAsType(source, R.id.yesterday_inviteCount, "field 'mYesterDayInviteCount'", TextView.class);
    target.mYesterDayPayUserCount = Utils.findRequiredViewAsType(source, R.id.yesterday_payusercount, "field 'mYesterDayPayUserCount'", TextView.class);
    target.mLinearChangeBalance = Utils.findRequiredViewAsType(source, R.id.linear_chang_balance, "field 'mLinearChangeBalance'", LinearLayout.class);
    target.mLinearTobeProduct = Utils.findRequiredViewAsType(source, R.id.linear_tobe_product, "field 'mLinearTobeProduct'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigRunActivity target = this.target;
    // A second call finds target null and throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as spent. The local copy is still used to
    // null the fields below.
    this.target = null;

    target.mTextCashPrize = null;
    target.mToDayPayCount = null;
    target.mToDayInviteCount = null;
    target.mToDayPayUserCount = null;
    target.mYesterDayPaymentCount = null;
    target.mYesterDayInviteCount = null;
    target.mYesterDayPayUserCount = null;
    target.mLinearChangeBalance = null;
    target.mLinearTobeProduct = null;
  }
}
