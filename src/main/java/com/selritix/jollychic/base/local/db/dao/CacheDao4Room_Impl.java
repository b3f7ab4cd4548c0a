/*
 * Stores DbCacheModel rows in the APP_CACHE table through a Room database. Each write method opens
 * a transaction, runs one prepared statement through an adapter whose bind callback fills the
 * placeholders from the model, marks success, and ends the transaction in finally, so an exception
 * rolls the write back. The key lookup binds the key into a pooled query and maps the first
 * matching row, column by column, into a new DbCacheModel. It returns null when nothing matches.
 * The three adapters are built once in the constructor and share the one database handle.
 */
package com.selritix.jollychic.base.local.db.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.selritix.jollychic.base.local.db.DbCacheModel;

public class CacheDao4Room_Impl implements CacheDao4Room {
  /**
   * Database handle used by all three adapters, by the write transactions and by the key query.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means that a row colliding on a unique constraint, such as the same _id, is
   * replaced instead of raising an error.
   */
  private final EntityInsertionAdapter<DbCacheModel> __insertionAdapterOfDbCacheModel;

  /**
   * Deletion matches on _id only, so every other field of the passed model is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DbCacheModel> __deletionAdapterOfDbCacheModel;

  /**
   * Rewrites all nine columns of the row whose _id equals the model's id. OR ABORT makes a
   * constraint violation fail the statement.
   */
  private final EntityDeletionOrUpdateAdapter<DbCacheModel> __updateAdapterOfDbCacheModel;

  public CacheDao4Room_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbCacheModel = new EntityInsertionAdapter<DbCacheModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `APP_CACHE`(`_id`,`KEY`,`VALUE`,`APP_ID`,`TIME`,`USER_ID`,`VERSION_CODE`,`EXT1`,`EXT2`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder order must match the column list in createQuery, from 1 for _id to 9 for EXT2.
      // A field whose getter returns null is bound as NULL; otherwise it is bound as a long or a
      // string according to its type.
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, DbCacheModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAppId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTime());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getVersionCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getVersionCode());
        }
        if (value.getExt1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExt2());
        }
      }
    };
    this.__deletionAdapterOfDbCacheModel = new EntityDeletionOrUpdateAdapter<DbCacheModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `APP_CACHE` WHERE `_id` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, DbCacheModel value) {
        // A model without an id binds NULL, and `_id` = NULL is never true in SQL, so the delete
        // removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDbCacheModel = new EntityDeletionOrUpdateAdapter<DbCacheModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `APP_CACHE` SET `_id` = ?,`KEY` = ?,`VALUE` = ?,`APP_ID` = ?,`TIME` = ?,`USER_ID` = ?,`VERSION_CODE` = ?,`EXT1` = ?,`EXT2` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, DbCacheModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAppId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTime());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getVersionCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getVersionCode());
        }
        if (value.getExt1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExt2());
        }
        // Placeholder 10 is the WHERE clause, bound from the same id as placeholder 1, so the row
        // is found by its current id. A null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(DbCacheModel dbCacheModel) {
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbCacheModel.insert(dbCacheModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DbCacheModel dbCacheModel) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDbCacheModel.handle(dbCacheModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DbCacheModel dbCacheModel) {
    __db.beginTransaction();
    try {
      // When no row has this id, the update changes nothing and raises no error.
      __updateAdapterOfDbCacheModel.handle(dbCacheModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DbCacheModel getDbCacheModelByKey(String key) {
    // Returns the row whose KEY equals the argument as a new model, or null when there is none.
    final String _sql = "SELECT * FROM APP_CACHE WHERE `KEY`=?";
    // The query object comes from a shared pool sized for one argument. It is returned to the pool
    // in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and `KEY`=NULL is never true, so a null key always yields a null
    // result.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before reading. getColumnIndexOrThrow throws if
      // any of these columns is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("KEY");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("VALUE");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("APP_ID");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("TIME");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("USER_ID");
      final int _cursorIndexOfVersionCode = _cursor.getColumnIndexOrThrow("VERSION_CODE");
      final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("EXT1");
      final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("EXT2");
      final DbCacheModel _result;
      // Only the first row the cursor returns is mapped. Any further rows with the same key are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new DbCacheModel();
        final Long _tmpId;
        // Numeric columns are checked with isNull first because getLong returns a primitive that
        // cannot carry NULL. A missing value therefore stays null instead of becoming a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpKey;
        // String columns need no null check, because getString returns null for a NULL column.
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        // APP_ID and VERSION_CODE are read as Integer, while TIME and EXT1 are read as Long,
        // matching the model's setter types.
        final Integer _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final Integer _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        }
        _result.setVersionCode(_tmpVersionCode);
        final Long _tmpExt1;
        if (_cursor.isNull(_cursorIndexOfExt1)) {
          _tmpExt1 = null;
        } else {
          _tmpExt1 = _cursor.getLong(_cursorIndexOfExt1);
        }
        _result.setExt1(_tmpExt1);
        final String _tmpExt2;
        _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
        _result.setExt2(_tmpExt2);
      } else {
        // No matching row was found, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
