/*
 * Handles two settings actions for a SettingView: logging the user out and checking the app
 * version against the server. Each action is a single request registered with addDisposable.
 * Logout reports only success, while the version check parses the reply into VersionNew.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.VersionNew;
import com.privetec.ThreeRiverApp.views.SettingView;

public class SettingPresenter extends BasePresenter<SettingView> {
    public SettingPresenter(SettingView baseView) {
        super(baseView);
    }

    /**
     * The reply body is not used; only loginOutSuccess is called.
     */
    public void loginOut(int userId) {
        addDisposable(apiServer.loginOut(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.loginOutSuccess();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Sends appType and versionNumber unchanged for a version comparison. The reply's data is
     * parsed as VersionNew and handed to the view.
     */
    public void newVersion(int appType, String versionNumber) {
        addDisposable(apiServer.compareVersion(appType, versionNumber), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                // The untyped data is written to JSON and parsed as VersionNew, with no
                // empty-string check first.
                String json = new Gson().toJson(data);
                VersionNew versionNew = new Gson().fromJson(json, VersionNew.class);
                baseView.setVersion(versionNew);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
