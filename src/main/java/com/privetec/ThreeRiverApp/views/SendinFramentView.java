/*
 * Extends BaseView with setMyOrder taking MyOrderBeen entries, a parameterless noData and a
 * parameterless onSuccessConfirmOrder.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;

import java.util.List;

public interface SendinFramentView extends BaseView {
    void setMyOrder(List<MyOrderBeen> myOrderBeen);

    void noData();

    void onSuccessConfirmOrder();
}
