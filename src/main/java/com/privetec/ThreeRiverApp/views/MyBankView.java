/*
 * Extends BaseView with a callback delivering BankIdCradList entries, the type AccountBalanceView
 * and WithdrawalView also use, plus two parameterless callbacks.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.BankIdCradList;

import java.util.List;

public interface MyBankView extends BaseView {
    void setBankList(List<BankIdCradList> data);

    void unBank();

    void setNodata();
}
