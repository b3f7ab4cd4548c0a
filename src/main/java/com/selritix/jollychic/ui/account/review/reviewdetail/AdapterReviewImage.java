/*
 * Shows a review's images in a RecyclerView held inside an item of an outer list. Each
 * ImageUrlModel URL gets a suffix from AppConfigPrefs and passes through
 * ToolViewExt.changeUrlToWebP before ImageLoader loads it. All images share one click listener.
 * Each view is tagged with the outer item's position and its own index, so a click can be traced
 * to a single image.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.review.model.ImageUrlModel;
import com.selritix.jollychic.ui.account.review.model.NestedListTagModel;

import java.util.List;

public class AdapterReviewImage extends BaseRecyclerAdapter {

	/**
	 * One listener shared by every image; when it is null, bindImage sets no listener.
	 */
	private View.OnClickListener clickListener11;
	/**
	 * Position of the outer list item that owns these images, stored in each image's tag.
	 */
	private int parentPosition;

	public AdapterReviewImage(Context context, List<ImageUrlModel> dataList, View.OnClickListener clickListener11, int parentPosition) {
		super(context, dataList);
		this.clickListener11 = clickListener11;
		this.parentPosition = parentPosition;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createReviewImageViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindImage((ReviewImageViewHolder) holder, position);
	}

	public ReviewImageViewHolder createReviewImageViewHolder(ViewGroup parent, int viewType) {
		return new ReviewImageViewHolder(getInflater().inflate(R.layout.item_review_image, parent, false));
	}

	public void bindImage(ReviewImageViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

		ImageUrlModel imageUrlModel = (ImageUrlModel) super.getItems().get(position);
		// The suffix is appended after an underscore; for example, imgUrl "a/b.jpg" with suffix
		// "s3" becomes "a/b.jpg_s3" before the WebP conversion.
		String imageUrl = imageUrlModel.getImgUrl() + "_" + AppConfigPrefs.getInstance().getPicSuffix3();
		imageUrl = ToolViewExt.changeUrlToWebP(imageUrl);

		// Without a listener, a recycled view keeps any listener that an earlier bind set on it.
		if (this.clickListener11 != null) {
			holder.ivReviewImage.setOnClickListener(clickListener11);
		}

		// For example, with parentPosition 1 and position 2 the tag is NestedListTagModel(1, 2).
		holder.ivReviewImage.setTag(R.id.id_item_tag, new NestedListTagModel(parentPosition, position));

		// The same loading drawable is shown while loading and stays if loading fails.
		ImageLoader.getInstance().load(imageUrl).with(super.getContext()).placeholder(R.drawable.bg_download_loading_category)
				.error(R.drawable.bg_download_loading_category).into(holder.ivReviewImage);
	}

	class ReviewImageViewHolder extends ItemViewHolder {

		@BindView(R.id.iv_review_image)
		ImageView ivReviewImage;

		public ReviewImageViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
