/*
 * Fetches one page of products and passes the parsed list to a ProductFramentView. An empty result
 * goes to the view as noData, and a failure goes to showError with its message.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;
import com.privetec.ThreeRiverApp.views.ProductFramentView;

import java.lang.reflect.Type;
import java.util.List;

public class ProductFramentPresenter extends BasePresenter<ProductFramentView> {

    public ProductFramentPresenter(ProductFramentView baseView) {
        super(baseView);
    }

    /**
     * Loads one page of products for a type and product class.
     */
    public void productList(int page, int pageSize, int typeId, int productClass) {
        addDisposable(apiServer.productPageList(page, pageSize, typeId, productClass), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {

                BaseModel bm = (BaseModel) model;
                Object data = bm.getData();
                // An empty string in data marks a page with no products, so the view gets noData
                // and parsing is skipped. Because the comparison starts from the literal, a null
                // data does not match here and goes on to parsing.
                if ("".equals(data)) {
                    baseView.noData();
                    return;
                }
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic List<ProductPageList> type,
                // which a plain class literal would lose to erasure, so Gson builds a list of that
                // element type.
                Type listType = new TypeToken<List<ProductPageList>>() {
                }.getType();
                List<ProductPageList> productPageLists = gson.fromJson(gson.toJson(data), listType);
                baseView.setProductPageList(productPageLists);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
