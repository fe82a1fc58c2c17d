/*
 * Room entity for the `probe_extras` table. Each row holds five non-null strings of device and SDK
 * metadata. The static converters move these same five values, in the same order, to and from
 * ProbeEventsMetadata, so a round trip keeps every field. The `uid` key column in the schema is
 * not declared in this class.
 */
package com.here.mobility.sdk.core.storage.probe.db;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.room.Entity;

import com.here.mobility.sdk.core.probes.ProbeEventsMetadata;
import com.here.mobility.sdk.core.storage.db.BaseExtraRecord;

@Entity(tableName = "probe_extras")
public class ProbeExtraRecord extends BaseExtraRecord {

    /**
     * Assigns the five stored columns directly, so each argument must match the NOT NULL TEXT
     * column of the same name.
     */
    @VisibleForTesting
    public ProbeExtraRecord(
            @NonNull String deviceId,
            @NonNull String sdkVersion,
            @NonNull String deviceManufacturer,
            @NonNull String deviceModel,
            @NonNull String osVersion) {
        this.deviceId = deviceId;
        this.sdkVersion = sdkVersion;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
    }

    /**
     * Builds metadata from a stored row, passing the fields in the order that `create` takes them;
     * the row's `uid` is not carried over.
     */
    @NonNull
    public static ProbeEventsMetadata fromDbEntity(@NonNull ProbeExtraRecord probeExtraRecord) {
        return ProbeEventsMetadata.create(
                probeExtraRecord.deviceId,
                probeExtraRecord.sdkVersion,
                probeExtraRecord.deviceManufacturer,
                probeExtraRecord.deviceModel,
                probeExtraRecord.osVersion);
    }

    /**
     * Maps the metadata getters onto the columns, for example getDeviceID to deviceId. The new
     * record is not yet inserted, so it has no assigned key.
     */
    @NonNull
    public static ProbeExtraRecord toDbEntity(@NonNull ProbeEventsMetadata eventsMetadata) {
        return new ProbeExtraRecord(
                eventsMetadata.getDeviceID(),
                eventsMetadata.getSdkVersion(),
                eventsMetadata.getDeviceManufacturer(),
                eventsMetadata.getDeviceModel(),
                eventsMetadata.getOsVersion());
    }

    @NonNull
    public String deviceId;

    @NonNull
    public String sdkVersion;

    @NonNull
    public String deviceManufacturer;

    @NonNull
    public String deviceModel;

    @NonNull
    public String osVersion;
}
