/*
 * Holds constant string keys and the external-storage paths used for saved files and APKs.
 */
package com.privetec.ThreeRiverApp.api;

import android.os.Environment;

/**
 * 配置
 */

public class ConstantFactory {
    public final static String KEY_USER_ID = "key_user_id";
    public final static String KEY_USER_NAME = "key_user_name";
    public final static String KEY_PHONE = "key_photo";
    public final static String KEY_INVITE_CODE = "key_incode";
    public final static String KEY_IS_SET_PWD = "key_is_set_pwd";
    public final static String KEY_ORDER = "key_order";
    public final static String IS_EXAMINE  = "is_examine";
    public final static String AUTHENTICATION_STATUS ="authen_tication_Status";
    public final static String CRE_WORD ="cre_word";

    public final static String DOWN_TIMER_REGISTER = "down_timer_register";


    public final static String WALLET_NICK_NAME = "wallet_nick_name";
    public final static String LOGIN_PHONE = "login_phone";
    public final static String MERCHANT_ID = "merchant_id";
    public final static String APP_ID_WX = "app_id_wx";
    public final static String LOGIN_TOKEN = "login_token";




    /**
     * Computed once when the class is first loaded. With an external root of /storage/emulated/0
     * it becomes /storage/emulated/0/sangjiang/, and APK_PATH becomes
     * /storage/emulated/0/sangjiang/apk/.
     */
    public static final String SAVE_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sangjiang/";
    public static final String APK_PATH = SAVE_FILE_PATH + "apk/";

}
