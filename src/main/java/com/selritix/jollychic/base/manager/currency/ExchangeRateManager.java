/*
 * Tracks the app's active exchange-rate model and resolves currency codes and symbols against the
 * rate list stored by ExchangeRateConfig. The active model is built on first read. It uses the
 * user-chosen currency, otherwise the AppConfigPrefs currency, looked up in the stored list, and
 * otherwise the app config's default rate. The changeAndSaveCurrency overloads replace the active
 * model with a copy and can also persist the choice. Lookups by code or symbol return the active
 * model when the argument is empty or matches it, and otherwise scan the stored list.
 */
package com.selritix.jollychic.base.manager.currency;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;

import java.util.List;
import java.util.Locale;

/**
 * 货币汇率管理器
 * Currency exchange rate manager
 */
public class ExchangeRateManager {

    private static ExchangeRateManager mInstance;

    /**
     * Null until first read or first change. changeAndSaveCurrency stores a copy here, but the
     * lazy path stores the list entry or the config default itself.
     */
    private ExchangeRateModel mCurrentExchangeRateModel;
    /**
     * Created lazily by getConfigOrCreateIfNull, and every access to preferences goes through that
     * method.
     */
    private ExchangeRateConfig mExchangeRateConfig;

    private ExchangeRateManager() {

    }

    public static synchronized ExchangeRateManager getInstance() {
        if (mInstance == null) {
            mInstance = new ExchangeRateManager();
        }
        return mInstance;
    }

    /**
     * 获取USD货币的符号
     * Get the USD currency symbol
     */
    @NonNull
    public String getUSDSymbol() {
        return "$";
    }

    /**
     * 获取USD货币
     * Get the USD currency
     */
    @NonNull
    public String getUSDCurrency() {
        return "USD";
    }

    /**
     * 获取当前货币符号
     * Gets the current currency symbol
     */
    public String getCurrentSymbol() {
        return getExchangeRateOrCreateIfNull().getSymbol();
    }

    /**
     * 获取当前货币
     * Get the current currency type
     */
    public String getCurrentCurrency() {
        return getExchangeRateOrCreateIfNull().getCurrency();
    }

    /**
     * 获取当前的货币汇率
     * Get the current currency rate
     */
    @NonNull
    public synchronized ExchangeRateModel getExchangeRateOrCreateIfNull() {
        if (mCurrentExchangeRateModel == null) {
            mCurrentExchangeRateModel = createCurrentExchangeRateModel();
        }
        return mCurrentExchangeRateModel;
    }

    /**
     * 根据本地存储的货币在汇率列表中进行转换
     * @param exchangeRateList 汇率列表
     */
    public synchronized void changeAndSaveCurrency(List<ExchangeRateModel> exchangeRateList) {
        if (ListUtils.isNotEmpty(exchangeRateList)) {
            // Uses the currently selected currency (the user's choice first), so a freshly
            // received list is matched against the existing selection.
            String currency = getCurrencyFromLocal();
            ExchangeRateModel model = queryExchangeRateFromList(currency, exchangeRateList);
            // Persists only when the resolved code equals the stored user choice, so a currency
            // that came from AppConfigPrefs is applied but not recorded as the user's choice. If
            // the currency is missing from the list, the model is null and the active model stays
            // unchanged.
            changeAndSaveCurrency(model, isEqualUserCheckedCurrency(currency));
        }
    }

    /**
     * Modify and save the currency
     * @param localCurrency the currency saved on the local device
     */
    public synchronized void changeAndSaveCurrency(String localCurrency) {
        // Does nothing once the user has picked a currency, so a manual choice wins over the local
        // currency.
        if (TextUtils.isEmpty(getConfigOrCreateIfNull().getUserCheckedCurrency())) {
            List<ExchangeRateModel> exchangeRateList = getConfigOrCreateIfNull().getExchangeRateList();
            ExchangeRateModel model = queryExchangeRateFromList(localCurrency, exchangeRateList);
            // Passes false so the user-choice key stays empty and a later local currency can still
            // replace this one.
            changeAndSaveCurrency(model, false);
        }
    }

