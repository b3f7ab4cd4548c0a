/*
 * Shows one header row with an auto-scrolling ad pager and its indicator dots, fed by the whole ad
 * list. One HomeAdvertAdapter and the pager it drives are kept across binds, and are rebuilt only
 * when a refresh is requested or the holder brings a different pager. Scrolling starts when the
 * row is attached and stops when it is detached. startAutoScroll and stopAutoScroll let the host
 * control the last pager that was set up.
 */
package com.selritix.jollychic.ui.sale.group.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.pay.onekey.bindcard.adapter.HomeAdvertAdapter;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团广告头部视图
 */
public class AdapterGroupHeadView extends BaseDelegateAdapter {

    public static int viewTypeHead = 1000;

    /**
     * The pager most recently set up. It stays null until the first non-empty bind, and until then
     * the public start/stop methods do nothing.
     */
    private AutoScrollViewPager autoScrollPager;
    private HomeAdvertAdapter adPagerAdapter;
    private View.OnClickListener adClickListener;
    /**
     * Set through setNeedRefresh and cleared by the next bindAd that rebuilds the pager.
     */
    private boolean needRefresh;

    //region override
    public AdapterGroupHeadView(Context context, List<HomeAdvertModel> itemList,
                            View.OnClickListener adClickListener) {
        super(context, itemList);
        this.adClickListener = adClickListener;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the list size. The list feeds the pager, not the
        // RecyclerView.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAd((ViewHolder) holder, position);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        bindAd((ViewHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        startAd((ViewHolder) viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        stopAd((ViewHolder) viewHolder);
    }
    //endregion

    //region正常方法

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_group_goods_head_view, parent, false));
    }

    public void bindAd(ViewHolder holder, int position) {
        super.bindItem(holder, position);
        // An empty ad list skips the pager setup entirely, leaving adPagerAdapter and
        // autoScrollPager unchanged.
        if (getItems().isEmpty()) {
            return;
        }
        // With a count of 1, position is always 0, so this only checks that the first ad is
        // non-null. The whole list still goes to the pager.
        HomeAdvertModel item = (HomeAdvertModel) getItems().get(position);
        if (item == null) {
            return;
        }
        // The pager adapter is created once per pager. Later binds to the same pager rebuild its data
        // only after setNeedRefresh(true), and the flag is cleared so the rebuild happens once per request.
        if (adPagerAdapter == null) {
            adPagerAdapter = new HomeAdvertAdapter(getContext(), holder.vpAd, adClickListener);
            setupAdPager(holder);
        } else if (needRefresh || autoScrollPager != holder.vpAd) {
            needRefresh = false;
            // Scrolling on the old pager is stopped before its adapter is released, so no scroll
            // step runs against released data.
            autoScrollPager.stopAutoScroll();
            adPagerAdapter.release();
            if (autoScrollPager != holder.vpAd) {
                adPagerAdapter = new HomeAdvertAdapter(getContext(), holder.vpAd, adClickListener);
            }
            setupAdPager(holder);
        }

    }

    public void stopAd(ViewHolder holder) {
        holder.vpAd.stopAutoScroll();
    }

    public void startAd(ViewHolder holder) {
        holder.vpAd.startAutoScroll();
    }

    public void startAutoScroll() {
        if (autoScrollPager != null) {
            autoScrollPager.startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        if (autoScrollPager != null) {
            autoScrollPager.stopAutoScroll();
        }
    }

    private void setupAdPager(ViewHolder holder) {
        // getItems() must be an ArrayList at runtime, or this cast throws. The two drawables are
        // the selected and unselected indicator dots.
        adPagerAdapter.setDataWithIndicators((ArrayList) getItems(), holder.llAdNum,
                R.drawable.ic_home_banner_point_sel, R.drawable.ic_home_banner_point_default);
        holder.vpAd.startAutoScroll();
        // Recording the pager lets bindAd detect a new holder by comparing pagers, and gives the
        // public start/stop methods their target.
        autoScrollPager = holder.vpAd;
    }

    /**
     * Has no effect until bindAd runs again.
     */
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.vp_ad)
        AutoScrollViewPager vpAd;
        @BindView(R.id.ll_ad_num)
        LinearLayout llAdNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    //endregion
}
