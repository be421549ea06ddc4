/*
 * Ties a CompletedReturnView to BasePresenter; only the constructor is defined and no requests are
 * sent.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.CompletedReturnView;

public class CompletedReturnPresenter extends BasePresenter<CompletedReturnView> {

    public CompletedReturnPresenter(CompletedReturnView baseView) {
        super(baseView);
    }
}
