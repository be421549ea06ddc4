/*
 * Extends BaseView with a callback taking a VersionNew and a parameterless loginOutSuccess.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.VersionNew;

public interface SettingView extends BaseView {
    void setVersion(VersionNew versionNew);

    void loginOutSuccess();
}
