/*
 * Keeps per-user app settings in a private shared-preferences file named userConfig, through one
 * instance created lazily. A few values are read into fields when the instance is built, and their
 * setters write both the field and the file: cookie id, language, language name, bi source, its
 * time and the deprecated data version. Most other getters read the file on each call with a
 * default, and their setters write straight to it. A last group, the pending, data, status and
 * token fields, lives only in memory and starts empty in each process. Setters return this for
 * chaining, except the memory-only ones.
 */
package com.selritix.jollychic.base.app.prefs;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selritix.android.libs.common.preference.BaseSharedPreferences;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;

public class UserPreferences extends BaseSharedPreferences {

    /**
     * Created on the first getInstance call and kept for the rest of the process; ToolApp must
     * already hold the app context by then, because the constructor uses it.
     */
    private static UserPreferences instance;

    private String cookieId;
    private int language;
    private String languageName;
    private String biSrc;
    private long biSrcTime;
    private int deprecatedDataVersionCode;

    //Handle info
    private int pendingCount;
    private String pendingText;
    private boolean handled;

    //Data
    private boolean dataLoaded;
    private boolean dataDirty;
    private String cachedJson;
    private String cachedValue;

    //Status
    private boolean reminderShown;
    private String token;

    private UserPreferences() {
        super(ToolApp.getAppContext(), "userConfig", Context.MODE_PRIVATE);
        // Loads right after the file is opened, so the cached fields are filled before any getter
        // can run.
        loadPreferences();
    }

    /**
     * Synchronized, so two threads arriving together on first use still share one instance and the
     * file is loaded only once.
     */
    public static synchronized UserPreferences getInstance() {
        if (instance == null) {
            instance = new UserPreferences();
        }
        return instance;
    }

    private void loadPreferences() {
        // When a key is missing, strings default to "" and numbers to 0. Renaming a key here would
        // lose values stored under the old name.
        cookieId = getString("graphsql_cookie_id", "");
        language = getInt("app_language", 0);
        biSrc = getString("bi_src", "");
        biSrcTime = getLong("bi_src_time", 0);
        deprecatedDataVersionCode = getInt("remove_deprecated_local_data_version_code", 0);
        // The fallback is the device locale's language code at load time, for example "en", so
        // until setLanguageName is called the name follows the device language as it was at
        // startup.
        languageName = getString("app_language_name", ToolApp.getAppContext().getResources().getConfiguration().locale.getLanguage());
    }

    public String getCookieId() {
        return cookieId;
    }

    public UserPreferences setCookieId(String cookieId) {
        this.cookieId = cookieId;
        // Field and file are updated together; otherwise getCookieId would differ from the value
        // loaded at the next start.
        setString("graphsql_cookie_id", cookieId);
        return this;
    }

    public int getLanguage() {
        return language;
    }

    public UserPreferences setLanguage(int language) {
        this.language = language;
        setInt("app_language", language);
        return this;
    }

    public String getLanguageName() {
        return languageName;
    }

    public UserPreferences setLanguageName(@NonNull String languageName) {
        this.languageName = languageName;
        setString("app_language_name", languageName);
        return this;
    }

    public String getBiSrc() {
        return biSrc;
    }

    public UserPreferences setBiSrc(String biSrc) {
        this.biSrc = biSrc;
        setString("bi_src", biSrc);
        return this;
    }

    public long getBiSrcTime() {
        return biSrcTime;
    }

    public UserPreferences setBiSrcTime(long biSrcTime) {
        this.biSrcTime = biSrcTime;
        setLong("bi_src_time", biSrcTime);
        return this;
    }

    public int getDeprecatedDataVersionCode() {
        return deprecatedDataVersionCode;
    }

    public UserPreferences setDeprecatedDataVersionCode(int deprecatedDataVersionCode) {
        this.deprecatedDataVersionCode = deprecatedDataVersionCode;
        setInt("remove_deprecated_local_data_version_code", deprecatedDataVersionCode);
        return this;
    }

    public String getWelcomeShowedVersion() {
        // Returns "0" rather than "" when nothing is stored, so a version comparison always has a
        // value to work with.
        return getString("welcome_showed_version", "0");
    }

