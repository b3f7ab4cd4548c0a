/*
 * Binds a promotion's goods into grid cells: each cell loads the goods image and shows either a
 * styled promoted price with the shop price or the shop price alone. Rows come from one layout and
 * are always cast to GoodsViewHolder, so every item must be a GoodsGeneralModel. Trace binding
 * runs on every bind through bindGoodsViewHolder, while impression binding reaches the base
 * adapter only when coupon mode is on.
 */
package com.selritix.jollychic.ui.sale.event;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

public class AdapterSalesEvents4Coupon extends BaseImpressAdapter {

    private boolean mCouponMode;
    /**
     * Resolved once per adapter; field initializers run only after the superclass constructor
     * returns.
     */
    private int mGreyColor = ContextCompat.getColor(getContext2(), R.color.grey_font1);
    private int mGoldColor = ContextCompat.getColor(getContext2(), R.color.gold_bea474);

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel model, int position, @NonNull Object item) {
        // Narrows the generic item to the goods type; any other item type throws
        // ClassCastException here.
        fillImpressParams(model, position, ((GoodsGeneralModel) item));
    }

    @Override
    public void bindImpression(ItemViewHolder holder, int position) {
        // Routes impression binding through the coupon-mode check instead of binding
        // unconditionally.
        bindIfEnabled(((GoodsViewHolder) holder), position);
    }

    @Override
    public void bindSpmTrace(ItemViewHolder holder, int position) {
        bindGoodsViewHolder(((GoodsViewHolder) holder), position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsViewHolder(((GoodsViewHolder) holder), position);
    }

    public AdapterSalesEvents4Coupon(BaseFragment baseFragment, List<GoodsGeneralModel> items, boolean couponMode) {
        super(baseFragment.getContext(), items, baseFragment, new ImpressParamsModel());
        mCouponMode = couponMode;
    }

    @NonNull
    public GoodsViewHolder createGoodsViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_list_sales_events, parent, false);
        return new GoodsViewHolder(view);
    }

    public void bindGoodsViewHolder(GoodsViewHolder holder, int position) {
        super.bindSpmTrace(holder, position);
        GoodsGeneralModel item = (GoodsGeneralModel) getItems().get(position);
        // The image name is built from the item's link plus the configured picture suffix before
        // it is loaded.
        String wholeImgLink = GoodsHelper.buildImageName(item.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix4());
        ImageLoader.getInstance()
                .load(wholeImgLink)
                .with(getContext2())
                .into(holder.ivSalesEvents);

        double shopPrice = item.getShopPrice();
        double promotePrice = item.getPromotePrice();
        // Both conditions must hold: with shop 20 and promote 15 the gold and grey two-price text
        // at size 14 is shown; promote 0, or promote 20 or more against shop 20, falls to the
        // plain shop price.
        if (shopPrice > promotePrice && promotePrice > 0.0) {
            SpannableString SPromotePrice = PriceManager.getInstance().getSSPromotePrice(promotePrice, shopPrice,
                    mGoldColor, mGreyColor, 14, 14, true);
            holder.tvGoodsPrice.setText(SPromotePrice);
        } else {
            holder.tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
    }

    protected void fillImpressParams(@NonNull ImpressParamsModel paramsModel, int position, @NonNull GoodsGeneralModel item) {
        // Each impression records the fixed event name, the goods id, the adapter position and the
        // item's tracking code as the algorithm.
        paramsModel.setEventName("goods_impression");

        paramsModel.setGoodsId(item.getGoodsId());
        paramsModel.setPosition(position);
        paramsModel.setAlgorithm(item.getBiTrackingCode());
    }

    public void bindIfEnabled(GoodsViewHolder holder, int position) {
        // Coupon mode is fixed at construction, so this adapter reports impressions either for
        // every bind or for none.
        if (mCouponMode) {
            super.bindImpression(holder, position);
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; ButterKnife fills
     * both views through the generated binding.
     */
    class GoodsViewHolder extends ItemViewHolder implements ViewHolderMarker {


        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.iv_item_sales_events)
        ImageView ivSalesEvents;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
