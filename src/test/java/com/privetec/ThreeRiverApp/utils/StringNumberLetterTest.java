/*
 * The tests for StringNumberLetter.isLetterDigit are grouped by outcome: strings mixing both
 * kinds, strings with only one kind, and strings with any other character.
 */
package com.privetec.ThreeRiverApp.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The password content rule ("数字和字母组成"): only ASCII letters and digits, with at least one
 * of each; length is not this rule's business.
 */
public class StringNumberLetterTest {

    @Test
    public void lettersAndDigitsTogetherPass() {
        assertTrue(StringNumberLetter.isLetterDigit("abc12345"));
        // Two characters, one of each kind, is the shortest input that passes.
        assertTrue(StringNumberLetter.isLetterDigit("1A"));
        assertTrue(StringNumberLetter.isLetterDigit("Abcdefgh12345678xyz0"));
    }

    @Test
    public void onlyOneKindFails() {
        assertFalse(StringNumberLetter.isLetterDigit("12345678"));
        assertFalse(StringNumberLetter.isLetterDigit("abcdefgh"));
        assertFalse(StringNumberLetter.isLetterDigit(""));
    }

    @Test
    public void anyOtherCharacterFails() {
        assertFalse(StringNumberLetter.isLetterDigit("abc 12345"));
        assertFalse(StringNumberLetter.isLetterDigit("abc_12345"));
        assertFalse(StringNumberLetter.isLetterDigit("abc12345!"));
        // Java's Character.isLetter and isDigit accept these Chinese letters and full-width
        // digits, yet the rule must reject them.
        assertFalse(StringNumberLetter.isLetterDigit("密码abc123"));
        assertFalse(StringNumberLetter.isLetterDigit("abc１２３"));
    }
}
