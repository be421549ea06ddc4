/*
 * Starts a recharge for a face value and app type, then hands the server's payment parameters to a
 * RechargeView. Both methods send the same three arguments to apiServer. They differ in how they
 * read the reply: one parses it into RechargeBeen for setData, the other into ZfbAlipay for
 * setDataZfb.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.RechargeBeen;
import com.privetec.ThreeRiverApp.netbase.entity.ZfbAlipay;
import com.privetec.ThreeRiverApp.views.RechargeView;

public class RechargePresenter extends BasePresenter<RechargeView> {

    public RechargePresenter(RechargeView baseView) {
        super(baseView);
    }

    public void wxRecharge(String userId, int faceValue, String appType) {
        addDisposable(apiServer.wxRecharge(userId, faceValue, appType), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                // The untyped data is serialized and parsed again as RechargeBeen. userId,
                // faceValue and appType were sent unchanged.
                String json = new Gson().toJson(data);
                RechargeBeen rechargeBeen = new Gson().fromJson(json, RechargeBeen.class);
                baseView.setData(rechargeBeen);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void zfbRecharge(String userId, int faceValue, String appType) {
        addDisposable(apiServer.wxRecharge(userId, faceValue, appType), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                // Same JSON round trip as in wxRecharge, but the result is read into ZfbAlipay and
                // delivered through setDataZfb.
                String json = new Gson().toJson(data);
                ZfbAlipay alipay = new Gson().fromJson(json, ZfbAlipay.class);
                baseView.setDataZfb(alipay);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
