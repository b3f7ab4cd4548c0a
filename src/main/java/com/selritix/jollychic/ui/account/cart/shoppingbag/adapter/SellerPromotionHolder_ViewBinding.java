/*
 * Attaches the six views of a SellerPromotionHolder row by resource id: the offer tip and its
 * layout, the promotion text and its layout, the root layout, and the arrow. unbind nulls them
 * once and throws if called again.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerPromotionHolder_ViewBinding implements Unbinder {
  private SellerPromotionHolder holder;

  @UiThread
  public SellerPromotionHolder_ViewBinding(SellerPromotionHolder holder, View view) {
    this.holder = holder;

    // A missing id or a view of another class makes the lookup throw with the quoted field name in
    // the message, so the layout must contain all six ids.
    holder.tvOfferTip = Utils.findRequiredViewAsType(view, R.id.tv_shop_bag_offer_tip, "field 'tvOfferTip'", TextView.class);
    holder.rlOffer = Utils.findRequiredViewAsType(view, R.id.rl_offer_tip, "field 'rlOffer'", RelativeLayout.class);
    holder.tvPromoteInfo = Utils.findRequiredViewAsType(view, R.id.tvPromoteInfo, "field 'tvPromoteInfo'", TextView.class);
    holder.rlPromote = Utils.findRequiredViewAsType(view, R.id.rl_shop_bag_promote_info, "field 'rlPromote'", RelativeLayout.class);
    holder.rlRootLayout = Utils.findRequiredViewAsType(view, R.id.rl_promotion_root, "field 'rlRootLayout'", RelativeLayout.class);
    holder.ivRow = Utils.findRequiredViewAsType(view, R.id.iv_cart_promote_right_arrow, "field 'ivRow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerPromotionHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvOfferTip = null;
    holder.rlOffer = null;
    holder.tvPromoteInfo = null;
    holder.rlPromote = null;
    holder.rlRootLayout = null;
    holder.ivRow = null;
  }
}
