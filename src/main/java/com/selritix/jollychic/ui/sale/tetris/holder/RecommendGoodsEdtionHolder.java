/*
 * Binds one recommended goods item of a home-page module into a product card and reports it as a
 * single goods impression. bindModule fills the image, price, like button, name, brand, stock tip
 * and bottom labels, and it makes the card and the like button click targets that carry the module
 * as a tag. onImpressBound keeps exactly one impression entry in the caller's list and fills it
 * with ids, a price range and an spm value. getSpm builds that spm once and caches it until
 * markNeedImpress clears it.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsLabelModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.RecommendGoodsEdtionModule;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;
import com.selritix.jollychic.ui.widget.glide.ListGoodsTagIconTransform;
import com.selritix.jollychic.ui.widget.transform.FitCenter;

import java.util.List;

/**
 * <p/>
 * 【主页装修模块】起飞商品推荐
 */

public class RecommendGoodsEdtionHolder extends BaseEdtionHolder implements ViewHolderMarker {

    @BindView(R.id.iv_item_goods_img) ImageViewForGoodsList ivGoodsImg;
    @BindView(R.id.tv_item_goods_price) TextView tvGoodsPrice;
    @BindView(R.id.tv_item_goods_like) TextView tvLike;
    @BindView(R.id.tv_item_goods_name) TextView tvName;
    @BindView(R.id.tv_item_goods_out_stock) TextView tvStockTip;
    @BindView(R.id.tv_item_goods_brand) TextView tvBrand;
    @BindView(R.id.ll_item_goods_label_container) LinearLayout llLabelContainer;

    /**
     * Spm from getSpm built from page id and module id; empty means it must be rebuilt.
     */
    private  String cachedSpm;

    public RecommendGoodsEdtionHolder(Context context, View itemView) {
        super(context, itemView);
        // Fills the @BindView fields through RecommendGoodsEdtionHolder_ViewBinding before any
        // view is used.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule moduleModel) {
        if(!(moduleModel instanceof RecommendGoodsEdtionModule)) return;

        RecommendGoodsEdtionModule module = (RecommendGoodsEdtionModule) moduleModel;

        // A goods id of 0 stops binding, so the card keeps whatever an earlier bind set.
        if(module.getGoodsId() == 0) {
            return;
        }

        GoodsHelper.bindGoodsImage(ivGoodsImg,spanCount,module.getImgeRatio(),100);

        // Listener, tag and spm are set on every bind; setId replaces the layout id with
        // click_id_item_goods_container, the id the view carries when clicked.
        getItemView().setOnClickListener(getClickListener());
        getItemView().setTag(R.id.key_tag_glide_ad_image, module);
        SpmUtils.setSpmItemValue(getItemView(),module.getSpmValue(getPageId()));
        getItemView().setId(R.id.click_id_item_goods_container);

        // The image is fit-centered and then passed to ListGoodsTagIconTransform with the
        // top-right label text; the placeholder shows until the load finishes.
        ImageLoader.getInstance()
                .load(module.getWholeImgLink())
                .with(getContext())
                .placeholder(R.drawable.default_download)
                .transform(new FitCenter(), new ListGoodsTagIconTransform(getContext(), getTopRightLabelText(module)))
                .into(ivGoodsImg);

        showPrice(module, tvGoodsPrice);

        bindLikeButton(module, tvLike);

        tvName.setText(module.getGoodsName());
        tvBrand.setText(module.getBrandName());

        showStockTip(module.getWarnStockNum());

        showBottomLabels(module);
    }

    @Override
    public void markNeedImpress(BaseNativeEdtionModule moduleModel) {
        super.markNeedImpress(moduleModel);

        // Clearing the cache makes the next getSpm call rebuild the spm.
        cachedSpm = "";
    }

    /**
     * Visibility depends on GoodsHelper.isValidColumnCount(warnStockNum), but the text is set
     * either way, with the count formatted into shopbag_in_stock_tip.
     */
    private void showStockTip(int warnStockNum) {
        ViewUtils.setVisibility(GoodsHelper.isValidColumnCount(warnStockNum) ? View.VISIBLE : View.GONE, tvStockTip);
        tvStockTip.setText(getContext().getResources().getString(R.string.shopbag_in_stock_tip, String.valueOf(warnStockNum)));
    }



