/*
 * Extends BaseView with setMyOrder, which takes a list of MyOrderBeen, and a parameterless noData.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;

import java.util.List;

public interface CompletedFramentView extends BaseView {
    void setMyOrder(List<MyOrderBeen> myOrderBeen);

    void noData();
}
