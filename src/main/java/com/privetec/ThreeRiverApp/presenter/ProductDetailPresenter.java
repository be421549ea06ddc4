/*
 * Loads one product's detail and adds a product to the user's order, reporting each result to a
 * ProductDetailView. Each method builds a request from apiServer and hands it to addDisposable
 * with a BaseObserver bound to the view. The observer's onSuccess then either converts the reply
 * data or ignores it.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.ProductDetailBeen;
import com.privetec.ThreeRiverApp.views.ProductDetailView;

public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {

    public ProductDetailPresenter(ProductDetailView baseView) {
        super(baseView);
    }

    public void productDetail(int productId) {
        addDisposable(apiServer.productDetail(productId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {

                // The observer's model is cast to BaseModel, whose getData holds the payload.
                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                // getData returns an untyped Object, so it is written back to JSON and read again
                // as ProductDetailBeen to get typed fields for setDetail.
                String json = new Gson().toJson(data);
                ProductDetailBeen productDetailBeen = new Gson().fromJson(json, ProductDetailBeen.class);
                baseView.setDetail(productDetailBeen);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Adds count units of one product to the user's order. The response data is ignored; success
     * is signalled through setOnsuccess.
     */
    public void addProduct(int userId, long productId, int count) {
        addDisposable(apiServer.addProduct(userId, productId, count), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {

                baseView.setOnsuccess();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
