/*
 * Extends BaseView with two parameterless callbacks that carry no result data.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;

public interface FrogetLoginPasswordView extends BaseView {
    void sendSMSSuccess();

    void setUpdateLoginPasswordSuccess();
}
