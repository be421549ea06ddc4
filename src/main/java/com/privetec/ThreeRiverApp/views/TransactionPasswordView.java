/*
 * Extends BaseView with one parameterless OnSuccess callback carrying no data.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;

public interface TransactionPasswordView extends BaseView {
    void OnSuccess();
}
