/*
 * Assigns the activity's eight view fields from the view tree and clears them on unbind. The
 * constructor finds each view by id under the given root and casts it to the field's type.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field in
 * its message. unbind nulls every field and drops the target.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;

public class PersonInformationActivity_ViewBinding implements Unbinder {
  private PersonInformationActivity target;

  @UiThread
  public PersonInformationActivity_ViewBinding(PersonInformationActivity target) {
    // The one-argument form searches the whole window through its decor view, so it must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInformationActivity_ViewBinding(PersonInformationActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
    target.mImageHead = Utils.findRequiredViewAsType(source, R.id.user_head_image, "field 'mImageHead'", ImageView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mTextUserName'", TextView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mTextPhone'", TextView.class);
    target.mLinearPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'mLinearPassword'", LinearLayout.class);
    target.mLinearAddress = Utils.findRequiredViewAsType(source, R.id.layout_my_adress, "field 'mLinearAddress'", LinearLayout.class);
    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.inveter_code, "field 'mInviteCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInformationActivity target = this.target;
    // A second unbind fails fast instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.mTextTitle = null;
    target.mImageBack = null;
    target.mImageHead = null;
    target.mTextUserName = null;
    target.mTextPhone = null;
    target.mLinearPassword = null;
    target.mLinearAddress = null;
    target.mInviteCode = null;
  }
}
