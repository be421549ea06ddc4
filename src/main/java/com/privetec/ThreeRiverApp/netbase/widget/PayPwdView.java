package com.privetec.ThreeRiverApp.netbase.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The payment password box of the transfer and unbind dialogs. It is a PayPsdInputView, so the
 * one {@code pay_password} view of {@code pay_ment_password} can be read as either class.
 */
public class PayPwdView extends PayPsdInputView {

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
