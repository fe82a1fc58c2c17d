/*
 * Defines the subscriptions table, where each row ties a unique subscription_id to a channel,
 * along with map settings and two sort indexes. A foreign key deletes the row together with its
 * channel. Three AFTER triggers keep bookkeeping inside SQLite: one assigns sort indexes to rows
 * inserted with -1, and two stamp last_modified and last_used on insert and on update. onCreate
 * builds the table before the triggers that name it, and the drop in recreateTable removes the
 * triggers with the table.
 */
package com.here.live.core.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class SubscriptionsTable {

    public static final String TABLE_NAME = "subscriptions";

    public static class Columns implements BaseColumns {

        public static final String CHANNEL_ID = "channel_id";

        public static final String SUBSCRIPTION_ID = "subscription_id";

        public static final String SUBSCRIPTION_NAME = "subscription_name";

        public static final String COLOR = "color";

        public static final String LAST_MODIFIED = "last_modified";

        public static final String LAST_USED = "last_used";

        public static final String MAP_SCHEME = "map_scheme";

        public static final String MAP_TYPE = "map_type";

        public static final String CENTER_LATITUDE = "latitude";

        public static final String CENTER_LONGITUDE = "longitude";

        public static final String RADIUS = "radius";

        public static final String TILT = "tilt";

        public static final String USER_SORT_INDEX = "user_sort_order";

        public static final String SUBSCRIPTION_SORT_INDEX = "subscription_sort_order";

        //This is a result column
        public static final String CALCULATED_IN_RANGE_ITEM_COUNT = "in_range_item_count";

        /**
         * Ties on the user sort index, including rows still at -1, fall back to the subscription
         * sort index.
         */
        public static final String DEFAULT_SORT_ORDER =
                USER_SORT_INDEX + " ASC , " + SUBSCRIPTION_SORT_INDEX + " ASC";
    }

    /**
     * Create a table to attach subscriptions to their channels in addition to
     * some other information.
     */
    private static final String DATABASE_CREATE =
            "CREATE TABLE " + TABLE_NAME + '('
                    + SubscriptionsTable.Columns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + Columns.CHANNEL_ID + " TEXT NOT NULL, "
                    + Columns.SUBSCRIPTION_ID + " TEXT UNIQUE NOT NULL, "
                    + Columns.SUBSCRIPTION_NAME + " TEXT NOT NULL, "
                    + Columns.COLOR + " TEXT NOT NULL, "
                    + Columns.LAST_MODIFIED + " INTEGER, "
                    + Columns.LAST_USED + " INTEGER, "
                    + Columns.MAP_SCHEME + " TEXT NOT NULL, "
                    + Columns.MAP_TYPE + " TEXT NOT NULL, "
                    + Columns.CENTER_LATITUDE + " REAL, "
                    + Columns.CENTER_LONGITUDE + " REAL, "
                    + Columns.RADIUS + " REAL, "
                    + Columns.TILT + " REAL, "
                    + Columns.USER_SORT_INDEX + " INTEGER NOT NULL DEFAULT -1, "
                    + Columns.SUBSCRIPTION_SORT_INDEX + " INTEGER NOT NULL DEFAULT -1, "
                    + " FOREIGN KEY(" + Columns.CHANNEL_ID + ") REFERENCES "
                        + "channels(channel_id)"
                        + " ON DELETE CASCADE"
                    + ");";

    /**
     * An AFTER INSERT trigger sees the new row, so MAX includes its own -1. A user_sort_order of
     * -1 stays -1 when the largest value in the table is -1; otherwise it becomes that maximum
     * plus one, so existing 0 and 3 give 4. A subscription_sort_order of -1 becomes the maximum
     * plus one, so the first row in an empty table gets 0 and an existing 5 gives 6. Other values
     * are kept, and only the inserted row is updated.
     */
    private static final String SORT_TRIGGER_CREATE =
            "CREATE TRIGGER IF NOT EXISTS set_sort_order AFTER INSERT ON " + TABLE_NAME
                    + " FOR EACH ROW BEGIN UPDATE " + TABLE_NAME
                    + " SET "
                    + Columns.USER_SORT_INDEX + " = "
                    + "(SELECT CASE NEW." + Columns.USER_SORT_INDEX
                    + " WHEN -1 THEN CASE IFNULL(MAX(" + Columns.USER_SORT_INDEX + "), -1)"
                    + " WHEN -1 THEN -1"
                    + " ELSE MAX(" + Columns.USER_SORT_INDEX + ")" + " + 1"
                    + " END"
                    + " ELSE NEW." + Columns.USER_SORT_INDEX + " END"
                    + " FROM " + TABLE_NAME + ")"
                    + ", "
                    + Columns.SUBSCRIPTION_SORT_INDEX + " = "
                    + "(SELECT CASE NEW." + Columns.SUBSCRIPTION_SORT_INDEX
                    + " WHEN -1 THEN IFNULL(MAX(" + Columns.SUBSCRIPTION_SORT_INDEX + "), -1)"
                    + " + 1"
                    + " ELSE" + " NEW." + Columns.SUBSCRIPTION_SORT_INDEX + " END"
                    + " FROM " + TABLE_NAME + ")"
                    + " " + " WHERE " + Columns._ID + " = " + "NEW." + Columns._ID + ";"
                    + " END";

    /**
     * strftime with %s gives whole seconds since the epoch, so the stored milliseconds always end
     * in 000. last_used gets the same moment as last_modified.
     */
    private static final String LAST_MODIFIED_TRIGGER_CREATE =
            "CREATE TRIGGER IF NOT EXISTS set_last_modified_on_insert "
                + " AFTER INSERT ON " + TABLE_NAME
                + " FOR EACH ROW BEGIN UPDATE " + TABLE_NAME
                    + " SET " + Columns.LAST_MODIFIED + " = (SELECT strftime('%s', 'now') * 1000), "
                    + Columns.LAST_USED + " = (SELECT strftime('%s', 'now') * 1000) WHERE "
                    + Columns._ID + " = NEW." + Columns._ID + ";"
                    + "" +
            " END";

    /**
     * Fires after every UPDATE of a row, so any last_modified or last_used written by the caller
     * is replaced with the current time. An update that only marks a subscription as used also
     * moves last_modified.
     */
    private static final String LAST_MODIFIED_TRIGGER_UPDATE =
            "CREATE TRIGGER IF NOT EXISTS set_last_modified_on_update "
                + " AFTER UPDATE ON " + TABLE_NAME
                + " FOR EACH ROW BEGIN UPDATE " + TABLE_NAME
                    + " SET " + Columns.LAST_MODIFIED + " = (SELECT strftime('%s', 'now') * 1000), "
                    + Columns.LAST_USED + " = (SELECT strftime('%s', 'now') * 1000) WHERE "
                    + Columns._ID + " = NEW." + Columns._ID + ";"
                    + "" +
            " END";

    /**
     * The table must exist before CREATE TRIGGER can name it, so it is created first.
     */
    public static synchronized void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
        db.execSQL(SORT_TRIGGER_CREATE);
        db.execSQL(LAST_MODIFIED_TRIGGER_CREATE);
        db.execSQL(LAST_MODIFIED_TRIGGER_UPDATE);
    }

    /**
     * Only versions below 62 rebuild; this table has no change for any later step.
     */
    public static void upgradeOneStepFrom(SQLiteDatabase db, int oldVersion) {
        switch (oldVersion) {
            default: {
                if (oldVersion < 62) {
                    recreateTable(db);
                }
                break;
            }
        }
    }

    /**
     * Leaving version 62 or lower rebuilds the table; higher steps keep its rows.
     */
    public static void downgradeOneStepFrom(SQLiteDatabase db, int oldVersion) {
        switch (oldVersion) {
            default: {
                if (oldVersion <= 62) {
                    recreateTable(db);
                }
                break;
            }
        }
    }

    /**
     * Dropping the table removes its three triggers too, so onCreate can create them again; all
     * subscription rows are lost.
     */
    public static synchronized void recreateTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
