/*
 * An immutable snapshot of battery, available storage and network state that is shared by one
 * batch of recorded events. AutoValue generates it. CODER saves it locally in a versioned layout.
 * Reading accepts the current version 2 layout and also version 1 data, which carried one extra
 * trailing string.
 */
package com.here.mobility.sdk.core.log;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;

import java.io.IOException;

/**
 * Device status, which is reported along with a batch of recorded events.
 */
@AutoValue
public abstract class EventsDeviceStatus implements Parcelable {
    @NonNull
    public abstract BatteryStatus getBatteryStatus();
    @NonNull
    public abstract DeviceStorage getAvailableDeviceStorage();
    @NonNull
    public abstract DeviceNetwork getDeviceNetwork();

    /**
     * Parameters are storage, network, battery, while the generated constructor follows getter
     * order: battery, storage, network.
     */
    @NonNull
    public static EventsDeviceStatus create(@NonNull DeviceStorage availableDeviceStorage,
            @NonNull DeviceNetwork deviceNetwork, @NonNull BatteryStatus batteryStatus) {
        return new AutoValue_EventsDeviceStatus(
                batteryStatus, availableDeviceStorage, deviceNetwork);
    }

    /**
     * Version 2 layout is available storage, network, battery, in that order. The version 1 layout
     * was the same followed by one string.
     */
    @NonNull
    public static final ObjectCoder<EventsDeviceStatus> CODER =
            new VersionedObjectCoder<EventsDeviceStatus>(2 /* version */) {
                @NonNull
                @Override
                public EventsDeviceStatus readObject(@NonNull Input input, int version)
                        throws IOException {
                    // The arguments are evaluated left to right, so storage, network and battery
                    // are read in the order writeObject wrote them.
                    EventsDeviceStatus deviceStatus =
                            EventsDeviceStatus.create(input.readNonNullObject(DeviceStorage.CODER),
                                    input.readNonNullObject(DeviceNetwork.CODER),
                                    input.readNonNullObject(BatteryStatus.CODER));
                    // The extra string is consumed only after the three objects, matching where
                    // version 1 placed it. Any other version number is read with the current
                    // layout.
                    if (version == 1) {
                        input.readString(); // Required for migration from version 1.
                    }
                    return deviceStatus;
                }

                // The write order must stay in step with readObject above.
                @Override
                public void writeObject(@NonNull EventsDeviceStatus requestEventTemplate,
                        @NonNull Output output) throws IOException {
                    output.writeNonNullObject(
                            requestEventTemplate.getAvailableDeviceStorage(), DeviceStorage.CODER);
                    output.writeNonNullObject(
                            requestEventTemplate.getDeviceNetwork(), DeviceNetwork.CODER);
                    output.writeNonNullObject(
                            requestEventTemplate.getBatteryStatus(), BatteryStatus.CODER);
                }
            };
}
