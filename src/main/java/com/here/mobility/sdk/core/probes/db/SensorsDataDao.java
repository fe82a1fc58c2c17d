/*
 * Room queries over sensors_data that add read and count operations to the shared upload DAO
 * contract. Ordering by uid returns readings in insertion order, so callers can take the oldest
 * batch first.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SensorsDataDao extends UploadEventDao<SensorDataRecord> {

  @Query("SELECT * FROM sensors_data")
  @NonNull
  List<SensorDataRecord> getAll();

  @Query("SELECT * From sensors_data WHERE extraId = :extraId ORDER BY uid ASC")
  @NonNull
  List<SensorDataRecord> getItemsForExtraId(long extraId);

  /**
   * Returns at most count rows, oldest first by uid; a negative count in an SQLite LIMIT means no
   * limit.
   */
  @Query("SELECT * FROM sensors_data  ORDER BY uid ASC LIMIT :count")
  @NonNull
  List<SensorDataRecord> getFirst(int count);

  @Query("SELECT COUNT(*) FROM sensors_data")
  int getNumberOfRows();

  @Query("SELECT * FROM sensors_data WHERE sensorType = :sensorType")
  @NonNull
  List<SensorDataRecord> findBySensor(int sensorType);
}
