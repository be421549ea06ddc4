/*
 * Connects LoginActivity's eight view fields to views in its layout and releases them. The
 * constructor resolves each id against the source view and checks its type. unbind clears the
 * fields and the stored target, so the binding no longer references the activity or its views.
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
import com.privetec.ThreeRiverApp.netbase.widget.LoginEditTextPassword;
import com.privetec.ThreeRiverApp.netbase.widget.LoginEditTextPhone;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Defaults the source to the activity window's decor view, so ids anywhere in the window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // text names the field in that error.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mButton'", Button.class);
    // The custom phone and password widgets are bound apart from the EditTexts at ledt_input_phone
    // and ledt_input_pas, which are the fields LoginActivity reads input from.
    target.loginEditTextPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginEditTextPhone'", LoginEditTextPhone.class);
    target.loginEditTextPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginEditTextPassword'", LoginEditTextPassword.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.ledt_input_phone, "field 'mEditPhone'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.ledt_input_pas, "field 'mEditPassword'", EditText.class);
    target.mImageCancel = Utils.findRequiredViewAsType(source, R.id.login_canlce, "field 'mImageCancel'", ImageView.class);
    target.mForgetPassword = Utils.findRequiredViewAsType(source, R.id.froget_password, "field 'mForgetPassword'", TextView.class);
    target.mRegisterName = Utils.findRequiredViewAsType(source, R.id.regiter_name, "field 'mRegisterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Bindings can be released only once; a repeat call throws because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later use of them throws a
    // NullPointerException.
    target.mButton = null;
    target.loginEditTextPhone = null;
    target.loginEditTextPassword = null;
    target.mEditPhone = null;
    target.mEditPassword = null;
    target.mImageCancel = null;
    target.mForgetPassword = null;
    target.mRegisterName = null;
  }
}
