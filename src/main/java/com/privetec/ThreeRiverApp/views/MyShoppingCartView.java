/*
 * Extends BaseView with a callback delivering a list of MyShopingCart, plus three parameterless
 * callbacks: noData, deleteOnSuccess and addNumber.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.MyShopingCart;

import java.util.List;

public interface MyShoppingCartView extends BaseView {
    void setMyShopping(List<MyShopingCart> data);

    void noData();

    void deleteOnSuccess();

    void addNumber();
}
