/*
 * Reports the result of an update check: an int code saying whether an update is needed, the
 * release notes and the download address, all through getters.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 版本更新
 */
public class VersionNew {
    private int needUpdate;     //1 需要更新 2 已是最新
    private String versionInfo; //更新内容
    private String downLoadUrl; //下载地址

    public VersionNew() {
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }
}
