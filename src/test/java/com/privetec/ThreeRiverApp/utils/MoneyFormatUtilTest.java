package com.privetec.ThreeRiverApp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * format2 gives two decimals, cuts extra decimals instead of rounding (so a formatted balance is
 * never above the balance), uses no grouping, and turns "" into a usable amount.
 */
public class MoneyFormatUtilTest {

    @Test
    public void extraDecimalsAreCutNeverRoundedUp() {
        assertEquals("12.34", MoneyFormatUtil.format2(12.345));
        assertEquals("12.34", MoneyFormatUtil.format2("12.345"));
        // Doubles are taken by their shortest decimal text, so 0.29 stays 0.29 (its binary value
        // is 0.28999...).
        assertEquals("0.29", MoneyFormatUtil.format2(0.29));
        // A cart total of 12.70 x 3 is 38.099999999999994 as a double: it keeps its cents.
        assertEquals("38.10", MoneyFormatUtil.format2(12.7 * 3));
    }

    @Test
    public void alwaysTwoDecimalsAndNoGrouping() {
        assertEquals("12.00", MoneyFormatUtil.format2(12));
        assertEquals("12.50", MoneyFormatUtil.format2("12.5"));
        assertEquals("1234567.80", MoneyFormatUtil.format2(1234567.8));
        // String.valueOf(Double) of a large balance is in exponent form; the result is plain.
        assertEquals("10000000.00", MoneyFormatUtil.format2(String.valueOf(Double.valueOf(1.0E7))));
    }

    @Test
    public void emptyAmountGivesZero() {
        assertEquals("0.00", MoneyFormatUtil.format2(""));
    }
}
