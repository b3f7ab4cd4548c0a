/*
 * Fills the price area of a goods detail screen from a GoodsDetailModel. refreshPrice first hides
 * all seven price views, asks the shared GoodsDetailViewHelper for a PriceInfo, and then picks one
 * layout. A flash sale with status 2, or any special offer, goes straight to a one-line promote
 * display. Otherwise the model's display type (3 or 0) chooses between two-row and one-row
 * layouts, based on whether the promote prices are positive and whether their min and max differ.
 * Helpers format amounts through the PriceManager singleton, strike through shop prices with a
 * span, and add a discount tag only when the shop price is a single value.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailViewHelper.PriceInfo;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;

/**
 * 详情：价格视图model
 */
public class GoodsDetailPrice {
    /**
     * First-line shop price, shown struck through beside the first-line promote price by
     * showShopPriceStrikethrough.
     */
    @BindView(R.id.tv_shopPrice_firstLine)
    TextView tvShopPriceFirstLine;
    //促销价
    @BindView(R.id.tv_promotePrice_firstLine)
    TextView tvPromotePriceFirstLine;
    //折扣
    @BindView(R.id.tv_discount_firstLine)
    TextView tvDiscountFirstLine;
    //价格
    @BindView(R.id.tv_shopPrice_secondLine)
    TextView tvShopPriceSecondLine;
    //折扣
    @BindView(R.id.tv_discount_secondLine)
    TextView tvDiscountSecondLine;
    /**
     * Neither this view nor tvPriceTips is made visible anywhere in this class; resetPriceViews
     * hides both on every refresh.
     */
    @BindView(R.id.tv_tag_new)
    TextView tvTagNew;
    @BindView(R.id.tv_price_tips)
    TextView tvPriceTips;
    /**
     * Used only to resolve colours and drawables for the price text and discount tag.
     */
    private Context context;
    /**
     * Supplies the PriceInfo for each refresh and decides whether both promote bounds are
     * positive.
     */
    private GoodsDetailViewHelper priceCalculator;

    /**
     * ButterKnife finds all seven views inside rootView, so that view must contain every bound id
     * or binding fails.
     */
    GoodsDetailPrice(View rootView, Context context, GoodsDetailViewHelper priceCalculator) {
        ButterKnife.bind(this, rootView);
        this.context = context;
        this.priceCalculator = priceCalculator;
    }

    /**
     * Safe to call again for new data, because the reset step undoes whatever an earlier call
     * showed.
     */
    void refreshPrice(GoodsDetailModel goodsVo) {
        // Each display path only turns on the views it needs, so without this reset, views from a
        // previous refresh would stay visible.
        resetPriceViews();
        PriceInfo priceInfo = priceCalculator.buildPriceInfo(goodsVo);
        // The flash-sale or special-offer check takes priority over the display type and always
        // uses the one-line promote layout.
        if (isFlashSaleOrSpecial(goodsVo)) {
            showFirstLinePromote(priceInfo);
        } else {
            // True only when areBothPositive accepts both promote bounds of the PriceInfo; when
            // false, the display paths fall back to the shop price.
            boolean isNeedShowPrice = priceCalculator.areBothPositive(priceInfo.getPromotePriceMin(), priceInfo.getPromotePriceMax());
            // The range test uses the model's raw promote min and max, not the PriceInfo values.
            // For example, min 10.0 and max 15.0 give two rows, while 12.0 and 12.0 give one row.
            boolean isNeedShowTwoRowPrice =
                    isNeedShowPrice && (Double.compare(goodsVo.getPromotePriceMin(), goodsVo.getPromotePriceMax()) != 0);
            showByDisplayType(goodsVo, priceInfo, isNeedShowTwoRowPrice, isNeedShowPrice);
        }
    }

    /**
     * 重置所有的view
     */
    private void resetPriceViews() {
        ViewUtils.hide(tvPromotePriceFirstLine, tvShopPriceFirstLine, tvDiscountFirstLine, tvShopPriceSecondLine,
                tvDiscountSecondLine, tvTagNew, tvPriceTips);
    }

    /**
     * 单品展示类型
     *
     * @param isNeedShowTwoRowPrice 是否显示第2行价格
     */
    private void showByDisplayType(GoodsDetailModel goodsVo, PriceInfo priceInfo, boolean isNeedShowTwoRowPrice,
                                   boolean isNeedShowPrice) {
        // Type 3 uses the flash/special layout and type 0 the normal layout; any other value
        // leaves every price view hidden after the reset.
        switch (goodsVo.getSingleGoodsDisplayType()) {
            case 3:
                showFlashOrSpecialPrice(priceInfo, goodsVo, isNeedShowTwoRowPrice, isNeedShowPrice);
                break;

            case 0:
                showNormalPrice(priceInfo, isNeedShowTwoRowPrice, isNeedShowPrice);
                break;

            default:
                break;
        }
    }

