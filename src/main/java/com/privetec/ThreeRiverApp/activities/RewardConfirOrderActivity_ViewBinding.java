/*
 * Connects the views of the RewardConfirOrderActivity layout to the activity's fields, and later
 * disconnects them. The two-argument constructor finds each view by its resource id inside the
 * given root view, checks its class and stores it directly in the matching activity field. unbind
 * clears the same fields so the activity no longer holds its views. The binding keeps a reference
 * to the activity only from construction until the single allowed unbind call.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.widget.ContainsEmojiEditText;
import com.privetec.ThreeRiverApp.netbase.widget.OvalImageViewAll;

public class RewardConfirOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private RewardConfirOrderActivity target;

  @UiThread
  public RewardConfirOrderActivity_ViewBinding(RewardConfirOrderActivity target) {
    // Uses the window's decor view as the search root, so each id below is looked up across the
    // whole activity window; the window content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardConfirOrderActivity_ViewBinding(RewardConfirOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails here, not later as a null or cast error.
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mAddAddress = Utils.findRequiredViewAsType(source, R.id.add_product_address, "field 'mAddAddress'", LinearLayout.class);
    target.mAddressLin = Utils.findRequiredViewAsType(source, R.id.address_lin, "field 'mAddressLin'", LinearLayout.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mTextName'", TextView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextAddress'", TextView.class);
    target.ovalImageViewAll = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'ovalImageViewAll'", OvalImageViewAll.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mTextPrice'", TextView.class);
    target.mTextNumberOne = Utils.findRequiredViewAsType(source, R.id.product_number_one, "field 'mTextNumberOne'", TextView.class);
    target.mTextNumberTwo = Utils.findRequiredViewAsType(source, R.id.number_detail, "field 'mTextNumberTwo'", TextView.class);
    target.mTextNumberThree = Utils.findRequiredViewAsType(source, R.id.all_number, "field 'mTextNumberThree'", TextView.class);
    target.mAllNumber = Utils.findRequiredViewAsType(source, R.id.all_number_add, "field 'mAllNumber'", TextView.class);
    target.mTextAllMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'mTextAllMoney'", TextView.class);
    target.mTextAllAddMoney = Utils.findRequiredViewAsType(source, R.id.all_money_add, "field 'mTextAllAddMoney'", TextView.class);
    target.mMoneyOne = Utils.findRequiredViewAsType(source, R.id.mone_one, "field 'mMoneyOne'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.orde_btn, "field 'mButton'", Button.class);
    // mEditText is typed as the app's ContainsEmojiEditText, so the view at ledt_input must be
    // that class or a subclass, not a plain EditText.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.ledt_input, "field 'mEditText'", ContainsEmojiEditText.class);
    target.mImageAdd = Utils.findRequiredViewAsType(source, R.id.add_plus, "field 'mImageAdd'", ImageView.class);
    target.mImageMinus = Utils.findRequiredViewAsType(source, R.id.minus_sign, "field 'mImageMinus'", ImageView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_remember, "field 'mCheckBox'", CheckBox.class);
    // mH5Button is bound as a TextView, so any view from TextView down is accepted at h5_bttn.
    target.mH5Button = Utils.findRequiredViewAsType(source, R.id.h5_bttn, "field 'mH5Button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardConfirOrderActivity target = this.target;
    // A second unbind fails fast instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding itself stops
    // holding the activity.
    this.target = null;

    // After this point any activity code that reads these fields sees null.
    target.mImageBack = null;
    target.mTextTitle = null;
    target.mAddAddress = null;
    target.mAddressLin = null;
    target.mTextName = null;
    target.mTextPhone = null;
    target.mTextAddress = null;
    target.ovalImageViewAll = null;
    target.mProductName = null;
    target.mTextPrice = null;
    target.mTextNumberOne = null;
    target.mTextNumberTwo = null;
    target.mTextNumberThree = null;
    target.mAllNumber = null;
    target.mTextAllMoney = null;
    target.mTextAllAddMoney = null;
    target.mMoneyOne = null;
    target.mButton = null;
    target.mEditText = null;
    target.mImageAdd = null;
    target.mImageMinus = null;
    target.mCheckBox = null;
    target.mH5Button = null;
  }
}
