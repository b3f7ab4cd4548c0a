/*
 * Makes the status bar transparent on Lollipop and later. On KitKat and later it also inserts a
 * placeholder view of status-bar height at the top of the activity's main_content container, so
 * content laid out under the bar is pushed down. The placeholder is kept in the singleton, so
 * setPlaceholderVisible acts on the one added most recently, whichever activity added it.
 */
package com.selritix.jollychic.ui.other.func.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;

/**
 * 状态栏管理类
 */
public class StatusBarManager {

    private static StatusBarManager instance;

    private View statusBarPlaceholder;

    private StatusBarManager() {}

    public static StatusBarManager getInstance() {
        if (instance == null) {
            instance = new StatusBarManager();
        }
        return instance;
    }

    public void applyTransparentStatusBar(Activity activity) {
        // These flags let the window draw its own status bar background and lay content out behind
        // the bar, which the placeholder then compensates for.
        if (ToolApp.isLollipopOrLater()) {
            Window window = activity.getWindow();

            // Clearing the FLAG_TRANSLUCENT_STATUS flag
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Adding the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(Integer.MIN_VALUE);

            View decorView = window.getDecorView();

            // Make the activity content to cover the system bar by default.
            decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // Finally, set status bar to transparent.
            int transparentColor = 0x00000000;
            window.setStatusBarColor(transparentColor);
        }

        if (ToolApp.isKitKatOrLater()) {
            // Each call adds another placeholder, and the field then points only to the newest
            // one.
            addStatusBarPlaceholder(activity);
        }
    }

    public void setPlaceholderVisible(boolean visible) {
        // Acts only when the visibility would change. A view already VISIBLE with visible true, or
        // already GONE with visible false, is skipped; INVISIBLE is always replaced.
        if (statusBarPlaceholder != null
            && ((statusBarPlaceholder.getVisibility() != View.VISIBLE || !visible)
            && (statusBarPlaceholder.getVisibility() != View.GONE || visible))) {
            ViewUtils.setVisibility(visible ? View.VISIBLE : View.GONE, new View[]{statusBarPlaceholder});
        }
    }

    private void addStatusBarPlaceholder(Activity activity) {
        // The activity's layout must contain a ViewGroup with id main_content. The placeholder
        // goes in at index 0 so it comes first among that group's children.
        ViewGroup decorView = (ViewGroup) activity.findViewById(R.id.main_content);

        statusBarPlaceholder = new View(activity);
        FestivalThemeManager.getInstance().applyViewBackgroundDefault(statusBarPlaceholder);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenManager.getInstance().getStatusBarHeight());
        decorView.addView(statusBarPlaceholder, 0, lp);
    }

}