    /**
     * 普通正常的商品
     */
    private void showNormalPrice(PriceInfo priceInfo, boolean isNeedShowTwoRowPrice, boolean isNeedShowPrice) {
        // A promote range puts the promote price on the first line and the struck-through shop
        // price on the second.
        if (isNeedShowTwoRowPrice) {
            showDoublePrices(priceInfo);
        } else {
            showFirstLinePrice(priceInfo, isNeedShowPrice);
        }
    }

    /**
     * 闪购/特价
     */
    private void showFlashOrSpecialPrice(PriceInfo priceInfo, GoodsDetailModel goodsVo, boolean isNeedShowTwoRowPrice,
                                         boolean isNeedShowPrice) {
        // Same split as showNormalPrice, but routed through the promote-specific helpers.
        if (isNeedShowTwoRowPrice) {
            showPromoteAndSecondLine(priceInfo, goodsVo);
        } else {
            showPromotePrice(priceInfo, goodsVo, isNeedShowPrice);
        }
    }

    /**
     * Unlike showFirstLinePromote, the discount tag goes into the second-line discount view here.
     */
    private void showPromotePrice(PriceInfo priceInfo, GoodsDetailModel goodsVo, boolean isNeedShowPrice) {
        if (isNeedShowPrice) {
            ViewUtils.show(tvPromotePriceFirstLine, tvShopPriceFirstLine);
            ViewUtils.setText(tvPromotePriceFirstLine, PriceManager.getInstance().getPriceUpWithSymbol(priceInfo.getPromotePriceMin()));
            showShopPriceStrikethrough(priceInfo);
            // The discount tag appears only for a single shop price, because the discount text is
            // computed from the minimum prices.
            if (Double.compare(priceInfo.getShopPriceMin(), priceInfo.getShopPriceMax()) == 0) {
                tvDiscountSecondLine.setVisibility(View.VISIBLE);
                showDiscountTag(priceInfo, tvDiscountSecondLine);
            }
            clearPriceViews(goodsVo);
        } else {
            // With no positive promote price, only the shop price is shown, in the large gold
            // second-line style.
            showSecondLinePrice(priceInfo);
        }
    }

    private void clearPriceViews(GoodsDetailModel goodsVo) {
        ViewUtils.show(new View[]{});
    }

    /**
     * 第一行显示promote, 第二行显示shop
     */
    private void showPromoteAndSecondLine(PriceInfo priceInfo, GoodsDetailModel goodsVo) {
        showDoublePrices(priceInfo);
        clearPriceViews(goodsVo);
    }

    /**
     * 第一行显示shop price
     */
    private void showFirstLinePrice(PriceInfo priceInfo, boolean isNeedShowPrice) {
        if (isNeedShowPrice) {
            showFirstLinePromote(priceInfo);
        } else {
            showSecondLinePrice(priceInfo);
        }
    }

    /**
     * 第2行显示shop
     */
    private void showSecondLinePrice(PriceInfo priceInfo) {
        // Colour and size are reset on every call because showDoublePrices sets this view to 14sp,
        // and resetPriceViews only hides views without restoring their style.
        tvShopPriceSecondLine.setVisibility(View.VISIBLE);
        tvShopPriceSecondLine.setTextColor(ContextCompat.getColor(context, R.color.yellow_c3ab80));
        tvShopPriceSecondLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
        double min = priceInfo.getShopPriceMin();
        double max = priceInfo.getShopPriceMax();
        // A single value is shown alone; otherwise a range such as "min - max" is built, with the
        // currency symbol on both ends.
        if (Double.compare(min, max) == 0) {
            ViewUtils.setText(tvShopPriceSecondLine, PriceManager.getInstance().getPriceUpWithSymbol(priceInfo.getShopPriceMin()));
        } else {
            StringBuilder priceBuilder = new StringBuilder();
            priceBuilder.append(PriceManager.getInstance().getPriceUpWithSymbol(min));
            priceBuilder.append(" - ");
            priceBuilder.append(PriceManager.getInstance().getPriceUpWithSymbol(max));
            tvShopPriceSecondLine.setText(priceBuilder.toString());
        }
    }

    /**
     * 第一行显示promote
     */
    private void showFirstLinePromote(PriceInfo priceInfo) {
        // Shows only the lowest promote price, even when a promote range exists, next to the
        // struck-through shop price.
        ViewUtils.show(tvPromotePriceFirstLine, tvShopPriceFirstLine);
        ViewUtils.setText(tvPromotePriceFirstLine, PriceManager.getInstance().getPriceUpWithSymbol(priceInfo.getPromotePriceMin()));
        showShopPriceStrikethrough(priceInfo);
        if (Double.compare(priceInfo.getShopPriceMin(), priceInfo.getShopPriceMax()) == 0) {
            tvDiscountFirstLine.setVisibility(View.VISIBLE);
            showDiscountTag(priceInfo, tvDiscountFirstLine);
        }
    }

