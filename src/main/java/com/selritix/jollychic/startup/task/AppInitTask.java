/*
 * Runs app-start initialization. markStart sets up the config library when the environment home
 * supplies a config URL, then starts the device tracker with the held context. addTasks then
 * queues four use cases, which BaseTask submits in list order. The request must be a
 * ContextHolder, because both markStart and addTasks cast getRequest() to it.
 */
package com.selritix.jollychic.startup.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.currency.CurrencyConfigParser;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.address.request.PhoneRuleTask;
import com.selritix.jollychic.request.misc.ContextHolder;
import com.selritix.jollychic.request.misc.TwitterInitRequest;
import com.selritix.jollychic.startup.task.base.BaseTask;

import java.util.List;

import config.ConfigInitializer;
import ly.count.android.sdk.CountlyDeviceTracker;

/**
 * Description：App 初始化任务
 */
public class AppInitTask extends BaseTask<ContextHolder> {

    @Override
    protected void markStart() {
        // An empty config URL skips config setup entirely, but the tracker init below still runs.
        if (!TextUtils.isEmpty(ToolApp.getEnvHome().getConfigUrl())) {
            ConfigInitializer.setConfig(new ConfigInitializer.Builder()
                    .setUrl(ToolApp.getEnvHome().getConfigUrl())
                    .setFontPath(R.attr.fontPath)
                    .build());
        }
        CountlyDeviceTracker.getInstance().init(((ContextHolder) getRequest()).getContext());
    }

    @Override
    protected void addTasks(@NonNull List<UseCase> taskList) {
        taskList.add(RequestFactory.createRequest(getClass()));
        taskList.add(new CurrencyConfigParser());
        // Uses the same context that markStart passed to the device tracker.
        taskList.add(createTrackingConfig(((ContextHolder) getRequest()).getContext()));

        // The key is derived from this class's cache key, and the task reads through the account
        // repository.
        taskList.add(new PhoneRuleTask(RequestFactory.createKey(RequestFactory.buildCacheKey(getClass())),
                RepositoryProvider.getAccountRepository(), true));
    }

    /**
     * Wraps the context in TwitterInitParams so the request carries it when BaseTask submits it.
     */
    private TwitterInitRequest createTrackingConfig(Context context) {
        TwitterInitRequest request = new TwitterInitRequest();
        request.setRequest(new TwitterInitRequest.TwitterInitParams(context));
        return request;
    }

}
