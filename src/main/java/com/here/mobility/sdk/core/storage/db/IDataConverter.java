/*
 * Converts between items and data rows. toDbEntity stamps the extra's row id, and fromDbEntity
 * failures are logged and skipped by the uploader.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface IDataConverter<Item, DbEntity> {
    @NonNull
    Item fromDbEntity(@NonNull DbEntity dbEntity) throws IOException;

    @NonNull
    DbEntity toDbEntity(@NonNull Item item, long extraId);
}
