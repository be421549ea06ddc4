/*
 * Backs the to-be-shipped orders screen with two independent requests. myOrder fetches one page of
 * orders filtered by status and either reports an empty result or passes a parsed list to the
 * view. remindShipped asks the server to chase one order and signals reMindSuccess. Both register
 * their request with the base presenter through addDisposable.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;
import com.privetec.ThreeRiverApp.views.ToBeShippedFramentView;

import java.util.List;

public class ToBeShippedFramentPresenter extends BasePresenter<ToBeShippedFramentView> {
    public ToBeShippedFramentPresenter(ToBeShippedFramentView baseView) {
        super(baseView);
    }

    public void myOrder(int currentPage, int pageSize, int userId, int orderStatus) {
        addDisposable(apiServer.myOrder(currentPage, pageSize, userId, orderStatus), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                Object data = ((BaseModel) o).getData();
                // An empty string in data means there are no orders; without this check the JSON
                // text "" would fail to parse as a list. A null data is not caught here and
                // reaches setMyOrder as null.
                if ("".equals(data)){
                    baseView.noData();
                }else {
                    Gson gson = new Gson();
                    String json = gson.toJson(data);
                    List<MyOrderBeen> myOrderBeen = gson.fromJson(json, new TypeToken<List<MyOrderBeen>>() {
                    }.getType());
                    baseView.setMyOrder(myOrderBeen);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }

    public void remindShipped(int orderId) {
        addDisposable(apiServer.remindShipped(orderId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.reMindSuccess();
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
