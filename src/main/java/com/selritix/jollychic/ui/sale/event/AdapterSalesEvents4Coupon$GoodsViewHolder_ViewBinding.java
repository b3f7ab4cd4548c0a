/*
 * Wires a goods cell's price text and image views from its inflated row into the holder's fields,
 * and clears them again on unbind.
 */
package com.selritix.jollychic.ui.sale.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSalesEvents4Coupon$GoodsViewHolder_ViewBinding implements Unbinder {


    private AdapterSalesEvents4Coupon.GoodsViewHolder target;

    @UiThread
    public AdapterSalesEvents4Coupon$GoodsViewHolder_ViewBinding(AdapterSalesEvents4Coupon.GoodsViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another type, so
        // the row layout must keep both ids with these types.
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
        target.ivSalesEvents = Utils.findRequiredViewAsType(source, R.id.iv_item_sales_events, "field 'ivSalesEvents'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterSalesEvents4Coupon.GoodsViewHolder target = this.target;
        // A second unbind finds the target already null and fails here instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvGoodsPrice = null;
        target.ivSalesEvents = null;
    }
}
