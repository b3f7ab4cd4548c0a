/*
 * Shows the goods-detail advert banner as a single row built from the first advert list in the
 * data. On bind, the row's auto-scroll pager gets a shared banner helper filled with the adverts
 * and page indicators, and scrolling starts. The holder then becomes the callback behind the base
 * class's scroll controller. The banner is redrawn only for a fresh holder or when the
 * rebind-pending flag is set, so plain rebinds leave a running banner alone. Once a helper exists,
 * attaching and detaching the row toggle the helper's active state and the pager's scrolling.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailAdAdapter;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;

import java.util.ArrayList;

public class GoodsDetailAdvertAdapter extends BaseGoodsDetailAdapter<GoodsDetailAdvertAdapter.AdvertViewHolder, ArrayList<HomeAdvertModel>> {
    private GoodsDetailAdAdapter bannerHelper;
    private AutoScrollViewPager bannerPager;

    public GoodsDetailAdvertAdapter(BaseFragment fragment, ArrayList<HomeAdvertModel> data, int viewType) {
        super(fragment, data, viewType);
    }

    @Override
    public int getItemCount() {
        // The count is one only when the outer list is non-empty and its first advert list is
        // non-empty; for example, data holding one empty list gives 0.
        return (ListUtils.isEmpty(getDataList()) || ListUtils.isEmpty(getDataList().get(0)))? 0 : 1;
    }

    @NonNull
    @Override
    public AdvertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AdvertViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * RecyclerView passes the holder with a loose type; the cast holds because this adapter only
     * creates AdvertViewHolder.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        attachHolder((AdvertViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        detachHolder((AdvertViewHolder) holder);
    }

    private void bindBanners(AdvertViewHolder holder, ArrayList<HomeAdvertModel> adverts) {
        if (ListUtils.size(adverts) > 0) {
            // Old indicator dots are removed first, so repeated redraws don't leave dots from the
            // previous list behind.
            if (holder.indicatorLayout.getChildCount() > 0) {
                holder.indicatorLayout.removeAllViews();
            }
            setupBanner(adverts, holder);
            holder.pager.startAutoScroll();
            // A new controller is created on every redraw, so the base class's start, stop and
            // release calls reach the holder that was redrawn most recently.
            scrollController = new AutoScrollController(holder);
        }
    }

    private void setupBanner(ArrayList<HomeAdvertModel> data, AdvertViewHolder holder) {
        // The banner helper is built with the holder's pager and reused while that pager stays the
        // same; later binds only swap its data and indicators.
        if (bannerHelper == null || bannerPager != holder.pager) {
            bannerHelper = new GoodsDetailAdAdapter(getContext(), holder.pager, host, host);
            bannerPager = holder.pager;
            bannerHelper.setClickListener(clickListener);
        }
        bannerHelper.setDataWithIndicators(data, holder.indicatorLayout, R.drawable.ic_home_banner_point_sel,
            R.drawable.ic_home_banner_point_default);
    }

    @NonNull
    public AdvertViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater()
                            .inflate(R.layout.item_goods_detail_ad, parent, false);
        return new AdvertViewHolder(view);
    }

    /**
     * Runs the base bind first. It then redraws only if the list is non-empty and either the
     * adapter-wide flag or the holder's own first-bind flag is set, and clears both flags
     * afterwards. Example: a new holder (needsBind true) builds the banner once, and a later bind
     * of that holder with the adapter flag false skips the setup.
     */
    public void bindItem(AdvertViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (ListUtils.isNotEmpty(getDataList()) && (isRebindPending() || holder.needsBind)) {
            bindBanners(holder, getDataList().get(0));
            setRebindPending(false);
            holder.needsBind = false;
        }
    }

    /**
     * Before the first bind creates the helper, this only runs the base logic; after that it marks
     * the helper active and resumes this holder's scrolling.
     */
    public void attachHolder(@NonNull AdvertViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (bannerHelper != null) {
            bannerHelper.setActive(true);
            holder.startAutoScroll();
        }
    }

    /**
     * Mirror of attachHolder: it pauses the helper and stops scrolling while the row is off
     * screen.
     */
    public void detachHolder(@NonNull AdvertViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (bannerHelper != null) {
            bannerHelper.setActive(false);
            holder.stopAutoScroll();
        }
    }

    /**
     * Also acts as the AutoScrollCallback, mapping controller commands onto its own pager.
     */
    static class AdvertViewHolder extends ItemViewHolder implements AutoScrollCallback {
        /**
         * True until this holder's banner is built, so a freshly created holder redraws even when
         * the adapter flag is false.
         */
        boolean needsBind;

        AutoScrollViewPager pager;
        LinearLayout indicatorLayout;

        private AdvertViewHolder(View itemView) {
            super(itemView);
            needsBind = true;
            pager = (AutoScrollViewPager) itemView.findViewById(R.id.vp_ad);
            indicatorLayout = (LinearLayout) itemView.findViewById(R.id.ll_ad_num);
        }

        private void startAutoScroll() {
            if (pager != null) {
                pager.startAutoScroll();
            }
        }

        private void stopAutoScroll() {
            if (pager != null) {
                pager.stopAutoScroll();
            }
        }

        @Override
        public void startScroll() {
            startAutoScroll();
        }

        @Override
        public void stopScroll() {
            stopAutoScroll();
        }

        @Override
        public void releasePager() {
            // Release detaches the pager's adapter but does not stop scrolling by itself.
            if (pager != null) {
                pager.setAdapter(null);
            }
        }

    }

}
