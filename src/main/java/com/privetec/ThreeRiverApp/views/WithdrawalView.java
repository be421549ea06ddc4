/*
 * Extends BaseView with a callback delivering BankIdCradList entries and a parameterless
 * onSuccess.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.BankIdCradList;

import java.util.List;

public interface WithdrawalView  extends BaseView{
    void setBankList(List<BankIdCradList> data);

    void onSuccess();
}
