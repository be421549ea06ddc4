/*
 * Loads one page of reward products for GiveProductView. The view is told either that there is no
 * data or is handed the parsed list.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;
import com.privetec.ThreeRiverApp.views.GiveProductView;

import java.util.List;

public class GiveProductPresenter extends BasePresenter<GiveProductView> {

    public GiveProductPresenter(GiveProductView baseView) {
        super(baseView);
    }

    public  void  productList(int PageIndex,int PageSize, int Type){

        // PageIndex, PageSize and Type go to rewardPageList unchanged.
        addDisposable(apiServer.rewardPageList(PageIndex, PageSize, Type), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                // An empty string as data means there is nothing to show, so noData is called. The
                // literal is on the left, so null data does not throw here; it goes to the parse
                // branch, where Gson turns it into a null list.
                if("".equals(data)){
                    baseView.noData();
                }else{
                    Gson gson = new Gson();
                    // Data is written back to JSON and read again with a TypeToken, which gives
                    // List<ProductPageList> with typed elements. The anonymous TypeToken subclass
                    // keeps the generic element type available at runtime.
                    String s = gson.toJson(data);
                    List<ProductPageList> productPage = gson.fromJson(s, new TypeToken<List<ProductPageList>>() {
                    }.getType());
                    baseView.setProductPageList(productPage);

                }

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }
}
