/*
 * Callback for a row event that carries a checked flag and the position.
 */
package com.privetec.ThreeRiverApp.callback;

import android.view.View;

public interface OnViewItemClickListener {
    void onItemClick(boolean checked, View view, int position);

}
