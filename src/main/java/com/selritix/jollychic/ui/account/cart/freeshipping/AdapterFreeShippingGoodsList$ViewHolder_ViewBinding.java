/*
 * Looks up the four views of an AdapterFreeShippingGoodsList.ViewHolder by id in a row view and
 * stores them in the holder's fields. unbind clears those fields and the stored holder, and can
 * succeed only once.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.AspectRatioImageView;

public class AdapterFreeShippingGoodsList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFreeShippingGoodsList.ViewHolder target;

  @UiThread
  public AdapterFreeShippingGoodsList$ViewHolder_ViewBinding(
      AdapterFreeShippingGoodsList.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoods'", AspectRatioImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvPromotePrice = Utils.findRequiredViewAsType(source, R.id.tv_promote_price, "field 'tvPromotePrice'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFreeShippingGoodsList.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.llItem = null;
    target.tvPromotePrice = null;
    target.tvShopPrice = null;
  }
}
