/*
 * Binds and releases the four view fields of the goods list fragment. The constructor looks up
 * each view by id in the given root and casts it to the field's type, failing with the quoted
 * field name if the view is absent or of another type. unbind clears the same fields.
 */
package com.selritix.jollychic.ui.sale.group.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentGroupGoodsList_ViewBinding implements Unbinder {

    private FragmentGroupGoodsList target;

    @UiThread
    public FragmentGroupGoodsList_ViewBinding(FragmentGroupGoodsList target, View source) {
        this.target = target;

        target.srlGroupList = Utils.findRequiredViewAsType(source, R.id.srl_group_list, "field 'srlGroupList'", SwipeRefreshLayoutForJollyChic.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.rvGroupGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_group_goods_list, "field 'rvGroupGoodsList'", RecyclerViewLoadMore.class);
        target.clEmptyView = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'clEmptyView'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentGroupGoodsList target = this.target;
        // A second unbind throws because target is nulled on the first call; only then are the
        // fragment's view fields set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlGroupList = null;
        target.progressBar = null;
        target.rvGroupGoodsList = null;
        target.clEmptyView = null;
    }
}
