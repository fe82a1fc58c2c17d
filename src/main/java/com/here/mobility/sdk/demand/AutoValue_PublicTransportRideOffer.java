/*
 * Moves a public-transport ride offer through an Android Parcel: transit type, route, three
 * optional long times, an optional price estimate, two optional int durations in seconds, optional
 * payment types, a transfer count and a list of route legs. writeToParcel and CREATOR walk the
 * eleven constructor arguments in one shared order. Each optional primitive and the optional enum
 * gets an int marker: 0 followed by the value, or 1 alone for null. Nested Parcelables rely on
 * writeParcelable's own null handling.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public final class AutoValue_PublicTransportRideOffer extends $AutoValue_PublicTransportRideOffer {

    public static final Parcelable.Creator<AutoValue_PublicTransportRideOffer> CREATOR =
            new Parcelable.Creator<AutoValue_PublicTransportRideOffer>() {
                @Override public AutoValue_PublicTransportRideOffer createFromParcel(Parcel in) {
                    // Each conditional such as readInt() == 0 ? readLong() : null has type Long or
                    // Integer, so the null branch yields a boxed null instead of throwing.
                    // Example: with pickup time present and drop-off absent, the stream holds 0,
                    // then the pickup long, then 1. Reading then continues with the duration
                    // marker.
                    return new AutoValue_PublicTransportRideOffer(
                            Enum.valueOf(RideOffer.TransitType.class, in.readString()),
                            in.readParcelable(PublicTransportRideOffer.class.getClassLoader()),
                            in.readInt() == 0 ? in.readLong() : null,
                            in.readInt() == 0 ? in.readLong() : null,
                            in.readInt() == 0 ? in.readLong() : null,
                            in.readParcelable(PublicTransportRideOffer.class.getClassLoader()),
                            in.readInt() == 0 ? in.readInt() : null,
                            in.readInt() == 0 ? in.readInt() : null,
                            in.readInt() == 0 ? Enum.valueOf(PaymentTypeFilter.class, in.readString())
                            : null,
                            in.readInt(),
                            in.readArrayList(PublicTransportRideOffer.class.getClassLoader()));
                }

                @Override public AutoValue_PublicTransportRideOffer[] newArray(int size) {
                    return new AutoValue_PublicTransportRideOffer[size];
                }
            };

    public AutoValue_PublicTransportRideOffer(
            RideOffer.TransitType type,
            RideWaypoints route,
            @Nullable Long estimatedPickupTime,
            @Nullable Long estimatedDropOffTime,
            @Nullable Long estimatedDurationMs,
            @Nullable PriceEstimate estimatedPrice,
            @Nullable Integer estimatedPickupTimeSeconds,
            @Nullable Integer estimatedRideDurationSeconds,
            @Nullable PaymentTypeFilter paymentTypes,
            int transfers,
            List<PublicTransportRouteLeg> legs) {
        super(
                type,
                route,
                estimatedPickupTime,
                estimatedDropOffTime,
                estimatedDurationMs,
                estimatedPrice,
                estimatedPickupTimeSeconds,
                estimatedRideDurationSeconds,
                paymentTypes,
                transfers,
                legs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getType().name());
        dest.writeParcelable(getRoute(), flags);
        // writeLong unboxes the getter's value only in the else branch, after the null check, so a
        // null time never reaches writeLong.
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
        if (getEstimatedDurationMs() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getEstimatedDurationMs());
        }
        dest.writeParcelable(getEstimatedPrice(), flags);
        if (getEstimatedPickupTimeSeconds() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getEstimatedPickupTimeSeconds());
        }
        if (getEstimatedRideDurationSeconds() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getEstimatedRideDurationSeconds());
        }
        // Payment types are written as a constant name after marker 0. The reader's Enum.valueOf
        // needs that name to exist in its own PaymentTypeFilter.
        if (getPaymentTypes() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPaymentTypes().name());
        }
        dest.writeInt(getTransfers());
        // The legs go last via writeList. They come back through readArrayList with
        // PublicTransportRideOffer's class loader, as an ArrayList.
        dest.writeList(getLegs());
    }

}
