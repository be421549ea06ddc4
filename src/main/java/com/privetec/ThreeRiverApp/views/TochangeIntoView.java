/*
 * Extends BaseView with just one parameterless callback, onSuccess.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;

public interface TochangeIntoView extends BaseView {
    void onSuccess();
}
