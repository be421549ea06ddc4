/*
 * Extends BaseView with a single parameterless callback, onSuccess, carrying no result data.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;

public interface AddNewAddressView extends BaseView {
    void onSuccess();
}
