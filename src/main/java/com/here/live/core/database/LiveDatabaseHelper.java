/*
 * Opens the shared database file at schema version 66 through one process-wide helper and creates
 * the channels, subscriptions and items tables. On a version change it either rebuilds all three
 * or walks one version at a time, calling each table's step hook in a fixed order. Every opened
 * connection has foreign keys turned on.
 */
package com.here.live.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LiveDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = LiveDatabaseHelper.class.getCanonicalName();

    // Upgrading from a version below this one drops and recreates all tables.
    static final int LAST_VERSION_THAT_DROPS_ALL_TABLES_ON_UPDATE = 62;

    private static LiveDatabaseHelper sInstance;

    /**
     * Keeps the application context so the singleton never holds the caller's own context;
     * synchronized so concurrent first calls share one helper.
     */
    public static synchronized LiveDatabaseHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LiveDatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Closes the open database first, so the next getInstance starts a new helper and connection.
     */
    public static synchronized void resetInstance() {
        if (sInstance != null) {
            sInstance.close();
        }
        sInstance = null;
    }

    protected LiveDatabaseHelper(Context context) {
        super(context, "here_live_storage.db", null, 66);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Channels come first, then subscriptions, whose channel_id references channels, then
        // items.
        ChannelsTable.onCreate(db);
        SubscriptionsTable.onCreate(db);
        ItemsTable.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new StringBuilder()
                .append("Upgrading database from version ")
                .append(oldVersion)
                .append("")
                .append(newVersion);
        if (oldVersion < LAST_VERSION_THAT_DROPS_ALL_TABLES_ON_UPDATE) {
            ChannelsTable.recreateTable(db);
            SubscriptionsTable.recreateTable(db);
            ItemsTable.recreateTable(db);
            return;
        }

        // Step i moves from i to i+1; for example, 63 to 66 runs steps 63, 64 and 65.
        for (int i = oldVersion; i < newVersion; i++) {
            upgradeOneStep(db, i);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(TAG, "Downgrading database from version " + oldVersion
                + "" + newVersion);
        // The test uses the target version. Otherwise steps run from oldVersion down to
        // newVersion+1, each given the version being left; for example, 66 to 63 runs 66, 65 and
        // 64.
        if (newVersion < LAST_VERSION_THAT_DROPS_ALL_TABLES_ON_UPDATE) {
            ChannelsTable.recreateTable(db);
            SubscriptionsTable.recreateTable(db);
            ItemsTable.recreateTable(db);
            return;
        }

        for (int i = oldVersion; i > newVersion; i--) {
            downgradeOneStep(db, i);
        }
    }

    private void upgradeOneStep(SQLiteDatabase db, int oldVersion) {
        new StringBuilder()
                .append("Upgrading database one step from ")
                .append(oldVersion)
                .append("")
                .append(oldVersion + 1);
        ChannelsTable.upgradeOneStepFrom(db, oldVersion);
        SubscriptionsTable.upgradeOneStepFrom(db, oldVersion);
        ItemsTable.upgradeOneStepFrom(db, oldVersion);
    }

    private void downgradeOneStep(SQLiteDatabase db, int oldVersion) {
        new StringBuilder()
                .append("Downgrading database one step from ")
                .append(oldVersion)
                .append("")
                .append(oldVersion - 1);
        ChannelsTable.downgradeOneStepFrom(db, oldVersion);
        SubscriptionsTable.downgradeOneStepFrom(db, oldVersion);
        ItemsTable.downgradeOneStepFrom(db, oldVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // enable foreign key constraints
        db.execSQL("PRAGMA foreign_keys = ON;");
    }
}
