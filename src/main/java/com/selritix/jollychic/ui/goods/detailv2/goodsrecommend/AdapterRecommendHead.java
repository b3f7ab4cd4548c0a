/*
 * Adapts one main-goods model into a single header row for a vlayout DelegateAdapter. The
 * constructor takes both the context and the fragment used for image loading from the host.
 * bindHeadHolder fills the price, name and image from that same model on each bind and ignores the
 * position. onCreateLayoutHelper supplies the layout helper the delegate adapter uses to place
 * this section.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.a.m;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detailv2.goodsrecommend.model.RecommendMainGoodsModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.widget.AspectRatioImageView;

public class AdapterRecommendHead extends DelegateAdapter.Adapter {

    private Context context;
    private RecommendMainGoodsModel mainGoods;
    /**
     * Passed to the image loader's with() call, while context, taken from its getActivityCtx,
     * inflates views and resolves colors.
     */
    private BaseFragment host;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHeadHolder((RecommendHeadHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHeadHolder(parent, viewType);
    }

    public AdapterRecommendHead(BaseFragment host, RecommendMainGoodsModel mainGoods) {
        this.mainGoods = mainGoods;
        // host must be non-null, since it is dereferenced here before anything else is set up.
        this.context = host.getActivityCtx();
        this.host = host;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new m();
    }

    @NonNull
    public RecommendHeadHolder createHeadHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.view_goods_recommend_head, parent, false);
        return new RecommendHeadHolder(view);
    }

    public void bindHeadHolder(@NonNull RecommendHeadHolder holder, int position){
        PriceManager priceManager = PriceManager.getInstance();
        double shopPrice = mainGoods.getGoodsPrice();
        double promotePrice = mainGoods.getPromotePrice();
        // Same rule as the list rows: shop 100 with promote 80 shows 80 in gold with 100 struck
        // through beside it; promote 0, or 100 and above, shows only 100.
        boolean hasPromote = shopPrice > promotePrice && promotePrice > 0;
        if(hasPromote){
            holder.tvMainGoodsPrice.setTextColor(ContextCompat.getColor(context, R.color.gold_c3ab80));
            holder.tvShopPrice.setVisibility(View.VISIBLE);
            holder.tvMainGoodsPrice.setText(priceManager.getPriceUpWithSymbol(promotePrice));
            SpannableString spanString = new SpannableString(priceManager.getPriceUp(shopPrice));
            StrikethroughSpan span = new StrikethroughSpan();
            // The strikethrough covers the whole formatted shop price, from index 0 to its length;
            // for example, a 6-character string gets a span over 0 to 6. SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps the span from spreading to text inserted at its edges.
            spanString.setSpan(span, 0, priceManager.getPriceUp(shopPrice).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvShopPrice.setText(spanString);
        }else{
            // GONE removes the original price and its space when there is no promotion.
            holder.tvShopPrice.setVisibility(View.GONE);
            holder.tvMainGoodsPrice.setTextColor(ContextCompat.getColor(context, R.color.gold_c3ab80));
            holder.tvMainGoodsPrice.setText(priceManager.getPriceUpWithSymbol(shopPrice));
        }
        //goods name
        ViewUtils.setText(holder.tvMainGoodsName, mainGoods.getGoodsName());
        //image
        String imgUrl = GoodsHelper.buildImageName(mainGoods.getGoodsImage(), AppConfigPrefs.getInstance().getPicSuffix4());
        // The url comes from GoodsHelper.buildImageName with the model's image and the configured
        // suffix; the placeholder shows until the image loads.
        ImageLoader.getInstance().load(imgUrl).with(host).placeholder(R.drawable.bg_default_download).into(holder.ivMainGoods);
    }

    @Override
    public int getItemCount() {
        // Always one row, so onBindViewHolder only sees position 0 and bindHeadHolder can ignore
        // the position.
        return 1;
    }

    class RecommendHeadHolder extends ItemViewHolder {

        @BindView(R.id.iv_main_goods)
        AspectRatioImageView ivMainGoods;
        @BindView(R.id.tv_main_goods_name)
        TextView tvMainGoodsName;
        @BindView(R.id.tv_goods_promote_price)
        TextView tvMainGoodsPrice;
        @BindView(R.id.tv_goods_shop_price)
        TextView tvShopPrice;

        /**
         * ButterKnife.bind fills the four view fields as the holder is built.
         */
        public RecommendHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
