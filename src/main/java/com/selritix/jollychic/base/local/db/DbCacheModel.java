/*
 * Maps one APP_CACHE row to a Java object for Room. Each private field is bound to the column
 * named in its ColumnInfo, and Room reaches the fields through their getter and setter pairs. All
 * fields are boxed types, so any getter may return null.
 */
package com.selritix.jollychic.base.local.db;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One row of APP_CACHE: a value stored under a key, with when, by which build and for which user
 * it was written. Column names match AppDataBase_Impl and CacheDao4Room_Impl.
 */
@Entity(tableName = "APP_CACHE")
public class DbCacheModel {

    /**
     * _id is the only key; nothing in this class makes KEY unique, so two rows may share a key.
     */
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private Long id;

    /**
     * Changing a ColumnInfo name changes the column Room reads and writes, not just the Java
     * field.
     */
    @ColumnInfo(name = "KEY")
    private String key;

    @ColumnInfo(name = "VALUE")
    private String value;

    /** Process id of the writer. */
    @ColumnInfo(name = "APP_ID")
    private Integer appId;

    /** Write time, in ms since the epoch. */
    @ColumnInfo(name = "TIME")
    private Long time;

    /** SHA-256 of the signed-in user's id, or null. */
    @ColumnInfo(name = "USER_ID")
    private String userId;

    /**
     * Boxed like the other numbers: unboxing a null getVersionCode() into an int throws
     * NullPointerException.
     */
    @ColumnInfo(name = "VERSION_CODE")
    private Integer versionCode;

    @ColumnInfo(name = "EXT1")
    private Long ext1;

    @ColumnInfo(name = "EXT2")
    private String ext2;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public Long getExt1() {
        return ext1;
    }

    public void setExt1(Long ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }
}
