/*
 * Submits a return request for one order and reports the reply's status to an ApplyForReturnView.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.ApplyForReturnView;

public class ApplyForReturnPresenter extends BasePresenter<ApplyForReturnView> {

    public ApplyForReturnPresenter(ApplyForReturnView baseView) {
        super(baseView);
    }

    //申请退货
    public void applyOrderReturns(int userId, String orderId, String reason){
        addDisposable(apiServer.applyOrderReturns(userId,orderId,reason),
                new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
              // Only the BaseModel status string is forwarded and the data payload is ignored.
              // Interpreting the status is left to the view.
              String status = ((BaseModel) o).getStatus();
              baseView.setOnsuccess(status);
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
