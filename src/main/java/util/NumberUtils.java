/*
 * Division of two doubles done in exact decimal arithmetic.
 */
package util;

import java.math.BigDecimal;

public class NumberUtils {
    /**
     * Divides through BigDecimal so that prices in hundredths (1990 / 100.0) come out as 19.9
     * without binary rounding noise.
     */
    public static double divide(double value, double divisor) {
        // BigDecimal.divide without a MathContext throws ArithmeticException when the quotient has
        // no terminating decimal form, such as 1 / 3.
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor)).doubleValue();
    }
}
