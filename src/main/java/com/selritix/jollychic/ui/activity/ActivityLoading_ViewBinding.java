/*
 * Butter Knife view binding for ActivityLoading. The constructor looks up the required pbLoading
 * view as a ProgressBar and sets it on the activity, and unbind clears that field and the target
 * reference.
 */
package com.selritix.jollychic.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityLoading_ViewBinding implements Unbinder {
    private ActivityLoading target;

    @UiThread
    public ActivityLoading_ViewBinding(ActivityLoading target, View source) {
        this.target = target;

        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivityLoading target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbLoading = null;
    }
}
