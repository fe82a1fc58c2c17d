/*
 * Room entity for the probe_extras table: six strings describing user, device and SDK, with the
 * uid field taken from BaseDbExtra. Its static methods convert between this row and
 * ProbeEventsMetadata.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.room.Entity;

import com.here.mobility.sdk.core.probes.ProbeEventsMetadata;

/** Additional data required for event submission batch. */
@Entity(tableName = "probe_extras")
public class ProbeExtraRecord extends BaseDbExtra {

  @NonNull public String userId;
  @NonNull public String deviceId;
  @NonNull public String sdkVersion;
  @NonNull public String deviceManufacturer;
  @NonNull public String deviceModel;
  @NonNull public String osVersion;

  /**
   * Convert EventsMetadata object to DB entity
   *
   * @param data data to convert
   * @return DB entity
   */
  @NonNull
  public static ProbeExtraRecord toDbEntity(@NonNull ProbeEventsMetadata data) {
    // Arguments follow the constructor's order: userId, deviceId, sdkVersion, manufacturer, model,
    // OS version. Swapping two of them would silently store values in the wrong columns.
    return new ProbeExtraRecord(
        data.getUserID(),
        data.getDeviceID(),
        data.getSdkVersion(),
        data.getDeviceManufacturer(),
        data.getDeviceModel(),
        data.getOsVersion());
  }

  /**
   * Convert DB entity to EventsMetadata object
   *
   * @param record DB entity
   * @return event metadata
   */
  @NonNull
  public static ProbeEventsMetadata fromDbEntity(@NonNull ProbeExtraRecord record) {
    // Only the six strings are passed; the uid stays in the database row.
    return ProbeEventsMetadata.create(
        record.userId,
        record.deviceId,
        record.sdkVersion,
        record.deviceManufacturer,
        record.deviceModel,
        record.osVersion);
  }

  /**
   * The uid is not a parameter, so it is set separately after loading a row or assigned on insert.
   */
  @VisibleForTesting
  public ProbeExtraRecord(
      @NonNull String userId,
      @NonNull String deviceId,
      @NonNull String sdkVersion,
      @NonNull String deviceManufacturer,
      @NonNull String deviceModel,
      @NonNull String osVersion) {
    this.userId = userId;
    this.deviceId = deviceId;
    this.sdkVersion = sdkVersion;
    this.deviceManufacturer = deviceManufacturer;
    this.deviceModel = deviceModel;
    this.osVersion = osVersion;
  }
}
