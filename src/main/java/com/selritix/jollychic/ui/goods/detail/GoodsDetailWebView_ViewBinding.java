/*
 * Binds the WebView at wv_detail into the wvDetail field of GoodsDetailWebView, with a check
 * against the WebView class. unbind nulls that field, and a second unbind throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class GoodsDetailWebView_ViewBinding implements Unbinder {
  private GoodsDetailWebView target;

  @UiThread
  public GoodsDetailWebView_ViewBinding(GoodsDetailWebView target, View source) {
    this.target = target;

    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvDetail = null;
  }
}
