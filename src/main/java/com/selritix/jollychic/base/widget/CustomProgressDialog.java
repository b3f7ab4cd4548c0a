/*
 * Builds one untitled Dialog holding a centred ProgressBar in a transparent, undimmed window on
 * the first show, then reuses it. Each show resets gravity and cancelability before showing, so a
 * second call while visible can move the spinner or change the back-key rule without stacking
 * dialogs. Nothing is shown or dismissed while the context is a finishing Activity.
 */
package com.selritix.jollychic.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading indicator over the page: a spinner in a borderless dialog. showLoading may be called
 * again while showing; dismissLoading is safe at any time.
 */
public class CustomProgressDialog {

    private final Context context;
    /**
     * Null until the first show, then kept for the life of this object.
     */
    private Dialog dialog;

    public CustomProgressDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows a spinner that the back key does not close.
     */
    public void showLoading() {
        showLoading(false);
    }

    /**
     * @param cancelable whether the back key closes the spinner
     */
    public void showLoading(boolean cancelable) {
        show(cancelable, Gravity.CENTER);
    }

    /**
     * Shows the spinner near the top of the page instead of the middle.
     */
    public void showTopLoading(boolean cancelable) {
        show(cancelable, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    public void dismissLoading() {
        // A dialog never shown, already hidden, or owned by a finishing host makes this a no-op,
        // so it may be called from any cleanup path.
        if (dialog != null && dialog.isShowing() && !isHostFinishing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignore) {
                // The window was already detached together with its activity.
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void show(boolean cancelable, int gravity) {
        if (context == null || isHostFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FrameLayout content = new FrameLayout(context);
            ProgressBar progressBar = new ProgressBar(context);
            // The bar is centred within its FrameLayout, so the window gravity set in show alone
            // decides where the spinner lands on screen.
            content.addView(progressBar, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Clearing FLAG_DIM_BEHIND leaves the page under the spinner undarkened.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        dialog.setCancelable(cancelable);
        // Touches outside never close it, even when cancelable is true; only the back key can.
        dialog.setCanceledOnTouchOutside(false);
        // Skipped when already showing, so repeated showLoading calls keep a single dialog.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private boolean isHostFinishing() {
        // A non-Activity context never counts as finishing, so only activity hosts are guarded.
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
