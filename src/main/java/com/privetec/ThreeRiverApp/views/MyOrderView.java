/*
 * Adds no members, so implementers need satisfy only BaseView.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;

public interface MyOrderView extends BaseView{
}
