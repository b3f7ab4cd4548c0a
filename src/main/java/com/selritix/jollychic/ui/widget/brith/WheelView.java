/*
 * The wheel keeps a current row index plus a fractional pixel offset. Finger moves, flings run by
 * the Scroller and settle animations all feed scrollBy, which turns each whole row of offset into
 * a change of the current row and notifies change listeners. onDraw lays the rows out around the
 * view centre from just those two values. Scroll listeners hear one start on touch down and one
 * finish once the offset has been settled back to zero.
 */
package com.selritix.jollychic.ui.widget.brith;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

/**
 * Vertical picker wheel: shows {@link #setVisibleItems(int) visibleItems} rows of a
 * {@link WheelAdapter} with the current row in the middle. Rows scroll by dragging and flinging
 * and always come to rest on a whole row; in cyclic mode the first row follows the last one.
 */
public class WheelView extends View {

	/** Text size of the rows in pixels; callers may set it before the first layout. */
	public int TEXT_SIZE;

	private static final int DEFAULT_VISIBLE_ITEMS = 5;
	/**
	 * Used for the middle row only while it is less than half a row from the centre; every other
	 * row gets TEXT_COLOR_OTHER.
	 */
	private static final int TEXT_COLOR_CURRENT = 0xFF333333;
	private static final int TEXT_COLOR_OTHER = 0xFFAAAAAA;

	private WheelAdapter adapter;
	private int currentItem;
	private boolean isCyclic;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	/**
	 * Added to TEXT_SIZE to give the row height; the constructor sets it to 15 dp.
	 */
	private int additionalItemHeight;
	private Drawable centerDrawable;
	private boolean drawBackground = true;

	/** Scroll offset in pixels from the current row; positive moves the rows down. */
	private float scrollOffset;
	private float lastTouchY;
	/**
	 * Set from touch down until the final settle, so started and finished are each reported at
	 * most once per gesture.
	 */
	private boolean isScrolling;
	private final Scroller scroller;
	private VelocityTracker velocityTracker;
	/**
	 * Scroller position read at the previous computeScroll. Each fling or settle starts the
	 * scroller at 0, so only the difference from this value is handed to scrollBy.
	 */
	private int lastScrollerY;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();

