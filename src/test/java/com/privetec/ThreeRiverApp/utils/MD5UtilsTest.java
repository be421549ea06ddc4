package com.privetec.ThreeRiverApp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Passwords leave the app as the lower-case hex MD5 of their UTF-8 bytes.
 */
public class MD5UtilsTest {

    @Test
    public void lowerCaseHexDigest() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.md5Password("123456"));
    }
}
