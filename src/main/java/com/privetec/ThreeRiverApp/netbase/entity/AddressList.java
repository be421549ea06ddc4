package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 收货地址列表: the fields of DefaultAddress plus isTop.
 */
public class AddressList extends DefaultAddress {
    private int isTop;               //1 默认地址  2 非默认

    public AddressList() {
    }

    public int getIsTop() {
        return isTop;
    }
}
