/*
 * Extends BaseView with two data callbacks, one for a RotationChart and one for a FindNews, plus a
 * parameterless setNoData.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.FindNews;
import com.privetec.ThreeRiverApp.netbase.entity.RotationChart;

public interface FindFragmentView extends BaseView {
    void setData(RotationChart data);

    void setDataFindNews(FindNews data);

    void setNoData();
}
