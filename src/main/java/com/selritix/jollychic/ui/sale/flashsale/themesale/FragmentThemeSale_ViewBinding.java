/*
 * Looks up the theme-sale fragment's four screen views by id under its root view, assigns them to
 * the fragment's fields, and nulls them on unbind. Each lookup fails if its view is missing or has
 * another type.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale;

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

public class FragmentThemeSale_ViewBinding implements Unbinder {
    private FragmentThemeSale target;

    @UiThread
    public FragmentThemeSale_ViewBinding(FragmentThemeSale target, View source) {
        this.target = target;

        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_special_list, "field 'rlvList'", RecyclerViewLoadMore.class);
        target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_special_list, "field 'srlList'", SwipeRefreshLayoutForJollyChic.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentThemeSale target = this.target;
        // Unbind works only once: the first call clears target, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to its old views.
        target.llEmptyView = null;
        target.rlvList = null;
        target.srlList = null;
        target.pbLoading = null;
    }
}
