/*
 * Binds the four view fields of FragmentWebViewNew, which are the WebView, the progress bar, the
 * share-integral layout and the coin text, and clears them on unbind. Each lookup goes through
 * findRequiredViewAsType, so a missing or mistyped id fails the binding.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

public class FragmentWebViewNew_ViewBinding implements Unbinder {
  private FragmentWebViewNew target;

  @UiThread
  public FragmentWebViewNew_ViewBinding(FragmentWebViewNew target, View source) {
    this.target = target;

    target.wvContentView = Utils.findRequiredViewAsType(source, R.id.wvTrending, "field 'wvContentView'", BaseWebView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.llShareIntegral = Utils.findRequiredViewAsType(source, R.id.ll_share_integral, "field 'llShareIntegral'", LinearLayout.class);
    target.tvShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tvShareCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWebViewNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind stops at the null check above
    // rather than touching the fragment again.
    this.target = null;

    target.wvContentView = null;
    target.pbLoading = null;
    target.llShareIntegral = null;
    target.tvShareCoin = null;
  }
}
