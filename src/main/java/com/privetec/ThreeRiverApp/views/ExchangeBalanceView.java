/*
 * Extends BaseView with a callback taking an ExchangeRatioVal and a parameterless Onsuccess.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.ExchangeRatioVal;

public interface ExchangeBalanceView  extends BaseView{
    void setExchangeRatioVal(ExchangeRatioVal data);

    void Onsuccess();
}
