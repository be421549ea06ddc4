/*
 * Loads the small-change balance for one user and hands it to the view. moneyPassHead registers
 * the request through addDisposable, and on success the untyped response data is turned into a
 * SmallChangeBalance for setSmallBalance.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.SmallChangeBalance;
import com.privetec.ThreeRiverApp.views.SmallChangeBalanceView;

public class SmallChangeBalancePresenter extends BasePresenter<SmallChangeBalanceView> {
    public SmallChangeBalancePresenter(SmallChangeBalanceView baseView) {
        super(baseView);
    }

    public void moneyPassHead(int userId) {
        addDisposable(apiServer.moneyPassHead(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // getData yields an untyped object, so it is written back to JSON and parsed again
                // to get the typed entity.
                Object data = ((BaseModel) o).getData();
                Gson gson = new Gson();
                String json = gson.toJson(data);
                SmallChangeBalance smallChangeBalance = gson.fromJson(json, SmallChangeBalance.class);
                baseView.setSmallBalance(smallChangeBalance);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });

    }
}
