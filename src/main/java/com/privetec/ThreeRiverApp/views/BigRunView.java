/*
 * Extends BaseView with one callback that hands the implementer a FindRebaTeStat value.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.FindRebaTeStat;

public interface BigRunView extends BaseView {
    void setData(FindRebaTeStat data);
}
