/*
 * Looks up the five views of one wish-shop row by id, writes them into the holder's fields, and
 * nulls those fields on unbind. A second unbind throws.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class AdapterWishShop$WishShopHolder_ViewBinding implements Unbinder {
  private AdapterWishShop.WishShopHolder target;

  @UiThread
  public AdapterWishShop$WishShopHolder_ViewBinding(AdapterWishShop.WishShopHolder target,
      View source) {
    this.target = target;

    // Each of the four typed lookups fails if its view is missing or of a different class.
    target.tvWishShopName = Utils.findRequiredViewAsType(source, R.id.tv_wish_shop_name, "field 'tvWishShopName'", AppCompatTextView.class);
    target.cbWishStoreCheck = Utils.findRequiredViewAsType(source, R.id.cb_wish_store_check_item, "field 'cbWishStoreCheck'", AppCompatCheckBox.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_wish_shop, "field 'ivShopLogo'", AppCompatImageView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_wish_shop_arrow_right, "field 'ivArrowRight'", AppCompatImageView.class);
    // The divider needs no cast, because the adapter only toggles its visibility.
    target.storeLine = Utils.findRequiredView(source, R.id.view_wish_store_line, "field 'storeLine'");
  }

  @Override
  public void unbind() {
    AdapterWishShop.WishShopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.tvWishShopName = null;
    target.cbWishStoreCheck = null;
    target.ivShopLogo = null;
    target.ivArrowRight = null;
    target.storeLine = null;
  }
}
