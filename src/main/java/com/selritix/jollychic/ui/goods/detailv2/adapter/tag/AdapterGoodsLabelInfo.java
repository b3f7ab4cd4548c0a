/*
 * Shows a list of text labels, each drawn as a colored tag with a description beside it.
 * onCreateViewHolder inflates a row and wraps it in a TagViewHolder, whose views ButterKnife
 * binds. onBindViewHolder casts the holder and passes it to bindTagViewHolder, which reads the
 * GoodsDetailTextLabelModel at that position and paints the tag. The border, fill and text colors
 * all come from the model's color strings through ToolViewExt.parseColor.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter.tag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailTextLabelModel;

import java.util.List;

public class AdapterGoodsLabelInfo extends BaseRecyclerAdapter {

    public AdapterGoodsLabelInfo(Context mContext, List mList) {
        super(mContext, mList);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTagViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createTagViewHolder is the only source of holders for this
        // adapter.
        TagViewHolder tagHolder = (TagViewHolder) holder;
        bindTagViewHolder(tagHolder, position);
    }

    @NonNull
    public TagViewHolder createTagViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.list_item_goods_label_info, parent, false);
        return new TagViewHolder(itemView);
    }

    public void bindTagViewHolder(@NonNull TagViewHolder holder, int position) {
        // The base adapter's bind runs first. If the list is empty or the model is null, the steps
        // below are skipped, so a recycled row keeps whatever it showed before.
        super.onBindViewHolder(holder, position);

        if (ListUtils.isNotEmpty(getItems())) {
            // The list is raw, so this cast is not checked when compiling; every item must be a
            // GoodsDetailTextLabelModel.
            GoodsDetailTextLabelModel model = (GoodsDetailTextLabelModel) getItems().get(position);

            if (model != null) {
                // Each bind builds a new drawable with a 1 px border and 4 px corners, so rows
                // never share one mutable background.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setStroke(1, ToolViewExt.parseColor(model.getBorderColor()));
                drawable.setColor(ToolViewExt.parseColor(model.getBgColor()));
                drawable.setCornerRadius(4.0f);

                holder.tvTextLabel.setBackground(drawable);
                holder.tvTextLabel.setTextColor(ToolViewExt.parseColor(model.getFontColor()));
                ViewUtils.setText(holder.tvTextLabel, model.getText());
                ViewUtils.setText(holder.tvLabelDesc, model.getDesc());
            }

        }
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_text_label)
        TextView tvTextLabel;
        @BindView(R.id.tv_label_desc)
        TextView tvLabelDesc;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
