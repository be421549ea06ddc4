package com.privetec.ThreeRiverApp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored "logged in" flag. isLogin WRITES the flag (called after login or registration);
 * getLoginState reads it.
 */
public class SaveLoginState {

    private static final String SP_NAME = "login_state";
    private static final String KEY_IS_LOGIN = "is_login";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** Saves the state "logged in". */
    public static void isLogin(Context context) {
        sp(context).edit().putBoolean(KEY_IS_LOGIN, true).commit();
    }

    /** Saves the state "logged out". */
    public static void unLogin(Context context) {
        sp(context).edit().putBoolean(KEY_IS_LOGIN, false).commit();
    }

    public static boolean getLoginState(Context context) {
        return sp(context).getBoolean(KEY_IS_LOGIN, false);
    }
}
