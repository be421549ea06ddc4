/*
 * Handles sign-up for a RegisterView with two separate requests: asking for an SMS code, and
 * submitting the registration form that carries that smsCode. Each request is registered with
 * addDisposable. SendSms reports only success, while register parses the returned user record and
 * passes it to setRegister.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.UserBaseInfo;
import com.privetec.ThreeRiverApp.views.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView baseView) {
        super(baseView);
    }

    /**
     * Requests an SMS code. The phone number, type, ticket and randstr are passed
     * through unchanged.
     */
    public void SendSms(String telePhone, int type, String ticket, String randstr) {
        // The reply body is not read, and sendSMSSuccess carries nothing back to the view.
        addDisposable(apiServer.sendSms(telePhone, type, ticket, randstr), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.sendSMSSuccess();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void register(String userName, String password, String telePhone, String smsCode, String equipment, String inviteCode) {
        addDisposable(apiServer.register(userName, password, telePhone, smsCode, equipment, inviteCode), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                // The reply data arrives untyped, so it is turned into JSON and parsed as
                // UserBaseInfo before it reaches the view.
                String json = new Gson().toJson(data);
                UserBaseInfo userBaseInfo = new Gson().fromJson(json, UserBaseInfo.class);
                baseView.setRegister(userBaseInfo);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
