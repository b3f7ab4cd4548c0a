/*
 * Maps row index i to the number minValue + i and renders it as text for a wheel. The row count
 * and the widest text are worked out from the two bounds alone, so only the bounds and the pattern
 * are stored.
 */
package com.selritix.jollychic.ui.widget.brith;

import java.util.Locale;

/**
 * Wheel rows for the whole numbers from minValue to maxValue, each shown through an optional
 * String.format pattern (plain digits when it is null).
 */
public class NumericWheelAdapter implements WheelAdapter {

	/** Default minimum value */
	public static final int DEFAULT_MAX_VALUE = 9;

	/** Default maximum value */
	private static final int DEFAULT_MIN_VALUE = 0;

	private final int minValue;
	private final int maxValue;
	private final String format;

	public NumericWheelAdapter() {
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
	}

	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public String getItem(int index) {
		// Indexes outside 0 to count - 1 give null. Example: minValue 1 with format "%02d" turns
		// index 0 into value 1 and text "01".
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index;
			return format != null ? String.format(Locale.getDefault(), format, value) : Integer.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public int getMaximumLength() {
		// Takes the digits of the bound with the larger magnitude, plus one for a minus sign when
		// minValue is negative. Example: -5 to 12 gives "12", which is 2 characters, then 3.
		int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
		int maxLen = Integer.toString(max).length();
		if (minValue < 0) {
			maxLen++;
		}
		return maxLen;
	}
}
