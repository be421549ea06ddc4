/*
 * Pairs HomeView with BasePresenter and declares only the constructor, adding no requests.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView baseView) {
        super(baseView);
    }
}