    /**
     * Shows the promotional pair only when 0 < promotePrice < shopPrice. For example, shop 50 and
     * promote 30 go through getSSPromotePrice with sizes 14 and 12, while promote 0, or promote ≥
     * shop, shows shopPrice alone with its symbol.
     */
    private void showPrice(RecommendGoodsEdtionModule module, TextView tvPrice) {
        int priceColor = ContextCompat.getColor(getContext(), R.color.grey_font1);
        int promotePriceColor = ContextCompat.getColor(getContext(), R.color.gold_c3ab80);

        double shopPrice = module.getShopPrice();
        double promotePrice = module.getPromotePrice();
        if(shopPrice > promotePrice
                && promotePrice > 0){
            tvPrice.setText(PriceManager.getInstance()
                    .getSSPromotePrice(module.getPromotePrice(), module.getShopPrice(),promotePriceColor, priceColor, 14, 12, false));
        } else {
            tvPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
    }

    /**
     * The listener is added only once per reused view, while tag and id are refreshed on every
     * bind so that a click reads the current module.
     */
    private void bindLikeButton(RecommendGoodsEdtionModule module, TextView tvLike) {
        WishListHelper.setLikeView(tvLike, module.isWished(), module.getLikeCount());
        if (!tvLike.hasOnClickListeners()) {
            tvLike.setOnClickListener(getClickListener());
        }
        tvLike.setTag(module);
        tvLike.setId(R.id.click_id_item_goods_like);
    }

    /**
     * 右上角角标文案
     */
    private String getTopRightLabelText(RecommendGoodsEdtionModule module) {
        // Returns empty when there is no top-right label. Flash-sale and new-user labels use their
        // own text, discount labels use the percentage from ToolMathExt.getOffNum, and cut-price
        // labels use the formatted saving.
        String text = "";
        if(module == null
                || module.getGoodsListLabelModel() == null
                || module.getGoodsListLabelModel().getTopRightLabel() == null){
            return text;
        }

        GoodsLabelModel topRightLabel = module.getGoodsListLabelModel().getTopRightLabel();
        if(topRightLabel.isFlashSaleLabel()
                || topRightLabel.isNewUserLabel()) {
            text = topRightLabel.getText();
        } else if(topRightLabel.isDiscountLabel()) {
            String offNum = ToolMathExt.getOffNum(module.getPromotePrice(), module.getShopPrice());
            // A zero discount, in either written order, leaves the badge text empty.
            if("0%".equals(offNum)
                    || "%0".equals(offNum)) {
                offNum = "";
            } else {
                // Arabic places the minus after the number, so "30%" becomes "30%-", while other
                // languages give "-30%".
                if(BusinessLanguage.isLanguageArab()){
                    offNum += "-";
                }else{
                    offNum = "-" + offNum;
                }
            }
            text = offNum;
        } else if(topRightLabel.isCutPriceLabel()){
            // Only a real saving is shown: shop 50 and promote 30 give "-" plus the formatted 20,
            // and equal prices leave the text empty.
            if(DecimalUtils.greaterThan(module.getShopPrice(),module.getPromotePrice())){
                String offPrice = PriceManager.getInstance().getPriceUpWithSymbol(module.getShopPrice() - module.getPromotePrice());
                text = "-" + offPrice;
            }
        }
        return text;
    }

    private void showBottomLabels(RecommendGoodsEdtionModule module) {
        // Cleared first so a reused card never keeps labels from an earlier goods item, even when
        // the new one has none.
        llLabelContainer.removeAllViews();
        if(module.getGoodsListLabelModel() == null
                || !ListUtils.isNotEmpty(module.getGoodsListLabelModel().getBottomLabelList())){
            return;
        }
        GoodsHelper.addLabelViews(getContext(),module.getGoodsListLabelModel().getBottomLabelList(),llLabelContainer);
    }

    /**
     * Built lazily on first use after markNeedImpress resets it, with an empty third part.
     */
    private String getSpm(RecommendGoodsEdtionModule module) {
        if(StringUtils2.isEmpty(cachedSpm)) {
            cachedSpm = SpmUtils.buildSpm( getPageId() + "", module.getModuleId() + "" , "");
        }
        return cachedSpm;
    }

    @Override
    public void onImpressBound(@NonNull List<ImpressParamsModel> list, BaseNativeEdtionModule moduleModel) {
        if(!(moduleModel instanceof RecommendGoodsEdtionModule)) return;
        RecommendGoodsEdtionModule module = (RecommendGoodsEdtionModule) moduleModel;

        // Makes the list hold exactly one entry: an empty list gets one, and a longer list loses
        // entries from the front, so the last one is kept for reuse.
        if (list.size() == 0) list.add(new ImpressParamsModel());
        while (list.size() != 1) list.remove(0);

        ImpressParamsModel paramsModel = list.get(0);
        paramsModel.setGoodsId(module.getGoodsId());
        // Area holds the module's getId() value, while the category holds the module id.
        paramsModel.setArea(String.valueOf(module.getId()));
        paramsModel.setAlgorithm(module.getBiTrackingCode());
        paramsModel.setCategoryId(String.valueOf(module.getModuleId())); //对应的是模块id
        paramsModel.setPosition(module.getDataPosition());
        paramsModel.setFeatureCode("");
        paramsModel.setLabel("");
        // The cached spm is merged with sourceTag.
        paramsModel.setSpm(SpmUtils.mergeSpm(sourceTag, getSpm(module)));
        paramsModel.setScm(getPageId() + "");
        paramsModel.setEventName("goods_impression");
        // The price range is formatted from the shop and promote prices.
        paramsModel.setPrice(GoodsHelper.formatPriceRange(module.getShopPrice(),module.getPromotePrice()));
    }

    @Override
    public void onRefreshEnd() {
        // After a refresh the single goods image goes to the base class loader.
        loadImages(new ImageView[]{ivGoodsImg});
    }

}
