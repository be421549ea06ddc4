package com.privetec.ThreeRiverApp.utils;

/**
 * Masks personal numbers for display.
 */
public class PhoneIdCard {

    /** Hides the middle four digits of a phone number: "13812345678" becomes "138****5678". */
    public static String settingphone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Shows only the last four digits of a card number: "6222021234567890" becomes "**** **** **** 7890". */
    public static String bankCardNo(String cardNo) {
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }
}