	private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
	private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = context.getResources().getDisplayMetrics().density;
		TEXT_SIZE = (int) (18 * density);
		additionalItemHeight = (int) (15 * density);
		scroller = new Scroller(context);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(0xFFDDDDDD);
		linePaint.setStrokeWidth(Math.max(1f, density));
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// An index past the end of the new adapter is pulled back to its last row; an empty
		// adapter leaves 0.
		if (adapter != null && currentItem >= adapter.getItemsCount()) {
			currentItem = Math.max(0, adapter.getItemsCount() - 1);
		}
		scrollOffset = 0;
		requestLayout();
		invalidate();
	}

	public boolean isCyclic() {
		return isCyclic;
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	public void setVisibleItems(int count) {
		visibleItems = Math.max(1, count);
		requestLayout();
	}

	public void setAdditionalItemHeight(int additionalItemHeight) {
		this.additionalItemHeight = additionalItemHeight;
		requestLayout();
	}

	public void setCenterDrawable(int resId) {
		centerDrawable = ContextCompat.getDrawable(getContext(), resId);
		invalidate();
	}

	/**
	 * Whether the separator lines around the current row are drawn.
	 */
	public void enableBackground(boolean enable) {
		drawBackground = enable;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	public void setCurrentItem(int index, boolean animated) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		// Out-of-range indexes wrap in cyclic mode and are ignored otherwise. With 12 rows, -1
		// becomes ((-1 % 12) + 12) % 12 = 11.
		if (index < 0 || index >= count) {
			if (isCyclic) {
				index = ((index % count) + count) % count;
			} else {
				return;
			}
		}
		// Listeners hear only a real change, but the offset is reset in either case so the row
		// lands exactly in the middle.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			notifyChangingListeners(old, currentItem);
		}
		scrollOffset = 0;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int getItemHeight() {
		return TEXT_SIZE + additionalItemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height fits visibleItems whole rows. At density 2 a row is 36 + 30 = 66 px, so 5 rows
		// need 330 px plus padding.
		int height = resolveSize(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		textPaint.setTextSize(TEXT_SIZE);
		// Width leaves two extra digit widths around the longest text, and four digits are assumed
		// with no adapter. The text size is set here because TEXT_SIZE may have changed since
		// construction.
		int maxLength = adapter == null ? 4 : Math.max(1, adapter.getMaximumLength());
		int desiredWidth = (int) (textPaint.measureText("0") * (maxLength + 2)) + getPaddingLeft() + getPaddingRight();
		int width = resolveSize(desiredWidth, widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getItemsCount();
		int itemHeight = getItemHeight();
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;

		if (centerDrawable != null) {
			centerDrawable.setBounds(0, (int) (centerY - itemHeight / 2f), getWidth(), (int) (centerY + itemHeight / 2f));
			centerDrawable.draw(canvas);
		}
		if (drawBackground) {
			canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
			canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
		}
		// The highlight and the lines are still drawn when there are no rows.
		if (count == 0) {
			return;
		}

		textPaint.setTextSize(TEXT_SIZE);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// Shifts the baseline so each text is centred vertically on its row's y.
		float textOffset = -(fm.ascent + fm.descent) / 2f;
		// Draws one row beyond the visible ones on each side, so rows sliding in during a scroll
		// are already painted. 5 visible rows give half 3, which covers rows -3 to 3.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			// In cyclic mode rows beyond either end wrap to the other end; otherwise they are left
			// blank.
			if (isCyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			float y = centerY + i * itemHeight + scrollOffset;
			textPaint.setColor(i == 0 && Math.abs(scrollOffset) < itemHeight / 2f ? TEXT_COLOR_CURRENT : TEXT_COLOR_OTHER);
			// Rows fade with distance from the centre, down to a floor of 20% alpha. With half 3
			// and no offset, row 2 is 2 / 3.5 = 0.57 away and gets alpha 109.
			float distance = Math.abs(y - centerY) / (itemHeight * (half + 0.5f));
			textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance)));
			canvas.drawText(text, centerX, y + textOffset, textPaint);
		}
		// setColor also resets the alpha that the loop changed.
		textPaint.setColor(Color.BLACK);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events are still consumed while disabled or empty, so they do not reach views below.
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Stops any running fling or settle, so the finger takes over from the current
				// position.
				scroller.forceFinished(true);
				lastTouchY = event.getY();
				startScrolling();
				if (getParent() != null) {
					// Keeps parent scroll containers from taking over vertical drags.
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = event.getY() - lastTouchY;
				lastTouchY = event.getY();
				scrollBy(dy);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Velocity is in pixels per second, capped at the system's maximum fling speed.
				velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());
				float velocity = velocityTracker.getYVelocity();
				velocityTracker.recycle();
				velocityTracker = null;
				// A fast release flings with effectively no bounds, since scrollBy handles the
				// ends; a slow one settles at once. The fling starts at 0, so lastScrollerY is
				// reset to match.
				if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
					lastScrollerY = 0;
					scroller.fling(0, 0, 0, (int) velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
				} else {
					justify();
				}
				// Starts the computeScroll cycle that drives the fling or the settle.
				postInvalidateOnAnimation();
				break;
			default:
				break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			scrollBy(y - lastScrollerY);
			lastScrollerY = y;
			// When a fling stops between rows, justify starts a settle. When a settle ends within
			// a pixel, the offset is zeroed and scrolling is reported finished.
			if (scroller.isFinished()) {
				if (Math.abs(scrollOffset) > 1) {
					justify();
				} else {
					scrollOffset = 0;
					finishScrolling();
				}
			}
			postInvalidateOnAnimation();
		}
	}

	/** Moves the rows by dy pixels, turning whole rows into a change of the current item. */
	private void scrollBy(float dy) {
		int count = getItemsCount();
		int itemHeight = getItemHeight();
		scrollOffset += dy;
		// Counts the whole rows in the offset, truncated toward zero. With height 66 and offset
		// 140 there are 2 rows, so the current item drops by 2 and the offset is left at 8. A
		// positive offset brings earlier rows to the centre, hence the minus.
		int steps = (int) (scrollOffset / itemHeight);
		if (steps != 0) {
			int target = currentItem - steps;
			if (isCyclic) {
				target = ((target % count) + count) % count;
			} else if (target < 0) {
				target = 0;
				scrollOffset = Math.min(scrollOffset, itemHeight / 2f);
				scroller.forceFinished(true);
			} else if (target >= count) {
				target = count - 1;
				scrollOffset = Math.max(scrollOffset, -itemHeight / 2f);
				scroller.forceFinished(true);
			}
			scrollOffset -= steps * itemHeight;
			if (target != currentItem) {
				int old = currentItem;
				currentItem = target;
				notifyChangingListeners(old, currentItem);
			}
		}
		invalidate();
	}

	/** Settles on the nearest whole row. */
	private void justify() {
		int itemHeight = getItemHeight();
		// Example with height 66. An offset of 20 scrolls back by 20 to the same row. An offset of
		// 40 is more than half a row, so distance becomes 40 - 66 = -26, and the scroll of +26
		// carries the offset to 66, which scrollBy turns into the previous row.
		int distance = Math.round(scrollOffset);
		if (Math.abs(distance) > itemHeight / 2) {
			distance = distance > 0 ? distance - itemHeight : distance + itemHeight;
		}
		lastScrollerY = 0;
		// Runs from 0 to -distance, so over the settle computeScroll adds exactly -distance to the
		// offset.
		scroller.startScroll(0, 0, 0, -distance, 300);
		// Already on a row: finishes at once.
		if (distance == 0) {
			scrollOffset = 0;
			finishScrolling();
		}
	}

	private void startScrolling() {
		if (!isScrolling) {
			isScrolling = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (isScrolling) {
			isScrolling = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
		invalidate();
	}
}
