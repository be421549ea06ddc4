/*
 * Pairs GiveSuccessView with BasePresenter and declares only the constructor, with no requests of
 * its own.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.GiveSuccessView;

public class GiveSuccessPresenter extends BasePresenter<GiveSuccessView> {


    public GiveSuccessPresenter(GiveSuccessView baseView) {
        super(baseView);
    }
}
