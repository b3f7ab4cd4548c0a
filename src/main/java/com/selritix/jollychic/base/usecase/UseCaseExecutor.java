/*
 * Process-wide entry point for running use cases and main-thread runnables. Every call funnels
 * into one lazily created UseCaseScheduler: execute and executeWithRequest hand the use case to
 * its pools, while post and postDelayed go to its main-thread handler. Each public method is
 * either synchronized on the singleton or delegates to one that is, so scheduler creation and
 * request setting never overlap between callers.
 */
package com.selritix.jollychic.base.usecase;

import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.job.JobScheduler;

public class UseCaseExecutor {

    /**
     * Created on the first getInstance call and never replaced.
     */
    private static UseCaseExecutor instance;

    private JobScheduler scheduler;

    //==============================================================================================

    private UseCaseExecutor() {}


    /**
     * Static synchronized, so concurrent first calls still produce a single instance.
     */
    public synchronized static UseCaseExecutor getInstance() {
        if (instance == null) {
            instance = new UseCaseExecutor();
        }

        return instance;
    }

    //==============================================================================================

    public synchronized void post(Runnable runnable) {
        // Runs on the main looper's thread, not on a worker pool.
        getScheduler().post(runnable);
    }


    public synchronized void postDelayed(Runnable runnable, long delayMillis) {
        getScheduler().postDelayed(runnable, delayMillis);
    }

    //==============================================================================================

    /**
     * @param useCase Must be initialized with the specific task parameters.
     */
    public synchronized <TRequest extends UseCase.Request2, TResult> void execute(UseCase<TRequest, TResult> useCase) {
        // A null use case is reported through ToolException, and nothing is scheduled.
        if (useCase == null) {
            ToolException.throwIllegalStateExceptionError(UseCaseExecutor.class.getSimpleName(),
                    "execute(AbsUseCase) -> useCase为null。");
        } else {
            getScheduler().execute(useCase);
        }
    }


    /**
     * @param useCase The use case to run.
     * @param request Set on the use case before it is scheduled.
     */
    public synchronized <TRequest extends UseCase.Request2, TResult> void executeWithRequest(UseCase<TRequest, TResult> useCase, TRequest request) {
        if (useCase == null) {
            ToolException.throwIllegalStateExceptionError(UseCaseExecutor.class.getSimpleName(),
                    "execute(AbsUseCase, TRequest) -> useCase为null！");
        } else {
            // The request is set before scheduling so the job sees it once a pool thread runs it,
            // and a null request is passed through unchecked.
            useCase.setRequest(request);
            getScheduler().execute(useCase);
        }
    }

    /**
     * Same as {@link #execute(UseCase)}.
     */
    public <TRequest extends UseCase.Request2, TResult> void execute2(UseCase<TRequest, TResult> useCase) {
        // Not synchronized itself, because the lock is taken inside execute.
        execute(useCase);
    }

    /**
     * Same as {@link #execute(UseCase)}.
     */
    public <TRequest extends UseCase.Request2, TResult> void submit(UseCase<TRequest, TResult> useCase) {
        execute(useCase);
    }

    /**
     * Same as {@link #executeWithRequest(UseCase, UseCase.Request2)}.
     */
    public <TRequest extends UseCase.Request2, TResult> void execute(UseCase<TRequest, TResult> useCase, TRequest request) {
        executeWithRequest(useCase, request);
    }

    /**
     * Runs an error reporter (e.g. UseCaseCallbacks.ExceptionReporter) on the main thread, like
     * {@link #post(Runnable)}.
     */
    public void saveErrorLog(Runnable errorReporter) {
        post(errorReporter);
    }

    //==============================================================================================

    private JobScheduler getScheduler() {
        if (scheduler == null) {
            // Built on first use from inside a synchronized method, so only one scheduler exists
            // per instance.
            scheduler = new UseCaseScheduler();
        }

        return scheduler;
    }
}
