/*
 * A standalone callback not tied to BaseView, taking an int position and a checked flag.
 */
package com.privetec.ThreeRiverApp.views;

public interface CheckInterface {
    void checkGroup(int position, boolean isChecked);

}
