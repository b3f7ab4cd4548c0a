/*
 * Validates a checkout address and builds the order-submit request from the checkout data, with
 * small helpers for price text, coupon tags and order-summary rows. Field checks run validator
 * lists and collect error-tip string ids, and showAddressError collapses any failure into one
 * generic tip. Order data comes from CheckoutContainerModel's shipment list, which nests pop
 * orders, provider areas, goods and shipping options, and many methods walk this same two-level
 * loop. buildSubmitOrderParam fills a SubmitOrderParamModel of the kind checkOrderSubmittable
 * inspects before submission. The compiled price pattern is the only static state, used only by
 * formatPrices.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.other.SpannableStringTool;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.tariff.CheckResult;
import com.selritix.jollychic.ui.account.address.tariff.CheckValue;
import com.selritix.jollychic.ui.account.address.tariff.Validator;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.OrderSummaryModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;
import com.selritix.jollychic.ui.account.checkout.model.SumValueModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.AreaCartDataModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CartDataModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CartNumModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderShippingModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.BasePaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DateRangeModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.other.func.dialog.CpsCodeCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 结账工具类
 *
 */
public class CheckoutHelper {

    /**
     * Matches a run of digits, any single character and another run of digits, such as 19.99;
     * formatPrices swaps each match for a currency-formatted price.
     */
    private static Pattern pricePattern = Pattern.compile("(\\d+.\\d+)");

    /**
     * True only for the five listed codes; every other value, 0 included, gives false.
     */
    public static boolean isSpecialErrorCode(int code) {
        return code == 2003
                || code == 2011
                || code == 2006
                || code == 2005
                || code == 2037;
    }

    /**
     * A null view or null text leaves the view untouched, so callers pass "" rather than null when
     * they only want to hide it.
     */
    private static void setTextAndVisibility(TextView view, String strContent, int visible) {
        if (view == null || strContent == null) {
            return;
        }

        view.setVisibility(visible);
        view.setText(strContent);
    }

    @NonNull
    private static ArrayList<Integer> collectAddressErrors(AddressModel addressModel, List<PhoneRuleModel> rules) {
        Context context = ToolApp.getAppContext();
        HashMap<Integer, Byte> map = new HashMap<>();
        map.put(R.string.my_inform_country, runValidators(AddressHelper.getCountryValidators(context), addressModel.getCountryName()));
        map.put(R.string.checkout_addr_err_tip_state, runValidators(AddressHelper.getStateValidators(context), addressModel.getProvinceName()));
        map.put(R.string.checkout_addr_err_tip_city, runValidators(AddressHelper.getCityValidators(context), addressModel.getCityName()));
        map.put(R.string.checkout_addr_err_tip_address_line1, runValidators(AddressHelper.getAddress1Validators(context), addressModel.getAddress()));
        map.put(R.string.checkout_addr_err_tip_first_name, runValidators(AddressHelper.getFirstNameValidators(context), addressModel.getFirstName()));
        map.put(R.string.checkout_addr_err_tip_last_name, runValidators(AddressHelper.getLastNameValidators(context), addressModel.getLastName()));

        // The phone rule is looked up by country id; with no matching rule, null lengths go to
        // both phone validator factories.
        PhoneRuleModel phoneRule = AddressHelper.findPhoneRule(rules, addressModel.getCountryId());
        List<Integer> phoneLengths = phoneRule == null ? null : phoneRule.getPhoneLengths();
        // Mobile and alternate phone are validated on the value AddressHelper.getPairSecond
        // extracts, each with its own validator set but the same allowed lengths.
        byte valMobile = runValidators(AddressHelper.getPhoneValidators(context, phoneLengths), AddressHelper.getPairSecond(addressModel.getMobile()));
        map.put(R.string.checkout_addr_err_tip_phone_number, valMobile);
        byte valPhone = runValidators(AddressHelper.getShortPhoneValidators(context, phoneLengths), AddressHelper.getPairSecond(addressModel.getPhone()));
        map.put(R.string.address_add_edit_label_alternate_phone_number, valPhone);
        map.put(R.string.checkout_addr_err_tip_zip, runValidators(AddressHelper.getZipValidators(context, addressModel.getCountryId()), addressModel.getZipcode()));

        // These country-specific checks each add at most one entry, and only when their country
        // test passes.
        addCpfCnpjTip(addressModel, map);
        addDistrictTip(addressModel, map);
        addIdNumberTip(addressModel, map);
        addBlockTip(addressModel, map);

        // Unboxing map.get is safe here because every stored value is a non-null byte; a key of 0
        // is never reported.
        Set<Integer> set = map.keySet();
        ArrayList<Integer> listId = new ArrayList<>(2);
        for (Integer key : set) {
            if (map.get(key) != 0 && key != 0) {
                listId.add(key);
            }
        }

        return listId;
    }

