/*
 * Binds the fragment's three view fields from a root view and clears them later. The constructor
 * fails through Utils.findRequiredViewAsType if a required id is absent or has another type.
 * unbind nulls the fields so the fragment holds no views afterwards. A second unbind throws
 * IllegalStateException because target is cleared first.
 */
package com.selritix.jollychic.ui.sale.similar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentSimilarGoods_ViewBinding implements Unbinder {
    private FragmentSimilarGoods target;

    @UiThread
    public FragmentSimilarGoods_ViewBinding(FragmentSimilarGoods target, View source) {
        this.target = target;

        target.srlSimilarGoods = Utils.findRequiredViewAsType(source, R.id.srLayout_similar_goods, "field 'srlSimilarGoods'", SwipeRefreshLayoutForJollyChic.class);
        target.rvSimilarGoods = Utils.findRequiredViewAsType(source, R.id.rv_similar_goods, "field 'rvSimilarGoods'", RecyclerViewLoadMore.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be reset before the fields are nulled through it.
        FragmentSimilarGoods target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.srlSimilarGoods = null;
        target.rvSimilarGoods = null;
        target.pbLoading = null;
    }
}
