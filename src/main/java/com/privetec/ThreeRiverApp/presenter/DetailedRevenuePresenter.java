/*
 * Loads one page of a user's revenue records, filtered by balanceType, for a DetailedRevenueView.
 * An empty-string data value goes to noData. Any other value is serialized to JSON and read back
 * as a list of DetailedRevenue for setDetailPageList.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.DetailedRevenue;
import com.privetec.ThreeRiverApp.views.DetailedRevenueView;

import java.util.List;

public class DetailedRevenuePresenter extends BasePresenter<DetailedRevenueView> {

    public DetailedRevenuePresenter(DetailedRevenueView baseView) {
        super(baseView);
    }

    /**
     * balanceType is passed as given. Paging values go through unchanged.
     */
    public void detailRevenue(int pageNum, int pageSize, int userId, String balanceType){
        addDisposable(apiServer.detailRevenue(pageNum,pageSize,userId,balanceType),new BaseObserver(baseView){
            @Override
            public void onSuccess(Object o) {
              Object data1 = ((BaseModel) o).getData();
              if ("".equals(data1)){
                  baseView.noData();
              }else {
              Gson gson = new Gson();
              String s = gson.toJson(data1);
              // The TypeToken carries the generic List element type, which a plain class literal
              // cannot because of erasure, so each element becomes a DetailedRevenue.
              List<DetailedRevenue> detailedRevenues = gson.fromJson(s,new TypeToken<List<DetailedRevenue>>(){}.getType());
              baseView.setDetailPageList(detailedRevenues);
            }}

            @Override
            public void onError(String error) {

            }
        });
    }
}
