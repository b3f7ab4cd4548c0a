/*
 * Builds and updates parts of the goods detail screen: the cart badge, a PriceInfo holder taken
 * from flash-sale or range prices, up to 15 key/value attribute rows, the toolbar's background
 * alpha and icon colors, and the expand/collapse of the comment block. Most methods work alone.
 * The toggle path is the exception: toggleExpand checks the static isAnimating flag, animateExpand
 * clears it when the animation starts, and it is set back when the animation ends, after
 * sendToggleEvent has reported the new state. Because the flag is static, a toggle running in any
 * instance blocks toggles in all the others.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailEventModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailFlashSaleInfo;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailKeyValue;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.widget.ViewExpandAnimation;

import java.util.ArrayList;

/**
 * Description：ui helper class
 */
public class GoodsDetailViewHelper {

    /**
     * True while no expand animation runs. It starts true so the first toggle can proceed, and it
     * is shared by every instance because it is static.
     */
    private static boolean isAnimating = true;

    /**
     * 购物车数量
     */
    public void setupCartCount(Context context, ImageView ivMallCart, TextView tvMallCartCount) {
        int cartCount = UserPreferences.getInstance().getKeySbCount();
        // A count of 0 or less hides the badge. Counts up to 99 show the number, and larger counts
        // are capped, so 150 shows "99+".
        tvMallCartCount.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
        String count = (cartCount <= 99 ? String.valueOf(cartCount) : "99+");
        tvMallCartCount.setText(count);
    }

    /**
     * 判断最低价和最高价是否都大于0
     */
    boolean areBothPositive(double minValue, double maxValue) {
        // Both values must be strictly greater than 0, so min 0 with max 20 gives false.
        return DecimalUtils.greaterThan(minValue, 0) && DecimalUtils.greaterThan(maxValue, 0);
    }

    /**
     * 构建商品价格信息
     */
    PriceInfo buildPriceInfo(GoodsDetailModel goodsDetailModel) {
        int labelType;
        String discountShow;

        // The top-right label wins over discountShow. Without it, the text falls back to
        // discountShow and the label type to 0.
        boolean hasDiscountLabel = goodsDetailModel.getLabels() != null
                && goodsDetailModel.getLabels().getTopRightLabel() != null;

        if (hasDiscountLabel) {
            discountShow = goodsDetailModel.getLabels().getTopRightLabel().getText();
            labelType = goodsDetailModel.getLabels().getTopRightLabel().getType();
        } else {
            discountShow = goodsDetailModel.getDiscountShow();
            labelType = 0;
        }

        GoodsDetailFlashSaleInfo fsInfo = goodsDetailModel.getFlashSale();
        PriceInfo priceInfo = new PriceInfo();
        priceInfo.setLabelText(discountShow);
        priceInfo.setLabelType(labelType);

        //闪购
        if (fsInfo != null && 2 == fsInfo.getStatus()) {
            // With flash sale status 2 the range collapses to one price. Promote min and max both
            // take the flash-sale price, shop min and max both take the single shop price, and the
            // model's min/max fields are ignored.
            priceInfo.setPromotePriceMin(fsInfo.getFlashSalePrice());
            priceInfo.setPromotePriceMax(fsInfo.getFlashSalePrice());
            priceInfo.setShopPriceMin(goodsDetailModel.getShopPrice());
            priceInfo.setShopPriceMax(goodsDetailModel.getShopPrice());
            return priceInfo;
        }

        // In any other case the four range values are copied as they are from the model.
        priceInfo.setShopPriceMin(goodsDetailModel.getShopPriceMin());
        priceInfo.setShopPriceMax(goodsDetailModel.getShopPriceMax());
        priceInfo.setPromotePriceMin(goodsDetailModel.getPromotePriceMin());
        priceInfo.setPromotePriceMax(goodsDetailModel.getPromotePriceMax());
        return priceInfo;
    }

