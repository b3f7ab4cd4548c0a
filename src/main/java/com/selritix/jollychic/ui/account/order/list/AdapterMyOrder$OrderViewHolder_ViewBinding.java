/*
 * Wires the eleven views of one order row into the fields of AdapterMyOrder.OrderViewHolder, and
 * detaches them on unbind. Each lookup uses findRequiredViewAsType, which throws when the id is
 * absent from the inflated layout or the found view has a different class. So the holder's field
 * list, the layout ids and this binding must be changed together. unbind may run only once per
 * binding: it clears its own target reference before nulling the fields, so a repeat call reaches
 * the IllegalStateException.
 */
package com.selritix.jollychic.ui.account.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ListViewHeight;

public class AdapterMyOrder$OrderViewHolder_ViewBinding implements Unbinder {
  private AdapterMyOrder.OrderViewHolder target;

  @UiThread
  public AdapterMyOrder$OrderViewHolder_ViewBinding(AdapterMyOrder.OrderViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    // The goods list is cast to ListViewHeight rather than a plain ListView, so the view declared
    // in the layout must be that class.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lvGoodsList, "field 'lvGoods'", ListViewHeight.class);
    target.tvShowAll = Utils.findRequiredViewAsType(source, R.id.tvShowAll, "field 'tvShowAll'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvBtnPay = Utils.findRequiredViewAsType(source, R.id.tvBtnPay, "field 'tvBtnPay'", TextView.class);
    // The cancel and refund fields read ids named unlike the fields themselves (tv_order_cancel,
    // btnRefund), so renaming a field does not rename its id.
    target.tvBtnCancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tvBtnCancel'", TextView.class);
    target.tvBtnReview = Utils.findRequiredViewAsType(source, R.id.tvBtnReview, "field 'tvBtnReview'", TextView.class);
    target.tvBtnRefund = Utils.findRequiredViewAsType(source, R.id.btnRefund, "field 'tvBtnRefund'", TextView.class);
    target.llBtnContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_btn_container, "field 'llBtnContainer'", LinearLayout.class);
    target.tvPackageNum = Utils.findRequiredViewAsType(source, R.id.tv_order_list_package_num, "field 'tvPackageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMyOrder.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references any of the row's views.
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.lvGoods = null;
    target.tvShowAll = null;
    target.tvCount = null;
    target.tvBtnPay = null;
    target.tvBtnCancel = null;
    target.tvBtnReview = null;
    target.tvBtnRefund = null;
    target.llBtnContainer = null;
    target.tvPackageNum = null;
  }
}
