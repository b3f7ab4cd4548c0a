/*
 * Recycler adapter that shows a list of GoodsGeneralModel items with one row layout.
 * onCreateViewHolder and onBindViewHolder forward to the public createGoodsViewHolder and
 * bindGoodsViewHolder. Binding fills the image with a corner label, the wish state, name, stock
 * warning, brand, price and labels. The single OnClickListener from the constructor receives taps
 * on the like view and on the image and description containers. Those views carry ids and tags so
 * the listener can tell which item and which action was hit.
 */
package com.selritix.jollychic.ui.sale.other;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.other.func.GoodsListViewHolder;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.glide.ListGoodsTagIconTransform;

import java.util.List;

public class AdapterGoodsList extends BaseRecyclerAdapter {

    private View.OnClickListener onClickListener;

    public AdapterGoodsList(Context context, List<GoodsGeneralModel> list,
                   View.OnClickListener onClickListener) {
        super(context, list);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses item_list_goods.
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsViewHolder((GoodsListViewHolder) holder, position);
    }

    public GoodsListViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        return new GoodsListViewHolder(
                getInflater().inflate(R.layout.item_list_goods, parent, false),
                onClickListener);
    }

    public void bindGoodsViewHolder(GoodsListViewHolder holder, int position) {
        // The base class binding runs before this row's own fields are set.
        super.onBindViewHolder(holder, position);
        GoodsGeneralModel model = ((GoodsGeneralModel) getItems().get(position));

        // The image URL combines the whole-image link with the suffix returned by getPicSuffix4.
        String imgUrl = GoodsHelper.buildImageName(model.getWholeImgLink(),
                AppConfigPrefs.getInstance().getPicSuffix4());

        // The two transforms are passed in this order: CenterInside, then a
        // ListGoodsTagIconTransform built from the model's top-right label text.
        ImageLoader.getInstance().load(imgUrl).with(getContext2())
                .transform(new CenterInside(),
                        new ListGoodsTagIconTransform(getContext2(), GoodsHelper.getTopRightLabelText(model)))
                .placeholder(R.drawable.bg_default_download)
                .into(holder.getIvImg());
        WishListHelper.setLikeView(holder.getTvLike(), model.isWished(), model.getLikeCount());

        holder.getTvGoodsName().setText(model.getGoodsName());
        showStock(holder.getTvOutStock(), model.getWarnStockNum());
        bindClickIds(holder, position);
        ViewUtils.setText(holder.getTvBrand(), model.getBrandName());
        showPrice(model, holder.getTvPrice());
        holder.bindLabels(model);
    }

    private void showPrice(GoodsGeneralModel entity, TextView tvPrice) {
        int colorGreyDark3 = ContextCompat.getColor(getContext2(), R.color.grey_font1);
        int colorGreyDark = ContextCompat.getColor(getContext2(), R.color.grey_font3);
        double priceIn = entity.getShopPrice();
        double priceSale = entity.getPromotePrice();
        // A sale price is shown only when the promote price is positive and below the shop price.
        // For example, shop 100 with promote 80 gives the two-price text, while promote 0 or 120
        // gives just 100 with the currency symbol.
        if (priceIn > priceSale && priceSale > 0) {
            tvPrice.setText(PriceManager.getInstance().getSSPromotePrice(priceSale, priceIn,
                    colorGreyDark, colorGreyDark3, 14, 14, false));
        } else {
            tvPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(priceIn));
        }
    }

    private void showStock(TextView tvStock, int warnStockNum) {
        // The stock line is shown only when GoodsHelper.isValidColumnCount accepts warnStockNum,
        // and the number then fills the shopbag_in_stock_tip string.
        if (GoodsHelper.isValidColumnCount(warnStockNum)) {
            tvStock.setVisibility(View.VISIBLE);
            tvStock.setText(getContext2().getString(R.string.shopbag_in_stock_tip, String.valueOf(warnStockNum)));
        } else {
            // GONE is set explicitly on every other bind, so a reused holder does not keep a stock
            // line from an earlier item, and the row takes no space for it.
            tvStock.setVisibility(View.GONE);
        }
    }

    private void bindClickIds(GoodsListViewHolder holder, int position) {
        GoodsGeneralModel model = (GoodsGeneralModel) getItems().get(position);

        // The like view is re-tagged with the position on every bind, so the listener reads the
        // current position even on a reused holder. The hasOnClickListeners check keeps the
        // listener from being attached twice.
        holder.getTvLike().setId(R.id.click_id_item_goods_like);
        holder.getTvLike().setTag(position);
        if (!holder.getTvLike().hasOnClickListeners()) {
            ViewUtils.setOnClickListener(onClickListener, new View[]{holder.getTvLike()});
        }

        // Both containers share one click id and carry the model itself as their tag. This block
        // runs only while holder.hasClickListener() is false.
        if (!holder.hasClickListener()) {
            holder.getLlDescContainer().setId(R.id.click_id_item_goods_container);
            holder.getLlDescContainer().setTag(model);

            holder.getFlImgContainer().setId(R.id.click_id_item_goods_container);
            holder.getFlImgContainer().setTag(model);
            if (!holder.getFlImgContainer().hasOnClickListeners()) {
                ViewUtils.setOnClickListener(onClickListener, new View[]{holder.getLlDescContainer(), holder.getFlImgContainer()});
            }
        }
    }

}
