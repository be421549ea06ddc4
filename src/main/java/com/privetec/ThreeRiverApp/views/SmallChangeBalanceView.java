/*
 * Extends BaseView with one callback that hands the implementer a SmallChangeBalance.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.SmallChangeBalance;

public interface SmallChangeBalanceView extends BaseView {
    void setSmallBalance(SmallChangeBalance data);
}
