package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/** provides access to probe extras table. */
@Dao
public interface ProbeExtraDao extends DbExtrasDao<ProbeExtraRecord> {

  /**
   * Binds DbExtrasDao.getAll to probe_extras. There is no ORDER BY, so the row order is not
   * guaranteed.
   */
  @Override
  @NonNull
  @Query("SELECT * FROM probe_extras")
  List<ProbeExtraRecord> getAll();

  /**
   * @return the last extra record
   */
  @Nullable
  @Query("SELECT * FROM probe_extras ORDER BY uid DESC LIMIT 1")
  ProbeExtraRecord getLast();

  /**
   * Delete a row by id
   *
   * @param uid extra id to delete
   * @return number of rows deleted
   */
  @Override
  @Query("DELETE  FROM probe_extras WHERE uid == :uid")
  int delete(long uid);
}
