/*
 * Binds a PayOrderSuccessView to the shared BasePresenter setup and adds no requests or state of
 * its own.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.PayOrderSuccessView;

public class PayOrderSuccessPresenter extends BasePresenter<PayOrderSuccessView> {
    public PayOrderSuccessPresenter(PayOrderSuccessView baseView) {
        super(baseView);
    }
}
