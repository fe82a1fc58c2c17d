/*
 * An immutable value that holds the SDK version, device id, creation time and total device storage
 * attached to every events upload. AutoValue generates it, which gives it value equality. CODER
 * writes and reads it in a fixed field order so it can be saved locally. comparableValue zeroes
 * the creation time, so two snapshots taken at different times compare equal when nothing else
 * changed.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;

import java.io.IOException;

/**
 * Information about the SDK and device that is reported along with recorded events.
 */
@AutoValue
public abstract class EventsDeviceMetadata {
    @NonNull
    public abstract String getSdkVersion();

    @NonNull
    public abstract String getDeviceId();

    public abstract long getCreationTimeMs();

    @NonNull
    public abstract DeviceStorage getTotalDeviceStorage();

    /**
     * Uses zero for creation time. For example, two metadata values created at times 1000 and 5000
     * with the same id, version and storage give equal results.
     */
    @NonNull
    public EventsDeviceMetadata comparableValue() {
        return create(0, getDeviceId(), getSdkVersion(), getTotalDeviceStorage());
    }

    /**
     * The parameter order differs from the generated constructor, which follows the order of the
     * abstract getters: version, id, time, storage.
     */
    @NonNull
    public static EventsDeviceMetadata create(long creationTimeMs, @NonNull String deviceId,
            @NonNull String sdkVersion, @NonNull DeviceStorage totalDeviceStorage) {
        return new AutoValue_EventsDeviceMetadata(
                sdkVersion, deviceId, creationTimeMs, totalDeviceStorage);
    }

    /**
     * Version 0 layout is creation time, device id, SDK version, then total storage. readObject
     * must read the fields in exactly this order.
     */
    @NonNull
    public static final ObjectCoder<EventsDeviceMetadata> CODER =
            new VersionedObjectCoder<EventsDeviceMetadata>(0 /* version */) {
                @NonNull
                @Override
                public EventsDeviceMetadata readObject(@NonNull Input input, int version)
                        throws IOException {
                    // Java evaluates the arguments left to right, so the reads match the write
                    // order: time, then device id, then SDK version. The last two arrive swapped
                    // into create's deviceId and sdkVersion parameters by position.
                    return EventsDeviceMetadata.create(input.readLong(), input.readNonNullString(),
                            input.readNonNullString(), input.readNonNullObject(DeviceStorage.CODER));
                }

                @Override
                public void writeObject(@NonNull EventsDeviceMetadata eventsDeviceMetadata,
                        @NonNull Output output) throws IOException {
                    output.writeLong(eventsDeviceMetadata.getCreationTimeMs());
                    output.writeNonNullString(eventsDeviceMetadata.getDeviceId());
                    output.writeNonNullString(eventsDeviceMetadata.getSdkVersion());
                    output.writeNonNullObject(
                            eventsDeviceMetadata.getTotalDeviceStorage(), DeviceStorage.CODER);
                }
            };
}
