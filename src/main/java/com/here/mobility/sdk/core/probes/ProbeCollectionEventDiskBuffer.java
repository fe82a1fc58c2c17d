/*
 * Stores probe collection events on disk under a named buffer and uploads batches of them together
 * with their metadata. Events are written with a multi-type coder that tags location events and
 * sensor events with a type id. uploadImpl sends a batch through a newly created
 * ProbeCollectionClient and blocks until the server responds.
 */
package com.here.mobility.sdk.core.probes;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.here.mobility.sdk.common.serialization.MultiTypeCoder;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.ResponseException;
import com.here.mobility.sdk.core.utils.ObjectDiskBuffer;

import java.io.File;
import java.util.List;

public class ProbeCollectionEventDiskBuffer extends ObjectDiskBuffer<ProbeCollectionEvent, ProbeEventsMetadata> {
    @NonNull
    public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ProbeCollectionEventDiskBuffer.class, true);

    /**
     * Type ids 1 and 2 are stored with each event, so changing them would break the reading of
     * events already on disk.
     */
    public static final ObjectCoder<ProbeCollectionEvent> EVENT_CODER =
            new MultiTypeCoder.Builder<ProbeCollectionEvent>()
                    .withType((short) 1, LocationEvent.class, LocationEvent.CODER)
                    .withType((short) 2, ProbeSensorEvent.class, ProbeSensorEvent.CODER)
                    .build();

    public ProbeCollectionEventDiskBuffer(@NonNull String bufferName, @NonNull File baesDir) {
        super(bufferName, baesDir, EVENT_CODER);
    }

    private void logUploadEvents(List<ProbeCollectionEvent> probes) {
        // When the batch is empty, -1 stands for both times, so the log reads "from -1 to -1".
        long firstTime = -1L;
        long lastTime = -1L;
        if (probes.size() != 0) {
            // The first and last entries are taken as the time range, which assumes the list is
            // ordered by timestamp.
            firstTime = probes.get(0).getTimestamp();
            lastTime = probes.get(probes.size() - 1).getTimestamp();
        }

        LOG.i("Uploading" + probes.size() + "probe events, " + "from " + firstTime + " to " + lastTime);
    }

    @WorkerThread
    @Override
    public boolean uploadImpl(
            @NonNull List<ProbeCollectionEvent> data,
            @NonNull ProbeEventsMetadata extras)
            throws ResponseException {
        // A new client, with its own channel, is created for every upload. The finally block shuts
        // it down even when getResponse throws.
        ProbeCollectionClient client = ProbeCollectionClient.newInstance();

        logUploadEvents(data);
        try {
            client.uploadProbeEvents(data, extras).getResponse();
        } finally {
            client.shutdown();
        }
        // Success is reported only after getResponse returns. A failed request surfaces as a
        // ResponseException rather than as false.
        return true;
    }
}
