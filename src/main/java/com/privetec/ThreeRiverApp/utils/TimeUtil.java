package com.privetec.ThreeRiverApp.utils;

import android.content.Context;

/**
 * Global countdown flags (e.g. "down_timer_register" when an SMS code was requested).
 */
public class TimeUtil {

    private static final String SP_NAME = "countdown_timer";

    /** Stores the state under key. */
    public static void setCountdownTimerState(Context context, String key, String state) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, state)
                .apply();
    }
}
