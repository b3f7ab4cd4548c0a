/*
 * Collects stateless checkout-page calculations over a CheckoutContainerModel. These read the
 * address, count and price the selected bonus and coupons, format the discount line, mask a phone
 * number and locate a provider area by delivery position. They also adjust an area's subtotal when
 * the shipping option changes, read coin and cash-on-delivery payment state, and build checkout
 * request parameters. The instance holds no fields, so its methods can be called in any order;
 * getCouponDiscount relies on sumShippingCoupon, and updateShippingFee relies on getProviderArea.
 * Only updateShippingFee writes to the model it is given.
 */
package com.selritix.jollychic.ui.account.checkout.presenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.CheckoutViewHelper;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.TotalCountInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CheckoutRecordModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.CODPayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DeliveryPositionModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;

import java.util.List;

/**
 * 描述：结算页面业务处理帮助类
 */
public class CheckoutHelper {

    public CheckoutHelper() {}

    @Nullable
    public AddressModel getAddress(CheckoutContainerModel checkoutModel) {
        // Returns null when the container or its address data is missing, so callers must handle a
        // page with no address.
        if (checkoutModel == null || checkoutModel.getAddressData() == null) {
            return null;
        }
        return checkoutModel.getAddressData().getUserAddress();
    }

    /**
     * 获取选中红包、优惠券个数文本
     */
    public String getSelectedCountText(Context context, CheckoutContainerModel model) {
        // The bonus counts as one when its id is positive, each selected coupon id adds one, and a
        // positive coupon-code amount adds one more; e.g. bonus id 7, coupon ids {3, 9} and a
        // coupon code of 5 give 4.
        int count = 0;
        if (model.getBonusId() > 0) {
            count ++;
        }
        int[] idArray = model.getCouponIds();
        if (idArray != null) {
            count += idArray.length;
        }
        if (model.getTotalCountInfo().getCouponCode() > 0) {
            count ++;
        }

        // With nothing selected it returns null instead of a zero-count text.
        if (count > 0) {
            return String.format(context.getResources().getString(R.string.count_selected), count + "");
        } else {
            return null;
        }
    }

    /**
     * 显示优惠
     */
    public void showDiscountText(Context context, TextView tvDiscount, CheckoutContainerModel model) {
        TotalCountInfoModel countInfoModel = model.getTotalCountInfo();
        // The discount sums the bonus amount, the coupon-code amount and the shipping-coupon
        // amount from getCouponDiscount; e.g. 5 + 0 + 3 gives 8, shown through formatDiscount with
        // a leading minus and the theme color.
        double discount = countInfoModel.getBonus() + countInfoModel.getCouponCode() +
                getCouponDiscount(model);
        //有优惠
        if (discount > 0) {
            tvDiscount.setText(formatDiscount(discount));
            CheckoutViewHelper viewHelper = new CheckoutViewHelper();
            viewHelper.setTextColorByTheme(tvDiscount);
            return;
        }

        //无优惠
        boolean isCoinEmpty = ListUtils.isEmpty(model.getBonusList());
        String text = String.valueOf(ListUtils.size(model.getBonusList()));
        String content = String.format(context.getResources().getString(
                R.string.checkout_discount_bonus_tip), text);
        if (isCoinEmpty) {
            tvDiscount.setTextColor(ContextCompat.getColor(context, R.color.grey_font3));
            tvDiscount.setText(R.string.checkout_pop_discount_default_tip);
        } else {
            SpannableString spannableString = new SpannableString(content);
            // The gold span starts at index 0 and covers text.length() + 1 characters; with 12
            // bonuses the text is "12", so the first 3 characters are colored.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                    R.color.gold_bea474)), 0, text.length() + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvDiscount.setText(spannableString);
        }
    }

    /** 获取选中优惠券的金额 */
    public double getCouponDiscount(CheckoutContainerModel model) {
        int[] idArray = model.getCouponIds();
        double couponDiscount = 0.0d;
        List<BonusModel> list = model.getBonusList();
        // When any selected id matches a coupon not of type 1, the default shipping coupons are
        // counted once, however many such ids there are.
        if (idArray != null && !ListUtils.isEmpty(list)) {
            //Select coupon list Ids
            for (int i = 0; i < idArray.length; i++) {
                int id = idArray[i];
                //All coupon list
                for (int j = 0; j < list.size(); j++) {
                    BonusModel bonusModel = list.get(j);
                    if (bonusModel.getBonusId() == id) {
                        // A match of bonus type 1 or coupon type 1 ends the inner scan for that id
                        // and leaves couponDiscount as it was.
                        if (bonusModel.getBonusType() == 1 ||
                                bonusModel.getCouponType() == 1) {
                            break;
                        }
                        List<PopOrderModel> popList = model.getShipMentList();
                        couponDiscount = sumShippingCoupon(popList);
                    }
                }
            }
        }
        // Returns 0.0 when no coupon ids are selected, when the bonus list is empty, or when every
        // matched entry was of type 1.
        return couponDiscount;
    }

