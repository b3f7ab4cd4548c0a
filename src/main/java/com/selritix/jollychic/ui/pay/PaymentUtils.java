/*
 * Static helpers for the payment screens: they classify pay types and card icons, keep a short
 * list of saved phone numbers as JSON in UserPreferences, build styled discount, fee and
 * amount-detail text for TextViews, and open the result page or the pay SDK activity. Price
 * strings come from PriceManager and are styled by private span builders; the fee path switches to
 * buildReversedPriceSpan when the current currency is Arab and the language needs RTL. Changes are
 * signalled to other screens with ToolBroadcast, using string actions and extra maps. The class
 * has no fields, so saved phones live only in UserPreferences.
 */
package com.selritix.jollychic.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velsavik.pay.p.Init;
import com.velsavik.pay.sdk.JollyPaySDK;
import com.velsavik.pay.sdk.a.InitParam;
import com.velsavik.pay.sdk.a.JollyPayModel;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.broadcast.ToolBroadcast;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.profile.FragmentMyAccount;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;
import com.selritix.jollychic.ui.other.main.MainHomeHelper;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.method.model.PrepareJollyPaySdkModel;
import com.selritix.jollychic.ui.pay.result.FragmentPaymentResult;
import com.selritix.jollychic.ui.pay.result.model.PaymentResultPageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PaymentUtils {

    /**
     * Returns true only for pay types 52 and 53; every other value, including unknown ones, gives
     * false.
     */
    public static boolean isOfflinePayType(int paymentType) {
        return paymentType == 52
                || paymentType == 53;
    }

    /**
     * Sends action_update_profile only when the activity is non-null and its fragment stack holds
     * the tag made from the fixed prefix and FragmentMyAccount's simple name; otherwise nothing is
     * sent. The extras always set key_order_is_goto_payment to true and pass isPay as given.
     */
    public static void notifyProfileUpdate(MainFragmentActivity activity, boolean isPay) {
        if (activity != null && MainHomeHelper.containsTagClassName(activity.getFragmentStack(),
                "Jollychic:" + FragmentMyAccount.class.getSimpleName())) {
            HashMap<String, Object> extraMap = new HashMap<>();
            extraMap.put("key_order_is_goto_payment", true);
            extraMap.put("key_order_is_pay", isPay);
            ToolBroadcast.sendBroadcast(activity, "action_update_profile", extraMap, (byte) 2);
        }
    }

    /**
     * Sends action_update_my_order_cancel with the order id under key_order_id every time it is
     * called, with the same byte 2 argument the other broadcasts here use.
     */
    public static void notifyOrderCancelled(Context context, int orderId) {
        HashMap<String, Object> extraMap = new HashMap<>(1);
        extraMap.put("key_order_id", orderId);
        ToolBroadcast.sendBroadcast(context, "action_update_my_order_cancel", extraMap, (byte) 2);
    }

    @NonNull
    public static String getPhoneListJson() {
        // Wraps the stored JSON array in an object under phoneList, so a stored ["a","b"] becomes
        // {"phoneList":["a","b"]}, the same shape removePhone returns.
        List<String> phoneList = JSON.parseArray(UserPreferences.getInstance().getPhoneList(), String.class);
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("phoneList", phoneList);
        return JSON.toJSONString(map);
    }

    /**
     * Removes the phone from the saved list; an empty phone clears the list.
     */
    @Nullable
    public static String removePhone(String phone) {
        String phoneListJson = UserPreferences.getInstance().getPhoneList();
        // When nothing is saved, the stored value is returned as it is, without the phoneList
        // wrapper, and preferences are not written.
        if (!TextUtils.isEmpty(phoneListJson)) {
            List<String> phoneList = JSON.parseArray(phoneListJson, String.class);
            if (TextUtils.isEmpty(phone)) {
                phoneList = new ArrayList<>();
            } else if (phoneList == null) {
                phoneList = new ArrayList<>();
            } else if (phoneList.contains(phone)) {
                // List.remove(Object) drops only the first equal entry; a phone that is not listed
                // leaves the list unchanged, yet it is still written back.
                phoneList.remove(phone);
            }
            UserPreferences.getInstance().setPhoneList(JSON.toJSONString(phoneList)).apply();
            HashMap<String, Object> map = new HashMap<>(1);
            map.put("phoneList", phoneList);
            // The return value uses the {"phoneList":[...]} wrapper, while preferences keep the
            // bare array.
            phoneListJson = JSON.toJSONString(map);
        }
        return phoneListJson;
    }

    /**
     * Puts the phone at the front of the saved list, which keeps at most three entries.
     */
    public static void savePhone(String phone) {
        // A null or empty phone is ignored and nothing is written.
        if (!TextUtils.isEmpty(phone)) {
            String phoneListJson = UserPreferences.getInstance().getPhoneList();
            List<String> phoneList;
            // Only a null stored value takes this branch; any other value is parsed, and a null
            // parse result starts a fresh list.
            if (phoneListJson == null) {
                phoneList = new ArrayList<>();
                phoneList.add(phone);
            } else {
                phoneList = JSON.parseArray(phoneListJson, String.class);
                if (phoneList == null) {
                    phoneList = new ArrayList<>();
                }
                // A phone already present moves to the front instead of being listed twice, e.g.
                // [a,b,c] plus b gives [b,a,c].
                if (phoneList.contains(phone)) {
                    phoneList.remove(phone);
                    phoneList.add(0, phone);
                } else if (phoneList.size() == 3) {
                    phoneList.remove(phoneList.get(2));
                    phoneList.add(0, phone);
                } else {
                    phoneList.add(0, phone);
                }
            }
            UserPreferences.getInstance().setPhoneList(JSON.toJSONString(phoneList)).apply();
        }
    }

    /**
     * Maps card types 2 to 5 to their own drawables; type 1, zero and any other value keep the
     * ic_credit_visa default.
     */
    public static int getCardIconRes(int cardType) {
        int cardIconRes = R.drawable.ic_credit_visa;
        switch (cardType) {
            case 2:
                cardIconRes = R.drawable.ic_credit_mastercard;
                break;
            case 3:
                cardIconRes = R.drawable.ic_credit_discover;
                break;
            case 4:
                cardIconRes = R.drawable.ic_credit_ae;
                break;
            case 5:
                cardIconRes = R.drawable.ic_credit_jcb;
                break;
        }
        return cardIconRes;
    }

    /**
     * Chooses one of three displays: a preformatted amount string, styled on its own; otherwise a
     * rate line plus amount when the absolute discount is above 0; otherwise the view is hidden.
     */
    public static void showDiscountText(TextView textView, @NonNull PaymentModel paymentModel, Context context) {
        if (!TextUtils.isEmpty(paymentModel.getDiscountAmountWithCurrency())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(createDiscountSpan(context, paymentModel.getDiscountAmountWithCurrency(), 12));
        } else if (DecimalUtils.greaterThan(Math.abs(paymentModel.getDiscountAmount()), 0.0)) {
            textView.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // The rate is a fraction turned into percent text, e.g. 0.25 gives 25.0, "25.0", then
            // "25" after trimTrailingZeros, which fills the credit_pay_discount_tip format.
            String discountRate = String.format(context.getResources().getString(R.string.credit_pay_discount_tip)
                    , trimTrailingZeros(String.valueOf(paymentModel.getDiscountRate() * 100.0)));

            SpannableString discountRateSpan = new SpannableString(TextUtils.isEmpty(discountRate) ? "" : discountRate);
            // The sign is added by hand and the absolute value formatted, so -3.5 shows as "-"
            // followed by the formatted 3.5.
            String discountAmount = (Double.compare(paymentModel.getDiscountAmount(), 0.0) == -1 ? "-" : "") +
                    PriceManager.getInstance().getPriceUpWithSymbol(Math.abs(paymentModel.getDiscountAmount()));
            SpannableString discountAmountSpan = createDiscountSpan(context, discountAmount, 12);

            // Only the amount after the newline gets the discount styling; the rate line keeps the
            // TextView's own style.
            builder.append(discountRateSpan).append("\n").append(discountAmountSpan);

            textView.setText(builder);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Covers the whole text with a medium typeface, the creditcard_discount color and an absolute
     * size converted from size sp to pixels; null or empty text gives an empty span string.
     */
    private static SpannableString createDiscountSpan(Context context, String text, int size) {
        SpannableString discountAmountSpan = new SpannableString(TextUtils.isEmpty(text) ? "" : text);
        Object medium = new TypefaceSpan("sans-serif-medium");

        Object orangeSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.creditcard_discount));
        Object sp12Span = new AbsoluteSizeSpan(DensityUtils.sp2px(context, size));
        discountAmountSpan.setSpan(medium, 0, discountAmountSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        discountAmountSpan.setSpan(orangeSpan, 0, discountAmountSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        discountAmountSpan.setSpan(sp12Span, 0, discountAmountSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return discountAmountSpan;
    }

    public static void showOrderInfoDialog(DialogBuilder dialogBuilder, String paymentAlert) {
        // A single OK button whose only action is to dismiss the dialog.
        dialogBuilder.showHintWithListener(R.string.payment_order_info, paymentAlert,
                R.string.ok, new SimpleDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onClick(SimpleDialogFragment dialog, int which) {
                        dialog.dismissSafely();
                    }
                });
    }

    /**
     * Builds one "name:value" line per amount detail, each ending in a newline; e.g. a row named
     * Shipping with amount -2 gives "Shipping:-" followed by the formatted 2. An empty payCurrency
     * formats with the current currency, any other value with that currency. A null model or an
     * empty list gives an empty string.
     */
    public static String buildAmountDetailText(PaymentModel paymentModel, String payCurrency) {
        String name;
        boolean isBold;
        Double amount;
        StringBuilder sb = new StringBuilder();
        if (paymentModel != null && !ListUtils.isEmpty(paymentModel.getAmountDetailList())) {
            for (OrderAmountDetailModel model : paymentModel.getAmountDetailList()) {
                name = model.getName();
                amount = model.getAmount();
                // Rows whose isBorder value is 1 are routed through the bold helpers for both name
                // and value.
                isBold = model.getIsBorder() == 1;
                String vauleFormat = ((Double.compare(amount, 0.0) == -1 ? "-" : "")) +
                        (TextUtils.isEmpty(payCurrency) ? PriceManager.getInstance().getPriceUpWithSymbol(Math.abs(amount))
                                : PriceManager.getInstance().getPriceUpWithSymbolByCurrency(Math.abs(amount), payCurrency));
                sb.append(isBold ? makeBoldText(name) + ":" : name + ":");
                sb.append((isBold ? makeBoldCopy(vauleFormat) : vauleFormat) + "\n");
            }

            return sb.toString();
        }
        return sb.toString();
    }

    /**
     * Wraps source in one bold StyleSpan covering every character; used for the name side of a
     * detail row.
     */
    private static SpannableString makeBoldText(String source) {
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same bold span as makeBoldText, applied to the formatted value side of a detail row.
     */
    private static SpannableString makeBoldCopy(String source) {
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Hides the view when formatPayPalAmount gives an empty string, which happens when the PayPal
     * currency is empty or equals the current currency.
     */
    public static void showPayPalAmount(Context context, TextView textView, double payPalAmount,
                                        String payPalCurrency) {
        String value = formatPayPalAmount(context, payPalAmount, payPalCurrency);
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }

    @Nullable
    public static String formatPayPalAmount(Context context, double payPalAmount, String payPalCurrency) {
        String attemptAmountText = "";
        // 用户切换货币后需要展示，兼容每商家如果无支持货币的情况
        if (!TextUtils.isEmpty(payPalCurrency)
                && !payPalCurrency.equalsIgnoreCase(ExchangeRateManager.getInstance().getCurrentCurrency())) {
            // When PriceManager has no symbol for payPalCurrency, the amount is formatted with the
            // USD currency value instead of the given one.
            int symbol = TextUtils.isEmpty(PriceManager.getInstance().getSymbol4Currency(payPalCurrency)) ? 0 : 1;
            // U+202D (left-to-right override) and U+202C (pop directional formatting) keep the
            // amount's characters in left-to-right order inside right-to-left text.
            attemptAmountText = String.format(context.getString(R.string.pay_pal_amount_tip),
                    "\u202d" + PriceManager.getInstance().getPriceUpWithSymbolByCurrency(payPalAmount, symbol == 1
                            ? payPalCurrency : ExchangeRateManager.getInstance().getUSDCurrency()) + "\u202c");
        }

        return attemptAmountText;
    }

    @NonNull
    public static String currencyOrDefault(String payCurrency) {
        // A null or empty currency falls back to the USD currency value from ExchangeRateManager.
        return TextUtils.isEmpty(payCurrency) ? ExchangeRateManager.getInstance().getUSDCurrency() : payCurrency;
    }

    /**
     * Fills a row made of a container, a rate view and an amount view; a null model leaves all
     * three untouched.
     */
    public static void showDiscountRow(Context context, PaymentModel paymentModel, LinearLayout discontRow
            , TextView discontRate, TextView discountAmount) {
        if (paymentModel != null) {
            // A preformatted currency string hides the rate view and sets the amount to 12 sp
            // (setTextSize reads sp) in the discount color.
            if (!TextUtils.isEmpty(paymentModel.getDiscountAmountWithCurrency())) {
                discontRow.setVisibility(View.VISIBLE);
                discontRate.setVisibility(View.GONE);
                discountAmount.setTextColor(ContextCompat.getColor(context, R.color.creditcard_discount));
                discountAmount.setTextSize(12);
                discountAmount.setText(paymentModel.getDiscountAmountWithCurrency());
            } else {
                // Row visibility follows whether the absolute discount is above 0, but the rate
                // and amount texts are still filled when it is hidden, computed as in
                // showDiscountText.
                discontRow.setVisibility(DecimalUtils.greaterThan(Math.abs(paymentModel.getDiscountAmount()), 0.0)
                        ? View.VISIBLE : View.GONE);
                String discountRateVal = String.format(context.getResources().getString(R.string.credit_pay_discount_tip),
                        trimTrailingZeros(String.valueOf(paymentModel.getDiscountRate() * 100.0)));
                discontRate.setText(discountRateVal);
                double totalDiscount = paymentModel.getDiscountAmount();
                String discountAmountVal = (Double.compare(totalDiscount, 0.0) == -1
                        ? "-" : "") + PriceManager.getInstance().getPriceUpWithSymbol(Math.abs(totalDiscount));
                discountAmount.setText(discountAmountVal);
            }
        }
    }

    /**
     * 去除小数点尾部 0
     * */
    private static String trimTrailingZeros(String number)
    {
        // Strings with no dot, or starting with one such as ".50", are returned unchanged, so an
        // integer text like "100" keeps its zeros.
        if(!number.contains(".") || number.indexOf(".")<=0)
        {
            return number;
        }
        // First strips the trailing run of zeros, then a dot left at the end: "25.00" gives "25."
        // then "25", and "10.50" gives "10.5".
        return number.replaceAll("0+?$", "").replaceAll("[.]$", "");
    }

    /**
     * Reads the adyen_cse_public_key field from the pay config JSON in AppConfigPrefs. An empty
     * config or a null parse result leaves the empty string. A parse exception is passed to
     * ToolException.throwIllegalStateExceptionError, and if that call returns, the empty string
     * comes back.
     */
    public static String getAdyenPublicKey() {
        String publicKey = "";
        String payConfig = AppConfigPrefs.getInstance().getPayConfig();
        if (!TextUtils.isEmpty(payConfig)) {
            try {
                JSONObject jsonObject = JSONObject.parseObject(payConfig);
                if (jsonObject != null) {
                    publicKey = jsonObject.getString("adyen_cse_public_key");
                }
            } catch (Exception e) {
                ToolException.throwIllegalStateExceptionError(PaymentUtils.class.getSimpleName(),
                        "cfg_pay_config解析异常");
            }
        }
        return publicKey;
    }

    /**
     * With no pay result URL, the native FragmentPaymentResult page is built from the model. With
     * a URL, action_h5_order_status_changed is broadcast with the order id first, then a web view
     * page titled payment_title with page code 131 loads that URL.
     */
    public static void openPaymentResult(BaseFragment fragment, PaymentResultPageModel resultPageModel) {
        BaseFragment fragmentResult;
        String payResultUrl = resultPageModel.getModel().getPayResultUrl();
        if (TextUtils.isEmpty(payResultUrl)) {
            fragmentResult = FragmentPaymentResult.newInstance(resultPageModel);
        } else {
            HashMap<String, Object> extra = new HashMap<>(1);
            extra.put("key_order_id", resultPageModel.getModel().getOrderId());
            ToolBroadcast.sendBroadcast(fragment.getActivityCtx(),
                    "action_h5_order_status_changed", extra, (byte) 2);
            WebViewBundle bundle = new WebViewBundle.Builder(payResultUrl)
                    .setWebViewTitle(fragment.getString(R.string.payment_title))
                    .setPageCode((short) 131)
                    .build();
            fragmentResult = FragmentWebViewNew.getInstance(bundle);
        }
        // Either page is pushed with the calling fragment as the one that receives its result.
        fragment.addBackFragmentForResult(fragment, fragmentResult);
    }

    public static void launchJollyPaySdk(FragmentActivity baseActivity, JollyPayModel jollyPayModel) {
        // The SDK locale is set to the device default before the intent is started.
        JollyPaySDK.getJpManager().setLocale(Locale.getDefault());
        Intent intent = new Intent(baseActivity, Init.class);
        intent.putExtra("DATA", jollyPayModel);
        // The outcome returns to baseActivity's onActivityResult under request code 2047, so that
        // handler has to match this code.
        baseActivity.startActivityForResult(intent,
                2047);
    }

    @NonNull
    public static JollyPayModel buildJollyPayModel(@NonNull PrepareJollyPaySdkModel prepareJollyPaySdkModel,
                                                   @NonNull InitParam initParam) {
        // Copies partner id, biz content, sign and sign type unchanged from the prepared model and
        // attaches initParam; no field is checked or altered.
        JollyPayModel jollyPayModel = new JollyPayModel();
        jollyPayModel.setPartnerId(prepareJollyPaySdkModel.getPartnerId());
        jollyPayModel.setBizContent(prepareJollyPaySdkModel.getBizContent());
        jollyPayModel.setSign(prepareJollyPaySdkModel.getSign());
        jollyPayModel.setSignType(prepareJollyPaySdkModel.getSignType());
        jollyPayModel.setInitParam(initParam);
        return jollyPayModel;
    }

    public static void showAdditionalFee(Context context, TextView tvAdditionalFee, @NonNull PaymentModel paymentModel) {
        // Delegates with isDisplayUseCurrencySymbol true, so prices are formatted in the current
        // currency.
        showAdditionalFeeWithMode(context, tvAdditionalFee, paymentModel, true);
    }

    public static void showAdditionalFeeWithMode(Context context, TextView tvAdditionalFee,
                                                 @NonNull PaymentModel paymentModel, boolean isDisplayUseCurrencySymbol) {
        // Only a fee above 0 changes the view; with a zero or negative fee the view keeps whatever
        // visibility and text it already had.
        if (paymentModel.getAdditionFee() > 0.0) {
            tvAdditionalFee.setVisibility(View.VISIBLE);
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
            SpannableString additionalFeeText;
            SpannableString payMethodName;
            // A waived part of the fee shows the reduced price next to the full one, e.g. fee 10
            // with 4 free gives a now price of 6 beside an old price of 10, under the
            // freeAdditionFeeText label.
            if (paymentModel.getFreeAdditionFee() > 0.0) {
                String additionalFreeTips = paymentModel.getFreeAdditionFeeText();
                payMethodName = new SpannableString(TextUtils.isEmpty(additionalFreeTips) ? "" : additionalFreeTips);
                int newPriceColor = ContextCompat.getColor(context, R.color.grey_font1);
                int oldPriceColor = ContextCompat.getColor(context, R.color.gold_bea474);
                double nowPrice = paymentModel.getAdditionFee() - paymentModel.getFreeAdditionFee();
                // True goes through PriceManager's promote-price span in the current currency;
                // false builds the spans here using the model's own currency.
                if (isDisplayUseCurrencySymbol) {
                    additionalFeeText = PriceManager.getInstance().getSSPromotePrice(
                            nowPrice, paymentModel.getAdditionFee(), oldPriceColor, newPriceColor,
                            12, 11, true);
                } else {
                    additionalFeeText = buildPriceSpan(nowPrice,
                            paymentModel.getAdditionFee(), oldPriceColor, newPriceColor,
                            12, 11, true, paymentModel.getCurrency());
                }
            } else {
                // With no waiver, the payment_pay_cod_additional_cost label is shown over the full
                // fee in gold at 12 sp.
                String additionalTips = context.getString(R.string.payment_pay_cod_additional_cost);
                payMethodName = new SpannableString(TextUtils.isEmpty(additionalTips) ? "" : additionalTips);
                String price = isDisplayUseCurrencySymbol ? PriceManager.getInstance().getPriceUpWithSymbol(paymentModel.getAdditionFee())
                        : PriceManager.getInstance().getPriceUpWithSymbolByCurrency(paymentModel.getAdditionFee(), paymentModel.getCurrency());
                additionalFeeText = new SpannableString(price);
                Object goldFeeSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gold_bea474));
                Object sizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(context, 12.0F));
                additionalFeeText.setSpan(goldFeeSpan, 0, additionalFeeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                additionalFeeText.setSpan(sizeSpan, 0, additionalFeeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The text is always the label, a newline, then the price span.
            ssBuilder.append(payMethodName);
            ssBuilder.append("\n");
            ssBuilder.append(additionalFeeText);
            tvAdditionalFee.setText(ssBuilder);
        }
    }

    /**
     * Lays out the new price followed by the old one; when the current currency is Arab and the
     * language needs RTL, buildReversedPriceSpan puts the old price first instead.
     */
    private static SpannableString buildPriceSpan(final double newPrice, final double oldPrice,
                                                  int newPriceColor, int oldPriceColor, int size, int oldPriceSize,
                                                  boolean isBold, String currency) {
        SpannableString priceSpan;
        if (ExchangeRateManager.getInstance().isCurrentArabCurrency() && BusinessLanguage.isLanguageNeedRTL()) {
            priceSpan = buildReversedPriceSpan(newPrice, oldPrice, newPriceColor,
                    oldPriceColor, size, oldPriceSize, isBold, currency);
        } else {
            String strNewPrice = PriceManager.getInstance().getPriceUpWithSymbolByCurrency(newPrice, currency);
            int priceLength = strNewPrice.length();
            // Layout is LRO, new price, PDF, space, LRO, old price, PDF. With a new price "$6"
            // (priceLength 2), index 0 is LRO, 1 to 2 the price, 3 PDF, 4 space, 5 LRO, so the
            // range 0 to priceLength+1 covers the LRO and new price, and the strike starts at
            // priceLength+3 on the second LRO.
            String strJoinPrice = "\u202d" + strNewPrice + "\u202c \u202d"
                    + PriceManager.getInstance().getPriceUpByCurrency(oldPrice, currency) + "\u202c";
            priceSpan = new SpannableString(strJoinPrice);
            // AbsoluteSizeSpan with dip set to true reads the size in dp, not pixels.
            priceSpan.setSpan(new AbsoluteSizeSpan(size, true), 0, priceLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new ForegroundColorSpan(newPriceColor), 0, priceLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isBold) {
                priceSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, priceLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int joinLength = strJoinPrice.length();
            // Old-price size and color start at the first PDF and run to the end, covering the
            // space and both marks.
            priceSpan.setSpan(new AbsoluteSizeSpan(oldPriceSize, true),
                    priceLength + 1, joinLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new StrikethroughSpan(), priceLength + 3, joinLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new ForegroundColorSpan(oldPriceColor),
                    priceLength + 1, joinLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return priceSpan;
    }

    /**
     * Puts the old price, a space, then the new price with symbol, with no directional marks. With
     * an old price "10" (oldPriceLength 2), the old-price styles cover indices 0 to 1 and the
     * new-price styles start at index 3, past the space.
     */
    private static SpannableString buildReversedPriceSpan(final double newPrice, final double oldPrice,
                                                          int newPriceColor, int oldPriceColor, int size, int oldPriceSize,
                                                          boolean isBold, String currency) {
        String strOldPrice = String.valueOf(PriceManager.getInstance().getPriceUpByCurrency(oldPrice, currency));
        int oldPriceLength = strOldPrice.length();
        String strJoinPrice = strOldPrice + " " + PriceManager.getInstance().getPriceUpWithSymbolByCurrency(newPrice, currency);
        SpannableString priceSpan = new SpannableString(strJoinPrice);
        int joinLength = strJoinPrice.length();
        priceSpan.setSpan(new AbsoluteSizeSpan(size, true),
                oldPriceLength + 1, joinLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new ForegroundColorSpan(newPriceColor),
                oldPriceLength + 1, joinLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold) {
            priceSpan.setSpan(new StyleSpan(Typeface.BOLD),
                    oldPriceLength + 1, joinLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        priceSpan.setSpan(new AbsoluteSizeSpan(oldPriceSize, true),
                0, oldPriceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new StrikethroughSpan(), 0, oldPriceLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new ForegroundColorSpan(oldPriceColor),
                0, oldPriceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceSpan;
    }
}
