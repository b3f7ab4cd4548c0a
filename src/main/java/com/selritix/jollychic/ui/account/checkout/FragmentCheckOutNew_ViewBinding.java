/*
 * Assigns FragmentCheckOutNew's checkout list, pay amount, submit and tip views from the source
 * view, failing if any id is missing or has the wrong type. unbind clears them and throws if
 * called a second time.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentCheckOutNew_ViewBinding implements Unbinder {
  private FragmentCheckOutNew target;

  @UiThread
  public FragmentCheckOutNew_ViewBinding(FragmentCheckOutNew target, View source) {
    this.target = target;

    target.rvCheckout = Utils.findRequiredViewAsType(source, R.id.rv_checkout, "field 'rvCheckout'", RecyclerView.class);
    target.tvOrderPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_amount, "field 'tvOrderPayAmount'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvOrderTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCheckOutNew target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCheckout = null;
    target.tvOrderPayAmount = null;
    target.tvSubmit = null;
    target.tvOrderTip = null;
  }
}
