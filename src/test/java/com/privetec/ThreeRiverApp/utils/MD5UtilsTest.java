package com.privetec.ThreeRiverApp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Passwords leave the app as the lower-case hex MD5 of their UTF-8 bytes.
 */
public class MD5UtilsTest {

    @Test
    public void lowerCaseHexDigest() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.md5Password("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.md5Password(""));
        String hash = MD5Utils.md5Password("abc12345");
        assertTrue(hash, hash.matches("[0-9a-f]{32}"));
    }
}
