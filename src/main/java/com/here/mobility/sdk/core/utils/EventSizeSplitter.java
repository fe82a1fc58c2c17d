package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.probes.db.ExtraItems;
import com.here.mobility.sdk.core.probes.db.ExtraUploadBatches;

import java.util.List;

/**
 * An interface for a component that splits events by batches of limited size.
 */
public interface EventSizeSplitter {

    /**
     * Splits list of events to batches of limited size.
     * @param events the events to split.
     * @return the list of extra batches to upload.
     */
    @NonNull
    <DbEntity, Extra> List<ExtraUploadBatches<DbEntity, Extra>> splitListToSize(@NonNull List<ExtraItems<DbEntity, Extra>> events);
}
