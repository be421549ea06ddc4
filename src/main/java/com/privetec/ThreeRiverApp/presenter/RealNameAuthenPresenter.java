/*
 * Submits a user's ID card number and real name for certification. The RealNameAuthenView's
 * onSuccess is called once the server accepts them.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.RealNameAuthenView;

public class RealNameAuthenPresenter extends BasePresenter<RealNameAuthenView> {

    public RealNameAuthenPresenter(RealNameAuthenView baseView) {
        super(baseView);
    }

    public void certification(String idCard,String realName,int userId){
        // The reply body is never read, and only the success callback reaches the view.
        addDisposable(apiServer.certification(idCard, realName, userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onSuccess();
            }
            @Override
            public void onError(String msg) {
            }
        });

    }
}
