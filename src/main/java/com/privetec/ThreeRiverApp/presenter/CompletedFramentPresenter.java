/*
 * Loads one page of a user's orders, filtered by orderStatus, for a completed-orders fragment. An
 * empty-string data value goes to noData. Otherwise the data is read as a list of MyOrderBeen and
 * passed to setMyOrder. Request errors go to showError.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;
import com.privetec.ThreeRiverApp.views.CompletedFramentView;

import java.util.List;

public class CompletedFramentPresenter extends BasePresenter<CompletedFramentView> {
    public CompletedFramentPresenter(CompletedFramentView baseView) {
        super(baseView);
    }

    public void myOrder(int pageNum,int pageSize,int userId,int orderStatus){
        addDisposable(apiServer.myOrder(pageNum,pageSize, userId,orderStatus), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                Object data1 = ((BaseModel) o).getData();
                // With the literal first, a null data value does not throw here; it takes the
                // parsing branch instead of noData.
                if ("".equals(data1)){
                    baseView.noData();
                }else {
                    Gson gson =new Gson();
                    String s = gson.toJson(data1);
                    // The TypeToken preserves the generic element type, so each item becomes a
                    // MyOrderBeen.
                    List<MyOrderBeen> myOrderBeens = gson.fromJson(s, new TypeToken<List<MyOrderBeen>>(){}.getType());
                    baseView.setMyOrder(myOrderBeens);
                }

            }

            @Override
            public void onError(String error) {
                baseView.showError(error);
            }
        });
    }
}
