/*
 * Butter Knife binding for FragmentNativeEdtion. The constructor looks up the recycler view, swipe
 * refresh layout and progress bar by id in the source view and assigns them to the fragment's
 * fields, and unbind sets those fields back to null. findRequiredViewAsType fails when a view is
 * absent or of another type. Because target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.tetris;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentNativeEdtion_ViewBinding implements Unbinder {
    private FragmentNativeEdtion target;

    @UiThread
    public FragmentNativeEdtion_ViewBinding(FragmentNativeEdtion target, View source) {
        this.target = target;

        target.rvEdtion = Utils.findRequiredViewAsType(source, R.id.rv_native_edtion, "field 'rvEdtion'", RecyclerViewLoadMore.class);
        target.srlEdtion = Utils.findRequiredViewAsType(source, R.id.srl_native_edtion, "field 'srlEdtion'", SwipeRefreshLayoutForJollyChic.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentNativeEdtion target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEdtion = null;
        target.srlEdtion = null;
        target.pbLoading = null;
    }
}
