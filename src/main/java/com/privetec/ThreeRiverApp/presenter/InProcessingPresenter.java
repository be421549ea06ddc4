/*
 * Cancels a return for an order and tells InProcessingView only when the request succeeds.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.InProcessingView;

public class InProcessingPresenter extends BasePresenter<InProcessingView> {

    public InProcessingPresenter(InProcessingView baseView) {
        super(baseView);
    }

    public void cancelReturns(int orderId, int userId) {

        // orderId comes before userId, matching cancelReturns, and both are ints, so swapping them
        // would compile. The response body is ignored.
        addDisposable(apiServer.cancelReturns(orderId, userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.setOnsuccess();
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }
}
