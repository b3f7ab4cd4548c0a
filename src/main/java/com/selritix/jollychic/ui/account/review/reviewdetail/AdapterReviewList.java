/*
 * Lists reviews in a RecyclerView, one listitem_detail_comment row per ReviewModel. Creation
 * always builds a ReviewViewHolder. Binding casts the base adapter's item at the position to
 * ReviewModel and fills in the user name, star rating, content and add time.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.review.model.ReviewModel;

public class AdapterReviewList extends BaseRecyclerAdapter {

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createReviewViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates ReviewViewHolder.
		bindReview((ReviewViewHolder) holder, position);
	}

	public ReviewViewHolder createReviewViewHolder(ViewGroup parent, int viewType) {
		return new ReviewViewHolder(getInflater().inflate(R.layout.listitem_detail_comment, parent, false));
	}

	public void bindReview(ReviewViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

		super.onBindViewHolder(holder, position);
		ReviewModel commentBean = (ReviewModel) super.getItems().get(position);
		// A null item is skipped and the row keeps its earlier contents.
		if (commentBean != null) {
			holder.tvUserName.setText(commentBean.getUserName());
			holder.rbComment.setRating(commentBean.getStar());
			holder.tvCommentText.setText(commentBean.getContent());
			holder.tvAddTime.setText(commentBean.getAddTime());
		}
	}

	//constructor
	protected AdapterReviewList() {
		// Gives the base adapter no context and no data list; this protected constructor is the
		// only one, so instances come from subclasses or from this package.
		super(null, null);
	}

	class ReviewViewHolder extends ItemViewHolder {

		@BindView(R.id.tvUserName)
		TextView tvUserName;
		@BindView(R.id.tvAddTime)
		TextView tvAddTime;
		@BindView(R.id.rbComment)
		RatingBar rbComment;
		@BindView(R.id.tvCommentText)
		TextView tvCommentText;

		ReviewViewHolder(View itemView) {
			super(itemView);
			// Fills the four annotated views from itemView at creation.
			ButterKnife.bind(this, itemView);
		}
	}
}
