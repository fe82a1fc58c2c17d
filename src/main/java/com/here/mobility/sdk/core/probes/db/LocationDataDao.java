/*
 * Room queries over the locations_data table that fulfil the UploadEventDao contract for location
 * records.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/*
Dao interface for accessing locations_data entity.
 */
@Dao
public interface LocationDataDao extends UploadEventDao<LocationDataRecord> {

    /**
     * Returns one extra's rows in insertion order, since uid ascends as rows are added.
     */
    @NonNull
    @Query("SELECT * From locations_data WHERE extraId = :extraId ORDER BY uid ASC")
    @Override
    List<LocationDataRecord> getItemsForExtraId(long extraId);

    /**
     * Returns the oldest count rows by uid, or fewer when the table is smaller.
     */
    @NonNull
    @Query("SELECT * FROM locations_data  ORDER BY uid ASC LIMIT :count")
    @Override
    List<LocationDataRecord> getFirst(int count);

    @Query("SELECT COUNT(uid) FROM locations_data")
    @Override
    int getNumberOfRows();

    @NonNull
    @Query("SELECT * FROM locations_data")
    @Override
    List<LocationDataRecord> getAll();
}
