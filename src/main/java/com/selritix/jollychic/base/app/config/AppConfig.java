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
}
