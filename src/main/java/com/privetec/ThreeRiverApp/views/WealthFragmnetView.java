/*
 * Extends BaseView with callbacks for a BalaneceMoney, a list of ProductPageList and an
 * ExchangeMoney, plus a parameterless noData.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.ExchangeMoney;
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;

import java.util.List;

public interface WealthFragmnetView  extends BaseView{
    //balance
    void setDataBalance(BalaneceMoney data);

    void setProductPageList(List<ProductPageList> data);

    /**
     * Takes an ExchangeMoney, a different type from the ExchangeRatioVal that ExchangeBalanceView
     * receives.
     */
    void setExchangeBalance(ExchangeMoney data);

    void noData();
}