    public UserPreferences setWelcomeShowedVersion(String key) {
        setString("welcome_showed_version", key);
        return this;
    }

    public String getAdCpsInfo() {
        return getString("ad_cps_info", "");
    }

    public UserPreferences setAdCpsInfo(String key) {
        setString("ad_cps_info", key);
        return this;
    }

    public String getGcmRegIdFlag() {
        return getString("gcm_reg_id_flag", "");
    }

    public UserPreferences setFcmToken(String value) {
        setString("key_fcm_token", value);
        return this;
    }

    /**
     * 获取Firebase Cloud Messaging Token
     * */
    public String getFcmToken() {
        return getString("key_fcm_token", "");
    }

    public boolean isTimeZoneBound() {
        return getBoolean("key_is_bind_time_zone", false);
    }

    public UserPreferences setTimeZoneBound(boolean isBind) {
        setBoolean("key_is_bind_time_zone", isBind);
        return this;
    }

    public String getAppsFlyerDeepLink() {
        return getString("app_flyer_deferred_deep_link", "");
    }

    public UserPreferences setAppsFlyerDeepLink(String appsFlyerDeepLink) {
        setString("app_flyer_deferred_deep_link", appsFlyerDeepLink);
        return this;
    }

    public UserPreferences setLastVisitGoodsId(int goodsId) {
        setInt("last_visit_goods_id", goodsId);
        return this;
    }

    public String getMobileRechargeHistory() {
        return getString("mobile_recharge_history", "");
    }

    public UserPreferences setMobileRechargeHistory(String funciotonJson) {
        setString("mobile_recharge_history", funciotonJson);
        return this;
    }

    public int getLastVisitGoodsId() {
        return getInt("last_visit_goods_id", 0);
    }

    public UserPreferences setUnreadMessageJson(String unreadMessageJson) {
        setString("unread_message_json_str", unreadMessageJson);
        return this;
    }

    public String getUnreadMessageJson() {
        return getString("unread_message_json_str", "");
    }

    public UserPreferences setNewsFeedListJson(String unreadMessageJson) {
        setString("message_news_feed_list_json_str", unreadMessageJson);
        return this;
    }

    public String getNewsFeedListJson() {
        return getString("message_news_feed_list_json_str", "");
    }

    public int getNewsReminderSetting() {
        // Returns 1 until a setting has been stored, unlike most integer values here, which
        // default to 0.
        return getInt("notification_set_news_reminder", 1);
    }

    public UserPreferences setNewsReminderSetting(int reminderSetting) {
        setInt("notification_set_news_reminder", reminderSetting);
        return this;
    }

    public String getDefaultHotSearchWord() {
        return getString("default_hotSearch_Word", "");
    }

    public UserPreferences setDefaultHotSearchWord(String searchWord) {
        setString("default_hotSearch_Word", searchWord);
        return this;
    }

    public UserPreferences setDeferredLink(boolean flag) {
        setBoolean("deferred_link", flag);
        return this;
    }

    public boolean isDeferredLink() {
        return getBoolean("deferred_link", false);
    }

    public UserPreferences setGuideAdvertImgName(String imgName) {
        setString("guide_advert_img_name", imgName);
        return this;
    }

    public String getGuideAdvertImgName() {
        return getString("guide_advert_img_name", "");
    }

    public UserPreferences putString(String key, String value) {
        // Writes any key in the file. Writing a key that is cached in a field, such as
        // "app_language", changes only the file: getLanguage keeps the old value until the
        // instance is built again in a new process.
        setString(key, value);
        return this;
    }

    public String getCodConfirmPageInfo() {
        return getString("cod_confirm_page_info", "");
    }

    public UserPreferences setCodConfirmPageInfo(String value) {
        setString("cod_confirm_page_info", value);
        return this;
    }

    public boolean isFirstVisitFlashFromHome() {
        return getBoolean("first_visit_flash_from_home", true);
    }