    /**
     * promote在第一行，shop在第二行
     */
    private void showDoublePrices(PriceInfo priceInfo) {
        // Only the promote first line and the shop second line are shown; the first-line shop and
        // both discount views stay hidden.
        ViewUtils.show(tvPromotePriceFirstLine, tvShopPriceSecondLine);
        StringBuffer pBuffer = new StringBuffer();
        double shopPriceMin = priceInfo.getShopPriceMin();
        double shopPriceMax = priceInfo.getShopPriceMax();
        double promotePriceMin = priceInfo.getPromotePriceMin();
        double promotePriceMax = priceInfo.getPromotePriceMax();
        // Equal bounds give one formatted price; unequal bounds give a "min - max" range.
        if (Double.compare(promotePriceMin, promotePriceMax) == 0) {
            pBuffer.append(PriceManager.getInstance().getPriceUpWithSymbol(promotePriceMin));
        } else {
            pBuffer.append(PriceManager.getInstance().getPriceUpWithSymbol(promotePriceMin));
            pBuffer.append(" - ");
            pBuffer.append(PriceManager.getInstance().getPriceUpWithSymbol(promotePriceMax));
        }
        // 22sp is set on every call, so the promote line's size depends on which path drew it
        // last.
        tvPromotePriceFirstLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
        tvPromotePriceFirstLine.setText(pBuffer.toString());

        StringBuffer sBuffer = new StringBuffer();
        // Shop values here use getPriceUp without a symbol, while the promote line above uses
        // getPriceUpWithSymbol.
        if (Double.compare(shopPriceMin, shopPriceMax) == 0) {
            sBuffer.append(PriceManager.getInstance().getPriceUp(shopPriceMin));
        } else {
            sBuffer.append(PriceManager.getInstance().getPriceUp(shopPriceMin));
            sBuffer.append(" - ");
            sBuffer.append(PriceManager.getInstance().getPriceUp(shopPriceMax));
        }
        SpannableString shopLinePriceString = new SpannableString(sBuffer.toString());
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The span covers the whole string; for example, "10 - 15" is struck through from index 0
        // to 7.
        shopLinePriceString.setSpan(strikethroughSpan, 0, sBuffer.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShopPriceSecondLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        tvShopPriceSecondLine.setText(shopLinePriceString);
    }

    /**
     * Formats the shop price or range without a symbol and strikes it through for the first-line
     * shop view.
     */
    private void showShopPriceStrikethrough(PriceInfo priceInfo) {
        StringBuilder builder = new StringBuilder();
        if (Double.compare(priceInfo.getShopPriceMin(), priceInfo.getShopPriceMax()) == 0) {
            builder.append(PriceManager.getInstance().getPriceUp(priceInfo.getShopPriceMin()));
        } else {
            builder.append(PriceManager.getInstance().getPriceUp(priceInfo.getShopPriceMin()));
            builder.append(" - ");
            builder.append(PriceManager.getInstance().getPriceUp(priceInfo.getShopPriceMax()));
        }
        SpannableString shopPriceString = new SpannableString(builder.toString());
        shopPriceString.setSpan(new StrikethroughSpan(), 0, shopPriceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ViewUtils.setText(tvShopPriceFirstLine, shopPriceString);
    }

    /**
     * @return 是否显示闪购/特价
     */
    private boolean isFlashSaleOrSpecial(GoodsDetailModel goodsVo) {
        // A flash sale counts only when it exists and its status equals 2; a non-null special
        // offer is enough on its own.
        return (goodsVo.getFlashSale() != null && 2 == goodsVo.getFlashSale().getStatus())
                || goodsVo.getSpecialOffer() != null;
    }

    /**
     * Shared by both discount views, so either line gets the same text, gold colour and stroked
     * background.
     */
    private void showDiscountTag(PriceInfo priceInfo, TextView tvDiscount) {
        ViewUtils.setText(tvDiscount, this.getDiscountText(priceInfo));
        tvDiscount.setTextColor(ContextCompat.getColor(context, R.color.gold_c3ab80));
        tvDiscount.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_detail_tag_stroke));
    }

    private String getDiscountText(PriceInfo priceInfo) {
        // Label type 5 treats the label text as a number and shows a fixed amount off, such as " -
        // " followed by the formatted value of "5"; any other type lets PriceManager derive the
        // text from the promote minimum, the shop minimum and the label text.
        if (5 == priceInfo.getLabelType()) {
            return " - " + PriceManager.getInstance().getPriceUpWithSymbol(NumberUtils.toDouble(priceInfo.getLabelText()));
        } else {
            return PriceManager.getInstance().getDiscountShowStr(priceInfo.getPromotePriceMin(), priceInfo.getShopPriceMin(),
                    priceInfo.getLabelText());
        }
    }

}
