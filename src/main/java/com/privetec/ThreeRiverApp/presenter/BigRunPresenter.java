/*
 * Fetches rebate statistics for a user and hands them to a BigRunView as a FindRebaTeStat.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.FindRebaTeStat;
import com.privetec.ThreeRiverApp.views.BigRunView;

public class BigRunPresenter extends BasePresenter<BigRunView> {

    public BigRunPresenter(BigRunView baseView) {
        super(baseView);
    }

    public void findRebateStat(int userId){
        addDisposable(apiServer.findRebateStat(userId),new BaseObserver(baseView){
            @Override
            public void onSuccess(Object o) {
                Object data1 = ((BaseModel) o).getData();
                // The untyped data is written back to JSON and read as FindRebaTeStat. There is no
                // empty-string check, so whatever data the server returns is parsed as that
                // object.
                String s = new Gson().toJson(data1);
                FindRebaTeStat findRebaTeStat = new Gson().fromJson(s, FindRebaTeStat.class);
                baseView.setData(findRebaTeStat);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
