/*
 * Moves a full ride record through an Android Parcel. It holds user and ride ids, route, an
 * optional prebook pickup time, an optional estimated price, booking constraints, status log,
 * supplier, passenger, an optional note, an optional driver and vehicle, and a cancellation
 * policy. It also holds optional cancellation info, an optional price, a confirmed pickup point
 * and an optional payment flow. writeToParcel and CREATOR traverse these seventeen constructor
 * arguments in one fixed order. Nested objects use writeParcelable, which handles null itself, so
 * only the pickup time, the note and the payment flow carry explicit int markers.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.here.mobility.sdk.core.geo.LatLng;

public final class AutoValue_Ride extends $AutoValue_Ride {

    public static final Parcelable.Creator<AutoValue_Ride> CREATOR =
            new Parcelable.Creator<AutoValue_Ride>() {
                @Override public AutoValue_Ride createFromParcel(Parcel in) {
                    // Every nested read uses Ride's class loader to find the nested class. The
                    // read order is: two strings, route, a marker and maybe a long, then five
                    // Parcelables (estimated price, constraints, status log, supplier, passenger).
                    // After those come a marker and maybe the note, then driver, vehicle, the
                    // policy name, cancellation info, price, pickup point, and finally a marker
                    // and maybe the flow name.
                    return new AutoValue_Ride(
                            in.readString(),
                            in.readString(),
                            in.readParcelable(Ride.class.getClassLoader()),
                            in.readInt() == 0 ? in.readLong() : null,
                            in.readParcelable(Ride.class.getClassLoader()),
                            in.readParcelable(Ride.class.getClassLoader()),
                            in.readParcelable(Ride.class.getClassLoader()),
                            in.readParcelable(Ride.class.getClassLoader()),
                            in.readParcelable(Ride.class.getClassLoader()),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readParcelable(Ride.class.getClassLoader()),
                            in.readParcelable(Ride.class.getClassLoader()),
                            Enum.valueOf(CancellationPolicy.class, in.readString()),
                            in.readParcelable(Ride.class.getClassLoader()),
                            in.readParcelable(Ride.class.getClassLoader()),
                            in.readParcelable(Ride.class.getClassLoader()),
                            in.readInt() == 0 ? Enum.valueOf(PaymentFlow.class, in.readString())
                                    : null);
                }

                @Override public AutoValue_Ride[] newArray(int size) {
                    return new AutoValue_Ride[size];
                }
            };

    public AutoValue_Ride(
            String userId,
            String rideId,
            RideWaypoints route,
            @Nullable Long prebookPickupTime,
            @Nullable PriceEstimate bookingEstimatedPrice,
            BookingConstraints constraints,
            RideStatusLog statusLog,
            Supplier supplier,
            PassengerDetails passenger,
            @Nullable String passengerNote,
            @Nullable DriverDetails driver,
            @Nullable Vehicle vehicle,
            CancellationPolicy cancellationPolicy,
            @Nullable CancellationInfo cancellationInfo,
            @Nullable Price price,
            LatLng confirmedPickupPoint,
            @Nullable PaymentFlow paymentFlow) {
        super(
                userId,
                rideId,
                route,
                prebookPickupTime,
                bookingEstimatedPrice,
                constraints,
                statusLog,
                supplier,
                passenger,
                passengerNote,
                driver,
                vehicle,
                cancellationPolicy,
                cancellationInfo,
                price,
                confirmedPickupPoint,
                paymentFlow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUserId());
        dest.writeString(getRideId());
        dest.writeParcelable(getRoute(), flags);
        if (getPrebookPickupTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getPrebookPickupTime());
        }
        // An absent estimated price still takes its slot, because writeParcelable writes it as
        // null and readParcelable returns null for it.
        dest.writeParcelable(getBookingEstimatedPrice(), flags);
        dest.writeParcelable(getConstraints(), flags);
        dest.writeParcelable(getStatusLog(), flags);
        dest.writeParcelable(getSupplier(), flags);
        dest.writeParcelable(getPassenger(), flags);
        if (getPassengerNote() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPassengerNote());
        }
        dest.writeParcelable(getDriver(), flags);
        dest.writeParcelable(getVehicle(), flags);
        // The cancellation policy has no marker and is written by name, so it must be non-null
        // when written.
        dest.writeString(getCancellationPolicy().name());
        dest.writeParcelable(getCancellationInfo(), flags);
        dest.writeParcelable(getPrice(), flags);
        // The confirmed pickup point is a LatLng from the core geo package and goes through
        // writeParcelable like the other nested objects.
        dest.writeParcelable(getConfirmedPickupPoint(), flags);
        // The payment flow is the last field. When it is absent, marker 1 is the final value
        // written for this ride.
        if (getPaymentFlow() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPaymentFlow().name());
        }
    }

}
