/*
 * ViewPager that can refuse swipes. While scanScroll is false, both touch hooks return false
 * before ViewPager sees the event, so pages change only through calls such as setCurrentItem.
 * While swiping is on, an IllegalArgumentException thrown by ViewPager's own touch handling is
 * logged through ToolException, and the event is reported as unhandled instead of crashing the
 * app.
 */
package com.selritix.jollychic.ui.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selritix.jollychic.base.tool.ToolException;

/**
 * ViewPager used by the tabbed pages. Positions are always the adapter's own, so tabs, indicators
 * and callers agree in every language; swiping can be switched off with {@link #setScanScroll},
 * and touch handling is guarded against the pointer-index errors ViewPager throws when a
 * multi-touch gesture ends while pages are being replaced.
 */
public class RtlViewPager extends ViewPager {

    /** Whether the user may change pages by swiping. */
    private boolean scanScroll = true;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param scanScroll false to change pages only from code (tabs)
     */
    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    public boolean isScanScroll() {
        return scanScroll;
    }

    /**
     * @param noScroll true when the pages change only by tapping the tabs, not by swiping
     */
    public void setTabNoScroll(boolean noScroll) {
        // This is the inverse of setScanScroll: passing true here stores false.
        setScanScroll(!noScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here also lets child views receive the whole gesture.
        if (!scanScroll) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            ToolException.printStackTrace(RtlViewPager.class.getSimpleName(), e);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scanScroll) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event is logged and reported as unconsumed.
            ToolException.printStackTrace(RtlViewPager.class.getSimpleName(), e);
            return false;
        }
    }
}
