/*
 * Supplies a single row holding a horizontal RecyclerView of image-and-text recommendations,
 * driven by an AdapterSearchImgFilter. The first bindItem builds that inner adapter from
 * recommendList. Later binds change it only when refreshPending is set, so callers use
 * setRecommendList, then setRefreshPending(true), then trigger a rebind. emptyState records
 * whether the last list applied to the inner adapter was empty.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.search.result.model.TopRecommendInfoModel;
import com.selritix.jollychic.ui.widget.decoration.SearchImgFilterDecoration;

import java.util.List;

/**
 * <b>Function:</b> 图文商品推荐 adapter
 */

public class TopRecommendAdapter extends BaseDelegateAdapter<TopRecommendAdapter.ImgTxtRecommendHolder, String> {

    /**
     * Given to the inner adapter on the first bind; replacing it through setRecommendList reaches
     * the screen only through a pending refresh.
     */
    private List<TopRecommendInfoModel> recommendList;
    /**
     * True from construction until the first bind. It is set false when the inner adapter is first
     * built, whatever the list's size, and afterwards follows whether a refresh list was empty.
     */
    private boolean emptyState;
    private boolean refreshPending;
    private String keyword;
    private AdapterSearchImgFilter imgFilterAdapter;
    private BaseRecyclerAdapter.OnItemClickListener filterListener;
    private BiEventReporter impressHelper;

    public TopRecommendAdapter(Context context, List<String> linkList, List<TopRecommendInfoModel> topRecommendModels,
            BaseRecyclerAdapter.OnItemClickListener listener, @NonNull BiEventReporter impressHelper, String keyword) {
        super(context, linkList);
        this.recommendList = topRecommendModels;
        this.emptyState = true;
        this.filterListener = listener;
        this.impressHelper = impressHelper;
        this.keyword = keyword;
    }

    /**
     * One row regardless of linkList, which is otherwise passed only to the base class.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public ImgTxtRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.layout_search_txt_img_recommend, parent, false);
        return new ImgTxtRecommendHolder(itemView);
    }

    @Override
    public void bindItem(ImgTxtRecommendHolder holder, int position) {
        super.bindItem(holder, position);
        // The inner adapter is created once and attached to the holder only here.
        if (imgFilterAdapter == null) {
            imgFilterAdapter = new AdapterSearchImgFilter(getContext(), recommendList, impressHelper, new ImpressParamsModel(), keyword);
            imgFilterAdapter.setClickListener(filterListener);
            holder.imgTxtList.setAdapter(imgFilterAdapter);
            emptyState = false;
        } else if(refreshPending){
            if (ListUtils.isNotEmpty(recommendList)) {
                // The old items are reported removed, then the new items are reported inserted from
                // index 0.
                imgFilterAdapter.notifyItemRangeRemoved(0, imgFilterAdapter.getItemCount());
                imgFilterAdapter.setItems(recommendList);
                imgFilterAdapter.notifyItemRangeInserted(0, recommendList.size());
                emptyState = false;
            } else {
                // Otherwise the inner items are cleared and the block is marked empty.
                imgFilterAdapter.clear();
                imgFilterAdapter.notifyDataSetChanged();
                emptyState = true;
            }
            // Cleared after either branch, so the same list is not applied again on the next bind.
            refreshPending = false;
        }
    }

    public void setRecommendList(List<TopRecommendInfoModel> recommendList) {
        this.recommendList = recommendList;
    }

    public List<TopRecommendInfoModel> getRecommendList() {
        return recommendList;
    }

    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    /**
     * Reports the state left by the last bind, not the current contents of recommendList.
     */
    public boolean isEmptyState() {
        return emptyState;
    }

    class ImgTxtRecommendHolder extends ItemViewHolder {

        RecyclerView imgTxtList;

        ImgTxtRecommendHolder(View view) {
            super(view);
            imgTxtList = (RecyclerView) view.findViewById(R.id.rv_search_result_img_txt_recommend);
            // Items scroll horizontally, with spacing supplied by SearchImgFilterDecoration.
            imgTxtList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            imgTxtList.addItemDecoration(new SearchImgFilterDecoration(getContext()));
        }
    }
}
