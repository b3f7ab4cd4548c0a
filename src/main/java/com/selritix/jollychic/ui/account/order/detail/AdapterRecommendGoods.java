/*
 * Shows recommended goods on the order detail page as a RecyclerView list with one title row in
 * front. Adapter positions are shifted by one: position 0 is the title, and position n maps to
 * item n-1 through toGoodsPosition. Binding, click tags and impression parameters all rely on that
 * shift. Goods rows load a labelled image, show a like view, and show either a red promotion price
 * or a grey shop price. Clicks on the image and the like view go to one shared listener, which
 * finds the goods through the index each view carries in its tag.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.glide.ListGoodsTagIconTransform;
import com.selritix.jollychic.ui.widget.transform.FitCenter;

import java.util.List;

/**
 * 推荐商品列表适配器
 */
public class AdapterRecommendGoods extends BaseImpressAdapter {

	private Fragment fragment;
	private AppConfigPrefs appConfigPrefs;
	private View.OnClickListener clickListener;//点击监听器

	protected AdapterRecommendGoods() {
        super((Context) null, (List) null, (BiEventReporter) null, (ImpressParamsModel) null);
	}

	@Override
	protected void fillImpressParams(@NonNull ImpressParamsModel model, int position, @NonNull Object item) {
		// Each item is cast to GoodsGeneralModel, so the list must hold only that type.
		fillGoodsImpressParams(model, position, (GoodsGeneralModel) item);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ItemViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	/**
	 * 填充曝光参数
	 */
	protected void fillGoodsImpressParams(@NonNull ImpressParamsModel model, int position, @NonNull GoodsGeneralModel item) {
		// Every goods impression is reported under the same event name, carrying that item's goods
		// id.
		model.setEventName("orderdetail_recommend_impression");
		model.setGoodsId(item.getGoodsId());
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is the title and gets type 0; every other position is a goods row and gets
		// type 1.
		return position == 0 ? 0 : 1;
	}

	@Override
	public int getItemCount() {
		// An empty list shows no title either; three goods give 4 rows, the title plus three
		// goods.
		return ListUtils.isEmpty(getItems()) ? 0 : ListUtils.size(getItems()) + 1;
	}

	@Override
	protected int toGoodsPosition(int position) {
		// Adapter position 1 maps to item 0; position 0 would give -1, so only goods rows may use
		// this.
		return position - 1;
	}

	public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		ItemViewHolder itemViewHolder;
		// Any view type other than 0 falls through to a goods holder, so only type 0 produces a
		// title row.
		switch (viewType) {
			case 0:
				//第一位为标题
				ItemViewHolder h = new ItemViewHolder(getInflater()
						.inflate(R.layout.item_recycle_cart_recommend_title,
								parent, false));
				itemViewHolder = h;
				break;
			case 1:
				//非第一位为商品
				GoodsViewHolder h2 = new GoodsViewHolder(
						getInflater().inflate(R.layout.listitem_profile_goods, parent, false));
				itemViewHolder = h2;
				break;
			default:
				//非第一位为商品
				GoodsViewHolder h3 = new GoodsViewHolder(
						getInflater().inflate(R.layout.listitem_profile_goods, parent, false));
				itemViewHolder = h3;
				break;
		}
		return itemViewHolder;
	}

	@Override
	public void bindItem(ItemViewHolder viewHolder, int position) {
		// The base binding runs for title and goods rows alike; only type 1 rows then get goods
		// data.
		super.bindItem(viewHolder, position);
		if (viewHolder.getItemViewType() == 1) {
			// The cast holds because createItemViewHolder builds a GoodsViewHolder for type 1.
			bindGoodsItem((GoodsViewHolder) viewHolder, position);
		}
	}

	/**
	 * 绑定商品视图
	 */
	private void bindGoodsItem(GoodsViewHolder holder, int position) {
        // Position 3 reads item 2, because of the title row in front.
        GoodsGeneralModel item = (GoodsGeneralModel) getItems().get(toGoodsPosition(position));
        if (item == null) {
            return;
        }

		// The image name is built from the item's link and a configured suffix; the image is then
		// fitted and overlaid with the top-right label text.
		ImageLoader.getInstance()
						  .load(GoodsHelper.buildImageName(item.getWholeImgLink(),
								  appConfigPrefs.getPicSuffix3()))
						  .with(fragment)
						  .transform(new FitCenter(),
								  new ListGoodsTagIconTransform(getContext(),
										  GoodsHelper.getTopRightLabelText(item)))
						  .into(holder.ivRecommend);
		holder.ivRecommend.setOnClickListener(clickListener);
		// The goods index is stored under a keyed tag, so the image view's plain tag is left
		// alone; the like view below uses its plain tag instead.
		holder.ivRecommend.setTag(R.id.key_tag_glide_ad_image, toGoodsPosition(position));

		WishListHelper.setLikeView(holder.tvWish, item.isWished(), item.getLikeCount());
		holder.tvWish.setOnClickListener(clickListener);
		holder.tvWish.setTag(toGoodsPosition(position));
		// The new id lets the shared listener recognise a like tap; the holder is already bound,
		// so losing the tvWish id does no harm.
		holder.tvWish.setId(R.id.click_id_item_goods_like);

		double price1 = item.getShopPrice();
		double price2 = item.getPromotePrice();
		// The promote price wins only when it is positive and below the shop price. For example,
		// shop 20 with promote 15 shows 15 in red, while a promote price of 0 or 25 shows 20 in
		// grey.
		if (price2 < price1 && price2 > 0) {
			holder.tvValue.setTextColor(ContextCompat.getColor(getContext(), R.color.red_ff0000));
			holder.tvValue.setText(PriceManager.getInstance().getPriceUpWithSymbol(price2));
		} else {
			holder.tvValue.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font3));
			holder.tvValue.setText(PriceManager.getInstance().getPriceUpWithSymbol(price1));
		}

		//SpmB.ORDERDET.REC
		SpmUtils.setSpmItemValue(holder.ivRecommend, "ORDERDET.REC");
	}

	/**
	 * Created for every view type except 0; its views are bound once, when it is constructed.
	 */
	class GoodsViewHolder extends ItemViewHolder implements ViewHolderMarker {

		@BindView(R.id.iv_account_item) ImageView ivRecommend;//商品大图
		@BindView(R.id.tvAccountGVItemValue) TextView tvValue;//商品价格
		@BindView(R.id.tvWish) TextView tvWish;//收藏按钮

		GoodsViewHolder(View convertView) {
			super(convertView);
			ButterKnife.bind(this, convertView);
		}

	}

}
