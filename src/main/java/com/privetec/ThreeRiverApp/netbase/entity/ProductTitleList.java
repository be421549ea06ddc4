/*
 * Pairs a product type id with its display name, both read-only through getters.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 商品类型（专区标题）
 */
public class ProductTitleList {
    private int typeId;      //类型id
    private String typeName; //类型名称

    public ProductTitleList() {
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
