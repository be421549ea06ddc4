/*
 * Feeds the wealth screen from three independent requests: the user's balance, the user's total
 * exchanged amount, and a page of products of one class. Each one registers its request with the
 * base presenter and converts the untyped response data into its entity through a Gson round trip.
 * Each result goes to its own view setter, and the requests share no state, so callers may issue
 * them in any order.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.ExchangeMoney;
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;
import com.privetec.ThreeRiverApp.views.WealthFragmnetView;

import java.util.List;

public class WealthFragmnetPresenter extends BasePresenter<WealthFragmnetView> {
    public WealthFragmnetPresenter(WealthFragmnetView baseView) {
        super(baseView);
    }

    public void getBalance(int userId) {
        addDisposable(apiServer.getBalance(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The data is serialized back to JSON and parsed as BalaneceMoney; the
                // exchange-money response goes through the same round trip.
                Object data = ((BaseModel) o).getData();
                Gson gson = new Gson();
                String json = gson.toJson(data);
                BalaneceMoney balaneceMoney = gson.fromJson(json, BalaneceMoney.class);
                baseView.setDataBalance(balaneceMoney);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    //获取总兑换金额
    public void getTotalExchangeMoney(int userId) {
        addDisposable(apiServer.getTotalExchangeMoney(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                Object data = ((BaseModel) o).getData();
                Gson gson = new Gson();
                String json = gson.toJson(data);
                ExchangeMoney exchangeMoney = gson.fromJson(json, ExchangeMoney.class);
                baseView.setExchangeBalance(exchangeMoney);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    public void productList(int CurrentPage, int pageSize, int productClass) {
        // The page number, page size and product class are forwarded unchanged to rewardPageList.
        addDisposable(apiServer.rewardPageList(CurrentPage, pageSize, productClass), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                Object data = ((BaseModel) o).getData();
                // An empty string means the page has no products and is reported through noData;
                // any other value is parsed as a JSON array.
                if ("".equals(data)){
                    baseView.noData();
                }else {
                    Gson gson = new Gson();
                    String json = gson.toJson(data);

                    // The anonymous TypeToken subclass keeps the List<ProductPageList> element
                    // type that erasure would drop, so Gson builds ProductPageList items rather
                    // than maps.
                    List<ProductPageList> productPageList = gson.fromJson(json, new TypeToken<List<ProductPageList>>() {
                    }.getType());
                    baseView.setProductPageList(productPageList);
                }

            }

            @Override
            public void onError(String errorMsg) {
                // Unlike the two balance requests, a failed product page is passed to the view's
                // showError.
                baseView.showError(errorMsg);
            }
        });
    }
}
