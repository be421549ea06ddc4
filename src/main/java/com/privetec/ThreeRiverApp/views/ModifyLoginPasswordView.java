/*
 * Extends BaseView with one parameterless callback that carries no data.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;

public interface ModifyLoginPasswordView extends BaseView {
    void setUpdateLoginPasswordSuccess();
}
