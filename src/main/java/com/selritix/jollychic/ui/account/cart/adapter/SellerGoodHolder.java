/*
 * Fills one seller-cart goods row from a SellerGoodModel and the shared SellerRecordModel each
 * time bind is called. Each update step sets one group of views: quantity stepper, edit checkbox,
 * badges, image, name, SKU text, price, cut price, stock and warehouse tips. Clicks and check
 * changes go to the shared listeners passed in, with the group position stored as each view's tag.
 * Flash and gift goods also get a countdown, registered in CountDownManager under a tag for this
 * holder and recorded in the record's tag list; expiry is reported through CountDownCallback.
 */
package com.selritix.jollychic.ui.account.cart.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.adapter.SellerAdapter;
import com.selritix.jollychic.ui.account.cart.shoppingbag.adapter.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownItem;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.widget.TextViewTime;

import java.util.List;
import java.util.Map;

public class SellerGoodHolder extends BaseSellerViewHolder {

    @BindView(R.id.tv_cart_good_count_down)
    TextViewTime    tvCountDown;
    @BindView(R.id.ivGoodsIco)
    ImageView       ivGoodImg;
    @BindView(R.id.tvGoodsName)
    TextView        tvGoodsName;
    @BindView(R.id.llSku)
    LinearLayout    llSku;
    @BindView(R.id.tvGoodsPrice)
    TextView        tvGoodsPrice;
    @BindView(R.id.tvStockTip)
    TextView        tvStockTip;
    @BindView(R.id.cbShoppingBag)
    AppCompatCheckBox cbBag;
    @BindView(R.id.layoutBagNormal)
    LinearLayout layoutBagNormal;
    @BindView(R.id.rl_sku)
    RelativeLayout           rlSku;
    @BindView(R.id.iv_shop_bag_decrease)
    ImageView                ivDecrease;
    @BindView(R.id.iv_shop_bag_increase)
    ImageView                ivIncrease;
    @BindView(R.id.tv_shop_bag_edit_qty)
    TextView                 tvQty4Edit;
    @BindView(R.id.tv_good_type)
    TextView                 tvGoodType;
    @BindView(R.id.tv_special_offer_tip)
    TextView                 tvSpecialOfferTip;
    @BindView(R.id.tv_cart_cut_price)
    TextView                 tvCutPrice;
    @BindView(R.id.tv_good_local_ware_tip)
    TextView                 tvLocalWareTip;
    /**
     * Supplies the text size used for the SKU lines.
     */
    private CartViewStyler dimenHelper;
    private int                normalPriceColor;
    private int                promotePriceColor;
    private int                greyPriceColor;

    private View.OnClickListener                    clickListener;
    private CompoundButton.OnCheckedChangeListener  checkedListener;
    /**
     * Kept across binds so a recycled row can update its running countdown instead of starting
     * another.
     */
    private CountDownItem countDownTimer;
    /**
     * Key under which this holder's countdown is held in CountDownManager; it is set once in
     * initColors.
     */
    private String countDownTag;
    private CountDownCallback callback;
    /**
     * Provides the maximum buy count that isAtMaxQty compares against.
     */
    private ShoppingBagHelper goodNumHelper;

    /**
     * ButterKnife.bind must run before any view field is used. The listeners and callback are
     * shared with the adapter, and callback may be null, which turns off countdowns.
     */
    public SellerGoodHolder(Context context, View convertView, View.OnClickListener clickListener,
                            CompoundButton.OnCheckedChangeListener checkedListener, CountDownCallback callback) {
        super(context, convertView);
        ButterKnife.bind(this, convertView);
        this.clickListener = clickListener;
        this.checkedListener = checkedListener;
        this.callback = callback;
        goodNumHelper = new ShoppingBagHelper();
        dimenHelper = new CartViewStyler();
        initColors(context);
    }

