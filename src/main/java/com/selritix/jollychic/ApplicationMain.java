/*
 * Sets up the app in its main process. onCreate picks the server host, builds ServerConfig and
 * AppInfo from it and installs both through setAppComponent. Only then does it start logging,
 * crash handling, the language setting, push registration and the start-up task. Everything after
 * the process check runs once per main-process start.
 */
package com.selritix.jollychic;

import android.content.pm.PackageManager;
import android.os.Process;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evdenor.manager.EvdeNorManager;
import com.ll.lib.log.LogConfig;
import com.ll.lib.log.Logger;
import com.selritix.jollychic.base.app.config.model.AppInfo;
import com.selritix.jollychic.base.app.config.model.ServerConfig;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.crash.CrashHandler;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.common.config.app.DefaultAppConfig;
import com.selritix.jollychic.request.misc.ContextHolder;
import com.selritix.jollychic.startup.task.AppInitTask;

import java.io.File;

/**
 * The app's Application: builds the app config (environment, server, app info), starts the log
 * file and the crash handler, applies the language, marks this process as normally started (the
 * screens check it), starts the push SDK (its settings file is assets/evdenor_config.json) and
 * runs the start-up task.
 * <p>
 * The system property {@value #KEY_SERVER} is the setting that points the app at another server:
 * the environment stays release, and the host that the data layer's ServerConfig reads (the app
 * info's id) is that server.
 */
public class ApplicationMain extends ApplicationBase {

    /**
     * Read with System.getProperty; an unset or empty value keeps RELEASE_HOST.
     */
    static final String KEY_SERVER = "shop.server";
    private static final String RELEASE_HOST = "https://api.shop.example";

    @NonNull
    public static ApplicationMain getInstance() {
        // The cast throws ClassCastException if the running Application is some other
        // ApplicationBase subclass.
        return (ApplicationMain) ApplicationBase.getInstance();
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first, in every process, before the check below.
        super.onCreate();
        // In any process where ToolApp.isMyProcessStartApp is false, nothing below runs: no
        // config, logger, crash handler or start-up task.
        if (!ToolApp.isMyProcessStartApp(this)) {
            return;
        }
        String server = System.getProperty(KEY_SERVER);
        String host = TextUtils.isEmpty(server) ? RELEASE_HOST : server;
        // The base and web URLs get exactly one joining slash: host "S" and host "S/" both give
        // base "S/" and web base "S/h5/".
        ServerConfig serverConfig = new ServerConfig()
                .setHomeUrl("markavip://")
                .setBaseUrl(host.endsWith("/") ? host : host + "/")
                .setWebBaseUrl((host.endsWith("/") ? host : host + "/") + "h5/")
                .setChannel("google")
                .setTerminalType("android")
                .setTwitterConsumer(getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret))
                .setFcmSenderId(getString(R.string.fcm_sender_id));
        AppInfo appInfo = new AppInfo()
                .setAppId(host)
                .setPackageName(getPackageName())
                .setVersionName(versionName())
                .setBuildNumber(String.valueOf(versionCode()))
                .setChannel("google");
        // The config is installed before any of the steps below run.
        setAppComponent(new DefaultAppConfig(serverConfig, appInfo));

        // Log files go in a "log" folder under the app's private files directory.
        Logger.init(this, new LogConfig(new File(getFilesDir(), "log").getPath()));
        CrashHandler.getInstance().install();
        // Stores the id of the current process, which ties the saved value to this run of the
        // process.
        UserPreferences.getInstance().setPendingCount(Process.myPid());
        BusinessLanguage.processLanguageConfig(this, false);
        EvdeNorManager.getInstance(this).refreshRegistration();

        AppInitTask appInitTask = new AppInitTask();
        // The task receives the application itself as its context.
        appInitTask.setRequest(new ContextHolder(this));
        UseCaseExecutor.getInstance().execute(appInitTask);
    }

    private String versionName() {
        // If the package info cannot be found, this gives "" and versionCode gives 0, so AppInfo
        // is still built.
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
