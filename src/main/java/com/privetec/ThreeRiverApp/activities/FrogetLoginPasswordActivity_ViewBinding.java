/*
 * Binds eight views of the forgot-login-password layout to FrogetLoginPasswordActivity's fields by
 * id and clears them on unbind. The one-argument constructor roots the search at the window's
 * decor view. Each lookup fails at once if the id is missing or the view has another type,
 * including the TextViewCountDownView used for the SMS countdown.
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

public class FrogetLoginPasswordActivity_ViewBinding implements Unbinder {
  private FrogetLoginPasswordActivity target;

  @UiThread
  public FrogetLoginPasswordActivity_ViewBinding(FrogetLoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrogetLoginPasswordActivity_ViewBinding(FrogetLoginPasswordActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.forget_login_password_btn, "field 'mButton'", Button.class);
    // The tcdv_sms view must be a TextViewCountDownView, because the activity calls
    // cancelCountDown and startCountDown on it.
    target.tcdvSms = Utils.findRequiredViewAsType(source, R.id.tcdv_sms, "field 'tcdvSms'", TextViewCountDownView.class);
    target.mEditTextSms = Utils.findRequiredViewAsType(source, R.id.ledt_sms, "field 'mEditTextSms'", EditText.class);
    target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.ledt_input_new_pas, "field 'mEditNewPassword'", EditText.class);
    target.mEditAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.ledt_input_argin_new_pas, "field 'mEditAgainNewPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrogetLoginPasswordActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call; after its fields are
    // nulled the activity is not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mImageBack = null;
    target.mTextPhone = null;
    target.mButton = null;
    target.tcdvSms = null;
    target.mEditTextSms = null;
    target.mEditNewPassword = null;
    target.mEditAgainNewPassword = null;
  }
}
