/*
 * Carries one leg of a public-transport route through an Android Parcel: transport mode, optional
 * duration and length, optional line and operator names, an origin waypoint with an optional
 * departure time, and a destination waypoint with an optional arrival time. Each of the six
 * optional scalar fields uses an int marker, 0 followed by the value or 1 alone. The two waypoints
 * go through writeParcelable. writeToParcel and CREATOR follow the same nine-field order.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_PublicTransportRouteLeg extends $AutoValue_PublicTransportRouteLeg {

    public static final Parcelable.Creator<AutoValue_PublicTransportRouteLeg> CREATOR =
            new Parcelable.Creator<AutoValue_PublicTransportRouteLeg>() {
                @Override public AutoValue_PublicTransportRouteLeg createFromParcel(Parcel in) {
                    // The origin's readParcelable sits between the operator-name read and the
                    // departure-time read, mirroring writeToParcel. Example: for a leg with no
                    // line name, the reader gets marker 1 and moves on to the operator-name marker
                    // without reading a string.
                    return new AutoValue_PublicTransportRouteLeg(
                            Enum.valueOf(TransportMode.class, in.readString()),
                            in.readInt() == 0 ? in.readLong() : null,
                            in.readInt() == 0 ? in.readLong() : null,
                            in.readInt() == 0 ? in.readString() : null,
                            in.readInt() == 0 ? in.readString() : null,
                            in.readParcelable(PublicTransportRouteLeg.class.getClassLoader()),
                            in.readInt() == 0 ? in.readLong() : null,
                            in.readParcelable(PublicTransportRouteLeg.class.getClassLoader()),
                            in.readInt() == 0 ? in.readLong() : null);
                }

                @Override public AutoValue_PublicTransportRouteLeg[] newArray(int size) {
                    return new AutoValue_PublicTransportRouteLeg[size];
                }
            };

    public AutoValue_PublicTransportRouteLeg(
            TransportMode transportMode,
            @Nullable Long estimatedDurationMs,
            @Nullable Long length,
            @Nullable String lineName,
            @Nullable String operatorName,
            Waypoint origin,
            @Nullable Long estimatedDepartureTime,
            Waypoint destination,
            @Nullable Long estimatedArrivalTime) {
        super(
                transportMode,
                estimatedDurationMs,
                length,
                lineName,
                operatorName,
                origin,
                estimatedDepartureTime,
                destination,
                estimatedArrivalTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTransportMode().name());
        // Marker 1 for null and 0 for present must match the reader's readInt() == 0 test.
        // Inverting either side throws off every later field.
        if (getEstimatedDurationMs() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getEstimatedDurationMs());
        }
        if (getLength() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getLength());
        }
        if (getLineName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getLineName());
        }
        if (getOperatorName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getOperatorName());
        }
        // The origin is written after the names and before the departure time, which is exactly
        // where the reader expects it.
        dest.writeParcelable(getOrigin(), flags);
        if (getEstimatedDepartureTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getEstimatedDepartureTime());
        }
        dest.writeParcelable(getDestination(), flags);
        // The arrival time is the final entry, so anything appended after it needs a matching read
        // at the end of createFromParcel.
        if (getEstimatedArrivalTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getEstimatedArrivalTime());
        }
    }

}
