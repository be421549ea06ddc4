/*
 * Loads a page of after-sale return orders for InProcessingAfterView. The record list is first
 * picked out of a nested object in the response and then handed over. Failures are passed to the
 * view as an error message.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.AfterSale;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.views.InProcessingAfterView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InProcessingAfterPresent extends BasePresenter<InProcessingAfterView> {

    public InProcessingAfterPresent(InProcessingAfterView baseView) {
        super(baseView);
    }

    public void listReturnsOrderInfo(int UserId, int State, int Page, int PageSize) {

        // UserId, State, Page and PageSize go to listReturnsOrderInfo in that order.
        addDisposable(apiServer.listReturnsOrderInfo(UserId, State, Page, PageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                // Empty-string data is the no-records case and goes to setNodata.
                if (data.equals("")) {
                    baseView.setNodata();
                } else {
                    Gson gson = new Gson();
                    String s = gson.toJson(data);
                    //            先获取出  Data中的List 的数据对象
                    try {
                        // Data is an object that wraps the records, for example
                        // {"list":[{...},{...}]}. Only its "list" array is kept, and any other
                        // fields are dropped.
                        JSONObject obj = new JSONObject(s);
//                                获取到数据数组，
                        JSONArray jsonArray = obj.getJSONArray("list");
                        LogUtils.e("jsonArraylength", "jsonArraylength"+ jsonArray.length());
                        // The array is turned back into text and parsed with a TypeToken, so each
                        // element becomes AfterSale.AfterSaleList. The logged length is the number
                        // of records on this page.
                        List<AfterSale.AfterSaleList> list = gson.fromJson(String.valueOf(jsonArray), new TypeToken<List<AfterSale.AfterSaleList>>() {
                        }.getType());
                        baseView.setData(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }


            }

            @Override
            public void onError(String errorMessage) {
                // The error message that the observer passes in is forwarded unchanged to
                // showError.
                baseView.showError(errorMessage);
            }
        });
    }
}
