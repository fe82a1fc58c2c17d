package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;

/**
 * Converters convert between logic and database representation of SDK objects.
 */
public interface DbEventDataConverter<Item, DbEntity> {
    /**
     * Converts this entity into database entity.
     */
    @NonNull
    DbEntity toDbEntity(@NonNull Item item, long eventId);

    /**
     * Converts item from database representation to SDK version.
     */
    @NonNull
    Item fromDbEntity(@NonNull DbEntity dbEntity);
}
