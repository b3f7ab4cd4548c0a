/*
 * Looks up the description field and its counter in the row view and stores them in the holder's
 * fields. unbind clears them again.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ItemDescHolder_ViewBinding implements Unbinder {
  private ItemDescHolder holder;

  @UiThread
  public ItemDescHolder_ViewBinding(ItemDescHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name goes into the message.
    holder.etDesc = Utils.findRequiredViewAsType(source, R.id.et_item_edit_return_goods_desc, "field 'etDesc'", EditText.class);
    holder.tvDescNumCount = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_return_goods_desc_count, "field 'tvDescNumCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDescHolder holder = this.holder;
    // A second unbind throws, since the first one drops the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.etDesc = null;
    holder.tvDescNumCount = null;
  }
}
