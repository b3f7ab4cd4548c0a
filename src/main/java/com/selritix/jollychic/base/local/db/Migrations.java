/*
 * Declares the schema upgrade from version 4 to 5, which runs no SQL, so Room only advances the
 * stored version and then validates the existing table.
 */
package com.selritix.jollychic.base.local.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
class Migrations {

    static final Migration MIGRATIONS_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };
}
