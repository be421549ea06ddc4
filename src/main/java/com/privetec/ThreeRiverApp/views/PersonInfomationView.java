/*
 * Extends BaseView with one callback that receives a BaseModel<Object>, the wrapper itself rather
 * than unwrapped data.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.api.BaseView;

public interface PersonInfomationView extends BaseView {

    void onUpLoadImgSuccess(BaseModel<Object> data);
}
