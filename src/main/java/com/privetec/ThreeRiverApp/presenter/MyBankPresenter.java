/*
 * Lists a user's bank cards and unbinds one card for MyBankView. Listing ends in either setNodata
 * or the parsed card list. Unbinding ends only in a success callback that carries no data.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.BankIdCradList;
import com.privetec.ThreeRiverApp.views.MyBankView;

import java.util.List;

public class MyBankPresenter extends BasePresenter<MyBankView> {
    public MyBankPresenter(MyBankView baseView) {
        super(baseView);
    }

    //更新银行卡列表
    public void listBank(int userId) {
        // userId is the only key sent for the card list.
        addDisposable(apiServer.listBank(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                // An empty string marks a user with no cards. Anything else is read as a JSON
                // array of cards.
                if (data.equals("")) {
                    baseView.setNodata();
                } else {
                    Gson gson = new Gson();
                    String s = gson.toJson(data);
                    // The TypeToken gives BankIdCradList as the element type, so each card is a
                    // typed object rather than a map.
                    List<BankIdCradList> banksIdCard = gson.fromJson(s, new TypeToken<List<BankIdCradList>>() {
                    }.getType());
                    // The whole parsed list is handed over in one call, in the order the server
                    // sent it.
                    baseView.setBankList(banksIdCard);
                }

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    //解绑银行卡

    public void unBank(String bankAccount, String password, int userId) {

        // Sends the password with the card number and user id. The view hears through unBank
        // only when the call succeeds.
        addDisposable(apiServer.untyBank(bankAccount, password, userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                // The view's unBank takes no arguments. The card list held by the view changes
                // only when listBank runs again.
                baseView.unBank();

            }

            @Override
            public void onError(String errorMessage) {

            }
        });

    }


}
