package com.privetec.ThreeRiverApp.callback;

import android.view.View;

/**
 * Row callback carrying the tapped position plus two ints, add and vlose.
 */
public interface OnClickAddCloseListenter {
    void onItemClick(View view, int position,   int add,   int vlose);
}
