/*
 * Stateless date helpers. Two of them split a second count into parts for countdown display.
 * format3 builds a new English-locale formatter on each call. isSameDay compares calendar fields
 * in the default time zone.
 */
package com.selritix.android.libs.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Countdown splitting and date formatting.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Seconds as {days, hours, minutes, seconds}; a negative count gives zeros.
     */
    public static int[] toDayHourMinuteSecond(long seconds) {
        long s = Math.max(seconds, 0);
        // For example, 90061 seconds gives {1, 1, 1, 1}: one day of 86400, and the 3661 left is
        // one hour, one minute and one second.
        return new int[]{(int) (s / 86400), (int) (s % 86400 / 3600), (int) (s % 3600 / 60), (int) (s % 60)};
    }

    /**
     * Seconds as {hours, minutes, seconds}, hours not capped at a day; a negative count gives zeros.
     */
    public static int[] toHourMinuteSecond(long seconds) {
        long s = Math.max(seconds, 0);
        // The same 90061 seconds gives {25, 1, 1}.
        return new int[]{(int) (s / 3600), (int) (s % 3600 / 60), (int) (s % 60)};
    }

    /**
     * Formats with the pattern in English digits, whatever the device language.
     */
    public static String format3(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * Whether two times in milliseconds fall on the same calendar day in the device time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Year and day of year together identify the day, since the day of year alone repeats
        // every year.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