    /**
     * The steps run in this order, and updateStockTip runs after updateQtyColor. Both set the
     * quantity text color, so the stock-based color (red or grey_font2) is the one left on screen.
     */
    @Override
    public void bind(int groupPos, BaseSellerModel sellerModel) {
        SellerGoodModel seller = (SellerGoodModel) sellerModel;
        ShoppingGoodModel good = seller.getShoppingBag();
        SellerRecordModel record = getRecordModel();
        setTags(groupPos);
        setClickListeners(groupPos, good);
        updateQtyColor(seller);
        updateEditState(record);
        updateButtonImages(good);
        updateCheckState(seller, record);
        updateBadges(good, record);
        loadImage(good);
        updateGoodType(good);
        updateGoodsName(good);
        updateSkuList(good);
        updateQty(good, record);
        updatePrice(good);
        updateCutPrice(good);
        updateStockTip(good);
        updateLocalWareTip(good);
    }

    /**
     * Tags carry the group position so the shared listeners can tell which row fired. The tags are
     * set again on every bind because holders are recycled.
     */
    private void setTags(int groupPos) {
        cbBag.setTag(groupPos);
        layoutBagNormal.setTag(groupPos);
        rlSku.setTag(groupPos);
        cbBag.setOnCheckedChangeListener(checkedListener);
        ViewUtils.setOnClickListener(clickListener, layoutBagNormal, rlSku);
    }

    /**
     * A null listener makes the button do nothing. Decrease is off at the minimum count; increase
     * is off at the maximum count or at the helper's buy limit; tapping the quantity is off for
     * promotion goods.
     */
    private void setClickListeners(int groupPos, ShoppingGoodModel good) {
        ivDecrease.setTag(groupPos);
        ivIncrease.setTag(groupPos);
        tvQty4Edit.setTag(groupPos);
        ivDecrease.setOnClickListener(good.isEqualMinGoodNum() ? null : clickListener);
        ivIncrease.setOnClickListener(good.isEqualMaxGoodNum() || isAtMaxQty(good) ? null : clickListener);
        tvQty4Edit.setOnClickListener(ShoppingBagUtils.isPromotionGood(good) ? null : clickListener);
    }

    private void updateQtyColor(SellerGoodModel sellerGoodModel) {
        tvQty4Edit.setTextColor(ShoppingBagUtils.isPromotionGood(sellerGoodModel.getShoppingBag()) ?
                ContextCompat.getColor(getContext(), R.color.black_1A000000) :
                ContextCompat.getColor(getContext(), R.color.grey_font2));
    }

    /**
     * The selection checkbox is only visible in edit mode.
     */
    private void updateEditState(SellerRecordModel record) {
        if (record.isEdit()) {
            ViewUtils.show(cbBag);
        } else {
            ViewUtils.hide(cbBag);
        }
    }

    /**
     * Uses the same conditions as setClickListeners, so a disabled icon always matches a button
     * with no listener.
     */
    private void updateButtonImages(ShoppingGoodModel good) {
        ivDecrease.setImageResource(good.isEqualMinGoodNum() ?
                R.drawable.ic_reduce_disable : R.drawable.ic_reduce_enable);
        ivIncrease.setImageResource(good.isEqualMaxGoodNum() || isAtMaxQty(good) ?
                R.drawable.ic_plus_disable : R.drawable.ic_plus_enable);
    }

    /**
     * The row is checked when the goods' cart id appears in the record's checked-id list. A null
     * or empty list leaves the row unchecked.
     */
    private void updateCheckState(SellerGoodModel seller, SellerRecordModel record) {
        ShoppingGoodModel good = seller.getShoppingBag();
        boolean isChecked = false;
        for (int cartPos = 0; cartPos < ListUtils.size(record.getCheckedCartIdsList()); cartPos++) {
            if (record.getCheckedCartIdsList().get(cartPos) == good.getCartId()) {
                isChecked = true;
            }
        }
        cbBag.setChecked(isChecked);
    }

    private void updateBadges(ShoppingGoodModel good, SellerRecordModel record) {
        updateCountDown(good, record);
        updateSpecialOfferTip(good, record);
    }

    private void loadImage(ShoppingGoodModel good) {
        ShoppingBagUtils.loadGoodsImage(getFragment(), ivGoodImg, good.getWholeImgLink());
    }

    private void updateGoodType(ShoppingGoodModel good) {
        tvGoodType.setVisibility(hasGoodTag(good) ? View.VISIBLE : View.GONE);
        tvGoodType.setText(ShoppingBagUtils.getGoodsLabel(getContext(), good));
    }

