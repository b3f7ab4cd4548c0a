/*
 * Attaches the four views of the coupon dialog's layout to the fragment's fields, and detaches
 * them again. The constructor looks up each view in source by id and type; the descriptive string
 * names the field in the error raised when a view is absent. unbind clears every field so the
 * fragment no longer holds the views.
 */
package com.selritix.jollychic.ui.goods.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * <b>Description</b>: FragmentDialogGoodsCoupon view binding
 */

public class FragmentDialogGoodsCoupon_ViewBinding implements Unbinder {
    private FragmentDialogGoodsCoupon target;

    @UiThread
    public FragmentDialogGoodsCoupon_ViewBinding(FragmentDialogGoodsCoupon target, View source) {
        this.target = target;
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rlCouponList = Utils.findRequiredViewAsType(source, R.id.rl_coupon_list, "field 'rlCouponList'", RecyclerView.class);
        target.tvNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_no_coupon, "field 'tvNoCoupon'", TextView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogGoodsCoupon target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.rlCouponList = null;
        target.tvNoCoupon = null;
        target.pbLoading = null;
    }
}
