/*
 * Maps a ProbeEvent to and from its probe_data row: writing serializes the event and tags it with
 * the extra id, and reading parses the stored bytes back.
 */
package com.here.mobility.sdk.core.storage.probe.db;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.storage.db.IDataConverter;
import com.here.mobility.sdk.probes.v2.ProbeEvent;

import com.google.protobuf.InvalidProtocolBufferException;

public class ProbeDataConverter implements IDataConverter<ProbeEvent, ProbeDataRecord> {
    @Override
    @NonNull
    public ProbeDataRecord toDbEntity(@NonNull ProbeEvent probeEvent, long extraId) {
        return new ProbeDataRecord(probeEvent, extraId);
    }

    @Override
    @NonNull
    public ProbeEvent fromDbEntity(@NonNull ProbeDataRecord probeDataRecord) throws InvalidProtocolBufferException {
        return probeDataRecord.toItem();
    }
}
