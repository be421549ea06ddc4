package com.privetec.ThreeRiverApp.utils;

/**
 * Password content rule: "数字和字母组成" (made of digits and letters).
 */
public class StringNumberLetter {

    /**
     * True when the text holds only ASCII letters and digits, with at least one of each.
     * Length is checked separately by the callers.
     */
    public static boolean isLetterDigit(String str) {
        if (str == null) {
            return false;
        }
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else {
                return false;
            }
        }
        return hasDigit && hasLetter;
    }
}
