/*
 * Pairs a bank's display name with its id, both read-only through getters.
 */
package com.privetec.ThreeRiverApp.netbase.popupwindow;

/**
 * 可绑定的银行（app/bank/listBankName）
 */
public class BankList {
    private String bankName; //银行名称
    private int deBankId;    //银行id

    public BankList() {
    }

    public String getBankName() {
        return bankName;
    }

    public int getDeBankId() {
        return deBankId;
    }
}
