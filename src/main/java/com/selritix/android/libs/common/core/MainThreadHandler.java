/*
 * Process-wide singleton around one main-looper Handler. runDelayed queues a task to run on the UI
 * thread after the delay. remove cancels it, matching the same Runnable instance.
 */
package com.selritix.android.libs.common.core;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper for the whole process: runs tasks later on the UI thread and
 * takes them back.
 */
public final class MainThreadHandler {

    /**
     * It is bound to the main looper explicitly, so it works even when first used from a
     * background thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadHandler() {
    }

    public static MainThreadHandler getInstance() {
        return Holder.INSTANCE;
    }

    public void runDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Drops every pending run of this task.
     */
    public void remove(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe without locks.
     */
    private static final class Holder {
        private static final MainThreadHandler INSTANCE = new MainThreadHandler();
    }
}
