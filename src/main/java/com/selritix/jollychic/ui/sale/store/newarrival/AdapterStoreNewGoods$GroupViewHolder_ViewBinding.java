/*
 * Binds the date TextView of a new-arrival section header to its holder field and clears it again
 * on unbind, as ButterKnife.bind in GroupViewHolder expects.
 */
package com.selritix.jollychic.ui.sale.store.newarrival;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterStoreNewGoods$GroupViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreNewGoods.GroupViewHolder target;

  @UiThread
  public AdapterStoreNewGoods$GroupViewHolder_ViewBinding(
      AdapterStoreNewGoods.GroupViewHolder target, View source) {
    this.target = target;

    // The lookup fails if the layout has no tv_store_date view or if that view is not a TextView,
    // so the layout and the holder field must agree.
    target.tvStoreNew = Utils.findRequiredViewAsType(source, R.id.tv_store_date, "field 'tvStoreNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreNewGoods.GroupViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreNew = null;
  }
}
