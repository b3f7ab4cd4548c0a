package com.selritix.jollychic.base.tool.calendar;

public class PersianCalendarUtils {

    //Julian day of the Persian epoch
    private static final long PERSIAN_EPOCH = 1948321;

    /*Function : To convert the date of Persian Calendar to Julian Date
                 Persian Year, Month (zero-based) & Date.*/
    static long  persianToJulian (long year, int month, int day) {
       // The month term gives the days before a zero-based month: months 0–6 have 31 days, so
       // month 7 gives 7*30+6 = 216 = 6*31+30.
       return 365L * ((floorMod(year - 474L, 2820.0) + 474L) - 1L)
                    + (long) Math.floor((682L * (floorMod(year - 474L, 2820.0) + 474L) - 110L) / 2816.0)
                    + (PERSIAN_EPOCH - 1)
                    + 1029983L * (long) Math.floor((year - 474L) / 2820.0)
                    + ((month < 7) ? (31 * month) : (month * 30 + 6)) + day;
    }

    /*Function Check the Leap Year Of Persian Calendar*/
     public static boolean  isPersianLeapYear(int year)
    {
        // A year is a leap year when its place in the 2816 cycle, scaled by 682, is less than 682.
        if (floorMod((38.0 + (474 + floorMod(((year - 474)), 2820))) * 682.0, 2816) < 682)
        {
            return true;
        }
       else
        {
           return false;
        }
    }

    //Floored modulo: v1 - v2 * floor(v1 / v2)
     static long floorMod(double v1, double v2) {
        // The result takes the sign of v2, for example floorMod(-1, 2820) = 2819.
        return (long)(v1 - Math.floor(v1 / v2) * v2);
    }

    /*Function :To convert Julian Date into The Persian Calendar
               Persian Year, Month & Date, packed as (year << 16) | (month << 8) | day.*/
    static long julianToPersian(long Julian) {

        int Month, Day;
        long Year, Depoch, Cycle, Cyear, Ycycle, Yday;
        Depoch = Julian - persianToJulian(475, 0, 1);
        Cyear= floorMod(Depoch, 1029983 );
        // The last day of a 2820-year cycle is special-cased, because the general formula would
        // give the wrong year-in-cycle there.
        if(Cyear == 1029982) {
            Ycycle = 2820;
        } else {
            Ycycle = (long) Math.floor((Cyear * 2816.0 + 1031337) / 1028522.0);
        }
        Cycle = (long) Math.floor((double ) Depoch / 1029983);
        Year = Cycle * 2820 + 474 + Ycycle;
        Yday =   1+ (Julian) - persianToJulian(Year, 0, 1);
        // Day 186 is the last day of month 5, since 6*31 = 186; after that, months are 30 days
        // long, offset by 6.
        Month =(int) ((Yday <= 186) ? Math.ceil((double ) Yday / 31) - 1 : Math.ceil((double ) (Yday - 6) / 30) - 1);
        Day =
                (int) (Julian - (persianToJulian(Year, Month, 1) - 1));
         // The result is packed as year<<16 | month<<8 | day, so month and day must each fit in 8
         // bits.
         return((Year << 16) | (Month << 8) | Day);

    }

}
