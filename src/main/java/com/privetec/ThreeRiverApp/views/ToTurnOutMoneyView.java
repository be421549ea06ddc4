/*
 * Extends BaseView with a single onSuccess callback that takes no arguments.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;

public interface ToTurnOutMoneyView extends BaseView {
    void onSuccess();
}
