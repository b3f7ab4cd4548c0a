/*
 * Detects a rightward swipe of more than DIS_OFFSET (20 px) and calls
 * RightSlideListener.rightSlide. onInterceptTouchEvent records the down X in start_x and takes the
 * gesture from the children once a MOVE passes the threshold. After that, onTouchEvent receives
 * the UP and fires the callback. Both paths call the listener without a null check, so it must be
 * set before such a swipe can happen.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 侧拉滑动时触发响应事件的RelativeLayout
 */
public class RelativeLayoutForSlide extends RelativeLayout {

	private int start_x = 0;
	private int event_x = 0;
	private static final int DIS_CLICK = 2;// 识别为有效滑动的最小移动距离
	/**
	 * Rightward travel must exceed this many pixels to count as a slide.
	 */
	private static final int DIS_OFFSET = 20;

	public RelativeLayoutForSlide(Context context) {
		super(context);
	}

	public RelativeLayoutForSlide(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RelativeLayoutForSlide(Context context, AttributeSet attrs,
								  int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				start_x = (int) event.getX();
				break;
			case MotionEvent.ACTION_UP:
				event_x = (int) event.getX();
				// With a down at 100, an up at 125 (25 px) fires the callback; an up at 120 does
				// not.
				if (event_x > start_x) {
					if (event_x - start_x > DIS_OFFSET) {
						mRightSlideListener.rightSlide();
					}
				}
				// A release within 2 px of the start, such as 100 to 101, reports the event as not
				// consumed.
				if (Math.abs(event_x - start_x) < DIS_CLICK) {
					return false;
				}
				break;
		}
		// Every other event is consumed, including DOWN, so this layout keeps receiving the
		// gesture.
		return true;
	}

	// 在这里处理滑动事件
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// start_x is recorded here as well, because a child that consumes the DOWN keeps
				// it from reaching onTouchEvent.
				start_x = (int) event.getX();
				break;
			case MotionEvent.ACTION_UP:
				event_x = (int) event.getX();
				if (event_x > start_x) {
					if (event_x - start_x > DIS_OFFSET) {
						mRightSlideListener.rightSlide();
						return true;
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				event_x = (int) event.getX();
				if (event_x > start_x) {
					if (event_x - start_x > DIS_OFFSET) {
						// Past the threshold, take over the gesture; onTouchEvent calls
						// rightSlide once on release.
						return true;
					}
				}
				break;
		}
		// Only the UP and MOVE cases above intercept; otherwise children keep the gesture.
		return super.onInterceptTouchEvent(event);
	}

// 向右滑动完成接口
	public interface RightSlideListener {
		/**
		 * 右滑监听事件
		 */
		void rightSlide();
	}

	/**
	 * This listener is read directly in both touch paths; it is null until setRightSlideListener
	 * is called.
	 */
	private RightSlideListener mRightSlideListener;

	/**
	 * 设置右拉监听事件
	 * @param rightSlideListener 右拉监听事件
     */
	public void setRightSlideListener(RightSlideListener rightSlideListener) {
		this.mRightSlideListener = rightSlideListener;
	}

}
