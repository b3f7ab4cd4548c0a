/*
 * Keeps server-sent app configuration, plus a few login and favourites values, in one private
 * preferences file named after the package, behind a lazily created singleton. The constructor
 * reads a subset of keys into fields through loadFromPreferences, and those getters return the
 * fields; the other getters read the stored value on every call and supply their own defaults.
 * updateFromMap is the bulk path: it passes each known map key to a setter, and most setters both
 * update a field and write the value under the map's own key name. Then it calls commit once. A
 * handful of setters only change an in-memory field.
 */
package com.selritix.jollychic.base.config;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.android.libs.common.preference.BaseSharedPreferences;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.base.tool.ToolApp;

import java.util.HashMap;

/**
 * 配置参数本地存储
 */
public class AppConfigPrefs extends BaseSharedPreferences {

    /**
     * Created by the first getInstance call and reused for the rest of the process, since it is
     * static.
     */
    private static AppConfigPrefs instance;

    /**
     * 开发者邮箱
     */
    private String devEmails;
    /**
     * 图片后缀
     */
    private String picSuffix3;
    private String picSuffix4;
    private String picSuffix5;
    private String picSuffix6;
    /**
     * 图片 url
     */
    private String picUrl;

    private String appImgHost;
    /**
     * 商品收藏信息
     */
    private String collectedGoods;

    private String androidVersionName;

    private String androidUpdate;

    /**
     * Set only by updateFromMap and never read back from preferences, so it stays 0 until a config
     * map arrives in this process.
     */
    private int androidVersion;

    private boolean interceptPageBack;

    /**
     * In memory only, so it stays false until updateFromMap runs in this process.
     */
    private boolean voiceEnabled;

    private String countryCode;

    /**
     * Not loaded at construction, so isCountlyEnabled gives false until updateFromMap has run.
     */
    private String countlyEnabled;

    private String countryInputRule;

    private String userId;

    private String userToken;

    /**
     * Loaded from "pre_key_login_type" at construction, with -1 when nothing is stored.
     */
    private int loginType;

    /**
     * In memory only, so it is false until a config map with a non-empty access type arrives.
     */
    private boolean h5ResourceAccess;

    //单例
    private AppConfigPrefs() {

        // The file name is the package name plus ".preferences", opened with MODE_PRIVATE.
        // ToolApp.getAppContext() must already return a context before the first getInstance call,
        // because getPackageName is called on it here.
        super(
                ToolApp.getAppContext(),
                ToolApp.getAppContext().getPackageName() + ".preferences",
                Context.MODE_PRIVATE
        );

        // Fills the field-backed getters before any config update, so they return stored values or
        // defaults right after construction.
        loadFromPreferences();
    }

    @NonNull
    public static synchronized AppConfigPrefs getInstance() {

        // The method is synchronized on the class, so concurrent first calls still create only one
        // instance.
        if (null == instance) {
            instance = new AppConfigPrefs();
        }

        return instance;
    }

