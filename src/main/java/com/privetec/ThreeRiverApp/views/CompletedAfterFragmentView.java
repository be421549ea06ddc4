/*
 * Has the same shape as AfterSaleFragmentView: a list of AfterSale.AfterSaleList items through
 * setData and a parameterless setNodata.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.AfterSale;

import java.util.List;

public interface CompletedAfterFragmentView extends BaseView {
    void setData(List<AfterSale.AfterSaleList> afterSaleList);  
    
    void setNodata();
}
