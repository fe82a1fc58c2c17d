/*
 * Defines the schema of the channels SQLite table (its name, column names and CREATE statement)
 * and static hooks that create it and, on certain schema version steps, rebuild it. onCreate runs
 * the CREATE statement, and recreateTable drops any existing table before calling onCreate. Both
 * version-step methods act only by calling recreateTable, so every migration here discards all
 * stored channel rows instead of altering them.
 */
package com.here.live.core.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class ChannelsTable {
	/**
	 * The table name for the Channel table.
	 */
	public static final String TABLE_NAME = "channels";

	/**
	 * Columns of the Channel table
	 */
	public static class Columns implements BaseColumns {
		/**
		 * This is separate from the inherited _ID: _ID is the autoincrement row key used in
		 * content URIs, while this column holds the channel's own text identifier, which the
		 * schema makes unique and required.
		 */
		public static final String CHANNEL_ID = "channel_id";
		public static final String CHANNEL_NAME = "channel_name";
		public static final String URL = "channel_url";
		public static final String DESCRIPTION = "channel_description";
		public static final String ICON = "channel_icon";
		public static final String IMAGE = "channel_image";
		public static final String COLOR = "channel_color";
		public static final String DEVELOPER = "channel_developer";
		public static final String CONFIGURABLE = "channel_configurable";
		public static final String RANKING = "channel_ranking";
		public static final String SOURCE = "channel_source";
		public static final String SOURCE_URL = "channel_source_url";
		public static final String SOURCE_ICON = "channel_source_icon";
		public static final String TERMS_URL = "channel_terms_url";
		public static final String GLOBAL_COVERAGE = "channel_global_coverage";
		public static final String HAS_COVERAGE = "channel_has_coverage";
		public static final String COUNTRY_COVERAGE = "channel_country_coverage";
		public static final String OVERLAY_URL = "channel_overlay_url";
		public static final String OVERLAY_TYPE = "channel_overlay_type";
		public static final String RELOAD_INTERVAL = "channel_reload_interval";
		public static final String RELOAD_COUNT = "channel_reload_count";
		public static final String CAPABILITIES = "channel_capabilities";
		public static final String CATEGORIES = "channel_categories";
        public static final String TYPE = "channel_type";
		public static final String MAP_SCHEME = "channel_map_scheme";
		public static final String MAP_TYPE = "channel_map_type";
        public static final String CENTER_LATITUDE = "channel_center_latitude";
        public static final String CENTER_LONGITUDE = "channel_center_longitude";
        public static final String TILT = "channel_tilt";
        public static final String RADIUS = "channel_radius";
        public static final String ICONS = "channel_icons";
        public static final String SOURCE_ICONS = "channel_source_icons";
        public static final String LAST_MODIFIED = "channel_last_modified";
        public static final String LOCAL = "channel_local";
	}

	/**
	 * Every column is NOT NULL except the four REAL map fields (center latitude, center longitude,
	 * tilt, radius), so an insert that omits any other column fails. The UNIQUE channel_id makes a
	 * second row with the same channel_id fail, which reaches ChannelStorage.insert as an
	 * exception from insertOrThrow.
	 */
	private static final String DATABASE_CREATE = "CREATE TABLE " + TABLE_NAME + "("
			+ Columns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ Columns.CHANNEL_ID + " TEXT UNIQUE NOT NULL, "
			+ Columns.CHANNEL_NAME + " TEXT NOT NULL, "
			+ Columns.URL + " TEXT NOT NULL, "
			+ Columns.DESCRIPTION + " TEXT NOT NULL, "
			+ Columns.ICON + " TEXT NOT NULL, "
			+ Columns.IMAGE + " TEXT NOT NULL, "
			+ Columns.COLOR + " TEXT NOT NULL, "
			+ Columns.DEVELOPER + " TEXT NOT NULL, "
			+ Columns.CONFIGURABLE + " INTEGER NOT NULL, "
			+ Columns.RANKING + " INTEGER NOT NULL, "
			+ Columns.SOURCE + " TEXT NOT NULL, "
			+ Columns.SOURCE_URL + " TEXT NOT NULL, "
			+ Columns.SOURCE_ICON + " TEXT NOT NULL, "
			+ Columns.TERMS_URL + " TEXT NOT NULL, "
			+ Columns.GLOBAL_COVERAGE + " INTEGER NOT NULL, "
			+ Columns.HAS_COVERAGE + " INTEGER NOT NULL, "
			+ Columns.COUNTRY_COVERAGE + " TEXT NOT NULL, "
			+ Columns.OVERLAY_URL + " TEXT NOT NULL, "
			+ Columns.OVERLAY_TYPE + " TEXT NOT NULL, "
			+ Columns.RELOAD_INTERVAL + " INTEGER NOT NULL, "
			+ Columns.RELOAD_COUNT + " INTEGER NOT NULL, "
			+ Columns.CAPABILITIES+ " TEXT NOT NULL, "
			+ Columns.CATEGORIES + " TEXT NOT NULL, "
            + Columns.TYPE  + " TEXT NOT NULL, "
            + Columns.MAP_SCHEME  + " TEXT NOT NULL, "
            + Columns.MAP_TYPE + " TEXT NOT NULL, "
            + Columns.CENTER_LATITUDE + " REAL, "
            + Columns.CENTER_LONGITUDE + " REAL, "
            + Columns.TILT + " REAL, "
            + Columns.RADIUS + " REAL, "
            + Columns.ICONS + " BLOB NOT NULL, "
            + Columns.SOURCE_ICONS + " BLOB NOT NULL, "
            + Columns.LAST_MODIFIED + " INTEGER NOT NULL, "
            + Columns.LOCAL + " INTEGER NOT NULL"
            + ");";
	
	/**
	 * This locks on the ChannelsTable class, and recreateTable holds the same lock and calls it
	 * reentrantly. The statement has no IF NOT EXISTS, so running it on an existing table fails.
	 */
	public synchronized static void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

    /**
     * The table is rebuilt when stepping up from any version below 62 or from exactly 65. For
     * example, oldVersion 61 or 65 drops all channels, while 62, 63, 64 or 66 leave the table
     * untouched.
     */
    public static void upgradeOneStepFrom(SQLiteDatabase database, int oldVersion) {
        // oldVersion is the version we are replacing.
        if(oldVersion < 62) {
            recreateTable(database);
        } else if (oldVersion == 65) {
            recreateTable(database);
        }
    }

    /**
     * For downgrades, oldVersion 62 or lower, or exactly 66, rebuilds the table; 63, 64, 65 and
     * anything from 67 upward leave it as is.
     */
    public static void downgradeOneStepFrom(SQLiteDatabase database, int oldVersion) {
        if(oldVersion <= 62) {
            recreateTable(database);
        } else if (oldVersion == 66) {
            recreateTable(database);
        }
    }

    public synchronized static void recreateTable(SQLiteDatabase database) {
        // IF EXISTS lets this run when the table is missing. The drop has to come first because
        // the CREATE statement would fail on an existing table.
        database.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME);
        onCreate(database);
    }
}
