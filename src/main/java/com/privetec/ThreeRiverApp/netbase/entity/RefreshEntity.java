/*
 * Pairs an action string with a refresh flag; the flag defaults to false and the action to null
 * until set.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

public class RefreshEntity {

    private String action;
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
