/*
 * Ties an AfterSaleView to BasePresenter without adding any requests of its own.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.AfterSaleView;

public class AfterSalePresenter extends BasePresenter<AfterSaleView> {
    public AfterSalePresenter(AfterSaleView baseView) {
        super(baseView);
    }

}
