/*
 * Carries a ride id, an optional vehicle location, optional pickup and drop-off estimates and a
 * last update time across an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so both sides must change together.
 * Each nullable number is preceded by an int marker: 1 means null and nothing follows, and 0 means
 * the value follows.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_RideLocation extends $AutoValue_RideLocation {
    /**
     * Java evaluates constructor arguments left to right, so the reads in createFromParcel happen
     * in exactly the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<AutoValue_RideLocation> CREATOR =
            new Parcelable.Creator<AutoValue_RideLocation>() {
                @Override
                public AutoValue_RideLocation createFromParcel(Parcel in) {
                    // Each "readInt() == 0 ?" consumes a null marker first; a marker of 1 yields
                    // null, and the next read is already the following field's marker.
                    return new AutoValue_RideLocation(in.readString(), (com.here.mobility.sdk.core.geo.LatLng) in.readParcelable(RideLocation.class.getClassLoader()), in.readInt() == 0 ? Long.valueOf(in.readLong()) : null, in.readInt() == 0 ? Long.valueOf(in.readLong()) : null, in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, in.readLong());
                }

                @Override public AutoValue_RideLocation[] newArray(int size) {
                    return new AutoValue_RideLocation[size];
                }
            };
    /**
     * lastUpdateTime is a boxed Long but is written with writeLong, so it must not be null when
     * the object is parceled.
     */
    public AutoValue_RideLocation(String rideId, @Nullable com.here.mobility.sdk.core.geo.LatLng vehicleLocation, @Nullable Long estimatedPickupTime, @Nullable Long estimatedDropOffTime, @Nullable Integer estimatedPickupTimeSeconds, @Nullable Integer estimatedDropOffTimeSeconds,
                           Long lastUpdateTime) {
        super(rideId, vehicleLocation, estimatedPickupTime, estimatedDropOffTime, estimatedPickupTimeSeconds, estimatedDropOffTimeSeconds, lastUpdateTime);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getRideId());
        // writeParcelable records null itself, so the vehicle location needs no separate marker.
        dest.writeParcelable(getVehicleLocation(), flags);
        // Example: an estimated pickup time of 1000 writes 0 and then 1000, while a null value
        // writes only 1.
        if (getEstimatedPickupTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getEstimatedPickupTime());
        }
        if (getEstimatedDropOffTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getEstimatedDropOffTime());
        }
        if (getEstimatedPickupTimeSeconds() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The seconds estimates are Integers written as ints rather than longs, so the reader
            // must use readInt for them.
            dest.writeInt(getEstimatedPickupTimeSeconds());
        }
        if (getEstimatedDropOffTimeSeconds() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getEstimatedDropOffTimeSeconds());
        }
        // Written last and without a marker, so it must match the final readLong in
        // createFromParcel.
        dest.writeLong(getLastUpdateTime());
    }
}
