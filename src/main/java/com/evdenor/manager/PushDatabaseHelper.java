package com.evdenor.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class for Database creation and operation
 */
class PushDatabaseHelper extends SQLiteOpenHelper {
    final private String eventsTableSql = "CREATE TABLE IF NOT EXISTS 'events' (eventID TEXT PRIMARY KEY, " +
            "eventName TEXT, " +
            "extra BLOB, sessionID TEXT, " +
            "timestamp INTEGER DEFAULT CURRENT_TIMESTAMP)";
    final private String batchesTableSql = "CREATE TABLE  IF NOT EXISTS 'batches' (" +
            "batchID INTEGER PRIMARY KEY , " +
            "retryCount INTEGER, " +
            "sendTimestamp INTEGER DEFAULT CURRENT_TIMESTAMP, " +
            "startEventID TEXT, " +
            "endEventID TEXT)";

    /**
     * Every column except id is TEXT, timestamps included, so range or order comparisons on them
     * are string comparisons.
     */
    final private String inboxTableSql = "CREATE TABLE InboxMessage (id TEXT PRIMARY KEY NOT NULL, subject " +
            "TEXT, message TEXT, icon_url TEXT, message_center_name TEXT, deeplink_url TEXT, richmessage_html TEXT, " +
            "richmessage_url TEXT, sent_ts TEXT, expiry_ts TEXT, user_id TEXT, device_id TEXT, expiry_datetime TEXT, fetch_datetime TEXT)";
    /**
     * FormLink.messageID references InboxMessage.id. SQLite enforces this only when foreign keys
     * are switched on for the connection.
     */
    final private String formLinkTableSql = "CREATE TABLE FormLink (messageID TEXT PRIMARY KEY " +
            "REFERENCES InboxMessage (id), form_link TEXT, expiry_datetime TEXT)";
    /**
     * Lazily created singleton shared by all callers; every public data method below is
     * synchronized on this one instance, so access through it is serialized.
     */
    private static PushDatabaseHelper instance;

    /**
     * Creates a database and initializes it if needed
     *
     * @param context The Context to create the database in
     */
    private PushDatabaseHelper(Context context) {
        // Schema version is 1 and onUpgrade is empty, so raising this number without adding
        // upgrade steps leaves existing tables unchanged.
        super(context, "EvdeNorManager.db", null, 1);
    }

