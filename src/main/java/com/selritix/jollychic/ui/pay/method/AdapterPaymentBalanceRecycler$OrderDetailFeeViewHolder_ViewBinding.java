/*
 * Binds the two TextViews of an OrderDetailFeeViewHolder to its item view by id, and clears them
 * on unbind. The constructor looks up both views as soon as it is built. unbind can run only once:
 * it sets target to null, so a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.pay.method;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterPaymentBalanceRecycler$OrderDetailFeeViewHolder_ViewBinding implements Unbinder {
  private AdapterPaymentBalanceRecycler.OrderDetailFeeViewHolder target;

  @UiThread
  public AdapterPaymentBalanceRecycler$OrderDetailFeeViewHolder_ViewBinding(AdapterPaymentBalanceRecycler.OrderDetailFeeViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error that findRequiredViewAsType raises when the id is
    // missing or the view is not a TextView.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_payment_native_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemValue = Utils.findRequiredViewAsType(source, R.id.tv_payment_native_item_value, "field 'tvItemValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPaymentBalanceRecycler.OrderDetailFeeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the check above.
    this.target = null;

    target.tvItemName = null;
    target.tvItemValue = null;
  }
}
