/*
 * Binds every view field of FragmentOrderDetail to its view in an inflated layout, then releases
 * those references again. The constructor looks up each id under the given root view and casts it
 * to the field's type. Butter Knife's Utils lookups fail at once when a required view is absent,
 * so the layout must contain every id listed here. The constructor must run after the fragment's
 * layout exists. unbind() must run once afterwards, because a second call throws.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ListViewHeight;
import com.selritix.jollychic.ui.widget.TextViewTime;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object and release all bound
 * views through the one unbind() call.
 */
public class FragmentOrderDetail_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. It is non-null from construction until unbind(),
   * and unbind() uses that null state to detect a repeated call.
   */
  private FragmentOrderDetail target;

  /**
   * Should be called on the UI thread, as the annotation says. The source argument is the root
   * view that contains all of the ids below.
   */
  @UiThread
  public FragmentOrderDetail_ViewBinding(FragmentOrderDetail target, View source) {
    this.target = target;

    // Each line finds the view with the given id under source and casts it to the field's class;
    // the quoted text names the field in the error raised when the view is missing or of another
    // type.
    target.rvOrderDetailFee = Utils.findRequiredViewAsType(source, R.id.rv_order_detail_fee, "field 'rvOrderDetailFee'", RecyclerView.class);
    target.tvShipUser = Utils.findRequiredViewAsType(source, R.id.tvShipUser, "field 'tvShipUser'", TextView.class);
    target.tvShipAddress = Utils.findRequiredViewAsType(source, R.id.tvShipAddr, "field 'tvShipAddress'", TextView.class);
    target.tvShipTel = Utils.findRequiredViewAsType(source, R.id.tvShipTel, "field 'tvShipTel'", TextView.class);
    target.tvCpf = Utils.findRequiredViewAsType(source, R.id.tvCpf, "", TextView.class);
    target.tvMarks = Utils.findRequiredViewAsType(source, R.id.tvMarks, "field 'tvMarks'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_other_store_name, "field 'tvStoreName'", TextView.class);
    // findRequiredView without a class returns a plain View, so vStoreLine and viewSep are only
    // ever handled as generic views.
    target.vStoreLine = Utils.findRequiredView(source, R.id.v_order_detail_other_store_line, "field 'vStoreLine'");
    // The view is cast to the project's ListViewHeight widget; if the layout holds a different
    // class at this id, binding fails here instead of later.
    target.lvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_detail_goods, "field 'lvOrderGoods'", ListViewHeight.class);
    target.tvShowAll = Utils.findRequiredViewAsType(source, R.id.tvShowAll, "field 'tvShowAll'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.svOrderDetail = Utils.findRequiredViewAsType(source, R.id.sv_order_detail, "field 'svOrderDetail'", NestedScrollView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tvBtnPay, "field 'tvOrderPay'", TextView.class);
    target.cvBottom = Utils.findRequiredViewAsType(source, R.id.cv_order_detail_bottom, "field 'cvBottom'", CardView.class);
    // The countdown view is the custom TextViewTime, which OrderDetailUtil.startCountdown later
    // drives.
    target.tvOrderDownTime = Utils.findRequiredViewAsType(source, R.id.tvt_order_detail_down_time, "field 'tvOrderDownTime'", TextViewTime.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvDownTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_down_time_tip, "field 'tvDownTimeTip'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_notice, "field 'llNotice'", LinearLayout.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_notice, "field 'ivNotice'", ImageView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_notice, "field 'tvNotice'", TextView.class);
    target.viewSep = Utils.findRequiredView(source, R.id.view_order_detail_notice_sep, "field 'viewSep'");
    target.llBtnContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_btn_container, "field 'llBtnContainer'", LinearLayout.class);
    target.btnReview = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_review, "field 'btnReview'", TextView.class);
    target.btnNotice = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_notice, "field 'btnNotice'", Button.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_copy, "field 'btnCopy'", Button.class);
    target.cvRefundStatus = Utils.findRequiredViewAsType(source, R.id.cv_order_detail_refund_notice, "field 'cvRefundStatus'", CardView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_refund_status, "field 'tvRefundStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, so the field can be cleared before the views are nulled.
    FragmentOrderDetail target = this.target;
    // Guards against a double unbind. The first call leaves this.target null, so a second call
    // ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field that the constructor set, so the fragment stops holding views after its
    // layout is gone.
    target.rvOrderDetailFee = null;
    target.tvShipUser = null;
    target.tvShipAddress = null;
    target.tvShipTel = null;
    target.tvCpf = null;
    target.tvMarks = null;
    target.tvStoreName = null;
    target.vStoreLine = null;
    target.lvOrderGoods = null;
    target.tvShowAll = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.svOrderDetail = null;
    target.tvCancel = null;
    target.tvOrderPay = null;
    target.cvBottom = null;
    target.tvOrderDownTime = null;
    target.tvOrderAmount = null;
    target.tvDownTimeTip = null;
    target.llNotice = null;
    target.ivNotice = null;
    target.tvNoticeTitle = null;
    target.tvNotice = null;
    target.viewSep = null;
    target.llBtnContainer = null;
    target.btnReview = null;
    target.btnNotice = null;
    target.btnCopy = null;
    target.cvRefundStatus = null;
    target.tvRefundStatus = null;
  }
}
