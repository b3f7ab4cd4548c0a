/*
 * Binds the seven views of one AdapterCartCoupon coupon row by resource id and clears them in
 * unbind. Binding happens once, in the ViewHolder constructor, and unbind may run only once.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * ViewBinding
 */
public class AdapterCartCoupon$ViewHolder_ViewBinding implements Unbinder {

    private AdapterCartCoupon.ViewHolder target;

    @UiThread
    public AdapterCartCoupon$ViewHolder_ViewBinding(AdapterCartCoupon.ViewHolder target, View source) {
        this.target = target;

        // tvPrices must be an AppCompatTextView, not just a TextView; every lookup is required, so
        // a missing or mistyped view in item_coupon_shoppingbag fails here with the field name.
        target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_bonus_value, "field 'tvPrices'", AppCompatTextView.class);
        target.tvMinimum = Utils.findRequiredViewAsType(source, R.id.tv_bonus_condition, "field 'tvMinimum'", TextView.class);
        target.tvBonusTime = Utils.findRequiredViewAsType(source, R.id.tv_bonus_time, "field 'tvBonusTime'", TextView.class);
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_bonus_user_type, "field 'tvUserType'", TextView.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_bonus_apply, "field 'tvApply'", TextView.class);
        target.ivReceived = Utils.findRequiredViewAsType(source, R.id.iv_bonus_received, "field 'ivReceived'", ImageView.class);
        target.tvUseTip = Utils.findRequiredViewAsType(source, R.id.tv_bonus_use_tip, "field 'tvUseTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the stored target before clearing the fields makes a repeated unbind throw
        // instead of running twice.
        AdapterCartCoupon.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once cleared, the holder keeps no references to its row views, and bindHolder would fail
        // on it.
        target.tvPrices = null;
        target.tvMinimum = null;
        target.tvBonusTime = null;
        target.tvUserType = null;
        target.tvApply = null;
        target.ivReceived = null;
        target.tvUseTip = null;
    }

}
