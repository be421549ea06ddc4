/*
 * Extends BaseView with a callback taking a list of ProductPageList and a parameterless noData,
 * matching ProductFramentView.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;

import java.util.List;

public interface GiveProductView  extends BaseView {
    void setProductPageList(List<ProductPageList> data);

    void noData();
}
