/*
 * Binds a ProductLaosStoneFramentView to the shared BasePresenter setup and declares no requests
 * beyond the constructor.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.ProductLaosStoneFramentView;

public class ProductLaosStoneFramentPresenter extends BasePresenter<ProductLaosStoneFramentView> {
    public ProductLaosStoneFramentPresenter(ProductLaosStoneFramentView baseView) {
        super(baseView);
    }
}