    /**
     * Adds up the shipping coupon of each provider area's default shipping option, found through
     * the static findShippingInfo, across every pop order; areas whose default option is not found
     * are skipped. Expects non-null shipment and provider-area lists.
     */
    private double sumShippingCoupon(List<PopOrderModel> shipMentList) {
        double discount = 0;
        for (int i = 0; i < shipMentList.size(); i++) {
            PopOrderModel popOrderModel = shipMentList.get(i);
            List<ProviderAreaModel> providerAreaSet = popOrderModel.getProviderAreaSet();
            for (int j = 0; j < providerAreaSet.size(); j++) {
                ProviderAreaModel providerAreaModel = providerAreaSet.get(j);
                List<ShippingInfoModel> shippingList = providerAreaModel.getShippingList();
                ShippingInfoModel shippingInfoModel = com.selritix.jollychic.ui.account.checkout.CheckoutHelper.findShippingInfo(shippingList,
                        providerAreaModel.getDefaultShippingId());
                if (shippingInfoModel == null) {
                    continue;
                }
                discount += shippingInfoModel.getShippingCoupon();
            }
        }

        return discount;
    }

    public CharSequence formatDiscount(double discount) {
        // Prefixes the price string from PriceManager with a minus sign, so a discount of 8 shows
        // as "-" followed by the formatted 8.
        return "-" + PriceManager.getInstance().getPriceStrForResString(discount);
    }

    /**
     * Keeps the last four characters and replaces each earlier one with '*': "0551234567" (10
     * chars) becomes "******4567", and a phone of four characters or fewer comes back unchanged.
     * The phone must not be null.
     */
    public String maskPhone(String phone) {
        StringBuilder sbPhone = new StringBuilder();
        for (int i = 0; i < phone.length(); i ++) {
            if (i < phone.length() - 4) {
                sbPhone.append("*");
            } else {
                sbPhone.append(phone.charAt(i));
            }
        }
        return sbPhone.toString();
    }

    /**
     * Resolves the area in two steps: the pop order at getPopOrderPosition, then its provider area
     * at getShipmentPosition. Returns null for null inputs, for a pop position at or past the list
     * size, for a null pop order, or for a shipment position at or past the area count.
     */
    public ProviderAreaModel getProviderArea(List<PopOrderModel> popList, DeliveryPositionModel deliveryModel) {
        if (popList == null || deliveryModel == null) {
            return null;
        }
        int popPos = deliveryModel.getPopOrderPosition();
        if (ListUtils.size(popList) <= popPos) {
            return null;
        }
        PopOrderModel popModel = popList.get(popPos);
        if (popModel == null) {
            return null;
        }

        List<ProviderAreaModel> providerAreaSet = popModel.getProviderAreaSet();

        int shipmentPos = deliveryModel.getShipmentPosition();
        return ListUtils.size(providerAreaSet) > shipmentPos ? providerAreaSet.get(shipmentPos) : null;
    }

    /**
     * 更新商品运费
     * @param checkoutContainerModel CheckoutContainerModel
     * @param oldIsCheck 是否原先选中区域的运费有计入标示
     * @param currentDeliveryPositionModel DeliveryPositionModel
     * @param currentShippingInfo ShippingInfoModel
     * @return 两次options中需要移除的运费数
     */
    public double updateShippingFee(CheckoutContainerModel checkoutContainerModel, boolean oldIsCheck,
                                    DeliveryPositionModel currentDeliveryPositionModel,
                                    ShippingInfoModel currentShippingInfo) {
        // Nothing changes and 0 is returned unless all inputs are present and oldIsCheck is true,
        // meaning the previously chosen option's fee was counted.
        if (checkoutContainerModel == null || currentDeliveryPositionModel == null ||
                !oldIsCheck || currentShippingInfo == null) {
            return 0.0;
        }

        List<PopOrderModel> popList = checkoutContainerModel.getShipMentList();
        ProviderAreaModel providerAreaSet = getProviderArea(popList, currentDeliveryPositionModel);
        if (providerAreaSet == null) {
            return 0;
        }

        // The area's default shipping option serves as the previous selection; without it there is
        // nothing to compare against.
        ShippingInfoModel defaultShippingInfo = com.selritix.jollychic.ui.account.checkout.CheckoutHelper.findShippingInfo(providerAreaSet.getShippingList(),
                providerAreaSet.getDefaultShippingId());
        if (defaultShippingInfo == null) {
            return 0;
        }

        // delta is the old net fee minus the new net fee. For example, a default fee of 10 with
        // coupon 2 (net 8) and a new fee of 15 with coupon 0 (net 15) give -7, which is added to
        // the area subtotal and also returned to the caller.
        double delta = defaultShippingInfo.getShippingFee() - defaultShippingInfo.getShippingCoupon()
            - (currentShippingInfo.getShippingFee() - currentShippingInfo.getShippingCoupon());
        //移除已选中的运费
        providerAreaSet.setSubTotal(providerAreaSet.getSubTotal() + delta);

        return delta;

    }

