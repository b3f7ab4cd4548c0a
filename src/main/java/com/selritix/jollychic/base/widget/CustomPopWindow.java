/*
 * Keeps one PopupWindow for an activity, made focusable, outside-touchable and transparent in the
 * constructor. init sets its size, show swaps in new content and places it under an anchor or at
 * the bottom or centre of a parent view, hide closes it for reuse, and dismiss drops the window so
 * every later call does nothing. Calls chain through the returned this.
 */
package com.selritix.jollychic.base.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow holder for an activity's pickers. Usage: init(height, width).show(content, type,
 * anchor, x, y); hide() closes it for reuse, dismiss() closes and releases it.
 */
public class CustomPopWindow {

    /** Shown below the anchor view. */
    public static final int TYPE_DROP_DOWN = 0;
    /** Shown at the bottom of the window. */
    public static final int TYPE_BOTTOM = 1;
    /** Shown in the middle of the window. */
    public static final int TYPE_CENTER = 2;

    private final Activity activity;
    /**
     * Set to null only by dismiss(); each method checks it first, because nothing here rebuilds
     * the window afterwards.
     */
    private PopupWindow popWindow;

    public CustomPopWindow(Activity activity) {
        this.activity = activity;
        popWindow = new PopupWindow(activity);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Null after {@link #dismiss()}.
     */
    @Nullable
    public PopupWindow getPopWindow() {
        return popWindow;
    }

    /**
     * @param height popup height in px or a LayoutParams constant
     * @param width  popup width in px or a LayoutParams constant
     */
    public CustomPopWindow init(int height, int width) {
        if (popWindow != null) {
            popWindow.setHeight(height);
            popWindow.setWidth(width);
        }
        return this;
    }

    /**
     * @param anchor the view to drop down from (TYPE_DROP_DOWN) or to take the window from; the
     *               activity's window when null
     */
    public CustomPopWindow show(View content, int type, @Nullable View anchor, int xOffset, int yOffset) {
        // With no window, no content or a finishing activity nothing is shown, but this is still
        // returned so a chain goes on.
        if (popWindow == null || content == null || activity == null || activity.isFinishing()) {
            return this;
        }
        // A popup already showing is closed first, so the new content and position take effect on
        // a fresh show.
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        }
        popWindow.setContentView(content);
        View parent = anchor != null ? anchor : activity.getWindow().getDecorView();
        // TYPE_DROP_DOWN with a null anchor falls through to showAtLocation on the decor view with
        // Gravity.BOTTOM, as does any unknown type; only TYPE_CENTER picks Gravity.CENTER.
        if (type == TYPE_DROP_DOWN && anchor != null) {
            popWindow.showAsDropDown(anchor, xOffset, yOffset);
        } else {
            popWindow.showAtLocation(parent, type == TYPE_CENTER ? Gravity.CENTER : Gravity.BOTTOM, xOffset, yOffset);
        }
        return this;
    }

    public void hide() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    public void dismiss() {
        hide();
        popWindow = null;
    }

    public boolean isShowing() {
        return popWindow != null && popWindow.isShowing();
    }
}
