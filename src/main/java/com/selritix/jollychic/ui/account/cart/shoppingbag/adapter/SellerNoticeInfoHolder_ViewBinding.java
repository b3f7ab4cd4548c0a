/*
 * Attaches the notice layout and the ViewFlipper of a SellerNoticeInfoHolder row by resource id,
 * and unbind clears both fields once. A second unbind throws.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerNoticeInfoHolder_ViewBinding implements Unbinder {
  private SellerNoticeInfoHolder holder;

  @UiThread
  public SellerNoticeInfoHolder_ViewBinding(SellerNoticeInfoHolder holder, View view) {
    this.holder = holder;

    // Lookups throw if the id is absent or the view is of another class, naming the field from the
    // quoted text.
    holder.llNotice = Utils.findRequiredViewAsType(view, R.id.ll_cart_item_notice, "field 'llNotice'", LinearLayout.class);
    holder.vfMarquee = Utils.findRequiredViewAsType(view, R.id.vf_marquee_view, "field 'vfMarquee'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerNoticeInfoHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.llNotice = null;
    holder.vfMarquee = null;
  }
}
