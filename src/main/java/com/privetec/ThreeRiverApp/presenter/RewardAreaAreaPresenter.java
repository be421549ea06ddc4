/*
 * Supplies a RewardAreaAreaView with two independent results: the user's balance and a page of
 * reward products. Both requests go through addDisposable with a BaseObserver on the same view.
 * Their callbacks convert the untyped reply data into BalaneceMoney or into a list of
 * ProductPageList.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;
import com.privetec.ThreeRiverApp.views.RewardAreaAreaView;

import java.lang.reflect.Type;
import java.util.List;

public class RewardAreaAreaPresenter extends BasePresenter<RewardAreaAreaView> {

    public RewardAreaAreaPresenter(RewardAreaAreaView baseView) {
        super(baseView);
    }


    public void getBalance(int userId) {
        addDisposable(apiServer.getBalance(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {

                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                String json = new Gson().toJson(data);
                // The balance reply is parsed from JSON into BalaneceMoney with no empty-string
                // check, unlike productList below.
                BalaneceMoney balaneceMoney = new Gson().fromJson(json, BalaneceMoney.class);
                baseView.setDataBalance(balaneceMoney);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * This page is chosen only by page, pageSize and productClass, with no typeId, and it comes
     * from rewardPageList rather than productPageList.
     */
    public void productList(int page, int pageSize, int productClass) {
        addDisposable(apiServer.rewardPageList(page, pageSize, productClass), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {

                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                // An empty-string data ends the call with noData, and any other data goes on to
                // list parsing.
                if ("".equals(data)) {
                    baseView.noData();
                    return;
                }
                Gson gson = new Gson();
                // The TypeToken keeps List<ProductPageList> past erasure, so the reserialized data
                // is rebuilt as typed entries for setProductPageList.
                Type listType = new TypeToken<List<ProductPageList>>() {
                }.getType();
                List<ProductPageList> productPageLists = gson.fromJson(gson.toJson(data), listType);
                baseView.setProductPageList(productPageLists);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