    public UserPreferences setFirstVisitFlashFromHome(boolean isFirstVisitFlashFromHome) {
        setBoolean("first_visit_flash_from_home", isFirstVisitFlashFromHome);
        return this;
    }

    public boolean isFirstEnterIntegral() {
        return getBoolean("is_first_enter_integral", true);
    }

    public UserPreferences setFirstEnterIntegral(boolean isFirstEnterIntegral) {
        setBoolean("is_first_enter_integral", isFirstEnterIntegral);
        return this;
    }

    public int getBeforeCloseCutPricePid() {
        return getInt("before_close_cut_price_pid", 0);
    }

    public UserPreferences setBeforeCloseCutPricePid(int pid) {
        setInt("before_close_cut_price_pid", pid);
        return this;
    }

    public boolean isAnalysisAfInstallData() {
        return getBoolean("is_analysis_af_install_data", true);
    }

    public UserPreferences setAnalysisAfInstallData(boolean isAnalysisAfInstallData) {
        setBoolean("is_analysis_af_install_data", isAnalysisAfInstallData);
        return this;
    }

    public boolean isFirstEnterAreaFilterPage() {
        return getBoolean("is_first_enter_area_filter_page", true);
    }

    public UserPreferences setFirstEnterAreaFilterPage(boolean isFirstEnterAreaFilterPage) {
        setBoolean("is_first_enter_area_filter_page", isFirstEnterAreaFilterPage);
        return this;
    }

    public boolean isFirstEnterCart() {
        // This key differs from key_is_first_in_cart used by isFirstInCart, so setting one flag
        // leaves the other unchanged.
        return getBoolean("is_first_enter_cart", true);
    }

    public UserPreferences setFirstEnterCart(boolean isFirstEnterCart) {
        setBoolean("is_first_enter_cart", isFirstEnterCart);
        return this;
    }

    public UserPreferences setFirstShowCoinSwitch(boolean isFirstShowCoinSwitch) {
        setBoolean("is_first_show_coin_switch", isFirstShowCoinSwitch);
        return this;
    }

    public UserPreferences setResourceUnzipResult(boolean result) {
        setBoolean("resource_unzip_result", result);
        return this;
    }

    public boolean isResourceUnzipResult() {
        return getBoolean("resource_unzip_result", false);
    }

    public int getAppVersion() {
        return getInt("app_version", 0);
    }

    public UserPreferences setAppVersion(int version) {
        setInt("app_version", version);
        return this;
    }

    public UserPreferences setBrowseDetailTime(long time) {
        setLong("browse_detail_time", time);
        return this;
    }

    public int getKeySbCount() {
        return getInt("key_sb_count", 0);
    }

    public UserPreferences setKeySbCount(int count) {
        // Negative counts are stored as 0: setKeySbCount(-3) saves 0, so values written through
        // this setter never read back below 0.
        setInt("key_sb_count", count < 0 ? 0 : count);
        return this;
    }

    public UserPreferences setUserLoginInfo(String userModel) {
        setString("user_login_info", userModel);
        return this;
    }

    public String getUserLoginInfo() {
        return getString("user_login_info", "");
    }

    public UserPreferences setUserLoginInfoCache(String userModel) {
        setString("user_login_info_cache", userModel);
        return this;
    }

    public String getUserLoginInfoCache() {
        return getString("user_login_info_cache", "");
    }

    public boolean isFirstInCart() {
        return getBoolean("key_is_first_in_cart", true);
    }

    public UserPreferences setFirstInCart(boolean isFirstInCart) {
        setBoolean("key_is_first_in_cart", isFirstInCart);
        return this;
    }

    /**
     * 保存用户使用facebook相关账号登录后对应的登陆状态码
     * */
    public UserPreferences setUserFacebookLoginState(int state) {
        setInt("user_facebook_login_state", state);
        return this;
    }

    /**
     * 获取用户使用facebook相关账号登录后对应的登陆状态码
     * */
    public int getUserFacebookLoginState() {
        return getInt("user_facebook_login_state", 0);
    }

