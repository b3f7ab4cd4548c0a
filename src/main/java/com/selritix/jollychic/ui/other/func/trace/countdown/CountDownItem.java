/*
 * Holds one countdown's start second, its length in seconds and a pause flag for CountDownManager,
 * with hooks run on each tick and on expiry. Subclasses supply the view to refresh and say whether
 * the item is still active.
 */
package com.selritix.jollychic.ui.other.func.trace.countdown;

import com.selritix.jollychic.ui.widget.TextViewTime;

/**
 * <b>倒计时条目，由 CountDownManager 每秒刷新</b>
 */
public abstract class CountDownItem {

    private long startTime;
    private long duration;
    private boolean paused;

    /**
     * The start time stays 0, so CountDownManager.start fills in the current second.
     */
    public CountDownItem(long duration) {
        this.duration = duration;
    }

    public CountDownItem(long duration, long startTime) {
        this.duration = duration;
        // Takes milliseconds but stores seconds, while setStartTime expects seconds; e.g.
        // 1,500,000 ms is stored as 1500.
        this.startTime = startTime / 1000L;
    }

    public void onTick() {}
    public void onExpire() {}

    public abstract boolean isActive();

    public abstract TextViewTime getView();

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean getPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
