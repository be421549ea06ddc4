/*
 * Extends BaseView with a callback taking a ProductDetailBeen and a parameterless setOnsuccess.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.ProductDetailBeen;

public interface ProductDetailView extends BaseView {
    void setDetail(ProductDetailBeen data);

    void setOnsuccess();
}
