/*
 * Loads one cached entity by key and returns it in a DbCacheJsonWithKey together with that key,
 * reading and deserializing through CacheDaoManager with the class named in EntityQueryParams.
 * process, called by the SyncUseCase base, casts the request and hands it to loadJsonWithKey.
 */
package com.selritix.jollychic.cache.db;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.SyncUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.cache.db.param.EntityQueryParams;
import com.selritix.jollychic.ui.other.func.model.normal.DbCacheJsonWithKey;

/**
 * 将已经转成 java 对象的 json 字符串缓存到 db 中、'加载' 时再组装回来
 *
 */
public class DbCacheJsonLoader<T> extends SyncUseCase {

    private CacheDaoManager cacheManager;

    public DbCacheJsonLoader(UseCaseBundle useCaseBundle, @NonNull CacheDaoManager cacheManager) {
        super(useCaseBundle);
        this.cacheManager = cacheManager;
    }

    @Override
    protected short getTag() {
        // Fixed tag reported to the SyncUseCase base for this loader.
        return 148;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        return loadJsonWithKey((EntityQueryParams) request);
    }

    //======================================================================================
    //========================================logic methods
    //======================================================================================
    protected DbCacheJsonWithKey<T> loadJsonWithKey(EntityQueryParams<T> request) {
        DbCacheJsonWithKey<T> jsonWithKey = null;
        // Deserializing needs both the key and the class; if either is null, this returns null
        // instead of an empty wrapper, so callers must check for null.
        if ((request.getKey() != null) && (request.getEntityClass() != null)) {
            jsonWithKey = new DbCacheJsonWithKey<>();
            jsonWithKey.setJsonModel(cacheManager.getEntity4Json(request.getKey(), request.getEntityClass()));
            jsonWithKey.setKey(request.getKey());
        }
        return jsonWithKey;
    }
}