    /**
     * 改变并保存货币汇率
     * Modify and save the currency exchange rate
     * @param exchangeRate 汇率
     * @param saveFlag 是否需要进行本地保存
     */
    public synchronized void changeAndSaveCurrency(ExchangeRateModel exchangeRate, boolean saveFlag) {
        if (exchangeRate != null) {
            // Stores a copy, so later changes to the list item and the active model do not affect
            // each other.
            mCurrentExchangeRateModel = cloneModel(exchangeRate);
            if (saveFlag) {
                getConfigOrCreateIfNull().saveUserCheckedCurrency(mCurrentExchangeRateModel);
            }
        }
    }

    /**
     * 保存汇率列表
     * Save the exchange rate list
     */
    public synchronized void saveExchangeRateList(List<ExchangeRateModel> exchangeRateList) {
        // Does not change the active model; call changeAndSaveCurrency with the list to match the
        // selection again.
        getConfigOrCreateIfNull().saveExchangeRateList(exchangeRateList);
    }

    /**
     * 通过货币的符号获取货币的汇率
     * Through the currency symbol to get currency exchange rate
     */
    @Nullable
    synchronized ExchangeRateModel getExchangeRateModelBySymbol(String symbol) {
        ExchangeRateModel model = null;
        // An empty symbol, or the active model's own symbol, returns the active model instead of a
        // list entry; for example, "$" while the active currency is USD returns the active model.
        if (TextUtils.isEmpty(symbol) || symbol.equalsIgnoreCase(getExchangeRateOrCreateIfNull().getSymbol())) {
            model = getExchangeRateOrCreateIfNull();
        } else {
            // Re-reads and parses the stored JSON on every call. The first entry whose symbol
            // matches wins, and the result is null when none match or the list cannot be read.
            List<ExchangeRateModel> list = getLocalExchangeRateList();
            if (ListUtils.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    ExchangeRateModel item = list.get(i);
                    if (symbol.equalsIgnoreCase(item.getSymbol())) {
                        model = item;
                        break;
                    }
                }
            }
        }
        return model;
    }

    /**
     * 通过货币类型获取货币的汇率
     * Through the type of currency to get currency exchange rate
     */
    @Nullable
    synchronized ExchangeRateModel getExchangeRateByCurrency(String currency) {
        ExchangeRateModel model = null;
        // Same approach as the symbol lookup, but keyed by currency code.
        if (TextUtils.isEmpty(currency) || currency.equalsIgnoreCase(getExchangeRateOrCreateIfNull().getCurrency())) {
            model = getExchangeRateOrCreateIfNull();
        } else {
            List<ExchangeRateModel> list = getLocalExchangeRateList();
            if (ListUtils.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    ExchangeRateModel item = list.get(i);
                    //对比货币
                    if (currency.equalsIgnoreCase(item.getCurrency())) {
                        model = item;
                        break;
                    }
                }
            }
        }
        return model;
    }

    @Nullable
    public synchronized List<ExchangeRateModel> getLocalExchangeRateList() {
        // Parses the stored JSON again on every call; returns null when nothing is stored or
        // parsing fails.
        return getConfigOrCreateIfNull().getExchangeRateList();
    }

    /**
     * 当前是否是阿拉伯货币
     * Whether the current is a Arabic currency
     */
    public boolean isCurrentArabCurrency() {
        return isArabCurrency(getExchangeRateOrCreateIfNull());
    }

    /**
     * 是否是阿拉伯货币
     * 1.判断当前的货币
     * 2.判断传入的货币
     * <p>如果传入的货币不能找到，则判断当前的货币。</p>
     *
     * @param appointCurrencySymbol 货币符号
     */
    public boolean isAppointCurrencyIsArab(String appointCurrencySymbol) {
        ExchangeRateModel model = getExchangeRateModelBySymbol(appointCurrencySymbol);
        // An unknown symbol falls back to the active currency instead of returning false.
        if (model == null) {
            model = getExchangeRateOrCreateIfNull();
        }
        return isArabCurrency(model);
    }

    /**
     * 是否是阿拉伯货币
     * Whether the currency is Arabic currency or not.
     */
    boolean isArabCurrency(@NonNull ExchangeRateModel model) {
        // The model's currency must be non-null here.
        String currencyKey = model.getCurrency().toLowerCase(Locale.US);
        // The listed codes count as Arabic only while the app language is Arabic; for example,
        // "SAR" with another language gives false.
        boolean isArabCurrency = ("sar".equals(currencyKey)
                || "qar".equals(currencyKey)
                || "kwd".equals(currencyKey)
                || "aed".equals(currencyKey)
                || "bhd".equals(currencyKey)
                || "irt".equals(currencyKey)
                || "jod".equals(currencyKey)
                || "omr".equals(currencyKey)) && BusinessLanguage.isLanguageArab();
        // "irt" counts as Arabic in every language because of this OR-assign.
        isArabCurrency |= "irt".equals(currencyKey);
        return isArabCurrency;
    }


    /**
     * 创建当前的汇率
     * Create the current exchange rate
     */
    @NonNull
    private ExchangeRateModel createCurrentExchangeRateModel() {
        String currency = getCurrencyFromLocal();
        List<ExchangeRateModel> exchangeRateList = getConfigOrCreateIfNull().getExchangeRateList();
        ExchangeRateModel model = queryExchangeRateFromList(currency, exchangeRateList);
        // A currency missing from the list, or an empty list, falls back to the app config's
        // default rate.
        if (model == null) {
            //如果通过货币没查找到，就从配置中获取默认汇率
            model = ToolApp.getConfig().getDefaultExchangeRate();
        }
        return model;
    }

    /**
     * 从本地获取货币
     * Get the currency from the local storage
     */
    @Nullable
    private String getCurrencyFromLocal() {
        String currency = null;
        //优先使用用户手动选择的货币
        String userCheckedCurrency = getConfigOrCreateIfNull().getUserCheckedCurrency();
        if (!TextUtils.isEmpty(userCheckedCurrency)) {
            currency = userCheckedCurrency;
        } else {
            currency = AppConfigPrefs.getInstance().getCurrency();
            if (TextUtils.isEmpty(currency)) {
                // An empty code is turned into null, so queryExchangeRateFromList returns null for
                // it.
                currency = null;
            }
        }
        return currency;
    }

    /**
     * 通过货币，从汇率列表中查询汇率
     * Query the exchange rate from the list of exchange rates through the currency
     */
    @Nullable
    private ExchangeRateModel queryExchangeRateFromList(String currency, List<ExchangeRateModel> list) {
        // Returns null for a null currency or a null list, so callers can apply their own
        // fallback.
        if (currency == null || list == null) {
            return null;
        }

        for (ExchangeRateModel model : list) {
            // Skips null entries and entries with a null currency; the first case-insensitive
            // match wins.
            if (model != null && model.getCurrency() != null && currency.equalsIgnoreCase(model.getCurrency())) {
                return model;
            }
        }
        return null;
    }

    @NonNull
    private ExchangeRateConfig getConfigOrCreateIfNull() {
        if (mExchangeRateConfig == null) {
            mExchangeRateConfig = new ExchangeRateConfig();
        }
        return mExchangeRateConfig;
    }

    /**
     * 判断sp中用户选择的货币是否与本次要设置的货币相等
     * The currency that the user chooses from the SP is compared to the currency that is being set
     */
    private boolean isEqualUserCheckedCurrency(String currency) {
        boolean equal = false;
        if (!TextUtils.isEmpty(currency)) {
            String current = getConfigOrCreateIfNull().getUserCheckedCurrency();
            if (!TextUtils.isEmpty(current)) {
                // Compares case-insensitively, so "usd" matches a stored "USD".
                equal = current.equalsIgnoreCase(currency);
            }
        }
        return equal;
    }

    /**
     * 克隆一个模型
     * Clone a model
     */
    @NonNull
    public ExchangeRateModel cloneModel(@NonNull ExchangeRateModel exchangeRateModel) {
        // Builds a new instance holding rate, symbol, name, icon URL, currency, position and blank
        // flag, so the result does not share the source object.
        ExchangeRateModel model = new ExchangeRateModel();
        model.setRate(exchangeRateModel.getRate());
        model.setSymbol(exchangeRateModel.getSymbol());
        model.setName(exchangeRateModel.getName());
        model.setIconUrl(exchangeRateModel.getIconUrl());
        model.setCurrency(exchangeRateModel.getCurrency());
        model.setPosition(exchangeRateModel.getPosition());
        model.setBlank(exchangeRateModel.getBlank());
        return model;
    }
}
