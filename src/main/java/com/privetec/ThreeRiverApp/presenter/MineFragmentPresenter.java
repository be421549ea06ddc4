/*
 * Fetches two figures for MineFragmentView: the user's balance and the exchange balance. The
 * balance is parsed into BalaneceMoney. The exchange balance is handed on as the raw data object.
 * Both requests are independent, and the onError handlers are empty.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.views.MineFragmentView;

public class MineFragmentPresenter extends BasePresenter<MineFragmentView> {

    public MineFragmentPresenter(MineFragmentView baseView) {
        super(baseView);
    }

    public void getBalance(int userId) {
        addDisposable(apiServer.getBalance(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                // A JSON round trip binds the untyped data to BalaneceMoney before setDataBalance.
                // The same steps appear in MyShoppingOrderPresenter.getBalance.
                String s = new Gson().toJson(data);
                BalaneceMoney balaneceMoney = new Gson().fromJson(s, BalaneceMoney.class);
                baseView.setDataBalance(balaneceMoney);
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    public void getExchangeBalance(int userId) {

        addDisposable(apiServer.getExchangeBalance(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {

                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                // No parsing happens here. The view receives getData() as it is and has to handle
                // its shape itself. The value is also logged under the tag "dataobe".
                baseView.setData(data);
                LogUtils.e("dataobe", "dataobe" + data);
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

}
