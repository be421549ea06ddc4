/*
 * Sends an SMS code and submits a forgotten transaction password for FrogetTransactionPasView.
 * Each method starts one apiServer request through addDisposable, and a BaseObserver reports back
 * to the view. Neither method reads the response body. Both onError bodies are empty, so the view
 * hears only about success.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.FrogetTransactionPasView;

public class FrogetTransactionPasPresenter extends BasePresenter<FrogetTransactionPasView> {

    public FrogetTransactionPasPresenter(FrogetTransactionPasView baseView) {
        super(baseView);
    }

    public void SendSms(String phone, int type, String ticket, String randstr){
        // The four values go to sendSms in the order given. Only success reaches the view, through
        // sendSMSSuccess with no arguments.
        addDisposable(apiServer.sendSms(phone, type, ticket, randstr), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.sendSMSSuccess();
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }
    public void forgetTraPassword(String phone, String newPassword , String code) {
        // The phone, the new password and the code go to forgetTraPassword in that order.
        // OnSuccess fires without looking at the returned data.
        addDisposable(apiServer.forgetTraPassword(phone, newPassword, code), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.OnSuccess();
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }
}
