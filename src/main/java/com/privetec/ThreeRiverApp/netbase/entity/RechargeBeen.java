/*
 * Groups the eight string fields of a WeChat Pay order as they are received, each with a read-only
 * getter and no setter.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 微信支付下单信息
 */
public class RechargeBeen {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Named packages rather than package because package is a reserved word in Java and cannot
     * name a field.
     */
    private String packages;
    private String sign;
    private String payType;

    public RechargeBeen() {
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackages() {
        return packages;
    }

    public String getSign() {
        return sign;
    }

    public String getPayType() {
        return payType;
    }
}
