/*
 * Holds one shopping-cart row: the ids, picture, name and unit price are read-only through
 * getters, while the quantity and the local selected flag have setters so the cart screen can
 * change them in place.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 购物车商品
 */
public class MyShopingCart {
    private long cartId;          //购物车id
    private long productId;       //商品id
    private String imgUrl;        //商品图片
    private String productName;   //商品名称
    /**
     * The unit price is kept as a String, so any total must parse it before doing arithmetic.
     */
    private String activityPrice; //单价
    private int num;              //数量
    private boolean isTrue;       //是否选中（本地状态，接口不返回）

    public MyShopingCart() {
    }

    public long getCartId() {
        return cartId;
    }

    public long getProductId() {
        return productId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }
}
