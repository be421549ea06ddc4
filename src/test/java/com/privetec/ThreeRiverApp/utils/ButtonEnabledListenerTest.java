/*
 * Runs under Robolectric so real Button and EditText views exist. One listener object is shared by
 * both fields, so either field's change re-checks both, and the test also covers the state the
 * constructor sets on its own.
 */
package com.privetec.ThreeRiverApp.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The button is enabled only while every watched field has text, from the start and after each
 * change in any field.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonEnabledListenerTest {

    @Test
    public void enabledOnlyWhileEveryFieldIsFilled() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        EditText phone = new EditText(RuntimeEnvironment.getApplication());
        EditText password = new EditText(RuntimeEnvironment.getApplication());
        // The button is enabled before construction, so the following assertFalse shows the
        // constructor disabled it, not the view's default.
        button.setEnabled(true);
        ButtonEnabledListener listener = new ButtonEnabledListener(button, phone, password);
        phone.addTextChangedListener(listener);
        password.addTextChangedListener(listener);
        assertFalse(button.isEnabled());

        phone.setText("13800000000");
        assertFalse(button.isEnabled());

        password.setText("abc12345");
        assertTrue(button.isEnabled());

        // Clearing just one filled field is enough to disable the button again.
        phone.setText("");
        assertFalse(button.isEnabled());

        phone.setText("1");
        assertTrue(button.isEnabled());

        // With both fields filled, the button is disabled by hand and a new listener, attached to
        // no field, re-enables it: construction alone applies the rule.
        button.setEnabled(false);
        new ButtonEnabledListener(button, phone, password);
        assertTrue(button.isEnabled());
    }
}
