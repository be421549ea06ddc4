/*
 * Extends BaseView with a callback delivering a list of DetailedRevenue entries and a
 * parameterless noData.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.DetailedRevenue;

import java.util.List;

public interface DetailedRevenueView extends BaseView {
    void setDetailPageList(List<DetailedRevenue> data);

    void noData();
}
