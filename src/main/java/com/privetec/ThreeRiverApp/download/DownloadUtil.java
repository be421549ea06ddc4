package com.privetec.ThreeRiverApp.download;

/**
 * Its one user (SettingActivity) only declares a field of this type and downloads through xUtils,
 * so it has no members.
 */
public class DownloadUtil {
}
