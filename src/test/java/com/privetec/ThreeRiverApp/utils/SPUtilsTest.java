package com.privetec.ThreeRiverApp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Missing keys read as "" (never null) and 0 ("not set", also the logged-out user id).
 */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void missingKeysReadAsEmptyAndZero() {
        assertEquals("", SPUtils.getInstance().getString("key_user_name"));
        assertEquals(0, SPUtils.getInstance().getInt("key_user_id"));
    }
}
