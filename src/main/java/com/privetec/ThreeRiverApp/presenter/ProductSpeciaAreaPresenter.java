/*
 * Requests the title list for one product class through productTypePage. The parsed
 * ProductTitleList entries are handed to a ProductSpeciaAreaView.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.ProductTitleList;
import com.privetec.ThreeRiverApp.views.ProductSpeciaAreaView;

import java.lang.reflect.Type;
import java.util.List;

public class ProductSpeciaAreaPresenter extends BasePresenter<ProductSpeciaAreaView> {

    public ProductSpeciaAreaPresenter(ProductSpeciaAreaView baseView) {
        super(baseView);
    }

    /**
     * Fetches the title list for one product class.
     */
    public void productListTitle(int productClass){

        addDisposable(apiServer.productTypePage(productClass), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {

                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                // Unlike the paged product lists, data is not checked for an empty string here, so
                // whatever data holds goes straight into the JSON round trip.
                Gson gson = new Gson();
                // The TypeToken subclass carries List<ProductTitleList> past erasure, so Gson
                // knows the element type when it rebuilds the list from the reserialized data.
                Type listType = new TypeToken<List<ProductTitleList>>() {
                }.getType();
                List<ProductTitleList> productPageLists = gson.fromJson(gson.toJson(data), listType);
                baseView.setTitleList(productPageLists);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

}
