package com.here.mobility.sdk.core.utils;

import com.here.mobility.sdk.core.probes.ProbeEventsMetadata;

/**
 * A util class that provides {@link UploadBatches.UploadableEvents} extras.
 */
public class UploadableEventsExtras {

    /**
     * An interface that should provide an extra object for {@link UploadBatches.UploadableEvents}.
     */
    public interface ExtraProvider<Extra> {

        Extra provide(long id);
    }

    /**
     * A class that provides {@link ProbeEventsMetadata} object as a {@link UploadBatches.UploadableEvents} extra.
     */
    static public class ProbeExtraProvider implements ExtraProvider<ProbeEventsMetadata> {

        @Override
        public ProbeEventsMetadata provide(long id) {
            // The id is ignored, so every call returns the current metadata and all batches built
            // together share the same extra.
            return ProbeEventsMetadata.getCurrent();
        }
    }
}
