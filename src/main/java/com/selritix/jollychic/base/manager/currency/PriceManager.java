/*
 * Converts base amounts into the active currency or a named one and renders them as display
 * strings. Conversion multiplies by the model's rate and then rounds to the currency's precision
 * through CurrencyConfigManager, which also does the number formatting. Where the symbol goes
 * depends on the model's position, name and blank fields. Unicode bidi controls, left-to-right
 * override U+202D and pop U+202C, are wrapped around prices so they keep their order next to
 * right-to-left text. It also builds discount labels and SpannableStrings of a promotion price
 * with a struck-through original, whose span offsets depend on exactly which characters are
 * inserted.
 */
package com.selritix.jollychic.base.manager.currency;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolMathExt;

/**
 * 价格管理器
 * Price manager
 */
public class PriceManager {

    /**
     * When the model's blank field equals this value, a space goes between the price and the
     * symbol.
     */
    private static final String BLANK_FLAG = "1";

    private static PriceManager mInstance;

    private CurrencyConfigManager mConfigManager;

    private PriceManager() {
        // Captured once. CurrencyConfigManager is a singleton, so configs set on it later are
        // still used.
        mConfigManager = CurrencyConfigManager.getInstance();
    }

    public static synchronized PriceManager getInstance() {
        if (mInstance == null) {
            mInstance = new PriceManager();
        }
        return mInstance;
    }

    /**
     * 返回Usd汇率转换后的价格
     */
    public double getUsdPriceUp(double price) {
        ExchangeRateModel model = getCurrentExchangeRate();
        // Converts back to the base amount by dividing by the rate at the current currency's
        // scale; for example, 37.5 at rate 3.75 with precision 0.01 gives 10 at 2 decimals. A rate
        // of zero or less returns the price unchanged and never divides.
        if (DecimalUtils.greaterThan(model.getRate(), 0)) {
            //除法需要控制精度
            return DecimalUtils.divide2(price, model.getRate(), mConfigManager.getPriceScale(model.getCurrency()));
        }
        return price;
    }

    /**
     * 获取当前币种汇率转换后的价格，不带符号
     * Get the currency exchange rate after conversion. Get the currency exchange rate after conversion price without the currency symbol
     */
    public String getPriceUp(double price) {
        ExchangeRateModel model = getCurrentExchangeRate();
        price = getCurrencyPriceUpBase(model, price);
        // A null currency makes getPriceStrForNoScientific use the active currency's format.
        return getPriceStrForNoScientific(null, price);
    }

    /**
     * 返回某币种汇率转换后的价格
     * The back kind of currency exchange rate after conversion
     */
    public String getPriceUpByCurrency(double price, String currency) {
        ExchangeRateModel model = getExchangeRateManager().getExchangeRateByCurrency(currency);
        if (model == null) {
            // An unknown currency falls back to the active currency's rate and format.
            return getPriceUp(price);
        }
        price = getCurrencyPriceUpBase(model, price);
        // Formatted with the requested currency's config, not the active one.
        return getPriceStrForNoScientific(currency, price);
    }

    /**
     * 获取当前币种汇率转换后的价格，带符号：$XX
     * An exchange rate of the current currency conversion price to get with the symbol: $XX
     */
    public String getPriceUpWithSymbol(double price) {
        //获取算出来的金额
        ExchangeRateModel model = getCurrentExchangeRate();
        price = getCurrencyPriceUpBase(model, price);
        // Passing the active model's symbol makes getPriceWithSymbol resolve back to that same
        // model.
        return getPriceWithSymbol(model.getSymbol(), price);
    }

    /**
     * 获取某个货币对应的金额 + 货币符号: $XX
     * Get a kind of currencies corresponding amount + currency symbol
     */
    public String getPriceWithSymbol(String symbol, double price) {
        // When no model matches the symbol, the active model decides layout and format, but the
        // symbol passed in is still the one printed.
        ExchangeRateModel model = getExchangeRateManager().getExchangeRateModelBySymbol(symbol);
        if (model == null) {
            //没找到，使用当前的模型
            model = getExchangeRateManager().getExchangeRateOrCreateIfNull();
        }
        //拼接 符号前是否需要添加空格
        String appendSpaceStr = BLANK_FLAG.equals(model.getBlank()) ? " " : "";
        String priceStr = getPriceStrForNoScientific(model.getCurrency(), price);
        // With position 0 and a name, the symbol follows the price, so "120", blank "1" and symbol
        // "X" give "120 X". Otherwise Arabic currencies get the price wrapped in U+202D/U+202C and
        // the symbol in right-to-left override U+202E/U+202C.
        if (model.getPosition() == 0 && model.getName() != null) {
            //有名称，则把符号加在价格后面
            priceStr += (appendSpaceStr + symbol);
        } else if (getExchangeRateManager().isArabCurrency(model)) {
            //阿拉伯货币走这里
            priceStr = '\u202D' + priceStr + '\u202C' + appendSpaceStr + '\u202E' + symbol + '\u202C';
        } else {
            // The default layout puts the symbol first; for example, "$", no blank and "12.50"
            // give "$12.50".
            priceStr = symbol + appendSpaceStr + priceStr;
        }
        return priceStr;
    }

