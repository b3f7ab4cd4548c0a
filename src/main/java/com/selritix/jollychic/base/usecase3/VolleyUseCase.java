/*
 * Builds a network request in process, hands it to the shared HttpVolley queue, and finishes later
 * when VolleyResponseDispatcher calls back through the VolleyCallback methods. runJob2 registers
 * this instance as a RequestHolder under its id and registers the bundle with UseCaseManager. The
 * ok path unregisters, parses through parseDataBean, parseDataModel and onDataParsed, runs the
 * server token check and dispatches; the connection error path unregisters and posts an error
 * model.
 */
package com.selritix.jollychic.base.usecase3;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyErrorEntity;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.result.ResultVolleyConnectionErrorModel;
import com.selritix.jollychic.base.volley.VolleyResponseDispatcher;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase2.UseCaseManager;
import com.selritix.jollychic.base.usecase.core.RequestHolder;
import com.selritix.jollychic.base.usecase.core.ResponseUseCase;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase.core.UseCaseCallbacks;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.net.volley.HttpVolley;
import com.selritix.jollychic.base.net.volley.VolleyCallback;
import com.selritix.jollychic.base.tool.ToolApp;

/**
 * Repo请求工作
 * <p>
 * parseDataBean()让子类去实现即可，内部自动调用parseDataModel()。
 *
 */
public abstract class VolleyUseCase<TRequest extends UseCase.Request2, TDataBean, TDataModel>
        extends ResponseUseCase<TRequest, Repo<a_2<String>>>
        implements VolleyCallback
{
    /**
     * Generated once in the constructor, so an instance keeps one id across runs; it keys the
     * dispatcher holder, the bundle registration and the queued request.
     */
    private int useCaseId;

    public VolleyUseCase(UseCaseBundle bundle) {
        super(bundle);
        useCaseId = UseCaseManager.getInstance().generateId();
    }

    @Override
    protected final void runJob2()
    {
        log("runJob() 1,[Begin], tName:" + getThreadName());

        if (isCanceled()) {
            log("runJob() 2,[任务被取消, return]");
            return;
        }

        try {
            // process must return a Repo whose data is an a_2; any other type fails the cast and
            // goes to the catch block.
            Repo repo = process(request);
            a_2 volleyRequest = (a_2) repo.getData();
            volleyRequest.a(useCaseId);

            //(1)挂号VolleyResponse
            VolleyResponseDispatcher.getInstance().register(new RequestHolder(useCaseId, this));
            //(2)挂号bundle
            getUseCaseBundle().setUseCaseId(useCaseId);
            getUseCaseBundle().setVolleyRequest(volleyRequest);
            UseCaseManager.getInstance().register(getUseCaseBundle());
            //(3)委派volley发送请求
            HttpVolley.getInstance(ToolApp.getAppContext()).addToRequestQueue(volleyRequest);

            log("runJob() 3,[End, buildUseCase()执行完毕, 正在请求服务器...], useCaseId:" + useCaseId + ", tName:" + getThreadName());
        } catch (Exception e) {
            // On failure the id leaves UseCaseManager and the error goes straight to
            // dispatchError, so no callback is awaited.
            UseCaseManager.getInstance().unregister(useCaseId);
            dispatchError(e);
        }
    }

    /**
     * 通信数据正确时通知
     *
     */
    @Override
    public void onDataOkFacade(Object response)
    {
        // The cast runs outside any try, so the response must be a ResponseVolleyOkEntity.
        handleOkResponse((ResponseVolleyOkEntity<String>) response);
    }

    /**
     * 通信数据正确后被通知
     *
     */
    public void handleOkResponse(ResponseVolleyOkEntity<String> resultFacade)
    {
        log("onDataOkFacade() 1,[begin, 数据正确返回], 任务被取消？:" + isCanceled()+", tName:" + getThreadName());
        // Unregistering precedes the cancellation check, so a job cancelled in flight still leaves
        // UseCaseManager, but its response is not parsed or dispatched.
        UseCaseManager.getInstance().unregister(useCaseId);

        if (isCanceled()) {
            return;
        }

        try {
            log("onDataOkFacade() 2,[数据解析], tName:" + getThreadName());
            TDataModel dataModel = parseResponse(resultFacade);

            // The token check sees the parsed model before listeners do; an exception from
            // parsing, the check or dispatchOk goes to dispatchError.
            UserSecurityManager.getInstance().checkServerTokenResult(dataModel);
            dispatchOk(dataModel);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    /**
     * 请求时网络出现问题时通知
     *
     */
    @Override
    public void onConnectionErrorFacade(Object response)
    {
        handleErrorResponse((ResponseVolleyErrorEntity) response);
    }

    /**
     * 请求时网络出现问题后被通知
     *
     */
    public void handleErrorResponse(ResponseVolleyErrorEntity resultFacade)
    {
        log("onResultErrorFacade() 1,[begin, 通信出问题], 任务被取消？:" + isCanceled()+", tName:" + getThreadName());
        // No cancellation check here; delivery depends only on canCallback in
        // notifyConnectionError.
        UseCaseManager.getInstance().unregister(useCaseId);

        notifyConnectionError(resultFacade);
    }

    /**
     * Returns null by default, so subclasses that keep it receive a null bean in parseDataModel
     * and onDataParsed.
     */
    protected TDataBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> resultFacade)
    {
        return null;
    }

    protected abstract TDataModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> resultFacade, TDataBean dataBean);

    protected void onDataParsed(@Nullable TDataBean dataBean, @Nullable TDataModel dataModel)
    {

    }

    public int getUseCaseId() {
        return useCaseId;
    }

    /**
     * The bean is parsed first because parseDataModel receives it; the model may be null and is
     * passed on unchanged.
     */
    @Nullable
    private TDataModel parseResponse(ResponseVolleyOkEntity<String> resultFacade) throws Exception
    {
        TDataBean dataBean = parseDataBean(resultFacade);
        TDataModel dataModel = parseDataModel(resultFacade, dataBean);
        onDataParsed(dataBean, dataModel);

        return dataModel;
    }

    private void notifyConnectionError(ResponseVolleyErrorEntity errorResponse)
    {
        log("onResultErrorFacade() 2,[End, 连接失败], 回调状态:" + canCallback()+", tName:" + getThreadName());

        if (!canCallback()) {
            return;
        }

        // Wraps the error with this use case's tag and posts it through UseCaseExecutor, not
        // dispatchError.
        ResultVolleyConnectionErrorModel resultModel = new ResultVolleyConnectionErrorModel(errorResponse, getTag());
        UseCaseExecutor.getInstance().post(
            new UseCaseCallbacks.ErrorDispatcher(getUseCaseBundle(), resultModel));
    }
}
