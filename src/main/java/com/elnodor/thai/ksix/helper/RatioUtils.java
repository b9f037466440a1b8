/*
 * Divides two ints exactly and formats the result as a decimal string with a fixed number of
 * decimal places.
 */
package com.elnodor.thai.ksix.helper;

import java.math.BigDecimal;

public class RatioUtils {

    /**
     * 两个整型数相除，返回字符串
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @param scale    小数位
     */
    public static String divideToString(int dividend, int divisor, int scale) {
        BigDecimal dividendValue = new BigDecimal(dividend);
        BigDecimal divisorValue = new BigDecimal(divisor);
        // Rounds half up to scale places, so 1/3 at scale 2 gives "0.33", 2/3 gives "0.67" and 1/8
        // gives "0.13". A zero divisor throws ArithmeticException.
        BigDecimal result = dividendValue.divide(divisorValue, scale, BigDecimal.ROUND_HALF_UP);
        return result.toString();
    }

}