    /**
     * 根据币种获取相应的货币符号
     * Get the relevant currency symbol according to the currency
     */
    @Nullable
    public String getSymbol4Currency(String currency) {
        String symbol = null;
        if (currency != null) {
            ExchangeRateModel exchangeRateModel = getExchangeRateManager().getExchangeRateByCurrency(currency);
            // Returns null for an unknown currency, with no fallback to the active one.
            symbol = exchangeRateModel != null ? exchangeRateModel.getSymbol() : null;
        }
        return symbol;
    }

    /**
     * 获取某个币种汇率转换后的价格，带符号：$XX
     * An exchange rate for a currency to get the price of conversion, with the symbol: $XX
     */
    public String getPriceUpWithSymbolByCurrency(double price, String currency) {
        ExchangeRateModel exchangeRateModel = getExchangeRateManager().getExchangeRateByCurrency(currency);
        if (exchangeRateModel == null) {
            // An unknown currency falls back to the active currency's rate and symbol.
            return getPriceUpWithSymbol(price);
        }
        //获取算出来的金额
        price = getCurrencyPriceUpBase(exchangeRateModel, price);
        return getPriceWithSymbol(exchangeRateModel.getSymbol(), price);
    }

    /**
     * 获取当前汇率的金额
     * Get the amount of the present exchange rate
     */
    public double getCurrencyPriceUpBase(double price) {
        // Converted by the rate and rounded, but not formatted.
        return getCurrencyPriceUpBase(getCurrentExchangeRate(), price);
    }

    /**
     * 获取折扣显示文案（后台未给折扣时由前端计算）
     * Get the discount display string
     */
    public String getDiscountShowStr(double amount, double oriAmount, @Nullable String backendDiscountStr) {
        if (TextUtils.isEmpty(backendDiscountStr)) {
            //后台没有给予折扣，使用前端的计算规则
            return getDiscountShowStr(ToolMathExt.getDiscount(amount, oriAmount));
        } else {
            // The backend text is used as given. When isLanguageId or isLanguageFa is true, the
            // "off" text comes before it; otherwise it comes after.
            return (BusinessLanguage.isLanguageId() || BusinessLanguage.isLanguageFa())
                    ? ToolApp.getAppContext().getString(R.string.m_base_shared_off_text) + " " + backendDiscountStr
                    : backendDiscountStr + " "
                    + ToolApp.getAppContext().getString(R.string.m_base_shared_off_text);
        }
    }

    /**
     * 获取打折后的字符串
     * Get the string after discounts
     */
    public String getDiscountShowStr(int discount) {
        // A discount of zero or less produces an empty label.
        if (discount <= 0) {
            return "";
        }
        // Wrapped in U+202D/U+202C so "30%" stays left-to-right; Persian and Turkish put the sign
        // first, for example "%30".
        String tmpTips = "\u202D" + discount + "%\u202C";
        if (BusinessLanguage.isLanguageFa() || BusinessLanguage.isLanguageTr()) {
            tmpTips = "\u202D%" + discount + "\u202C";
        }
        // Passes the built text into the backend-text branch; the two zero amounts go unused
        // because the text is never empty.
        return getDiscountShowStr(0, 0, tmpTips);
    }

