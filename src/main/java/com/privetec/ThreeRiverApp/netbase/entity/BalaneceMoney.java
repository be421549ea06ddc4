/*
 * Holds a user's balance broken down by kind, all as strings with no parsing or arithmetic.
 * totalBalance is stored separately and is not computed from the other parts.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 获取用户余额
 */
public class BalaneceMoney {

    private String  totalBalance;//总余额
    private String  userBalance;  //现金余额
    private String  moneyPassBalance; //代金券
    private String  dinanceBalance;   //金融券
    private String  frozenBalance;  //冻结金额
    private String  exchangeBalance;  //兑换券

    /**
     * Leaves every field null, for code that fills the object through the setters.
     */
    public BalaneceMoney() {
    }

    /**
     * Arguments are taken in field order: total, cash, voucher, finance, frozen, exchange; all six
     * are String, so swapping two of them compiles without error.
     */
    public BalaneceMoney(String totalBalance, String userBalance, String moneyPassBalance, String dinanceBalance, String frozenBalance, String exchangeBalance) {
        this.totalBalance = totalBalance;
        this.userBalance = userBalance;
        this.moneyPassBalance = moneyPassBalance;
        this.dinanceBalance = dinanceBalance;
        this.frozenBalance = frozenBalance;
        this.exchangeBalance = exchangeBalance;
    }

    /**
     * Returned as stored; callers parse it themselves and must handle null.
     */
    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public String getMoneyPassBalance() {
        return moneyPassBalance;
    }

    public void setMoneyPassBalance(String moneyPassBalance) {
        this.moneyPassBalance = moneyPassBalance;
    }

    public String getDinanceBalance() {
        return dinanceBalance;
    }

    public void setDinanceBalance(String dinanceBalance) {
        this.dinanceBalance = dinanceBalance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public String getExchangeBalance() {
        return exchangeBalance;
    }

    public void setExchangeBalance(String exchangeBalance) {
        this.exchangeBalance = exchangeBalance;
    }
}
