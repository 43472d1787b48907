/*
 * A null-safe emptiness test; a blank string such as " " counts as not empty.
 */
package com.pribenex.thermometer.Utils;

public class StrUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