    /**
     * The check and assignment are not synchronized, so two threads calling this at once can each
     * build a helper. The context passed on the first call is the one kept.
     */
    static PushDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PushDatabaseHelper(context);
        }

        return instance;
    }

    /**
     * Creates the required tables in the database
     *
     * @param db The database to create the tables in
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file is first created. The events and batches tables use IF
        // NOT EXISTS, but InboxMessage and FormLink do not, so creating those a second time
        // throws.
        db.execSQL(eventsTableSql);
        db.execSQL(batchesTableSql);
        db.execSQL(inboxTableSql);
        db.execSQL(formLinkTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
    }

    /**
     * Inserts a new row into the provided table.
     *
     * @param tableName The table where the insertion is to happen.
     * @param values    The values to be inserted in the table.
     * @return {@code true} if the insertion was successful, {@code false} otherwise.
     */
    synchronized boolean insertRecord(final String tableName, final ContentValues values) {
        SQLiteDatabase db = null;
        long rowId = -1;

        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            // CONFLICT_REPLACE makes this an upsert: a row with an existing primary key is deleted
            // and the new one inserted, and columns absent from values fall back to their
            // defaults.
            rowId = db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.verbose("Unable to insert data in " + tableName + ", error:  " + e.getMessage());
        } finally {
            // Runs even when getWritableDatabase or beginTransaction throws. If
            // setTransactionSuccessful was never reached, the transaction rolls back.
            endTransactionSafely(db, tableName);
        }

        // insertWithOnConflict returns -1 on failure, and rowId also stays -1 when an exception is
        // caught, so any row id of 0 or more counts as success.
        return ((rowId > -1) ? true : false);
    }

    /**
     * Deletes an existing row(s) from the provided table based on the where clause.
     *
     * @param tableName   The table from where the deletion is to happen
     * @param whereClause The column compared against the id
     * @param id          The id of the rows to be deleted
     * @return {@code true} if the data was successfully deleted from the table, {@code false} otherwise.
     */
    synchronized boolean deleteById(final String tableName, final String whereClause, int id) {
        SQLiteDatabase db = null;
        int rowCount = -1;

        try {
            db = this.getWritableDatabase();
            Logger.verbose("PIODBS del1 id: " + id);
            db.beginTransaction();
            // The id is concatenated into the where clause rather than bound, so whereClause must
            // be a bare column name. Example: "batchID" and 7 give "batchID=7".
            rowCount = db.delete(tableName, whereClause + "=" + id, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.verbose("Unable to delete data from " + tableName + ", error:  " + e.getMessage());
        } finally {
            endTransactionSafely(db, tableName);
        }

        Logger.verbose("PIODBS del1 result: " + rowCount);

        // Deleting zero rows is reported as false, the same result as an error.
        return ((rowCount > 0) ? true : false);
    }

    /**
     * Deletes an existing row(s) from the provided table based on the field and ids provided
     *
     * @param tableName The table from where the deletion is to happen
     * @param validKey  The key that is used for IN SELECT part
     * @param validIDs  The list of IDs to be used for deletion
     * @return {@code true} if the records were deleted from the table, {@code false} otherwise
     */
    synchronized boolean deleteIn(final String tableName, final String validKey, final String[] validIDs) {
        SQLiteDatabase db = null;
        boolean toReturn = true;
        int rowCount = -1;

        if (validIDs != null && validIDs.length > 0) {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < validIDs.length; i++) {
                // Each id is wrapped in single quotes without escaping, so an id that contains a
                // quote breaks the SQL. Example: ["a","b"] builds 'a','b'.
                ids.append("'" + validIDs[i] + "'");
                if (i < (validIDs.length - 1)) {
                    ids.append(",");
                }
            }

            Logger.verbose("PIODBS del2 ids: " + ids);

            try {
                db = this.getWritableDatabase();
                db.beginTransaction();
                rowCount = db.delete(tableName, validKey + " IN (" + ids.toString() + ")", null);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.verbose("Unable to delete data from " + tableName + ", error:  " + e.getMessage());
            } finally {
                endTransactionSafely(db, tableName);
            }

            Logger.verbose("PIODBS del2 result: " + rowCount);

            if (rowCount <= 0) {
                toReturn = false;
            }
        } else {
            // A null or empty id list deletes nothing and returns false without opening the
            // database.
            toReturn = false;
        }

        return toReturn;
    }

    /**
     * Runs a caller-built UPDATE or DELETE statement. The args are bound as strings to the
     * placeholders in the statement.
     */
    synchronized boolean executeStatement(final String statement, final String[] args) {
        SQLiteDatabase db = null;
        int rowCount = -1;

        try {
            db = this.getWritableDatabase();
            db.beginTransaction();

            SQLiteStatement stmt = db.compileStatement(statement);
            stmt.bindAllArgsAsStrings(args);
            // Returns the number of rows changed. Only a count above 0 is treated as success.
            rowCount = stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.verbose("PIODBS del4 error: " + e.getMessage());
        } finally {
            endTransactionSafely(db, null);
        }

        Logger.verbose("PIODBS del4 result: " + rowCount);

        return ((rowCount > 0) ? true : false);
    }

    /**
     * Method to fetch the data from the specified table.
     * <p>
     * Note: Ideally one should not be querying a database directly on the Main Thread, as doing an operation on a worker thread
     * can help remove unnecessary overhead. It should be thought over.
     *
     * @param tableName The table from which the data is to be fetched.
     * @param limit     The maximum number of rows to be fetched.
     * @return A List<ContentValues> of rows.
     */
    synchronized List<ContentValues> fetchRows(final String tableName, int limit) {
        Cursor cursor = null;

        List<ContentValues> allRows = new ArrayList<ContentValues>();
        try {
            // No selection and no ordering, so which rows fill the limit is up to SQLite. A limit
            // of 0 or less is passed through to SQLite as written.
            cursor = getReadableDatabase().query(tableName, null, null, null, null, null, null, String.valueOf(limit));

            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ContentValues data = new ContentValues();

                    // Copies the corresponding row from the cursor to the content values object.
                    DatabaseUtils.cursorRowToContentValues(cursor, data);

                    allRows.add(data);
                }
            }
        } catch (Exception e) {
            Logger.verbose("Error reading values from db table " + tableName + ":" + e.getMessage());
        } finally {
            closeCursor(cursor);
        }

        return allRows;
    }

    /**
     * Method to fetch the specified data from a table in the database where the field value is between the provided range.
     * <p>
     * Note: Ideally one should not be querying a database directly on the Main Thread, as doing an operation on a worker thread
     * can help remove unnecessary overhead. It should be thought over.
     *
     * @param tableName      The name of the table from where the data is to be fetched.
     * @param fieldToCompare The name of the field which is to be matched between the values.
     * @param range          The min and max values
     * @return A List<ContentValues> of rows.
     */
    synchronized List<ContentValues> fetchRange(final String tableName, final String fieldToCompare, final String[] range) {
        Cursor cursor = null;
        List<ContentValues> allRows = new ArrayList<ContentValues>();

        // Both bounds must be present. Otherwise an empty list comes back without querying.
        if (range != null && range.length > 1 && range[0] != null && range[1] != null) {
            Logger.verbose("PIODB get range[0]: " + range[0] + ", range[1]: " + range[1]);

            try {
                // Bounds are inserted unquoted, so they must be numeric or valid SQL literals.
                // Example: ["3","9"] gives "batchID >= 3 AND batchID <= 9", with both ends
                // inclusive.
                String selection = fieldToCompare + " >= " + range[0] + " AND " + fieldToCompare + " <= " + range[1];

                cursor = getReadableDatabase().query(tableName, null, selection, null, null, null, null);

                if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        ContentValues data = new ContentValues();

                        // Copies the corresponding row from the cursor to the content values object.
                        DatabaseUtils.cursorRowToContentValues(cursor, data);

                        allRows.add(data);
                    }
                }
            } catch (Exception e) {
                Logger.verbose("Error reading values from db table " + tableName + ":" + e.getMessage());
            } finally {
                closeCursor(cursor);
            }
        }

        return allRows;
    }

    /**
     * Checks the count of the number of rows present in a table.
     *
     * @param tableName The name of the table in which the rows are to be counted.
     * @return {@code true} if there are rows available in the table, {@code false} otherwise.
     */
    synchronized boolean hasRecords(final String tableName) {
        long rowCount = -1;

        try {
            // A missing table or a read error leaves rowCount at -1, which is reported as no
            // records.
            rowCount = DatabaseUtils.queryNumEntries(getReadableDatabase(), tableName);
        } catch (Exception e) {
            Logger.verbose("Error reading records from table " + tableName + ": " + e.getMessage());
        }

        return ((rowCount > 0) ? true : false);
    }

    /**
     * Cleanly ends the transaction in the database.
     *
     * @param db        The database instance which was used to START the transaction
     * @param tableName The name of the table in which the transaction was being performed
     */
    private void endTransactionSafely(final SQLiteDatabase db, final String tableName) {
        // Catches Throwable so a failure while closing never escapes the finally block and hides
        // the original result.
        try {
            if (db != null) {
                db.endTransaction();
            }
        } catch (Throwable t) {
            Logger.verbose("Error closing transaction for " + tableName + ": " + t.getMessage());
        }
    }

    /**
     * Cleanly closes a cursor.
     */
    private void closeCursor(Cursor cursor) {
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable t) {
            Logger.verbose("Error closing cursor: " + t.getMessage());
        }
    }
}
