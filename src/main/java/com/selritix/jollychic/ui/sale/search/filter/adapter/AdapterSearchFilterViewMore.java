/*
 * Delegate adapter for a "more" row backed by a SearchResultModel. The row's text shows only when
 * getIsCatViewMore() is 1, and taps go to the listener passed to the constructor. Each time a
 * holder is attached to the window while its text is visible, a Countly event is sent through the
 * given reporter.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

public class AdapterSearchFilterViewMore extends BaseDelegateAdapter {

    private final View.OnClickListener clickListener;
    private final BiEventReporter analytics;

    public AdapterSearchFilterViewMore(Context context, SearchResultModel searchResultModel,
                                       View.OnClickListener clickListener, BiEventReporter analytics) {
        super(context, searchResultModel);
        this.clickListener = clickListener;
        this.analytics = analytics;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Attaching a row routes to trackImpression, which also calls the base attach handler.
        trackImpression((ViewHolder) holder);
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.layout_filter_view_more, null));
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        super.bindItem(holder, position);

        SearchResultModel searchResultModel = (SearchResultModel) getItems().get(position);

        // Any value other than 1 hides the text.
        if (searchResultModel.getIsCatViewMore() == 1) {
            holder.tvMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvMore.setVisibility(View.GONE);
        }

        // The listener is attached even when the text is hidden; a GONE view does not receive
        // taps.
        holder.tvMore.setOnClickListener(clickListener);
    }

    public void trackImpression(ViewHolder holder) {
        // The base attach handling runs before the impression check.
        super.onViewAttachedToWindow(holder);
        // Visibility is set during bind, which comes before attach, so only visible rows count. A
        // row that is attached again, for example after scrolling back, sends another event.
        if (holder.tvMore.getVisibility() == View.VISIBLE) {
            analytics.sendCountlyEvent("filter_morecat_impression");
        }
    }


    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_more)
        TextView tvMore;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
        }
    }
}
