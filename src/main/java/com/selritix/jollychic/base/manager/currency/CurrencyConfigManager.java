/*
 * Keeps per-currency display settings and uses them to format amounts as strings and to round them
 * to each currency's precision. Callers supply a config list and a fallback model through the
 * setters. Each lookup matches the currency code case-insensitively and falls back to the default
 * model when nothing matches. On first use it builds a US-locale DecimalFormat and caches it on
 * the chosen model. The scale is read from the precision value's string form: the count of digits
 * after its decimal point.
 */
package com.selritix.jollychic.base.manager.currency;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.jollychic.base.logic.model.CurrencyConfigModel;
import com.selritix.jollychic.base.tool.ToolMathExt;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 货币配置管理器
 * Currency config manager
 */
public class CurrencyConfigManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CurrencyConfigManager mInstance;

    /**
     * Stays null until setConfigModelList is called; while it is null or empty, every lookup
     * returns the default model.
     */
    private List<CurrencyConfigModel> mConfigModelList;

    /**
     * Returned for any currency missing from the list. getCurrencyPriceUpBase checks for this
     * exact instance with ==, so the fallback path depends on object identity.
     */
    private CurrencyConfigModel mDefaultConfigModel = new CurrencyConfigModel();//货币默认配置

    private CurrencyConfigManager() {

    }

    public static CurrencyConfigManager getInstance() {
        if (mInstance == null) {
            mInstance = new CurrencyConfigManager();
        }
        return mInstance;
    }

    /**
     * 获取非科学计数法的价格字符串
     * Get the price string no scientific
     * @param currency 货币
     */
    @NonNull
    public String getPriceStrForNoScientific(String currency, double price) {
        String priceStr;
        // Only an exact zero takes this branch and prints "0" for every currency. Negative zero
        // compares unequal under Double.compare, so it goes through formatting.
        if (Double.compare(price, 0) == 0) {
            priceStr = "0";
        } else {
            CurrencyConfigModel model = getConfigModelByCurrency(currency);
            DecimalFormat format = model.getDecimalFormat();
            // With no format string, the plain BigDecimal form avoids exponent notation. For
            // example, 1.0E7 prints as "10000000".
            priceStr = format != null ? format.format(price) : BigDecimal.valueOf(price).toPlainString();
            //对于部分货币格式，需要替换千位分隔符 ,
            if (!TextUtils.isEmpty(model.getReplaceStr())) {
                // The format uses US symbols, so every comma here is a grouping separator; for
                // example, "1,234.50" with replaceStr " " becomes "1 234.50". replaceAll treats
                // "$" and "\" in the replacement specially.
                priceStr = priceStr.replaceAll(",", model.getReplaceStr());
            }
        }
        return priceStr;
    }

    /**
     * 获取根据计价精度进行向上舍位后的值
     * Get the price of the amount scale round UP
     * @param currency 货币
     * @param price 金额
     */
    public double getCurrencyPriceUpBase(String currency, double price) {
        CurrencyConfigModel model = getConfigModelByCurrency(currency);
        //未获取到该币种的配置且默认精度含小数时，按默认精度的小数位数处理
        if (model == mDefaultConfigModel && String.valueOf(mDefaultConfigModel.getPreciseDigits()).contains(".")) {
            // The scale is the number of characters after the point in the default precision's
            // string. For example, 0.01 gives "01", so the price is rounded to 2 decimals.
            return DecimalUtils.round(price, String.valueOf(mDefaultConfigModel.getPreciseDigits()).split("\\.")[1]
                    .length());
        }
        // Configured currencies, and a default whose precision string has no point, are rounded by
        // ToolMathExt using the raw precision value.
        return ToolMathExt.doubleRoundForPreciseDigits(price, model.getPreciseDigits());
    }

    /**
     * 获取计价精度
     * Gets the pricing accuracy
     */
    public int getPriceScale(String currency) {
        CurrencyConfigModel model = getConfigModelByCurrency(currency);
        // For example, a precision of 0.01 gives 2 and 0.1 gives 1; a value that prints without a
        // point gives 0.
        return String.valueOf(model.getPreciseDigits()).contains(".")
                ? String.valueOf(model.getPreciseDigits()).split("\\.")[1].length()
                : 0;
    }

    /**
     * 根据币种获取对应的货币配置
     * Get the currency configuration according to the currency
     */
    @NonNull
    private CurrencyConfigModel getConfigModelByCurrency(String currency) {
        CurrencyConfigModel model;
        if (!ListUtils.isEmpty(mConfigModelList)) {
            for (CurrencyConfigModel configModel : mConfigModelList) {
                // Each configured model must have a non-null currency, or this line throws. When
                // currencies repeat, the first match in list order wins.
                if (configModel.getCurrency().equalsIgnoreCase(currency)) {
                    model = configModel;
                    // The format is built only once per model, so later lookups reuse the cached
                    // instance.
                    createModelFormat(model);
                    return model;
                }
            }
        }
        createModelFormat(mDefaultConfigModel);
        return mDefaultConfigModel;
    }

    /**
     * 创建配置格式
     * Create the configuration format
     */
    private void createModelFormat(@NonNull CurrencyConfigModel model) {
        //格式不为空 且 DecimalFormat未初始化，则进行初始化
        if (!TextUtils.isEmpty(model.getFormatStr()) && model.getDecimalFormat() == null) {
            // US symbols fix '.' as the decimal mark and ',' as the grouping mark on every device,
            // which the comma replacement relies on. A format that already exists is never
            // rebuilt, so changing formatStr after first use has no effect.
            model.setDecimalFormat(new DecimalFormat(model.getFormatStr(), new DecimalFormatSymbols(Locale.US)));
        }
    }

    /**
     * 设置货币配置数据
     * Set the currency configuration data
     * @param configModelList 货币配置列表
     */
    public void setConfigModelList(@NonNull List<CurrencyConfigModel> configModelList) {
        // Kept by reference, so later edits to the caller's list show up in lookups.
        mConfigModelList = configModelList;
    }

    /**
     * 设置默认数据
     * Set the default data
     */
    public void setDefaultConfigModel(@NonNull CurrencyConfigModel defaultConfigModel) {
        // Replaces the fallback; a format cached on the old default stays with that old instance.
        mDefaultConfigModel = defaultConfigModel;
    }
}
