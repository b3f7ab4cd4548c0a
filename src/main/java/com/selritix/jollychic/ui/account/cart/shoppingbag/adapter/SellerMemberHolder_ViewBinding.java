/*
 * Attaches the info text, number text and member layout of a SellerMemberHolder row by resource
 * id, and unbind detaches them once. A second unbind throws because the holder reference is
 * already null.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerMemberHolder_ViewBinding implements Unbinder {
  private SellerMemberHolder holder;

  @UiThread
  public SellerMemberHolder_ViewBinding(SellerMemberHolder holder, View view) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view has another class, naming the field from
    // the quoted text.
    holder.tvMemberInfo = Utils.findRequiredViewAsType(view, R.id.tv_cart_member_info, "field 'tvMemberInfo'", TextView.class);
    holder.tvMemberNum = Utils.findRequiredViewAsType(view, R.id.tv_cart_member_num, "field 'tvMemberNum'", TextView.class);
    holder.rlMember = Utils.findRequiredViewAsType(view, R.id.rl_cart_member, "field 'rlMember'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerMemberHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvMemberInfo = null;
    holder.tvMemberNum = null;
    holder.rlMember = null;
  }
}
