/*
 * Pairs an extra with its database row id, which data records store as extraId.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;

public class ExtraInfo<Extra> {
    @NonNull public final Extra extra;
    public final long rowId;

    public ExtraInfo(@NonNull Extra extra, long rowId) {
        this.extra = extra;
        this.rowId = rowId;
    }
}