    /**
     * Returns 2 when coin info exists and is chosen, otherwise 1, including for a null model;
     * isCoinUsed tests for 2.
     */
    public int getCoinStatus(CheckoutContainerModel checkoutModel) {
        if (checkoutModel != null) {
            CoinInfoModel coinInfoModel = checkoutModel.getCoinInfo();
            if (coinInfoModel != null && coinInfoModel.isChoosed()) {
                return 2;
            }
        }
        return 1;
    }

    public boolean isCoinUsed(CheckoutContainerModel checkoutModel) {
        return getCoinStatus(checkoutModel) == 2;
    }

    public boolean isCodPaymentAvailable(CheckoutContainerModel checkoutContainerModel) {
        if (checkoutContainerModel == null || checkoutContainerModel.getUsePaymentInfo() == null ||
                checkoutContainerModel.getUsePaymentInfo().getCodPayment() == null) {
            return false;
        }
        CODPayMethodModel codPayMethodModel = checkoutContainerModel.getUsePaymentInfo().getCodPayment();
        // COD counts as available only when the COD method is the default payment and its status
        // is 1.
        return codPayMethodModel.getPayId() == checkoutContainerModel.getUsePaymentInfo().getDefaultPayId()
                && codPayMethodModel.getStatus() == 1;
    }

    /**
     * 获取COD运费
     */
    public double getCodExtraFee(CheckoutContainerModel model) {
        if (model == null || model.getUsePaymentInfo() == null) {
            return 0;
        }

        CODPayMethodModel codPayMethodModel = model.getUsePaymentInfo().getCodPayment();
        if (codPayMethodModel == null) {
            return 0;
        }

        // The extra fee is the COD fee less its discount, floored at 0: fee 5 with discount 8
        // gives 0, and fee 12 with discount 2 gives 10.
        double fee = codPayMethodModel.getCodFee() - codPayMethodModel.getCodDiscountFee();

        return fee > 0 ? fee : 0;
    }

    public int getDefaultPayId(CheckoutContainerModel checkoutContainerModel) {
        // Returns 0 when the container or its payment info is missing.
        return checkoutContainerModel == null || checkoutContainerModel.getUsePaymentInfo() == null ? 0 : checkoutContainerModel.getUsePaymentInfo().getDefaultPayId();
    }

    public RequestCheckoutParamModel buildCheckoutParam(CheckoutRecordModel record, CheckoutContainerModel model) {
        // Passes flag 0, which leaves the builder's request flag unset.
        return buildCheckoutParamWithFlag(record, model, 0);
    }

    public RequestCheckoutParamModel buildCheckoutParamWithFlag(CheckoutRecordModel record,
                                                                CheckoutContainerModel model, int flag) {
        if (record == null || model == null) {
            // A null record or model yields a parameter built from an empty builder rather than
            // null.
            return new RequestCheckoutParamModel(new RequestCheckoutParamModel.Builder());
        }

        // Coupon ids and bonus id come from the container, while the promotion code comes from the
        // record.
        RequestCheckoutParamModel.Builder builder = new RequestCheckoutParamModel.Builder()
                .setCouponIds(model.getCouponIds())
                .setCoupon(record.getPromotionCode())
                .setBonusId(model.getBonusId());
        // Only a positive flag is written to the builder.
        if (flag > 0) {
            builder.setRequestFlag(flag);
        }
        if (model.getUsePaymentInfo() != null) {
            builder.setPayId(model.getUsePaymentInfo().getDefaultPayId());
        } else {
            //不预设正确参数
            builder.setPayId(-1);
        }

        return new RequestCheckoutParamModel(builder);
    }

}
