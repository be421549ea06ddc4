/*
 * Wraps one exchange ratio as an unparsed string; the empty constructor leaves it null, and
 * nothing here checks its format.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 兑换比例
 */
public class ExchangeRatioVal {

   private String exchangeRatioVal;

    public ExchangeRatioVal() {
    }

    public ExchangeRatioVal(String exchangeRatioVal) {
        this.exchangeRatioVal = exchangeRatioVal;
    }

    public String getExchangeRatioVal() {
        return exchangeRatioVal;
    }

    public void setExchangeRatioVal(String exchangeRatioVal) {
        this.exchangeRatioVal = exchangeRatioVal;
    }
}
