/*
 * Provides one process-wide Room database holding the app cache table, opened lazily on first
 * request and reused afterwards; callers reach the cache only through its DAO accessor.
 */
package com.selritix.jollychic.base.local.db;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.selritix.jollychic.base.local.db.dao.CacheDao4Room;

/**
 * Description：Database for app cache
 */
public abstract class AppDataBase extends RoomDatabase {

    private static final String DB_TABLE = "jolly-dao.db";

    private static AppDataBase mInstance;

    public abstract CacheDao4Room getCacheDao4Room();

    /**
     * Synchronized so two threads racing on first use cannot build two database objects over the
     * same file.
     */
    public synchronized static AppDataBase getInstance(Context context) {
        if (mInstance == null) {
            mInstance = create(context);
        }
        return mInstance;
    }

    private static AppDataBase create(Context context) {
        return Room.databaseBuilder(context, AppDataBase.class, DB_TABLE)
                .allowMainThreadQueries()
                .addMigrations(Migrations.MIGRATIONS_4_5)
                .build();
    }
}
