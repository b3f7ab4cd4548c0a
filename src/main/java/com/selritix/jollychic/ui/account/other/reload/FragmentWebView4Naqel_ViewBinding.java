/*
 * Connects FragmentWebView4Naqel's webView field to the view with the webview id, and unbind nulls
 * it again. A second unbind call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.other.reload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentWebView4Naqel_ViewBinding implements Unbinder {
    private FragmentWebView4Naqel target;

    @UiThread
    public FragmentWebView4Naqel_ViewBinding(FragmentWebView4Naqel target, View source) {
        this.target = target;

        // Fails when the id is missing or the view is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentWebView4Naqel target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
    }
}
