/*
 * Supplies fixed settings on top of the base configuration: English as the language, the base
 * class's default exchange rate, a test-environment flag that is always true, and a module list
 * holding one app module service.
 */
package com.selritix.jollychic.common.config.app;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.app.config.AbstractAppConfig;
import com.selritix.jollychic.base.app.config.model.AppInfo;
import com.selritix.jollychic.base.app.config.model.ServerConfig;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;
import com.selritix.jollychic.base.logic.model.LanguageModel;
import com.selritix.jollychic.base.manager.service.IModuleService;
import com.selritix.jollychic.common.service.AppModuleServiceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用配置
 * Application configuration
 */
public class DefaultAppConfig extends AbstractAppConfig {

    public DefaultAppConfig(@NonNull ServerConfig serverConfig, @NonNull AppInfo appInfo) {
        super(serverConfig, appInfo);
    }

    @NonNull
    @Override
    public LanguageModel getLanguageModel() {
        // A new model is built on every call, so callers never share one instance.
        return new LanguageModel("en", null, 0, "en");
    }

    @NonNull
    @Override
    public ExchangeRateModel getExchangeRateModel() {
        return super.getDefaultExchangeRate();
    }

    @Override
    public boolean isTestEnvironment() {
        return true;
    }


    @Override
    @NonNull
    public List<IModuleService> getModules(){
        // The inherited list is built once on the first call and returned as the same object
        // afterwards. Any change a caller makes to it is seen by later callers. The capacity of 1
        // matches the single module added.
        if(modules == null){
            modules = new ArrayList<>(1);
            modules.add(new AppModuleServiceImpl());
        }

        return modules;
    }

}
