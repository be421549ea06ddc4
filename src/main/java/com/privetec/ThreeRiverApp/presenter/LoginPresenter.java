/*
 * Logs a user in and hands the parsed LoginUser to LoginView. The onError body is empty, so a
 * failed login reaches the view through no callback of this class.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.LoginUser;
import com.privetec.ThreeRiverApp.views.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    /**
     * equipment is sent as a string, exactly as given, to loginUser.
     */
    public void login(String userName,String password,String equipment){
        addDisposable(apiServer.loginUser(userName, password, equipment), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                // getData() is a plain Object, so it is written back to JSON and read as
                // LoginUser. Fields missing from the response keep their Java defaults, and the
                // object still goes to setLoginUser.
                String s = new Gson().toJson(data);
                LoginUser resultLogin = new Gson().fromJson(s, LoginUser.class);
                baseView.setLoginUser(resultLogin);

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

}
