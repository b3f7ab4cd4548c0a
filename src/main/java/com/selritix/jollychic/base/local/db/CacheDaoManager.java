/*
 * Stores string values in the APP_CACHE table under a string key and reads them back either raw or
 * parsed from JSON with fastjson. Every public method is synchronized on the one shared manager,
 * and each lookup goes through queryByKey, which fetches the DAO from the database singleton on
 * each call. A save first looks the key up, then either inserts a new row or updates the found
 * one, after stamping it with the time, version code, process id and a hashed user id. A value
 * that fails to parse is deleted, so later reads fall back to null.
 */
package com.selritix.jollychic.base.local.db;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selritix.android.libs.common.util.DigestUtils;
import com.selritix.jollychic.base.local.db.dao.CacheDao4Room;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;

import java.util.List;

public class CacheDaoManager {

    private static CacheDaoManager instance;

    public static synchronized CacheDaoManager getInstance() {
        if (instance == null) {
            instance = new CacheDaoManager();
        }

        return instance;
    }

    /**
     * Read-then-write upsert; because the method is synchronized, two saves of one key cannot both
     * see no row and both insert. A null or empty key always finds no row and takes the insert
     * path.
     */
    public synchronized boolean saveValue(String key, String value) {
        DbCacheModel dbCacheModel = queryByKey(key);
        if (dbCacheModel == null) {
            dbCacheModel = new DbCacheModel();
            changeDefaultValue(dbCacheModel, key, value);
            return insert(dbCacheModel);
        }

        changeDefaultValue(dbCacheModel, key, value);
        return update(dbCacheModel);
    }

    /**
     * defaultValue is returned only when no row exists; a row whose stored value is null yields
     * null.
     */
    public synchronized String getValue(String key, String defaultValue) {
        DbCacheModel dbCacheModel = queryByKey(key);
        return dbCacheModel != null ? dbCacheModel.getValue() : defaultValue;
    }

    @Nullable
    public synchronized <T> T getEntity4Json(String key, Class<T> tClass) {
        Object object = null;

        if (!TextUtils.isEmpty(key)) {
            String valueStr = getValue(key, null);

            try {
                if (!TextUtils.isEmpty(valueStr)) {
                    object = JSON.parseObject(valueStr, tClass);
                }
            } catch (Exception e) {
                // The broken row is removed so the same bad JSON is not parsed again on the next
                // call, and the method then returns null.
                delete(key);
                ToolException.printStackTrace(CacheDaoManager.class, "getEntity4Json() key:" + key, e);
            }
        }

        return (T) object;
    }

    /**
     * Follows the same steps as getEntity4Json: an empty key or a missing value gives null rather
     * than an empty list, and broken JSON deletes the key and also gives null.
     */
    public synchronized <T> List<T> getEntityList4Json(String key, Class<T> tClass) {
        List<T> list = null;

        if (!TextUtils.isEmpty(key)) {
            String valueStr = getValue(key, null);

            try {
                if (!TextUtils.isEmpty(valueStr)) {
                    list = JSON.parseArray(valueStr, tClass);
                }
            } catch (Exception e) {
                delete(key);
                ToolException.printStackTrace(CacheDaoManager.class, "getEntityList4Json() key:" + key, e);
            }
        }

        return list;
    }

    public synchronized boolean delete(String key) {
        DbCacheModel dbCacheModel = queryByKey(key);
        if (dbCacheModel == null) {
            return false;
        }

        // Returns false when the key has no row or the DAO is null; the model found by the lookup
        // is passed to the DAO to pick the row to delete.
        CacheDao4Room cacheDao4Room = AppDataBase.getInstance(ToolApp.getAppContext()).getCacheDao4Room();
        if (cacheDao4Room != null) {
            cacheDao4Room.delete(dbCacheModel);
        } else {
            return false;
        }

        return true;
    }

    @Nullable
    public synchronized DbCacheModel getCacheEntity(String key) {
        return queryByKey(key);
    }


    private boolean insert(DbCacheModel dbCacheModel) {
        boolean isSuccess = false;

        CacheDao4Room cacheDao4Room = AppDataBase.getInstance(ToolApp.getAppContext()).getCacheDao4Room();
        // DAO exceptions are logged and reported as false rather than thrown to the caller.
        if (cacheDao4Room != null && dbCacheModel != null) {
            try {
                cacheDao4Room.insert(dbCacheModel);
                isSuccess = true;
            } catch (Exception e) {
                ToolException.printStackTrace(CacheDaoManager.class, "insert(DbCacheModel)", e);
            }
        }

        return isSuccess;
    }

    private boolean update(DbCacheModel dbCacheModel) {
        boolean isSuccess = true;

        CacheDao4Room cacheDao4Room = AppDataBase.getInstance(ToolApp.getAppContext()).getCacheDao4Room();
        if (cacheDao4Room != null && dbCacheModel != null) {
            try {
                cacheDao4Room.update(dbCacheModel);
            } catch (Exception e) {
                ToolException.printStackTrace(CacheDaoManager.class, "update(DbCacheModel)", e);
            }
        } else {
            isSuccess = false;
        }

        return isSuccess;
    }

    @Nullable
    private DbCacheModel queryByKey(String key) {
        CacheDao4Room cacheDao4Room = AppDataBase.getInstance(ToolApp.getAppContext()).getCacheDao4Room();
        // A null or empty key short-circuits to null without touching the database.
        return cacheDao4Room != null && !TextUtils.isEmpty(key) ? cacheDao4Room.getDbCacheModelByKey(key) : null;
    }

    /**
     * Overwrites every tracking field on each save, so an updated row carries the latest time,
     * version code and pid; the user id is stored only as a SHA-256 digest, and as null when the
     * current id is empty.
     */
    private void changeDefaultValue(DbCacheModel dbCacheModel, String key, String value) {
        dbCacheModel.setKey(key);
        dbCacheModel.setValue(value);
        dbCacheModel.setTime(System.currentTimeMillis());
        dbCacheModel.setVersionCode(ToolApp.getCurrentVerCode(ToolApp.getAppContext()));
        dbCacheModel.setAppId(android.os.Process.myPid());
        String userId = UserSecurityManager.getInstance().getUserId();
        dbCacheModel.setUserId(TextUtils.isEmpty(userId) ? null : DigestUtils.digest(userId, "SHA-256"));
    }
}
