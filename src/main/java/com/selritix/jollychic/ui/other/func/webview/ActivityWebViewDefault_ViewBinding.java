/*
 * Finds the activity's web view (R.id.wvTrending) and progress bar (R.id.pbLoading), stores them
 * in its fields, and clears both on unbind. The one-argument constructor searches the window's
 * decor view. unbind drops the target, so a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

public class ActivityWebViewDefault_ViewBinding implements Unbinder {

    private ActivityWebViewDefault target;

    @UiThread
    public ActivityWebViewDefault_ViewBinding(ActivityWebViewDefault target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityWebViewDefault_ViewBinding(ActivityWebViewDefault target, View source) {
        this.target = target;

        // Each lookup fails at once if its view is missing or has another type, so both ids must
        // exist in the layout the activity inflates.
        target.wvContentView = Utils.findRequiredViewAsType(source, R.id.wvTrending, "field 'wvContentView'", BaseWebView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityWebViewDefault target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wvContentView = null;
        target.pbLoading = null;
    }

}
