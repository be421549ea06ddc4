package com.privetec.ThreeRiverApp.callback;

import android.view.View;

/**
 * Row callback: the action type (2 add, 1 decrease), the row's position and its current quantity (number).
 */
public interface OnClickAddCloseListenter {
    void onItemClick(View view, int type,   int position,   int number);
}