    private void updateGoodsName(ShoppingGoodModel good) {
        tvGoodsName.setText(good.getGoodsName());
    }

    /**
     * Removes the views from the previous bind before adding this goods' SKU lines, so recycled
     * rows don't pile up lines.
     */
    private void updateSkuList(ShoppingGoodModel good) {
        List<Map<String, Object>> skuList = good.getBriefSkuList();
        llSku.removeAllViews();
        float skuSize = dimenHelper.getTextSize();
        SkuUtils.addTextViews(getContext(), skuList, llSku, skuSize, R.color.grey_font1, 2);
    }

    private void updateQty(ShoppingGoodModel good, SellerRecordModel record) {
        tvQty4Edit.setText(String.valueOf(good.getGoodsNumber()));
    }

    /**
     * When the promote price is below the shop price, both prices are shown in one span at sizes
     * 14 and 12 with their colors. Otherwise only the shop price is shown, in normal color.
     * Example: promote 20 and shop 25 shows both prices; promote 25 and shop 25 shows only 25.
     */
    private void updatePrice(ShoppingGoodModel good) {
        double promotePrice = good.getPromotePrice();
        double shopPrice = good.getShopPrice();
        if (DecimalUtils.lessThan(promotePrice, shopPrice)) {
            SpannableString spannableString = PriceManager.getInstance().getSSPromotePrice(
                    promotePrice,
                    shopPrice,
                    promotePriceColor,
                    greyPriceColor,
                    14,
                    12,
                    true);
            tvGoodsPrice.setText(spannableString);
        } else {
            tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
            tvGoodsPrice.setTextColor(normalPriceColor);
        }
    }

    /**
     * Shows addPrice minus promotePrice, for example 30 − 25 = 5. Zero or a negative result hides
     * the view, but the text is still set.
     */
    private void updateCutPrice(ShoppingGoodModel good) {
        double money = DecimalUtils.subtract2(good.getAddPrice(), good.getPromotePrice());
        tvCutPrice.setVisibility(DecimalUtils.greaterThan(money, 0.0) ? View.VISIBLE : View.GONE);
        String priceStr = PriceManager.getInstance().getPriceUpWithSymbol(money);
        tvCutPrice.setText(getContext().getResources().getString(R.string.cart_cut_price_tip, priceStr));
    }

    /**
     * The tip shows only for goods marked as stock goods with a non-empty text. The quantity turns
     * red when it exceeds the stock count, for example 5 in the bag with 3 left.
     */
    private void updateStockTip(ShoppingGoodModel good) {
        String stockText = buildStockText(good);
        tvStockTip.setVisibility(good.isStock() && !TextUtils.isEmpty(stockText) ? View.VISIBLE : View.GONE);
        tvStockTip.setText(stockText);
        tvQty4Edit.setTextColor(good.isStock() && good.getGoodsNumber() > good.getStockNum() ?
                ContextCompat.getColor(getContext(), R.color.red) :
                ContextCompat.getColor(getContext(), R.color.grey_font2));
    }

    private void updateLocalWareTip(ShoppingGoodModel good) {
        tvLocalWareTip.setVisibility(TextUtils.isEmpty(good.getLocalDepotMsg()) ? View.GONE : View.VISIBLE);
        tvLocalWareTip.setText(good.getLocalDepotMsg());
    }

    private void updateSpecialOfferTip(ShoppingGoodModel good, SellerRecordModel record) {
        tvSpecialOfferTip.setVisibility(good.isSpecialOfferGood() && !record.isEdit() ? View.VISIBLE : View.GONE);
        tvSpecialOfferTip.setText(R.string.special_offer_intro);
    }

    /**
     * Example: 5 ordered with stock 3 gives the edit tip with 3. 2 ordered with stock 3 gives the
     * low-stock tip. Stock 10 gives an empty string, which updateStockTip hides.
     */
    private String buildStockText(ShoppingGoodModel good) {
        String stockText = "";
        if (good.getGoodsNumber() > good.getStockNum()) {
            stockText = String.format(getContext().getResources().getString(R.string.shopbag_in_stock_edit_tip), "" + good.getStockNum());
        } else if (good.getStockNum() <= 3) {
            stockText = String.format(getContext().getResources().getString(R.string.shopbag_in_stock_tip), "" + good.getStockNum());
        }
        return stockText;
    }

