/*
 * Connects a SettingUserInfoItem to its layout: the constructor assigns all twelve view fields of
 * the target by looking up their ids in source, and unbind sets the same twelve back to null. It
 * covers the display-only balance text and payment-card title as well as the rows that
 * SettingUserInfoItem wires for clicks, so a missing id for any of them makes the item's
 * constructor fail.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * <br> ClassName:   SettingUserInfoItem_ViewBinding
 */
public class SettingUserInfoItem_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings were already released.
     */
    private SettingUserInfoItem target;

    /**
     * Runs on the UI thread with source as the root view. Every lookup throws, naming the field,
     * when the id is absent or the view has another type, so the layout must contain all twelve
     * ids.
     */
    @UiThread
    public SettingUserInfoItem_ViewBinding(SettingUserInfoItem target, View source) {
        this.target = target;

        target.tvMyInfo              = Utils.findRequiredViewAsType(source, R.id.tv_my_info,                    "field 'tvMyInfo'",              TextView.class);
        target.tvShippingAddress     = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address,           "field 'tvShippingAddress'",     TextView.class);
        target.tvBalance             = Utils.findRequiredViewAsType(source, R.id.tv_balance,                    "field 'tvBalance'",             TextView.class);
        target.rlBalance             = Utils.findRequiredViewAsType(source, R.id.rl_balance,                    "field 'rlBalance'",             RelativeLayout.class);
        target.tvIntegral            = Utils.findRequiredViewAsType(source, R.id.tv_integral,                   "field 'tvIntegral'",            TextView.class);
        target.tvExtreme             = Utils.findRequiredViewAsType(source, R.id.tv_extreme,                    "field 'tvExtreme'",             TextView.class);
        target.rlPayment             = Utils.findRequiredViewAsType(source, R.id.rl_settings_payment_cards,     "field 'rlPayment'",             RelativeLayout.class);
        target.tvPaymentCards        = Utils.findRequiredViewAsType(source, R.id.tv_settings_payment_cards,     "field 'tvPaymentCards'",        TextView.class);
        target.tvPaymentCardsNew     = Utils.findRequiredViewAsType(source, R.id.tv_settings_payment_cards_new, "field 'tvPaymentCardsNew'",     TextView.class);
        target.tvGetCoupons          = Utils.findRequiredViewAsType(source, R.id.tv_settings_payment_get_coupons, "field 'tvGetCoupons'",        TextView.class);
        target.rlRefundAccount       = Utils.findRequiredViewAsType(source, R.id.rl_refund_account,     "field 'rlRefundAccount'",         RelativeLayout.class);
        target.tvRefundAccount       = Utils.findRequiredViewAsType(source, R.id.tv_refund_account,     "field 'tvRefundAccount'",            TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the check, the reset and the nulling use one reference; a second
        // call throws instead of clearing twice.
        SettingUserInfoItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field means the item object no longer holds references to its views after
        // unbinding.
        target.tvMyInfo          = null;
        target.tvShippingAddress = null;
        target.tvBalance         = null;
        target.rlBalance         = null;
        target.tvIntegral        = null;
        target.tvExtreme         = null;
        target.rlPayment         = null;
        target.tvPaymentCards    = null;
        target.tvPaymentCardsNew = null;
        target.tvGetCoupons      = null;
        target.rlRefundAccount   = null;
        target.tvRefundAccount   = null;
    }
}
