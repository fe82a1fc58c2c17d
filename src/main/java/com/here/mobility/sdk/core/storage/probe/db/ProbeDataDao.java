/*
 * Declares the Room queries on probe_data that the generic upload code needs: all rows, the rows
 * of one extra id, and the row count.
 */
package com.here.mobility.sdk.core.storage.probe.db;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;

import com.here.mobility.sdk.core.storage.db.UploadEventDao;

import java.util.List;

@Dao
public interface ProbeDataDao extends UploadEventDao<ProbeDataRecord> {
    @Override
    @NonNull
    @Query("SELECT * FROM probe_data")
    List<ProbeDataRecord> getAll();

    /**
     * Ascending uid gives the rows of one extra a stable order.
     */
    @Override
    @NonNull
    @Query("SELECT * From probe_data WHERE extraId = :extraId ORDER BY uid ASC")
    List<ProbeDataRecord> getItemsForExtraId(long extraId);

    @Override
    @Query("SELECT COUNT(uid) FROM probe_data")
    int getNumberOfRows();
}
