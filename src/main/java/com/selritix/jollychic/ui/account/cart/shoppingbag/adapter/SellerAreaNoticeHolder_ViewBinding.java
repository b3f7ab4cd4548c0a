/*
 * Connects the SellerAreaNoticeHolder fields to their views. The constructor is what
 * ButterKnife.bind reaches for this holder: it looks up each id in the item view and assigns it
 * with a type check, and unbind releases the views again. unbind may run only once; a second call
 * throws because the target reference is cleared on the first.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerAreaNoticeHolder_ViewBinding implements Unbinder {

    private SellerAreaNoticeHolder target;


    @UiThread
    public SellerAreaNoticeHolder_ViewBinding(SellerAreaNoticeHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not the
        // given class. The quoted field name appears in that error message.
        target.llAreaNotice = Utils.findRequiredViewAsType(source, R.id.ll_cart_area_notice, "field 'llAreaNotice'", LinearLayout.class);

        target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_free_shipping_help, "field 'ivHelp'", ImageView.class);

        target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping_enter, "field 'tvEnter'", TextView.class);

        target.tvFreeShipping = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping_text, "field 'tvFreeShipping'", TextView.class);

        target.rlFreeShipping = Utils.findRequiredViewAsType(source, R.id.rl_free_shipping, "field 'rlFreeShipping'", RelativeLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared before the views are nulled, so a repeated call
        // fails at the check below instead of silently passing.
        SellerAreaNoticeHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llAreaNotice = null;
        target.ivHelp = null;
        target.tvEnter = null;
        target.tvFreeShipping = null;
        target.rlFreeShipping = null;
    }


}
