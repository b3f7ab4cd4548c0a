/*
 * Lists the goods of an order for reviewing, with an optional header view at position 0. When a
 * header is set, every position shifts by one: getItemCount adds one, getItemViewType marks
 * position 0 as the header, and getDataPosition subtracts one before the list is read. Each goods
 * row shows a name, an image and a button whose label, enabled state and colour follow the item's
 * status. The button carries its list index as a tag and uses the single click listener passed to
 * the constructor. setHeaderView stores the view and triggers no refresh of its own.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsModel;

import java.util.List;

public class AdapterOrderReviewGoods extends BaseRecyclerAdapter<RecyclerView.ViewHolder, OrderReviewGoodsModel> {
	
	private final int TYPE_HEADER = 1;
	private final int TYPE_ITEM = 2;
	
	private View.OnClickListener clickListener;
	private View headerView;

	public AdapterOrderReviewGoods(Context context, List<OrderReviewGoodsModel> items, View.OnClickListener clickReviewGoods) {
		super(context, items);
		this.clickListener = clickReviewGoods;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		switch (viewType) {
			case TYPE_HEADER:
				// ViewHolder is abstract, so an empty anonymous subclass wraps the caller's header
				// view as it is.
				holder = new RecyclerView.ViewHolder(headerView) {};
				break;
			default:
				holder = new OrderReviewGoodsViewHolder(getInflater().inflate(R.layout.item_review_goods_list, parent, false));
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		int itemViewType = holder.getItemViewType();
		if (TYPE_ITEM == itemViewType) {
			// With a header set, adapter position 3 reads list index 2.
			int dataPosition = getDataPosition(position);
			OrderReviewGoodsModel goodsModel = getItems().get(dataPosition);
			OrderReviewGoodsViewHolder itemViewHolder = (OrderReviewGoodsViewHolder) holder;
			if (goodsModel != null) {
				itemViewHolder.tvReviewGoodsName.setText(goodsModel.getGoodsName());
				ImageLoader.getInstance().load(AppConfigPrefs.getInstance().getPicUrl() + goodsModel.getImgUrl())
						.with(getContext()).placeholder(R.drawable.bg_default_download).error(R.drawable.bg_default_download)
						.into(itemViewHolder.ivReviewGoods);
				// The tag holds the list index, not the adapter position, so the listener can
				// index getItems() without adjusting for the header.
				itemViewHolder.btnWriteReview.setTag(dataPosition);
				itemViewHolder.btnWriteReview.setOnClickListener(clickListener);

				int textResId = getStatusTextRes(goodsModel.getStatus());
				// A status outside 0 to 2 maps to 0, and that case shows an empty label instead of
				// looking up resource id 0.
				itemViewHolder.btnWriteReview.setText(textResId != 0 ? getContext().getResources().getString(textResId) : "");
				// Only status 0, the one labelled write_review, leaves the button enabled and
				// coloured bg_order_review. Every other status disables the button and turns it
				// grey.
				itemViewHolder.btnWriteReview.setEnabled(goodsModel.getStatus() == 0);
				itemViewHolder.btnWriteReview.setTextColor(ContextCompat.getColor(getContext(),
						goodsModel.getStatus() == 0 ? R.color.bg_order_review : R.color.grey_font2));
			}
		}
	}
	
	@Override
	public int getItemCount() {
		// With a header, the count is the list size plus one; without one, the base count is
		// returned unchanged.
		return headerView == null ? super.getItemCount() : ListUtils.size(getItems()) + 1;
	}
	
	@Override
	public int getItemViewType(int position) {
		return (headerView != null && position == 0) ? TYPE_HEADER : TYPE_ITEM;
	}

	private int getDataPosition(int position) {
		return headerView != null ? position - 1 : position;
	}

	class OrderReviewGoodsViewHolder extends ItemViewHolder {

		@BindView(R.id.iv_review_goods)
		ImageView ivReviewGoods;
		@BindView(R.id.tv_review_goods_name)
		TextView tvReviewGoodsName;
		@BindView(R.id.btn_write_review)
		Button btnWriteReview;

		public OrderReviewGoodsViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public void setHeaderView(View headerView) {
		this.headerView = headerView;
	}

	/**
	 * Maps statuses 0, 1 and 2 to the write, reviewed and returned labels. Any other value gives
	 * 0, which the bind step treats as no text.
	 */
	private int getStatusTextRes(int status) {
		int textResId;
		switch (status) {
			case 0:
				textResId = R.string.write_review;
				break;
			case 1:
				textResId = R.string.review_reviewed;
				break;
			case 2:
				textResId = R.string.review_returned;
				break;
			default:
				textResId = 0;
				break;
		}
		return textResId;
	}
}
