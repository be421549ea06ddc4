/*
 * Carries one product of a paged product list: its id, name, selling price as text, sales count
 * and main picture address, each exposed only through a getter with no way to change it
 * afterwards.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 商品分页列表
 */
public class ProductPageList {
    private int productId;        //商品id
    private String productName;   //商品名称
    private String activityPrice; //售价
    private int saleCount;        //销量
    private String mainImgUrl;    //主图

    public ProductPageList() {
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }
}