    /**
     * 获取促销价（带符号）与划线原价组成的字符串
     * Get the promotion price with symbol followed by the struck-through original price
     */
    public SpannableString getSSPromotePrice(double promotionPrice, double originalPrice, int pCor, int ppCor, int fts,
            int pfts, boolean bold) {
        // Arabic currency together with an RTL language uses the reversed layout, with the
        // original price first.
        if (ExchangeRateManager.getInstance().isCurrentArabCurrency() && BusinessLanguage.isLanguageNeedRTL()) {
            return getSSPromotePriceArLanguageWithArCurr(promotionPrice, originalPrice, pCor, ppCor, fts, pfts, bold);
        } else {
            String promotionPriceStr = getInstance().getPriceUpWithSymbol(promotionPrice);
            // The original price is shown without a symbol.
            String originalPriceStr = getInstance().getPriceUp(originalPrice);
            // For example, with promo "$10" of length 3, the text is U+202D at 0, "$10" at 1 to 3,
            // U+202C at 4, a space at 5 and U+202D at 6. Promotion styles cover [0,4), original
            // size and color cover [4,end) and the strikethrough covers [6,end).
            int skipSymbolIndex = promotionPriceStr.length();
            String priceStr = '\u202D' + promotionPriceStr + "\u202C" + " " + '\u202D' + originalPriceStr + '\u202C';
            SpannableString pSs = new SpannableString(priceStr);//Range 0 ~ skipIndex + 1
            pSs.setSpan(new AbsoluteSizeSpan(fts, true), 0, skipSymbolIndex + 1, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            pSs.setSpan(new ForegroundColorSpan(pCor), 0, skipSymbolIndex + 1, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                pSs.setSpan(new StyleSpan(Typeface.BOLD), 0, skipSymbolIndex + 1, Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int allLength = priceStr.length();
            //原价部分一直到最后
            pSs.setSpan(new AbsoluteSizeSpan(pfts, true), skipSymbolIndex + 1, allLength, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            //跳过方向控制符和空格，故 +3
            pSs.setSpan(new StrikethroughSpan(), skipSymbolIndex + 3, allLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pSs.setSpan(new ForegroundColorSpan(ppCor), skipSymbolIndex + 1, allLength, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            return pSs;
        }
    }

    /**
     * 获取支持RTL下价格字符串
     * Gets the price string that supports RTL
     */
    public String getPriceStrForResString(double price) {
        if (BusinessLanguage.isLanguageNeedRTL() && ExchangeRateManager.getInstance().isCurrentArabCurrency()) {
            // The RTL-laid-out Arabic string is returned unwrapped; other cases are wrapped so
            // they render left-to-right.
            return getInstance().getPriceUpWithSymbol(price);
        } else {
            return '\u202D' + getInstance().getPriceUpWithSymbol(price) + '\u202C';
        }
    }

    /**
     * 获取支持RTL下的价格字符串
     * Gets the price string that supports RTL
     * @param currency 货币符号
     */
    public String getPriceStrForResString(String currency, double amount) {
        String symbolUsdStr = ExchangeRateManager.getInstance().getUSDSymbol();
        // The currency argument is compared with the "$" symbol. Those amounts skip rate
        // conversion and formatting and print the raw double, so 12.5 gives "$12.5", or "12.5 $"
        // in Turkish.
        if (symbolUsdStr.equalsIgnoreCase(currency)) {
            if (BusinessLanguage.isLanguageTr()) {
                return "\u202D" + amount + " " + symbolUsdStr + "\u202C";
            } else {
                return '\u202D' + symbolUsdStr + amount + '\u202C';
            }
        }
        // isAppointCurrencyIsArab falls back to the active currency when the symbol is unknown.
        if (BusinessLanguage.isLanguageNeedRTL() && ExchangeRateManager.getInstance().isAppointCurrencyIsArab(currency)) {
            return getInstance().getPriceWithSymbol(currency, amount);
        } else {
            return '\u202D' + getInstance().getPriceWithSymbol(currency, amount) + '\u202C';
        }
    }

    /**
     * 获取非科学计数法的价格字符串
     * Get the price of the string is not a scientific counting
     */
    private String getPriceStrForNoScientific(@Nullable String currency, double price) {
        // A null or empty currency means the active currency's code.
        String currencyKey = TextUtils.isEmpty(currency) ? getExchangeRateManager().getCurrentCurrency() : currency;
        return mConfigManager.getPriceStrForNoScientific(currencyKey, price);
    }

    /**
     * 获取根据计价精度进行向上舍位后的值
     * Get the price of the amount scale round UP
     */
    private double getCurrencyPriceUpBase(@NonNull ExchangeRateModel model, double price) {
        // The rate is applied before rounding; for example, 10 at rate 3.75 gives 37.5, which is
        // then rounded to the currency's precision.
        price = DecimalUtils.multiply2(price, model.getRate());
        return mConfigManager.getCurrencyPriceUpBase(model.getCurrency(), price);
    }

    @NonNull
    private ExchangeRateModel getCurrentExchangeRate() {
        return getExchangeRateManager().getExchangeRateOrCreateIfNull();
    }

    @NonNull
    private ExchangeRateManager getExchangeRateManager() {
        return ExchangeRateManager.getInstance();
    }

    /**
     * 阿拉伯语言且阿拉伯货币下的促销价格字符串：划线原价在前，促销价在后
     */
    private SpannableString getSSPromotePriceArLanguageWithArCurr(double promotionPrice, double originalPrice, int pCor,
            int ppCor, int fts, int pfts, boolean bold) {
        String originalPriceStr = String.valueOf(getInstance().getPriceUp(originalPrice));
        // No bidi controls are added here. For example, original "40" and promo "X30" make "40
        // X30": [0,2) gets the struck original styles, the space at index 2 is unstyled and
        // [3,end) gets the promotion styles.
        int skipSymbolIndex = originalPriceStr.length();
        String conversionStr = getInstance().getPriceUpWithSymbol(promotionPrice);
        String priceStr = originalPriceStr + " " + conversionStr;
        SpannableString pSs = new SpannableString(priceStr);
        int allLength = priceStr.length();
        pSs.setSpan(new AbsoluteSizeSpan(fts, true), skipSymbolIndex + 1, allLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pSs.setSpan(new ForegroundColorSpan(pCor), skipSymbolIndex + 1, allLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            pSs.setSpan(new StyleSpan(Typeface.BOLD), skipSymbolIndex + 1, allLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        pSs.setSpan(new AbsoluteSizeSpan(pfts, true), 0, skipSymbolIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pSs.setSpan(new StrikethroughSpan(), 0, skipSymbolIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pSs.setSpan(new ForegroundColorSpan(ppCor), 0, skipSymbolIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return pSs;
    }
}
