/*
 * Lists body measurements for a review, one row per ReviewUserSizeInfoModel. Each row shows the
 * measurement's name and its chosen value, formatted by review_size_value as a whole number plus
 * an inches form. Chosen values live in sizeMap, keyed by measurement id. The constructor fills
 * the map from the items' preset sizes, and other code reaches it through getSizeMap. The value
 * text and the clear area both carry the row position and key id as tags, and they share one click
 * listener.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.util.HashMap;
import java.util.List;

public class AdapterReviewSize extends BaseRecyclerAdapter<RecyclerView.ViewHolder, ReviewUserSizeInfoModel> {
	
	private View.OnClickListener clickListener;
	//已选择的尺码数据
	private HashMap<Integer, Double> sizeMap;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindSizeViewHolder((ViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createSizeViewHolder(parent, viewType);
	}

	public AdapterReviewSize(Context context, List<ReviewUserSizeInfoModel> items, View.OnClickListener clickSizeListener) {
		super(context, items);
		this.clickListener = clickSizeListener;
		// Runs after super, so getItems() already returns the list that was passed in.
		initSizeMap();
	}

	public ViewHolder createSizeViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(getInflater().inflate(R.layout.list_item_review_size, parent, false));
	}

	public void bindSizeViewHolder(ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		ReviewUserSizeInfoModel sizeInfoModel = (ReviewUserSizeInfoModel) getItems().get(position);
		if (sizeInfoModel != null) {
			holder.tvSizeName.setText(sizeInfoModel.getKeyName());
			int keyId = sizeInfoModel.getKeyId();
			// A key with no entry falls back to 0, so an unselected row displays a value of 0.
			Double sizeValue = 0d;
			if (sizeMap.containsKey(keyId)) {
				sizeValue = sizeMap.get(keyId);
			}
			
			holder.llClear.setTag(R.id.key_item_position, position);
			holder.llClear.setTag(R.id.key_item_id, keyId);
			holder.llClear.setOnClickListener(clickListener);
			// The clear icon shows only when the stored value is above 0. A stored 0.0 keeps it
			// hidden even though the key exists.
			holder.ivSizeClear.setVisibility(sizeMap.containsKey(keyId)
					&& DecimalUtils.greaterThan(sizeMap.get(keyId), 0) ? View.VISIBLE : View.GONE);

			holder.tvSizeValue.setTag(R.id.key_item_position, position);
			holder.tvSizeValue.setTag(R.id.key_item_id, keyId);
			holder.tvSizeValue.setOnClickListener(clickListener);
			// intValue truncates, so a value of 65.7 is shown as 65 next to its inches form.
			holder.tvSizeValue.setText(getContext().getString(R.string.review_size_value,
					String.valueOf(sizeValue.intValue()), GoodsHelper.formatSizeInInches(sizeValue)));
		}

	}
	
	class ViewHolder extends ItemViewHolder {
		@BindView(R.id.tv_size_name)
		TextView tvSizeName;
		@BindView(R.id.tv_size_value)
		TextView tvSizeValue;
		@BindView(R.id.iv_size_clear)
		ImageView ivSizeClear;
		@BindView(R.id.ll_size_clear)
		LinearLayout llClear;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * 初始化已选数据
	 */
	private void initSizeMap() {
		// Each item is cast to ReviewUserSizeInfoModel. Sizes of 0 or below are left out of the
		// map, so those rows count as unselected.
		sizeMap = new HashMap<>();
		ReviewUserSizeInfoModel sizeInfoModel;
		double value;
		for (Object item : getItems()) {
			sizeInfoModel = (ReviewUserSizeInfoModel) item;
			value = sizeInfoModel.getSize();
			if (DecimalUtils.greaterThan(value, 0)) {
				sizeMap.put(sizeInfoModel.getKeyId(), value);
			}
		}
	}

	public HashMap<Integer, Double> getSizeMap() {
		return sizeMap;
	}
}
