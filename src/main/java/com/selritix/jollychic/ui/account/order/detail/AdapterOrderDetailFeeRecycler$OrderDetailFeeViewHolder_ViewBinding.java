/*
 * Attaches the two text views of an order-detail fee row to its view holder and detaches them
 * again. The constructor looks up the name and value views in the row layout. It fails if either
 * view is missing or is not a TextView. unbind nulls both fields and the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterOrderDetailFeeRecycler$OrderDetailFeeViewHolder_ViewBinding implements Unbinder {

    private AdapterOrderDetailFeeRecycler.OrderDetailFeeViewHolder target;

    @UiThread
    public AdapterOrderDetailFeeRecycler$OrderDetailFeeViewHolder_ViewBinding(AdapterOrderDetailFeeRecycler.OrderDetailFeeViewHolder target, View source) {
        this.target = target;

        target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_fee_name, "field 'tvFeeName'", TextView.class);
        target.tvFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_fee_value, "field 'tvFeeValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterOrderDetailFeeRecycler.OrderDetailFeeViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target here is what makes any later unbind call fail the null check above.
        this.target = null;

        target.tvFeeName = null;
        target.tvFeeValue = null;
    }
}
