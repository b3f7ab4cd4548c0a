/*
 * Looks up the fragment's recommendation list view in a source view and stores it in the fragment,
 * then clears it again on unbind.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;

public class FragmentGoodsRecommend_ViewBinding implements Unbinder {
    private FragmentGoodsRecommend target;

    @UiThread
    public FragmentGoodsRecommend_ViewBinding(FragmentGoodsRecommend target, View source) {
        this.target = target;

        // Throws if no view with that id exists or it is not a RecyclerViewLoadMore, naming the
        // field in the message.
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerViewLoadMore.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentGoodsRecommend target = this.target;
        // Target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecommend = null;
    }
}
