/*
 * Stores any value in the cache as a fastjson string under the caller's key; CacheSaveParams
 * carries the pair, and saveCache writes it through the injected CacheDaoManager and returns 0.
 */
package com.selritix.jollychic.cache.db;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.IntegerUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;

public class CacheSaver extends IntegerUseCase {

    private CacheDaoManager cacheManager;

    public CacheSaver(@NonNull CacheDaoManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        return saveCache((CacheSaveParams) request);
    }

    protected Integer saveCache(CacheSaveParams request) {
        // The value is serialized here, so it must be something fastjson can turn into JSON;
        // reading it back needs the same key and a matching class.
        cacheManager.saveValue(request.getKey(), JSON.toJSONString(request.getValue()));
        return 0;
    }

    //======================================================================================
    //========================================request params
    //======================================================================================
    public static final class CacheSaveParams<T> implements UseCase.Request2 {

        private String key;

        private T value;

        public CacheSaveParams(String key, T value) {
            this.key = key;
            this.value = value;
        }

        /**
         * These accessors are package-private, so only classes in this package, such as
         * CacheSaver, can read the pair.
         */
        String getKey() {
            return key;
        }

        T getValue() {
            return value;
        }
    }
}
