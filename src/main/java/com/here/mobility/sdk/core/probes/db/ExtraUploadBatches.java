package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * List of batches of Items (generic type Item) representing an upload for a
 * particular extra
 *
 * @param <Item>  generic data type of the item being collected for events
 * @param <Extra> corresponding extra data for created event
 */
public class ExtraUploadBatches<Item, Extra> {

    @NonNull
    public final List<List<Item>> batchItems;

    @NonNull
    public final ExtraInfo<Extra> extraInfo;

    /**
     * Each inner list is one upload. From DbRowCountEventSplitter, each holds at most the
     * configured row count.
     */
    public ExtraUploadBatches(@NonNull final List<List<Item>> batchItems,
            @NonNull final ExtraInfo<Extra> extraInfo) {
        this.extraInfo = extraInfo;
        this.batchItems = batchItems;
    }
}
