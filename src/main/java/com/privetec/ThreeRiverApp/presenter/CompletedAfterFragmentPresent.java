/*
 * Loads one page of completed return orders for a fragment, using the same listReturnsOrderInfo
 * request and parsing as the after-sale list. An empty-string data value goes to setNodata.
 * Otherwise the "list" array is taken out of the data object with org.json and read into
 * AfterSaleList items with Gson. Errors from the request are shown through showError.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.AfterSale;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.views.CompletedAfterFragmentView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompletedAfterFragmentPresent extends BasePresenter<CompletedAfterFragmentView> {
    public CompletedAfterFragmentPresent(CompletedAfterFragmentView baseView) {
        super(baseView);
    }
    //退货订单列表
    public void listReturnsOrderInfo(int userId, int handleState, int pageNum, int pageSize){
        // Same request as the after-sale list. handleState picks the completed returns shown
        // here.
        addDisposable(apiServer.listReturnsOrderInfo(userId,handleState,pageNum,pageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                Object data1 = ((BaseModel) o).getData();
                if (data1.equals("")){
                    baseView.setNodata();
                }else {
                Gson gson  = new Gson();
                // The data is re-serialized so org.json can parse it as an object. Only its "list"
                // array is used, and its length is logged before parsing.
                String s = gson.toJson(data1);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    LogUtils.e("jsonArraylength","jsonArraylength"+jsonArray.length());
                    List<AfterSale.AfterSaleList> afterSales = gson.fromJson(String.valueOf(jsonArray), new TypeToken<List<AfterSale.AfterSaleList>>(){}.getType());
                    baseView.setData(afterSales);
                } catch (JSONException e) {
                    // A missing or non-array "list" raises JSONException, which is only printed,
                    // so the view receives neither setData nor setNodata.
                    e.printStackTrace();
                }
            }}

            @Override
            public void onError(String error) {
                baseView.showError(error);
            }
        });
    }
}
