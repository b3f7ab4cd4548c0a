/*
 * Controls the advert carousel block on the product detail page. The constructor binds views from
 * the given root, and bindAds shows the block and fills an AutoScrollViewPager and its dot
 * indicators only when the list is non-empty. The adapter is the shared state: the GoodsDetailBase
 * hooks onPreload, onSetup and onRelease start scrolling, stop it, and detach the listener and
 * adapter. Starting and stopping do nothing until bindAds has created an adapter.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;

import java.util.ArrayList;

/**
 * 商品详情页中的广告View
 */
public class GoodsDetailAd extends GoodsDetailBase {
    @BindView(R.id.vp_ad) AutoScrollViewPager vpAd;
    @BindView(R.id.ll_goods_ad) LinearLayout llGoodsAd;
    @BindView(R.id.ll_ad_num) LinearLayout llAdNum;

    private Context context;
    private BaseFragment parentFragment;
    private GoodsDetailAdAdapter adapter;

    public GoodsDetailAd(View view, Context context, BaseFragment parentFragment) {
        ButterKnife.bind(this, view);
        this.context = context;
        this.parentFragment = parentFragment;
    }

    public void bindAds(ArrayList<HomeAdvertModel> advertModels, View.OnClickListener clickListener, BiEventReporter jBiEventReporter) {
        // With no adverts nothing changes, so llGoodsAd keeps its earlier visibility and no
        // adapter is created.
        if (ListUtils.size(advertModels) > 0) {
            llGoodsAd.setVisibility(View.VISIBLE);
            adapter = new GoodsDetailAdAdapter(context, vpAd, jBiEventReporter, parentFragment);
            adapter.setClickListener(clickListener);
            adapter.setDataWithIndicators(advertModels, llAdNum, R.drawable.ic_detail_image_point_black, R.drawable.ic_detail_image_point_grey);
            // The pager is reset to the first page before auto scroll starts.
            vpAd.setCurrentItem(0);
            startAutoScroll();
        }
    }

    @Override
    protected void onPreload() {
        startAutoScroll();
    }

    @Override
    protected void onSetup() {
        stopAutoScroll();
    }

    @Override
    protected void onRelease() {
        if (adapter != null) {
            adapter.setClickListener(null);
        }
        // setAdapter(null) runs even when bindAds never created an adapter.
        vpAd.setAdapter(null);
    }

    private void startAutoScroll() {
        if (adapter != null) {
            adapter.setActive(true);
            vpAd.startAutoScroll();
        }
    }

    private void stopAutoScroll() {
        if (adapter != null) {
            adapter.setActive(false);
            vpAd.stopAutoScroll();
        }
    }
}
