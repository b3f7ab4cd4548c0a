/*
 * Looks up each view that FragmentSelectOffer uses on the select-offer screen inside the given
 * root view and stores it in the fragment's matching field. The views are the tip text, the
 * load-more list, the loading bar, the apply button, the swipe-refresh layout and the empty-state
 * container and text. The constructor must run once the layout exists, and unbind() releases every
 * reference afterwards.
 */
package com.selritix.jollychic.ui.account.cart.SelectOffer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentSelectOffer_ViewBinding implements Unbinder {
    private FragmentSelectOffer target;

    @UiThread
    public FragmentSelectOffer_ViewBinding(FragmentSelectOffer target, View source) {
        // The target is kept so unbind() can later clear the same fields; a null target is how a
        // finished unbind is detected.
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
        // type, and the quoted text names the field in that error.
        target.tvSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_select_tip, "field 'tvSelectTip'", TextView.class);
        target.rlvSelectOffer = Utils.findRequiredViewAsType(source, R.id.rv_free_special_offer, "field 'rlvSelectOffer'", RecyclerViewLoadMore.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
        target.srlSelectOffer = Utils.findRequiredViewAsType(source, R.id.srl_select_offer, "field 'srlSelectOffer'", SwipeRefreshLayoutForJollyChic.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_offer_select_empty, "field 'rlEmptyView'", RelativeLayout.class);
        target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_offer_select_empty, "field 'tvEmptyView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentSelectOffer target = this.target;
        // A second unbind() fails fast here instead of clearing fields on an object that has
        // already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later call hits the check
        // above.
        this.target = null;

        target.tvSelectTip = null;
        target.rlvSelectOffer = null;
        target.pbLoading = null;
        target.btnApply = null;
        target.srlSelectOffer = null;
        target.rlEmptyView = null;
        target.tvEmptyView = null;
    }
}
