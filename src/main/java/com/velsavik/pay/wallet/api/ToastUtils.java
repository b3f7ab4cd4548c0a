/*
 * Shows toast messages from any thread with optional custom styling. showMessage posts work to the
 * main looper, where it cancels the previous toast, creates a new one from the application
 * context, applies the text color, size, gravity and background held in static fields, and shows
 * it. The latest toast lives in one static field shared by cancel, applyStyle and the show path,
 * which must run after that field is assigned. On API level 25 the toast view's context is swapped
 * for a wrapper whose window manager logs addView failures instead of throwing them.
 */
package com.velsavik.pay.wallet.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.velsavik.pay.wallet.utils.Utils;

import java.lang.reflect.Field;

public final class ToastUtils {
    /**
     * Bound to the main looper, so toasts are created and shown on the UI thread whatever thread
     * calls showResource.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * -1 marks gravity, offsets, text size and background resource as unset. The two colors use
     * -16777217 as their unset value. Each sentinel is checked before its style is applied.
     */
    private static int gravity = -1;
    private static int xOffset = -1;
    private static int yOffset = -1;
    private static int backgroundColor = -16777217;
    private static int backgroundRes = -1;
    private static int textColor = -16777217;
    private static int textSize = -1;

    /**
     * Most recent toast, replaced on each show, so cancel reaches only the latest one.
     */
    private static Toast toast;

    /**
     * Requires toast to be assigned already, as showMessage does before calling this.
     */
    static void showToast() {
        showWithCompatContext();
    }

    public static void setBackgroundRes(@DrawableRes int backgroundRes) {
        ToastUtils.backgroundRes = backgroundRes;
    }

    public static void setTextColor(@ColorInt int textColor) {
        ToastUtils.textColor = textColor;
    }

    public static void showResource(Context context, @StringRes int resId) {
        // The context only resolves the string; the toast itself is built from Utils.getApp(), and
        // the duration is always LENGTH_LONG.
        showMessage(context.getText(resId).toString(), Toast.LENGTH_LONG);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    private static void showMessage(final CharSequence message, final int duration) {
        mainHandler.post(new Runnable() {
            @Override
            @SuppressLint("ShowToast")
            public void run() {
                // Cancelling first keeps rapid messages from queueing behind one another.
                ToastUtils.cancel();
                // When Utils asks for it, creation is bracketed by its before and after hooks.
                if (Utils.shouldWrapToastCreation()) {
                    Utils.beforeToastCreation();
                    ToastUtils.toast = Toast.makeText(Utils.getApp(), message, duration);
                    Utils.afterToastCreation();
                } else {
                    ToastUtils.toast = Toast.makeText(Utils.getApp(), message, duration);
                }

                // Styling works on the platform's standard message TextView inside the toast
                // layout.
                TextView tvMessage = (TextView) ToastUtils.toast.getView().findViewById(android.R.id.message);
                if (ToastUtils.textColor != -16777217) {
                    tvMessage.setTextColor(ToastUtils.textColor);
                }

                if (ToastUtils.textSize != -1) {
                    tvMessage.setTextSize((float) ToastUtils.textSize);
                }

                // Gravity is applied once any one of the three values is set, with the others
                // passed as -1; e.g. a yOffset of 200 alone gives setGravity(-1, -1, 200).
                if (ToastUtils.gravity != -1 || ToastUtils.xOffset != -1 || ToastUtils.yOffset != -1) {
                    ToastUtils.toast.setGravity(ToastUtils.gravity, ToastUtils.xOffset, ToastUtils.yOffset);
                }

                // Styling must happen before the show so the toast appears with its final look.
                applyStyle(tvMessage);
                showToast();
            }
        });
    }

    // On API 25 the toast view gets a context whose window manager swallows add errors
    private static void showWithCompatContext() {
        if (Build.VERSION.SDK_INT == 25) {
            try {
                // Reflection replaces the private mContext of the toast view. Any failure is only
                // printed, and the toast is still shown with its normal context.
                Field sMContext = View.class.getDeclaredField("mContext");
                sMContext.setAccessible(true);
                sMContext.set(ToastUtils.toast.getView(), new ToastContext());
            } catch (Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        toast.show();
    }

    private static void applyStyle(TextView tvMsg) {
        // A background resource wins over a background color. The message's own background is set
        // to 0, transparent, so it does not cover the new one.
        if (backgroundRes != -1) {
            toast.getView().setBackgroundResource(backgroundRes);
            tvMsg.setBackgroundColor(0);
        } else if (backgroundColor != -16777217) {
            // SRC_IN tints the existing drawables with the color while keeping their shape, such
            // as rounded corners.
            View tvView = toast.getView();
            Drawable tvDrawable = tvView.getBackground();
            Drawable msgDrawable = tvMsg.getBackground();
            // With both drawables, only the outer one is tinted and the inner one is cleared, so
            // one colored layer shows. With one drawable, that one is tinted. With neither, a flat
            // color is set.
            if (tvDrawable != null && msgDrawable != null) {
                tvDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                tvMsg.setBackgroundColor(0);
            } else if (tvDrawable != null) {
                tvDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else if (msgDrawable != null) {
                msgDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else {
                tvView.setBackgroundColor(backgroundColor);
            }
        }
    }

    /**
     * Context wrapper over the application whose window service is the error-catching
     * ToastWindowManager.
     */
    final static class ToastContext extends ContextWrapper {
        ToastContext() {
            super(Utils.getApp());
        }

        @Override
        public Context getApplicationContext() {
            // Returning itself means callers that go through getApplicationContext stay on this
            // wrapper and also get the wrapped window manager.
            return this;
        }

        @Override
        public Object getSystemService(@NonNull String name) {
            // "window" is the value of Context.WINDOW_SERVICE. Each such call wraps the base
            // window manager in a new ToastWindowManager, and all other services pass through.
            if ("window".equals(name)) {
                WindowManager wm = (WindowManager) this.getBaseContext().getSystemService(name);
                return new ToastContext.ToastWindowManager(wm);
            } else {
                return super.getSystemService(name);
            }
        }

        /**
         * Delegates each WindowManager method to the wrapped manager; only addView adds behavior.
         */
        final static class ToastWindowManager implements WindowManager {
            private final WindowManager windowManager;

            private ToastWindowManager(@NonNull WindowManager windowManager) {
                this.windowManager = windowManager;
            }

            @Override
            public Display getDefaultDisplay() {
                return this.windowManager.getDefaultDisplay();
            }

            @Override
            public void removeViewImmediate(View view) {
                this.windowManager.removeViewImmediate(view);
            }

            @Override
            public void addView(View view, ViewGroup.LayoutParams params) {
                // A BadTokenException, which the platform throws when the window token is no
                // longer valid, is logged with its message. Any other throwable is logged with its
                // stack trace. In both cases the call returns normally.
                try {
                    this.windowManager.addView(view, params);
                } catch (BadTokenException e) {
                    Log.e("WindowManagerWrapper", e.getMessage());
                } catch (Throwable e) {
                    Log.e("WindowManagerWrapper", "[addView]", e);
                }

            }

            @Override
            public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
                this.windowManager.updateViewLayout(view, params);
            }

            @Override
            public void removeView(View view) {
                this.windowManager.removeView(view);
            }

            @Override
            public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
                this.windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
            }

            @Override
            public android.graphics.Region getCurrentImeTouchRegion() {
                return this.windowManager.getCurrentImeTouchRegion();
            }
        }
    }
}
