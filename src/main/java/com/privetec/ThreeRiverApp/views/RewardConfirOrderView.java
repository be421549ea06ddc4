/*
 * Declares the address, balance and no-data callbacks of ConfirmationOrderView, but lacks
 * setDataZfb and setPay, and here setPayMentSuccess takes no argument.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.DefaultAddress;

public interface RewardConfirOrderView extends BaseView {
    void setNoData();

    void setData(DefaultAddress data);

    //balance
    void setDataBalance(BalaneceMoney data);

    void setPayMentSuccess();
}
