package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.ToTurnOutMoneyView;

public class ToTurnOutMoneyPresenter extends BasePresenter<ToTurnOutMoneyView> {
    public ToTurnOutMoneyPresenter(ToTurnOutMoneyView baseView) {
        super(baseView);
    }

    public void moneyPassToUserBalance(int amount, String password, int userId) {
        addDisposable(apiServer.moneyPassToUserBalance(amount, password, userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                ToTurnOutMoneyPresenter.this.baseView.onSuccess();
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
