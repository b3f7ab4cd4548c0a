/*
 * Builds small checkout UI pieces. It inflates the shipping-fee layout and fills in a method name,
 * a formatted fee, an optional coupon line and an optional notice. It also sets the bonus icon
 * background and text colours. The class holds no state, and each create method returns a view
 * with no parent for the caller to attach.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;

public class CheckoutViewHelper {

    public CheckoutViewHelper() {

    }

    public void bindBonus(Context context, TextView textView, BonusModel bonusModel) {

    }

    /**
     * Uses the grey bonus drawable when disabled and the normal one when enabled.
     */
    public void setBonusIcon(boolean isEnable, TextView textView) {
        textView.setBackgroundResource(isEnable ? R.drawable.ic_bonus_new : R.drawable.ic_bonus_new_grey);
    }

    /**
     * The coupon views are made visible only for a coupon above zero, and the notice only when it
     * is non-empty; otherwise their visibility stays as inflated. A null shippingModel fails at
     * the fee lookup.
     */
    public View createShippingFeeView(Context context, String freightDesc, ShippingInfoModel shippingModel, String shippingNotice) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shipping_fee, null);

        //shipping name
        ((TextView) view.findViewById(R.id.tv_shipping_name)).setText(freightDesc);

        //shipping fee
        String shippingFee = PriceManager.getInstance().getPriceUpWithSymbol(shippingModel.getShippingFee());
        ((TextView) view.findViewById(R.id.tv_shipping_fee)).setText(shippingFee);

        //shipping coupon
        double shippingCoupon = shippingModel.getShippingCoupon();
        // For example, a coupon of 3.00 shows "-" followed by the price string for 3.00, while
        // zero or a negative coupon adds no coupon line.
        if (shippingCoupon > 0) {
            String shippingCouponStr = formatCoupon(shippingCoupon);
            View shippingCouponTitle = view.findViewById(R.id.tv_shipping_coupon);
            shippingCouponTitle.setVisibility(View.VISIBLE);

            TextView tvShippingCouponPrice = (TextView) view.findViewById(R.id.tv_shipping_coupon_price);
            tvShippingCouponPrice.setVisibility(View.VISIBLE);
            tvShippingCouponPrice.setText(shippingCouponStr);
        }

        //shipping notice
        if (!TextUtils.isEmpty(shippingNotice)) {
            TextView tvShippingNotice = (TextView) view.findViewById(R.id.tv_shipping_notice);
            tvShippingNotice.setVisibility(View.VISIBLE);
            tvShippingNotice.setText(shippingNotice);
        }
        return view;
    }

    /**
     * Prefixes a minus sign so a positive coupon amount reads as a deduction.
     */
    public String formatCoupon(double shippingCoupon) {
        return "-" + PriceManager.getInstance().getPriceStrForResString(shippingCoupon);
    }

    /**
     * Same layout as createShippingFeeView, but it takes a raw fee and never shows a coupon line.
     */
    public View createSimpleShippingFeeView(Context context, String freightDesc, double shippingFee, String shippingNotice) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shipping_fee, null);
        //shipping name
        ((TextView) view.findViewById(R.id.tv_shipping_name)).setText(freightDesc);
        //shipping fee
        String freightPrice = PriceManager.getInstance().getPriceUpWithSymbol(shippingFee);
        ((TextView) view.findViewById(R.id.tv_shipping_fee)).setText(freightPrice);
        //shipping notice
        if (!TextUtils.isEmpty(shippingNotice)) {
            TextView tvShippingNotice = (TextView) view.findViewById(R.id.tv_shipping_notice);
            tvShippingNotice.setVisibility(View.VISIBLE);
            tvShippingNotice.setText(shippingNotice);
        }
        return view;
    }

    /**
     * set text color by festival theme
     *
     * @param tvChild TextView
     */
    public void setTextColorByTheme(View tvChild) {
        // Views that are not TextViews are ignored; the text is white while a festival theme is
        // active and grey_font3 otherwise.
        if (tvChild instanceof TextView) {
            boolean isFestivalActive = FestivalThemeManager.getInstance().isFestivalActive();
            ((TextView) tvChild).setTextColor(ContextCompat.getColor(tvChild.getContext(), isFestivalActive ? R.color.white : R.color.grey_font3));
        }
    }

    public void setGoldTextColor(TextView tvDelete) {
        tvDelete.setTextColor(ContextCompat.getColor(tvDelete.getContext(), R.color.gold_c3ab80));
    }
}
