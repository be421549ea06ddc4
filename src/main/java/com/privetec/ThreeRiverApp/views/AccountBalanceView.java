/*
 * Extends BaseView with callbacks taking a BalaneceMoney and a list of BankIdCradList, plus a
 * parameterless setNodata.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;
import com.privetec.ThreeRiverApp.netbase.entity.BankIdCradList;

import java.util.List;

public interface AccountBalanceView extends BaseView {
    void setDataBalance(BalaneceMoney data);

    void setBankList(List<BankIdCradList> data);

    void setNodata();
}
