package com.privetec.ThreeRiverApp.utils;

/**
 * Standard Base64 without line breaks, in the one-argument form AESUtils uses.
 */
public class Base64 {

    public static String encodeToString(byte[] input) {
        return android.util.Base64.encodeToString(input, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String input) {
        return android.util.Base64.decode(input, android.util.Base64.NO_WRAP);
    }
}
