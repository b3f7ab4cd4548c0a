/*
 * Attaches the three views of a SellerEmptyViewHolder row to its fields by resource id, and unbind
 * detaches them again. The constructor must run before unbind, and unbind may run only once.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerEmptyViewHolder_ViewBinding implements Unbinder {
  private SellerEmptyViewHolder holder;

  @UiThread
  public SellerEmptyViewHolder_ViewBinding(SellerEmptyViewHolder holder, View view) {
    this.holder = holder;

    // Each lookup throws if no view with the id exists under view, or if the view is not of the
    // given class. The quoted text names the field in that error.
    holder.llEmptyView = Utils.findRequiredViewAsType(view, R.id.ll_empty_shop_bag, "field 'llEmptyView'", LinearLayout.class);
    holder.btnGoShopping = Utils.findRequiredViewAsType(view, R.id.btnGoShopping, "field 'btnGoShopping'", Button.class);
    holder.tvEmptyTip = Utils.findRequiredViewAsType(view, R.id.tv_empty_shop_bag_tip, "field 'tvEmptyTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerEmptyViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.llEmptyView = null;
    holder.btnGoShopping = null;
    holder.tvEmptyTip = null;
  }
}
