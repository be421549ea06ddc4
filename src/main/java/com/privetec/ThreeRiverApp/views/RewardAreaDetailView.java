/*
 * Extends BaseView with one callback taking a ProductDetailBeen, the same entity
 * ProductDetailView.setDetail receives.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.ProductDetailBeen;

public interface RewardAreaDetailView extends BaseView {
    void setDetail(ProductDetailBeen data);
}
