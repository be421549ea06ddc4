/*
 * Extends BaseView with one callback delivering a list of ProductTitleList; it declares no no-data
 * callback.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.ProductTitleList;

import java.util.List;

public interface ProductSpeciaAreaView extends BaseView {
    void setTitleList(List<ProductTitleList> data);
}
