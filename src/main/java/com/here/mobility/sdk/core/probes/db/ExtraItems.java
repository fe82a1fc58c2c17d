package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * List of Items (items being of the generic type Items) for a particular extra
 *
 * @param <Items> room entity annotated class
 * @param <Extra> corresponding extra data for created event
 */
public class ExtraItems<Items, Extra> {
    @NonNull
    public List<Items> items;

    @NonNull
    public ExtraInfo<Extra> extraInfo;

    /**
     * Items recorded under one extra; the splitter cuts them into upload batches.
     */
    public ExtraItems(@NonNull final List<Items> items, @NonNull final ExtraInfo<Extra> extra) {
        this.items = items;
        this.extraInfo = extra;
    }
}
