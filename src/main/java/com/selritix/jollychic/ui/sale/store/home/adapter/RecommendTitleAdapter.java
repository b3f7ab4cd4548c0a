/*
 * Shows recommendation title rows: each String in items becomes the text of one title TextView,
 * which is looked up by id without ButterKnife. No impression parameters are recorded for titles.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

/**
 * 编辑版，推荐标题
 */
public class RecommendTitleAdapter extends EdtionBaseAdapter<RecommendTitleAdapter.TitleViewHolder, String> {


    public RecommendTitleAdapter(Context context, List items, @NonNull BiEventReporter tracker,
                                 @NonNull ImpressParamsModel impressParams) {
        super(context, items, tracker, impressParams);
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParams, int position, @NonNull String item) {

    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(getInflater().inflate(R.layout.item_recycler_edtion_recommend_title, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The item at the bound position is shown as it is, with no formatting.
        viewHolder.titleText.setText(getItems().get(position));
    }

    class TitleViewHolder extends ItemViewHolder {

        TextView titleText;

        TitleViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder and reused on every rebind of that holder.
            titleText = (TextView) itemView.findViewById(R.id.tv_edtion_recommend_title);
        }
    }
}
