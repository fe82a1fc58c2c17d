/*
 * Coordinates one taxi booking between the view and the SDK's stream of ride notifications.
 * setParams keeps the ETA and asks the view to start booking. The booked ride's id arrives later
 * through onRideDetailsReceived, while notifications are stored by ride id in m_rides. Whichever
 * of the two comes last triggers status handling: REJECTED reports a failure, PROCESSING waits,
 * and any other status opens the ride tracker. attachView subscribes to notifications once, and
 * detachView clears that subscription so a later attach can subscribe again.
 */
package com.here.routeplanner.taxi_mobility.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.MobilityAnalyticsEvent;
import com.here.components.mobility.model.FailureReason;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.mobility.notification.MobilityStatus;
import com.here.components.mvp.presenter.HerePresenter;
import com.here.routeplanner.taxi_mobility.MobilityBookingContract;
import com.here.utils.annotations.SuppressFBWarnings;

import com.google.common.base.Strings;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BookMobilityTaxiPresenter extends HerePresenter<MobilityBookingContract.View>
        implements MobilityBookingContract.Presenter {

    public final MobilitySdkStore m_mobilitySdkStore;
    public Date m_eta;
    public String m_id;
    @NonNull
    public CompositeDisposable m_compositeDisposable = new CompositeDisposable();
    @NonNull
    public final Map<String, RideDetails> m_rides = new HashMap<>();
    /**
     * Stops a second attachView without a detachView in between from adding a duplicate
     * subscription.
     */
    public boolean m_isSubscribed = false;

    public BookMobilityTaxiPresenter(final MobilitySdkStore mobilitySdkStore) {
        m_mobilitySdkStore = mobilitySdkStore;
    }

    @Override
    public void onShowBookedRides() {
        getView().showBookedRides();
    }

    @Override
    public void onShowOffers() {
        getView().goBack();
    }

    @Override
    public void onRideDetailsReceived(final RideDetails details) {
        // The id may arrive before or after the notification for the same ride, so handling is
        // attempted from here too.
        m_id = details.getRideId();
        tryHandlingCurrentRideStatus();
    }

    @SuppressFBWarnings("EI_EXPOSE_REP2")
    @Override
    public void setParams(@NonNull final String offerId,
                          final String name,
                          final String phoneNumber,
                          @Nullable final Date pickupTime,
                          final Date eta) {
        // The progress screen is shown before the booking request is sent.
        getView().showBookingInProgress();
        m_eta = eta;
        getView().startRideBooking(offerId, phoneNumber, name, pickupTime);
    }

    @Override
    public void onRideBookingFailed(@Nullable final FailureReason.Booking reason) {
        getView().showBookingError(reason);
    }

    /**
     * Called from both inputs, so whichever arrives last triggers handling. Does nothing while
     * m_id is null or empty or no notification for it has been stored yet.
     */
    private void tryHandlingCurrentRideStatus() {
        if (!Strings.isNullOrEmpty(m_id)) {
            final RideDetails rideDetails = m_rides.get(m_id);
            if (rideDetails != null) {
                handleRideStatus(rideDetails);
            }
        }
    }

    private void onNewNotification(@NonNull final RideNotification rideNotification) {
        // A later notification for the same ride id replaces the earlier one, so the status
        // handled is always the latest stored.
        m_rides.put(rideNotification.getRideDetails().getRideId(), rideNotification.getRideDetails());
        tryHandlingCurrentRideStatus();
    }

    private void onError(final Throwable throwable) {
        // Every error on the notification stream is reported to the view as an UNKNOWN booking
        // failure.
        onRideBookingFailed(FailureReason.Booking.UNKNOWN);
    }

    private void handleRideStatus(@NonNull RideDetails rideDetails) {
        MobilityStatus status = rideDetails.getRideStatus();
        if (status == MobilityStatus.REJECTED) {
            onRideBookingFailed(FailureReason.Booking.UNKNOWN);
        } else if (status != MobilityStatus.PROCESSING) {
            showRideTracker(rideDetails);
        }
    }

    @Override
    public void attachView(@NonNull MobilityBookingContract.View view) {
        super.attachView(view);
        subscribe();
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() disposes the current subscriptions but leaves the container usable, so the next
        // subscribe() can add to it.
        m_compositeDisposable.clear();
        m_isSubscribed = false;
    }

    private void subscribe() {
        if (m_isSubscribed) {
            return;
        }
        m_isSubscribed = true;
        m_compositeDisposable.add(m_mobilitySdkStore.getRideNotifications().subscribe(
                this::onNewNotification, this::onError));
    }

    private void showRideTracker(final RideDetails details) {
        Analytics.log(MobilityAnalyticsEvent.eventBookRideSuccess(details.getRideId(),
                details.isPreBooked()));
        // Pre-booked rides are measured from the pickup time, others from now
        long startTimestamp = details.isPreBooked() ?
                details.getPickupTime().getTime() : System.currentTimeMillis();
        // Relies on setParams having set m_eta. For example, with an ETA of 10:30 and a ride for
        // now started at 10:10, the duration is 1,200,000 ms. A pre-booked ride with a 10:00
        // pickup gets 1,800,000 ms instead.
        details.setDuration(m_eta.getTime() - startTimestamp).setEta(m_eta);
        getView().showRideTracker(details);
    }
}
