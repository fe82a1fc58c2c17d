/*
 * Room DAO contract for data rows: insert one or many, read all rows or one extra's rows, delete
 * given rows (Room matches them by primary key and returns the count) and count rows.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;
import androidx.room.Delete;
import androidx.room.Insert;

import java.util.Collection;
import java.util.List;

public interface UploadEventDao<DbEntity> {
    @Insert
    void insert(@NonNull DbEntity dbEntity);

    @Insert
    void insertAll(@NonNull Collection<DbEntity> dbEntities);

    @NonNull
    List<DbEntity> getAll();

    @NonNull List<DbEntity> getItemsForExtraId(long rowId);

    @Delete
    int delete(@NonNull List<DbEntity> items);

    int getNumberOfRows();
}
