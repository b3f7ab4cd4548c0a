/*
 * Looks up the eight views of a SellerInvalidGoodHolder row by resource id and stores them in its
 * fields, then clears them on unbind. The lookups must finish before any bind call on that holder
 * reads the fields.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerInvalidGoodHolder_ViewBinding implements Unbinder {
  private SellerInvalidGoodHolder holder;

  @UiThread
  public SellerInvalidGoodHolder_ViewBinding(SellerInvalidGoodHolder holder, View view) {
    this.holder = holder;

    // A missing view, or one of a different class than requested, makes the lookup throw with the
    // quoted field name in its message. A layout lacking any of these ids fails here.
    holder.tvInvalidTitle = Utils.findRequiredViewAsType(view, R.id.tv_shopping_bag_invalid_title, "field 'tvInvalidTitle'", TextView.class);
    holder.ivGoodsIco = Utils.findRequiredViewAsType(view, R.id.ivGoodsIco, "field 'ivGoodsIco'", ImageView.class);
    holder.tvGoodType = Utils.findRequiredViewAsType(view, R.id.tv_invalid_good_type, "field 'tvGoodType'", TextView.class);
    holder.tvGoodsName = Utils.findRequiredViewAsType(view, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    holder.llSku = Utils.findRequiredViewAsType(view, R.id.llSku, "field 'llSku'", LinearLayout.class);
    holder.tvInvalidType = Utils.findRequiredViewAsType(view, R.id.tv_invalid_type, "field 'tvInvalidType'", TextView.class);
    holder.llClear = Utils.findRequiredViewAsType(view, R.id.ll_shopping_bag_invalid_clear, "field 'llClear'", LinearLayout.class);
    holder.btnRepurchaseLike = Utils.findRequiredViewAsType(view, R.id.btn_cart_repurchase, "field 'btnRepurchaseLike'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the field is nulled first, so a second unbind throws
    // instead of clearing fields again.
    SellerInvalidGoodHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvInvalidTitle = null;
    holder.ivGoodsIco = null;
    holder.tvGoodType = null;
    holder.tvGoodsName = null;
    holder.llSku = null;
    holder.tvInvalidType = null;
    holder.llClear = null;
    holder.btnRepurchaseLike = null;
  }
}