    /**
     * 生成KV子view
     */
    void fillKeyValues(Context context, LinearLayout llKeyVal, ArrayList<GoodsDetailKeyValue> list, boolean isAttrsShowAll) {
        // Old rows are cleared first, so repeated calls replace the rows instead of appending to
        // them.
        llKeyVal.removeAllViews();
        // Unless all attributes are requested, at most 15 rows are shown: 20 entries give 15 and 8
        // give 8. The show-all branch reads list.size() directly.
        int showSize = isAttrsShowAll
                ? list.size()
                : ListUtils.size(list) >= 15
                ? 15
                : ListUtils.size(list);
        for (int i = 0; i < showSize; i++) {
            llKeyVal.addView(createKeyValueRow(context, i, list.get(i)));
        }
    }

    @NonNull
    private LinearLayout createKeyValueRow(Context context, int i, GoodsDetailKeyValue attr) {
        LinearLayout llRow = new LinearLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the width and wraps its
        // height, with 16dp side padding and an 8dp bottom margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        llRow.setPadding(DensityUtils.dp2px(context, 16f), 0, DensityUtils.dp2px(context, 16f), 0);
        params.setMargins(0, 0, 0, DensityUtils.dp2px(context, 8f));
        llRow.setLayoutParams(params);

        TextView tvKey = new TextView(context);
        tvKey.setText(attr.getKey());
        // The id is the current time cast to int plus the row index, so keys built in one pass get
        // ids that differ by their index.
        tvKey.setId((int) System.currentTimeMillis() + i);
        tvKey.setTextSize(14);
        tvKey.setTextColor(ContextCompat.getColor(context, R.color.grey_font2));
        // Keys get a fixed 108dp width so the values line up in one column.
        params = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 108f), -2);
        tvKey.setLayoutParams(params);

        TextView tvVal = new TextView(context);
        tvVal.setText(attr.getValue());
        tvVal.setTextSize(14);
        tvVal.setTextColor(ContextCompat.getColor(context, R.color.grey_font3));

        llRow.addView(tvKey);
        llRow.addView(tvVal);
        // These params are set on tvVal after it is added. The 12dp left margin separates the
        // value from the key.
        params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(DensityUtils.dp2px(context, 12f), 0, 0, 0);
        tvVal.setLayoutParams(params);
        return llRow;
    }

    /**
     * 设置toolbar背景alpha透明度
     */
    void applyBackgroundAlpha(Context context, int rate, int scaleRatio, View tbContainer) {
        // Does nothing when ToolApp.isKitKatOrLater() is false.
        if (!ToolApp.isKitKatOrLater()) {
            return;
        }

        //设置透明背景
        Drawable bg = ContextCompat.getDrawable(context, FestivalThemeManager.getInstance().getTertiaryTextColorId()).mutate();
        // The mutate() above keeps the alpha change from reaching other users of the same
        // drawable. The ratio is (rate - scaleRatio) / 100: rate 80 and scaleRatio 30 give 0.5, so
        // the alpha is 127. A difference of 0 gives a clear background and 100 gives an opaque
        // one.
        float ratio = (float) ((rate - scaleRatio) / 100.0);
        bg.setAlpha((int) (255.0f * ratio));
        tbContainer.setBackground(bg);
    }

    void setBackClickListener(View appBar, View.OnClickListener listener) {
        // Sets the white back icon and attaches the click listener through ToolbarHelper.
        ToolbarHelper.setLeftBackground(appBar, R.drawable.iv_mv_back_white, listener);
    }

    void resetView(View titleBar) {
    }

    void updateToolbarIcons(View appBar, boolean isAnimationStill) {
        // Returns quietly if the app bar has no toolbar. Each icon below is also skipped when it
        // is absent.
        Toolbar toolbar = (Toolbar) appBar.findViewById(R.id.tb_title_container);
        if (toolbar == null) {
            return;
        }

        //toolbar左icon
        View ivTopBack = toolbar.findViewById(R.id.tvTitleLeft);
        if (ivTopBack != null) {
            // White icons are used while isAnimationStill is true or a festival theme is active,
            // and black ones otherwise. The home and share items follow the same rule.
            ivTopBack.setBackgroundResource(isAnimationStill || FestivalThemeManager.getInstance().isFestivalActive()
                    ? R.drawable.iv_mv_back_white : R.drawable.iv_mv_back_black);
        }

        //home icon
        MenuItem homeItem = toolbar.getMenu().findItem(R.id.menu_home);
        if (homeItem != null) {
            homeItem.setIcon(isAnimationStill || FestivalThemeManager.getInstance().isFestivalActive()
                    ? R.drawable.ic_menu_home_white : R.drawable.ic_menu_home_black);
        }

        //share icon
        MenuItem shareItem = toolbar.getMenu().findItem(R.id.menu_share);
        if (shareItem != null) {
            shareItem.setIcon(isAnimationStill || FestivalThemeManager.getInstance().isFestivalActive()
                    ? R.drawable.ic_menu_share : R.drawable.ic_menu_share_black);
        }
    }

    /**
     * 切换展开/收起
     * @param ivToggle 全部评论展开/收起按钮
     */
    void toggleExpand(final BiEventReporter eventReporter,
                      final View llComment,
                      final ImageView ivToggle,
                      final GoodsDetailEventModel eventTraceModel) {
        // Ignores taps while an animation is in progress, because animateExpand clears the flag
        // when the animation starts.
        if (!isAnimating) {
            return;
        }

        animateExpand(eventReporter, llComment, ivToggle, eventTraceModel);
    }

    private void animateExpand(final BiEventReporter eventReporter, final View llComment,
                               final ImageView ivToggle, final GoodsDetailEventModel eventTraceModel) {
        // The listener's callbacks drive the shared flag: it goes false on start and true again on
        // end.
        ViewExpandAnimation animation = new ViewExpandAnimation(llComment, 250);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                isAnimating = false;
            }

            @Override public void onAnimationEnd(Animation animation) {
                //发送切换事件
                sendToggleEvent(eventReporter, eventTraceModel, llComment);
                // The toggle shows the down arrow if the comment block ended visible and the right
                // arrow if not. The event sent just before reads the same visibility.
                ivToggle.setImageResource(llComment.getVisibility() == View.VISIBLE ? R.drawable.iv_down_arrow : R.drawable.ic_right_arrow_md);
                // Toggling is re-enabled only after the event and the icon have been updated.
                isAnimating = true;
            }

            @Override public void onAnimationRepeat(Animation animation) {}
        });
        llComment.startAnimation(animation);
    }

    /**
     * 切换事件
     */
    private void sendToggleEvent(BiEventReporter eventReporter, GoodsDetailEventModel eventTraceModel, View llComment) {
        String eventName = eventTraceModel.getEventName();
        // No event is sent when the event name is empty. lbl is "0" if the block ended visible and
        // "1" if it is hidden, and it is sent together with the goods id as gid.
        if (!TextUtils.isEmpty(eventName)) {
            String lbl = llComment.getVisibility() == View.VISIBLE ? "0" : "1";
            eventReporter.sendCountlyEvent(eventName, TraceModelHelper.zipToMap(
                    new String[]{"gid", "lbl"},
                    new String[]{String.valueOf(eventTraceModel.getGoodsId()), lbl}));
        }
    }

    /**
     * A plain holder filled by buildPriceInfo. Because it is an inner non-static class, it is
     * created through a helper instance.
     */
    public class PriceInfo {

        private String labelText;
        private int labelType;
        private double shopPriceMin;
        private double shopPriceMax;
        private double promotePriceMin;
        private double promotePriceMax;

        public PriceInfo() {
        }

        public double getPromotePriceMin() {
            return promotePriceMin;
        }

        void setPromotePriceMin(double promotePriceMin) {
            this.promotePriceMin = promotePriceMin;
        }

        double getPromotePriceMax() {
            return promotePriceMax;
        }

        void setPromotePriceMax(double promotePriceMax) {
            this.promotePriceMax = promotePriceMax;
        }

        double getShopPriceMin() {
            return shopPriceMin;
        }

        void setShopPriceMin(double shopPriceMin) {
            this.shopPriceMin = shopPriceMin;
        }

        double getShopPriceMax() {
            return shopPriceMax;
        }

        void setShopPriceMax(double shopPriceMax) {
            this.shopPriceMax = shopPriceMax;
        }

        String getLabelText() {
            return labelText;
        }

        void setLabelText(String labelText) {
            this.labelText = labelText;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }
    }

}