    /**
     * Adds the ID-number check only for countries where AddressHelper.isSwitchCountryIdNum is
     * true, validating getIdNumberOrigin with that country's validators.
     */
    private static void addIdNumberTip(AddressModel addressModel, HashMap<Integer, Byte> map) {
        boolean isCountryI = map == null || addressModel == null || !AddressHelper.isSwitchCountryIdNum(addressModel.getCountryId());
        if (isCountryI) {
            return;
        }
        byte valIdNumber = runValidators(AddressHelper.getIdNumberValidators(addressModel.getCountryId(), ToolApp.getAppContext())
                , addressModel.getIdNumberOrigin());
        map.put(R.string.checkout_addr_err_tip_id_number, valIdNumber);
    }

    /**
     * For countries flagged by isSwitchCountryDistrict, this method and addBlockTip split on
     * isSpecialCode: here only the non-special ones are checked with district validators, so
     * exactly one of the two adds an entry for such a country.
     */
    private static void addDistrictTip(AddressModel addressModel, HashMap<Integer, Byte> map) {
        boolean isCountryJ = map == null || addressModel == null || !AddressHelper.isSwitchCountryDistrict(addressModel.getCountryId());
        if (isCountryJ || AddressHelper.isSpecialCode(addressModel.getCountryId())) {
            return;
        }
        byte valDistrict = runValidators(AddressHelper.getDistrictValidators(ToolApp.getAppContext()), addressModel.getDistrictName());
        map.put(R.string.checkout_addr_err_tip_district, valDistrict);
    }

    /**
     * Counterpart of addDistrictTip for isSpecialCode countries: the same districtName value is
     * checked with block validators and reported under the block tip.
     */
    private static void addBlockTip(AddressModel addressModel, HashMap<Integer, Byte> map) {
        boolean isBlock = addressModel == null || map == null || !AddressHelper.isSwitchCountryDistrict(addressModel.getCountryId());
        if (isBlock || !AddressHelper.isSpecialCode(addressModel.getCountryId())) {
            return;
        }
        byte valBlock = runValidators(AddressHelper.getBlockValidators(ToolApp.getAppContext()), addressModel.getDistrictName());
        map.put(R.string.checkout_addr_err_tip_block, valBlock);
    }

    /**
     * For country id 1824 the tariff is checked with validators chosen by tariff type; a failure
     * is recorded under the CPF label when the type equals "CPF" and under the CNPJ label for any
     * other type, and the method returns early.
     */
    private static void addCpfCnpjTip(AddressModel addressModel, HashMap<Integer, Byte> map) {
        if (map == null || addressModel == null) {
            return;
        }

        if (1824 == addressModel.getCountryId()) {
            boolean isCpf = "CPF".equals(addressModel.getTariffType());
            byte valTariff = runValidators(AddressHelper.getTaxIdValidators(ToolApp.getAppContext(), addressModel.getTariffType()), addressModel.getTariff());
            if (valTariff != 0) {
                int tipKey = isCpf ? R.string.address_add_edit_label_cpf : R.string.address_add_edit_label_cnpj;
                map.put(tipKey, valTariff);
                return;
            }
        }

        // Reached for other countries or when the tariff passed; storing 0 means this key is never
        // returned as an error.
        map.put(R.string.checkout_addr_err_tip_cpf_cnpj, (byte) 0);
    }

    public static String formatFullAddress(Context context, AddressModel addressModel) {
        if (addressModel == null) {
            return "";
        }

        StringBuffer sbAddress = new StringBuffer("");
        sbAddress.append(addressModel.getAddress());
        // The district is left out when AddressHelper.isNoDistrict reports it, not merely when the
        // name is empty.
        sbAddress.append(AddressHelper.isNoDistrict(context, addressModel.getDistrictId(), addressModel.getDistrictName()) ? "" : ", " + addressModel.getDistrictName());
        sbAddress.append(TextUtils.isEmpty(addressModel.getCityName()) ? "" : ", " + addressModel.getCityName());
        sbAddress.append(TextUtils.isEmpty(addressModel.getProvinceName()) ? "" : ", " + addressModel.getProvinceName());
        sbAddress.append(TextUtils.isEmpty(addressModel.getZipcode()) ? "" : ", " + addressModel.getZipcode());
        sbAddress.append(TextUtils.isEmpty(addressModel.getCountryName()) ? "" : ", " + addressModel.getCountryName());
        sbAddress.insert(0, TextUtils.isEmpty(addressModel.getAddressLine2()) ? "" : addressModel.getAddressLine2() + ", ");

        return sbAddress.toString();
    }

    /**
     * Shows one generic tip for any failure instead of naming fields. Resources are read before
     * the null check, so context must be non-null. collectAddressErrors runs outside the try, so
     * exceptions from validators reach the caller, while exceptions from the tip steps are logged
     * and swallowed.
     */
    public static void showAddressError(Context context, AddressModel addressModel, List<PhoneRuleModel> rules, TextView tvTip) {
        Resources res = context.getResources();
        if (addressModel == null) {
            setTextAndVisibility(tvTip, "", View.GONE);
            return;
        }

        ArrayList<Integer> listId = collectAddressErrors(addressModel, rules);

        try {
            if (ListUtils.size(listId) == 0) {
                // Hides the tip first; the missing-city and convenience-store checks below may
                // show it again, so their order relative to this call matters.
                setTextAndVisibility(tvTip, "", View.GONE);
                showMissingCityTip(addressModel, tvTip, res);
                showConvenienceStoreTip(addressModel, tvTip, res);
            } else {
                setTextAndVisibility(tvTip, res.getString(R.string.checkout_addr_err_tip), View.VISIBLE);
            }
        } catch (Exception e) {
            ToolException.printStackTrace(CheckoutHelper.class, e);
        }
    }

