/*
 * Extends BaseView with the ProductPageList list callback and the parameterless noData found in
 * ProductFramentView, plus setDataBalance taking a BalaneceMoney.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;

import java.util.List;

public interface RewardAreaAreaView extends BaseView {
    void setProductPageList(List<ProductPageList> data);

    void noData();

    void setDataBalance(BalaneceMoney data);
}
