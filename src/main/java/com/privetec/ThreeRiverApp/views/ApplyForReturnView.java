/*
 * Extends BaseView with one callback that passes its implementer a String message.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;

public interface ApplyForReturnView extends BaseView {
    void setOnsuccess(String message);
}