    /**
     * Returns 1 as soon as any validator's result code is 1, so later validators are not run; an
     * empty list returns 0. Each validator gets a fresh CheckValue wrapping the raw string.
     */
    private static byte runValidators(List<Validator<CheckResult, CheckValue>> validators, String valueInput) {
        for (Validator<CheckResult, CheckValue> vInput : validators) {
            if (vInput.validate(new CheckValue(valueInput)).getCode() == 1) {
                return 1;
            }
        }

        return 0;
    }

    private static void showMissingCityTip(AddressModel addressModel, TextView tvTip, Resources res) {
        // The configured rule is a string; the country id is matched with String.contains, a
        // substring test on its decimal text.
        String strCountryControlInput = AppConfigPrefs.getInstance().getCountryInputRule();
        if (TextUtils.isEmpty(strCountryControlInput) || addressModel == null) {
            return;
        }

        if (strCountryControlInput.contains(String.valueOf(addressModel.getCountryId()))
                && (addressModel.getCityId() == 0 || addressModel.getProvinceId() == 0)) {//国家在配置列表中时,如果city或province没有id,则认为没有选择,不能过审核
            setTextAndVisibility(tvTip, res.getString(R.string.checkout_addr_err_tip), View.VISIBLE);
        }
    }

    /**
     * 当地址为自提点的地址时,如果状态为不可用,则提示修改地址
     */
    private static void showConvenienceStoreTip(AddressModel addressModel, TextView tvTip, Resources res) {
        if (addressModel == null
                || tvTip == null
                || res == null) {
            return;
        }

        // Only country id 1957 is checked; other countries and non-store addresses leave the tip
        // as the caller set it.
        boolean isCountryCode = 1957 == addressModel.getCountryId();
        if (isCountryCode && addressModel.isConvenientStoreAddress()) {
            if (!addressModel.isConvenientStoreEnable()) {
                setTextAndVisibility(tvTip, res.getString(R.string.checkout_addr_err_tip), View.VISIBLE);
            }
        }
    }

    /**
     * Yields 0 when the model, its address data or the user address is missing;
     * checkOrderSubmittable treats an address id of 0 as no address and shows no toast.
     */
    public static int getAddressId2(CheckoutContainerModel checkoutModel) {
        int addressId = 0;
        if (checkoutModel != null
                && checkoutModel.getAddressData() != null
                && checkoutModel.getAddressData().getUserAddress() != null) {
            addressId = checkoutModel.getAddressData().getUserAddress().getAddressId();
        }

        return addressId;
    }

    /**
     * 0 when the model or its total info is missing, which makes checkOrderSubmittable reject the
     * order.
     */
    public static double getOrderTotal2(CheckoutContainerModel checkoutModel) {
        double orderTotal = 0;
        if (checkoutModel != null && checkoutModel.getTotalCountInfo() != null) {
            orderTotal = checkoutModel.getTotalCountInfo().getOrderTotal();
        }

        return orderTotal;
    }

    /**
     * Passes the address data's ID-number flag through unchanged, defaulting to 0 when there is no
     * address data.
     */
    public static int getIdNumberRequired(CheckoutContainerModel checkoutModel) {
        int isRequired = 0;
        if (checkoutModel != null && checkoutModel.getAddressData() != null) {
            isRequired = checkoutModel.getAddressData().getIsRequireIdNumber();
        }

        return isRequired;
    }

    /**
     * Null or empty text hides the view and clears it; otherwise the view is shown with the text.
     */
    public static void setTextOrHide(TextView tvTarget, String strContent) {
        if (tvTarget == null) {
            return;
        }

        boolean isEmpty = TextUtils.isEmpty(strContent);
        tvTarget.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tvTarget.setText(isEmpty ? "" : strContent);
    }

    /**
     * Pay id 3 is the same value getDefaultPayId2 maps to the balance payment method.
     */
    public static boolean isBalancePayment(int defaultPayId) {
        return defaultPayId == 3;
    }

    /**
     * Pay amount = order total + default shipping fee of every provider area - bonus used.
     * Example: total 100, fees 10 and 5, bonus 20 gives 95. When total info exists, the shipment
     * list must be non-null because getTotalShippingFee reads its size directly.
     */
    public static double getPayAmount(CheckoutContainerModel checkoutModel, double useBonus) {
        double payAmount = 0;
        if (checkoutModel != null && checkoutModel.getTotalCountInfo() != null) {
            payAmount = checkoutModel.getTotalCountInfo().getOrderTotal()
                    + getTotalShippingFee(checkoutModel.getShipMentList())
                    - useBonus;
        }
        return payAmount;
    }

    /**
     * Returns true exactly when addressNew is non-null; addressOld never changes the outcome.
     */
    public static boolean isAddressMatch(AddressModel addressOld, AddressModel addressNew) {
        boolean match = false;
        if (addressOld == null && addressNew == null) {
            match = false;
        } else if (addressNew != null) {
            match = true;
        }

        return match;
    }

