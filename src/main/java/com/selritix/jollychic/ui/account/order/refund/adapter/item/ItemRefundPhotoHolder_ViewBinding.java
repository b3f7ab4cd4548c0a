/*
 * Looks up the photo hint, separator and grid by id in the row view and assigns them to the
 * holder's fields. unbind nulls them again.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ItemRefundPhotoHolder_ViewBinding implements Unbinder {
  private ItemRefundPhotoHolder holder;

  @UiThread
  public ItemRefundPhotoHolder_ViewBinding(ItemRefundPhotoHolder holder, View source) {
    this.holder = holder;

    // The separator is fetched untyped. The hint and the grid are checked against TextView and
    // RecyclerView, and the lookup throws if the id is missing or the class differs.
    holder.viewPhotoSeparate = Utils.findRequiredView(source, R.id.view_item_edit_return_goods_photo, "field 'viewPhotoSeparate'");
    holder.tvPhotoHint = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_return_goods_photo, "field 'tvPhotoHint'", TextView.class);
    holder.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_item_edit_return_goods_choose_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemRefundPhotoHolder holder = this.holder;
    // A second unbind throws, because the first one clears the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.viewPhotoSeparate = null;
    holder.tvPhotoHint = null;
    holder.rvPhoto = null;
  }
}
