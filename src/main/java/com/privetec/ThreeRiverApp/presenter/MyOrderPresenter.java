/*
 * Pairs MyOrderView with BasePresenter. Only the constructor is declared, and it passes the view
 * up.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.MyOrderView;

public class MyOrderPresenter extends BasePresenter<MyOrderView> {

    public MyOrderPresenter(MyOrderView baseView) {
        super(baseView);
    }
}
