/*
 * Connects a TransactionPasswordActivity to its layout. Seven views are found by id under a root
 * view and written straight into the activity's fields: the back icon, title, submit button, the
 * three password fields and the forgot link. unbind sets each of those fields back to null and
 * refuses to run twice.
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

public class TransactionPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is kept only until unbind, which sets it to null.
   */
  private TransactionPasswordActivity target;

  @UiThread
  public TransactionPasswordActivity_ViewBinding(TransactionPasswordActivity target) {
    // The decor view is searched, so this constructor works only after the activity's content view
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionPasswordActivity_ViewBinding(TransactionPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different class. The
    // quoted field name is used in that message.
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.transaction_password_btn, "field 'mButton'", Button.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.ledt_input_pas, "field 'mEditPassword'", EditText.class);
    target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.ledt_input_new_pas, "field 'mEditNewPassword'", EditText.class);
    // The repeat field is bound under the id ledt_input_argin_new_pas, spelled as it stands.
    target.mEditAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.ledt_input_argin_new_pas, "field 'mEditAgainNewPassword'", EditText.class);
    target.mTextForgetPassword = Utils.findRequiredViewAsType(source, R.id.froget_password, "field 'mTextForgetPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind throws before touching any field.
    this.target = null;

    target.mImageBack = null;
    target.mTextTitle = null;
    target.mButton = null;
    target.mEditPassword = null;
    target.mEditNewPassword = null;
    target.mEditAgainNewPassword = null;
    target.mTextForgetPassword = null;
  }
}
