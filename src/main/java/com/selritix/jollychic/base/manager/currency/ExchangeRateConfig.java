/*
 * Stores the exchange-rate list as one JSON array string and the user's chosen currency code in a
 * preferences file managed by BaseSharedPreferences. Every write goes through save, which sets the
 * value and then commits it at once. Reads return null when nothing is stored. A stored list that
 * fails to parse is cleared, so later reads return null instead of failing again.
 */
package com.selritix.jollychic.base.manager.currency;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.android.libs.common.preference.BaseSharedPreferences;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;
import com.selritix.jollychic.base.tool.ToolException;

import java.util.List;

/**
 * 汇率SP文件管理器
 * The exchange rate SP file manager
 */
public class ExchangeRateConfig extends BaseSharedPreferences {

    private final static String KEY_USER_CHECKED_CURRENCY = "user_checked_currency";//用户选择的货币
    private final static String KEY_EXCHANGE_RATE_JSON_ARRAY = "exchange_rate_json_array";//汇率JSON数组
    private final static String SP_FILE_NAME = "ExchangeRateConfig.dat";

    public ExchangeRateConfig() {
        super(ApplicationBase.getInstance(), SP_FILE_NAME, 0);
    }

    /**
     * 获取汇率转换列表
     * Get the list of the exchange rate conversion
     */
    @Nullable
    public List<ExchangeRateModel> getExchangeRateList() {
        List<ExchangeRateModel> list = null;
        String exchangeRateListJson = get(KEY_EXCHANGE_RATE_JSON_ARRAY, null);
        if (!TextUtils.isEmpty(exchangeRateListJson) && !TextUtils.isEmpty(exchangeRateListJson)) {
            try {
                // fastjson maps each array element to an ExchangeRateModel.
                list = JSON.parseArray(exchangeRateListJson, ExchangeRateModel.class);
            } catch (Exception e) {
                // Overwrites the unparseable text with "", so later calls skip parsing and return
                // null.
                save(KEY_EXCHANGE_RATE_JSON_ARRAY, "");
                ToolException.printStackTrace(ExchangeRateConfig.class, "getExchangeRateList()", e);
            }
        }
        return list;
    }

    /**
     * 保存汇率转换列表
     * Save the list of the exchange rate conversion
     * @param exchangeRateList 汇率转换列表
     * @return 保存成功返回true, 否则返回false
     */
    public boolean saveExchangeRateList(List<ExchangeRateModel> exchangeRateList) {
        boolean isSuccess = false;
        // A null or empty list writes nothing and returns false, so the previously saved list is
        // kept.
        if (ListUtils.isNotEmpty(exchangeRateList)) {
            // Written with fastjson's toJSON, the same form that getExchangeRateList parses back.
            save(KEY_EXCHANGE_RATE_JSON_ARRAY, JSONObject.toJSON(exchangeRateList).toString());
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 获取用户选择的货币Key
     * Get the currency key chosen by the user
     */
    public String getUserCheckedCurrency() {
        // Null when the user has never chosen a currency.
        return get(KEY_USER_CHECKED_CURRENCY, null);
    }

    /**
     * 保存用户选择的货币
     * Save the currency selected by the user
     * @param exchangeRateModel 汇率转换模型
     * @return 保存成功返回true, 失败返回false
     */
    public boolean saveUserCheckedCurrency(ExchangeRateModel exchangeRateModel) {
        boolean isSuccess = false;
        if (exchangeRateModel != null && !TextUtils.isEmpty(exchangeRateModel.getCurrency())) {
            // Only the currency code is stored; ExchangeRateManager looks it up again in the rate
            // list when it needs the full model.
            save(KEY_USER_CHECKED_CURRENCY, exchangeRateModel.getCurrency());
            isSuccess = true;
        }
        return isSuccess;
    }

    private String get(@NonNull String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    private void save(@NonNull String key, String value) {
        setString(key, value);
        // Commits after every single key write, so each save call is persisted on its own.
        commit();
    }
}
