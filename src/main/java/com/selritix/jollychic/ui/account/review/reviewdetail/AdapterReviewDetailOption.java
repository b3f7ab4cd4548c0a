/*
 * Shows review options as rows of name and value text in a RecyclerView. Every row uses the same
 * holder and the item_review_options layout. Binding casts the item at the position to
 * ReviewOptionResultModel and writes its key name and value name into the holder's two TextViews.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionResultModel;

import java.util.List;

public class AdapterReviewDetailOption extends BaseRecyclerAdapter {

	/**
	 * dataList is untyped, but bindReviewOption casts each element to ReviewOptionResultModel, so
	 * elements must be of that type or null.
	 */
	public AdapterReviewDetailOption(Context context, List dataList) {
		super(context, dataList);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is passed on but not used, so every row gets the same holder type.
		return createReviewOptionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ReviewSizeViewHolder.
        bindReviewOption((ReviewSizeViewHolder) holder, position);
    }

	public ReviewSizeViewHolder createReviewOptionViewHolder(ViewGroup parent, int viewType) {
		return new ReviewSizeViewHolder(getInflater().inflate(R.layout.item_review_options, parent, false));
	}

	public void bindReviewOption(ReviewSizeViewHolder holder, int position) {
		// The base adapter binds first; the option texts are set after it.
		super.onBindViewHolder(holder, position);

		ReviewOptionResultModel reviewOptionResultModel = (ReviewOptionResultModel) super.getItems().get(position);
		// A null item is skipped, so the row keeps whatever text the holder showed before.
		if (reviewOptionResultModel != null) {
			ViewUtils.setText(holder.tvReviewOptionName, reviewOptionResultModel.getKeyName());
			ViewUtils.setText(holder.tvReviewOptionValue, reviewOptionResultModel.getValueName());
		}
	}

	class ReviewSizeViewHolder extends ItemViewHolder {

		@BindView(R.id.tv_review_option_name)
		TextView tvReviewOptionName;
		@BindView(R.id.tv_review_option_value)
		TextView tvReviewOptionValue;

		public ReviewSizeViewHolder(View itemView) {
			super(itemView);
			// Fills the annotated TextViews from itemView when the holder is created.
			ButterKnife.bind(this, itemView);
		}
	}
}
