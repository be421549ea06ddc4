/*
 * Extends BaseView with a callback delivering a list of AfterSale.AfterSaleList items, plus a
 * parameterless setNodata.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.AfterSale;

import java.util.List;

public interface AfterSaleFragmentView extends BaseView {
    void setData(List<AfterSale.AfterSaleList> data);

    void setNodata();
}
