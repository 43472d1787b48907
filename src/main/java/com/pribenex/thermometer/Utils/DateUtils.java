package com.pribenex.thermometer.Utils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * @param month 1 to 12, as text
     */
    public static String getEnglishMonth(String month) {
        return MONTHS[Integer.parseInt(month.trim()) - 1];
    }

    /**
     * @param week the day of the week, from 1 (Sunday) to 7 (Saturday)
     */
    public static String getWeekDate(int week) {
        return new DateFormatSymbols(Locale.ENGLISH).getShortWeekdays()[week];
    }

    /**
     * @param timeZone a time zone id, or empty for the device's own
     */
    public static String timestampToString(long milliseconds, String pattern, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        if (!StrUtils.isEmpty(timeZone)) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format.format(new Date(milliseconds));
    }
}