    @Nullable
    public static ShippingInfoModel findShippingInfo(List<ShippingInfoModel> shipmentList, int shippingId) {
        ShippingInfoModel shippingInfo = null;
        for (int i = 0; i < ListUtils.size(shipmentList); i++) {
            shippingInfo = shipmentList.get(i);
            if (shippingInfo != null && shippingInfo.getShippingId() == shippingId) {
                break;
            }
            shippingInfo = null;
        }

        return shippingInfo;
    }

    /**
     * Fills the request in a fixed order from the checkout model. The address, total and
     * pay-amount getters tolerate a null model, but the coin and payment checks below dereference
     * it, so checkoutModel must be non-null. The tracking number comes from a new CpsCodeCache on
     * each call.
     */
    public static SubmitOrderParamModel buildSubmitOrderParam(CheckoutContainerModel checkoutModel, double useBonus, String promoteSn) {
        SubmitOrderParamModel paramModel = new SubmitOrderParamModel();
        paramModel.setAddressId(getAddressId2(checkoutModel));
        paramModel.setOrderTotal(getOrderTotal2(checkoutModel));
        paramModel.setPayAmount(getPayAmount(checkoutModel, useBonus));
        paramModel.setTrackNo(new CpsCodeCache().getCpsCode());
        fillBonusAndPromote(checkoutModel, paramModel, promoteSn);
        fillShippingList(checkoutModel, paramModel);
        fillCartDataList(checkoutModel, paramModel);
        paramModel.setIsRequireIdNumber(getIdNumberRequired(checkoutModel));

        // Coins are deducted only when the coin info is chosen and its availability flag is 1;
        // otherwise the coin number keeps the model's default.
        if (checkoutModel.getCoinInfo() != null && checkoutModel.getCoinInfo().isChoosed()
                && checkoutModel.getCoinInfo().getIsAvailable() == 1) {
            paramModel.setCoinNum(checkoutModel.getCoinInfo().getDeductCoinNum());
        }

        // With no payment info the pay id is -1; with payment info it may come back as 0, the only
        // value checkOrderSubmittable rejects as an unselected payment method.
        if (checkoutModel.getUsePaymentInfo() != null) {
            int defaultPayId = getDefaultPayId2(checkoutModel);
            paramModel.setPayId(defaultPayId);
        } else {
            paramModel.setPayId(-1);
        }

        return paramModel;
    }

    /**
     * Maps the default pay id to its method (1 online, 2 cash on delivery, 3 balance) and keeps
     * the id only when that method exists with status 1. Any other id, a missing method or another
     * status gives 0. Example: default 2 with COD status 0 returns 0. Requires a non-null
     * checkoutModel.
     */
    public static int getDefaultPayId2(CheckoutContainerModel checkoutModel) {
        int defaultPayId = 0;
        if (checkoutModel.getUsePaymentInfo() != null) {
            defaultPayId = checkoutModel.getUsePaymentInfo().getDefaultPayId();
            BasePaymentMethodModel payMethodModel = null;
            switch (defaultPayId) {
                case 1:
                    payMethodModel = checkoutModel.getUsePaymentInfo().getOnlinePayment();
                    break;
                case 2:
                    payMethodModel = checkoutModel.getUsePaymentInfo().getCodPayment();
                    break;
                case 3:
                    payMethodModel = checkoutModel.getUsePaymentInfo().getUseBalance();
                    break;
            }
            if (payMethodModel == null || payMethodModel.getStatus() != 1) {
                defaultPayId = 0;
            }
        }

        return defaultPayId;
    }

    /**
     * Copies the bonus id and coupon ids from the model and the caller's promote code into the
     * request unchanged.
     */
    private static void fillBonusAndPromote(CheckoutContainerModel checkoutModel, SubmitOrderParamModel paramModel, String promoteSn) {
        paramModel.setBonusId(checkoutModel.getBonusId());
        paramModel.setPromoteSn(promoteSn);
        paramModel.setCouponIds(checkoutModel.getCouponIds());
    }

    /**
     * Only a type-1 bonus yields its id; a null model or any other type gives 0.
     */
    public static int getValidBonusId(BonusModel bonusModel) {
        return bonusModel != null && bonusModel.getBonusType() == 1 ? bonusModel.getBonusId() : 0;
    }

    /**
     * mCouponModel's id is used whatever its type, while couponModel counts only when its type is
     * 2 and then goes first. Example: type-2 coupon 7 with mCouponModel 9 gives [7, 9]; a type-1
     * coupon with mCouponModel 9 gives [9]; with neither, the result is null, which callers must
     * handle.
     */
    public static int[] getBonusIds(BonusModel couponModel, BonusModel mCouponModel) {
        int[] couponIds = null;
        if (mCouponModel != null) {
            couponIds = new int[]{mCouponModel.getBonusId()};
        }
        if (couponModel != null && couponModel.getBonusType() == 2) {
            couponIds = couponIds != null
                    ? new int[]{couponModel.getBonusId(), couponIds[0]}
                    : new int[]{couponModel.getBonusId()};
        }
        return couponIds;
    }

