/*
 * Application base class that records itself as the global instance when onCreate runs in the
 * app's start process. It holds the app-wide AppConfig and offers process restart and kill
 * helpers. Both helpers finish every activity through MyActivityManager before the process ends.
 */
package com.selritix.jollychic.base.base.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;

import com.selritix.android.libs.common.core.MainThreadHandler;
import com.selritix.jollychic.base.app.config.AppConfig;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.tool.ToolApp;

public class ApplicationBase extends MultiDexApplication{

    /**
     * Assigned only in onCreate and only in the start process; in other processes getInstance
     * returns null.
     */
    private static ApplicationBase sInstance;

    /**
     * Null until setAppComponent is called.
     */
    private AppConfig appComponent;

    @NonNull
    public static ApplicationBase getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (ToolApp.isMyProcessStartApp(this)) {
            sInstance = this;
        }
    }

    @NonNull
    public AppConfig getAppComponent() {
        return appComponent;
    }

    /**
     * Returns this so the call can be chained.
     */
    public ApplicationBase setAppComponent(@NonNull AppConfig appConfig) {
        this.appComponent = appConfig;
        return this;
    }

    /**
     * 结束所有Activity, 延迟后设置重启到指定的Activity并杀死app进程
     */
    public void restartApp(final Class<?> activity,long delayMillis){
        // Activities are finished right away; the restart alarm and process kill wait for
        // delayMillis on the main thread.
        MyActivityManager.getInstance().finishAll();

        MainThreadHandler.getInstance().runDelayed(new Runnable() {
            @Override
            public void run() {
                AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // Without an AlarmManager no restart is scheduled, but the process is still
                // killed.
                if (mgr != null) {
                    Intent intent = new Intent(getInstance(), activity);
                    PendingIntent restartIntent = PendingIntent.getActivity(ApplicationBase.this, 0, intent,
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The alarm fires 300 ms after scheduling, so it is set before killAppNow ends
                    // the process and then reopens the target activity.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 300, restartIntent); // 300毫秒后重启应用
                }

                ToolApp.killAppNow();
            }
        },delayMillis);
    }

    /**
     * 杀死Activity 和 app进程
     */
    public void killApp(long delayMillis){
        MyActivityManager.getInstance().finishAll();
        ToolApp.killApp(delayMillis);
    }

}
