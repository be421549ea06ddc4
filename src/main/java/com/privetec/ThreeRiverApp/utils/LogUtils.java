package com.privetec.ThreeRiverApp.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log with one switch for all app logging.
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "ThreeRiverApp";

    /** Set to false to silence every call below. */
    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, String.valueOf(msg));
        }
    }
}
