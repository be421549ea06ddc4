package com.privetec.ThreeRiverApp.utils;

import android.app.Application;
import android.content.Context;

/**
 * Ends the local session: the login flag, the stored user id and phone, and the token in both
 * places it is kept (the "login_token" file and SPUtils).
 */
public class LoginOrExitUtils {

    public static void exitSuccess(Context context, Application app) {
        SaveLoginState.unLogin(context);
        SPUtils.getInstance().put("key_user_id", 0);
        SPUtils.getInstance().put("key_photo", "");
        SPUtils.getInstance().put("login_token", "");
        app.getSharedPreferences("login_token", Context.MODE_PRIVATE).edit()
                .putString("login_token", "")
                .commit();
    }
}
