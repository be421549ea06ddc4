/*
 * Container for a list of FindListNews items; the list reference is stored and returned as given,
 * so callers share it.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

import java.util.List;

public class FindNews {


    private List<FindListNews> list;

    public FindNews() {
    }

    public FindNews(List<FindListNews> list) {
        this.list = list;
    }

    public List<FindListNews> getList() {
        return list;
    }

    public void setList(List<FindListNews> list) {
        this.list = list;
    }
}
