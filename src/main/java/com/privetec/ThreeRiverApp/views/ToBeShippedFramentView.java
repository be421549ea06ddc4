/*
 * Extends BaseView with setMyOrder for MyOrderBeen entries and two parameterless callbacks,
 * reMindSuccess and noData.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;

import java.util.List;

public interface ToBeShippedFramentView extends BaseView {
    void setMyOrder(List<MyOrderBeen> myOrderBeen);

    void reMindSuccess();

    void noData();
}
