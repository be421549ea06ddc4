/*
 * Changes a user's transaction password by sending the old and new values to the server. On
 * success the view's OnSuccess is called, and the response body is ignored.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.TransactionPasswordView;

public class TransactionPasswordPresenter extends BasePresenter<TransactionPasswordView> {
    public TransactionPasswordPresenter(TransactionPasswordView baseView) {
        super(baseView);
    }

    public void editPassWord(String oldPassword, String newPassword, int userId) {
        addDisposable(apiServer.editPassWord(oldPassword, newPassword, userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {

                baseView.OnSuccess();
            }

            // A rejected change gives the view no callback.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
