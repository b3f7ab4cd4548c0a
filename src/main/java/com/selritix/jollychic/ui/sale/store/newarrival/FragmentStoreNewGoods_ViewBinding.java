/*
 * Butter Knife binder for the fragment. The constructor looks up the five views by id in the
 * inflated source view and assigns them to the fragment's fields, and unbind clears them again.
 * findRequiredViewAsType expects each id to resolve to a view of the stated class, so the layout
 * has to contain all five.
 */
package com.selritix.jollychic.ui.sale.store.newarrival;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentStoreNewGoods_ViewBinding implements Unbinder {
    private FragmentStoreNewGoods target;

    @UiThread
    public FragmentStoreNewGoods_ViewBinding(FragmentStoreNewGoods target, View source) {
        this.target = target;

        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_store_new_goods, "field 'rvGoods'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'clEmpty'", ConstraintLayout.class);
        target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
        target.rlFailure = Utils.findRequiredViewAsType(source, R.id.rv_failed, "field 'rlFailure'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentStoreNewGoods target = this.target;
        // After the first call target is null, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the null check in hideProcessLoading treats the views as
        // gone.
        target.rvGoods = null;
        target.pbLoading = null;
        target.clEmpty = null;
        target.tvEmptyTip = null;
        target.rlFailure = null;
    }
}
