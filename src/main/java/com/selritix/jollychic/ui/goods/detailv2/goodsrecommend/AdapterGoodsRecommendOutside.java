/*
 * Shows recommended goods as one row: a swipeable pager with page-dot indicators and a "more"
 * button. Binding reads only the first GoodsRecommendModel item and passes its goods, grouped into
 * pages, to GoodsRecommendViewHolder.bindPages. That method builds an AdapterGoodsRecommendPager
 * once per holder and reuses it on later binds. The base class's rebind-pending flag forces the
 * pager to be rebuilt on the next bind. setMoreClickListener must be called before the pager is
 * built for the more button to receive it.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detailv2.adapter.BaseGoodsDetailAdapter;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsRecommendModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.List;

public class AdapterGoodsRecommendOutside extends BaseGoodsDetailAdapter<ItemViewHolder, GoodsRecommendModel> {

    /**
     * This is handed to the more button only when a pager is built. A listener set later reaches
     * the button only after the next rebuild.
     */
    private View.OnClickListener moreClickListener;

    public AdapterGoodsRecommendOutside(BaseFragment mFragment, GoodsRecommendModel model, int pageType) {
        super(mFragment, model, pageType);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGoodsRecommendViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsRecommendViewHolder((GoodsRecommendViewHolder) holder, position);
    }

    @Override
    public void bindSpmTrace(ItemViewHolder holder, int position) {
        bindGoodsRecommendViewHolder((GoodsRecommendViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Delegating to recycleViewHolder keeps the base class's recycling behaviour for this
        // holder type.
        recycleViewHolder((GoodsRecommendViewHolder) holder);
    }

    @NonNull
    public GoodsRecommendViewHolder createGoodsRecommendViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.item_goods_detail_recommend_outside, parent, false);
        return new GoodsRecommendViewHolder(itemView);
    }

    public void bindGoodsRecommendViewHolder(GoodsRecommendViewHolder holder, int position) {
        super.bindSpmTrace(holder, position);

        if (ListUtils.isNotEmpty(getItems())) {
            // Each inner list holds the goods for one pager page.
            holder.bindPages(getItems().get(0).getGoods());
        }
    }

    public void recycleViewHolder(@NonNull GoodsRecommendViewHolder holder) {
        super.onViewRecycled(holder);
    }

    class GoodsRecommendViewHolder extends ItemViewHolder implements ViewHolderMarker {

        @BindView(R.id.vp_goods_detail_recommend)
        RtlViewPager vpGoodsRecommend;
        @BindView(R.id.ll_goods_detail_recommend_point)
        LinearLayout llRecommendPoint;
        @BindView(R.id.tv_more_recommend)
        TextView tvMore;

        AdapterGoodsRecommendPager pagerAdapter;

        public GoodsRecommendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindPages(List<List<GoodsGeneralModel>> pageList) {
            // A pending rebind forces the pager to be rebuilt
            if (AdapterGoodsRecommendOutside.this.isRebindPending()) {
                // The first holder bound after the flag is set rebuilds its pager and clears the
                // flag. Any other holder keeps its existing pager.
                pagerAdapter = null;
                AdapterGoodsRecommendOutside.this.setRebindPending(false);
            }

            // While a pager exists, further binds change nothing, so new page data appears only
            // after a rebind is requested.
            if (pagerAdapter == null) {
                pagerAdapter = new AdapterGoodsRecommendPager(AdapterGoodsRecommendOutside.this.host, vpGoodsRecommend);
                // Both containers are emptied before the new adapter and indicators are added, so
                // old pages and dots do not pile up alongside the new ones.
                vpGoodsRecommend.removeAllViews();
                llRecommendPoint.removeAllViews();
                vpGoodsRecommend.setAdapter(pagerAdapter);
                pagerAdapter.setDataWithIndicators(pageList, llRecommendPoint, R.drawable.ic_goods_recommend_page_select, R.drawable.ic_goods_recommend_page_normal);
                tvMore.setOnClickListener(moreClickListener);
            }
        }
    }

    /**
     * This affects only pagers built after this call, because the listener is attached at pager
     * creation.
     */
    public void setMoreClickListener(View.OnClickListener listener) {
        moreClickListener = listener;
    }

}
