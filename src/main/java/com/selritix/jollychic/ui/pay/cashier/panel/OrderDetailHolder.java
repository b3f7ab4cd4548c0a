/*
 * Fills the cashier page's order summary: a total line with a styled price, an expandable block of
 * HTML-formatted order and shipping details, and a horizontal strip of goods images. bindViews
 * must run before the other methods, because they read the view fields it sets, and releaseViews
 * clears those fields again. The host supplies the Context for strings, colors, drawables and
 * assets, and it receives an analytics event when the detail block is expanded. The expand arrow
 * is drawn as a compound drawable on the total text: on its left for RTL languages and on its
 * right otherwise.
 */
package com.selritix.jollychic.ui.pay.cashier.panel;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.pay.cashier.CashierHost;
import com.selritix.jollychic.ui.pay.method.PaymentGoodsAdapter;
import com.selritix.jollychic.ui.pay.method.model.OrderInfoModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.widget.HorizontalListView;

import java.util.List;

import span.CustomTypefaceSpan;

/**
 * Handles order detail display (expand/collapse switch, address, goods images, total)
 */
public class OrderDetailHolder {

    private RelativeLayout switchLayout;
    private LinearLayout detailLayout;
    private TextView detailText;
    private HorizontalListView goodsListView;
    private TextView totalText;

    private View rootView;
    private CashierHost callback;

    public OrderDetailHolder(View rootView, CashierHost callback) {
        this.rootView = rootView;
        this.callback = callback;
    }

    public void bindViews() {
        switchLayout = rootView.findViewById(R.id.rl_order_detail_switch);
        detailLayout = rootView.findViewById(R.id.ll_order_detail);
        detailText = rootView.findViewById(R.id.tv_order_detail);
        goodsListView = rootView.findViewById(R.id.hlv_order_goods_image);
        totalText = rootView.findViewById(R.id.tv_order_total);
    }

    /**
     * Attaching the listener toggles nothing by itself; the detail block only opens and closes
     * through toggleDetailVisibility.
     */
    public void setSwitchClickListener(View.OnClickListener listener) {
        switchLayout.setOnClickListener(listener);
    }

    /**
     * Flips the detail block between VISIBLE and GONE and swaps the arrow to match: a right arrow
     * once collapsed, a down arrow once expanded. A block that is INVISIBLE counts as collapsed
     * and becomes VISIBLE. The method does nothing before bindViews or after releaseViews, because
     * detailLayout is then null.
     */
    public void toggleDetailVisibility() {
        if (detailLayout != null) {
            boolean isExpanded =  detailLayout.getVisibility() == View.VISIBLE ? true : false;
            detailLayout.setVisibility(isExpanded ? View.GONE : View.VISIBLE);

            Drawable arrowIcon;
            if (isExpanded) {
                arrowIcon = ContextCompat.getDrawable(callback.getContext(), R.drawable.ic_right_arrow_md);
            } else {
                arrowIcon = ContextCompat.getDrawable(callback.getContext(), R.drawable.ic_expand_down);
            }

            // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws nothing without
            // bounds, so the bounds are taken from the drawable's minimum size.
            arrowIcon.setBounds(0, 0, arrowIcon.getMinimumWidth(), arrowIcon.getMinimumHeight());

            if (BusinessLanguage.isLanguageNeedRTL()) {
                totalText.setCompoundDrawables(arrowIcon, null, null, null);
            } else {
                totalText.setCompoundDrawables(null, null, arrowIcon, null);
            }

            // The event fires only when the block has just been expanded, never on collapse.
            if (callback != null && detailLayout.getVisibility() == View.VISIBLE) {
                callback.sendEvent("payment_showdetailedorder_click");
            }
        }
    }

