/*
 * Resets a forgotten login password for a FrogetLoginPasswordView. SendSms requests a verification
 * code, and updateLoginPassword submits the phone, code and new password. Both register their
 * request through addDisposable and call the view only on success, with no reply data.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.FrogetLoginPasswordView;

public class FrogetLoginPasswordPresenter extends BasePresenter<FrogetLoginPasswordView> {
    public FrogetLoginPasswordPresenter(FrogetLoginPasswordView baseView) {
        super(baseView);
    }

    //忘记登录密码
    public void updateLoginPassword(String phone,String smsCode,String password){
        // phone, smsCode and password go to updateLoginPwd in that order, unchanged.
        addDisposable(apiServer.updateLoginPwd(phone,smsCode,password),new BaseObserver(baseView){
            @Override
            public void onSuccess(Object o) {
                baseView.setUpdateLoginPasswordSuccess();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    //短信
    public void SendSms(String mobile, int type, String ticket, String randstr){
        // Same sendSms request as AddBankCradPresenter.SendSms, reporting to this view's
        // sendSMSSuccess.
        addDisposable(apiServer.sendSms(mobile,type,ticket,randstr),new BaseObserver(baseView){
            @Override
            public void onSuccess(Object o) {
                baseView.sendSMSSuccess();
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
