/*
 * Gives new records the row id of the current extra, so consecutive records share one extra row
 * while the freshly built extra stays equal to it. The current extra is cached, seeded from the
 * last stored row, and protected from deletion. All reads and writes of the cache happen under one
 * lock.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.List;

public class ExtraProvider<Extra> implements IExtraProvider<Extra> {

    @NonNull
    public final static Object lastItemLock = new Object();
    @NonNull public final IExtraStorage<Extra> extraStorage;
    @Nullable
    public ExtraInfo<Extra> lastExtraInfo;

    @VisibleForTesting
    public ExtraProvider(@NonNull IExtraStorage<Extra> extraStorage) {
        this.extraStorage = extraStorage;
    }

    @NonNull
    public static <Extra> ExtraProvider<Extra> newInstance(
            @NonNull IExtraStorage<Extra> extraStorage) {
        return new ExtraProvider<>(extraStorage);
    }

    @Override
    @NonNull
    public List<ExtraInfo<Extra>> getAll() {
        return extraStorage.getAllExtras();
    }

    @Override
    public boolean deleteIfNotNeeded(long id) {
        synchronized (lastItemLock) {
            // The current extra is never deleted here, because new records may still be written
            // under its id.
            if (lastExtraInfo != null && lastExtraInfo.rowId == id) {
                return false;
            }
            final int deleteCount = extraStorage.delete(id);
            return deleteCount > 0;
        }
    }

    @Override
    public long getCurrentExtraId() throws ExtraInitializationException {

        // Built outside the lock on every call, even when it turns out equal to the cached extra.
        // A creation failure propagates before any state changes.
        final Extra newExtra = extraStorage.createNewExtra();

        synchronized (lastItemLock) {
            if (lastExtraInfo == null) {
                // The first call adopts the last stored row, so after a restart an equal extra
                // reuses that row instead of inserting a duplicate.
                lastExtraInfo = extraStorage.getLast();
            }

            // When the extra is equal, the existing id is returned with no insert. Otherwise a new
            // row is inserted and becomes the cached current extra.
            if (lastExtraInfo != null
                    && extraStorage.equals(newExtra, lastExtraInfo.extra)) {
                return lastExtraInfo.rowId;
            }

            final long rowId = extraStorage.insert(newExtra);
            lastExtraInfo = new ExtraInfo<>(newExtra, rowId);

            return lastExtraInfo.rowId;
        }
    }
}
