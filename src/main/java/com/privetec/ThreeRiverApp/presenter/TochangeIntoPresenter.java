/*
 * Moves an amount from the user balance into the small-change account, the reverse of
 * ToTurnOutMoneyPresenter. It passes the password along and calls the view's onSuccess once the
 * server accepts.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.TochangeIntoView;

public class TochangeIntoPresenter extends BasePresenter<TochangeIntoView> {
    public TochangeIntoPresenter(TochangeIntoView baseView) {
        super(baseView);
    }

    public void userBalanceToMoneyPass(int userId, String password, int amount) {

        addDisposable(apiServer.userBalanceToMoneyPass(userId, password, amount), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onSuccess();
            }

            // A failed transfer calls nothing on the view.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
