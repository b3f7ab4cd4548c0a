/*
 * Connects the four views used by FragmentSpecialFlash to their layout ids and clears those fields
 * again on unbind.
 */
package com.selritix.jollychic.ui.sale.flashsale.specialsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentSpecialFlash_ViewBinding implements Unbinder {

    private FragmentSpecialFlash target;

    @UiThread
    public FragmentSpecialFlash_ViewBinding(FragmentSpecialFlash target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted field name is
        // used when reporting a missing or mistyped view.
        target.srlSpecialFlash = Utils.findRequiredViewAsType(source, R.id.srl_special_flash, "field 'srlSpecialFlash'", SwipeRefreshLayoutForJollyChic.class);
        target.rvSpecialFlash = Utils.findRequiredViewAsType(source, R.id.rv_special_flash, "field 'rvSpecialFlash'", RecyclerViewLoadMore.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentSpecialFlash target = this.target;
        // Unbinding a second time throws, because the target reference is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlSpecialFlash = null;
        target.rvSpecialFlash = null;
        target.pbLoading = null;
        target.llEmpty = null;
    }
}
