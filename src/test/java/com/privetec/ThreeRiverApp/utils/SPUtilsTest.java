package com.privetec.ThreeRiverApp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Missing keys read as "" (never null) and 0 ("not set", also the logged-out user id); stored
 * values read back.
 */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void missingKeysReadAsEmptyAndZero() {
        assertEquals("", SPUtils.getInstance().getString("key_user_name"));
        assertEquals(0, SPUtils.getInstance().getInt("key_is_set_pwd"));
        assertEquals(0, SPUtils.getInstance().getInt("key_user_id"));
    }

    @Test
    public void storedValuesReadBack() {
        SPUtils.getInstance().put("key_photo", "13800000000");
        SPUtils.getInstance().put("key_user_id", 42);

        assertEquals("13800000000", SPUtils.getInstance().getString("key_photo"));
        assertEquals(42, SPUtils.getInstance().getInt("key_user_id"));

        SPUtils.getInstance().put("key_user_id", 0);
        SPUtils.getInstance().put("key_photo", "");
        assertEquals(0, SPUtils.getInstance().getInt("key_user_id"));
        assertEquals("", SPUtils.getInstance().getString("key_photo"));
    }
}
