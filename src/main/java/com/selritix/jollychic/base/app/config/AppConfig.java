package com.selritix.jollychic.base.app.config;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.app.config.model.AppInfo;
import com.selritix.jollychic.base.app.config.model.ServerConfig;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;
import com.selritix.jollychic.base.logic.model.LanguageModel;
import com.selritix.jollychic.base.manager.service.IModuleService;
import com.ll.lib.log.logger.model.DevEmailsModel;

import java.util.List;

/**
 * Central app configuration; every method marked NonNull must return a value, never null.
 */
public interface AppConfig {
    /**
     * app运行日志是否可打印
     * */
    boolean isDevLogEnabled();

    /**
     * app闪退异常日志是否可打印
     * */
    boolean isCrashLogEnabled();

    /**
     * 是否是App测试环境
     * */
    boolean isTestEnvironment();

    /**
     * Server endpoint settings for the running app; never null.
     */
    @NonNull
    ServerConfig getServerConfig();

    /**
     * 获取App信息配置
     * */
    @NonNull
    AppInfo getAppInfo();

    /**
     * 获取当前的app名称
     * */
    String getAppLabel();

    /**
     * 获取app语言模型
     * */
    @NonNull
    LanguageModel getLanguageModel();

    /**
     * 获取汇率模型
     * */
    @NonNull
    ExchangeRateModel getExchangeRateModel();

    /**
     * Development Email Address
     * */
    @NonNull
    DevEmailsModel getDevEmailConfig();

    /**
     * Must return a list, never null; an empty list is allowed.
     */
    @NonNull
    List<IModuleService> getModules();

    /**
     * 默认汇率(USD), used when no rate matches the stored currency
     */
    @NonNull
    ExchangeRateModel getDefaultExchangeRate();

    /**
     * Analytics (Countly) server; its {@link ServerConfig#getServerUrl()} is where events go.
     */
    @NonNull
    ServerConfig getCountlyConfig();

    /**
     * Only the default language is offered.
     */
    boolean isSingleLanguage();

    /**
     * The default language and Arabic are offered.
     */
    boolean isDualLanguage();

    /**
     * No online customer service: the support page lists only feedback and delivery.
     */
    boolean isNoRemoteService();

    /**
     * Goods detail uses the transparent menu without the share item.
     */
    boolean isTransparentMenuEnabled();

    /**
     * The share dialog shows the share reward block.
     */
    boolean isShareRewardEnabled();

    /**
     * The cart hides the seller name of the shop's own pop-up sellers.
     */
    boolean isSellerNameHidden();
}