    /**
     * Emits one shipping entry per non-null provider area, in shipment-list order, tagged with its
     * pop id and area id. The shipping id is the area's default, which checkOrderSubmittable
     * requires to be above 0.
     */
    private static void fillShippingList(CheckoutContainerModel checkoutModel, SubmitOrderParamModel paramModel) {
        List<SubmitOrderShippingModel> shippingList = new ArrayList<>();
        for (int i = 0; checkoutModel != null && i < ListUtils.size(checkoutModel.getShipMentList()); i++) {
            PopOrderModel popOrderModel = checkoutModel.getShipMentList().get(i);
            for (int k = 0; popOrderModel != null && k < ListUtils.size(popOrderModel.getProviderAreaSet()); k++) {
                ProviderAreaModel providerArea = popOrderModel.getProviderAreaSet().get(k);
                if (providerArea == null) {
                    continue;
                }

                SubmitOrderShippingModel shippingModel = new SubmitOrderShippingModel();
                shippingModel.setPopId(popOrderModel.getPopId());
                shippingModel.setDepotAreaId(providerArea.getProviderAreaId());
                shippingModel.setShippingId(providerArea.getDefaultShippingId());
                if (providerArea.getCddInfo() != null) {
                    shippingModel.setIsCdd(providerArea.getCddInfo().getIsCdd());
                    // The chosen delivery date is sent only when a position is selected (not -1)
                    // and lies within the date range. Example: 3 dates with position 2 uses the
                    // third date; position 3 sends no date.
                    if (ListUtils.size(providerArea.getCddInfo().getDateRange()) > providerArea.getCddInfo().getSelectedPosition()
                            && providerArea.getCddInfo().getSelectedPosition() != -1) {
                        DateRangeModel dateRangeModel = providerArea.getCddInfo().getDateRange().get(providerArea.getCddInfo().getSelectedPosition());
                        if (dateRangeModel != null) {
                            shippingModel.setCddTime(dateRangeModel.getDate());
                        }
                    }
                }
                shippingList.add(shippingModel);
            }
        }

        paramModel.setShippingList(shippingList);
    }

    /**
     * Walks the same areas as fillShippingList, so the two lists line up. A pop with two areas
     * yields two CartDataModels with the same pop id, each holding one area.
     */
    private static void fillCartDataList(CheckoutContainerModel checkoutModel, SubmitOrderParamModel paramModel) {
        List<CartDataModel> cartDataList = new ArrayList<>();
        for (int i = 0; checkoutModel != null && i < ListUtils.size(checkoutModel.getShipMentList()); i++) {
            PopOrderModel popOrderModel = checkoutModel.getShipMentList().get(i);
            for (int k = 0; popOrderModel != null && k < ListUtils.size(popOrderModel.getProviderAreaSet()); k++) {
                ProviderAreaModel providerArea = popOrderModel.getProviderAreaSet().get(k);
                if (providerArea == null) {
                    continue;
                }

                // Add CartDataModel list
                CartDataModel cartDataModel = buildCartData(providerArea, popOrderModel.getPopId());
                cartDataList.add(cartDataModel);
            }
        }

        paramModel.setCartDataList(cartDataList);
    }

    @NonNull
    private static CartDataModel buildCartData(ProviderAreaModel providerArea, int popId) {
        CartDataModel cartDataModel = new CartDataModel();
        cartDataModel.setPopId(popId);

        List<AreaCartDataModel> areaCartDataList = new ArrayList<>();
        AreaCartDataModel areaCartData = new AreaCartDataModel();
        areaCartData.setDepotAreaId(providerArea.getProviderAreaId());
        areaCartData.setCartNumList(buildCartNumList(providerArea));
        areaCartDataList.add(areaCartData);

        cartDataModel.setAreaCartDataList(areaCartDataList);

        return cartDataModel;
    }

    @NonNull
    private static List<CartNumModel> buildCartNumList(ProviderAreaModel providerArea) {
        List<CartNumModel> cartNumList = new ArrayList<>();
        for (int j = 0; providerArea != null && j < ListUtils.size(providerArea.getGoodsList()); j++) {
            ShoppingGoodModel cartGoodsInfo = providerArea.getGoodsList().get(j);
            if (cartGoodsInfo == null) {
                continue;
            }
            CartNumModel cartNumModel = new CartNumModel();
            cartNumModel.setCartId(cartGoodsInfo.getCartId());
            cartNumModel.setNum(cartGoodsInfo.getGoodsNumber());
            cartNumList.add(cartNumModel);
        }
        return cartNumList;
    }

    /**
     * Cart ids widened to Long in the order of getAllGoods; null goods are skipped.
     */
    public static ArrayList<Long> getCartIds(CheckoutContainerModel checkoutModel) {
        ArrayList<Long> cartIds = new ArrayList<>();
        List<ShoppingGoodModel> goodsList = getAllGoods(checkoutModel);
        for (int m = 0; m < ListUtils.size(goodsList); m++) {
            ShoppingGoodModel goods = goodsList.get(m);
            if (goods != null) {
                cartIds.add(Long.valueOf(goods.getCartId()));
            }
        }
        return cartIds;
    }

