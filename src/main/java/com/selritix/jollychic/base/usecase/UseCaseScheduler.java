/*
 * Routes each job to one of two worker pools, and routes main-thread runnables to a Handler on the
 * main looper. execute asks the job whether it is heavy, wraps it in a BaseJobRunnable and submits
 * it to the heavy or light pool. It then inspects the returned JobRepo. The handler and both pools
 * are created on first use under the synchronized public methods.
 */
package com.selritix.jollychic.base.usecase;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.executer.BaseJobRunnable;
import com.selritix.jollychic.base.tool.executer.IJob;
import com.selritix.jollychic.base.tool.executer.JobRepo;
import com.selritix.jollychic.base.job.JobScheduler;
import com.ll.lib.log.Logger;

class UseCaseScheduler implements JobScheduler {

    private Handler handler;
    //轻线程池
    private LightJobPool lightPool;
    //重线程池
    private HeavyJobPool heavyPool;

    //==============================================================================================

    @Override
    public synchronized void execute(@NonNull IJob job) {
        checkResult(job, dispatch(job));
    }


    @Override
    public synchronized void post(Runnable runnable) {
        getHandler().post(runnable);
    }


    @Override
    public synchronized void postDelayed(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    //==============================================================================================

    private JobRepo dispatch(@NonNull IJob job) {
        // isHeavyJob decides on each call: a job reporting true goes to the pool with 1 to 3
        // threads, and any other job goes to the one with 3 to 5.
        if (job.isHeavyJob()) {
            return getHeavyPool().execute(new BaseJobRunnable(job));
        } else {
            return getLightPool().execute(new BaseJobRunnable(job));
        }
    }


    private void checkResult(@NonNull IJob job, JobRepo repo) {
        // A non-null repo with state 1 has its error printed, and other states pass silently.
        if (repo != null) {
            // state 1: the job failed and carries its error
            if (repo.getState() == 1) {
                ToolException.printStackTrace("checkExecuteResult", repo.getError());
            }
        } else {
            // With no repo, the calling thread's id and the job's class name are logged only when
            // the env reports debug.
            if (ToolApp.getEnvHome().isDebug()) {
                Logger.debug("UseCaseScheduler", "tid:" + Thread.currentThread().getId() + ", Job:" + job.getClass().getSimpleName());
            }
        }
    }

    //==============================================================================================

    private Handler getHandler() {
        if (handler == null) {
            // Bound to the main looper, so posted runnables run on the main thread whatever thread
            // posts them.
            handler = new Handler(Looper.getMainLooper());
        }

        return handler;
    }


    private LightJobPool getLightPool() {
        if (lightPool == null) {
            lightPool = new LightJobPool();
        }

        return lightPool;
    }


    private HeavyJobPool getHeavyPool() {
        if (heavyPool == null) {
            heavyPool = new HeavyJobPool();
        }

        return heavyPool;
    }
}
