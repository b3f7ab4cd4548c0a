/*
 * Connects FragmentWebView4Display to its layout: the constructor finds the required view wbCommon
 * as a WebViewWithProgressBar and stores it in wvCommon, and unbind clears both references.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

public class FragmentWebView4Display_ViewBinding implements Unbinder {
  private FragmentWebView4Display target;

  @UiThread
  public FragmentWebView4Display_ViewBinding(FragmentWebView4Display target, View source) {
    this.target = target;

    target.wvCommon = Utils.findRequiredViewAsType(source, R.id.wbCommon, "field 'wvCommon'", WebViewWithProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWebView4Display target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvCommon = null;
  }
}
