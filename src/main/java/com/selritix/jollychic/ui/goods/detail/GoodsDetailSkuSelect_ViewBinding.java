/*
 * Binds vSku as a plain View and tvGoodsSku as a TextView from a source view, and unbind sets both
 * fields back to null. The binding can be cleared once; calling unbind again throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class GoodsDetailSkuSelect_ViewBinding implements Unbinder {
  private GoodsDetailSkuSelect target;

  @UiThread
  public GoodsDetailSkuSelect_ViewBinding(GoodsDetailSkuSelect target, View source) {
    this.target = target;

    // vSku is found without a type check, so any view type at that id is accepted.
    target.vSku = Utils.findRequiredView(source, R.id.view_sku_select, "");
    target.tvGoodsSku = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku, "field 'tvGoodsSku'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailSkuSelect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSku = null;
    target.tvGoodsSku = null;
  }
}
