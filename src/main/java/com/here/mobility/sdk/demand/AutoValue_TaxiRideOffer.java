/*
 * Parcels a taxi ride offer in one fixed order shared by writeToParcel and
 * CREATOR.createFromParcel. The type, offer id, expiration time and cancellation policy are
 * written bare. Nested Parcelable values rely on writeParcelable to carry null, and every other
 * nullable value is prefixed with an int marker, 1 for null and 0 for a value that follows. Enums
 * are stored by constant name and rebuilt with valueOf.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_TaxiRideOffer extends $AutoValue_TaxiRideOffer {
    public static final Parcelable.Creator<AutoValue_TaxiRideOffer> CREATOR =
            new Parcelable.Creator<AutoValue_TaxiRideOffer>() {
                @Override
                public AutoValue_TaxiRideOffer createFromParcel(Parcel in) {
                    // The fourteen arguments are evaluated left to right, so each read lines up
                    // with its matching write. For example, a missing estimated pickup time reads
                    // marker 1, and the next readInt is already the drop-off marker.
                    return new AutoValue_TaxiRideOffer(RideOffer.TransitType.valueOf(in.readString()), (RideWaypoints) in.readParcelable(TaxiRideOffer.class.getClassLoader()), in.readInt() == 0 ? Long.valueOf(in.readLong()) : null, in.readInt() == 0 ? Long.valueOf(in.readLong()) : null, in.readInt() == 0 ? Long.valueOf(in.readLong()) : null, (PriceEstimate) in.readParcelable(TaxiRideOffer.class.getClassLoader()), in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, in.readInt() == 0 ? PaymentTypeFilter.valueOf(in.readString()) : null, in.readString(), (RideWaypoints) in.readParcelable(TaxiRideOffer.class.getClassLoader()), (Supplier) in.readParcelable(TaxiRideOffer.class.getClassLoader()), in.readLong(), CancellationPolicy.valueOf(in.readString()));
                }

                @Override public AutoValue_TaxiRideOffer[] newArray(int size) {
                    return new AutoValue_TaxiRideOffer[size];
                }
            };
    /**
     * type and cancellationPolicy must be non-null, because writeToParcel calls name() on both
     * without checks.
     */
    public AutoValue_TaxiRideOffer(RideOffer.TransitType type, RideWaypoints route, @Nullable Long estimatedPickupTime, @Nullable Long estimatedDropOffTime, @Nullable Long estimatedDurationMs, @Nullable PriceEstimate estimatedPrice, @Nullable Integer estimatedPickupTimeSeconds, @Nullable Integer estimatedRideDurationSeconds, @Nullable PaymentTypeFilter paymentTypes, String offerId, RideWaypoints requestedRoute, Supplier supplier, long expirationTime, CancellationPolicy cancellationPolicy) {
        super(type, route, estimatedPickupTime, estimatedDropOffTime, estimatedDurationMs, estimatedPrice, estimatedPickupTimeSeconds, estimatedRideDurationSeconds, paymentTypes, offerId, requestedRoute, supplier, expirationTime, cancellationPolicy);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The transit type is the first value in the parcel and has no null marker.
        dest.writeString(getType().name());
        dest.writeParcelable(getRoute(), flags);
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
        // The millisecond duration is a long, unlike the two seconds fields further down, which
        // are ints.
        if (getEstimatedDurationMs() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getEstimatedDurationMs());
        }
        // This is a Parcelable, so a null price estimate needs no marker.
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
        if (getPaymentTypes() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // A single PaymentTypeFilter constant is stored by its name.
            dest.writeString(getPaymentTypes().name());
        }
        // No marker here, but writeString accepts a null offer id and readString returns it as
        // null.
        dest.writeString(getOfferId());
        dest.writeParcelable(getRequestedRoute(), flags);
        dest.writeParcelable(getSupplier(), flags);
        // expirationTime is a primitive long, so it is written directly with no marker.
        dest.writeLong(getExpirationTime());
        dest.writeString(getCancellationPolicy().name());
    }
}
