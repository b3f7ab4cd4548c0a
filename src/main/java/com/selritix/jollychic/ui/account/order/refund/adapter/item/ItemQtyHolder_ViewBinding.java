/*
 * Finds the six quantity-row views by id in the row view and assigns them to the holder's fields.
 * unbind clears them so the holder no longer points at the views.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ItemQtyHolder_ViewBinding implements Unbinder {
  private ItemQtyHolder holder;

  @UiThread
  public ItemQtyHolder_ViewBinding(ItemQtyHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name goes into the error message.
    holder.tvQtyHint = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_return_goods_qty_hint, "field 'tvQtyHint'", TextView.class);
    holder.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_return_goods_qty, "field 'tvQty'", TextView.class);
    holder.llNum = Utils.findRequiredViewAsType(source, R.id.ll_refund_num, "field 'llNum'", LinearLayout.class);
    holder.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tvIncrease, "field 'tvIncrease'", TextView.class);
    holder.tvDecrease = Utils.findRequiredViewAsType(source, R.id.tvDecrease, "field 'tvDecrease'", TextView.class);
    // The field tvNum is filled from the etNum id and typed as a TextView.
    holder.tvNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemQtyHolder holder = this.holder;
    // Calling unbind twice throws, because the first call nulls the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvQtyHint = null;
    holder.tvQty = null;
    holder.llNum = null;
    holder.tvIncrease = null;
    holder.tvDecrease = null;
    holder.tvNum = null;
  }
}
