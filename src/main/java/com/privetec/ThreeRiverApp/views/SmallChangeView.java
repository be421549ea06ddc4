/*
 * Extends BaseView with one parameterless onSuccess callback that carries no result.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;

public interface SmallChangeView extends BaseView {
     void onSuccess();
}
