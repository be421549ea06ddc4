/*
 * Drives the shopping-cart screen: it loads a page of cart items, changes an item's quantity and
 * deletes an item, each as its own apiServer request. Only the load reads the response data. The
 * other two just signal the view on success. Every onError body here is empty.
 */
package com.privetec.ThreeRiverApp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseObserver;
import com.privetec.ThreeRiverApp.baseuitls.BasePresenter;
import com.privetec.ThreeRiverApp.netbase.entity.MyShopingCart;
import com.privetec.ThreeRiverApp.views.MyShoppingCartView;

import java.util.List;

public class  MyShoppingCartPresenter extends BasePresenter<MyShoppingCartView> {
    public MyShoppingCartPresenter(MyShoppingCartView baseView) {
        super(baseView);
    }

    public void cartListProduct(int UserId, int Page, int PageSize) {

        // UserId, Page and PageSize go to cartListProduct unchanged.
        addDisposable(apiServer.cartListProduct(UserId, Page, PageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                BaseModel baseModel = (BaseModel) response;
                Object data = baseModel.getData();
                // Empty-string data means an empty cart and calls noData. The literal comes first,
                // so null data takes the parse branch instead of throwing.
                if ("".equals(data)){
                    baseView.noData();
                }else{
                    Gson gson = new Gson();
                    String s = gson.toJson(data);
                    // The TypeToken gives List<MyShopingCart>, with typed items rather than maps.
                    List<MyShopingCart> shopingCartProduct = gson.fromJson(s, new TypeToken<List<MyShopingCart>>() {
                    }.getType());
                    baseView.setMyShopping(shopingCartProduct);
                }

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    public void makeProductNumber(int UserId, long ProductId, int number) {

        // ProductId is a long while UserId and number are ints, matching makeProductNumber.
        // addNumber fires on success without reading the response.
        addDisposable(apiServer.makeProductNumber(UserId, ProductId, number), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.addNumber();
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * Deletion takes a long id; deleteOnSuccess is called on success without reading the response.
     */
    public void deleteProduct(long id) {
        addDisposable(apiServer.deleteProduct(id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {

                baseView.deleteOnSuccess();
            }

            @Override
            public void onError(String errorMessage) {

            }
        });

    }
}
