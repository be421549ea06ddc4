/*
 * A shipping address split into recipient, phone, three region levels and a street line;
 * AddressList extends it with isTop.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 默认收货地址
 */
public class DefaultAddress {
    private int addressId;           //地址id
    private String addressee;        //收货人
    private String mobile;           //收货电话
    private String regionProvincial; //省
    private String regionCity;       //市
    private String regionDistrict;   //区
    /**
     * Only the street part; a full address line has to be joined from the region fields and this
     * one.
     */
    private String address;          //详细地址

    public DefaultAddress() {
    }

    public int getAddressId() {
        return addressId;
    }

    public String getAddressee() {
        return addressee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegionProvincial() {
        return regionProvincial;
    }

    public String getRegionCity() {
        return regionCity;
    }

    public String getRegionDistrict() {
        return regionDistrict;
    }

    public String getAddress() {
        return address;
    }
}
