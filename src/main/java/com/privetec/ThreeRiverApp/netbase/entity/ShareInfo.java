package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 邀请注册信息. Only posted on the EventBus; no field is read anywhere.
 */
public class ShareInfo {
}
