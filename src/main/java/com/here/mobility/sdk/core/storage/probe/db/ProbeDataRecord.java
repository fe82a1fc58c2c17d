/*
 * A probe_data row holding a serialized ProbeEvent, its extra id, and the name of the event's
 * oneof case as a separate text column. The event constructor derives both the type name and the
 * bytes from one event, and toItem parses the bytes back.
 */
package com.here.mobility.sdk.core.storage.probe.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.here.mobility.sdk.core.storage.db.BaseDataRecord;
import com.here.mobility.sdk.probes.v2.ProbeEvent;

import com.google.protobuf.InvalidProtocolBufferException;

@Entity(tableName = "probe_data")
public class ProbeDataRecord extends BaseDataRecord {
    @NonNull public final String eventType;

    public ProbeDataRecord(@NonNull ProbeEvent probeEvent, long extraId) {
        // The type is the enum name of the set case; an event with no case set stores the not-set
        // constant's name.
        this(probeEvent.getEventCase().name(),
                probeEvent.toByteArray(),
                extraId);
    }

    public ProbeDataRecord(@NonNull String eventType, @NonNull byte[] data, long extraId) {
        super(data, extraId);
        this.eventType = eventType;
    }

    @NonNull
    public ProbeEvent toItem() throws InvalidProtocolBufferException {
        // Parses the stored bytes, so a corrupt blob throws instead of returning a partial event.
        return ProbeEvent.parseFrom(data);
    }
}
