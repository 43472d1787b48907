/*
 * Hands out a new Calendar set to the current time, in the default zone and locale.
 */
package com.pribenex.thermometer.Utils;

import java.util.Calendar;

public class CalendarUtils {
    public static Calendar getIntence() {
        return Calendar.getInstance();
    }
}