    /**
     * 记录首页启动广告弹窗显示时间
     * */
    public UserPreferences recordHomePopAdTime() {
        // Stores the current wall-clock time in milliseconds. getHomePopAdTime returns 0 when
        // nothing was recorded, so now minus the stored time is then the whole epoch span and
        // exceeds any wait interval.
        setLong("show_home_pop_ad_time", System.currentTimeMillis());
        return this;
    }

    /**
     * 获取首页启动广告弹窗显示时间
     * */
    public long getHomePopAdTime() {
        return getLong("show_home_pop_ad_time", 0);
    }

    /**
     * 获取数据灰度--手动调整的接口地址
     * */
    public String getDevApp2Host() {
        // Returns "" while no host has been entered, so callers can tell "not set" by an empty
        // string.
        return getString("KEY_DEV_APP2_HOST", "");
    }

    /**
     * 设置数据灰度--手动调整的接口地址
     * */
    public UserPreferences setDevApp2Host(@NonNull String devApp2Host) {
        setString("KEY_DEV_APP2_HOST", devApp2Host);
        return this;
    }

    /**
     * 保存用户性别类型
     * */
    public UserPreferences setUserGenderType(int type) {
        setInt("user_gender_type", type);
        return this;
    }

    /**
     * 获取用户性别类型
     * */
    public int getUserGenderType() {
        return getInt("user_gender_type", 0);
    }

    /**
     * 设置是否显示购物车的coupon弹窗
     */
    public UserPreferences setShowCartCouponDialog(boolean isShow) {
        setBoolean("key_show_cart_coupon_dialog", isShow);
        return this;
    }

    /**
     * 获取是否显示购物车的coupon弹窗
     */
    public boolean isShowCartCouponDialog() {
        return getBoolean("key_show_cart_coupon_dialog", false);
    }

    /**
     * This field and the memory-only ones below start at 0, null or false and are never written to
     * the file, so a restart clears them.
     */
    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public String getPendingText() {
        return pendingText;
    }

    public void setPendingText(String pendingText) {
        this.pendingText = pendingText;
    }

    public boolean isHandled() {
        return handled;
    }

    /**
     * This is a one-way change: no method sets handled back to false, so it stays true for the
     * life of the instance.
     */
    public void markHandled() {
        this.handled = true;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public boolean isDataDirty() {
        return dataDirty;
    }

    public void setDataDirty(boolean dataDirty) {
        this.dataDirty = dataDirty;
    }

    public String getCachedJson() {
        return cachedJson;
    }

    public void setCachedJson(String cachedJson) {
        this.cachedJson = cachedJson;
    }

    public String getCachedValue() {
        return cachedValue;
    }

    public void setCachedValue(String cachedValue) {
        this.cachedValue = cachedValue;
    }

    public boolean isReminderShown() {
        return reminderShown;
    }

    public void setReminderShown(boolean reminderShown) {
        this.reminderShown = reminderShown;
    }

    public String getToken() {
        return token;
    }

    /**
     * The token is held only in memory, so it starts null in each process, unlike the values
     * written to the file.
     */
    public void setToken(String token) {
        this.token = token;
    }

    //==============================================================================================
    // Other names the pages use for the values above, and the values only they use.

    /**
     * Forgets the cookie id (memory and stored key), so a new one can be issued.
     */
    public UserPreferences resetCookieId() {
        // Stores "" instead of removing the key, so the next load reads "", just as it would for a
        // key that was never set.
        this.cookieId = "";
        setString("graphsql_cookie_id", "");
        return this;
    }

    /**
     * True while nobody is signed in.
     */
    public boolean isGuest() {
        UserSecurityManager securityManager = UserSecurityManager.getInstance();
        // Loads the stored login first; isLogin only looks at what is already loaded.
        securityManager.getUserSecurity();
        return !securityManager.isLogin();
    }

    /**
     * JSON array of the phone numbers the user paid with, newest kept by the caller.
     */
    public String getPhoneList() {
        // Returns "" rather than an empty JSON array when nothing is stored, so a parser must
        // accept an empty string.
        return getString("key_phone_list", "");
    }

    public UserPreferences setPhoneList(String phoneListJson) {
        setString("key_phone_list", phoneListJson);
        return this;
    }
}
