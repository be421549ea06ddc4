/*
 * Wraps a single total exchange amount as a string; the no-argument constructor leaves it null
 * until set.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 获取兑信
 */
public class ExchangeMoney {

    private String totalExchangeMoney;

    public ExchangeMoney() {
    }

    public ExchangeMoney(String totalExchangeMoney) {
        this.totalExchangeMoney = totalExchangeMoney;
    }

    public String getTotalExchangeMoney() {
        return totalExchangeMoney;
    }

    public void setTotalExchangeMoney(String totalExchangeMoney) {
        this.totalExchangeMoney = totalExchangeMoney;
    }
}
