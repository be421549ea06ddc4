/*
 * Wraps the single message string returned after a balance payment.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 余额支付结果
 */
public class ReachBeen {
    private String message; //赠送留言，"" 为普通支付

    public ReachBeen() {
    }

    public String getMessage() {
        return message;
    }
}
