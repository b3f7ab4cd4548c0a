/*
 * Thread pool that adds executeJob, which submits work and returns a JobRepo instead of letting a
 * refusal escape; the constructors only pass their arguments on to ThreadPoolExecutor.
 */
package com.selritix.jollychic.base.tool.executer;

import android.support.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * ThreadPoolExecutor whose {@link #executeJob(Runnable)} reports a refused job in a JobRepo
 * instead of throwing.
 */
public class BaseJobExecutor extends ThreadPoolExecutor {

    public BaseJobExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                           BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    public BaseJobExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                           BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                           RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    @NonNull
    public JobRepo executeJob(@NonNull Runnable runnable) {
        try {
            // execute throws RejectedExecutionException when the pool is shut down or saturated
            // under the default handler, and NullPointerException for a null job. A handler that
            // drops jobs without throwing still yields accepted, as does a job that fails later.
            execute(runnable);
            return JobRepo.accepted();
        } catch (RejectedExecutionException | NullPointerException e) {
            return JobRepo.failed(e);
        }
    }
}
