/*
 * Binds the logged-out holder's login text view from its item layout and clears it on unbind.
 * Unbinding twice throws because target is already null.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class AdapterWishShop$NotLoginHolder_ViewBinding implements Unbinder {
  private AdapterWishShop.NotLoginHolder target;

  @UiThread
  public AdapterWishShop$NotLoginHolder_ViewBinding(AdapterWishShop.NotLoginHolder target,
      View source) {
    this.target = target;

    // The adapter attaches its go-login click listener to this view, so the layout must contain
    // it.
    target.tvGoLogin = Utils.findRequiredViewAsType(source, R.id.tv_wish_shop_go_login, "field 'tvGoLogin'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AdapterWishShop.NotLoginHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoLogin = null;
  }
}
