/*
 * A standalone callback independent of BaseView; the final on its int parameter has no effect
 * here.
 */
package com.privetec.ThreeRiverApp.views;

public interface  ModifyCountInterface {
    void childDelete(final int position);
}
