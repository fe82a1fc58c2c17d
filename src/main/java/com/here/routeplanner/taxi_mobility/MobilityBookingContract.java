/*
 * Pairs the view and presenter interfaces of a taxi ride booking screen. The presenter receives
 * offer and passenger details and the booking outcome. It drives the view to show progress, start
 * the booking, show an error, a ride tracker or booked rides, or go back.
 */
package com.here.routeplanner.taxi_mobility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.mobility.model.FailureReason;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mvp.view.HereContract;

import java.util.Date;

public final class MobilityBookingContract {

    public interface View extends HereContract.View {

        void showBookingInProgress();

        void startRideBooking(final String name, final String phone, final String phoneCountryCode, @Nullable final Date pickupTime);

        void showBookingError(@Nullable final FailureReason.Booking failure);

        void showRideTracker(@NonNull final RideDetails rideDetails);

        void showBookedRides();

        void goBack();
    }

    public interface Presenter extends HereContract.Presenter<View> {

        /**
         * Takes no phone country code, although the view's startRideBooking needs one.
         */
        void setParams(@NonNull final String offerId, final String name,
                       final String phone, @Nullable final Date pickupTime,
                       final Date eta);

        void onRideDetailsReceived(final RideDetails rideDetails);

        void onRideBookingFailed(@Nullable final FailureReason.Booking failure);

        void onShowBookedRides();

        void onShowOffers();
    }
}
