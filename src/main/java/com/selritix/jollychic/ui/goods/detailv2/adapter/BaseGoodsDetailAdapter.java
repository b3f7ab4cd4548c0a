/*
 * Base for goods-detail section adapters built on the impression-tracking recycler adapter. Each
 * one takes its click listener and host from the fragment passed in and keeps a fixed view type.
 * It also carries a rebind-pending flag that subclasses read in their bind step and clear once
 * they have redrawn. The auto-scroll start, stop and release calls do nothing until a subclass
 * assigns scrollController.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.adapter.BaseImpressRecyclerAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

public abstract class BaseGoodsDetailAdapter<VH extends ItemViewHolder, T> extends BaseImpressRecyclerAdapter<VH, T> {

    protected View.OnClickListener clickListener;

    private int viewType;

    /**
     * Set by callers to force the next bind to redraw; subclasses reset it to false after
     * redrawing.
     */
    private boolean needsRebind;

    protected BaseFragment host;

    protected AutoScrollController scrollController;

    public BaseGoodsDetailAdapter(BaseFragment fragment, T data, int viewType) {
        super(fragment.getActivityCtx(), data, fragment, new ImpressParamsModel());
        this.clickListener = fragment;
        this.viewType = viewType;
        this.host = fragment;
    }

    public BaseGoodsDetailAdapter(BaseFragment fragment, List<T> datas, int viewType) {
        super(fragment.getActivityCtx(), datas, fragment, new ImpressParamsModel());
        this.clickListener = fragment;
        this.viewType = viewType;
        this.host = fragment;
    }

    /**
     * Left empty, so no per-item impression parameters are added unless a subclass overrides this.
     */
    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel bean, int position, @NonNull T data) {

    }

    public boolean isRebindPending() {
        return needsRebind;
    }

    public void setRebindPending(boolean rebindPending) {
        this.needsRebind = rebindPending;
    }

    public int getViewType() {
        return viewType;
    }

    public void startAutoScroll() {
        if (scrollController != null) {
            scrollController.start();
        }
    }

    public void stopAutoScroll() {
        if (scrollController != null) {
            scrollController.stop();
        }
    }

    public void releaseAutoScroll() {
        if (scrollController != null) {
            scrollController.release();
        }
    }

}
