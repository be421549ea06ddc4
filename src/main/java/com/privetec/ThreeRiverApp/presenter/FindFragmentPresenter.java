/*
 * Supplies a discovery screen with its rotation chart and a page of news. Each method registers an
 * apiServer request through addDisposable. Each converts the untyped reply data to a typed entity
 * through a Gson JSON round trip before calling the view. Only findNews checks for an empty data
 * string and forwards errors with showError.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.FindNews;
import com.privetec.ThreeRiverApp.netbase.entity.RotationChart;
import com.privetec.ThreeRiverApp.views.FindFragmentView;

public class FindFragmentPresenter extends BasePresenter<FindFragmentView> {

    public FindFragmentPresenter(FindFragmentView baseView) {
        super(baseView);
    }

    //首页轮播图
    public void findRotationChart(int page, int pageSize, int type){
        // page, pageSize and type go through unchanged. The whole data object is parsed as
        // RotationChart with no empty-string check.
        addDisposable(apiServer.homeRotationChart(page,pageSize,type),new BaseObserver(baseView){
            @Override
            public void onSuccess(Object o) {
                Object data1 = ((BaseModel) o).getData();
                // The data is serialized and re-read so that Gson can build a typed RotationChart
                // from the untyped getData value.
                String s = new Gson().toJson(data1);
                RotationChart rotationChart = new Gson().fromJson(s, RotationChart.class);
                baseView.setData(rotationChart);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    //发现新闻
    public void findNews(int pageNum,int pageSize){
        addDisposable(apiServer.findNews(pageNum,pageSize),new BaseObserver(baseView){
            @Override
            public void onSuccess(Object o) {
               Object data1 = ((BaseModel) o).getData();
                // An empty-string data value is reported through setNoData and not parsed.
                if (data1.equals("")){
                    baseView.setNoData();
                }else {
                String s = new Gson().toJson(data1);
                // The news page is parsed as one FindNews object rather than as a list.
                FindNews findNews = new Gson().fromJson(s, FindNews.class);
                baseView.setDataFindNews(findNews);
            }}

            @Override
            public void onError(String error) {
                baseView.showError(error);
            }
        });
    }
}
