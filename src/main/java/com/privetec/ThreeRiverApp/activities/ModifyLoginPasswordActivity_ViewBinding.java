/*
 * Connects ModifyLoginPasswordActivity's annotated view fields to the views in its layout, and
 * disconnects them again. The two-argument constructor looks up each id under the given root view.
 * Utils.findRequiredViewAsType fails when a view is missing or of the wrong type, and its message
 * names the field. unbind sets the same seven fields to null and is allowed only once per binding.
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

public class ModifyLoginPasswordActivity_ViewBinding implements Unbinder {
  private ModifyLoginPasswordActivity target;

  @UiThread
  public ModifyLoginPasswordActivity_ViewBinding(ModifyLoginPasswordActivity target) {
    // Searches the window's decor view, so the activity's layout has to be in the window already
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyLoginPasswordActivity_ViewBinding(ModifyLoginPasswordActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.modify_login_password, "field 'mButton'", Button.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.ledt_input_pas, "field 'mEditPassword'", EditText.class);
    target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.ledt_input_new_pas, "field 'mEditNewPassword'", EditText.class);
    target.mEditAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.ledt_input_argin_new_pas, "field 'mEditAgainNewPassword'", EditText.class);
    target.mTextForgetPassword = Utils.findRequiredViewAsType(source, R.id.froget_password, "field 'mTextForgetPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyLoginPasswordActivity target = this.target;
    // The first unbind clears target, so a second call throws. Clearing target also drops this
    // binding's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mImageBack = null;
    target.mButton = null;
    target.mEditPassword = null;
    target.mEditNewPassword = null;
    target.mEditAgainNewPassword = null;
    target.mTextForgetPassword = null;
  }
}