    /**
     * Flattens every area's goods into one list. Unlike the other walkers, it does not skip null
     * areas, and each area's goods list must be non-null because ArrayList.addAll throws on null;
     * null goods inside are kept.
     */
    public static List<ShoppingGoodModel> getAllGoods(CheckoutContainerModel checkoutModel) {
        List<ShoppingGoodModel> allGoodsList = new ArrayList<>();
        for (int i = 0; checkoutModel != null && i < ListUtils.size(checkoutModel.getShipMentList()); i++) {
            PopOrderModel popOrderData = checkoutModel.getShipMentList().get(i);
            for (int k = 0; popOrderData != null && k < ListUtils.size(popOrderData.getProviderAreaSet()); k++) {
                List<ShoppingGoodModel> goodsList = popOrderData.getProviderAreaSet().get(k).getGoodsList();
                allGoodsList.addAll(goodsList);
            }
        }

        return allGoodsList;
    }

    /**
     * Runs the checks in order and stops at the first failure, showing at most one toast and
     * returning false: no network, address id 0 (silent), a non-empty errorMsg, no shipping
     * entries or any shipping id of 0 or below, pay amount or order total of 0 or below, then pay
     * id 0. paramModel is read only when the device is connected.
     */
    public static boolean checkOrderSubmittable(Context context, String errorMsg, SubmitOrderParamModel
            paramModel, String strTip) {
        boolean can = false;
        if (!NetworkUtils.isConnected(context)) {
            CustomToast.showToast(R.string.net_error_tip);
        } else if (paramModel.getAddressId() == 0) {
            // 没有地址时不提示
        } else if (!TextUtils.isEmpty(errorMsg)) {
            CustomToast.showToast(errorMsg);
        } else {
            if (ListUtils.size(paramModel.getShippingList()) > 0) {
                for (int i = 0; i < ListUtils.size(paramModel.getShippingList()); i++) {
                    // A single area without a valid shipping method blocks the whole order; strTip
                    // replaces the default shipping message when given.
                    if (paramModel.getShippingList().get(i).getShippingId() <= 0) {
                        if (StringUtils2.isNotEmpty(strTip)) {
                            CustomToast.showToast(strTip);
                        } else {
                            CustomToast.showToast(R.string.checkout_shipping_error_tip);
                        }
                        return can;
                    }
                }

                // Example: pay amount 0.00 after a bonus that covers the full total shows the
                // over-zero tip even when a payment method is chosen.
                if (DecimalUtils.lessOrEqual(paramModel.getPayAmount(), 0)
                        || DecimalUtils.lessOrEqual(paramModel.getOrderTotal(), 0)) {
                    CustomToast.showToast(R.string.text_tip_pay_over_zero);
                } else if (paramModel.getPayId() == 0) {
                    CustomToast.showToast(R.string.checkout_payment_method_un_select_tip);
                } else {
                    can = true;
                }

            } else {
                if (StringUtils2.isNotEmpty(strTip)) {
                    CustomToast.showToast(strTip);
                } else {
                    CustomToast.showToast(R.string.checkout_shipping_error_tip);
                }
            }
        }

        return can;
    }

    /**
     * A shipment id of 0 or below returns 0 without scanning; otherwise the fee of the first
     * matching entry, or 0 if none matches. Entries must be non-null.
     */
    public static double getShippingFee2(int shipmentId, List<ShippingInfoModel> shipmentList) {
        double shippingFee = 0;
        if (shipmentId > 0) {
            for (int i = 0; i < ListUtils.size(shipmentList); i++) {
                if (shipmentId == shipmentList.get(i).getShippingId()) {
                    shippingFee = shipmentList.get(i).getShippingFee();
                    break;
                }
            }
        }

        return shippingFee;
    }

    /**
     * Adds one row per summary entry, name aligned to the start and value to the end, both at 12.
     * The loop breaks at the first entry with a null value, so no rows after it are added.
     */
    public static void addOrderSummaryRows(Context context, List<OrderSummaryModel> orderSummaryList, LinearLayout llContainer) {
        for (int j = 0; j < ListUtils.size(orderSummaryList); j++) {
            SumValueModel sumValueModel = orderSummaryList.get(j).getValue();
            if (sumValueModel == null) {
                break;
            }

            RelativeLayout rlRow = new RelativeLayout(context);

            TextView tvName = createSummaryTextView(context, RelativeLayout.ALIGN_PARENT_START, 12);
            tvName.setText(styleSummaryName(context, tvName, sumValueModel.getName(), sumValueModel));
            TextView tvValue = createSummaryTextView(context, RelativeLayout.ALIGN_PARENT_END, 12);
            // The value goes through PriceManager for its currency text, then applySign adds + or
            // -, and the same name styler colours or bolds it.
            String strValue = PriceManager.getInstance().getPriceUpWithSymbol(Double.valueOf(sumValueModel.getValue()).doubleValue());
            tvValue.setText(styleSummaryName(context, tvValue, applySign(strValue, sumValueModel), sumValueModel));

            BusinessLanguage.changeGravity4RTL(tvName);
            BusinessLanguage.changeGravity4SpecialRTL(tvValue);

            rlRow.addView(tvName);
            rlRow.addView(tvValue);
            llContainer.addView(rlRow);
        }
    }

