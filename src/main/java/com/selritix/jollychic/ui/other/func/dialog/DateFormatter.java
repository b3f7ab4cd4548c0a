/*
 * Turns Unix timestamps in seconds, Date objects and yyyy-MM-dd strings into display text. Day
 * order depends on whether the UI language is Arabic, and when the persian flag is set the
 * formatter uses a PersianCalendar. Every SimpleDateFormat is built fresh per call through
 * createFormat, so no formatter instance is shared between calls. formatDateTime, formatDate,
 * formatDateAlt and formatDateHourMinute catch exceptions and return an empty string on failure.
 */
package com.selritix.jollychic.ui.other.func.dialog;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.calendar.PersianCalendar;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /**
     * Fixed at construction; the no-argument constructor takes it from whether the current
     * language is Farsi.
     */
    private boolean persian;

    public DateFormatter() {
        this(BusinessLanguage.isLanguageFa());
    }

    public DateFormatter(boolean persian) {
        this.persian = persian;
    }

    private SimpleDateFormat newFormat(String pattern) {
        Locale locale = Locale.getDefault();
        return createFormat(pattern, locale);
    }

    /**
     * In persian mode the locale argument is not used: the default locale is applied and the
     * calendar is replaced by PersianCalendar. Callers passing Locale.US therefore still get
     * default-locale text in that mode.
     */
    private SimpleDateFormat createFormat(String pattern, @NonNull Locale locale) {
        SimpleDateFormat formatter;
        if (persian) {
            formatter = new SimpleDateFormat(pattern, Locale.getDefault());
            formatter.setCalendar(new PersianCalendar());
        } else {
            formatter = new SimpleDateFormat(pattern, locale);
        }

        return formatter;
    }

    /**
     * 转化日期
     * @param date    Date对象
     * @param format  格式
     * @return 转化后的日期
     */
    public String format4(Date date, String format) {
        SimpleDateFormat formatter = newFormat(format);
        return formatter.format(date);
    }

    /**
     * 转化日期(指定语言环境)
     * @param date    Date对象
     * @param format  格式
     * @return 转化后的日期
     */
    public String formatWithLocale(Date date, String format, @NonNull Locale locale) {
        SimpleDateFormat formatter = createFormat(format, locale);
        return formatter.format(date);
    }

    /**
     * 转化日期(格式：年/月/日 时:分:秒)
     * @param seconds  秒数
     * @return 转化后的日期
     */
    public String formatDateTime(long seconds) {
        String formatDate = "";
        try {
            // Input is seconds since the epoch; multiplying by 1000L in long arithmetic gives the
            // milliseconds Date expects.
            Date date = new Date(seconds * 1000L);
            String format;
            // Persian mode always uses year-first order with seconds; otherwise
            // getDateTimeSecondPattern picks Arabic or non-Arabic order.
            if (persian) {
                format = "yyyy/MM/dd HH:mm:ss";
                formatDate = formatDate + format4(date, format) + "";
            } else {
                format =  getDateTimeSecondPattern();
                formatDate = formatDate + format4(date, format);
            }
        } catch (Exception e) {
            ToolException.printStackTrace(DateFormatter.class, e);
        }
        return formatDate;
    }

    /**
     * 转化日期(格式：年/月/日)
     * @param seconds  秒数
     * @return 转化后的日期
     */
    public String formatDate(long seconds) {
        String formatDate = "";
        try {
            Date date = new Date(seconds * 1000L);
            // Locale.US keeps the digits Western whatever the device locale, unless persian mode
            // overrides the locale inside createFormat.
            formatDate = formatWithLocale(date, getDatePattern(), Locale.US);
        } catch (Exception e) {
            ToolException.printStackTrace(DateFormatter.class, e);
        }
        return formatDate;
    }

    /**
     * 转化日期(格式：年/月/日)
     * @param seconds  秒数
     * @return 转化后的日期
     */
    public String formatDateAlt(long seconds) {
        String formatDate = "";
        try {
            Date date = new Date(seconds * 1000L);
            formatDate = formatWithLocale(date, getDatePattern(), Locale.US);
        } catch (Exception e) {
            ToolException.printStackTrace(DateFormatter.class, e);
        }
        return formatDate;
    }

    /**
     * 转化日期(格式：年/月/日 时:分)
     * @param seconds  秒数
     * @return 转化后的日期
     */
    public String formatDateHourMinute(long seconds) {
        String formatDate = "";
        try {
            Date date = new Date(seconds * 1000L);
            formatDate = formatWithLocale(date, getDateTimePattern(), Locale.US);
        } catch (Exception e) {
            ToolException.printStackTrace(DateFormatter.class, e);
        }
        return formatDate;
    }

    /**
     * 转换显示的日期格式
     * @param seconds  秒数
     * @return 转换后的格式
     */
    public String formatSmartTime(long seconds) {
        String formatDate;
        long msTime = seconds * 1000L;
        Calendar clockTime = Calendar.getInstance();
        // Milliseconds elapsed since local midnight; for example at 10:30:00 this is (36000 + 1800
        // + 0) × 1000 = 37,800,000.
        long msHavePassedToDay = (clockTime.get(Calendar.HOUR_OF_DAY) * 3600 + clockTime.get(Calendar.MINUTE) * 60 +
            clockTime.get(Calendar.SECOND)) * 1000;
        // True when the timestamp lies after local midnight today, or in the future. Today's times
        // take the first branch, and earlier days get a date-only pattern.
        if (System.currentTimeMillis() - msTime < msHavePassedToDay) {
            formatDate = format4(new Date(msTime), "");
        } else {
            String pattern;
            if (persian) {
                pattern = "yyyy/MM/dd";
            } else {
                pattern = getDatePattern();
            }
            formatDate = format4(new Date(msTime), pattern);
        }

        return formatDate;
    }

    /**
     * 转化日期范围
     * @param startSeconds  起始秒数
     * @param endSeconds    结束秒数
     * @return              转化后的日期
     */
    public String formatDateRange(long startSeconds, long endSeconds) {
        String formatDate;
        String pattern;
        if (persian) {
            pattern = "yyyy/MM/dd";
        } else {
            pattern = getDatePattern();
        }
        Date startDate  = new Date(startSeconds * 1000L);
        Date endDate    = new Date(endSeconds * 1000L);

        SimpleDateFormat format;
        // Persian mode keeps the default locale with the Persian calendar, while the other mode
        // forces Locale.US. Either way one formatter renders both dates.
        if (persian) {
            format = newFormat(pattern);
        } else {
            format = createFormat(pattern, Locale.US);
        }

        // Right-to-left languages list the end date first, so start S and end E give E - S instead
        // of S - E.
        if (BusinessLanguage.isLanguageNeedRTL()) {
            formatDate = "" + format.format(endDate) + " - " + format.format(startDate) + "";
        } else {
            formatDate = format.format(startDate) + " - " + format.format(endDate);
        }
        return formatDate;
    }

    /**
     * 格式化日期字符串
     * @param src      日期格式字符串, yyyy-MM-dd格式
     * @param pattern  目标格式
     * @return 按目标格式转化后的日期字符串
     */
    public String formatDateString(String src, String pattern) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }

        try {
            // The source is parsed as yyyy-MM-dd in Locale.US and re-rendered in the caller's
            // pattern, also with Locale.US.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = simpleDateFormat.parse(src);
            return formatWithLocale(date, pattern, Locale.US);
        } catch (ParseException e) {
            // Parse failures are reported through ToolException. If that call returns, the method
            // yields an empty string, as it does for empty input.
            ToolException.throwIllegalAccessError(GoodsHelper.class.getSimpleName(),
                    "formatDateString转化日期异常，值 === " + src);
            return "";
        }
    }

    public String getEmptyPattern() {
        return BusinessLanguage.isLanguageArab() ? "" : "";
    }

    public String getBlankPattern() {
        return BusinessLanguage.isLanguageArab() ? "" : "";
    }

    @NonNull
    public String getDatePattern() {
        // Arabic gets year/month/day and every other language gets day/month/year. The two
        // date-time patterns below follow the same split, with the time placed first for Arabic.
        return BusinessLanguage.isLanguageArab() ? "yyyy/MM/dd" : "dd/MM/yyyy";
    }

    public String getDateTimePattern() {
        return BusinessLanguage.isLanguageArab() ? "HH:mm yyyy/MM/dd" : "dd/MM/yyyy HH:mm";
    }

    public String getDateTimeSecondPattern() {
        return BusinessLanguage.isLanguageArab() ? "HH:mm:ss yyyy/MM/dd" : "dd/MM/yyyy HH:mm:ss";
    }

}
