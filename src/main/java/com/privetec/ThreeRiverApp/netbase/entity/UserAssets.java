package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 用户资产. No field is read anywhere.
 */
public class UserAssets {
}