    /**
     * Builds a grey wrap-content TextView with one RelativeLayout rule; setTextSize(float) uses
     * scaled-pixel units.
     */
    private static TextView createSummaryTextView(Context context, int horizontal, float textSize) {
        TextView textView = new TextView(context);
        textView.setTextSize(textSize);
        textView.setTextColor(ContextCompat.getColor(context, R.color.grey_font3));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(horizontal);
        textView.setLayoutParams(lp);

        return textView;
    }

    /**
     * Red is checked first and is applied by recolouring the whole TextView, replacing the grey
     * from createSummaryTextView; otherwise bold is applied as a span. A model flagged both ways
     * only gets red.
     */
    public static SpannableString styleSummaryName(Context context, TextView textView, String name, SumValueModel sumValueModel) {
        SpannableString spannableString = new SpannableString(name);
        if (sumValueModel.isStyleRed()) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else if (sumValueModel.isStyleBold()) {
            spannableString = makeBold(name);
        }
        return spannableString;
    }

    /**
     * Red is tested before bold, so a model flagged both ways never gets the bold span.
     */
    public static SpannableString styleSummaryValue(String value, SumValueModel sumValueModel) {
        SpannableString spannableString = new SpannableString(value);
        if (sumValueModel.isStyleRed()) {
            SpannableStringTool spst = new SpannableStringTool(value);
            spst.setColor(R.color.red, 0, value.length());
        } else if (sumValueModel.isStyleBold()) {
            spannableString = makeBold(value);
        }
        return spannableString;
    }

    /**
     * Plus is checked before minus; with neither flag the value is returned unchanged.
     */
    public static String applySign(String value, SumValueModel sumValueModel) {
        if (sumValueModel.isSymbolPlus()) {
            value = "+" + value;
        } else if (sumValueModel.isSymbolCut()) {
            value = "-" + value;
        }
        return value;
    }

