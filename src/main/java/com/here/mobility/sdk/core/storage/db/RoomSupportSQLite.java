/*
 * Builds a Room database and captures the underlying SupportSQLiteDatabase from Room's create and
 * open callbacks, so the database file's path can be resolved. The handle is set only once Room
 * actually opens the database.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;

public class RoomSupportSQLite<T extends RoomDatabase> {

    @NonNull public T db;
    /**
     * Null until Room opens or creates the database.
     */
    @Nullable public SupportSQLiteDatabase internalDb;

    public RoomSupportSQLite(@NonNull RoomDatabase.Builder<T> builder) {
        this.db = builder
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        // Both callbacks store the handle, so it is set whether the database file
                        // was new or already existed.
                        internalDb = db;
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                        internalDb = db;
                    }
                })
                .build();
    }

    @Nullable
    private SupportSQLiteDatabase getInternalDb() {
        if (internalDb == null) {
            // Room opens the database lazily; compiling this trivial statement forces it open,
            // which fires onOpen and fills internalDb.
            db.compileStatement("PRAGMA user_version;");
        }
        return internalDb;
    }

    @Nullable public File getDbFile() {
        final SupportSQLiteDatabase internalDb = getInternalDb();
        if (internalDb != null) {
            // The file of the open database, whose length DbStorageSizeChecker reports.
            return new File(internalDb.getPath());
        }
        return null;
    }
}
