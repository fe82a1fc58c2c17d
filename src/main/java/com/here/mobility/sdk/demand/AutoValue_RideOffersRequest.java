/*
 * Serializes a ride-offers request over an Android Parcel, with writeToParcel and
 * CREATOR.createFromParcel walking its eleven values in the same order. Parcelable values go
 * through writeParcelable and readParcelable, which carry null on their own. Every other nullable
 * value is preceded by an int marker: 1 means null, and 0 means a value follows. Enums travel as
 * their constant names, and the transport-type collection is handed to a shared adapter.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Collection;

public final class AutoValue_RideOffersRequest extends $AutoValue_RideOffersRequest {
    /**
     * The same adapter object both writes and reads the collection, so its two halves stay paired.
     */
    public static final RideOffersRequest.TransportTypeFilterCollectionAdapter TRANSPORT_TYPE_FILTER_COLLECTION_ADAPTER = new TransportTypeFilterCollectionAdapter();
    /**
     * Every readParcelable gets RideOffersRequest's class loader so the nested Parcelable classes
     * can be resolved.
     */
    public static final Parcelable.Creator<AutoValue_RideOffersRequest> CREATOR =
            new Parcelable.Creator<AutoValue_RideOffersRequest>() {
                @Override
                public AutoValue_RideOffersRequest createFromParcel(Parcel in) {
                    // The marker read decides whether the next read belongs to the same field. For
                    // example, a sortType written as 0 followed by its name is rebuilt with
                    // SortType.valueOf, which throws IllegalArgumentException if no constant has
                    // that name.
                    return new AutoValue_RideOffersRequest((RideWaypoints) in.readParcelable(RideOffersRequest.class.getClassLoader()), (com.here.mobility.sdk.demand.BookingConstraints) in.readParcelable(RideOffersRequest.class.getClassLoader()), in.readInt() == 0 ? Long.valueOf(in.readLong()) : null, (PriceRange) in.readParcelable(RideOffersRequest.class.getClassLoader()), in.readInt() == 0 ? SortType.valueOf(in.readString()) : null, in.readInt() == 0 ? in.readString() : null, (TransitOptions) in.readParcelable(RideOffersRequest.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? TRANSPORT_TYPE_FILTER_COLLECTION_ADAPTER.fromParcel(in) : null, in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, in.readInt() == 0 ? PaymentTypeFilter.valueOf(in.readString()) : null);
                }

                @Override public AutoValue_RideOffersRequest[] newArray(int size) {
                    return new AutoValue_RideOffersRequest[size];
                }
            };
    public AutoValue_RideOffersRequest(RideWaypoints rideWaypoints, @Nullable BookingConstraints constraints, @Nullable Long prebookPickupTime, @Nullable PriceRange priceRange, @Nullable RideOffersRequest.SortType sortType, @Nullable String passengerNote, @Nullable TransitOptions transitOptions, @Nullable String locale, @Nullable Collection<RideOffer.TransitType> transportTypeFilter, @Nullable Integer maxNumberOfOffers, @Nullable PaymentTypeFilter paymentTypeFilter) {
        super(rideWaypoints, constraints, prebookPickupTime, priceRange, sortType, passengerNote, transitOptions, locale, transportTypeFilter, maxNumberOfOffers, paymentTypeFilter);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getRideWaypoints(), flags);
        dest.writeParcelable(getConstraints(), flags);
        if (getPrebookPickupTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getPrebookPickupTime());
        }
        // This is a Parcelable, so it has no marker, and a null price range is read back as null.
        dest.writeParcelable(getPriceRange(), flags);
        if (getSortType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The sort type is stored by name rather than ordinal, so reading depends on the
            // constant names and not on their order in the enum.
            dest.writeString(getSortType().name());
        }
        if (getPassengerNote() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPassengerNote());
        }
        dest.writeParcelable(getTransitOptions(), flags);
        if (getLocale() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getLocale());
        }
        if (getTransportTypeFilter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The adapter writes the collection right after the 0 marker. Its fromParcel must
            // consume exactly what was written here, or every later field is misread.
            TRANSPORT_TYPE_FILTER_COLLECTION_ADAPTER.toParcel(getTransportTypeFilter(), dest);
        }
        if (getMaxNumberOfOffers() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Example: a limit of 5 writes 0 and then 5; the reader sees 0 and returns Integer 5.
            dest.writeInt(getMaxNumberOfOffers());
        }
        if (getPaymentTypeFilter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // This is the last field, so its marker and name must be the final reads in
            // createFromParcel.
            dest.writeString(getPaymentTypeFilter().name());
        }
    }
}
