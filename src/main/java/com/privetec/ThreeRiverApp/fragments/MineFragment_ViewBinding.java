/*
 * Connects MineFragment's annotated view fields to the views of its inflated layout, and clears
 * them again. The constructor looks up each id in the given root view and casts the view to the
 * field's type. If a view is absent or of another type, it fails with an error naming the field.
 * unbind sets the same thirteen fields to null and drops the target.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mImageMineHelp = Utils.findRequiredViewAsType(source, R.id.mine_help, "field 'mImageMineHelp'", ImageView.class);
    target.mImageSetting = Utils.findRequiredViewAsType(source, R.id.home_image_setting, "field 'mImageSetting'", ImageView.class);
    target.mImageHead = Utils.findRequiredViewAsType(source, R.id.mine_head_image, "field 'mImageHead'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mLinearMyOrder = Utils.findRequiredViewAsType(source, R.id.layout_my_order, "field 'mLinearMyOrder'", LinearLayout.class);
    target.mLinearMyCar = Utils.findRequiredViewAsType(source, R.id.layout_my_car, "field 'mLinearMyCar'", LinearLayout.class);
    target.mUserType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'mUserType'", TextView.class);
    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.inveter_code, "field 'mInviteCode'", TextView.class);
    target.mLinearUserBalance = Utils.findRequiredViewAsType(source, R.id.layout_user_balance, "field 'mLinearUserBalance'", LinearLayout.class);
    target.mLinearSmallMoney = Utils.findRequiredViewAsType(source, R.id.layout_small_mone, "field 'mLinearSmallMoney'", LinearLayout.class);
    target.mOnlineConsultation = Utils.findRequiredViewAsType(source, R.id.online_consultation, "field 'mOnlineConsultation'", LinearLayout.class);
    target.mTextConvertible = Utils.findRequiredViewAsType(source, R.id.convertible_vouchers, "field 'mTextConvertible'", TextView.class);
    target.mLayoutAfterSale = Utils.findRequiredViewAsType(source, R.id.layout_after_sale, "field 'mLayoutAfterSale'", LinearLayout.class);
  }

  /**
   * Works once: the target is cleared before its fields, so a second call sees null and throws
   * IllegalStateException. Afterwards the fragment's view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageMineHelp = null;
    target.mImageSetting = null;
    target.mImageHead = null;
    target.mUserName = null;
    target.mLinearMyOrder = null;
    target.mLinearMyCar = null;
    target.mUserType = null;
    target.mInviteCode = null;
    target.mLinearUserBalance = null;
    target.mLinearSmallMoney = null;
    target.mOnlineConsultation = null;
    target.mTextConvertible = null;
    target.mLayoutAfterSale = null;
  }
}
