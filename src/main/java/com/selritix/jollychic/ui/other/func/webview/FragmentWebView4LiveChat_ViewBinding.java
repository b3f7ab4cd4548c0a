/*
 * Binds FragmentWebView4LiveChat's WebView and progress bar from its inflated layout and clears
 * them again on unbind. The constructor looks up R.id.wvTrending and R.id.pbLoading with
 * findRequiredViewAsType, which fails if a view is missing or has the wrong type. Unbind nulls
 * both fields, and a second unbind throws IllegalStateException.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.LiveChatWebView;

public class FragmentWebView4LiveChat_ViewBinding implements Unbinder {
  private FragmentWebView4LiveChat target;

  @UiThread
  public FragmentWebView4LiveChat_ViewBinding(FragmentWebView4LiveChat target, View source) {
    this.target = target;

    target.wvContentView = Utils.findRequiredViewAsType(source, R.id.wvTrending, "field 'wvContentView'", LiveChatWebView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWebView4LiveChat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContentView = null;
    target.pbLoading = null;
  }
}
