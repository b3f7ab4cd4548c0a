/*
 * Lazily builds one small bounded executor for heavy jobs and submits runnables to it, returning
 * the JobRepo each submission yields.
 */
package com.selritix.jollychic.base.usecase;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.tool.executer.BaseJobExecutor;
import com.selritix.jollychic.base.tool.executer.BaseThreadFactory;
import com.selritix.jollychic.base.tool.executer.JobRepo;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Fun:
 * 1）如果线程池核心数<最小核心数，则创建核心线程，忽略workQueue的情况
 * 2）线程已满，且处于非运行状态时，如果workQueue未满，加入队列缓存；
 * 3）workQueue都已满，且处于非运行状态时，则添加到线程池管理，直到超过maxPoolSize
 * 4）否则按照定义的拒绝策略 @see RejectedExecutionHandler 进行处理
 */
class HeavyJobPool {

    //maximum SECONDS to keep worker alive
    private final static TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private BaseJobExecutor executor;

    //==============================================================================================

    public synchronized JobRepo execute(@NonNull Runnable runnable) {
        // Synchronized so that two first calls cannot each build an executor, since getExecutor is
        // reached only from here.
        return getExecutor().executeJob(runnable);
    }

    //==============================================================================================

    @NonNull
    private BaseJobExecutor getExecutor() {
        if (executor == null) {
            // Core 1, max 3, 10-second keep-alive and a queue of 10. Job 1 takes the core thread,
            // jobs 2 to 11 queue, and 12 and 13 add threads. A 14th job arriving while all are
            // busy evicts the oldest queued job.
            executor = new BaseJobExecutor(1, 3,
                    10, keepAliveUnit, new ArrayBlockingQueue<Runnable>(10),
                    new BaseThreadFactory("UseCase_Heavy_"),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }

        return executor;
    }
}
