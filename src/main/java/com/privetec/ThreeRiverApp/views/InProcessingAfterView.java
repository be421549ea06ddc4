/*
 * Has the same shape as AfterSaleFragmentView: AfterSale.AfterSaleList items through setData and a
 * parameterless setNodata.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.AfterSale;

import java.util.List;

public interface InProcessingAfterView extends BaseView {
    void setData(List<AfterSale.AfterSaleList> data);

    void setNodata();
}
