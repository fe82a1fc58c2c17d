/*
 * Maps extras to and from Room rows, creates the current extra, and defines the equality that
 * decides whether an existing row is reused or a new row is inserted.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IExtraConvertorAndFactory<Extra, ExtraDbEntity extends BaseExtraRecord> {

    @NonNull
    ExtraDbEntity fromExtra(Extra currentExtra);

    @NonNull
    Extra toExtra(@NonNull ExtraDbEntity extraDbEntity);

    @NonNull
    Extra createNewExtra() throws ExtraInitializationException;

    boolean equals(@NonNull Extra e1, @Nullable Extra e2);
}