    /**
     * The bold span covers the whole string, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading
     * to text inserted at either end.
     */
    private static SpannableString makeBold(String value) {
        SpannableString spannableString = new SpannableString(value);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * User type 1 and 2 each map to a label; any other type gives "". bonusModel must be non-null.
     */
    public static String getUserTypeText(Context context, final BonusModel bonusModel) {
        String userTypeText = "";
        switch (bonusModel.getUserType()) {
            case 1:
                userTypeText = context.getResources().getString(R.string.first_order_only);
                break;
            case 2:
                userTypeText = context.getResources().getString(R.string.coupon_user_type_extreme_member);
                break;
            default:
                break;
        }
        return userTypeText;
    }

    /**
     * Sums each area's fee for its default shipping id. Example: one pop with areas of fee 10 and
     * 5 gives 15. Null pops and empty area lists are skipped, but the list itself and each area
     * must be non-null.
     */
    public static double getTotalShippingFee(List<PopOrderModel> listPopOrderMode) {
        double shippingFee = 0;
        for (int i = 0; i < listPopOrderMode.size(); i++) {
            PopOrderModel popOrderMode = listPopOrderMode.get(i);
            if (popOrderMode != null) {
                List<ProviderAreaModel> listProviderAreaMode = popOrderMode.getProviderAreaSet();
                if (!ListUtils.isEmpty(listProviderAreaMode)) {
                    for (int j = 0; j < listProviderAreaMode.size(); j++) {
                        ProviderAreaModel providerAreaMode = listProviderAreaMode.get(j);
                        shippingFee += getShippingFee2(providerAreaMode.getDefaultShippingId(), providerAreaMode.getShippingList());
                    }
                }
            }
        }
        return shippingFee;
    }

    public static void setPriceOrFree(TextView tvTarget, double value) {
        // Only an exact 0 (or -0.0) shows the free label; any other value, however small, is
        // formatted as a price.
        if (value == 0) {
            tvTarget.setText(R.string.free);
        } else {
            tvTarget.setText(PriceManager.getInstance().getPriceUpWithSymbol(value));
        }
    }

    /**
     * Works in two passes. The first replaces each match with "$1", "$2", … and records its
     * formatted price; the second swaps the placeholders for those prices. Example: "Save 10.00 on
     * 99.00" becomes "Save $1 on $2", then each placeholder becomes its price.
     */
    public static String formatPrices(final String sourceText) {
        String replacedText = sourceText;

        if (!TextUtils.isEmpty(sourceText)) {
            Matcher matcher = pricePattern.matcher(sourceText);
            int count = 1;
            Map<String, String> map = new HashMap<>();
            // The matcher runs over the untouched source text while replace rewrites every copy of
            // the match. A repeated value such as "5.00 … 5.00" becomes "$1" both times, and the
            // "$2" recorded for the second match is never used.
            while (matcher.find()) {
                String group = matcher.group();
                String target = "$" + count;
                replacedText = replacedText.replace(group, target);

                String price = PriceManager.getInstance().getPriceUpWithSymbol(NumberUtils.toDouble(group));
                map.put(target, price);
                count++;
            }

            // Placeholders expand in one left-to-right pass, so inserted prices are never rescanned.
            Matcher placeholder = Pattern.compile("\\$\\d+").matcher(replacedText);
            StringBuffer sb = new StringBuffer();
            while (placeholder.find()) {
                String price = map.get(placeholder.group());
                // quoteReplacement stops a "$" or "\" inside a formatted price from being read as
                // a group reference; a placeholder with no recorded price is written back as-is.
                placeholder.appendReplacement(sb, Matcher.quoteReplacement(price != null ? price : placeholder.group()));
            }
            placeholder.appendTail(sb);
            replacedText = sb.toString();
        }

        return replacedText;
    }

    public static void showCouponTag(TextView tvTag, BonusModel couponModel) {
        // Type 1 gets the red discount tag, type 2 the yellow shipping tag, and any other type
        // hides the tag. couponModel must be non-null.
        if (couponModel.getCouponType() == 1) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(R.string.discount_coupon);
            tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.red_c41230));
            tvTag.setBackgroundResource(R.drawable.border_red_c41230);
        } else {
            if (couponModel.getCouponType() == 2) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(R.string.shipping_coupon);
                tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.color_ffbb22));
                tvTag.setBackgroundResource(R.drawable.border_yellow_ffbb22);
            } else {
                tvTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Type 2 maps to the yellow colour; type 1 and every other type map to the orange colour.
     */
    public static int getCouponTagColor(BonusModel couponModel) {
        return couponModel.getCouponType() == 1
                ? R.color.orange_ff7070
                : couponModel.getCouponType() == 2
                ? R.color.color_ffbb22
                : R.color.orange_ff7070;
    }

    /**
     * Returns five strings in fixed order: provider-area ids joined by "|", default-shipping fees
     * joined by "|", SKU ids per area joined by "_" with areas separated by "|", the address id
     * from dataHelper, and the order total. An area whose default shipping is not in its list adds
     * no fee, so the fee list can be shorter than the area list.
     */
    public static List<String> buildOrderParts(CheckoutContainerModel checkoutModel, com.selritix.jollychic.ui.account.checkout.presenter.CheckoutHelper dataHelper) {
        List<String> partList = new ArrayList<>();
        StringBuilder agIdBuilder = new StringBuilder();
        StringBuilder sfBuilder = new StringBuilder();
        StringBuilder skuParamBuilder = new StringBuilder();

        for (int i = 0; checkoutModel != null && i < ListUtils.size(checkoutModel.getShipMentList()); i++) {
            PopOrderModel popOrderModel = checkoutModel.getShipMentList().get(i);
            for (int k = 0; popOrderModel != null && k < ListUtils.size(popOrderModel.getProviderAreaSet()); k++) {
                ProviderAreaModel providerAreaModel = popOrderModel.getProviderAreaSet().get(k);
                if (providerAreaModel == null) {
                    continue;
                }

                agIdBuilder.append(providerAreaModel.getProviderAreaId()).append("|");

                ShippingInfoModel shippingInfoModel = findShippingInfo(providerAreaModel.getShippingList(), providerAreaModel.getDefaultShippingId());
                if (shippingInfoModel != null) {
                    sfBuilder.append(shippingInfoModel.getShippingFee()).append("|");
                }

                // skuParams
                for (int m = 0; m < ListUtils.size(providerAreaModel.getGoodsList()); m++) {
                    ShoppingGoodModel goodsModel = providerAreaModel.getGoodsList().get(m);
                    if (goodsModel != null) {
                        skuParamBuilder.append(goodsModel.getSkuId()).append("_");
                    }
                }

                // Replaces the trailing "_" of the current area with "|". Example: skus 11 and 12
                // give "11_12|", then sku 13 gives "11_12|13|". An area with no goods removes and
                // re-adds the same "|", leaving the text unchanged.
                if (skuParamBuilder.length() > 1) {
                    skuParamBuilder = new StringBuilder(skuParamBuilder.substring(0, skuParamBuilder.length() - 1));
                    skuParamBuilder.append("|");
                }
            }
        }

        String addressId;
        String orderTotal;

        // Drops the trailing separator; an empty builder gives "".
        addressId = agIdBuilder.length() > 1 ? agIdBuilder.substring(0, agIdBuilder.length() - 1) : agIdBuilder.toString();
        partList.add(addressId);

        String sfList = sfBuilder.length() > 1 ? sfBuilder.substring(0, sfBuilder.length() - 1) : sfBuilder.toString();
        partList.add(sfList);

        String skuParams = skuParamBuilder.length() > 1 ? skuParamBuilder.substring(0, skuParamBuilder.length() - 1) : skuParamBuilder.toString();
        partList.add(skuParams);

        AddressModel addressModel = dataHelper.getAddress(checkoutModel);
        // The address comes from the dataHelper passed in, not from this class, and a null address
        // gives "" in this position.
        addressId = addressModel != null ? String.valueOf(addressModel.getAddressId()) : "";
        partList.add(addressId);


        // String.valueOf on the double gives text such as "100.0"; a missing model or total info
        // gives "".
        orderTotal = checkoutModel != null && checkoutModel.getTotalCountInfo() != null
                ? String.valueOf(checkoutModel.getTotalCountInfo().getOrderTotal())
                : "";
        partList.add(orderTotal);

        return partList;
    }

}
