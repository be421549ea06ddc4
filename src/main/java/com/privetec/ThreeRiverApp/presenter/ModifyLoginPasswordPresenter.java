package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.ModifyLoginPasswordView;

public class ModifyLoginPasswordPresenter extends BasePresenter<ModifyLoginPasswordView> {

    public ModifyLoginPasswordPresenter(ModifyLoginPasswordView baseView) {
        super(baseView);
    }

    /**
     * New password comes before old, matching apiServer.passwordLogin; swapping them sends the
     * wrong values.
     */
    public  void  updateLoginPassword(String newPassword, String oldPassword, int type){
        addDisposable(apiServer.passwordLogin(newPassword, oldPassword, type), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.setUpdateLoginPasswordSuccess();
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

}
