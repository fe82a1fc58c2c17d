/*
 * Reports whether the Room database file has grown to a byte limit, which is fixed when the
 * checker is created.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.room.RoomDatabase;

import com.here.mobility.sdk.core.log.DeviceStorage;
import com.here.mobility.sdk.core.utils.StorageSizeChecker;

import java.io.File;

public class DbStorageSizeChecker<T extends RoomDatabase> implements StorageSizeChecker {

    @NonNull
    private final RoomSupportSQLite<T> probesDB;
    private long maxStorageAllowedBytes;

    @VisibleForTesting
    DbStorageSizeChecker(long maxAllowedSize, @NonNull final RoomSupportSQLite<T> db) {
        maxStorageAllowedBytes = maxAllowedSize;
        probesDB = db;
    }

    public static <T extends RoomDatabase> DbStorageSizeChecker<T> newInstance(RoomSupportSQLite<T> db) {
        // The limit is the free internal storage at creation time and is not re-read later.
        final long maxAllowedDbSizeBytes = DeviceStorage.getDeviceFreeInternalStorageBytes();
        return new DbStorageSizeChecker<>(maxAllowedDbSizeBytes, db);
    }

    @Override
    public boolean storageLimitExceeded() {
        // Reaching the limit exactly already counts as exceeded.
        return getLength() >= getMaxAllowedSize();
    }

    @NonNull
    @Override
    public String getCurrentStatusDescription() {
        return "File length: " + getLength() + ", maxStorageAllowedBytes: " + maxStorageAllowedBytes;
    }

    @Override
    public long getLength() {
        File dbFile = probesDB.getDbFile();
        // When there is no file, the length is 0, so the limit is exceeded only if it is 0 or
        // less.
        if (dbFile != null) {
            return dbFile.length();
        } else {
            return 0;
        }
    }

    private long getMaxAllowedSize() {
        return maxStorageAllowedBytes;
    }
}
