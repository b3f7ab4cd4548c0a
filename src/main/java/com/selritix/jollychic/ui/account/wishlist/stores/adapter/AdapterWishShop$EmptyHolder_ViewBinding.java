/*
 * Binds the empty-state holder's text view from its item layout by id and clears that field on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class AdapterWishShop$EmptyHolder_ViewBinding implements Unbinder {
  private AdapterWishShop.EmptyHolder target;

  @UiThread
  public AdapterWishShop$EmptyHolder_ViewBinding(AdapterWishShop.EmptyHolder target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a TextView.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_wish_store_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterWishShop.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
  }
}
