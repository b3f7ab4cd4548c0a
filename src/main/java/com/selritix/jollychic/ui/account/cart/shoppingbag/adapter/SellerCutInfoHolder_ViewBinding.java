/*
 * Connects the SellerCutInfoHolder fields to the cut row, cut text and close icon found in the
 * item view, and clears them again on unbind. The constructor fails at once if any required view
 * is missing or of another class. unbind may be called once, and a second call throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerCutInfoHolder_ViewBinding implements Unbinder {

    private SellerCutInfoHolder target;


    @UiThread
    public SellerCutInfoHolder_ViewBinding(SellerCutInfoHolder target, View source) {
        this.target = target;

        // The row must be a RelativeLayout, because the holder casts its layout params and sets
        // the background on it.
        target.rlCutView = Utils.findRequiredViewAsType(source, R.id.rl_cart_cut_view, "field 'rlCutView'", RelativeLayout.class);

        target.tvCutInfo = Utils.findRequiredViewAsType(source, R.id.tv_cart_cut_info, "field 'tvCutInfo'", TextView.class);

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_cart_cut_close, "field 'ivClose'", ImageView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        SellerCutInfoHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before nulling the fields is what makes the repeat check above fail
        // on a second call.
        this.target = null;

        target.rlCutView = null;
        target.tvCutInfo = null;
        target.ivClose = null;
    }


}
