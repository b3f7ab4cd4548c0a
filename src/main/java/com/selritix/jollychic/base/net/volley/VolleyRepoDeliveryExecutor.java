/*
 * Lazily builds and hands out one bounded thread pool per instance: 2 core threads, up to 4
 * threads, a 30-slot queue, and 15 seconds idle time. HttpVolley uses this pool as its response
 * delivery executor.
 */
package com.selritix.jollychic.base.net.volley;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.tool.executer.BaseJobExecutor;
import com.selritix.jollychic.base.tool.executer.BaseThreadFactory;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

//Active - PoolSizeCoreSize：表示有若干个活动线程
//Completed：表示执行完了多少个任务
//TaskCount - Completed：表示等待执行的任务数

public class VolleyRepoDeliveryExecutor {

    /**
     * Null until the first getExecutor call; after that the same pool is returned.
     */
    private ThreadPoolExecutor mJobExecutor;//线程池执行者

    private static final byte INITIAL_POOL_SIZE = 2;//核心池大小

    private static final byte MAX_POOL_SIZE = 4;//最大线程数

    /**
     * ThreadPoolExecutor starts threads beyond the 2 core threads only once this queue is full, so
     * the 3rd and 4th threads appear only after 30 tasks are waiting.
     */
    private static final byte BLOCKING_QUEUE_SIZE = 30;//阻塞队列大小

    /**
     * Threads above the core count stop after 15 seconds idle.
     */
    private static final byte KEEP_ALIVE_TIME = 15;//保持存活

    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    /**
     * Synchronized so that concurrent first calls create only one pool.
     */
    @NonNull
    public synchronized ThreadPoolExecutor getExecutor() {
        if (mJobExecutor == null) {
            mJobExecutor = new BaseJobExecutor(
                    INITIAL_POOL_SIZE,
                    MAX_POOL_SIZE,
                    KEEP_ALIVE_TIME,
                    KEEP_ALIVE_TIME_UNIT,
                    new ArrayBlockingQueue<>(BLOCKING_QUEUE_SIZE),
                    new BaseThreadFactory("Volley_Executor_"));
        }
        return mJobExecutor;
    }


}
