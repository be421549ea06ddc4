/*
 * Moves an amount from the user's small-change account into the user balance, sending the password
 * with the request. It calls the view's onSuccess when the server accepts the request.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.ToTurnOutMoneyView;

public class ToTurnOutMoneyPresenter extends BasePresenter<ToTurnOutMoneyView> {
    public ToTurnOutMoneyPresenter(ToTurnOutMoneyView baseView) {
        super(baseView);
    }

    public void moneyPassToUserBalance(int userId, String password, int amount) {
        addDisposable(apiServer.moneyPassToUserBalance(userId, password, amount), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onSuccess();
            }

            // A failed request produces no view callback.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
