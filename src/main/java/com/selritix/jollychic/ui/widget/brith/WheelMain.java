/*
 * Drives a date picker, with optional hour and minute wheels, found by id inside a supplied view,
 * for the Gregorian or Persian calendar chosen from the app language at construction.
 * initDateTimePicker finds the wheels and gives each a numeric adapter and a starting item. It
 * also attaches year and month listeners that rebuild the day wheel through setWvDayAdapter, so
 * the day count follows the month and leap year. getTime reads back wheels that only
 * initDateTimePicker assigns, so it must run first.
 */
package com.selritix.jollychic.ui.widget.brith;

import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.calendar.PersianCalendarUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class WheelMain {

	/**
	 * Static, so all instances share the range; each construction overwrites both for its
	 * calendar, and the static setters change them until the next construction.
	 */
	private static int START_YEAR = 1970, END_YEAR = 2014;
	
	private WheelView wvYear;
	private WheelView wvMonth;
	private WheelView wvDay;
	private WheelView wvHour;
	private WheelView wvMin;

	/**
	 * Must be set before initDateTimePicker, which derives the wheel text size from it; left at
	 * zero the text size is zero.
	 */
	public  int screenHeight;
	private boolean hasSelectTime;

	private final boolean isPersian; 

	/**
	 * One-based month numbers as strings with 31 and 30 days; a month in neither list is the short
	 * month whose length depends on leap year.
	 */
	private final List<String> listBig;
	private final List<String> listLittle;

	private final String format;
	
	private View view;
	
	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	/**
	 * @Description: 默认构造方法
	 * @param view
	 */
    public WheelMain(View view) {
		// Time wheels are hidden by default.
		this(view, false, BusinessLanguage.isLanguageFa());
	}

	private WheelMain(View view, boolean hasSelectTime, boolean isPersian) {
		super();
		this.view = view;
		this.isPersian = isPersian;
		this.hasSelectTime = hasSelectTime;
		// Year wheel item indexes are offsets from START_YEAR, so item 0 is 1348 or 1970.
		START_YEAR = isPersian ? 1348 : 1970;
		END_YEAR = isPersian ? 1392 : 2014;

		// Persian months 1 to 6 have 31 days and 7 to 11 have 30; month 12, like Gregorian
		// February, is left to the leap-year branch.
		final String[] bigMonths = isPersian ? new String[]{"1", "2", "3", "4", "5", "6"} : new String[]{"1", "3", "5", "7", "8", "10", "12"};
		final String[] littleMonths = isPersian ? new String[]{"7", "8", "9", "10", "11"} : new String[]{"4", "6", "9", "11"};

		listBig = Arrays.asList(bigMonths);
		listLittle = Arrays.asList(littleMonths);

		format = isPersian ? "%1$d" : null;

		setView(view);
	}

	public void initDateTimePicker(int year, int month, int day) {
		// Hour and minute are only applied when time wheels are shown, so zeros are harmless here.
		this.initDateTimePicker(year, month, day, 0, 0);
	}

	/**
	 * @Description: 初始化日期时间选择器
	 */
	@SuppressWarnings("SpellCheckingInspection")
	public void initDateTimePicker(int year, int month, int day, int h, int m){
		// 年
		wvYear = (WheelView) view.findViewById(R.id.year);
		wvYear.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR, format));// 设置"年"的显示数据
		wvYear.setCyclic(true);// 可循环滚动
		// The year argument is a calendar year, turned into an index by subtracting START_YEAR,
		// e.g. 1990 becomes item 20.
		wvYear.setCurrentItem(year - START_YEAR);// 初始化时显示的数据

		// 月
		wvMonth = (WheelView) view.findViewById(R.id.month);
		wvMonth.setAdapter(new NumericWheelAdapter(1, 12, format));
		wvMonth.setCyclic(true);
		// month is used directly as a zero-based index (getTime adds one), while day below is
		// one-based and has one subtracted.
		wvMonth.setCurrentItem(month);

		// 日

		wvDay = (WheelView) view.findViewById(R.id.day);
		wvDay.setCyclic(true);
		// The day adapter must exist before its current item is set, so it is built first from the
		// initial month and year.
		setWvDayAdapter(month, year, day);
		wvDay.setCurrentItem(day-1);// 初始化时显示的数据


		// 时 分
		wvHour = (WheelView) view.findViewById(R.id.hour);
		wvMin = (WheelView) view.findViewById(R.id.min);
		if (!hasSelectTime) {// 设置是否显示时间
			wvHour.setVisibility(View.GONE);
			wvMin.setVisibility(View.GONE);
		} else {
			wvHour.setVisibility(View.VISIBLE);
			wvMin.setVisibility(View.VISIBLE);
			// 时
			wvHour.setAdapter(new NumericWheelAdapter(0, 23));
			wvHour.setCyclic(true);
			wvHour.setCurrentItem(h);
			// 分
			wvMin.setAdapter(new NumericWheelAdapter(0, 59));// 设置"分"的显示数据
			wvMin.setCyclic(true);
			wvMin.setCurrentItem(m);// 初始化时显示的数据
		}

		// 添加"年"监听
		OnWheelChangedListener wheelListenerYear = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Listeners get item indexes, so the year is rebuilt by adding START_YEAR; the day
				// wheel's zero-based item is passed so setWvDayAdapter can clamp it.
				int currentYear = newValue + START_YEAR;

				setWvDayAdapter(wvMonth.getCurrentItem(), currentYear, wvDay.getCurrentItem());
			}
		};
		// 添加"月"监听
		OnWheelChangedListener wheelListenerMonth = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int currentYear = wvYear.getCurrentItem() + START_YEAR;
				setWvDayAdapter(newValue, currentYear, wvDay.getCurrentItem());
			}
		};

		// Attached only after the year, month and day wheels are assigned, since both listeners
		// read them.
		wvYear.addChangingListener(wheelListenerYear);
		wvMonth.addChangingListener(wheelListenerMonth);

		// 根据屏幕高度来指定选择器字体的大小

		int textSize;
		if (hasSelectTime) {
			// With a 1920 px screen, 1920/100 = 19, giving 57 with time wheels or 76 without; the
			// integer division drops the remainder first.
			textSize = (screenHeight / 100) * 3;
		} else {
			textSize = (screenHeight / 100) * 4;
		}

		//noinspection UnnecessaryLocalVariable
		final
		int textSize2 = textSize;
		wvDay.TEXT_SIZE = textSize2;
		wvMonth.TEXT_SIZE = textSize2;
		wvYear.TEXT_SIZE = textSize2;
		// Hour and minute wheels get the size even when hidden.
		wvHour.TEXT_SIZE = textSize2;
		wvMin.TEXT_SIZE = textSize2;

	}

	private void setWvDayAdapter(int indexOfMonths, int currentYear, int currentDay) {
		int days;
		// 判断大小月及是否闰年,用来确定"日"的数据

		if (listBig.contains(String.valueOf(indexOfMonths + 1))) {
			wvDay.setAdapter(new NumericWheelAdapter(1, 31, format));
			days = 31;
		} else if (listLittle.contains(String.valueOf(indexOfMonths + 1))) {
			wvDay.setAdapter(new NumericWheelAdapter(1, 30, format));
			days = 30;
		} else if (isPersian) {
			if(PersianCalendarUtils.isPersianLeapYear(currentYear)) {
				wvDay.setAdapter(new NumericWheelAdapter(1, 30, format));
				days = 30;
			} else {
				wvDay.setAdapter(new NumericWheelAdapter(1, 29, format));
				days = 29;
			}
		} else {
			if ((currentYear % 4 == 0 && currentYear % 100 != 0)
					|| currentYear % 400 == 0) {
				wvDay.setAdapter(new NumericWheelAdapter(1, 29));
				days = 29;
			} else {
				wvDay.setAdapter(new NumericWheelAdapter(1, 28));
				days = 28;
			}
		}

		// currentDay is compared as a zero-based item; e.g. item 30 (the 31st) moving into a
		// 30-day month is set to item 29, the 30th.
		if (currentDay >= days) {
			wvDay.setCurrentItem(days-1);
		}
	}
	
	public String[] getTime(){
		String[] time = new String[2];
		// Both entries are year-month-day with months and days shifted from zero-based items to
		// one-based numbers, unpadded, e.g. "1990-3-5".
		time[0]=(wvYear.getCurrentItem()+START_YEAR)+"-"+
				(wvMonth.getCurrentItem()+1)+"-" + 
				(wvDay.getCurrentItem()+1);

		if(isPersian){
			// Formatting with the default locale lets the numbers use that locale's digits, so
			// this entry can differ from time[0].
			time[1]=String.format(Locale.getDefault(), "%1$d-%2$d-%3$d", (wvYear.getCurrentItem()+START_YEAR),
					(wvMonth.getCurrentItem()+1),
					(wvDay.getCurrentItem()+1));
		} else {
			time[1]=time[0];
		}


		return time;
	}

	public static int getSTART_YEAR() {
		return START_YEAR;
	}

	public static void setSTART_YEAR(int sTART_YEAR) {
		START_YEAR = sTART_YEAR;
	}

	public static int getEND_YEAR() {
		return END_YEAR;
	}

	public static void setEND_YEAR(int eND_YEAR) {
		END_YEAR = eND_YEAR;
	}

}
