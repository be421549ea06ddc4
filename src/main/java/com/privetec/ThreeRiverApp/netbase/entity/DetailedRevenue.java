/*
 * One entry of the earnings detail list: a label, a signed amount and a time.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 收益明细
 */
public class DetailedRevenue {
    private String shortOperationName; //操作名称
    private double operationNumber;    //金额，正数收入 负数支出
    private String createTime;         //时间

    public DetailedRevenue() {
    }

    public String getShortOperationName() {
        return shortOperationName;
    }

    public double getOperationNumber() {
        return operationNumber;
    }

    public String getCreateTime() {
        // Returned as the raw string, with no date parsing here.
        return createTime;
    }
}
