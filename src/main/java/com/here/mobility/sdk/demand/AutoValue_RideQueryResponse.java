/*
 * Parcels a list of rides together with two long time values. The list is written first with
 * writeList, and the two longs follow in a fixed order.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class AutoValue_RideQueryResponse extends $AutoValue_RideQueryResponse {
    public static final Parcelable.Creator<AutoValue_RideQueryResponse> CREATOR =
            new Parcelable.Creator<AutoValue_RideQueryResponse>() {
                @Override
                public AutoValue_RideQueryResponse createFromParcel(Parcel in) {
                    // The list is read into a local first and passed on as a raw List without a
                    // type check. readArrayList uses RideQueryResponse's class loader to rebuild
                    // each element.
                    List rides = in.readArrayList(RideQueryResponse.class.getClassLoader());
                    // The first readLong is fromTime and the second is toTime, matching the write
                    // order.
                    return new AutoValue_RideQueryResponse(rides, in.readLong(), in.readLong());
                }

                @Override public AutoValue_RideQueryResponse[] newArray(int size) {
                    return new AutoValue_RideQueryResponse[size];
                }
            };
    public AutoValue_RideQueryResponse(List<Ride> rides, long fromTime, long toTime) {
        super(rides, fromTime, toTime);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element according to its own type, so the Ride elements must be
        // values a Parcel can write.
        dest.writeList(getRides());
        dest.writeLong(getFromTime());
        dest.writeLong(getToTime());
    }
}
