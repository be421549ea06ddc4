/*
 * Lists a user's orders one page at a time, filtered by status, and confirms single orders for a
 * SendinFramentView. Unlike most presenters here, both methods forward error messages to
 * showError, so the view learns of failures as well as successes.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;
import com.privetec.ThreeRiverApp.views.SendinFramentView;

import java.lang.reflect.Type;
import java.util.List;

public class SendinFramentPresenter extends BasePresenter<SendinFramentView> {

    public SendinFramentPresenter(SendinFramentView baseView) {
        super(baseView);
    }

    /**
     * status selects which orders are listed. It is sent as received, along with page, pageSize
     * and userId.
     */
    public void myOrder(int page,int  pageSize,int userId,int status){
        addDisposable(apiServer.myOrder(page, pageSize, userId, status), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {

                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                // An empty-string data means this page has no orders, so noData is sent and
                // parsing is skipped.
                if ("".equals(data)) {
                    baseView.noData();
                    return;
                }
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MyOrderBeen>>() {
                }.getType();
                // The TypeToken type lets Gson rebuild the reserialized data as a list of
                // MyOrderBeen entries.
                List<MyOrderBeen> myOrderBeens = gson.fromJson(gson.toJson(data), listType);

                baseView.setMyOrder(myOrderBeens);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Confirms the order with the given id and password. Success carries no data to the
     * view.
     */
    public void confirmOrder(int userId,String password,int orderId) {
        addDisposable(apiServer.confirmOrder(userId, password, orderId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onSuccessConfirmOrder();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
