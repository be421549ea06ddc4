/*
 * Extends BaseView with a callback taking a list of BankList from the popupwindow package rather
 * than the entity package, plus two parameterless callbacks.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.popupwindow.BankList;

import java.util.List;

public interface AddBankCradView extends BaseView {
    void sendSMSSuccess();

    void setBankList(List<BankList> bankLists);

    void onSuccess();
}
