/*
 * Carries a cache key and the entity class used to deserialize the JSON stored under that key; the
 * cache loaders read both to run a query.
 */
package com.selritix.jollychic.cache.db.param;

import com.selritix.jollychic.base.usecase.core.UseCase;

public final class EntityQueryParams<T> implements UseCase.Request2 {

    private String key;
    private Class<T> entityClass;

    public EntityQueryParams(String key, Class<T> entityClass) {
        this.key = key;
        this.entityClass = entityClass;
    }

    public String getKey() {
        return key;
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }
}
