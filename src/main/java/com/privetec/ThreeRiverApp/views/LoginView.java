/*
 * Extends BaseView with a single callback that hands the implementer a LoginUser.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.LoginUser;

public interface LoginView extends BaseView {
    void setLoginUser(LoginUser loginUser);
}
