/*
 * Base for an app configuration. It holds the server settings and app info it is given, reads the
 * application label once while it is built, and answers every feature switch with false, so a
 * subclass overrides only the switches it turns on. The language model, exchange rate model and
 * module list are left to subclasses, and the protected modules field is there for them to fill.
 * The default exchange rate and the developer log email settings are built anew on each call, so a
 * caller may change a returned object without affecting later results.
 */
package com.selritix.jollychic.base.app.config;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.app.config.model.AppInfo;
import com.selritix.jollychic.base.app.config.model.ServerConfig;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;
import com.selritix.jollychic.base.manager.service.IModuleService;
import com.selritix.jollychic.base.tool.ToolApp;
import com.ll.lib.log.logger.model.DevEmailsModel;
import com.ll.lib.log.logger.model.SenderEmailModel;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAppConfig implements AppConfig {
    @NonNull
    private ServerConfig serverConfig;
    @NonNull
    private AppInfo appInfo;
    private String appLabel;

    protected List<IModuleService> modules;

    public AbstractAppConfig(@NonNull ServerConfig serverConfig, @NonNull AppInfo appInfo) {
        this.serverConfig = serverConfig;
        this.appInfo = appInfo;
        // The label is read only here and never refreshed, so getAppLabel keeps returning what
        // ToolApp reported when this object was built.
        loadAppLabel();
    }

    @Override
    @NonNull
    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    @NonNull
    @Override
    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public final String getAppLabel() {
        return appLabel;
    }

    @Override
    public boolean isDevLogEnabled() {
        return false;
    }

    @Override
    public boolean isCrashLogEnabled() {
        return false;
    }

    @Override
    public boolean isTestEnvironment() {
        return false;
    }

    /**
     * The analytics server: the API server.
     */
    @NonNull
    @Override
    public ServerConfig getCountlyConfig() {
        return serverConfig;
    }

    /**
     * The full language list is offered unless a subclass narrows it.
     */
    @Override
    public boolean isSingleLanguage() {
        return false;
    }

    @Override
    public boolean isDualLanguage() {
        return false;
    }

    @Override
    public boolean isNoRemoteService() {
        return false;
    }

    @Override
    public boolean isTransparentMenuEnabled() {
        return false;
    }

    @Override
    public boolean isShareRewardEnabled() {
        return false;
    }

    @Override
    public boolean isSellerNameHidden() {
        return false;
    }

    @NonNull
    @Override
    public final ExchangeRateModel getDefaultExchangeRate() {
        // Final, so every subclass falls back to the same rate: currency USD, symbol "$" and rate
        // 1.0, meaning USD against itself. A new object is returned each call, so editing it does
        // not change the next result.
        ExchangeRateModel exchangeRateModel = new ExchangeRateModel();
        exchangeRateModel.setCurrency("USD");
        exchangeRateModel.setSymbol("$");
        exchangeRateModel.setRate(1.0d);
        return exchangeRateModel;
    }

    @NonNull
    @Override
    public DevEmailsModel getDevEmailConfig() {
        // Builds a fixed log-mail setup: one SMTP host, the same value for both port and sport,
        // one developer recipient, and a one-item sender list holding a sender address and its
        // sign. Subclasses may override this to send logs elsewhere.
        DevEmailsModel devEmailsModel = new DevEmailsModel();
        devEmailsModel.setHost("smtp.163.com");
        devEmailsModel.setPort("465");
        devEmailsModel.setSport("465");
        devEmailsModel.setDevEmails(new String[]{"dev-team@company.example"});

        List<SenderEmailModel> senderEmailModelList = new ArrayList<>(1);
        SenderEmailModel senderEmailModel = new SenderEmailModel();
        senderEmailModel.setSender("log-sender@company.example");
        senderEmailModel.setSign("YOUR_EMAIL_PASSWORD");
        senderEmailModelList.add(senderEmailModel);
        devEmailsModel.setSenderEmails(senderEmailModelList);

        return devEmailsModel;
    }

    private void loadAppLabel() {
        // Called only from the constructor, after both required fields are set.
        appLabel = ToolApp.getApplicationLabel();
    }
}
