/*
 * Callback for a row event that carries the row's position and a count.
 */
package com.privetec.ThreeRiverApp.callback;

import android.view.View;

public interface OnClickDeleteListenter {
    void onItemClick(View view, int position, int count);
}
