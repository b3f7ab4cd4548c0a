/*
 * Supplies the concrete Room database: it builds the open helper that creates, validates and opens
 * the single APP_CACHE table at schema version 5, registers that table for invalidation tracking,
 * wipes it on request, and hands out one shared DAO. Room calls createOpenHelper while the
 * database is built. The delegate's callbacks then run as SQLite creates or opens the file, and
 * validateMigration runs after a migration to confirm the table shape still matches what the DAO
 * expects.
 */
package com.selritix.jollychic.base.local.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.selritix.jollychic.base.local.db.dao.CacheDao4Room;
import com.selritix.jollychic.base.local.db.dao.CacheDao4Room_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDataBase_Impl extends AppDataBase {
  private volatile CacheDao4Room _cacheDao4Room;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 5, and the first string after it is the same identity
    // hash that createAllTables writes into room_master_table, which Room compares on later opens.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // APP_CACHE uses `_id` as its only key and puts no NOT NULL constraint on any column, so
        // every field of a cached row may be absent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `APP_CACHE` (`_id` INTEGER, `KEY` TEXT, `VALUE` TEXT, `APP_ID` INTEGER, `TIME` INTEGER, `USER_ID` TEXT, `VERSION_CODE` INTEGER, `EXT1` INTEGER, `EXT2` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"686b995c0a41b12df19d7f0190a14db5\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `APP_CACHE`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened handle is stored before invalidation tracking is set up and before user
        // callbacks run, so both see a database the instance already holds.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape: nine nullable columns, `_id` at primary-key position 1, and
        // no foreign keys or indices; any difference from what TableInfo.read finds on disk aborts
        // opening with both shapes in the message.
        final HashMap<String, TableInfo.Column> _columnsAppCache = new HashMap<String, TableInfo.Column>(9);
        _columnsAppCache.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsAppCache.put("KEY", new TableInfo.Column("KEY", "TEXT", false, 0));
        _columnsAppCache.put("VALUE", new TableInfo.Column("VALUE", "TEXT", false, 0));
        _columnsAppCache.put("APP_ID", new TableInfo.Column("APP_ID", "INTEGER", false, 0));
        _columnsAppCache.put("TIME", new TableInfo.Column("TIME", "INTEGER", false, 0));
        _columnsAppCache.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0));
        _columnsAppCache.put("VERSION_CODE", new TableInfo.Column("VERSION_CODE", "INTEGER", false, 0));
        _columnsAppCache.put("EXT1", new TableInfo.Column("EXT1", "INTEGER", false, 0));
        _columnsAppCache.put("EXT2", new TableInfo.Column("EXT2", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppCache = new TableInfo("APP_CACHE", _columnsAppCache, _foreignKeysAppCache, _indicesAppCache);
        final TableInfo _existingAppCache = TableInfo.read(_db, "APP_CACHE");
        if (! _infoAppCache.equals(_existingAppCache)) {
          throw new IllegalStateException("Migration didn't properly handle APP_CACHE(com.selritix.jollychic.base.local.db.DbCacheModel).\n"
                  + " Expected:\n" + _infoAppCache + "\n"
                  + " Found:\n" + _existingAppCache);
        }
      }
    }, "686b995c0a41b12df19d7f0190a14db5", "8e9e65d97e5193a7871d7ca99dd2c851");
    // The Room helper is passed as the SQLite callback, so the helper from the factory drives
    // create, upgrade and open through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name)
        .callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "APP_CACHE");
  }

  @Override
  public void clearAllTables() {
    // Deletion is refused on the main thread and runs inside a transaction, so a failure part way
    // rolls back and leaves the rows intact.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `APP_CACHE`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the change into the main file;
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CacheDao4Room getCacheDao4Room() {
    // Double-checked lazy creation: the volatile field lets later calls skip the lock once set,
    // and the recheck under the lock builds at most one DAO per database.
    if (_cacheDao4Room != null) {
      return _cacheDao4Room;
    } else {
      synchronized(this) {
        if(_cacheDao4Room == null) {
          _cacheDao4Room = new CacheDao4Room_Impl(this);
        }
        return _cacheDao4Room;
      }
    }
  }
}
