/*
 * Drives a bank-card binding screen. It loads the list of bank names, requests an SMS verification
 * code and submits the card binding. Each call registers its apiServer request through
 * addDisposable with a BaseObserver bound to the view. Success callbacks either notify the view
 * directly or convert the reply data into BankList items. The methods share no state, so any
 * ordering comes from the view.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.popupwindow.BankList;
import com.privetec.ThreeRiverApp.views.AddBankCradView;

import java.util.List;

public class AddBankCradPresenter extends BasePresenter<AddBankCradView> {

    public AddBankCradPresenter(AddBankCradView baseView) {
        super(baseView);
    }

    public void bindBank(String name,String bankAccount,String bankName, int cardType,String deBankId,String phone,String verifyCode,int userId){
        // All eight values go to bindBank in the order received. Success forwards no reply data,
        // only a call to baseView.onSuccess().
        addDisposable(apiServer.bindBank(name,bankAccount,bankName,cardType,deBankId,phone,verifyCode,userId),
                new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onSuccess();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * ticket and randstr pass through untouched. sendSMSSuccess fires only when the request
     * succeeds.
     */
    public void SendSms(String mobile, int type, String ticket, String randstr){
        addDisposable(apiServer.sendSms(mobile,type,ticket,randstr),new BaseObserver(baseView){
            @Override
            public void onSuccess(Object o) {
                baseView.sendSMSSuccess();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void listBankName(){
        addDisposable(apiServer.listBankName(),new BaseObserver(baseView){
            @Override
            public void onSuccess(Object o) {
                Object listbank = ((BaseModel) o).getData();
                Gson gson = new Gson();
                // The untyped data is serialized and read back with a TypeToken so the list holds
                // BankList items. Unlike the card list in AccountBalancePresenter, there is no
                // empty-string check first.
                String s = gson.toJson(listbank);
                List<BankList> bankLists = gson.fromJson(s,new TypeToken<List<BankList>>(){}.getType());
                baseView.setBankList(bankLists);
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
