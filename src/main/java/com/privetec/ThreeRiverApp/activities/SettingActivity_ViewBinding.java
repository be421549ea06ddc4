/*
 * Connects six views of the SettingActivity layout to the activity's fields and disconnects them
 * again. The constructor finds each view by id in the given root, or in the window's decor view
 * for the one-argument form, and throws if any is missing or of the wrong class. unbind sets the
 * same fields to null and throws if the bindings were already cleared. The ids and classes here
 * must stay in step with the @BindView annotations in SettingActivity.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mModifyLoginPassword = Utils.findRequiredViewAsType(source, R.id.modify_login_password, "field 'mModifyLoginPassword'", TextView.class);
    target.mAboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'mAboutUs'", TextView.class);
    target.mUpdataVersion = Utils.findRequiredViewAsType(source, R.id.updata_version, "field 'mUpdataVersion'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.safe_exit_btn, "field 'mButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Only one unbind is allowed; a null target marks that the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBack = null;
    target.mTextTitle = null;
    target.mModifyLoginPassword = null;
    target.mAboutUs = null;
    target.mUpdataVersion = null;
    target.mButton = null;
  }
}
