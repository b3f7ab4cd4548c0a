/*
 * Binds a banner carousel module to a holder whose item view holds a ViewPager and an indicator
 * container. The first bind sizes the view by ratio and builds a NativeEdtionImagePagerAdapter
 * with indicators, then starts auto-scroll. Later binds reuse that adapter until markNeedImpress
 * tears it down. Auto-scroll is stopped on data ready and refresh start, and restarted on data
 * cleared and load more.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.data.NativeEdtionImagePagerAdapter;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.SlideShowInsideEdtionView;

/**
 * Description：轮播模块item
 */
public class SlideShowEdtionHolder extends BaseEdtionHolder implements ViewHolderMarker {
    private SlideShowInsideEdtionView slideView;
    /**
     * A null value means the next bind builds a new adapter from that bind's module data.
     */
    private NativeEdtionImagePagerAdapter bannerAdapter;

    public SlideShowEdtionHolder(Context context, View itemView) {
        super(context, itemView);

        slideView = (SlideShowInsideEdtionView) itemView;
    }

    @Override
    public void bindModule(BaseNativeEdtionModule edtionModule) {
        if (!(edtionModule instanceof SlideShowEdtionModule)) {
            return;
        }

        SlideShowEdtionModule slideShowModule = (SlideShowEdtionModule) edtionModule;
        // The size is still applied on every bind, even when the adapter below is kept.
        setLayoutParamsByRatio(slideView, slideShowModule.getWhRatio());

        setupBanner(slideShowModule);
    }

    /**
     * Tearing the adapter down here makes the next bindModule rebuild it with fresh data. The
     * order is: stop scrolling, disable binding, clear the views, notify the pager, drop the
     * reference.
     */
    @Override
    public void markNeedImpress(BaseNativeEdtionModule edtionModel) {
        super.markNeedImpress(edtionModel);

        if (bannerAdapter != null) {
            //停止轮询
            slideView.getViewPager().stopAutoScroll();

            bannerAdapter.disableBinding();
            bannerAdapter.clearViews();
            bannerAdapter.notifyDataSetChanged();

            bannerAdapter = null;
        }
    }

    @Override
    public void onDataReady() {
        // Stops the carousel; onRefreshStart routes here as well.
        slideView.getViewPager().stopAutoScroll();
    }

    @Override
    public void onDataCleared() {
        // The check prevents restarting a scroll that is already running.
        if (!slideView.getViewPager().isAutoScrollRunning()) {
            slideView.getViewPager().startAutoScroll();
        }
    }

    @Override
    public void onRefreshStart() {
        onDataReady();
    }

    @Override
    public void onLoadMore() {
        onDataCleared();
    }

    private void setupBanner(SlideShowEdtionModule slideShowModel) {
        //banner数据绑定
        if (bannerAdapter != null) {
            return;
        }

        // Positions are assigned before the adapter receives the list.
        assignDataPositions(slideShowModel.getDataList(), slideShowModel);
        bannerAdapter = new NativeEdtionImagePagerAdapter(
                getContext(), slideView.getViewPager(), getClickListener(), getPageId(), getImpressHelper());
        // The two drawables are the selected and default indicator dots drawn in the circle
        // container.
        bannerAdapter.setDataWithIndicators(slideShowModel.getDataList(), slideView.getCircleContainerView(),
                R.drawable.ic_home_banner_point_sel, R.drawable.ic_home_banner_point_default);
        slideView.getViewPager().startAutoScroll();
    }
}
