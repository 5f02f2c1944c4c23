/*
 * Pins down what Utils.isMobileNO accepts: each rejected case breaks one rule (second digit 2, ten
 * or twelve digits, a letter), and empty text and null must give false, not throw.
 */
package com.fennorio.poemandtravel;

import com.fennorio.poemandtravel.utils.Utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UtilsTest {
    @Test
    public void mobileNumbersAreElevenDigitsStartingWithOneThenThreeToNine() {
        assertTrue(Utils.isMobileNO("13800000000"));
        assertTrue(Utils.isMobileNO("19912345678"));
        assertFalse(Utils.isMobileNO("12800000000"));
        assertFalse(Utils.isMobileNO("1380000000"));
        assertFalse(Utils.isMobileNO("138000000001"));
        assertFalse(Utils.isMobileNO("1380000000a"));
        assertFalse(Utils.isMobileNO(""));
        assertFalse(Utils.isMobileNO(null));
    }
}
