/*
 * Holds the list of ListBeen banner entries; the accessors are named getListBeens and setListBeens
 * although the field is list.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

import java.util.List;

/**
 * 轮询图
 */
public class RotationChart {

    private List<ListBeen> list;

    public RotationChart(List<ListBeen> list) {
        this.list = list;
    }


    public RotationChart() {
    }

    public List<ListBeen> getListBeens() {
        return list;
    }

    public void setListBeens(List<ListBeen> list) {
        this.list = list;
    }


}
