/*
 * Connects the twelve view fields of AddBankCradActivity to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one assigns each field from the given root through findRequiredViewAsType, which
 * fails when an id is missing or has the wrong type. unbind then nulls those same fields and can
 * succeed only once.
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
import com.privetec.ThreeRiverApp.netbase.widget.TextViewCountDownView;

public class AddBankCradActivity_ViewBinding implements Unbinder {
  private AddBankCradActivity target;

  @UiThread
  public AddBankCradActivity_ViewBinding(AddBankCradActivity target) {
    // Uses the activity's whole window hierarchy as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCradActivity_ViewBinding(AddBankCradActivity target, View source) {
    // Keeps the activity so unbind can reach the same fields later.
    this.target = target;

    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mEditCardNumber = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'mEditCardNumber'", EditText.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.add_bank_btn, "field 'mButton'", Button.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", TextView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
    target.mIdCardType = Utils.findRequiredViewAsType(source, R.id.id_card_type, "field 'mIdCardType'", TextView.class);
    target.mBankPhone = Utils.findRequiredViewAsType(source, R.id.bank_phone, "field 'mBankPhone'", EditText.class);
    target.mBankNameImage = Utils.findRequiredViewAsType(source, R.id.bank_name_image, "field 'mBankNameImage'", ImageView.class);
    target.mBankTypeImage = Utils.findRequiredViewAsType(source, R.id.bank_type_image, "field 'mBankTypeImage'", ImageView.class);
    target.tcdvSms = Utils.findRequiredViewAsType(source, R.id.tcdv_sms, "field 'tcdvSms'", TextViewCountDownView.class);
    target.mEditTextSms = Utils.findRequiredViewAsType(source, R.id.ledt_sms, "field 'mEditTextSms'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCradActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the constructor set, one field at a time.
    target.mImageBack = null;
    target.mTextTitle = null;
    target.mEditCardNumber = null;
    target.mButton = null;
    target.mEditName = null;
    target.mBankName = null;
    target.mIdCardType = null;
    target.mBankPhone = null;
    target.mBankNameImage = null;
    target.mBankTypeImage = null;
    target.tcdvSms = null;
    target.mEditTextSms = null;
  }
}
