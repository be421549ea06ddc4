/*
 * Extends BaseView with a BalaneceMoney callback and with setData, which accepts any Object.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.BalaneceMoney;

public interface MineFragmentView extends BaseView {
    void setData(Object o);

    void setDataBalance(BalaneceMoney data);
}
