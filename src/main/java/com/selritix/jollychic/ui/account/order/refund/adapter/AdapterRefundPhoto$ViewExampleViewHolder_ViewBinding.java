/*
 * Binds the single text field of AdapterRefundPhoto.ViewExampleViewHolder to its view under a
 * source view, and clears it in unbind. unbind may run only once.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterRefundPhoto$ViewExampleViewHolder_ViewBinding implements Unbinder {
  private AdapterRefundPhoto.ViewExampleViewHolder target;

  @UiThread
  public AdapterRefundPhoto$ViewExampleViewHolder_ViewBinding(AdapterRefundPhoto.ViewExampleViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.tvViewExample = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_view_example, "field 'tvViewExample'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRefundPhoto.ViewExampleViewHolder target = this.target;
    // A repeat unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewExample = null;
  }
}
