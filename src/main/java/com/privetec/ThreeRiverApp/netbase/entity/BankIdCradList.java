/*
 * Read-only record of one bound bank card; only getters are exposed.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 已绑定的银行卡
 */
public class BankIdCradList {
    private int id;              //银行卡id
    private String bankName;     //银行名称
    private String bankAccount;  //卡号（AES加密）
    private String deBankId;     //银行id

    /**
     * Leaves every field at 0 or null; nothing in the class sets them.
     */
    public BankIdCradList() {
    }

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getDeBankId() {
        return deBankId;
    }
}
