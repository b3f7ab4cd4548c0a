/*
 * ThreadFactory for pools that gives each new thread a numbered name and makes it a daemon.
 */
package com.selritix.jollychic.base.tool.executer;

import android.support.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pool's threads prefix + number (e.g. "UseCase_Light_3") and makes them daemon
 * threads, so that a pool never keeps the process alive.
 */
public class BaseThreadFactory implements ThreadFactory {

    private final String namePrefix;
    private final AtomicInteger counter = new AtomicInteger();

    public BaseThreadFactory(@NonNull String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        // incrementAndGet makes the first thread prefix + "1" and keeps numbers unique when
        // threads are created concurrently.
        Thread thread = new Thread(runnable, namePrefix + counter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
