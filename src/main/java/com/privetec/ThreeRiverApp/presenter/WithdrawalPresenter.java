/*
 * Serves the withdrawal screen. listBank fetches the user's bank cards for the view. withDrawCash
 * submits a cash-out with pay type, amount as a string, chosen bank id and password, and calls the
 * view's onSuccess when it is accepted.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.BankIdCradList;
import com.privetec.ThreeRiverApp.views.WithdrawalView;

import java.util.List;

public class WithdrawalPresenter extends BasePresenter<WithdrawalView> {
    public WithdrawalPresenter(WithdrawalView baseView) {
        super(baseView);
    }
    //提现

    public void withDrawCash(String payType, int userId, String amount, int bankId, String password) {
        // All arguments are forwarded unchanged; nothing here validates the amount or the
        // password.
        addDisposable(apiServer.withDrawCash(payType, userId, amount, bankId, password), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onSuccess();
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    public void listBank(int userId) {  //获取银行卡列表
        addDisposable(apiServer.listBank(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // There is no empty-string check like the one in the order and product lists, so
                // data must be a JSON array or null for the parse to succeed.
                Object data = ((BaseModel) o).getData();
                Gson gson = new Gson();
                String json = gson.toJson(data);
                List<BankIdCradList> bankIdCradList = gson.fromJson(json, new TypeToken<List<BankIdCradList>>() {
                }.getType());
                baseView.setBankList(bankIdCradList);
            }

            // A failed card-list request leaves the view untouched.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
