/*
 * Binds the single web view field of the detail web holder to its view in the inflated layout, and
 * clears it on unbind.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

public class AdapterGoodsDetailWebView$WebViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsDetailWebView.WebViewHolder target;

  @UiThread
  public AdapterGoodsDetailWebView$WebViewHolder_ViewBinding(
      AdapterGoodsDetailWebView.WebViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no wv_detail view or that view is not a BaseWebView.
    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", BaseWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsDetailWebView.WebViewHolder target = this.target;
    // Unbind is allowed once; a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvDetail = null;
  }
}
