/*
 * Extends BaseView with two parameterless callbacks, sendSMSSuccess and OnSuccess.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;

public interface FrogetTransactionPasView extends BaseView {
    void sendSMSSuccess();

    void OnSuccess();
}
