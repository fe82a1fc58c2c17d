/*
 * Room queries on probe_extras: the newest record, all records, and deletion by uid.
 * getLastProbeExtra and getLast run the same query, typed as ProbeExtraRecord for probe code and
 * as BaseExtraRecord for the generic ExtrasDao.
 */
package com.here.mobility.sdk.core.storage.probe.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Query;

import com.here.mobility.sdk.core.storage.db.BaseExtraRecord;
import com.here.mobility.sdk.core.storage.db.ExtrasDao;

import java.util.List;

@Dao
public interface ProbeExtraDao extends ExtrasDao {
    @Nullable
    @Query("SELECT * FROM probe_extras ORDER BY uid DESC LIMIT 1")
    ProbeExtraRecord getLastProbeExtra();

    @Override
    @Nullable
    @Query("SELECT * FROM probe_extras ORDER BY uid DESC LIMIT 1")
    BaseExtraRecord getLast();

    @NonNull
    @Override
    @Query("SELECT * FROM probe_extras")
    List<ProbeExtraRecord> getAll();

    @Override
    @Query("DELETE FROM probe_extras WHERE uid == :extraId")
    int delete(long extraId);
}