    /**
     * 从 map 内配置各参数
     */
    public synchronized void updateFromMap(HashMap<String, String> appConfig) {

        // A null or empty map returns at once: no field changes and no commit.
        if (appConfig == null || appConfig.size() <= 0) {
            return;
        }

        // Keys missing from the map give null here, and that null goes to the setter unchanged.
        // For example, a map without "dev_emails_new" sets devEmails to null.
        setDevEmails(appConfig.get("dev_emails_new"));
        setPicUrl(appConfig.get("cfg_pic_url_new"));
        setPicSuffix3(appConfig.get("cfg_pic_suffix_3"));
        setPicSuffix4(appConfig.get("cfg_pic_suffix_4"));
        setPicSuffix5(appConfig.get("cfg_pic_suffix_5"));
        setPicSuffix6(appConfig.get("cfg_pic_suffix_6"));
        setAppImgHost(appConfig.get("cfg_app_img_host"));
        setAndroidUpdate(appConfig.get("cfg_android_update"));
        setAndroidVersion(NumberUtils.toInt((Object) StringUtils2.trimToNull(appConfig.get("cfg_android_version"))));
        setAndroidVersionName(appConfig.get("cfg_android_version_name"));
        // The key's presence alone turns this on. A value of "0" or "" still gives true, and only
        // an absent key gives false.
        setInterceptPageBack(appConfig.get("intercept_page_back") != null);
        // setSmsCountdown turns any converted value of 0 or less into 99.
        setSmsCountdown(NumberUtils.toInt((Object) appConfig.get("cfg_sms_countdown")));
        setVoiceCountdown(NumberUtils.toInt((Object) appConfig.get("cfg_voice_countdown")));
        setCountryCode(appConfig.get("cfg_country_code"));
        // A missing currency is stored as "" rather than null.
        setCurrency(appConfig.get("cfg_currency") == null ? "" : appConfig.get("cfg_currency"));
        setCountlyEnabled(appConfig.get("cfg_countly_enabled"));
        setCountryInputRule(appConfig.get("cfg_country_input_rule"));
        // Only a converted value of exactly 1 enables voice. For example, "2" gives false.
        setVoiceEnabled(NumberUtils.toInt((Object) appConfig.get("voice_enable")) == 1);
        setRegisterBonusInfo(appConfig.get("cfg_register_bonus_info"));
        // Null and "" give false. Any non-empty text, "0" included, gives true.
        setH5ResourceAccess(!TextUtils.isEmpty(appConfig.get("h5_resource_access_type")));
        setAppStyles(appConfig.get("cfg_app_styles"));
        setShowGoodsListDiscount(NumberUtils.toInt((Object) appConfig.get("cfg_show_goods_list_discount")));
        //添加支付项配置
        setPayConfig(appConfig.get("cfg_pay_config"));
        setDefaultAddress(appConfig.get("cfg_default_address"));
        setSwitchCountryIdNum(appConfig.get("cfg_switch_country_IdNum"));
        setSwitchCountryDistrict(appConfig.get("cfg_switch_country_district"));
        setDefaultLoginShow(appConfig.get("default_login_show"));
        setUserGenderRuleType(NumberUtils.toInt((Object) appConfig.get("cfg_user_gender_rule_type")));
        //拉活短信倒计时
        setLrSmsCountdown(NumberUtils.toInt((Object) appConfig.get("lr_sms_countdown")));
        setLatLngList(appConfig.get("latlngList"));
        setGoodsDetailRuleType(NumberUtils.toInt((Object) appConfig.get("cfg_goods_detail_rule_type")));
        //list 弹登录提示开关
        setListJumpToLogin(NumberUtils.toInt((Object) appConfig.get("list_jump_to_login")));
        //默认邮箱登录模块开关
        setDefaultLoginEmailObvious(NumberUtils.toInt((Object) appConfig.get("default_login_email_obvious")));
        //默认注册登录兼容版本
        setDefaultRegLoginVersion(NumberUtils.toInt((Object) appConfig.get("default_reg_login_version")));
        setRemindBonusInfo(appConfig.get("cfg_remind_bonus_info"));
        setSwitchCountryZipcode(appConfig.get("cfg_switch_country_zipcode"));
        //判断是否显示qrcode
        setQrcodeSwitch(NumberUtils.toInt((Object) appConfig.get("qrcode_switch")));

        // Runs once, after every setter above has been called.
        this.commit();
    }

    public int getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getAndroidVersionName() {
        return androidVersionName;
    }

    private void setAndroidVersionName(String androidVersionName) {
        this.androidVersionName = androidVersionName;
    }

    public String getAndroidUpdate() {
        return androidUpdate;
    }

    private void setAndroidUpdate(String androidUpdate) {
        this.androidUpdate = androidUpdate;
    }

    public String getCountryInputRule() {
        return countryInputRule;
    }

    private void setCountryInputRule(String countryInputRule) {
        this.countryInputRule = countryInputRule;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Writes both the field and the stored key that loadFromPreferences reads, so the value is
     * restored on the next construction. It returns this so calls can be chained.
     */
    public AppConfigPrefs setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        setString("cfg_country_code", countryCode);
        return this;
    }

    /**
     * 是否配置了h5资源访问类型
     */
    public boolean isH5ResourceAccess() {
        return h5ResourceAccess;
    }

