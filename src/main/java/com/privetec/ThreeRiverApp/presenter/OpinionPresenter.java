/*
 * Sends user feedback to the server and calls the bound OpinionView's onSuccess when the call
 * succeeds. The request is passed to addDisposable together with a BaseObserver tied to the same
 * view.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.views.OpinionView;

public class OpinionPresenter extends BasePresenter<OpinionView> {

    public OpinionPresenter(OpinionView baseView) {
        super(baseView);
    }

    /**
     * All four values go to addUserFeedBack unchanged, and the reply body is never read.
     */
    public void addUserFeedBack(int userId, String message, String imgUrl, String telephone) {
        addDisposable(apiServer.addUserFeedBack(userId, message, imgUrl, telephone), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onSuccess();

            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void upLoad(){}

}
