/*
 * Looks up the four reason-row views by id in the row view and assigns them to the holder's
 * fields. unbind sets them back to null.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ItemReasonHolder_ViewBinding implements Unbinder {
  private ItemReasonHolder holder;

  @UiThread
  public ItemReasonHolder_ViewBinding(ItemReasonHolder holder, View source) {
    this.holder = holder;

    holder.tvReasonHint = Utils.findRequiredViewAsType(source, R.id.tv_item_eidt_return_goods_reason_hint, "field 'tvReasonHint'", TextView.class);
    holder.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_item_eidt_return_goods_reason, "field 'tvReason'", TextView.class);
    // The separator is fetched as a plain View, so it needs no type check.
    holder.viewReasonSeparate = Utils.findRequiredView(source, R.id.view_item_edit_return_goods_reason, "field 'viewReasonSeparate'");
    // A missing id makes the lookup throw, with the quoted field name in the message.
    holder.tvReasonError = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_return_goods_reason_error, "field 'tvReasonError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemReasonHolder holder = this.holder;
    // A second unbind throws, since the holder reference is cleared the first time.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvReasonHint = null;
    holder.tvReason = null;
    holder.viewReasonSeparate = null;
    holder.tvReasonError = null;
  }
}
