/*
 * Extends BaseView with a callback delivering a list of AddressList, plus three parameterless
 * callbacks: deleteOnSuccess, DefaultAddressOnSuccess and setNodata.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.AddressList;

import java.util.List;

public interface ReceivingAddressView extends BaseView {
    void deleteOnSuccess();

    void DefaultAddressOnSuccess();

    void setData(List<AddressList> data);

    void setNodata();
}
