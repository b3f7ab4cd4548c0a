/*
 * Caches screen width, height, density and status bar height read from an activity's default
 * display. initScreenInfo must be called before the getters are useful; until then they return
 * zero. Size and density are kept from the first successful call, while the status bar height is
 * recomputed on every call.
 */
package com.selritix.jollychic.base.manager;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.selritix.jollychic.base.R;

/**
 * 屏幕属性管理
 */
public class ScreenManager {

    private int mScreenWidth;
    private int mScreenHeight;
    private int mStatusBarHeight;
    private float mDensity;

    private ScreenManager() {
        //do nothing
    }

    public static ScreenManager getInstance() {
        return SingletonHolder.instance;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public int getStatusBarHeight() {
        return mStatusBarHeight;
    }

    public float getDensity() {
        return mDensity;
    }

    public void initScreenInfo(Activity activity) {
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null && windowManager.getDefaultDisplay() != null) {
                //获取屏幕信息
                DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);
                // A zero width marks the first run. Later calls keep the first size and density,
                // even if the display has changed since.
                if (mScreenWidth == 0) {
                    mScreenWidth = dm.widthPixels;
                    mScreenHeight = dm.heightPixels;
                    mDensity = dm.density;
                }

                // When the system dimension is not found, the app's own m_base_status_bar_height
                // dimension is used instead.
                mStatusBarHeight = getStatusBarHeight(activity) == 0 ? activity.getResources().getDimensionPixelOffset(R.dimen.m_base_status_bar_height) : getStatusBarHeight(activity);
            }
        }
    }

    private int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        //status_bar_height
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }

    private static class SingletonHolder {
        private static ScreenManager instance = new ScreenManager();
    }
}
