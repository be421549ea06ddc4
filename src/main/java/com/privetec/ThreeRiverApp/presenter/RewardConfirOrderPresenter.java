/*
 * Loads the user's default address and balance for a RewardConfirOrderView, and places a paid
 * order. queryDefaultAddress and getBalance are independent requests, and their parsed results go
 * to setData and setDataBalance. payment sends the order and its payment in one orderAndPay call
 * and reports only success.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.DefaultAddress;
import com.privetec.ThreeRiverApp.views.RewardConfirOrderView;

public class RewardConfirOrderPresenter extends BasePresenter<RewardConfirOrderView> {

    public RewardConfirOrderPresenter(RewardConfirOrderView baseView) {
        super(baseView);
    }

    public void queryDefaultAddress(int userId) {
        addDisposable(apiServer.queryDefaultAddress(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                // An empty-string data leads to setNoData, and no DefaultAddress is built.
                if ("".equals(data)) {
                    baseView.setNoData();
                    return;
                }
                String json = new Gson().toJson(data);
                // The untyped data is serialized and parsed again as DefaultAddress so the view
                // receives typed fields.
                DefaultAddress defaultAddress = new Gson().fromJson(json, DefaultAddress.class);
                baseView.setData(defaultAddress);

            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void getBalance(int userId) {
        addDisposable(apiServer.getBalance(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {

                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                // Same JSON round trip as in RewardAreaAreaPresenter's getBalance, read into
                // BalaneceMoney.
                String json = new Gson().toJson(data);
                BalaneceMoney balaneceMoney = new Gson().fromJson(json, BalaneceMoney.class);
                baseView.setDataBalance(balaneceMoney);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * All eight arguments, including the pay password, payEnv, openId, ip and orderFrom, go to
     * orderAndPay unchanged. Nothing from the reply reaches the view; only setPayMentSuccess is
     * called.
     */
    public void payment(int productId, int count, int addressId, String payPassword, int payEnv, String openId, String ip, String orderFrom) {
        addDisposable(apiServer.orderAndPay(productId, count, addressId, payPassword, payEnv, openId, ip, orderFrom), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {

                baseView.setPayMentSuccess();
            }

            @Override
            public void onError(String msg) {
            }
        });

    }
}