    private void setH5ResourceAccess(boolean h5ResourceAccess) {
        this.h5ResourceAccess = h5ResourceAccess;
    }

    private AppConfigPrefs setDevEmails(String emails) {
        this.devEmails = emails;
        setString("dev_emails_new", emails);
        return this;
    }

    public String getDevEmails() {
        return devEmails;
    }

    private AppConfigPrefs setPicSuffix3(String suffix) {
        this.picSuffix3 = suffix;
        setString("cfg_pic_suffix_3", suffix);
        return this;
    }

    public String getPicSuffix3() {
        return picSuffix3;
    }

    private AppConfigPrefs setPicSuffix4(String picSuffix4) {
        this.picSuffix4 = picSuffix4;
        setString("cfg_pic_suffix_4", picSuffix4);
        return this;
    }

    public String getPicSuffix4() {
        return picSuffix4;
    }

    public String getPicSuffix5() {
        return picSuffix5;
    }

    private AppConfigPrefs setPicSuffix5(String picSuffix5) {
        this.picSuffix5 = picSuffix5;
        setString("cfg_pic_suffix_5", picSuffix5);
        return this;
    }

    public String getPicSuffix6() {
        return picSuffix6;
    }

    private AppConfigPrefs setPicSuffix6(String picSuffix6) {
        this.picSuffix6 = picSuffix6;
        setString("cfg_pic_suffix_6", picSuffix6);
        return this;
    }

    private AppConfigPrefs setPicUrl(String url) {
        this.picUrl = url;
        setString("cfg_pic_url_new", url);
        return this;
    }

    public String getPicUrl() {
        return picUrl;
    }

    @Deprecated
    public String getUserId() {

        return userId;
    }

    @Deprecated
    public String getUserToken() {
        return userToken;
    }

    @Deprecated
    public String getSafeToken() {

        // Read from storage on every call, with no field cache; "" when absent.
        return getString("pre_key_safe_token", "");
    }

    /**
     * 清除登录信息，如userId、userToken
     */
    public void clearLoginInfo() {

        // Clears only these three stored keys. The login type and timestamp keys are left as they
        // are.
        setString("pre_key_userId", null)
                .setString("pre_key_userToken", null)
                .setString("pre_key_safe_token", null)
                .apply();
    }

    public AppConfigPrefs setTimestamp(long timestamp) {

        // Stored only, with no field. getTimestamp returns 0 when this has never been set.
        setLong("pre_key_timestamp", timestamp);

        return this;
    }

    public long getTimestamp() {

        return getLong("pre_key_timestamp", 0);
    }

    public AppConfigPrefs setLoginType(int loginType) {
        this.loginType = loginType;

        setInt("pre_key_login_type", loginType);

        return this;
    }

    public int getLoginType() {

        return loginType;
    }

    /**
     * 商品收藏信息
     */
    public AppConfigPrefs setCollectedGoods(String collectedGoods) {
        this.collectedGoods = collectedGoods;

        // Null is stored as "", the same default loadFromPreferences uses, while the field keeps
        // the null.
        setString("pre_key_collectedgoods", collectedGoods == null ? "" : collectedGoods);

        return this;
    }

    public String getCollectedGoods() {
        return collectedGoods;
    }

    private AppConfigPrefs setInterceptPageBack(boolean interceptPageBack) {
        this.interceptPageBack = interceptPageBack;

        // Stored so that the flag from the last config is restored at construction.
        setBoolean("intercept_page_back", interceptPageBack);

        return this;
    }

    /**
     * 是否拦截页面返回
     */
    public boolean isInterceptPageBack() {

        return interceptPageBack;
    }

    private AppConfigPrefs setCountlyEnabled(String countlyEnabled) {
        this.countlyEnabled = countlyEnabled;

        setString("cfg_countly_enabled", countlyEnabled);

        return this;
    }

    public boolean isCountlyEnabled() {
        // Only the exact string "1" counts. Null, "true" and " 1" all give false.
        return "1".equals(countlyEnabled);
    }

    private void setVoiceEnabled(boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
    }

    public boolean isVoiceEnabled() {
        return voiceEnabled;
    }

