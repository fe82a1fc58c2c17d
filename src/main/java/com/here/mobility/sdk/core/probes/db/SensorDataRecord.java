/*
 * Room entity for one stored sensor reading in sensors_data; the value list and recipient set are
 * stored as comma-joined text by the type converters declared on ProbesDB.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.here.mobility.sdk.probes.v2.Recipient;

import java.util.List;
import java.util.Set;

@Entity(tableName = "sensors_data")
public class SensorDataRecord {
  /**
   * The constructor leaves this at 0, so SQLite assigns the next id on insert. AUTOINCREMENT keeps
   * ids rising in insertion order, which the DAO uses to read the oldest rows first.
   */
  @PrimaryKey(autoGenerate = true)
  public long uid;

  @NonNull
  public List<Float> values;

  public int sensorType;

  public long timestamp;

  /**
   * Groups readings under one stored extra and is queried by getItemsForExtraId; the schema
   * declares no foreign key, so SQLite does not check the value.
   */
  public long extraId;

  @NonNull
  public Set<Recipient> recipients;

  public int accuracy;

  public SensorDataRecord(@NonNull List<Float> values,
                          int sensorType,
                          long timestamp,
                          @NonNull Set<Recipient> recipients,
                          int accuracy,
                          long extraId) {
    this.values = values;
    this.sensorType = sensorType;
    this.timestamp = timestamp;
    this.recipients = recipients;
    this.accuracy = accuracy;
    this.extraId = extraId;
  }
}
