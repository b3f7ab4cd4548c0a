/*
 * Renders recommended goods as cells, each showing an image with an optional trending badge, a
 * price and a name. onBindViewHolder and bindSpmTrace both lead to bindGoodsViewHolder. That
 * method runs the base class's bindSpmTrace, then lets the GoodsViewHolder fill its views from the
 * GoodsGeneralModel at that position. The hosting fragment is kept as listener and has two jobs:
 * it is the lifecycle owner for image loads and the click handler for each goods image.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.glide.ListGoodsTagIconTransform;
import com.selritix.jollychic.ui.widget.transform.FitCenter;

import java.util.List;

class AdapterGoodsRecommendInside extends BaseImpressAdapter<GoodsGeneralModel, ItemViewHolder> {

    /**
     * The fragment serves as both the image loader's with() target and the click listener on goods
     * images.
     */
    private BaseFragment listener;

    public AdapterGoodsRecommendInside(BaseFragment mFragment, List<GoodsGeneralModel> mRecommendList
        , @NonNull BiEventReporter impressReporter, @NonNull ImpressParamsModel impressParams) {
        super(mFragment.getContext(), mRecommendList, impressReporter, impressParams);
        listener = mFragment;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsViewHolder((GoodsViewHolder) holder, position);
    }

    /**
     * This leads to the same full bind as onBindViewHolder. The base trace logic is reached
     * through the super call inside bindGoodsViewHolder.
     */
    @Override
    public void bindSpmTrace(ItemViewHolder holder, int position) {
        bindGoodsViewHolder((GoodsViewHolder) holder, position);
    }

    @NonNull
    public GoodsViewHolder createGoodsViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.item_goods_detail_recommend_inside, parent, false);
        return new GoodsViewHolder(itemView);
    }

    public void bindGoodsViewHolder(GoodsViewHolder holder, int position) {
        super.bindSpmTrace(holder, position);
        GoodsGeneralModel model = getItems().get(position);

        holder.bindModel(model);
    }

    /**
     * Left empty, so this adapter adds no per-item fields to the impress params.
     */
    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel params, int position, @NonNull GoodsGeneralModel model) {

    }

    class GoodsViewHolder extends ItemViewHolder {

        @BindView(R.id.iv_goods_detail_recommend)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_detail_recommend_price)
        TextView tvPrice;
        @BindView(R.id.iv_sell_well)
        ImageView ivSellWell;
        @BindView(R.id.tv_recommend_goods_name)
        TextView tvName;

        public GoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Every view is set on every bind, including the badge's visibility in both cases. A
         * recycled holder therefore never keeps the previous goods' image, badge, price, click tag
         * or name.
         */
        public void bindModel(GoodsGeneralModel model) {
            loadImages(model);
            bindPrice(model);
            bindClickAndTag(model);
            ViewUtils.setText(tvName, model.getGoodsName());
        }

        private void loadImages(GoodsGeneralModel model) {
            AppConfigPrefs appConfigPrefs = AppConfigPrefs.getInstance();
            // The cell image URL is built by GoodsHelper from the model's whole-image link and the
            // suffix from the app config.
            String url = GoodsHelper.buildImageName(model.getWholeImgLink(), appConfigPrefs.getPicSuffix3());

            String urlTrendyImg = model.getTrendyImgLink();
            // An empty or null trendy link hides the badge. It is set to GONE explicitly because a
            // recycled holder may still show it from an earlier item.
            if (!TextUtils.isEmpty(urlTrendyImg)) {
                ivSellWell.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(urlTrendyImg).with(listener).into(ivSellWell);
            } else {
                ivSellWell.setVisibility(View.GONE);
            }

            // The main image is first scaled with FitCenter, then passed through
            // ListGoodsTagIconTransform with the top-right label text from GoodsHelper. The
            // placeholder drawable shows until the load finishes.
            ImageLoader.getInstance().load(url).with(listener)
                .transform(new FitCenter(), new ListGoodsTagIconTransform(AdapterGoodsRecommendInside.this.getContext(), GoodsHelper.getTopRightLabelText(model)))
                .placeholder(R.drawable.bg_default_download)
                .into(ivGoods);
        }

        private void bindPrice(GoodsGeneralModel model) {
            double shopPrice = model.getShopPrice();
            double promotePrice = model.getPromotePrice();
            // The promote price counts only when it is above zero and below the shop price; it is
            // then shown in the gold color, and otherwise the shop price is shown in grey. For
            // example, shop 50 with promote 35 shows 35 in gold, while promote 0 or promote 60
            // shows 50 in grey.
            tvPrice.setTextColor(ContextCompat.getColor(AdapterGoodsRecommendInside.this.getContext(), promotePrice < shopPrice && promotePrice > 0 ? R.color.gold_c3ab80 : R.color.grey_font3));
            tvPrice.setText(PriceManager.getInstance()
                .getPriceUpWithSymbol(promotePrice < shopPrice && promotePrice > 0 ? promotePrice : shopPrice));
        }

        private void bindClickAndTag(GoodsGeneralModel model) {
            // The model is stored on the image under its own key, which is what links a clicked
            // image back to its goods.
            ivGoods.setOnClickListener(listener);
            ivGoods.setTag(R.id.key_tag_glide_goods_image, model);
        }
    }
}