    /**
     * Returns silently when the views are unbound or the order or user info is missing. Otherwise
     * it builds the address line and fills one of four string templates, chosen by whether remarks
     * and a tariff are present.
     */
    public void bindOrderDetail(OrderPaymentInfoModel paymentInfo) {
        if (detailText == null || paymentInfo == null ||
                paymentInfo.getOrderInfo() == null ||
                paymentInfo.getOrderInfo().getOrderUserInfo() == null) {
            return;
        }

        OrderInfoModel orderInfo = paymentInfo.getOrderInfo();
        OrderUserInfoModel userInfo = orderInfo.getOrderUserInfo();

        // RTL uses the absolute Gravity.RIGHT, while other languages use the relative START.
        int gravity = BusinessLanguage.isLanguageNeedRTL() ? Gravity.RIGHT : Gravity.START;
        detailText.setGravity(gravity);

        // The total is set outside the try block below, so it still shows if building the detail
        // text throws.
        showOrderTotal(paymentInfo.getOrderAmount(), paymentInfo.getShowCurrency());

        // The district name is added only when a district value exists and AddressHelper does not
        // report it as a no-district entry. The code is only checked; the text shown is the
        // district name.
        String district = userInfo.getDistrict() != null &&
                !AddressHelper.isNoDistrict(callback.getContext(),
                        userInfo.getDistrict(), userInfo.getDistrictName()) ?
                ", " + userInfo.getDistrictName() : "";

        // Parts are joined with ", " and the postal code is skipped when empty. For example,
        // address A, district D, city C, province P, no postcode and country N give "A, D, C, P,
        // N".
        String address = userInfo.getAddress() + district +
                ", " + userInfo.getCityName() +
                ", " + userInfo.getProvinceName() +
                (TextUtils.isEmpty(userInfo.getPost()) ? "" : ", " + userInfo.getPost()) +
                ", " + userInfo.getCountryName();

        // Left empty for ordinary addresses, so the template's store slot renders as nothing.
        String isStore = userInfo.isConvenientStoreAddress() ?
                callback.getContext().getString(R.string.store) : "";

        boolean isEmptyMarks = TextUtils.isEmpty(userInfo.getMarks());

        // A tariff counts as present only when both its value and its type are non-empty.
        boolean isEmptyTariff = TextUtils.isEmpty(userInfo.getTariff()) ||
                TextUtils.isEmpty(userInfo.getTariffType());

        DateFormatter dateFormatter = new DateFormatter();

        // Any exception while formatting or parsing is only logged, and detailText keeps whatever
        // it showed before.
        try {
            String detailContent;
            // Every branch passes, in order, time, consignee, store label, address, mobile and
            // email, then tariff type and tariff, then remarks. That order must match the
            // placeholders of the chosen template.
            if (!isEmptyMarks && !isEmptyTariff) {
                detailContent = callback.getContext().getResources().getString(
                        R.string.payment_order_detail_tariff_marks,
                        dateFormatter.formatDateTime(orderInfo.getOrderTime()),
                        userInfo.getConsignee(), isStore, address, userInfo.getMobile(),
                        userInfo.getEmail(), userInfo.getTariffType(),
                        userInfo.getTariff(), userInfo.getMarks());
            } else if (!isEmptyTariff) {
                detailContent = callback.getContext().getResources().getString(
                        R.string.payment_order_detail_tariff,
                        dateFormatter.formatDateTime(orderInfo.getOrderTime()),
                        userInfo.getConsignee(), isStore, address, userInfo.getMobile(),
                        userInfo.getEmail(), userInfo.getTariffType(),
                        userInfo.getTariff());
            } else if (!isEmptyMarks) {
                detailContent = callback.getContext().getResources().getString(
                        R.string.payment_order_detail_marks,
                        dateFormatter.formatDateTime(orderInfo.getOrderTime()),
                        userInfo.getConsignee(), isStore, address, userInfo.getMobile(),
                        userInfo.getEmail(), userInfo.getMarks());
            } else {
                detailContent = callback.getContext().getResources().getString(
                        R.string.payment_order_detail,
                        dateFormatter.formatDateTime(orderInfo.getOrderTime()),
                        userInfo.getConsignee(), isStore, address, userInfo.getMobile(),
                        userInfo.getEmail());
            }
            // The templates carry HTML markup, so the text is parsed by Html.fromHtml instead of
            // being set as plain text.
            detailText.setText(Html.fromHtml(detailContent));
        } catch (Exception e) {
            ToolException.printStackTrace(OrderDetailHolder.class, e);
        }
    }

    /**
     * Puts the label first and then the formatted price in grey Lato Bold. When the price formats
     * to an empty string, only the label is shown. The font is loaded from assets on every call.
     */
    private void showOrderTotal(double amount, String currency) {
        String label = callback.getContext().getString(R.string.payment_order_total_label);
        SpannableStringBuilder builder = new SpannableStringBuilder(label);

        String formattedPrice = PriceManager.getInstance().getPriceUpWithSymbolByCurrency(amount, currency);

        if (!TextUtils.isEmpty(formattedPrice)) {
            SpannableString priceSpan = new SpannableString(formattedPrice);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    ContextCompat.getColor(callback.getContext(), R.color.grey_font3));
            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(
                    Typeface.createFromAsset(callback.getContext().getAssets(), "font/Lato-Bold.ttf"));

            // Both spans cover the whole price, and EXCLUSIVE_EXCLUSIVE keeps any text appended
            // later unstyled.
            priceSpan.setSpan(colorSpan, 0, priceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(typefaceSpan, 0, priceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(priceSpan);
        }

        totalText.setText(builder);
    }

    /**
     * Creates a new adapter on each call. A null or empty list leaves the previous adapter in
     * place.
     */
    public void showGoodsImages(List<OrderGoodsModel> goodsList) {
        if (goodsListView != null && ListUtils.isNotEmpty(goodsList)) {
            PaymentGoodsAdapter adapter = new PaymentGoodsAdapter(callback.getContext(), goodsList);
            goodsListView.setAdapter(adapter);
        }
    }

    /**
     * rootView and callback are kept, so calling bindViews again makes the holder usable again.
     */
    public void releaseViews() {
        switchLayout = null;
        detailLayout = null;
        detailText = null;
        goodsListView = null;
        totalText = null;
    }

}
