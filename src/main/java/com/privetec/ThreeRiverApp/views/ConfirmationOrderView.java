/*
 * Extends BaseView with callbacks that each take one entity (DefaultAddress, BalaneceMoney,
 * ZfbAlipay, RechargeBeen and ReachBeen), plus a parameterless setNoData.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.DefaultAddress;
import com.privetec.ThreeRiverApp.netbase.entity.ReachBeen;
import com.privetec.ThreeRiverApp.netbase.entity.RechargeBeen;
import com.privetec.ThreeRiverApp.netbase.entity.ZfbAlipay;

public interface ConfirmationOrderView extends BaseView {
    void setNoData();

    void setData(DefaultAddress data);

    //balance
    void setDataBalance(BalaneceMoney data);

    //zhifubao
    void setDataZfb(ZfbAlipay data);

    /**
     * Takes a RechargeBeen, the same type RechargeView.setData receives, so an implementer of both
     * handles one entity type.
     */
    void setPay(RechargeBeen data);

    //支付
    void setPayMentSuccess(ReachBeen data);
}
