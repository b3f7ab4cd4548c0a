/*
 * Static helpers about the running app. They reach the application instance and its config, check
 * the SDK level and the current thread, read the app label, process name and version through
 * PackageManager and ActivityManager, and end the process now or after a delay. Most lookups
 * return a fallback (null, false, "", 0 or "StoreApp") instead of throwing when a context, service
 * or list is missing. ToolApp exposes each of these, and HttpVolley's constructor reads
 * getEnvHome.
 */
package com.selritix.jollychic.base.tool;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.core.MainThreadHandler;
import com.selritix.jollychic.base.app.config.AppConfig;
import com.selritix.jollychic.base.app.config.model.ServerConfig;
import com.selritix.jollychic.base.base.application.ApplicationBase;

import java.util.List;
import java.util.UUID;

/**
 * 跟App本身有关的工具方法
 */
public abstract class ToolApp$$CC {


    @NonNull
    public static Context getAppContext$$STATIC$$() {
        return ApplicationBase.getInstance();
    }

    @NonNull
    public static AppConfig getConfig$$STATIC$$() {
        // The application's app component is returned as the AppConfig.
        return ApplicationBase.getInstance().getAppComponent();
    }

    @NonNull
    public static ServerConfig getEnvHome$$STATIC$$() {
        // Goes through getConfig, so it depends on the same ApplicationBase instance.
        return getConfig$$STATIC$$().getServerConfig();
    }


    /**
     * 系统版本是否>=Android-4.4version 19
     * @return boolean
     */
    public static boolean isKitKatOrLater$$STATIC$$() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;//4.4
    }


    /**
     * 系统版本大于等于Android-5.0version 21
     * @return boolean
     */
    public static boolean isLollipopOrLater$$STATIC$$() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;//5.0
    }


    /**
     * 当前是否在 UI Thread 中
     * @return boolean
     */
    public static boolean isUIThread$$STATIC$$() {
        // Compares the calling thread with the main Looper's thread, so it holds for any code
        // running on the main thread.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * 获取唯一标识符
     *
     * @return String
     */
    public static String getUniqueCode$$STATIC$$() {
        // A new random UUID string, 36 characters with hyphens, on each call; nothing is stored,
        // so two calls give different values.
        return UUID.randomUUID().toString();
    }


    public static String getApplicationLabel$$STATIC$$() {
        // Fallback used when the context, its PackageManager or the label is null.
        String applicationLabel = "StoreApp";

        Context context = ApplicationBase.getInstance().getApplicationContext();
        if (context == null || context.getPackageManager() == null) {
            return applicationLabel;
        }

        CharSequence packageLabel = context.getPackageManager().getApplicationLabel(
            context.getApplicationInfo()
        );

        if (packageLabel == null) {
            return applicationLabel;
        }

        return packageLabel.toString();
    }


    /**
     * 获取进程名
     *
     * @param context 上下文
     * @param pid     进程号
     * @return 进程名
     */
    public static String getProcessName$$STATIC$$(Context context, int pid) {
        // Returns null when the context, ActivityManager or process list is missing, or when no
        // running process has this pid.
        if (context == null) {
            return null;
        }

        //获得进程信息
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppList = manager.getRunningAppProcesses();
        if (runningAppList == null) {
            return null;
        }

        //遍历寻找相应进程名
        for (int i = 0; i < runningAppList.size(); i++) {
            ActivityManager.RunningAppProcessInfo processInfo = runningAppList.get(i);
            // Null entries are skipped rather than ending the search.
            if (processInfo == null) {
                continue;
            }

            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }

        return null;
    }


    public static boolean isMyProcessStartApp$$STATIC$$(Context context) {
        if (context == null) {
            return false;
        }

        String pkgName = context.getPackageName();
        String currentProcess = getProcessName$$STATIC$$(context, android.os.Process.myPid());
        // An unknown (null or empty) process name is treated as the main process; otherwise only a
        // process named exactly like the package counts, so a process named package + ":push"
        // gives false.
        if (TextUtils.isEmpty(currentProcess) || currentProcess.equals(pkgName)) {
            return true;
        }

        return false;
    }

    /**
     * 判断程序是否处在前台运行
     *
     * @param context 上下文
     * @return true代表在前台运行，false表示退居后台
     */
    public static boolean isAppOnForeground$$STATIC$$(Context context) {
        if (context == null) {
            return false;
        }

        // Returns a list object of the tasks
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = ((ActivityManager) context.getSystemService(
            Context.ACTIVITY_SERVICE
        )).getRunningTasks(1);
        if (runningTaskInfos == null) {
            return false;
        }
        // An empty list or a null first entry means no top task can be checked, so the app is
        // reported as not in the foreground.
        if (runningTaskInfos.isEmpty()
            || runningTaskInfos.get(0) == null) {
            return false;
        }

        ComponentName componentInfo = runningTaskInfos.get(0).topActivity;
        if (componentInfo == null) {
            return false;
        }

        return context.getPackageName().equals(componentInfo.getPackageName());
    }

    /**
     * 获取应用版本
     */
    public static String getCurrentVerName$$STATIC$$(Context context) {
        // Returns "" when the package info cannot be found; if the info has no versionName, null
        // is returned.
        String versionName = "";
        PackageInfo packageInfo = null;
        try {
            //包管理操作管理类
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是当前应用的包名，0代表是获取版本信息
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and the empty default is kept.
            ToolException$$CC.printStackTrace$$STATIC$$(ToolApp.class, "getCurrentVerName()", e);
        }

        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        }
        return versionName;
    }



    /**
     * 获取应用版本号
     */
    public static int getCurrentVerCode$$STATIC$$(Context context) {
        // Returns 0 when the package info cannot be found.
        int versionCode = 0;
        PackageInfo packageInfo = null;
        try {//获取软件版本号，对应AndroidManifest.xml下android:versionCode
            //包管理操作管理类
            PackageManager packageManager = context.getPackageManager();
            //getPackageName()是当前应用的包名，0代表是获取版本信息
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ToolException$$CC.printStackTrace$$STATIC$$(ToolApp.class, "getCurrentVerCode()", e);
        }

        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
        }
        return versionCode;
    }


    /**
     * 延迟 killDelay 后结束当前进程，killDelay <= 0 时立即结束
     */
    public static void killApp$$STATIC$$(long killDelay) {
        if (killDelay <= 0) {
            killAppNow$$STATIC$$();
        } else {
            // killDelay greater than 0 schedules killAppNow through MainThreadHandler; zero or
            // negative ends the process at once on the calling thread.
            MainThreadHandler.getInstance().runDelayed(ToolApp$$CC::killAppNow$$STATIC$$, killDelay);
        }
    }

    public static void killAppNow$$STATIC$$() {
        android.os.Process.killProcess(android.os.Process.myPid());
        // Runs after killProcess on our own pid and ends the VM if the process is still running.
        System.exit(0);
    }

}
