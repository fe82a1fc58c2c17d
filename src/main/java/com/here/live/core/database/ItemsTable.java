/*
 * Holds the items table schema: column names, a create statement that makes hash unique, and two
 * indexes, with create, drop-and-rebuild and one-step version hooks that LiveDatabaseHelper calls
 * with each version in turn. No step alters columns in place; every step that acts drops the table
 * and all stored items, then builds it again.
 */
package com.here.live.core.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class ItemsTable {

    public static final String TABLE_NAME = "items";

    /**
     * If given as the nullColumnHack of SQLiteDatabase.insert, an insert with empty values fails
     * on the NOT NULL constraint of name instead of adding an empty row.
     */
    public static final String NULL_COLUMN_HACK = Columns.NAME;

    /**
     * ON CONFLICT ROLLBACK makes an insert of an already stored hash fail and roll back the whole
     * enclosing transaction, not just that statement, so earlier inserts in the same batch are
     * undone as well.
     */
    private static final String SQL_CREATE_TABLE_ITEMS =
            "CREATE TABLE " + TABLE_NAME + '(' +
                    Columns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    Columns.NAME + " TEXT NOT NULL, " +
                    Columns.ORIGINAL_ID + " TEXT, " +
                    Columns.TYPE + " TEXT NOT NULL, " +
                    Columns.DETAILED + " BLOB NOT NULL, " +
                    Columns.MARKER + " BLOB, " +
                    Columns.LATITUDE + " REAL NOT NULL, " +
                    Columns.LONGITUDE + " REAL NOT NULL, " +
                    Columns.RADIUS + " INTEGER, " +
                    Columns.EXPIRES + " INTEGER NOT NULL, " +
                    Columns.SCORE + " REAL," +
                    Columns.HASH + " TEXT NOT NULL, " +
                    Columns.SUBSCRIPTION + " TEXT NOT NULL, " +
                    Columns.IN_RANGE + " INTEGER  NOT NULL, " +
                    Columns.QUAD_KEY + " TEXT NOT NULL, " +
                    Columns.ADDRESS_LABEL + " TEXT NOT NULL, " +
                    "UNIQUE (" + Columns.HASH + ") ON CONFLICT ROLLBACK" +
                    ");";

    private static final String SQL_CREATE_INDEX_LAT_LON =
            "CREATE INDEX INDEX_LAT_LON ON " + TABLE_NAME +
                    "(" +
                    Columns.LATITUDE + ", " +
                    Columns.LONGITUDE +
                    ");";

    /**
     * NOCASE on quad_key matches the case-insensitive LIKE of the prefix filters built in
     * QueryUtils, which lets SQLite consider this index for them.
     */
    private static final String SQL_CREATE_INDEX_ITEMS =
            "CREATE INDEX INDEX_ITEMS ON " + TABLE_NAME +
                    "(" +
                    Columns.QUAD_KEY + " COLLATE NOCASE, " +
                    Columns.SUBSCRIPTION +
                    ");";

    public static class Columns implements BaseColumns {

        public static final String NAME = "name";

        public static final String ORIGINAL_ID = "original_id";

        public static final String TYPE = "type";

        public static final String DETAILED = "detailed";

        public static final String MARKER = "marker";

        public static final String LATITUDE = "latitude";

        public static final String LONGITUDE = "longitude";

        public static final String RADIUS = "radius";

        public static final String EXPIRES = "expires";

        public static final String SCORE = "score";

        public static final String HASH = "hash";

        public static final String SUBSCRIPTION = "subscription";

        public static final String IN_RANGE = "in_range";

        public static final String QUAD_KEY = "quad_key";

        public static final String ADDRESS_LABEL = "address_label";

        public static final String DEFAULT_SORT_ORDER = _ID + " DESC";
    }

    public static synchronized void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TABLE_ITEMS);
        db.execSQL(SQL_CREATE_INDEX_ITEMS);
        db.execSQL(SQL_CREATE_INDEX_LAT_LON);
    }

    /**
     * Receives the version being left: leaving 63 or 64, or any version below 62, rebuilds the
     * table, while 62 and 65 or more leave it alone. Upgrading from 63 to 66 therefore rebuilds at
     * steps 63 and 64.
     */
    public static void upgradeOneStepFrom(SQLiteDatabase db, int oldVersion) {
        switch (oldVersion) {
            case 63: {
                recreateTable(db);
                break;
            }
            case 64: {
                recreateTable(db);
                break;
            }
            default: {
                if (oldVersion < 62) {
                    recreateTable(db);
                }
                break;
            }
        }
    }

    /**
     * Receives the version being left: 65, 64 and anything up to 62 rebuild. Going from 66 to 63
     * runs step 66 (no change), then 65 and 64 (both rebuild).
     */
    public static void downgradeOneStepFrom(SQLiteDatabase db, int oldVersion) {
        switch (oldVersion) {
            case 65: {
                recreateTable(db);
                break;
            }
            case 64: {
                recreateTable(db);
                break;
            }
            default: {
                if (oldVersion <= 62) {
                    recreateTable(db);
                }
                break;
            }
        }
    }

    /**
     * The drop takes the indexes with it, so onCreate can make them again without a name clash.
     */
    public static synchronized void recreateTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
