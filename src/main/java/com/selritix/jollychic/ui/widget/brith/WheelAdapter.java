package com.selritix.jollychic.ui.widget.brith;

/**
 * Supplies the text for each wheel row, together with the row count and the widest text length.
 */
public interface WheelAdapter {
	/**
	 * Gets items count
	 *
	 * @return the count of wheel items
	 */
	int getItemsCount();

	/**
	 * Gets a wheel item by index.
	 *
	 * @param index the item index
	 * @return the wheel item text
	 */
	String getItem(int index);

	/**
	 * Gets maximum item length.
	 * 
	 * @return the maximum item length
	 */
	int getMaximumLength();
}
