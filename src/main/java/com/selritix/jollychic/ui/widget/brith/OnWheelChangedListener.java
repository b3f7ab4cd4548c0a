package com.selritix.jollychic.ui.widget.brith;

/**
 * Implemented by anything that must react when a wheel's selected index changes; the values are
 * item indexes, not display values.
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed
	 * @param wheel the wheel view whose state has changed
	 * @param oldValue the old value of current item
	 * @param newValue the new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
