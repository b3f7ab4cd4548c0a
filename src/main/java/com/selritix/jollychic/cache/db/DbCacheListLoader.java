/*
 * Loads a cached JSON list by key and returns it as a List of the requested entity class via
 * CacheDaoManager.getEntityList4Json; process casts the request to EntityQueryParams and passes it
 * to loadEntityList.
 */
package com.selritix.jollychic.cache.db;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.SyncUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.cache.db.param.EntityQueryParams;

import java.util.List;

public class DbCacheListLoader<T> extends SyncUseCase {

    private CacheDaoManager cacheManager;

    public DbCacheListLoader(UseCaseBundle useCaseBundle, @NonNull CacheDaoManager cacheManager) {
        super(useCaseBundle);
        this.cacheManager = cacheManager;
    }

    @Override
    protected short getTag() {
        // Fixed tag reported to the SyncUseCase base for this loader.
        return 146;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        return loadEntityList((EntityQueryParams) request);
    }

    //=====================================================================================
    //===================================convert json to object
    //=====================================================================================
    protected List<T> loadEntityList(EntityQueryParams<T> request) {
        // Only the key is checked here: a null key gives null, while the class goes to
        // getEntityList4Json as given.
        if (request.getKey() == null) {
            return null;
        }
        return cacheManager.getEntityList4Json(request.getKey(), request.getEntityClass());
    }
}
