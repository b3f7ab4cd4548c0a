/*
 * Shows a single carousel row in a RecyclerView. Each bind sizes the row from an image ratio and,
 * for a newly seen holder, builds a CarouselPagerAdapter that fills the pager with the image list
 * and draws page indicators. The attach and detach callbacks keep a map of the holders currently
 * on screen and start or stop their auto scroll. The pause and resume hooks walk that same map, so
 * they reach only attached holders. No impression parameters are filled for this row.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑版 轮播 适配器
 */
public class AdapterCarouselEdtion extends EdtionBaseAdapter<AdapterCarouselEdtion.CarouselViewHolder, String> {

    private String imageRatio;
    private List<ImageDataModel> imageList;
    private CarouselPagerAdapter pagerAdapter;
    private AutoScrollViewPager boundPager;
    private View.OnClickListener clickListener;
    /**
     * Holds the holders currently attached to the window, keyed by layout position; entries are
     * added on attach and removed on detach.
     */
    private SparseArray<CarouselViewHolder> holderMap;

    public AdapterCarouselEdtion(Context context, List<String> items, @NonNull BiEventReporter tracker,
                                 @NonNull ImpressParamsModel impressParams, List<ImageDataModel> imageList,
                                 String imageRatio, View.OnClickListener clickListener) {
        super(context, items, tracker, impressParams);
        this.imageList = imageList;
        this.imageRatio = imageRatio;
        this.clickListener = clickListener;
        holderMap = new SparseArray<>();
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParams, int position, @NonNull String item) {

    }

    @Override
    public int getItemCount() {
        // There is always one row, whatever the size of items; the pictures come from imageList,
        // not from items.
        return 1;
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarouselViewHolder(getInflater().inflate(R.layout.item_recycler_edtion_carousel, parent, false));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        CarouselViewHolder holder = (CarouselViewHolder) viewHolder;
        super.onViewAttachedToWindow(holder);
        // Registers the holder so that onPauseAutoScroll and onResumeAutoScroll can reach its
        // pager.
        holderMap.put(holder.getLayoutPosition(), holder);
        // RecyclerView binds before it attaches, so after a first bind the scroll is already
        // running and this start is skipped; a holder that is reattached after a detach is
        // restarted here.
        if (!holder.vpContent.isAutoScrollRunning()) {
            holder.vpContent.startAutoScroll();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        CarouselViewHolder holder = (CarouselViewHolder) viewHolder;
        super.onViewDetachedFromWindow(holder);
        // Once removed, the holder is no longer touched by the pause and resume hooks.
        holderMap.remove(holder.getLayoutPosition());
        if (holder.vpContent.isAutoScrollRunning()) {
            holder.vpContent.stopAutoScroll();
        }
    }

    @Override
    public void onBindViewHolder(CarouselViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The whole row gets the screen width and a height derived from imageRatio, as worked out
        // in computeImageHeight.
        applyImageRatio(viewHolder.getItemView(), imageRatio);
        // The pager adapter is built on the first bind and again whenever a different holder is
        // bound; binds of the same holder reuse it and keep its pager and indicators.
        if (pagerAdapter == null || boundPager != viewHolder.vpContent) {
            boundPager = viewHolder.vpContent;
            // spmParams is read at this moment, so a later setSpmParams reaches the pager only
            // when a new pager adapter is built.
            pagerAdapter = new CarouselPagerAdapter(getContext(), viewHolder.vpContent, clickListener, spmParams);
            pagerAdapter.setDataWithIndicators((ArrayList<ImageDataModel>) imageList, viewHolder.llCircleContainer,
                    R.drawable.ic_home_banner_point_sel, R.drawable.ic_home_banner_point_default);
            viewHolder.vpContent.startAutoScroll();
        }
    }

    @Override
    public void onPauseAutoScroll() {
        // Stops every attached carousel that is running; detached holders were already stopped in
        // onViewDetachedFromWindow and are no longer in the map.
        for (int i = 0; i < holderMap.size(); i++) {
            AutoScrollViewPager vpContent = holderMap.valueAt(i).vpContent;
            if (vpContent.isAutoScrollRunning()) {
                vpContent.stopAutoScroll();
            }
        }
    }

    @Override
    public void onResumeAutoScroll() {
        // Restarts each attached carousel that is not already scrolling, as the counterpart of
        // onPauseAutoScroll.
        for (int i = 0; i < holderMap.size(); i++) {
            AutoScrollViewPager vpContent = holderMap.valueAt(i).vpContent;
            if (!vpContent.isAutoScrollRunning()) {
                vpContent.startAutoScroll();
            }
        }
    }

    /**
     * Holds the auto-scrolling pager and the container that receives the page indicator drawables;
     * ButterKnife.bind fills both fields.
     */
    class CarouselViewHolder extends ItemViewHolder {

        @BindView(R.id.vp_edtion_carousel)
        AutoScrollViewPager vpContent;
        @BindView(R.id.ll_edtion_carousel_hint)
        LinearLayout llCircleContainer;

        CarouselViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
