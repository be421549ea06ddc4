/*
 * Describes one recommended, gift or exchange product for the home page, with read-only getters
 * for its id, class, name, price text, sales count and two picture addresses.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 首页推荐/赠送/兑换商品
 */
public class RecommendedProducts {
    private int productId;          //商品id
    private int productClass;       //产品类型 1 现金 3 兑奖券
    private String productName;     //商品名称
    private String activityPrice;   //售价
    /**
     * saleCount is an int and needs no parsing, unlike the price text above it.
     */
    private int saleCount;          //销量
    private String mainImgUrl;      //主图
    private String publicityImgUrl; //宣传图

    public RecommendedProducts() {
    }

    public int getProductId() {
        return productId;
    }

    public int getProductClass() {
        return productClass;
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

    public String getPublicityImgUrl() {
        return publicityImgUrl;
    }
}
