/*
 * Uploads one batch of probe events with their shared metadata. It logs the batch size, gets a new
 * ProbeCollectionV2Client from the supplier, sends the events and asks for the response. The
 * client is shut down afterwards whether or not the upload worked. A ResponseException is logged
 * and then rethrown, so the caller sees the failure and can keep the batch.
 */
package com.here.mobility.sdk.core.storage.probe.db;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.ResponseException;
import com.here.mobility.sdk.core.probes.ProbeCollectionV2Client;
import com.here.mobility.sdk.core.probes.ProbeEventsMetadata;
import com.here.mobility.sdk.core.storage.db.IItemsUploader;
import com.here.mobility.sdk.probes.v2.ProbeEvent;

import java.util.List;

public class ProbeItemUploader implements IItemsUploader<ProbeEvent, ProbeEventsMetadata> {
    /**
     * Shared static logger; the class name is its tag.
     */
    @NonNull public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ProbeItemUploader.class, true);
    /**
     * Called once for each batch, so each call to uploadBatch works with its own client instance.
     */
    @NonNull
    public final Functions.Supplier<ProbeCollectionV2Client> probeCollectionClientSupplier;

    public ProbeItemUploader() {
        // By default each batch gets a client from ProbeCollectionV2Client::newInstance.
        this(ProbeCollectionV2Client::newInstance);
    }

    @VisibleForTesting
    public ProbeItemUploader(@NonNull Functions.Supplier<ProbeCollectionV2Client> probeCollectionClientSupplier) {
        this.probeCollectionClientSupplier = probeCollectionClientSupplier;
    }

    /**
     * Logs only the number of events, for example "Uploading 25 probe events", and not their
     * contents.
     */
    private void logUploadEvents(@NonNull List<ProbeEvent> buffer) {
        LOG.i(
                new StringBuilder()
                        .append("Uploading ")
                        .append(buffer.size())
                        .append(" probe events")
                        .toString());
    }

    @Override
    public void uploadBatch(@NonNull List<ProbeEvent> events, @NonNull ProbeEventsMetadata metadata)
            throws ResponseException {
        logUploadEvents(events);
        // Each batch gets its own client, which is shut down in finally.
        final ProbeCollectionV2Client probeCollectionClient = probeCollectionClientSupplier.get();
        try {
            // The returned value is not used. A ResponseException from either call goes to the
            // catch below.
            probeCollectionClient.uploadProbeEventsProtos(events, metadata)
                    .getResponse();
        } catch (ResponseException e) {
            LOG.w("The Upload process has failed", e);
            // Rethrown after logging, so the failure reaches the caller and is not swallowed.
            throw e;
        } finally {
            // Runs on success, on ResponseException and on unchecked exceptions, so no client is
            // left open.
            probeCollectionClient.shutdown();
        }
    }
}
