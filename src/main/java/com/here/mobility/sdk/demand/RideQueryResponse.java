package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * A RideQueryResponse contains matched Ride resources, with the time window of returned Rides.
 */
@AutoValue
public abstract class RideQueryResponse implements Parcelable {

    /**
     * Query result.
     */
    @NonNull
    public abstract List<Ride> getRides();

    /**
     * Rides matched from this time. In Unix epoch seconds.
     */
    public abstract long getFromTime();

    /**
     * Rides matched to this time. In Unix epoch seconds.
     */
    public abstract long getToTime();

    /**
     * Create RideQueryResponse
     */
    @NonNull
    public static RideQueryResponse create(@NonNull List<Ride> rides, long fromTime, long toTime) {
        // Both times are primitive epoch seconds and cannot be null. The rides list is required
        // but may be empty when nothing matched.
        return new AutoValue_RideQueryResponse(rides, fromTime, toTime);
    }
}
