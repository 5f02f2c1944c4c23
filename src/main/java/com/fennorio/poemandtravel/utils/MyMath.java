/*
 * Adds, multiplies and rounds half-up by converting each double through its shortest decimal
 * string into BigDecimal, then back to double.
 */
package com.fennorio.poemandtravel.utils;

import java.math.BigDecimal;

/*精确的小数运算*/
public class MyMath {
    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Example: round(2.345, 2) gives 2.35, because the text 2.345 is rounded rather than its
     * binary value.
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
