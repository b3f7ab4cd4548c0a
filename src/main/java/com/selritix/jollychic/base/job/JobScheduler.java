package com.selritix.jollychic.base.job;

import com.selritix.jollychic.base.tool.executer.IJob;

/**
 * 任务调度接口
 * */
public interface JobScheduler {

    /**
     * Submits the job for execution; post2 and postDelayed2 take plain Runnables instead of jobs.
     */
    void execute(IJob job);

    void post2(Runnable runnable);

    void postDelayed2(Runnable runnable, long delayMillis);
}