    /**
     * Any one of the five flags makes the label visible in updateGoodType.
     */
    private static boolean hasGoodTag(ShoppingGoodModel good) {
        return good.isNormalGiftGood() ||
                good.isSpecialOfferGood() ||
                good.isFreeOfferGood() ||
                good.isSpecialDealGood() ||
                good.isFlashGood();
    }

    /**
     * Colors are read once per holder. The countdown tag joins SellerAdapter's simple name and
     * ToolApp.getUniqueCode().
     */
    private void initColors(Context context) {
        promotePriceColor = context.getResources().getColor(R.color.cart_promote_price_color);
        greyPriceColor = context.getResources().getColor(R.color.cart_promote_price_grey_color);
        normalPriceColor = context.getResources().getColor(R.color.cart_normal_price_color);
        countDownTag = SellerAdapter.class.getSimpleName() + "-" + ToolApp.getUniqueCode();
    }

    /**
     * True once the bag count reaches the helper's maximum buy count, for example 10 of 10.
     */
    private boolean isAtMaxQty(ShoppingGoodModel good) {
        return DecimalUtils.greaterOrEqual(good.getGoodsNumber(), goodNumHelper.getMaxBuyCount(good));
    }

    /**
     * A countdown is shown only for normal gift or flash goods that have a positive countdown
     * value.
     */
    private void updateCountDown(ShoppingGoodModel good, SellerRecordModel record) {
        // normal gift, flash deal
        if ((good.isNormalGiftGood() || good.isFlashGood()) && good.getCountDown() > 0) {
            tvCountDown.setVisibility(View.VISIBLE);
            startCountDown(good, record);
        } else {
            tvCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * With no callback, or a record start time of 0, the view stays visible but no timer runs. A
     * timer still registered under this tag gets its duration and start time updated. Otherwise
     * any entry under the tag is cancelled and a new one started, so one tag never drives two
     * timers.
     */
    private void startCountDown(ShoppingGoodModel good, SellerRecordModel record) {
        long duration = good.getCountDown();
        if (callback == null || record.getStartCountDownTime() == 0) {
            return;
        }
        // Adds the tag once so the record's list has no duplicates.
        if (!hasCountDownTag(record)) {
            record.getCountDownTagList().add(countDownTag);
        }
        if (countDownTimer != null && CountDownManager.getInstance().contains(countDownTag)) {
            countDownTimer.setDuration(duration);
            countDownTimer.setStartTime(record.getStartCountDownTime() / 1000);
        } else {
            CountDownManager.getInstance().cancel(countDownTag);
            // The item renders into tvCountDown. It reports itself inactive while the callback
            // says editing is on, and on expiry it hides the view and notifies the callback.
            countDownTimer = new CountDownItem(duration, record.getStartCountDownTime()) {
                @Override
                public TextViewTime getView() {
                    return tvCountDown;
                }

                @Override
                public boolean isActive() {
                    return !callback.isEditable();
                }

                @Override
                public void onExpire() {
                    onCountDownFinished();
                }
            };
            CountDownManager.getInstance().start(countDownTag, countDownTimer);
        }
    }

    /**
     * A null record or empty tag gives false. The loop stops at the first match.
     */
    private boolean hasCountDownTag(SellerRecordModel record) {
        boolean isExists = false;
        for (int pos = 0; record != null && pos < ListUtils.size(record.getCountDownTagList()); pos++) {
            String key = record.getCountDownTagList().get(pos);
            if (!TextUtils.isEmpty(countDownTag) && countDownTag.equals(key)) {
                isExists = true;
                break;
            }
        }
        return isExists;
    }

    private void onCountDownFinished() {
        tvCountDown.setVisibility(View.GONE);
        if (callback != null) {
            callback.onCountDownEnd();
        }
    }

    /**
     * Implemented by the row's owner: onCountDownEnd is called after a countdown expires, and
     * isEditable decides whether timers count as active.
     */
    public interface CountDownCallback {

        void onCountDownEnd();

        boolean isEditable();
    }

}
