/*
 * Replaces the Gregorian date fields with a Persian date each time the fields are computed. The
 * Gregorian date becomes a Julian day number, PersianCalendarUtils.julianToPersian converts that,
 * and the packed result is unpacked into the three date fields.
 */
package com.selritix.jollychic.base.tool.calendar;

import java.util.GregorianCalendar;

/**
 * Calendar whose YEAR, MONTH (zero-based) and DAY_OF_MONTH are read in the Persian (solar hijri)
 * calendar; for display: set a time, then read or format the date. The other fields keep their
 * Gregorian values, and setting the Persian fields is not supported.
 */
public class PersianCalendar extends GregorianCalendar {

    public PersianCalendar() {
        super();
    }

    public PersianCalendar(long timeInMillis) {
        super();
        setTimeInMillis(timeInMillis);
    }

    @Override
    protected void computeFields() {
        // super must run first, because the Julian day is built from the Gregorian fields it
        // fills, and those are then overwritten.
        super.computeFields();
        long persian = PersianCalendarUtils.julianToPersian(
                julianDay(fields[YEAR], fields[MONTH] + 1, fields[DAY_OF_MONTH], fields[ERA]));
        // The packed value holds the year from bit 16 up, the month in bits 8 to 15 and the day in
        // the low 8 bits.
        fields[YEAR] = (int) (persian >> 16);
        fields[MONTH] = (int) ((persian >> 8) & 0xff);
        fields[DAY_OF_MONTH] = (int) (persian & 0xff);
        isSet[YEAR] = true;
        isSet[MONTH] = true;
        isSet[DAY_OF_MONTH] = true;
    }

    /**
     * Julian day number of a Gregorian date (month 1-12).
     */
    private static long julianDay(int year, int month, int day, int era) {
        // BC years map to astronomical numbering, so 1 BC becomes 0. January and February give
        // a=1, which moves them to the end of the previous year: month 1 gives mm=10 and month 3
        // gives mm=0.
        long y = era == BC ? 1 - year : year;
        long a = (14 - month) / 12;
        long yy = y + 4800 - a;
        long mm = month + 12 * a - 3;
        return day + (153 * mm + 2) / 5 + 365 * yy + Math.floorDiv(yy, 4) - Math.floorDiv(yy, 100)
                + Math.floorDiv(yy, 400) - 32045;
    }
}
