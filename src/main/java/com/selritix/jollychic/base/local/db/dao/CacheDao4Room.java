/*
 * Declares the cache row operations: insert, delete and update by row, and single-row lookup by
 * key.
 */
package com.selritix.jollychic.base.local.db.dao;

import com.selritix.jollychic.base.local.db.DbCacheModel;

public interface CacheDao4Room {

    void insert(DbCacheModel dbCacheModel);

    void delete(DbCacheModel dbCacheModel);

    void update(DbCacheModel dbCacheModel);

    DbCacheModel getDbCacheModelByKey(String key);
}
