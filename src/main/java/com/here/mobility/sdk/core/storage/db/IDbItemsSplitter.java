/*
 * Splits a list of rows into batches that DbItemUploader uploads, one request each.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;

import java.util.List;

public interface IDbItemsSplitter<DbEntity> {
    @NonNull
    List<List<DbEntity>> splitListToSize(@NonNull List<DbEntity> uploadEventEntities);
}
