/*
 * Handles uncaught exceptions for every thread once install is called. Each exception is sent to
 * Crashlytics when crash reporting is enabled and logged with a thread id. When
 * ToolApp.isUIThread() is true, a toast is also shown for about two seconds before the app is
 * killed. Failures inside the handler are reported rather than rethrown.
 */
package com.selritix.jollychic.base.crash;

import android.os.Looper;

import com.crashlytics.android.Crashlytics;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.widget.CustomToast;
import com.ll.lib.log.Logger;

import ly.count.android.sdk.CountlyDeviceTracker;

/**
 * Description: UncaughtException处理类,当程序发生Uncaught异常的时候,
 * 由该类来接管程序,并记录发送错误报告.<br>
 * <p>
 * Detail:
 * 1.UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录发送错误报告.<br>
 * 2.UI线程发生异常时提示用户并退出应用
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler{

    private static CrashHandler instance;

    // 私有构造 -- 单例模式
    private CrashHandler() { }

    /**
     * CrashHandler单例获得方法,在CrashHandler没有创建以前可以通过该方法创建并获得.<br>
     */
    public static CrashHandler getInstance() {
        if (instance==null){
            instance = new CrashHandler();
        }

        return instance;
    }

    /**
     * 安装设置UncaughtException处理类
     */
    public void install() {
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        try {
            reportCrash(ex);

            // The default handler runs on the thread that threw, so this is that thread's id.
            logThreadId(ex, Thread.currentThread().getId());

            // Off the UI thread nothing more happens: the handler returns and that thread ends.
            if (ToolApp.isUIThread()) {
                showCrashToast();

                ApplicationBase.getInstance().killApp(0L);
            }

        }catch(Throwable e) {
            // Any throwable from reporting, logging or the toast is reported once more and then
            // dropped.
            reportCrash(e);
        }

    }

    private void reportCrash(Throwable ex) {
        if (ToolApp.getEnvHome().isCrashReportEnabled() && ex != null) {

            // Keys are set just before logException so that each report carries the current
            // country code and device id.
            setCrashlyticsKeys();

            Crashlytics.logException(ex);
        }
    }

    private void setCrashlyticsKeys() {
        String countryName = AppConfigPrefs.getInstance().getCountryCode();

        Crashlytics.setString("country_code", countryName);
        Crashlytics.setString("device_id", CountlyDeviceTracker.getInstance().getDeviceId(ToolApp.getAppContext(), false));
    }

    private void logThreadId(Throwable ex, long threadId) {
        if (ex != null) {

            String tag = "CrashHandler";
            String threadIdStr = "threadId:" + threadId;

            Logger.logThrowable(tag, threadIdStr, ex);
        }
    }

    /**
     * 自定义错误提示
     */
    private void showCrashToast() {

        new Thread() {
            @Override
            public void run() {

                // The crashing UI thread is busy inside this handler and cannot process its queue,
                // so the toast gets its own Looper thread. loop() keeps that thread alive until
                // the process dies.
                Looper.prepare();

                CustomToast.showToast(R.string.m_base_app_crash_info);

                Looper.loop();
            }
        }.start();

        try {
            // Holds the crashing thread for 2000 ms so the toast is visible before killApp runs;
            // an interrupt just ends the wait early.
            Thread.sleep(2000);
        } catch (InterruptedException e) { }
    }

}
