/*
 * Fills the seven view fields of an order-row holder by looking up required views in the source
 * view and casting each one to the field's declared type. The description strings name the field
 * in the error raised when a view is missing or has the wrong type. unbind nulls the same fields
 * again. unbind may run only once: the second call finds target null and throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.group.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ListViewHeight;

public class AdapterGroupOrderList$OrderListViewHolder_ViewBinding implements Unbinder {
  private AdapterGroupOrderList.OrderListViewHolder target;

  @UiThread
  public AdapterGroupOrderList$OrderListViewHolder_ViewBinding(
      AdapterGroupOrderList.OrderListViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_group_order_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_group_order_status, "field 'tvStatus'", TextView.class);
    target.tvCountTotal = Utils.findRequiredViewAsType(source, R.id.tv_item_group_order_count, "field 'tvCountTotal'", TextView.class);
    // The layout must declare this id as a ListViewHeight, or the typed lookup fails while the row
    // is being created.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_item_group_order_goods, "field 'lvGoods'", ListViewHeight.class);
    target.llBtnContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_group_order_btn_container, "field 'llBtnContainer'", LinearLayout.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_item_group_order_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_item_group_order_right, "field 'btnRight'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGroupOrderList.OrderListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The holder reference is dropped before its fields are cleared, so any later unbind call
    // fails the null check above instead of clearing the fields a second time.
    this.target = null;

    target.tvTime = null;
    target.tvStatus = null;
    target.tvCountTotal = null;
    target.lvGoods = null;
    target.llBtnContainer = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
