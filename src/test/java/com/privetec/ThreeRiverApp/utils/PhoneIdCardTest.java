package com.privetec.ThreeRiverApp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Display masks: a phone keeps its first 3 and last 4 digits, a card number only its last 4.
 */
public class PhoneIdCardTest {

    @Test
    public void phoneHidesTheMiddleFourDigits() {
        assertEquals("138****5678", PhoneIdCard.settingphone("13812345678"));
    }

    @Test
    public void cardNumberShowsOnlyTheLastFour() {
        assertEquals("**** **** **** 7890", PhoneIdCard.bankCardNo("6222021234567890"));
        assertEquals("**** **** **** 4321", PhoneIdCard.bankCardNo("6217000010099874321"));
    }
}
