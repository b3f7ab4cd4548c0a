/*
 * Reports the user's time zone to the server at startup. addTasks queues a cached request only
 * when the time zone is not yet marked bound and the user is logged in. An OK response with tag
 * 153 stores the bound flag, which stops later starts from queuing the request again. A
 * server-side failure is only logged, and a Volley error is saved to the error log. In both
 * failure cases the flag stays false, so a later start tries again.
 */
package com.selritix.jollychic.startup.task;

import android.support.annotation.NonNull;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.usecase.core.ResultListener;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.request.misc.ContextHolder;
import com.selritix.jollychic.remote.task.DefaultRemoteTask;
import com.selritix.jollychic.startup.task.base.BaseTask;
import com.ll.lib.log.Logger;

import java.util.List;

/**
 * Description：初始化设置用户时区
 */
public class TimeZoneTask extends BaseTask<ContextHolder> implements ResultListener {

    private static final String TAG = TimeZoneTask.class.getSimpleName();

    @Override
    protected void addTasks(@NonNull List<UseCase> taskList) {
        // When the check fails nothing is added, and BaseTask submits an empty list.
        if (checkSlowJob()) {
            taskList.add(RequestFactory.createCachedRequest(getClass(), this));
        }
    }

    @Override
    public void onResultOkFacade(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()) {
            // Only tag 153 is handled; all other tags reach the default and are ignored.
            case 153:
                DefaultRemoteModel model = (DefaultRemoteModel) resultOkModel.getResult();
                if (model.isServerDataOk()) {
                    UserPreferences.getInstance().setTimeZoneBound(true).commit();
                } else {
                    Logger.log(TAG, "onResponse() -> URL_USER_TIME_ZONE 设置时区失败！" + model.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultErrorFacade(@NonNull ResultErrorModel resultErrorModel) {
        switch (resultErrorModel.getUseCaseTag()) {
            case 153:
                //volley请求失败时，记录接口请求错误日志
                if (resultErrorModel.getError() instanceof VolleyError) {
                    // Errors that are not VolleyError instances are dropped without being logged.
                    ToolException.saveVolleyErrorLog(TAG, "useCaseTag = " +
                            DefaultRemoteTask.class.getSimpleName(), (VolleyError) resultErrorModel.getError());
                }
                break;
            default:
                break;
        }
    }

    private boolean checkSlowJob() {
        // Both conditions must hold. Example: bound false and logged in queues the request, while
        // bound true or logged out skips it.
        return !UserPreferences.getInstance().isTimeZoneBound() && UserSecurityManager.getInstance().isLogin();
    }
}
