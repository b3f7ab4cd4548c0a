/*
 * Builds the pages of a recommendation pager in which each page item is a list of goods, and
 * reports an impression event for every goods on the page being shown. createView inflates one
 * grid RecyclerView per page, and all pages share one recycled view pool. Each page's list goes to
 * its own inner adapter. onPageChanged receives the current page index and all page lists, walks
 * the shown page, refills the single impressParams object for each goods and sends it through the
 * fragment. That object is overwritten for every item rather than created per event.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.base.adapter.BannerPagerAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;

import java.util.List;

public class AdapterGoodsRecommendPager extends BannerPagerAdapter<List<GoodsGeneralModel>> {

    /**
     * Column count of each page's grid.
     */
    private static final int GRID_COLUMN_NUM = 3;

    /**
     * One pool is set on every page's RecyclerView, so item views can be reused when the pager
     * creates and destroys pages.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    private BaseFragment parentFragment;

    /**
     * Read once in the constructor; when false, onPageChanged returns without sending anything.
     */
    private boolean impressionEnabled;
    /**
     * One mutable params object, refilled before each send in onPageChanged.
     */
    private ImpressParamsModel impressParams;
    private BiEventReporter exposureListener;


    public AdapterGoodsRecommendPager(BaseFragment parentFragment, ViewPager viewPager) {
        super(parentFragment.getContext(), viewPager);
        this.parentFragment = parentFragment;
        // BaseFragment is assignable to BiEventReporter, so the parent fragment itself receives
        // the impression events.
        this.exposureListener = parentFragment;

        this.impressionEnabled = AppConfigPrefs.getInstance().isCountlyEnabled();
        this.impressParams = new ImpressParamsModel();

        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public View createView(Context context, ViewGroup container, List<GoodsGeneralModel> goodsList, int position) {
        View pageView = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_recommend_rv, container, false);
        RecyclerView recyclerView = (RecyclerView) pageView.findViewById(R.id.rv_goods_detail_recommend);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        recyclerView.setLayoutManager(new ExceptionGridLayoutManager(context, GRID_COLUMN_NUM, "AdapterGoodsRecommend4VP"));
        // Sharing the pager-wide pool lets a new page reuse cells dropped by another page.
        recyclerView.setRecycledViewPool(recycledViewPool);
        // The inner adapter gets its own fresh ImpressParamsModel rather than the shared
        // impressParams field.
        recyclerView.setAdapter(new AdapterGoodsRecommendInside(parentFragment, goodsList, parentFragment, new ImpressParamsModel()));

        return pageView;
    }

    @Override
    public void onPageChanged(int position, List<List<GoodsGeneralModel>> list) {
        // Returns at once when impressions are off or the position is past the last page, e.g.
        // with 2 pages, position 2 does nothing.
        if (!impressionEnabled || ListUtils.size(list) <= position) {
            return;
        }

        GoodsGeneralModel goods;
        List<GoodsGeneralModel> currentList = list.get(position);
        if (ListUtils.isNotEmpty(currentList)) {
            int itemSize = currentList.size();
            for (int i = 0; i < itemSize; i++) {
                goods = currentList.get(i);
                // Item 4 on page 1 gets global position 1 * 6 + 4 = 10.
                fillGoodsImpress(impressParams, getGlobalPosition(position, i), goods);
                sendImpressionEvent();
            }
        }
    }

    // each page holds 6 goods
    private int getGlobalPosition(int currentPagePosition, int itemPosition) {
        return currentPagePosition * 6 + itemPosition;
    }

    /**
     * Sends whatever impressParams holds now, so it must be called after fillGoodsImpress for the
     * current item.
     */
    private void sendImpressionEvent() {
        exposureListener.sendExposureEvent("goods_impression", impressParams);
    }

    /**
     * Sets the position, goods id, tracking code, formatted price range and spm on the params
     * passed in.
     */
    private void fillGoodsImpress(@NonNull ImpressParamsModel impressParams
            , int position
            , @NonNull GoodsGeneralModel goods) {
        impressParams.setPosition(position);
        impressParams.setGoodsId(goods.getGoodsId());
        impressParams.setAlgorithm(goods.getBiTrackingCode());
        impressParams.setPrice(GoodsHelper.formatPriceRange(goods.getShopPrice(), goods.getPromotePrice()));
        // The TOP spm marks events from this pager; AdapterRecommendGoods2 fills the same fields
        // with BOTTOM.
        impressParams.setSpm(SpmUtils.buildSpm("", "REC", "TOP"));
    }
}
