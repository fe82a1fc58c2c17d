package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;

/**
 * Corresponding Extra Data and its unique id in DB
 */
public class ExtraInfo<Extra> {

    @NonNull
    public final Long rowId;

    @NonNull
    public final Extra extra;

    /**
     * rowId is the uid of the stored row.
     */
    public ExtraInfo(@NonNull final Extra extra, @NonNull final Long rowId) {
        this.extra = extra;
        this.rowId = rowId;
    }
}
