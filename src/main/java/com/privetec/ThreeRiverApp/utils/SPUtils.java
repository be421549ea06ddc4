package com.privetec.ThreeRiverApp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetec.ThreeRiverApp.netbase.App;

/**
 * App-wide key/value store over one SharedPreferences file, reached through App.mApp.
 * Missing keys read as "" for strings and 0 for numbers (0 means "not set" to the callers).
 */
public class SPUtils {

    private static final String SP_NAME = "sp_utils";
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    // Looked up on each call, so the store always belongs to the current Application.
    private SharedPreferences sp() {
        return App.mApp.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public int getInt(String key) {
        return sp().getInt(key, 0);
    }
}
