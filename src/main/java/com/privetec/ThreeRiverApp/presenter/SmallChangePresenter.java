/*
 * Sends the request that switches on the small-change feature for a user, and calls the view's
 * onSuccess once the server accepts it; the response body is not read.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.SmallChangeView;

public class SmallChangePresenter extends BasePresenter<SmallChangeView> {
    public SmallChangePresenter(SmallChangeView baseView) {
        super(baseView);
    }

    public void turnOnMoneyPass(int userId) {

        addDisposable(apiServer.turnOnMoneyPass(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onSuccess();

            }

            // A failed request leaves the view untouched.
            @Override
            public void onError(String errorMsg) {

            }
        });

    }
}
