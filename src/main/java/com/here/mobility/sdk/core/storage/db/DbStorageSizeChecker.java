/*
 * Decides whether the database file has grown past a fixed share of the device's free internal
 * storage. The share and the free space are sampled once, when the checker is constructed. The
 * file size is read on each call.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.room.RoomDatabase;

import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.log.DeviceStorage;

import java.io.File;

public class DbStorageSizeChecker<T extends RoomDatabase> implements IStorageSizeChecker {

    @NonNull
    public final RoomSupportSQLite<T> probesDB;

    /**
     * Fixed for the checker's lifetime, even if the device's free space changes later.
     */
    public final long maxStorageAllowedBytes;

    @VisibleForTesting
    public DbStorageSizeChecker(long deviceFreeInternalStorageBytes,
                                Double probeRecorderMaxPercentsAllowed,
                                @NonNull RoomSupportSQLite<T> probesDB) {
        // Example: a ratio of 0.1 with 5,000,000,000 free bytes gives 500,000,000; the cast to
        // long truncates any fraction.
        maxStorageAllowedBytes =
                (long) (probeRecorderMaxPercentsAllowed * deviceFreeInternalStorageBytes);
        this.probesDB = probesDB;
    }

    @NonNull
    public static <T extends RoomDatabase> DbStorageSizeChecker<T> newInstance(
            @NonNull RoomSupportSQLite<T> probesDB) {

        final Double probeRecorderMaxPercentsAllowed =
                SdkInternal.getInstance()
                        .getConfigurationManager()
                        .getParam(CoreConfig.PROBE_RECORDER_MAX_PERCENTS_ALLOWED)
                        .get();

        // Free space as it is at creation time; a checker created on a nearly full device gets a
        // small limit.
        final long deviceFreeInternalStorageBytes = DeviceStorage.getDeviceFreeInternalStorageBytes();
        return new DbStorageSizeChecker<>(
                deviceFreeInternalStorageBytes, probeRecorderMaxPercentsAllowed, probesDB);
    }

    @Override
    public long getLength() {
        final File dbFile = probesDB.getDbFile();
        // Reports 0 when the database path cannot be resolved, so the limit check then passes
        // unless the limit itself is 0 or less.
        return dbFile != null ? dbFile.length() : 0;
    }

    @Override
    public boolean isStorageLimitExceeded() {
        final long length = getLength();
        // Uses >=, so reaching the limit exactly already counts as exceeded.
        return length >= maxStorageAllowedBytes;
    }
}
