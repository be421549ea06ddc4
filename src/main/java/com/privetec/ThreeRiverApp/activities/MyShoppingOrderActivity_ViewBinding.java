/*
 * Wires the activity's view fields to views found by id in a source view and clears them again on
 * unbind. The one-argument constructor uses the activity's window decor view as the source, so the
 * layout must already be set. Each lookup goes through Utils.findRequiredViewAsType, which puts
 * the given field description in its error when an id is missing or has the wrong type. unbind
 * nulls the target reference and then every field, and a second call throws IllegalStateException.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.widget.ScrollListView;

public class MyShoppingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null means the bindings are cleared.
   */
  private MyShoppingOrderActivity target;

  @UiThread
  public MyShoppingOrderActivity_ViewBinding(MyShoppingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShoppingOrderActivity_ViewBinding(MyShoppingOrderActivity target, View source) {
    this.target = target;

    // Fields are assigned directly, which is why the activity declares them without the private
    // modifier.
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mScrollListView = Utils.findRequiredViewAsType(source, R.id.scroll_list, "field 'mScrollListView'", ScrollListView.class);
    target.mAddAddress = Utils.findRequiredViewAsType(source, R.id.add_product_address, "field 'mAddAddress'", LinearLayout.class);
    target.mAddressLin = Utils.findRequiredViewAsType(source, R.id.address_lin, "field 'mAddressLin'", LinearLayout.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextAddress'", TextView.class);
    target.mTextNameAddress = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mTextNameAddress'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.orde_btn, "field 'mButton'", Button.class);
    // famale_rb binds to mRadioButtonZFB and male_rb to mRadioButtonWX, matching the ids the
    // activity's onClick checks.
    target.mRadioButtonZFB = Utils.findRequiredViewAsType(source, R.id.famale_rb, "field 'mRadioButtonZFB'", RadioButton.class);
    target.mRadioButtonWX = Utils.findRequiredViewAsType(source, R.id.male_rb, "field 'mRadioButtonWX'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'radioGroup'", RadioGroup.class);
    target.mTextAllNumber = Utils.findRequiredViewAsType(source, R.id.all_number, "field 'mTextAllNumber'", TextView.class);
    target.mTextAllMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'mTextAllMoney'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_remember, "field 'mCheckBox'", CheckBox.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.ledt_input, "field 'mEditText'", EditText.class);
    target.mH5Button = Utils.findRequiredViewAsType(source, R.id.h5_bttn, "field 'mH5Button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShoppingOrderActivity target = this.target;
    // Copying target to a local first lets the lines below null its fields after this.target has
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBack = null;
    target.mTextTitle = null;
    target.mScrollListView = null;
    target.mAddAddress = null;
    target.mAddressLin = null;
    target.mTextPhone = null;
    target.mTextAddress = null;
    target.mTextNameAddress = null;
    target.mButton = null;
    target.mRadioButtonZFB = null;
    target.mRadioButtonWX = null;
    target.radioGroup = null;
    target.mTextAllNumber = null;
    target.mTextAllMoney = null;
    target.mCheckBox = null;
    target.mEditText = null;
    target.mH5Button = null;
  }
}
