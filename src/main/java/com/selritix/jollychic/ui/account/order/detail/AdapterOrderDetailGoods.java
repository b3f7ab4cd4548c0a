/*
 * Fills the goods rows of an order detail list: image, label, name, SKU attributes, quantity, unit
 * price and an optional refund or return button. getView reuses a row through the holder stored in
 * its tag and rebinds the fields for the current item. The owning fragment is both the
 * image-loading scope and the click listener for refund buttons, which carry their goods model in
 * the tag. Group mode replaces each per-goods label with a fixed group-buy title. The cart and
 * price helpers are created lazily on first use.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.order.OrderPriceHelper;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;

import java.util.List;

/**
 * 订单详情页商品列表适配器
 */
public class AdapterOrderDetailGoods extends BaseListAdapter<OrderGoodsModel> {

	/**
	 * BaseFragment is assignable to View.OnClickListener, so the fragment passed in receives the
	 * refund-button clicks itself.
	 */
	private View.OnClickListener clickListener;
	private BaseFragment fragment;
	/**
	 * May be null or empty; OrderPriceHelper then formats prices with the US dollar symbol.
	 */
	private String currencySymbol;//当前货币符号
	private CartViewStyler cartHelper;//购物车辅助类
	private boolean groupMode;//是否为拼团模式
	private OrderPriceHelper orderHelper;//订单相关辅助类

	public AdapterOrderDetailGoods(BaseFragment fragment, List<OrderGoodsModel> dataSources, String currencySymbol) {
		super(fragment.getContext(), dataSources);
		this.clickListener = fragment;
		this.fragment = fragment;
		this.currencySymbol = currencySymbol;
	}

	/**
	 * Created on first use, so it is only allocated once a row takes the non-group label path.
	 */
	private CartViewStyler getCartHelper() {
		if (null == cartHelper) {
			cartHelper = new CartViewStyler();
		}
		return cartHelper;
	}

	private OrderPriceHelper getOrderHelper() {
		if (null == orderHelper) {
			orderHelper = new OrderPriceHelper();
		}
		return orderHelper;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_list_order_detail_goods, parent, false);
			viewHolder = new ViewHolder(convertView);
			// Storing the holder in the tag lets the else branch fetch it when the list recycles
			// this row.
			convertView.setTag(viewHolder);
		} else {//ViewHolder复用
			viewHolder = (ViewHolder) convertView.getTag();
		}
		OrderGoodsModel model = getItems().get(position);
		if (model != null) {
			//设置商品图片
			ImageLoader.getInstance()
							  .load(model.getWholeImgLink())
							  .with(fragment)
							  .placeholder(R.drawable.bg_default_download)
							  .error(R.drawable.ic_error)
							  .into(viewHolder.ivGoodsImg);
			//标签处理
			bindGoodsType(viewHolder.tvGoodType, model);
			//设置商品名称
			viewHolder.tvGoodsName.setText(model.getGoodsName());

			//设置sku属性
			viewHolder.llSku.removeAllViews();
			// The container was emptied just above, so recycled rows do not pile up SKU views from
			// earlier items; the texts use size 14.0 and grey_font3.
			SkuUtils.addTextViews(getContext(),
					model.getBriefSkuList(),
					viewHolder.llSku,
					14.0F,
					R.color.grey_font3,
					0);

            // Called on every bind because the button's visibility, id, text and tag all depend on
            // the current item in a recycled row.
            bindRefundButton(model, viewHolder.btnReturn);
			//设置商品数量
			String goodsQty = BusinessLanguage.isLanguageNeedRTL() ? model.getGoodsNumber() + "" : model.getGoodsNumber() + "";
			viewHolder.tvQty.setText(goodsQty);
			//设置单个商品单价
			getOrderHelper().setPriceText(viewHolder.tvNumMoney, model.getGoodsPrice(), currencySymbol);
		}
		return convertView;
	}

	/**
	 * 设置是否为拼团商详
	 */
	void setGroupMode(boolean groupMode) {
		// Only affects rows bound after this call; rows already on screen keep their old label
		// until getView runs for them again.
		this.groupMode = groupMode;
	}

	/**
	 * 绑定标签值
	 */
	private void bindGoodsType(TextView tvLabelInfo, @NonNull OrderGoodsModel goodsDetailModel) {
		// In group mode every row gets the same visible group title, whatever the goods data says.
		if (groupMode) {
			//拼团订单
			tvLabelInfo.setVisibility(View.VISIBLE);
			tvLabelInfo.setText(R.string.group_list_title);
		} else {
			//普通订单
			String labelInfoVal = ShoppingBagUtils.getOrderGoodsLabel(getContext(), goodsDetailModel);
			// A null or empty label hides the view, so it takes up no space.
			tvLabelInfo.setVisibility(TextUtils.isEmpty(labelInfoVal) ? View.GONE : View.VISIBLE);
			tvLabelInfo.setText(labelInfoVal);

			getCartHelper().setOutOfStockColor(getContext(), tvLabelInfo);
		}
	}

    /**
     * 退款、退货按钮显示
     */
    private void bindRefundButton(OrderGoodsModel orderGoogsModel, Button btnRefund) {
        // The button shows only for a model with a non-zero refund status and a non-empty refund
        // name; anything else hides it and skips the rest of the setup.
        if (orderGoogsModel == null
                || orderGoogsModel.getRefundStatus() == 0
                || TextUtils.isEmpty(orderGoogsModel.getRefundName())) {
            ViewUtils.hide(btnRefund);
            return;
        }
        ViewUtils.show(new View[]{btnRefund});
        btnRefund.setText(orderGoogsModel.getRefundName());
        ViewUtils.setOnClickListener(clickListener, new View[]{btnRefund});

        // The id tells the fragment's click handler what to do: apply_for_refund while the goods
        // can still be refunded, return_status otherwise. Because the id is overwritten on every
        // bind, the holder's reference is the only dependable way back to the button.
        btnRefund.setId(orderGoogsModel.canApplyForRefund() ? R.id.apply_for_refund
                                                            : R.id.return_status);
        // The tag hands the goods model to the click handler.
        btnRefund.setTag(orderGoogsModel);
    }

	/**
	 * 条目视图持有者
	 */
	static class ViewHolder {

		@BindView(R.id.iv_item_order_detail_goods)
		ImageView ivGoodsImg;//商品大图
		@BindView(R.id.tv_item_order_detail_goods_name)
		TextView tvGoodsName;//商品名称
		@BindView(R.id.tv_order_detail_good_type)
		TextView tvGoodType;//标签信息
		@BindView(R.id.ll_item_order_detail_goods_sku)
		LinearLayout llSku;//sku信息
		@BindView(R.id.tv_item_order_detail_goods_qty)
		TextView tvQty;//商品数量
		@BindView(R.id.tv_item_order_detail_goods_price)
		TextView tvNumMoney;//商品单列价格
		@BindView(R.id.btn_item_order_detail_return)
		Button btnReturn;//退货、退款按钮

		ViewHolder(View convertView) {
			// Every annotated field must exist in the row layout; the binding throws if one is
			// missing.
			ButterKnife.bind(this, convertView);
		}

	}

}
