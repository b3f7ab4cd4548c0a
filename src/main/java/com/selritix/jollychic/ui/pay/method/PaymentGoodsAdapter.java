/*
 * Fills an AdapterView with one row per OrderGoodsModel, showing the goods image and, when there
 * is more than one unit, the unit count. getView reuses a row that is passed in, together with its
 * GoodsViewHolder, which is stored in the view's tag under view_checkout_goods_id. This way
 * findViewById runs only when a row is first inflated.
 */
package com.selritix.jollychic.ui.pay.method;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;

import java.util.List;

public class PaymentGoodsAdapter extends BaseListAdapter<OrderGoodsModel> {

	class GoodsViewHolder {
		ImageView goodsImage;
		TextView countText;
	}
	
	public PaymentGoodsAdapter(Context context, List<OrderGoodsModel> items) {
		super(context, items);
	}
	
	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		GoodsViewHolder mHolder;
		if(contentView == null) {
            mHolder = new GoodsViewHolder();
			contentView = LayoutInflater.from(getContext()).inflate(R.layout.lvitem_payment_goods, null);
			mHolder.goodsImage = (ImageView) contentView.findViewById(R.id.nivCheckoutGoods);
			mHolder.countText = (TextView) contentView.findViewById(R.id.tvPayGoodsCount);
			// The keyed tag leaves the view's plain tag free, and the reuse branch reads the
			// holder back with the same key.
			contentView.setTag(R.id.view_checkout_goods_id, mHolder);
		}else {
            mHolder = (GoodsViewHolder) contentView.getTag(R.id.view_checkout_goods_id);
		}
		
		// A null item returns the row without loading an image or touching the count.
		if (getItems().get(position) == null) {
			return contentView;
		}
		
		OrderGoodsModel item = getItems().get(position);
		
		//商品图片
		ImageLoader.getInstance().load(item.getWholeImgLink()).with(getContext())
        .placeholder(R.drawable.bg_default_download).error(R.drawable.ic_error).into(mHolder.goodsImage);
					
		//商品数量
		if (item.getGoodsNumber() > 1) {
			mHolder.countText.setText(item.getGoodsNumber() + "");
			mHolder.countText.setVisibility(View.VISIBLE);
		}else {
			mHolder.countText.setVisibility(View.GONE);
		}
					
		return contentView;
	}
}
