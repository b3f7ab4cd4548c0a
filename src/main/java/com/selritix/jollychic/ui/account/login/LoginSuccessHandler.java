/*
 * Runs the shared steps that follow a successful registration or login. onLoginComplete calls
 * onLoginSuccess and then queues a TimeZoneTask request through the base repository.
 * onLoginSuccess saves the server timestamp, updates the account count, installs the returned
 * tokens in UserSecurityManager, reports the login to AppsFlyer, calls the notification login hook
 * and starts FCM token registration. onRegisterSuccess only updates user preferences and sends
 * analytics and a trace event; it does not install tokens.
 */
package com.selritix.jollychic.ui.account.login;

import android.content.Context;

import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.remote.task.DefaultRemoteTask;
import com.selritix.jollychic.startup.task.TimeZoneTask;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.notification.FcmTokenReporter;
import com.selritix.jollychic.ui.account.notification.NotificationNoopHooks;
import com.selritix.jollychic.ui.account.profile.AccountCountHelper;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * @desc 处理登录成功后的统一业务逻辑
 */
public class LoginSuccessHandler {

    /**
     * 处理注册成功后的业务逻辑
     */
    public void onRegisterSuccess(Context context,
        UserLoginInfoModel data,
        String uniqueId,
        ViewTraceModel viewTraceModel) {
        
        // The numeric user id is turned into a string once and reused for the AppsFlyer
        // registration call and as the trace event's uid.
        String userId = String.valueOf(data.getUserId());
        
        // Update user preferences
        UserPreferences.getInstance().setDataLoaded(true);
        // Copies the response's show-dialog flag into preferences as the reminder-shown state.
        UserPreferences.getInstance().setReminderShown(data.isShowDialog());
        
        // Track analytics
        ToolsGA.sendEvent("LoginRegister", "Register", null);
        AppsFlyerTracker.getInstance().trackRegistration(context, userId);
        
        // Send trace event
        LoginUtils.sendTraceEvent(
            "key_register_result",
            uniqueId,
            "success",
            viewTraceModel,
            userId
        );
    }

    public void onLoginSuccess(Context context, UserLoginInfoModel data) {

        saveTimestamp(data);

        AccountCountHelper.updateCount(data);

        // Bundles the user id with all three tokens from the response (user token, token and new
        // token) into one security model.
        UserSecurityModel userSecurityModel = new UserSecurityModel(String.valueOf(data.getUserId()),
                data.getUserToken(), data.getToken(), data.getTokenNew());
        UserSecurityManager.getInstance().changeUserSecurity(userSecurityModel);
        // The id sent to AppsFlyer comes from UserSecurityManager, not from data, and is read only
        // after changeUserSecurity has been given the new model.
        AppsFlyerTracker.getInstance().trackLogin(context, UserSecurityManager.getInstance().getUserId());
        NotificationNoopHooks.onUserLogin(context);

        // Token registration is started asynchronously, so onLoginSuccess returns without waiting
        // for it.
        new FcmTokenReporter().registerFcmTokenAsync();
    }

    /**
     * 处理登录成功后的统一业务逻辑
     */
    public void onLoginComplete(Context context, UserLoginInfoModel data) {
        onLoginSuccess(context, data);
        // The time zone request is queued only after every onLoginSuccess step has run.
        sendLoginEvent();
    }

    private void sendLoginEvent() {
        //send login event
        TimeZoneTask task = new TimeZoneTask();
        // The task is wrapped in a cached request built with this class, then handed to the shared
        // base repository for execution.
        DefaultRemoteTask remoteTask = RequestFactory.createCachedRequest(getClass(), task);
        RepositoryProvider.getBaseInstance().submit(remoteTask);
    }

    public void saveTimestamp(UserLoginInfoModel data) {
        // Stores the timestamp from the login response in app config preferences; onLoginSuccess
        // runs this before any other step.
        AppConfigPrefs.getInstance().setTimestamp(data.getTimestamp()).commit();
    }
}
