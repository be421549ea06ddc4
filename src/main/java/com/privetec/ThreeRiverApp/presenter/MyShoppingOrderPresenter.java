/*
 * Supports the checkout screen. It loads the default address and the balance, pays an existing
 * order, and creates an order from the cart. Each method is one request through addDisposable; its
 * data is re-serialized with Gson into a typed entity and passed to a matching MyShoppingOrderView
 * callback. Cart checkout has two entry points that send the same request. They differ only in the
 * entity they parse and the callback they call. All onError bodies are empty, so failures produce
 * no view call.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.DefaultAddress;
import com.privetec.ThreeRiverApp.netbase.entity.ReachBeen;
import com.privetec.ThreeRiverApp.netbase.entity.RechargeBeen;
import com.privetec.ThreeRiverApp.netbase.entity.ZfbAlipay;
import com.privetec.ThreeRiverApp.views.MyShoppingOrderView;

public class MyShoppingOrderPresenter extends BasePresenter<MyShoppingOrderView> {

    public MyShoppingOrderPresenter(MyShoppingOrderView baseView) {
        super(baseView);
    }

    //获取默认收货地址
    public void queryDefaultAddress(int userid) {

        // Looks up the default address by userid alone.
        addDisposable(apiServer.queryDefaultAddress(userid), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {

                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                // Empty-string data means no default address is set and is reported through
                // setNoData. Any other data is read as one DefaultAddress.
                if ("".equals(data)) {
                    baseView.setNoData();
                } else {
                    String s = new Gson().toJson(data);
                    DefaultAddress defaultAddress = new Gson().fromJson(s, DefaultAddress.class);
                    baseView.setData(defaultAddress);

                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    public void getBalance(int userId) {
        addDisposable(apiServer.getBalance(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                // Same request and parsing as MineFragmentPresenter.getBalance, delivered through
                // this view's setDataBalance.
                BaseModel bassModel = (BaseModel) response;
                Object data = bassModel.getData();
                String s = new Gson().toJson(data);
                BalaneceMoney balaneceMoney = new Gson().fromJson(s, BalaneceMoney.class);
                baseView.setDataBalance(balaneceMoney);
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * All six values go to orderPayment in the same order. orderId, address, remark and orderNo
     * are all strings, so the compiler would not catch two of them being swapped.
     */
    public void orderPayment(int payType, String orderId, int userId, String address, String remark, String orderNo) {
        addDisposable(apiServer.orderPayment(payType, orderId, userId, address, remark, orderNo), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel bassModel = (BaseModel) response;
                Object data = bassModel.getData();
                String s = new Gson().toJson(data);
                // The payment result is read as one ReachBeen and passed to setPayMentSuccess.
                ReachBeen reachBeen = new Gson().fromJson(s, ReachBeen.class);
                baseView.setPayMentSuccess(reachBeen);
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    //购物车下单
    public void cartToCreateOrder(int userId, String arres, String arrays, int paytype, String remark) {
        // The five values go to cartToCreateOrder as given. arres and arrays pass through as plain
        // strings, and this method does not build or check them.
        addDisposable(apiServer.cartToCreateOrder(userId, arres, arrays, paytype, remark), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel bassModel = (BaseModel) response;
                Object data = bassModel.getData();
                String s = new Gson().toJson(data);
                // The created order is read as RechargeBeen and passed to setPay.
                RechargeBeen rechargeBeen = new Gson().fromJson(s, RechargeBeen.class);
                baseView.setPay(rechargeBeen);
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    //购物车下单
    public void cartToCreateOrderZFB(int userId, String arres, String arrays, int paytype, String remark) {
        // Uses the same endpoint and arguments as cartToCreateOrder. The caller picks this variant
        // when it expects the data to bind to ZfbAlipay, which then goes to setDataZfb. If the
        // data has the other shape, Gson fills only the fields whose names match and leaves the
        // rest at their defaults.
        addDisposable(apiServer.cartToCreateOrder(userId, arres, arrays, paytype, remark), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel bassModel = (BaseModel) response;
                Object data = bassModel.getData();
                String s = new Gson().toJson(data);
                ZfbAlipay zfbAlipay = new Gson().fromJson(s, ZfbAlipay.class);
                baseView.setDataZfb(zfbAlipay);
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }
}
