/*
 * Sends a new pay password for a user to the server and tells the SettingTrationPasswordView
 * through setOnSuccess when it is accepted.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.SettingTrationPasswordView;

public class SettingTrationPasswordPresenter extends BasePresenter<SettingTrationPasswordView> {

    public SettingTrationPasswordPresenter(SettingTrationPasswordView baseView) {
        super(baseView);
    }

    public void setPayPassword(String payPassword, final int userId) {
        // The password goes to setPayPassword as given, with no length or format check here, and
        // the reply body is ignored.
        addDisposable(apiServer.setPayPassword(payPassword, userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.setOnSuccess();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
