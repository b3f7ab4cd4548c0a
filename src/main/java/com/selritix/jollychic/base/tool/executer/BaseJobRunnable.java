/*
 * Wraps an IJob for submission to a pool; getJob keeps the wrapped job reachable, including its
 * isHeavyJob answer.
 */
package com.selritix.jollychic.base.tool.executer;

import android.os.Process;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.tool.ToolException;

/**
 * Runs one job on a pool thread at background priority; an exception thrown by the job is logged
 * so that it does not end the pool's thread.
 */
public class BaseJobRunnable implements Runnable {

    private final IJob job;

    public BaseJobRunnable(@NonNull IJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        } catch (RuntimeException ignore) {
            // Not every host lets a thread change its priority.
        }
        try {
            job.run();
        } catch (Exception e) {
            // Only Exception is caught, so an Error still ends the thread; the log entry is filed
            // under the job's class.
            ToolException.printStackTrace(job.getClass(), "BaseJobRunnable.run()", e);
        }
    }

    @NonNull
    public IJob getJob() {
        return job;
    }
}
