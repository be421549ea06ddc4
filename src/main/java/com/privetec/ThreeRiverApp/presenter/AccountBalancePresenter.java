/*
 * Fetches a user's bound bank cards and account balance for an AccountBalanceView. Each method
 * registers an apiServer request through addDisposable with a BaseObserver bound to the view. On
 * success the observer takes getData from the BaseModel, writes it back to JSON with Gson and
 * reads it as a typed entity before calling the view. The two requests share no state and can be
 * issued in any order.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.BankIdCradList;
import com.privetec.ThreeRiverApp.views.AccountBalanceView;

import java.util.List;

public class AccountBalancePresenter extends BasePresenter<AccountBalanceView> {
    public AccountBalancePresenter(AccountBalanceView baseView) {
        super(baseView);
    }

    public void listBank(int userId){
        addDisposable(apiServer.listBank(userId),new BaseObserver(baseView){
            @Override
            public void onSuccess(Object o) {
                Object data1 = ((BaseModel) o).getData();
                // An empty-string data value is reported through setNodata instead of being
                // parsed.
                if (data1.equals("")){
                    baseView.setNodata();
                }else {
                Gson gson= new Gson();
                // getData returns an untyped Object, so it is serialized and re-read. The
                // TypeToken keeps the List element type, so the items come back as BankIdCradList.
                String s = gson.toJson(data1);
                List<BankIdCradList> bankIdCradLists = gson.fromJson(s,new TypeToken<List<BankIdCradList>>(){}.getType());
                baseView.setBankList(bankIdCradLists);
            }}

            @Override
            public void onError(String error) {

            }
        });
    }

    public void getBalance(int userId){
        addDisposable(apiServer.getBalance(userId),new BaseObserver(baseView){
            @Override
            public void onSuccess(Object o) {
                Object data1 = ((BaseModel) o).getData();
                // Unlike listBank, there is no empty-string check, so any data is parsed as a
                // BalaneceMoney.
                String s = new Gson().toJson(data1);
                BalaneceMoney balaneceMoney = new Gson().fromJson(s, BalaneceMoney.class);
                baseView.setDataBalance(balaneceMoney);
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
