/*
 * Runs one background thread that drains a bounded queue of event maps and passes each map to a
 * tracker chosen by its c_sender entry. Producers call enqueue, which drops the oldest map instead
 * of blocking. run takes maps one at a time, removes the c_sender key, dispatches to the matching
 * CountlyEvent from a lazily built registry and returns the map to MapPool. isDead lets callers
 * detect a stalled worker. shutdown stops the loop, empties the queue and pool and interrupts a
 * blocked take.
 */
package com.selritix.jollychic.ui.other.func.countly;

import android.os.Process;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.usecase.core.UseCaseCallbacks.ExceptionReporter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.other.func.countly.event.AtyStartEvent;
import com.selritix.jollychic.ui.other.func.countly.event.AtyStopEvent;
import com.selritix.jollychic.ui.other.func.countly.event.CustomEvent;
import com.selritix.jollychic.ui.other.func.countly.event.FmtStartEvent;
import com.selritix.jollychic.ui.other.func.countly.event.FmtStopEvent;
import com.selritix.jollychic.ui.other.func.countly.event.base.CountlyEvent;
import com.ll.lib.log.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

class CountlySenderThread extends Thread {

    private static final String TAG = "CountlySenderJob";

    /**
     * Queue capacity; enqueue keeps the number of waiting maps at least one below it.
     */
    private static final int MAX_QUEUE_SIZE = 30;

    /**
     * Keyed by each event's getEventName, which is the value run expects under c_sender.
     */
    private Map<String, CountlyEvent> senders;

    private BlockingQueue<Map<String, String>> queue;

    /**
     * Set only by shutdown; the run loop checks it to exit.
     */
    private boolean stopped;

    private boolean running = true;

    private long startTime;

    /**
     * Time of the last take. It stays 0 until the first map arrives, which keeps isDead false
     * before then.
     */
    private long lastActivityTime;

    CountlySenderThread() {
        super(TAG);
    }

    /**
     * When 29 or more maps are waiting, the oldest is dropped first, so add never meets a full
     * queue and never throws. For example, at 29 one map is polled and the new one brings the
     * count back to 29.
     */
    synchronized void enqueue(@NonNull Map<String, String> map) {
        if (getQueue().size() >= MAX_QUEUE_SIZE - 1) {
            getQueue().poll();
        }
        getQueue().add(map);
    }

    /**
     * The flags are set before the interrupt, so when take throws, the loop already sees stopped
     * and exits.
     */
    synchronized void shutdown() {
        stopped = true;
        running = false;
        if (queue != null) {
            queue.clear();
        }
        MapPool.getInstance().clear();
        interrupt(); // for BlockingQueue.take() functions
    }

    boolean isStopped() {
        return stopped;
    }

    boolean isRunning() {
        return running;
    }

    /**
     * Dead means more than 10 queued maps and more than 15 seconds since the last take. Each such
     * check sends a GA event with the queue size, idle seconds and minutes since run began, such
     * as 12,20,5.
     */
    synchronized boolean isDead() {
        long deltaTime = lastActivityTime <= 0 ? 0 : System.currentTimeMillis() - lastActivityTime;
        int queueSize = getQueue().size();
        boolean isDead = (queueSize > 10 && deltaTime > 15 * 1000);
        if (isDead) {
            StringBuilder sBuilder = new StringBuilder()
                    .append(queueSize)
                    .append(",").append(deltaTime / 1000)
                    .append(",").append((System.currentTimeMillis() - startTime) / (60 * 1000));
            ToolsGA.sendEvent("Test", "BiJobDead", sBuilder.toString());
        }
        return isDead;
    }

    @Override
    public void run() {
        // Background priority keeps analytics work below UI threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        startTime = System.currentTimeMillis();
        while (!stopped) {
            try {
                // Blocks until a map arrives or the thread is interrupted.
                Map<String, String> data = getQueue().take();
                lastActivityTime = System.currentTimeMillis();
                if (data != null) {
                    // The flag is removed before tracking so it is not sent as an event field; a
                    // map that held only the flag counts as unusable and is logged.
                    String senderFlag = data.remove("c_sender");
                    CountlyEvent sender = getSenders().get(senderFlag);
                    if (sender != null && !data.isEmpty()) {
                        sender.track(data);
                        // Only tracked maps go back to the pool; skipped maps are not recycled.
                        MapPool.getInstance().recycle(data);
                    } else {
                        logNullSender(senderFlag, sender);
                    }
                } else if (stopped) {
                    break;
                }
            } catch (InterruptedException e) {
                if (stopped) {
                    break;
                }
            } catch (Exception e) {
                logException(e);
            }
        }
    }

    @NonNull
    private synchronized BlockingQueue<Map<String, String>> getQueue() {
        if (queue == null) {
            queue = new ArrayBlockingQueue<>(MAX_QUEUE_SIZE);
        }
        return queue;
    }

    @NonNull
    private synchronized Map<String, CountlyEvent> getSenders() {
        if (senders == null) {
            senders = new HashMap<>(5);
            registerSender(senders, new AtyStartEvent());
            registerSender(senders, new AtyStopEvent());
            registerSender(senders, new FmtStartEvent());
            registerSender(senders, new FmtStopEvent());
            registerSender(senders, new CustomEvent());
        }
        return senders;
    }

    private void registerSender(@NonNull Map<String, CountlyEvent> senders, @NonNull CountlyEvent sender) {
        senders.put(sender.getEventName(), sender);
    }

    /**
     * Always logs; an error report is saved only in debug environments, and logNullSender follows
     * the same rule.
     */
    private void logException(Exception e) {
        String msg = "saveErrorLogAndThrowException(Exception) -> " + ToolException.getErrLogMsg(e);
        Logger.error(TAG, msg);
        if (ToolApp.getEnvHome().isDebug()) {
            ExceptionReporter exception = new ExceptionReporter(CountlySenderThread.class, e);
            RepositoryProvider.getBaseInstance().saveErrorLog(exception);
        }
    }

    private void logNullSender(String senderFlag, CountlyEvent sender) {
        String message = "重要值为null！senderFlag:" + senderFlag + ", sender:" + sender;
        Logger.error(TAG, "saveErrorLogAndThrowException(String, ICountlySender) -> " + message);
        if (ToolApp.getEnvHome().isDebug()) {
            IllegalStateException exception = new IllegalStateException(message);
            ExceptionReporter report = new ExceptionReporter(CountlySenderThread.class, exception);
            RepositoryProvider.getBaseInstance().saveErrorLog(report);
        }
    }

}
