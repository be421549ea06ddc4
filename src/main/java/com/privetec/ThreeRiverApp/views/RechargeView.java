/*
 * Extends BaseView with a RechargeBeen callback, setData, and a ZfbAlipay callback;
 * ConfirmationOrderView names the RechargeBeen callback setPay.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.RechargeBeen;
import com.privetec.ThreeRiverApp.netbase.entity.ZfbAlipay;

public interface RechargeView extends BaseView {
    void setData(RechargeBeen data);

    //zhifubao
    void setDataZfb(ZfbAlipay data);

}
