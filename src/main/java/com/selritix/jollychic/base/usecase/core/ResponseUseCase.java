/*
 * Base for use cases that report their outcome asynchronously to a page listener held in a
 * UseCaseBundle. The constructor validates the bundle. The dispatch methods wrap a result or
 * exception in a result model and post it through UseCaseExecutor, but only while the bundle still
 * has a callback and is not canceled. The static parsers turn a raw string response into a typed
 * bean or model and stamp it with the response's sequence number.
 */
package com.selritix.jollychic.base.usecase.core;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.DefaultJsonParser;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultExceptionModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.base.tool.ToolException;

public abstract class ResponseUseCase<TRequest extends UseCase.Request2, TResult> extends UseCase<TRequest, TResult> {
    private UseCaseBundle useCaseBundle;

    public ResponseUseCase(UseCaseBundle useCaseBundle) {
        // A bundle that fails validation is reported but never stored, so useCaseBundle stays
        // null. isCanceled then returns true and canCallback returns false for the object's whole
        // life.
        String checkStr = checkBundle(useCaseBundle);
        if (checkStr != null){
            ToolException.printStackTrace(getClass().getSimpleName(), new Exception(checkStr));
            return;
        }

        this.useCaseBundle = useCaseBundle;
    }

    public final UseCaseBundle getUseCaseBundle(){
        return useCaseBundle;
    }

    protected final boolean isCanceled(){
        return (useCaseBundle == null || useCaseBundle.isCanceled());
    }

    protected final boolean canCallback(){
        return (useCaseBundle != null && useCaseBundle.getCallback() != null && !useCaseBundle.isCanceled());
    }

    /**
     * The model is built here but delivered later on the executor. The posted OkDispatcher checks
     * the bundle again at run time, so a cancel that lands in between still suppresses delivery.
     */
    protected final <T> void dispatchOk(T data){
        log("dispatchOkResponse() ,[End, 通信正常], 可回调上层？:" + canCallback() + ", tName:" + getThreadName());
        if (canCallback()) {
            ResultOkModel<T> resultModel = new ResultOkModel<>(getTag(), data);
            // Posting hands delivery to UseCaseExecutor instead of calling the listener directly
            // from the current thread.
            UseCaseExecutor.getInstance().post(new UseCaseCallbacks.OkDispatcher(getUseCaseBundle(), resultModel));
        }
    }

    protected final void dispatchError(Exception e){
        log("dispatchExceptionErrorResponse() ,[End, 发生异常], tName:" + getThreadName() + ", 可回调上层？:" + canCallback());
        if (canCallback()) {
            ResultExceptionModel resultModel = new ResultExceptionModel(e, getTag());
            UseCaseExecutor.getInstance().post(new UseCaseCallbacks.ErrorDispatcher(getUseCaseBundle(), resultModel));
        }
    }

    // Static, so subclasses that extend this class raw still get the typed result.
    protected static <T extends BaseRemoteBean> T parseRemoteBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, Class<T> clazz){
        T remoteBean = DefaultJsonParser.transform2Object(volleyOkEntity.getResponse(), clazz);
        // The request sequence number is copied from the response entity so that callers can match
        // the parsed bean to the request that produced it.
        remoteBean.setRequestSeq(volleyOkEntity.getSeqNum());

        return remoteBean;
    }

    protected static <T extends BaseRemoteModel> T parseRemoteModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, Class<T> clazz){
        T remoteModel = DefaultJsonParser.transform2Object(volleyOkEntity.getResponse(), clazz);
        remoteModel.setRequestSeq(volleyOkEntity.getSeqNum());

        return remoteModel;
    }

    /**
     * Returns null when the bundle is usable, otherwise a message naming the first failed check.
     * Checks run in order: a null bundle, then an empty page id, then a tag of zero or less.
     */
    private String checkBundle(UseCaseBundle useCaseBundle){
        if (useCaseBundle == null){
            return "构造函数, useCaseBundle==null !";
        }

        if (TextUtils.isEmpty(useCaseBundle.getPageUniqueId())){
            return "构造函数, pageUniqueId is empty!";
        }

        // getTag is an abstract method and is called here, while the constructor is still running.
        if (getTag() <= 0) {
            return "构造函数, tag<=0! pageUniqueId:" + useCaseBundle.getPageUniqueId();
        }

        return null;
    }

}