    public int getSmsCountdown() {
        // Read on every call; 99 when nothing has been stored.
        return getInt("cfg_sms_countdown", 99);
    }

    private AppConfigPrefs setSmsCountdown(int smsCountdown) {
        // Any count of 0 or less is replaced by 99, so the stored value is always at least 1. For
        // example, 0 gives 99 and 30 stays 30.
        if (smsCountdown <= 0) {
            smsCountdown = 99;
        }

        setInt("cfg_sms_countdown", smsCountdown);

        return this;
    }

    public int getLrSmsCountdown() {
        return getInt("lr_sms_countdown", 99);
    }

    private AppConfigPrefs setLrSmsCountdown(int smsCountdown) {
        // Same rule as setSmsCountdown, applied to the separate "lr_sms_countdown" key.
        if (smsCountdown <= 0) {
            smsCountdown = 99;
        }

        setInt("lr_sms_countdown", smsCountdown);

        return this;
    }

    public int getVoiceCountdown() {
        return getInt("cfg_voice_countdown", 99);
    }

    private AppConfigPrefs setVoiceCountdown(int voiceCountdown) {
        // Same rule: 0 or less becomes 99 before storing.
        if (voiceCountdown <= 0) {
            voiceCountdown = 99;
        }
        setInt("cfg_voice_countdown", voiceCountdown);
        return this;
    }

    public String getAndroidPackageName() {
        // Not touched by updateFromMap; only setAndroidPackageName writes this key.
        return getString("cfg_android_package_name", "");
    }

    public AppConfigPrefs setAndroidPackageName(String packageName) {
        setString("cfg_android_package_name", packageName);
        return this;
    }

    /**
     * 图片host
     */
    public String getAppImgHost() {
        return appImgHost;
    }

    private AppConfigPrefs setAppImgHost(String host) {
        this.appImgHost = host;
        setString("cfg_app_img_host", host);
        return this;
    }

    public String getCurrency() {
        return getString("cfg_currency", "");
    }

    private AppConfigPrefs setCurrency(String currency) {
        setString("cfg_currency", currency);
        return this;
    }

    private AppConfigPrefs setRegisterBonusInfo(String bonusInfo) {
        setString("cfg_register_bonus_info", bonusInfo);
        return this;
    }

    public String getRegisterBonusInfo() {
        return getString("cfg_register_bonus_info", "");
    }

    private AppConfigPrefs setAppStyles(String appStyles) {
        setString("cfg_app_styles", appStyles);
        return this;
    }

    @Nullable
    public String getAppStyles() {
        return getString("cfg_app_styles", "");
    }

    /**
     * 是否展示list页面discount
     */
    private AppConfigPrefs setShowGoodsListDiscount(int showGoodsListDiscount) {
        setInt("cfg_show_goods_list_discount", showGoodsListDiscount);
        return this;
    }

    public boolean isShowGoodsListDiscount() {
        // Only a stored value of exactly 1 gives true. The default of 0 gives false.
        return getInt("cfg_show_goods_list_discount", 0) == 1;
    }

    /**
     * 支付配置信息
     */
    private AppConfigPrefs setPayConfig(String payConfig) {
        setString("cfg_pay_config", payConfig);
        return this;
    }

    public String getPayConfig() {
        return getString("cfg_pay_config", "");
    }

    /**
     * 默认收货地址
     */
    private AppConfigPrefs setDefaultAddress(String defaultAddress) {
        setString("cfg_default_address", defaultAddress);
        return this;
    }

    public String getDefaultAddress() {
        return getString("cfg_default_address", "");
    }

    private AppConfigPrefs setSwitchCountryIdNum(String switchCountryIdNum) {
        setString("cfg_switch_country_IdNum", switchCountryIdNum);
        return this;
    }

    public String getSwitchCountryIdNum() {
        return getString("cfg_switch_country_IdNum", "");
    }

    private AppConfigPrefs setSwitchCountryDistrict(String switchCountryDistrict) {
        setString("cfg_switch_country_district", switchCountryDistrict);
        return this;
    }

    public String getSwitchCountryDistrict() {
        return getString("cfg_switch_country_district", "");
    }

