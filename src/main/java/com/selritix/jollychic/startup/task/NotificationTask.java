/*
 * Queues notification-related startup work. First comes a ResourceCheckTask built from the context
 * and flag in TaskValues, then whatever FcmTokenReporter appends to the same list. BaseTask
 * submits them in that order.
 */
package com.selritix.jollychic.startup.task;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.resource.install.ResourceCheckTask;
import com.selritix.jollychic.startup.task.base.BaseTask;
import com.selritix.jollychic.ui.account.notification.FcmTokenReporter;

import java.util.List;

/**
 * Description：处理 Notification
 */
public class NotificationTask extends BaseTask<NotificationTask.TaskValues> {

    @Override
    protected void addTasks(@NonNull List<UseCase> taskList) {
        taskList.add(createContextTask((TaskValues) getRequest()));
        // FcmTokenReporter adds its own requests to taskList, so they come after the resource
        // check.
        new FcmTokenReporter().collectFcmTokenRequest(taskList);
    }

    private ResourceCheckTask createContextTask(TaskValues requestValues) {
        ResourceCheckTask task = new ResourceCheckTask();
        task.setRequest(new ResourceCheckTask.ResourceCheckParams(requestValues.getContext(), requestValues.isEnabled()));
        return task;
    }

    /**
     * Request values for this task; its accessors are package-private, so only code in this
     * package reads them.
     */
    public static final class TaskValues implements UseCase.Request2 {

        private Context context;
        private boolean enabled;

        public TaskValues(Context context, boolean enabled) {
            this.context = context;
            this.enabled = enabled;
        }

        Context getContext() {
            return context;
        }

        boolean isEnabled() {
            return enabled;
        }
    }
}
