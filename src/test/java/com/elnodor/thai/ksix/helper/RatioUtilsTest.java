/*
 * Checks that divideToString rounds half up to the given scale, so 2/3 becomes 0.67, and that a
 * zero divisor throws ArithmeticException.
 */
package com.elnodor.thai.ksix.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RatioUtilsTest {

    @Test
    public void dividesRoundingHalfUpAndRefusesZero() {
        assertEquals("0.33", RatioUtils.divideToString(1, 3, 2));
        assertEquals("0.67", RatioUtils.divideToString(2, 3, 2));
        try {
            RatioUtils.divideToString(1, 0, 2);
            throw new AssertionError("a zero divisor must throw");
        } catch (ArithmeticException expected) {
        }
    }
}
