/*
 * Builds request and cache tasks that are fully configured but not yet run; callers start them.
 * Network tasks get a UseCaseBundle keyed by buildCacheKey, optionally with a result listener,
 * plus their API object from RepositoryProvider. Cache tasks share the CacheDaoManager singleton
 * and take their key from the caller.
 */
package com.selritix.jollychic.common.factory;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolCommon;
import com.selritix.jollychic.base.usecase.core.ResultListener;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.cache.db.CacheSaver;
import com.selritix.jollychic.cache.db.DbCacheJsonLoader;
import com.selritix.jollychic.cache.db.DbCacheListLoader;
import com.selritix.jollychic.cache.db.param.EntityQueryParams;
import com.selritix.jollychic.task.currency.CurrencyRefreshTask;
import com.selritix.jollychic.task.currency.ExchangeRateSaveTask;
import com.selritix.jollychic.remote.task.DefaultRemoteTask;
import com.selritix.jollychic.network.account.LogoutRequest;
import com.selritix.jollychic.api.UploadApi;

import java.util.List;

/**
 * Request工厂类
 * Request factory class
 */
public class RequestFactory {

    @NonNull
    public static LogoutRequest createSecureRequest(Class clazz, ResultListener listener){
        // The user id and both token values are read when the request is built, so a token change
        // after this point does not reach the request.
        UserSecurityModel security = UserSecurityManager.getInstance().getUserSecurity();
        LogoutRequest.LogoutParam param = new LogoutRequest.LogoutParam(security.getUserId(), security.getUserToken(), security.getTokenNew());

        String key = buildCacheKey(clazz);
        UseCaseBundle bundle = createRequestKey(key, listener);

        // The account service comes from RepositoryProvider.getAddressRepository, and each call
        // builds a fresh data context.
        LogoutRequest request = new LogoutRequest(bundle, RepositoryProvider.getAddressRepository());
        // The caller starts the logout by running the returned request.
        request.setRequest(param);

        return request;
    }

    /**
     * Like the other factories this one only builds the task, and it has no result listener.
     */
    public static CurrencyRefreshTask createRequest(Class clazz){
        UploadApi repository = RepositoryProvider.getLanguageRepository();
        String key = buildCacheKey(clazz);
        UseCaseBundle bundle = createKey(key);

        return new CurrencyRefreshTask(bundle, repository);
    }

    public static DefaultRemoteTask createCachedRequest(Class clazz, ResultListener listener){
        UploadApi repository = RepositoryProvider.getLanguageRepository();
        // The device's GMT offset from ToolCommon is the only value sent.
        DefaultRemoteTask.ValueParams param = new DefaultRemoteTask.ValueParams(ToolCommon.getGMTOffset());

        String key = buildCacheKey(clazz);
        UseCaseBundle bundle = createRequestKey(key, listener);

        DefaultRemoteTask request = new DefaultRemoteTask(bundle, repository);
        request.setRequest(param);

        return request;
    }

    /**
     * Saving starts when the returned task runs; the rate list is passed through unchanged.
     */
    public static ExchangeRateSaveTask createExchangeRateRequest(List<ExchangeRateModel> rateList){
        // Made with the no-argument constructor, so no key or listener is attached.
        ExchangeRateSaveTask request = new ExchangeRateSaveTask();
        request.setRequest(new ExchangeRateSaveTask.ExchangeRateParams(rateList));

        return request;
    }

    /**
     * Writes to the cache DAO when run; there is no bundle, so no listener hears when the save ends.
     */
    public static <T> CacheSaver createCacheWriter(String cacheKey, T cacheData){
        // Every writer gets the same CacheDaoManager singleton; only the key and data differ.
        CacheSaver cacheWriter = new CacheSaver(CacheDaoManager.getInstance());
        cacheWriter.setRequest(new CacheSaver.CacheSaveParams<>(cacheKey, cacheData));

        return cacheWriter;
    }

    /**
     * Loading starts when the returned loader runs, and results go to the listener in the given
     * bundle.
     */
    public static <T> DbCacheJsonLoader<T> createCacheReader(UseCaseBundle bundle,
                                                             @NonNull String cacheKey,
                                                             Class<T> clazz){

        // The key and listener come from the bundle the caller passes, not from buildCacheKey.
        DbCacheJsonLoader<T> cacheLoader = new DbCacheJsonLoader<>(bundle, CacheDaoManager.getInstance());
        cacheLoader.setRequest(new EntityQueryParams<>(cacheKey, clazz));

        return cacheLoader;
    }

    public static <T> DbCacheListLoader<T> createCacheListReader(UseCaseBundle bundle,
                                                                 @NonNull String cacheKey,
                                                                 Class<T> clazz){

        // Built exactly like createCacheReader except for the loader type.
        DbCacheListLoader<T> cacheLoader = new DbCacheListLoader<>(bundle, CacheDaoManager.getInstance());
        cacheLoader.setRequest(new EntityQueryParams<>(cacheKey, clazz));

        return cacheLoader;
    }

    /**
     * Example: SomeActivity.class with unique code "abc" gives "SomeActivity_abc", and a null
     * class gives "Unknown_abc". Two classes with the same simple name in different packages
     * therefore get the same key.
     */
    public static String buildCacheKey(Class clazz){
        return new StringBuilder()
                .append(clazz != null ? clazz.getSimpleName() : "Unknown")
                .append("_")
                .append(ToolApp.getUniqueCode())
                .toString();
    }

    /**
     * Same as {@link #buildCacheKey(Class)}.
     */
    public static String getClassTag(Class clazz){
        return buildCacheKey(clazz);
    }

    /**
     * Bundles made here carry a listener; createKey below makes bundles without one.
     */
    public static UseCaseBundle createRequestKey(String key, ResultListener listener){
        return new UseCaseBundle(key, listener);
    }

    public static UseCaseBundle createKey(String key){
        return new UseCaseBundle(key);
    }
}
