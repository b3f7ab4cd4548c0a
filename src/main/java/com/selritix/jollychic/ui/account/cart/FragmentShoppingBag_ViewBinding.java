/*
 * Looks up the twelve views that the shopping bag fragment needs in its inflated layout and stores
 * each one in the matching fragment field, checked against its expected type. The constructor does
 * all the lookups at once. unbind reverses it by nulling those same fields, so the fragment keeps
 * no views after its layout is gone. The binding may be used for one bind followed by one unbind.
 */
package com.selritix.jollychic.ui.account.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentShoppingBag_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards, which is how a second unbind is
     * detected.
     */
    private FragmentShoppingBag target;

    @UiThread
    public FragmentShoppingBag_ViewBinding(FragmentShoppingBag target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at bind time if the id is absent or the view has another
        // type, and the quoted field name is used in that error message, so a layout change shows
        // up at once rather than as a later null.
        target.rlvShoppingBag = Utils.findRequiredViewAsType(source, R.id.rlv_shopping_bag, "field 'rlvShoppingBag'", RecyclerView.class);
        target.srlShoppingBag = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srlShoppingBag'", SwipeRefreshLayoutForJollyChic.class);
        target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbProgressBar'", ProgressBar.class);
        target.tvCheckOut = Utils.findRequiredViewAsType(source, R.id.tvCheckOut, "field 'tvCheckOut'", TextView.class);
        target.layCheckout = Utils.findRequiredViewAsType(source, R.id.ll_cart_check_out, "field 'layCheckout'", LinearLayout.class);
        target.rlOutCutInfo = Utils.findRequiredViewAsType(source, R.id.rl_cart_out_cut_view, "field 'rlOutCutInfo'", RelativeLayout.class);
        target.tvOutCutInfo = Utils.findRequiredViewAsType(source, R.id.tv_cart_out_cut_info, "field 'tvOutCutInfo'", TextView.class);
        target.ivOutCutInfo = Utils.findRequiredViewAsType(source, R.id.iv_cart_cut_out_close, "field 'ivOutCutInfo'", ImageView.class);
        target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_cart_select_all, "field 'cbSelectAll'", CheckBox.class);
        target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_cart_deduction, "field 'tvDeduction'", TextView.class);
        target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_cart_sub_total, "field 'tvSubTotal'", TextView.class);
    }

    /**
     * Subclasses that override this must call super so that all twelve fields are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragmentShoppingBag target = this.target;
        // A second unbind throws instead of silently passing, which exposes double release in the
        // fragment lifecycle.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so after this call the binding holds no
        // reference to the fragment even if a later line throws.
        this.target = null;

        // Each field set in the constructor is nulled here; any field added there must also be
        // cleared here.
        target.rlvShoppingBag = null;
        target.srlShoppingBag = null;
        target.pbProgressBar = null;
        target.tvCheckOut = null;
        target.layCheckout = null;
        target.rlOutCutInfo = null;
        target.tvOutCutInfo = null;
        target.ivOutCutInfo = null;
        target.tvOrderDiscount = null;
        target.cbSelectAll = null;
        target.tvDeduction = null;
        target.tvSubTotal = null;
    }
}
