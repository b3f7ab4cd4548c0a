/*
 * Writes a value to the cache as fastjson text after an optional pause on the calling thread. It
 * has no injected manager and uses the CacheDaoManager singleton instead; the HeavyIntegerUseCase
 * base calls process with DelayedCacheSaveParams.
 */
package com.selritix.jollychic.cache.db;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.HeavyIntegerUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.tool.ToolException;

public class DelayedCacheSaver extends HeavyIntegerUseCase {

    @Override
    protected Object process(UseCase.Request2 request) {
        return saveCacheDelayed((DelayedCacheSaveParams) request);
    }

    protected Integer saveCacheDelayed(DelayedCacheSaveParams request) {
        try {
            // A delay of 0 skips sleeping; any positive value blocks this thread for that many
            // milliseconds before the write.
            if (request.delay != 0L) {
                Thread.sleep(request.delay);
            }
        } catch (InterruptedException e) {
            // If the sleep is interrupted, the error is logged and the write still happens at
            // once.
            ToolException.printStackTrace("Save2DbAppCache", e);
        }
        CacheDaoManager.getInstance().saveValue(request.getKey(), JSON.toJSONString(request.getValue()));
        return 0;
    }

    //======================================================================================
    //========================================request params
    //======================================================================================
    public static final class DelayedCacheSaveParams<T> implements UseCase.Request2 {

        private String key;

        private T value;
        /**
         * Milliseconds to wait before saving; the outer class reads this field directly because it
         * has no getter.
         */
        private long delay;

        public DelayedCacheSaveParams(String key, T value, long delay) {
            this.key = key;
            this.value = value;
            this.delay = delay;
        }

        String getKey() {
            return key;
        }

        T getValue() {
            return value;
        }
    }
}
