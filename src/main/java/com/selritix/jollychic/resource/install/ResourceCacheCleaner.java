/*
 * Clears cached configuration, user and cache-database entries in a fixed order. clearConfigKeys
 * removes 27 keys from AppConfigPrefs, clearUserKeys removes 17 keys from UserPreferences, and
 * clearCacheData deletes entries from CacheDaoManager, after which 0 is returned.
 */
package com.selritix.jollychic.resource.install;

import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.IntegerUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.request.misc.ContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：清除缓存数据
 */
public class ResourceCacheCleaner extends IntegerUseCase {

    //==============================================================================================
    @Override
    protected Object process(UseCase.Request2 request) {
        // A request that is not a ContextHolder fails here with a ClassCastException.
        return clearCacheKeys((ContextHolder) request);
    }

    //==============================================================================================
    protected Integer clearCacheKeys(ContextHolder holder) {
        clearConfigKeys();
        clearUserKeys();

        clearCacheData();
        return 0;
    }

    private void clearConfigKeys() {
        // The capacity of 15 is only an initial size; the ArrayList grows to hold all 27 keys
        // added below.
        List<String> keys = new ArrayList<>(15);
        keys.add("hotSearchWords");
        keys.add("pre_key_offcollectedgoods");
        keys.add("pre_key_isagologined");
        keys.add("is_first_enter_integral");
        keys.add("cfg_cod_support_country");
        keys.add("cfg_customservice_tel");
        keys.add("cfg_country_cache_version");
        keys.add("key_sbcount");
        keys.add("cfg_country_id");
        keys.add("goods_detail_deep_num");
        keys.add("pre_key_pay_ids");
        keys.add("payment_result_cod_note");
        keys.add("payment_result_note");
        keys.add("cfg_switch_qa_idNum");
        keys.add("cfg_switch_st_idNum");
        keys.add("cfg_pay_support_currency");
        keys.add("cfg_main_win_show");
        keys.add("cfg_ip");
        keys.add("cfg_pay_key");
        keys.add("cfg_pay_bg_url");
        keys.add("cfg_pay_url");
        keys.add("cfg_show_map");
        keys.add("cfg_default_latlng");
        keys.add("user_is_register");
        keys.add("account_click_register");

        keys.add("cfg_android_content");
        keys.add("cfg_app_update_url");

        // The list is converted to a String array sized to its entries, so removeKeys receives
        // every config key in a single call.
        AppConfigPrefs.getInstance().removeKeys(keys.toArray(new String[keys.size()]));
    }

    private void clearUserKeys() {
        // As above, 8 is only a starting capacity; the list grows to hold the 17 user keys.
        List<String> keys = new ArrayList<>(8);
        keys.add("cfg_country_old_type");
        keys.add("last_visit_my_account_time");
        keys.add("visit_account_good_id");
        keys.add("cod_send_sms_count_down");
        keys.add("cod_send_sms_order_id");
        keys.add("is_not_show_free_gift");
        keys.add("message_unread_json_str");
        keys.add("message_unread_style_json_str");
        keys.add("message_order_information_json_str");
        keys.add("message_news_reminder_json_str");
        keys.add("message_daily_recommend_json_str");
        keys.add("has_share");
        keys.add("is_first_enter_search_result");
        keys.add("user_alias");
        keys.add("user_avatar");
        keys.add("hidden_home_suspend_ad_time");
        keys.add("message_style_information_json_str");

        // These keys are removed from UserPreferences, a different store from the AppConfigPrefs
        // used for the config keys.
        UserPreferences.getInstance().removeKeys(keys.toArray(new String[keys.size()]));
    }

    private void clearCacheData() {
        // Each entry is deleted by key from CacheDaoManager, the same store the resource
        // installers write their version and timestamp values to.
        CacheDaoManager.getInstance().delete("key_country_list");
        CacheDaoManager.getInstance().delete("key_phone_rule_container_json");
        CacheDaoManager.getInstance().delete("key_country_list");
        CacheDaoManager.getInstance().delete("key_cache_home_category");
        CacheDaoManager.getInstance().delete("my_account_advert_info");
        CacheDaoManager.getInstance().delete("my_account_coupon_num");
        CacheDaoManager.getInstance().delete("key_message_list_first_page");
    }
}
