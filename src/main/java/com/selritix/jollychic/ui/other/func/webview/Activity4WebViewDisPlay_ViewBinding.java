/*
 * Looks up the activity's web view by R.id.wbCommon, stores it in wvCommon, and clears that field
 * again on unbind. The one-argument constructor searches the window's decor view. unbind drops the
 * target, so a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

public class Activity4WebViewDisPlay_ViewBinding implements Unbinder {

    private Activity4WebViewDisPlay target;

    @UiThread
    public Activity4WebViewDisPlay_ViewBinding(Activity4WebViewDisPlay target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity4WebViewDisPlay_ViewBinding(Activity4WebViewDisPlay target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the view is missing or has another type, so a
        // layout without wbCommon stops binding here.
        target.wvCommon = Utils.findRequiredViewAsType(source, R.id.wbCommon, "field 'wvCommon'", WebViewWithProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Activity4WebViewDisPlay target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wvCommon = null;
    }

}
