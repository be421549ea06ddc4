/*
 * Feeds the home screen. Each public method starts one independent apiServer request through
 * addDisposable. Most of them turn BaseModel.getData() into an entity or a list and pass it to a
 * HomeFragmnetView setter. Because getData() returns a plain Object, the conversion usually goes
 * data to Gson JSON to typed object. The methods share no state and need no call order, and their
 * results reach the view whenever each request finishes. Every onError here is empty, so the view
 * is not told of failures.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.HomeHot;
import com.privetec.ThreeRiverApp.netbase.entity.HomeHotProduct;
import com.privetec.ThreeRiverApp.netbase.entity.RecommendedProducts;
import com.privetec.ThreeRiverApp.netbase.entity.RotationChart;
import com.privetec.ThreeRiverApp.netbase.entity.ShareInfo;
import com.privetec.ThreeRiverApp.netbase.entity.UserAssets;
import com.privetec.ThreeRiverApp.netbase.entity.UserBaseInfo;
import com.privetec.ThreeRiverApp.views.HomeFragmnetView;

import java.util.List;

public class HomeFragmnetPresenter extends BasePresenter<HomeFragmnetView> {
    public HomeFragmnetPresenter(HomeFragmnetView baseView) {
        super(baseView);
    }

    //轮播图
    public  void homeRotationChart(int pageIndex, int pageSize,int category){
        // pageIndex, pageSize and category go to homeRotationChart unchanged. The result is read
        // as a single RotationChart object, not a list.
        addDisposable(apiServer.homeRotationChart(pageIndex, pageSize, category), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                // The untyped data is serialized back to JSON so that Gson can bind it to
                // RotationChart's fields. Two separate Gson instances do the writing and the
                // reading.
                String s = new Gson().toJson(data);
                RotationChart rotationChart = new Gson().fromJson(s, RotationChart.class);
                baseView.setData(rotationChart );

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }
    //首页综合热点
    public void homeHot(int Page,int Pagesize){
        // Page and Pagesize are passed through as they are. The response is read as a bare list,
        // not as a HomeHot wrapper.
        addDisposable(apiServer.homeHot(Page, Pagesize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                Gson gson = new Gson();
                String s = gson.toJson(data);
                // The TypeToken keeps HomeHot.HotList as the element type at runtime, so each
                // entry is built as that class rather than as a generic map.
                List<HomeHot.HotList> homeHot = gson.fromJson(s, new TypeToken<List<HomeHot.HotList>>() {
                }.getType());
                baseView.setDataHot(homeHot);

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    //首页用户资产
    public void homeAssets(String token){
        addDisposable(apiServer.homeAssets(token), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel baseModel = (BaseModel) response;
                UserAssets userAssets = (UserAssets)baseModel.getData();

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }
    //首页用户信息
    public void UserBaseInfo(int userId){
        // Looks up the profile by userId alone. The parsed UserBaseInfo goes to setUserInfo.
        addDisposable(apiServer.userBaseInfo(userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {

                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                String s = new Gson().toJson(data);
                UserBaseInfo userBaseInfo = new Gson().fromJson(s, UserBaseInfo.class);
                baseView.setUserInfo(userBaseInfo);
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }


    //首页热销产品
    public void homeHotProduct(){
        addDisposable(apiServer.homeHotProduct(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {

                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                // Unlike the other list loaders in this class, this one checks for empty-string
                // data. When data is empty it does nothing further, and the view gets no call at
                // all.
                if(!"".equals(data)){
                    Gson gson = new Gson();
                    String s = gson.toJson(data);
                    List<HomeHotProduct> homeHotProducts = gson.fromJson(s, new TypeToken<List<HomeHotProduct>>() {
                    }.getType());
                    baseView.setHomeHotProduct(homeHotProducts);
                }

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    //获取推荐商品
    public void homeRecomenProduct(){

        addDisposable(apiServer.homeRecommendProduct(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                Gson gson = new Gson();
                String s = gson.toJson(data);
                // Recommended, give and exchange products all parse into
                // List<RecommendedProducts>. They differ only in the endpoint they call and the
                // view setter that receives the list.
                List<RecommendedProducts> recommendedProduct = gson.fromJson(s, new TypeToken<List<RecommendedProducts>>() {
                }.getType());
                baseView.setRecommendedProduct(recommendedProduct);


            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    //获取购买产品赠送的产品
    public void homeGiveProduct(){

        addDisposable(apiServer.homeGiveProduct(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                Gson gson = new Gson();
                String s = gson.toJson(data);
                // Uses the same element type as homeRecomenProduct, but the list is delivered
                // through setGiveProduct.
                List<RecommendedProducts> giveProducts = gson.fromJson(s, new TypeToken<List<RecommendedProducts>>() {
                }.getType());
                baseView.setGiveProduct(giveProducts);

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    //获取兑换赠送的产品
public void homeExchangeProduct(){
    addDisposable(apiServer.homeExchangeProduct(), new BaseObserver(baseView) {
        @Override
        public void onSuccess(Object response) {
            BaseModel baseModel = (BaseModel) response;
            Object data = baseModel.getData();
            Gson gson = new Gson();
            String s = gson.toJson(data);
            // Parsed the same way as the recommended and give lists, but with no empty-string
            // check, and delivered through setExchangeProduct.
            List<RecommendedProducts> recommendedProducts = gson.fromJson(s, new TypeToken<List<RecommendedProducts>>() {
            }.getType());
            baseView.setExchangeProduct(recommendedProducts);
        }

        @Override
        public void onError(String errorMessage) {

        }
    });
}

public  void   share(){
        // Takes no arguments. The share details are read as one ShareInfo object and passed to
        // setShareInfo.
        addDisposable(apiServer.shareInfo(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {

                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                String s = new Gson().toJson(data);
                ShareInfo shareInfo = new Gson().fromJson(s, ShareInfo.class);
                baseView.setShareInfo(shareInfo);
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
}



}
