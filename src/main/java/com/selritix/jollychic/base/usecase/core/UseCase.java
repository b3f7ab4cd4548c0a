/*
 * Base job that the executor runs. run is final and always times the call to runJob2. In debug
 * builds it logs the elapsed time and reports any job that is not declared heavy and takes longer
 * than 2000 ms. Subclasses supply a tag, the processing step and the job body, and they read their
 * input from the request field.
 */
package com.selritix.jollychic.base.usecase.core;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.jollychic.base.network.callback.ErrorResponseHandler;
import com.selritix.jollychic.base.network.callback.OkResponseHandler;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.executer.IJob;
import com.ll.lib.log.Logger;

public abstract class UseCase<TRequest extends UseCase.Request2, TResult> implements IJob {

    private long startTime;

    protected TRequest request;

    @Override
    public boolean isHeavyJob() {
        return false;
    }

    public void setRequest(@Nullable TRequest request) {
        this.request = request;
    }

    protected TRequest getRequest() {
        return request;
    }

    /**
     * The order is fixed: the start time is taken before runJob2, and the elapsed check runs after
     * it returns. If runJob2 throws, the elapsed check is skipped.
     */
    @Override
    public final void run() {
        markStart();

        runJob2();

        reportElapsed();
    }

    protected final void log(String message){
        // Logs only in debug builds, and never for a class whose simple name matches
        // OkResponseHandler's.
        if (ToolApp.getEnvHome().isDebug() && message != null && !TextUtils.equals(getClass().getSimpleName(), OkResponseHandler.class.getSimpleName())){
            Logger.log("UseCaseLog", getClass().getSimpleName() + "-> " + message);
        }
    }

    protected final String getThreadName(){
        return Thread.currentThread().getName();
    }

    private void markStart(){
        startTime = System.currentTimeMillis();
    }

    private void reportElapsed(){
        checkSlowJob();
    }

    private void checkSlowJob(){
        // Example: startTime 1000 and a current time of 3500 give 2500 ms. That exceeds 2000, so a
        // non-heavy job that is not a response handler is reported.
        long elapsed = System.currentTimeMillis() - startTime;
        log("checkRunJobUseTime() 任务耗时:" + elapsed + "毫秒, tName:" + getThreadName());

        if (ToolApp.getEnvHome().isDebug()){
            if (!isHeavyJob() && elapsed > 2000L
                    && !(this instanceof OkResponseHandler)
                    && !(this instanceof ErrorResponseHandler)) {
                Exception e = new Exception(getClass().getSimpleName() + " -> RunJob()运行时间" + elapsed + "毫秒，大于2000毫秒！请继承AbsHeavyUseCase4Callback或者AbsHeavyUseCase4NoBack。");
                ToolException.printStackTrace(getClass(), e);
            }
        }
    }

    /**
     * A tag of zero or less is rejected by ResponseUseCase's bundle check.
     */
    protected abstract short getTag();

    protected abstract TResult process(TRequest request);

    protected abstract void runJob2();

    /**
     * Marker interface representing a UseCase request.
     */
    public interface Request2 {

    }

    /**
     * Other names under which request classes declare themselves a Request2.
     */
    public interface Request extends Request2 {
    }

    public interface RequestValues extends Request2 {
    }

    public interface RequestParams extends Request2 {
    }

}
