/*
 * Callback for a row event that carries the position and a visibility flag.
 */
package com.privetec.ThreeRiverApp.callback;

import android.view.View;

public interface OnClickListenterModel {
    void onItemClick(View view, int position, boolean isVisibility);
}
