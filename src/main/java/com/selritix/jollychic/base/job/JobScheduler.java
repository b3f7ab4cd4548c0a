package com.selritix.jollychic.base.job;

import com.selritix.jollychic.base.tool.executer.IJob;

/**
 * 任务调度接口
 * */
public interface JobScheduler {

    /**
     * Submits the job for execution; post and postDelayed take plain Runnables instead of jobs.
     */
    void execute(IJob job);

    void post(Runnable runnable);

    void postDelayed(Runnable runnable, long delayMillis);
}
