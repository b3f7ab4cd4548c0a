/*
 * Feeds a list of GoodsGeneralModel items into goods cards showing an image with tag overlays,
 * price, like count, name, brand, bottom labels and a stock note. The base adapter's
 * bindViewHolder and RecyclerView's onBindViewHolder both end in bindGoodsViewHolder, which runs
 * the parent binding first and then fills the holder. The base impress adapter gets each item's
 * tracking fields through fillImpressParams. The inner holder reads layoutType and
 * itemClickListener from the adapter at bind time, so both setters should be called before rows
 * are bound.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;
import com.selritix.jollychic.ui.widget.glide.ListGoodsTagIconTransform;
import com.selritix.jollychic.ui.widget.transform.FitCenter;
import com.selritix.jollychic.ui.widget.transform.StockTagTransform;

import java.util.List;

public class AdapterRecommendGoods extends BaseImpressAdapter {

    /**
     * Passed to GoodsHelper.bindGoodsImage on every bind; it stays 0 until setLayoutType is
     * called.
     */
    private int layoutType;
    /**
     * One listener is shared by every row's like view and containers; rows tell themselves apart
     * through view ids and tags, not separate listeners.
     */
    private View.OnClickListener itemClickListener;


    public AdapterRecommendGoods(Context ctx, List<GoodsGeneralModel> list, @NonNull BiEventReporter biEventReporter) {
        super(ctx, list, biEventReporter, new ImpressParamsModel());
    }


    @Override
    public void bindViewHolder(ItemViewHolder holder, int position) {
        bindGoodsViewHolder(((GoodsListViewHolder) holder), position);
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParams, int position, @NonNull Object item) {
        fillGoodsImpressParams(impressParams, position, ((GoodsGeneralModel) item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindGoodsViewHolder(((GoodsListViewHolder) viewHolder), position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    /**
     * Gives an impression record the item's position, id, tracking code and a price range
     * formatted from its shop and promote prices.
     */
    protected void fillGoodsImpressParams(@NonNull ImpressParamsModel impressParams, int position, @NonNull GoodsGeneralModel data) {
        impressParams.setPosition(position);
        impressParams.setGoodsId(data.getGoodsId());
        impressParams.setAlgorithm(data.getBiTrackingCode());
        impressParams.setPrice(GoodsHelper.formatPriceRange(data.getShopPrice(), data.getPromotePrice()));
    }

    @NonNull
    public GoodsListViewHolder createGoodsViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsListViewHolder(getLayoutInflater().inflate(R.layout.item_list_goods, parent, false));
    }

    public void bindGoodsViewHolder(GoodsListViewHolder holder, int position) {
        // super here calls BaseImpressAdapter's bindViewHolder, not this class's override, so
        // there is no recursion; it runs before the views are filled. The cast assumes every list
        // entry is a GoodsGeneralModel.
        super.bindViewHolder(holder, position);
        holder.bindGoods(((GoodsGeneralModel) getDataList().get(position)), position);
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * An inner class, so it can read the adapter's layoutType and itemClickListener; its fields
     * are bound by ButterKnife.bind in the constructor.
     */
    public class GoodsListViewHolder extends ItemViewHolder implements ViewHolderMarker {

        @BindView(R.id.iv_item_goods_img)
        ImageViewForGoodsList ivImg;
        @BindView(R.id.tv_item_goods_price)
        TextView tvPrice;
        @BindView(R.id.tv_item_goods_like)
        TextView tvLike;
        @BindView(R.id.tv_item_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.ll_item_goods_desc_container)
        LinearLayout llDescContainer;
        @BindView(R.id.fl_item_goods_img_container)
        FrameLayout flImgContainer;
        @BindView(R.id.tv_item_goods_brand)
        TextView tvBrand;
        @BindView(R.id.tv_item_goods_out_stock)
        TextView tvOutStock;
        @BindView(R.id.ll_item_goods_label_container)
        LinearLayout llLabelContainer;

        private Context context;

        public GoodsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = itemView.getContext();
        }

        /**
         * Fills every view on each bind, including recycled holders, so each step must overwrite
         * or reset whatever an earlier item left behind.
         */
        public void bindGoods(@NonNull GoodsGeneralModel data, int position){
            GoodsHelper.bindGoodsImage(ivImg, layoutType, data.getImgeRatio(), 100);
            String imgUrl = GoodsHelper.buildImageName(data.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix4());
            // The image is scaled with FitCenter and then given the top-right label text and the
            // stock tag built from getWarnStockNum, in that transform order.
            ImageLoader.getInstance().load(imgUrl).with(context).placeholder(R.drawable.bg_default_download).
                    transform(new FitCenter(), new ListGoodsTagIconTransform(context, GoodsHelper.getTopRightLabelText(data)),
                            new StockTagTransform(context, data.getWarnStockNum())).into(ivImg);
            bindPrice(data);
            WishListHelper.setLikeView(tvLike, data.isWished(), data.getLikeCount());
            tvGoodsName.setText(data.getGoodsName());
            // TextUtils.isEmpty also covers null, so a missing brand sets empty text instead of
            // keeping the previous row's brand.
            tvBrand.setText(TextUtils.isEmpty(data.getBrandName()) ? "" : data.getBrandName());
            bindLabels(data);
            bindClickIds(data, position);
            bindStock(data.getWarnStockNum());

        }

        public void bindLabels(GoodsGeneralModel data){
            // Removing old label views first keeps a recycled row from stacking labels from
            // earlier items; with no list label or an empty bottom list the container stays empty.
            llLabelContainer.removeAllViews();
            boolean hasListLabel = data.getGoodsListLabel() != null;
            if(hasListLabel && ListUtils.isNotEmpty(data.getGoodsListLabel().getBottomLabelList())) {
                GoodsHelper.addLabelViews(context,
                        data.getGoodsListLabel().getBottomLabelList(), llLabelContainer);
            }
        }

        private void bindPrice(GoodsGeneralModel data){
            int moneyColor = ContextCompat.getColor(context, R.color.grey_font1);
            int tagColor = ContextCompat.getColor(context, R.color.gold_c3ab80);
            double shopPrice = data.getShopPrice();
            double promotionPrice = data.getPromotePrice();
            // A promotion counts only when it is positive and below the shop price: shop 100 with
            // promote 80 uses the promote span, while promote 0 or promote 120 falls back to the
            // plain shop price.
            boolean hasPromotePrice = shopPrice > promotionPrice && promotionPrice > 0;
            if(hasPromotePrice){
                SpannableString ssBigPrice = PriceManager.getInstance().getSSPromotePrice(promotionPrice,
                        shopPrice, tagColor, moneyColor, 14, 12, false);
                tvPrice.setText(ssBigPrice);
            }else{
                tvPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
            }
        }

        private void bindStock(int stock){
            // The note shows the stock count when GoodsHelper.isValidColumnCount accepts the
            // number; otherwise GONE hides it and frees its space.
            boolean isOutStock = GoodsHelper.isValidColumnCount(stock);
            if(isOutStock){
                tvOutStock.setVisibility(View.VISIBLE);
                tvOutStock.setText(context.getString(R.string.shopbag_in_stock_tip, String.valueOf(stock)));
            }else{
                tvOutStock.setVisibility(View.GONE);
            }
        }

        private void bindClickIds(GoodsGeneralModel data, int position){
            // The like view gets a fixed id and its row position as tag, letting the shared
            // listener tell which view and which row was clicked.
            tvLike.setId(R.id.click_id_item_goods_like);
            tvLike.setTag(position);
            // The hasOnClickListeners guard stops rebinding from attaching the listener again; it
            // also means a listener set after the first bind is not picked up.
            if (!tvLike.hasOnClickListeners()) {
                ViewUtils.setOnClickListener(itemClickListener, new View[]{tvLike});
            }
            // Containers get click ids and the item as a keyed tag only when hasClickListener() is
            // false. Both share one id, so image and description taps are handled alike, and the
            // tag is refreshed on every bind so a recycled row reports its current item.
            if (!hasClickListener()) {
                llDescContainer.setId(R.id.click_id_item_goods_container);
                llDescContainer.setTag(R.id.key_tag_glide_goods_image, data);
                flImgContainer.setId(R.id.click_id_item_goods_container);
                flImgContainer.setTag(R.id.key_tag_glide_goods_image, data);
                // Only the image container's listener state is checked, and both containers are
                // attached in one call, so they gain listeners together.
                if (!flImgContainer.hasOnClickListeners()) {
                    ViewUtils.setOnClickListener(itemClickListener, new View[]{llDescContainer, flImgContainer});
                }
            }
        }
    }

}
