package com.pribenex.thermometer.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {
    /**
     * Rounds to two decimal places, half up.
     */
    public static double formatDouble(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
