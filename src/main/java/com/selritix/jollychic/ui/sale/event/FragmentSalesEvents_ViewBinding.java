/*
 * Looks up the fragment's six views by id in the inflated page and assigns them into its fields,
 * and on unbind nulls all six and drops the fragment.
 */
package com.selritix.jollychic.ui.sale.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentSalesEvents_ViewBinding implements Unbinder {


    private FragmentSalesEvents target;

    @UiThread
    public FragmentSalesEvents_ViewBinding(FragmentSalesEvents target, View source) {
        this.target = target;

        // Each lookup throws when an id is missing or the view has another type, so the sales
        // events layout must contain all six with these types; the description names the field in
        // that error.
        target.tvPromoteMsg = Utils.findRequiredViewAsType(source, R.id.tv_promote_message_sales_events, "field 'tvPromoteMsg'", TextView.class);
        target.srlSaleEvents = Utils.findRequiredViewAsType(source, R.id.srLayout_sales_events, "field 'srlSaleEvents'", SwipeRefreshLayoutForJollyChic.class);
        target.rvSaleEvents = Utils.findRequiredViewAsType(source, R.id.rv_sales_events, "field 'rvSaleEvents'", RecyclerViewLoadMore.class);
        target.rvSoldOut = Utils.findRequiredViewAsType(source, R.id.rl_sold_out_sales_events, "field 'rvSoldOut'", RelativeLayout.class);
        target.llSalesEvents = Utils.findRequiredViewAsType(source, R.id.ll_promote_message_sales_events, "field 'llSalesEvents'", LinearLayout.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentSalesEvents target = this.target;
        // The target is cleared before the fields, so a second unbind fails here instead of
        // touching a released fragment.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, view methods called on the fragment meet null fields, so callbacks arriving
        // later would fail on them.
        target.tvPromoteMsg = null;
        target.srlSaleEvents = null;
        target.rvSaleEvents = null;
        target.rvSoldOut = null;
        target.llSalesEvents = null;
        target.pbLoading = null;
    }
}
