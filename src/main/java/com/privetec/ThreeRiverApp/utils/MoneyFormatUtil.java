package com.privetec.ThreeRiverApp.utils;

import java.math.BigDecimal;

/**
 * Money as plain text with exactly two decimals. Extra decimals are cut off, never rounded up,
 * so a formatted amount is never more than the amount itself; no grouping separators, so the
 * text parses back with Double.valueOf.
 */
public class MoneyFormatUtil {

    /** A sum of prices may land just under its cents (12.7 * 3 = 38.0999...): it is first rounded to 6 decimals. */
    public static String format2(double money) {
        return format2(BigDecimal.valueOf(money).setScale(6, BigDecimal.ROUND_HALF_UP));
    }

    /** An empty or null amount gives "0.00". */
    public static String format2(String money) {
        if (money == null || money.trim().length() == 0) {
            return format2(BigDecimal.ZERO);
        }
        return format2(new BigDecimal(money.trim()));
    }

    private static String format2(BigDecimal money) {
        return money.setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }
}
