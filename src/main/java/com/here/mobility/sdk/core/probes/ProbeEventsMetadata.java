/*
 * Immutable device and SDK metadata that accompanies each batch of probe events and is stored with
 * buffered data. The versioned coder writes five strings in a fixed order. It reads older layouts
 * by skipping fields or filling them with defaults according to the version. create() and
 * getCurrent() both fill the values from SdkInternal and android.os.Build, while the five-argument
 * create takes explicit values.
 */
package com.here.mobility.sdk.core.probes;

import android.os.Build;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;
import com.here.mobility.sdk.core.SdkInternal;

import java.io.IOException;

@AutoValue
public abstract class ProbeEventsMetadata implements Parcelable {
    /**
     * Version 3 is the layout written today: device id, SDK version, manufacturer, model and OS
     * version.
     */
    public static final ObjectCoder<ProbeEventsMetadata> CODER =
            new VersionedObjectCoder<ProbeEventsMetadata>(3 /*currentVersion*/) {
                @NonNull
                @Override
                public ProbeEventsMetadata readObject(@NonNull Input input, int objectVersion) throws IOException {
                    // this string is unused
                    if (objectVersion < 3) {
                        // Reading this value keeps the reads that follow aligned for versions 0, 1
                        // and 2.
                        input.readNonNullString();
                    }
                    String deviceId = input.readNonNullString();
                    // Version 0 has no SDK version, so the field becomes an empty string. A
                    // version 0 record therefore yields the device id and four empty fields.
                    String sdkVersion = objectVersion >= 1 ? input.readNonNullString() : "";
                    String deviceManufacturer = "";
                    String deviceModel = "";
                    String osVersion = "";
                    // The device fields were added in version 2, so versions 0 and 1 leave them
                    // empty.
                    if (objectVersion >= 2) {
                        deviceManufacturer = input.readNonNullString();
                        deviceModel = input.readNonNullString();
                        osVersion = input.readNonNullString();
                    }
                    return ProbeEventsMetadata.create(
                            deviceId,
                            sdkVersion,
                            deviceManufacturer,
                            deviceModel,
                            osVersion);
                }

                @Override
                public void writeObject(
                        @NonNull ProbeEventsMetadata object,
                        @NonNull Output output) throws IOException {
                    // Writes always follow the version 3 layout, with no leading extra string. The
                    // order must match readObject.
                    output.writeNonNullString(object.getDeviceID());
                    output.writeNonNullString(object.getSdkVersion());
                    output.writeNonNullString(object.getDeviceManufacturer());
                    output.writeNonNullString(object.getDeviceModel());
                    output.writeNonNullString(object.getOsVersion());
                }
            };

    @NonNull
    public static ProbeEventsMetadata create() {
        // Takes the logging id and version name from the SdkInternal singleton, so the SDK must be
        // initialized first.
        return create(SdkInternal.getInstance().getLoggingId(),
                SdkInternal.getInstance().getVersionName(),
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE);
    }

    @NonNull
    public static ProbeEventsMetadata create(
            @NonNull String deviceId,
            @NonNull String sdkVersion,
            @NonNull String deviceManufacturer,
            @NonNull String deviceModel,
            @NonNull String osVersion) {
        return new AutoValue_ProbeEventsMetadata(
                deviceId,
                sdkVersion,
                deviceManufacturer,
                deviceModel,
                osVersion
        );
    }

    @NonNull
    public static ProbeEventsMetadata getCurrent() {
        // Builds exactly the same values as create().
        return create(SdkInternal.getInstance().getLoggingId(),
                SdkInternal.getInstance().getVersionName(),
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE);
    }

    @NonNull
    public abstract String getDeviceID();

    @NonNull
    public abstract String getSdkVersion();

    @NonNull
    public abstract String getDeviceManufacturer();

    @NonNull
    public abstract String getDeviceModel();

    @NonNull
    public abstract String getOsVersion();
}
