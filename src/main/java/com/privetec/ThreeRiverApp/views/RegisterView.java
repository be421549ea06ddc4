/*
 * Extends BaseView with a parameterless sendSMSSuccess and a callback that delivers a
 * UserBaseInfo.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.UserBaseInfo;

public interface RegisterView extends BaseView {
    void sendSMSSuccess();

    void setRegister(UserBaseInfo userBaseInfo);
}
