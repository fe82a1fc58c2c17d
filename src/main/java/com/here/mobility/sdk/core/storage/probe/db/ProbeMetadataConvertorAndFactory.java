/*
 * Adapts probe metadata to the generic IExtraConvertorAndFactory contract. The untyped toExtra and
 * fromExtra cast their argument and hand it to typed overloads. Those overloads call the static
 * converters on ProbeExtraRecord. An argument of the wrong type throws ClassCastException at the
 * cast.
 */
package com.here.mobility.sdk.core.storage.probe.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.core.probes.ProbeEventsMetadata;
import com.here.mobility.sdk.core.storage.db.BaseExtraRecord;
import com.here.mobility.sdk.core.storage.db.ExtraInitializationException;
import com.here.mobility.sdk.core.storage.db.IExtraConvertorAndFactory;

public class ProbeMetadataConvertorAndFactory implements IExtraConvertorAndFactory {
    @Override
    @NonNull
    public Object toExtra(@NonNull BaseExtraRecord extraRecord) {
        // The cast picks the ProbeExtraRecord overload below at compile time, so this call does
        // not recurse into itself.
        return toExtra((ProbeExtraRecord) extraRecord);
    }

    @Override
    @NonNull
    public BaseExtraRecord fromExtra(@NonNull Object extra) {
        return fromExtra((ProbeEventsMetadata) extra);
    }

    @Override
    public boolean equals(@NonNull Object extra, @Nullable Object extraRecord) {
        // Uses the interface's default comparison and adds no probe-specific logic.
        return IExtraConvertorAndFactory.super.equals(extra, extraRecord);
    }

    @NonNull
    @Override
    public ProbeEventsMetadata createNewExtra() throws ExtraInitializationException {
        // Builds new metadata through the no-argument factory; any ExtraInitializationException
        // propagates to the caller.
        return ProbeEventsMetadata.create();
    }

    @NonNull
    public ProbeEventsMetadata toExtra(@NonNull ProbeExtraRecord extraRecord) {
        return ProbeExtraRecord.fromDbEntity(extraRecord);
    }

    @NonNull
    public ProbeExtraRecord fromExtra(@NonNull ProbeEventsMetadata extra) {
        return ProbeExtraRecord.toDbEntity(extra);
    }
}