    private AppConfigPrefs setDefaultLoginShow(String defaultLoginShow) {
        setString("default_login_show", defaultLoginShow);
        return this;
    }

    public String getDefaultLoginShow() {
        return getString("default_login_show", "");
    }

    /**
     * 注册性别控制
     */
    private AppConfigPrefs setUserGenderRuleType(int userGenderRuleType) {
        setInt("cfg_user_gender_rule_type", userGenderRuleType);
        return this;
    }

    public int getUserGenderRuleType() {
        // Defaults to 1 when no config has stored a rule type.
        return getInt("cfg_user_gender_rule_type", 1);
    }

    private AppConfigPrefs setLatLngList(String latlngList) {
        setString("latlngList", latlngList);
        return this;
    }

    public String getLatLngList() {
        return getString("latlngList", "");
    }

    /**
     * 弹登录弹窗开关
     */
    private AppConfigPrefs setListJumpToLogin(int listJumpToLogin) {
        setInt("list_jump_to_login", listJumpToLogin);
        return this;
    }

    public int getListJumpToLogin() {
        // Defaults to 1 when nothing has been stored.
        return getInt("list_jump_to_login", 1);
    }

    private AppConfigPrefs setGoodsDetailRuleType(int goodsDetailRuleType) {
        setInt("cfg_goods_detail_rule_type", goodsDetailRuleType);
        return this;
    }

    private AppConfigPrefs setDefaultLoginEmailObvious(int defaultLoginEmailObvious) {
        setInt("default_login_email_obvious", defaultLoginEmailObvious);
        return this;
    }

    private AppConfigPrefs setDefaultRegLoginVersion(int defaultRegLoginVersion) {
        setInt("default_reg_login_version", defaultRegLoginVersion);
        return this;
    }

    private AppConfigPrefs setRemindBonusInfo(String remindBonusInfo) {
        setString("cfg_remind_bonus_info", remindBonusInfo);
        return this;
    }

    private AppConfigPrefs setSwitchCountryZipcode(String switchCountryZipcode) {
        setString("cfg_switch_country_zipcode", switchCountryZipcode);
        return this;
    }

    public String getSwitchCountryZipcode() {
        return getString("cfg_switch_country_zipcode", "");
    }

    /**
     * 设置是否显示qrcode
     */
    private AppConfigPrefs setQrcodeSwitch(int qrcodeSwitch) {
        setInt("qrcode_switch", qrcodeSwitch);
        return this;
    }

    /**
     * Same as {@link #getAppImgHost()}.
     */
    public String getImageHost() {
        // Returns the field loaded at construction or set by the last updateFromMap. It is null
        // when neither has given a value.
        return getAppImgHost();
    }

    /**
     * Image size suffix for goods list pictures (e.g. "210x280x80"), the part GoodsHelper.buildImageName
     * puts after "_".
     */
    public String getImageSize() {
        // Returns picSuffix3, which falls back to "210x280x80" when nothing is stored.
        return getPicSuffix3();
    }

    private void loadFromPreferences() {
        //商品收藏信息
        collectedGoods = getString("pre_key_collectedgoods", "");

        //登录Id和Token
        userId = getString("pre_key_userId", "");
        userToken = getString("pre_key_userToken", "");
        // -1 stands for "no login type stored".
        loginType = getInt("pre_key_login_type", -1);

        // devEmails, picUrl and appImgHost default to null. The login and country strings default
        // to "".
        devEmails = getString("dev_emails_new", null);
        // These fallback strings are used until a config map has stored its own suffixes.
        picSuffix3 = getString("cfg_pic_suffix_3", "210x280x80");
        picSuffix4 = getString("cfg_pic_suffix_4", "300x400x80");

        picSuffix5 = getString("cfg_pic_suffix_5", "900x1200");
        picSuffix6 = getString("cfg_pic_suffix_6", "720x960x80");

        picUrl = getString("cfg_pic_url_new", null);
        appImgHost = getString("cfg_app_img_host", null);
        interceptPageBack = getBoolean("intercept_page_back", false);
        androidVersionName = getString("cfg_android_version_name", "");
        countryCode = getString("cfg_country_code", "");
    }

}
