/*
 * Room database at schema version 1, stored in a file named `probe-db`. It has one table for probe
 * data and one for their metadata extras. newInstance hands an unbuilt Room builder to
 * RoomSupportSQLite, and each abstract accessor returns the DAO for one table.
 */
package com.here.mobility.sdk.core.storage.probe.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.storage.db.RoomSupportSQLite;

/**
 * Any change to these entities changes Room's schema identity hash, so it needs a new version and
 * a migration.
 */
@Database(entities = {ProbeDataRecord.class, ProbeExtraRecord.class}, version = 1)
public abstract class ProbesDB extends RoomDatabase {
    // The on-disk file name; changing it would open a new, empty database.
    @NonNull public static final String DB_NAME = "probe-db";

    @NonNull
    public static RoomSupportSQLite<ProbesDB> newInstance(@NonNull AppContext appContext) {
        return new RoomSupportSQLite<>(Room
                .databaseBuilder(appContext.getContext(), ProbesDB.class, DB_NAME));
    }

    @NonNull
    public abstract ProbeDataDao probeDataDao();
    @NonNull
    public abstract ProbeExtraDao probeExtrasDao();
}
