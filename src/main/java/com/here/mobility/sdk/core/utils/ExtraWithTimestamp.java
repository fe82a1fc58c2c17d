/*
 * Abstract type pairing an extra value with a millisecond timestamp, whose create factory builds
 * an AutoValue_ExtraWithTimestamp that rejects a null extra.
 */
package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;

public abstract class ExtraWithTimestamp<Extra> {

    @NonNull
    public static <Extra> ExtraWithTimestamp<Extra> create(@NonNull Extra extra, long timestampMs) {
        return new AutoValue_ExtraWithTimestamp<>(extra, timestampMs);
    }

    @NonNull
    public abstract Extra getExtra();

    public abstract long getTimestampMs();
}
