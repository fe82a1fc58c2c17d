/*
 * Persistence for extras used by ExtraProvider. getLast seeds its cache, insert returns the new
 * row id, delete returns the count removed, and equals decides reuse.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface IExtraStorage<Extra> {
    @NonNull
    List<ExtraInfo<Extra>> getAllExtras();

    @Nullable
    ExtraInfo<Extra> getLast();

    @NonNull
    Extra createNewExtra() throws ExtraInitializationException;

    long insert(@NonNull Extra currentExtra);

    int delete(long rowId);

    boolean equals(@NonNull Extra e1, @Nullable Extra e2);
}
