/*
 * Fills the nineteen @BindView fields of GoodsDetailPreferentialInfo from a root view and nulls
 * them in unbind. The lookups go by id, not by field name: tv_first_only fills tvPromoteType and
 * v_COD_Line fills vPromoteInfoLine, so these ids must match the head layout.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class GoodsDetailPreferentialInfo_ViewBinding implements Unbinder {
    private GoodsDetailPreferentialInfo target;

    /**
     * Runs on the UI thread; source is the view searched for every id, here the content view that
     * GoodsDetailPreferentialInfo passes to ButterKnife.bind.
     */
    @UiThread
    public GoodsDetailPreferentialInfo_ViewBinding(GoodsDetailPreferentialInfo target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is
        // missing or the view's type does not match, so a layout without one of these rows fails
        // when the info object is constructed.
        target.llGoodDetailPromoteInfo = Utils.findRequiredViewAsType(source, R.id.llGoodDetailPromoteInfo, "field 'llGoodDetailPromoteInfo'", RelativeLayout.class);
        target.rlShoppingTip = Utils.findRequiredViewAsType(source, R.id.rl_shopping_tip, "field 'rlShoppingTip'", RelativeLayout.class);
        // vPromoteInfoLine is a plain View, so findRequiredView is used here without a type check.
        target.vPromoteInfoLine = Utils.findRequiredView(source, R.id.v_COD_Line, "field 'vPromoteInfoLine'");
        target.tvPromote = Utils.findRequiredViewAsType(source, R.id.tv_Promote, "field 'tvPromote'", TextView.class);
        target.tvPromoteType = Utils.findRequiredViewAsType(source, R.id.tv_first_only, "field 'tvPromoteType'", TextView.class);
        target.tvPromoteTip = Utils.findRequiredViewAsType(source, R.id.tv_Promote_tip, "field 'tvPromoteTip'", TextView.class);
        target.ivPromoteRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_promote_right_arrow, "field 'ivPromoteRightArrow'", ImageView.class);
        target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        target.tvCouponMaxValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_max_value, "field 'tvCouponMaxValue'", TextView.class);
        target.llShippingTip = Utils.findRequiredViewAsType(source, R.id.ll_shipping_tip, "field 'llShippingTip'", LinearLayout.class);
        target.tvShippingTip = Utils.findRequiredViewAsType(source, R.id.tv_shipping, "field 'tvShippingTip'", TextView.class);
        target.ivShippingArrow = Utils.findRequiredViewAsType(source, R.id.iv_shipping_arrow, "field 'ivShippingArrow'", ImageView.class);
        target.llInstallment = Utils.findRequiredViewAsType(source, R.id.ll_installment, "field 'llInstallment'", LinearLayout.class);
        target.tvInstallment = Utils.findRequiredViewAsType(source, R.id.tv_installment_tip, "field 'tvInstallment'", TextView.class);
        target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
        target.ivRefundIcon = Utils.findRequiredViewAsType(source, R.id.iv_refund_icon, "field 'ivRefundIcon'", ImageView.class);
        target.tvRefundTip = Utils.findRequiredViewAsType(source, R.id.tv_refund_tip, "field 'tvRefundTip'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailPreferentialInfo target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the view references; any later setter call on the info object
        // would then throw NullPointerException.
        target.llGoodDetailPromoteInfo = null;
        target.rlShoppingTip = null;
        target.vPromoteInfoLine = null;
        target.tvPromote = null;
        target.tvPromoteType = null;
        target.tvPromoteTip = null;
        target.ivPromoteRightArrow = null;
        target.llNotice = null;
        target.rvNotice = null;
        target.llCoupon = null;
        target.tvCouponMaxValue = null;
        target.llShippingTip = null;
        target.tvShippingTip = null;
        target.ivShippingArrow = null;
        target.llInstallment = null;
        target.tvInstallment = null;
        target.llRefund = null;
        target.ivRefundIcon = null;
        target.tvRefundTip = null;
    }
}
