/*
 * Connects the password-setting screen's five view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, so it
 * must run after the content view is set; the two-argument form accepts any root view. Each lookup
 * throws an exception naming the field when the id is absent or the view has another type.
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

public class SettingTrationPasswordActivity_ViewBinding implements Unbinder {
  private SettingTrationPasswordActivity target;

  @UiThread
  public SettingTrationPasswordActivity_ViewBinding(SettingTrationPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingTrationPasswordActivity_ViewBinding(SettingTrationPasswordActivity target,
      View source) {
    this.target = target;

    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTexttitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTexttitle'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.transaction_password_btn, "field 'mButton'", Button.class);
    target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.ledt_input_new_pas, "field 'mEditNewPassword'", EditText.class);
    target.mEditAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.ledt_input_new_pas_again, "field 'mEditAgainNewPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingTrationPasswordActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call, before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBack = null;
    target.mTexttitle = null;
    target.mButton = null;
    target.mEditNewPassword = null;
    target.mEditAgainNewPassword = null;
  }
}
