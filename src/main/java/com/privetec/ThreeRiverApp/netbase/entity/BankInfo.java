/*
 * Empty type with no fields or methods; its instances carry no data.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

public class BankInfo {
}
