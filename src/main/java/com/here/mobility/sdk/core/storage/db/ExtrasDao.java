/*
 * Room DAO contract for extra rows: insert returns the generated uid, getLast may be null and
 * delete returns the number of rows removed.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Insert;

import java.util.List;

public interface ExtrasDao<T extends BaseExtraRecord> {

    @Insert
    long insert(@NonNull T currentExtra);

    @NonNull
    List<T> getAll();

    @Nullable
    T getLast();

    int delete(long rowId);
}
