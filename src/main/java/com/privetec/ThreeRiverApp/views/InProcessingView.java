/*
 * Extends BaseView with one parameterless callback, setOnsuccess, carrying no data.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;

public interface InProcessingView extends BaseView {
    void setOnsuccess();
}
