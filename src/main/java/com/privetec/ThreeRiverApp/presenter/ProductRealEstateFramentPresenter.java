/*
 * Binds a ProductRealEstateFramentView to the shared BasePresenter setup and declares no requests
 * beyond the constructor.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.ProductRealEstateFramentView;

public class ProductRealEstateFramentPresenter extends BasePresenter<ProductRealEstateFramentView> {
    public ProductRealEstateFramentPresenter(ProductRealEstateFramentView baseView) {
        super(baseView);
    }
}
