/*
 * Funnels every overload into show(), which cancels the toast held in a static field and makes and
 * shows a new one under a class lock, so at most one toast from here is visible. Resource ids are
 * turned into text before any thread hop. The context defaults to the ToolApp app context, and a
 * given context is swapped for its application context, so the stored toast does not hold an
 * activity.
 */
package com.selritix.jollychic.base.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.selritix.jollychic.base.tool.ToolApp;

/**
 * App-wide toast: one toast at a time (a new one replaces the one showing). Shown on the calling
 * thread when it has a Looper, otherwise on the main thread. A duration above
 * {@link Toast#LENGTH_LONG} counts as long.
 */
public class CustomToast {

    /**
     * Shared across threads; read and replaced only inside synchronized (CustomToast.class).
     */
    private static Toast currentToast;

    private CustomToast() {
    }

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text, int duration) {
        show(ToolApp.getAppContext(), text, duration, -1, 0, 0);
    }

    public static void showToast(@StringRes int resId) {
        showToast(resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(@StringRes int resId, int duration) {
        showToast(resId, duration, -1, 0, 0);
    }

    /**
     * @param gravity  e.g. {@link Gravity#CENTER}; -1 keeps the toast's default place
     */
    public static void showToast(@StringRes int resId, int duration, int gravity, int xOffset, int yOffset) {
        Context context = ToolApp.getAppContext();
        show(context, context.getString(resId), duration, gravity, xOffset, yOffset);
    }

    public static void showToast(Context context, @StringRes int resId) {
        Context ctx = context != null ? context.getApplicationContext() : ToolApp.getAppContext();
        show(ctx, ctx.getString(resId), Toast.LENGTH_SHORT, -1, 0, 0);
    }

    public static void showToast(Context context, String text) {
        show(context != null ? context.getApplicationContext() : ToolApp.getAppContext(), text, Toast.LENGTH_SHORT, -1, 0, 0);
    }

    private static void show(final Context context, final String text, final int duration,
                             final int gravity, final int xOffset, final int yOffset) {
        // Null or empty text shows nothing and leaves any current toast up.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable task = () -> {
            synchronized (CustomToast.class) {
                if (currentToast != null) {
                    currentToast.cancel();
                }
                currentToast = Toast.makeText(context, text,
                        duration > Toast.LENGTH_SHORT ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                if (gravity != -1) {
                    currentToast.setGravity(gravity, xOffset, yOffset);
                }
                currentToast.show();
            }
        };
        // A thread with its own Looper, such as a HandlerThread, shows the toast on that thread; a
        // thread without one hands the task to the main Looper.
        if (Looper.myLooper() != null) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
