/*
 * Parcels a pickup waypoint and a destination waypoint as nested Parcelables, written and read in
 * that order.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_RideWaypoints extends $AutoValue_RideWaypoints {
    public static final Parcelable.Creator<AutoValue_RideWaypoints> CREATOR =
            new Parcelable.Creator<AutoValue_RideWaypoints>() {
                @Override
                public AutoValue_RideWaypoints createFromParcel(Parcel in) {
                    // The first readParcelable is the pickup and the second is the destination.
                    // Reordering only one side would silently swap them.
                    return new AutoValue_RideWaypoints((Waypoint) in.readParcelable(RideWaypoints.class.getClassLoader()), (Waypoint) in.readParcelable(RideWaypoints.class.getClassLoader()));
                }

                @Override public AutoValue_RideWaypoints[] newArray(int size) {
                    return new AutoValue_RideWaypoints[size];
                }
            };
    public AutoValue_RideWaypoints(Waypoint pickup, Waypoint destination) {
        super(pickup, destination);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores a null waypoint as null, and readParcelable returns it as null.
        dest.writeParcelable(getPickup(), flags);
        dest.writeParcelable(getDestination(), flags);
    }
}
