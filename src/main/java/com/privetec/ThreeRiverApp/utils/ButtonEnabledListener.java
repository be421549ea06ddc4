/*
 * A TextWatcher that recomputes the button's enabled state from every field after each edit. The
 * caller must still add it to each EditText with addTextChangedListener; the constructor only sets
 * the initial state.
 */
package com.privetec.ThreeRiverApp.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Keeps a button enabled only while every one of the given fields has text.
 */
public class ButtonEnabledListener implements TextWatcher {

    private final Button button;
    private final EditText[] editTexts;

    public ButtonEnabledListener(Button button, EditText... editTexts) {
        this.button = button;
        this.editTexts = editTexts;
        // Sets the state at once, so text present before construction counts. With no fields
        // passed, the button is enabled.
        update();
    }

    private void update() {
        boolean allFilled = true;
        for (EditText editText : editTexts) {
            // The loop stops at the first empty field. Text made only of spaces counts as filled.
            if (TextUtils.isEmpty(editText.getText())) {
                allFilled = false;
                break;
            }
        }
        button.setEnabled(allFilled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }
}
