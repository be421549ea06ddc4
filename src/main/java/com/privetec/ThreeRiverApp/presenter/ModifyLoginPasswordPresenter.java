/*
 * Changes a user's login password and tells ModifyLoginPasswordView only on success. The response
 * body is not read, and failures produce no view call.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.ModifyLoginPasswordView;

public class ModifyLoginPasswordPresenter extends BasePresenter<ModifyLoginPasswordView> {

    public ModifyLoginPasswordPresenter(ModifyLoginPasswordView baseView) {
        super(baseView);
    }

    /**
     * Old password comes before new, matching apiServer.passwordLogin; swapping them sends the
     * wrong values.
     */
    public  void  updateLoginPassword(String oldPassword, String newPassword, int userId){
        // userId goes last, after both passwords.
        addDisposable(apiServer.passwordLogin(oldPassword, newPassword, userId), new BaseObserver(baseView) {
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
