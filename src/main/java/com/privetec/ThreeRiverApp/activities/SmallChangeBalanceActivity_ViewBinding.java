/*
 * Attaches the eight view fields of the small-change balance screen to views looked up by id, and
 * detaches them in unbind; these include the two LinearLayout rows used as transfer buttons. Each
 * lookup casts to the field's declared type and throws with the quoted field name if the id is
 * missing or the type differs. The single-argument constructor uses the activity's decor view as
 * the root, so the layout must already be set.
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

public class SmallChangeBalanceActivity_ViewBinding implements Unbinder {
  private SmallChangeBalanceActivity target;

  @UiThread
  public SmallChangeBalanceActivity_ViewBinding(SmallChangeBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallChangeBalanceActivity_ViewBinding(SmallChangeBalanceActivity target, View source) {
    this.target = target;

    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mDetailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'mDetailText'", TextView.class);
    target.mSmallBalanceMoney = Utils.findRequiredViewAsType(source, R.id.small_banlce_money, "field 'mSmallBalanceMoney'", TextView.class);
    target.mTextProfit = Utils.findRequiredViewAsType(source, R.id.all_profit, "field 'mTextProfit'", TextView.class);
    target.mTextSevenRate = Utils.findRequiredViewAsType(source, R.id.seven_rate, "field 'mTextSevenRate'", TextView.class);
    target.mYesterdayProfit = Utils.findRequiredViewAsType(source, R.id.text_yesterdayProfit, "field 'mYesterdayProfit'", TextView.class);
    target.mToChangeInto = Utils.findRequiredViewAsType(source, R.id.to_change_into, "field 'mToChangeInto'", LinearLayout.class);
    target.mToTurnOut = Utils.findRequiredViewAsType(source, R.id.to_turn_out, "field 'mToTurnOut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallChangeBalanceActivity target = this.target;
    // Unbinding twice throws. Clearing target before the fields marks this binder as spent, after
    // which the activity's view fields are all null and must not be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBack = null;
    target.mDetailText = null;
    target.mSmallBalanceMoney = null;
    target.mTextProfit = null;
    target.mTextSevenRate = null;
    target.mYesterdayProfit = null;
    target.mToChangeInto = null;
    target.mToTurnOut = null;
  }
}
