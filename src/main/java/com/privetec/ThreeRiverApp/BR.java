/*
 * Binding-resource id table whose only entry, _all, has value 0.
 */
package com.privetec.ThreeRiverApp;

public class BR {
    public static final int _all = 0;
}
