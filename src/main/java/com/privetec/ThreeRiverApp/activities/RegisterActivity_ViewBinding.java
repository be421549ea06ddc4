/*
 * Binds RegisterActivity's view fields. The constructor looks up ten views by id under a root view
 * and assigns them to the activity's fields, and unbind sets the same fields back to null. The
 * one-argument constructor uses the window's decor view as root, so the content view must already
 * be set. Each lookup uses ButterKnife's required-view helper, which fails when the id is absent
 * or the view has another type, naming the field in its message.
 */
package com.privetec.ThreeRiverApp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.widget.TextViewCountDownView;

@SuppressWarnings("ALL")
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which marks the binding as cleared.
     */
    private RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // Ids map to fields exactly as in the activity's @BindView annotations; a field added
        // there needs a line here and one in unbind.
        target.mImageBack = Utils.findRequiredViewAsType(source, R.id.factory_back, "field 'mImageBack'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.fatory_center_title, "field 'mTextTitle'", TextView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.regiter_btn, "field 'mButton'", Button.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.ledt_input_phone, "field 'mEditPhone'", EditText.class);
        target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.ledt_input_pas, "field 'mEditPassword'", EditText.class);
        target.mEditTextSms = Utils.findRequiredViewAsType(source, R.id.ledt_sms, "field 'mEditTextSms'", EditText.class);
        target.tcdvSms = Utils.findRequiredViewAsType(source, R.id.tcdv_sms, "field 'tcdvSms'", TextViewCountDownView.class);
        target.mCheckBoxRemember = Utils.findRequiredViewAsType(source, R.id.register_checkbox_remember, "field 'mCheckBoxRemember'", CheckBox.class);
        target.mH5TextView = Utils.findRequiredViewAsType(source, R.id.h5_bttn, "field 'mH5TextView'", TextView.class);
        target.mEditInviteCode = Utils.findRequiredViewAsType(source, R.id.ledt_input_ver, "field 'mEditInviteCode'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above catches any later call.
        this.target = null;

        target.mImageBack = null;
        target.mTextTitle = null;
        target.mButton = null;
        target.mEditPhone = null;
        target.mEditPassword = null;
        target.mEditTextSms = null;
        target.tcdvSms = null;
        target.mCheckBoxRemember = null;
        target.mH5TextView = null;
        target.mEditInviteCode = null;
    }
}
