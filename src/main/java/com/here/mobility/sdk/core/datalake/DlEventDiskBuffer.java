/*
 * Buffers data-lake events on disk using a type-tagged coder. On upload, it sends the events as
 * one batch tagged with the feature source given at construction. Each upload creates a fresh
 * publisher and shuts it down afterwards, even when sending throws.
 */
package com.here.mobility.sdk.core.datalake;

import android.content.Context;

import com.here.mobility.sdk.common.serialization.MultiTypeCoder;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.utils.ObjectDiskBuffer;
import com.here.mobility.sdk.protos.common.MetaInfoProto;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class DlEventDiskBuffer extends ObjectDiskBuffer<DlEvent, Void> {
    /**
     * The empty FeatureSource and the one with the ppoi flag set are the two ready-made sources
     * for this buffer.
     */
    public static final MetaInfoProto.FeatureSource PROBE_COLLECTOR_FEATURE = MetaInfoProto.FeatureSource.newBuilder().build();
    public static final MetaInfoProto.FeatureSource PPOI_FEATURE = MetaInfoProto.FeatureSource.newBuilder().setPpoi(true).build();
    /**
     * Stored events are decoded by their short tag, so tag 1 must keep meaning LocationEvent. Any
     * other DlEvent subtype needs its own tag registered here.
     */
    private static final ObjectCoder<DlEvent> EVENT_CODER = new MultiTypeCoder.Builder<DlEvent>()
                .withType((short) 1, LocationEvent.class, LocationEvent.CODER)
                .build();

    private final MetaInfoProto.FeatureSource source;

    public DlEventDiskBuffer(String bufferId, File dir, MetaInfoProto.FeatureSource source) {
        super(bufferId, dir, EVENT_CODER);
        // A null source is rejected here at construction, not later during an upload.
        this.source = CodeConditions.requireNonNull(source, "source");
    }

    @Override
    protected boolean uploadImpl(Context context, List<DlEvent> objects, Void params)
            throws IOException {
        DlEventPublisher eventPublisher = new DlEventPublisher(context);
        try {
            eventPublisher.sendEvents(objects, source);
        } finally {
            eventPublisher.shutdown();
        }
        // True is returned only when sendEvents did not throw. Every failure reaches the caller as
        // an exception instead.
        return true;
    }
}
