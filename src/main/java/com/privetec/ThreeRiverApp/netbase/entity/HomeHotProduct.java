/*
 * One hot product type on the home screen: a type name with its image.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 首页热门商品类型
 */
public class HomeHotProduct {
    private String imgUrl;   //图片
    private String typeName; //类型名称

    public HomeHotProduct() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTypeName() {
        return typeName;
    }
}
