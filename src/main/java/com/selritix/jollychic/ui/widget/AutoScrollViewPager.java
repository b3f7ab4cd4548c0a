/*
 * Banner pager driven by one self-reposting Runnable on a main-thread Handler. startAutoScroll and
 * stopAutoScroll switch the autoScrollRunning flag and the posted task. Every tick moves one page
 * unless a finger is down. Detaching from the window drops the pending task but keeps the flag, so
 * attaching again resumes ticking.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

/**
 * Banner pager that moves to the next page every {@link #setInterval(long) interval} while auto
 * scroll is running. A touch pauses the timer until the finger is lifted. After the last page it
 * goes back to the first one (banner adapters with placeholder end pages jump on their own).
 */
public class AutoScrollViewPager extends RtlViewPager {

    public static final long DEFAULT_INTERVAL = 4000L;

    /**
     * Main looper, so scrollTask always runs on the UI thread where the pager may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = DEFAULT_INTERVAL;
    private boolean autoScrollRunning;
    private boolean touching;

    /**
     * The task reposts itself as long as auto scroll is on. A tick during a touch skips only the
     * move, and the next try comes one interval later.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScrollRunning) {
                return;
            }
            if (!touching) {
                scrollOnce();
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        // A new value applies from the next repost; a tick already queued keeps its old delay.
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isAutoScrollRunning() {
        return autoScrollRunning;
    }

    public void startAutoScroll() {
        // Removing first keeps repeated starts from stacking several tasks and speeding up the
        // pages.
        handler.removeCallbacks(scrollTask);
        autoScrollRunning = true;
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        // Clearing the flag as well means a task already running returns without reposting.
        autoScrollRunning = false;
        handler.removeCallbacks(scrollTask);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter, or one page or fewer, there is nowhere to move; the timer keeps running
        // anyway.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Example: with 3 pages on page 2, next is 3, so the pager jumps to page 0 without
        // animation; from page 1 it animates to 2.
        if (next >= count) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The masked action ignores the pointer index bits. Only the first finger down and the
        // final up or cancel change touching; extra fingers leave it as is.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending task so the handler stops driving the view while it is off screen;
        // autoScrollRunning stays set.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer only if auto scroll was on before detaching, with a full interval
        // before the first move.
        if (autoScrollRunning) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
    }
}
