/*
 * Fetches one product's detail through the same productDetail request that ProductDetailPresenter
 * uses, and shows it on a RewardAreaDetailView.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.ProductDetailBeen;
import com.privetec.ThreeRiverApp.views.RewardAreaDetailView;

public class RewardAreaDetailPresenter extends BasePresenter<RewardAreaDetailView> {

    public RewardAreaDetailPresenter(RewardAreaDetailView baseView) {
        super(baseView);
    }

    public void productDetail(int productId) {
        addDisposable(apiServer.productDetail(productId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {

                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                // getData gives an untyped Object, so writing it to JSON and reading it back as
                // ProductDetailBeen yields typed fields for setDetail. No empty-string check is
                // made before parsing.
                String json = new Gson().toJson(data);
                ProductDetailBeen productDetailBeen = new Gson().fromJson(json, ProductDetailBeen.class);
                baseView.setDetail(productDetailBeen);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


}
