/*
 * Lazily builds one bounded executor for jobs not flagged heavy and submits runnables to it. It
 * has more threads and a longer queue than the heavy pool.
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
class LightJobPool {

    //maximum SECONDS to keep worker alive
    private final static TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private BaseJobExecutor executor;

    //==============================================================================================

    public synchronized JobRepo execute(@NonNull Runnable runnable) {
        // Synchronized so concurrent first calls build a single executor, since getExecutor is
        // reached only from here.
        return getExecutor().executeJob(runnable);
    }

    //==============================================================================================

    private BaseJobExecutor getExecutor() {
        if (executor == null) {
            // Core 3, max 5, 10-second keep-alive and a queue of 15. Jobs 1 to 3 take core
            // threads, 4 to 18 queue, and 19 and 20 add threads. A 21st job arriving while all are
            // busy evicts the oldest queued job.
            executor = new BaseJobExecutor(3, 5, 10,
                    keepAliveUnit, new ArrayBlockingQueue<Runnable>(15),
                    new BaseThreadFactory("UseCase_Light_"),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }

        return executor;
    }
}
