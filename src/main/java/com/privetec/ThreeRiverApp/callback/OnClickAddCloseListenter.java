package com.privetec.ThreeRiverApp.callback;

import android.view.View;

/**
 * Row callback carrying an action code, the tapped position and the row's count.
 */
public interface OnClickAddCloseListenter {
    void onItemClick(View view, int code,   int position,   int count);
}
