package com.here.components.mobility.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.MobilityAnalyticsEvent;
import com.here.components.mobility.MobilityFailedBookingException;
import com.here.components.mobility.MobilitySdkUtil;
import com.here.components.mobility.model.FailureReason;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.model.RideStatus;
import com.here.components.mobility.net.transformer.MobilityAuthTransformer;
import com.here.components.mobility.net.transformer.OfflineModeTransformer;
import com.here.components.mobility.net.transformer.UserVerificationTransformer;
import com.here.components.mobility.notification.MobilityStatus;
import com.here.components.mobility.serialization.RideSerialization;
import com.here.components.utils.HereLog;
import com.here.mobility.sdk.core.MobilitySdk;
import com.here.mobility.sdk.core.geo.LatLng;
import com.here.mobility.sdk.demand.CancelRideRequest;
import com.here.mobility.sdk.demand.CreateRideRequest;
import com.here.mobility.sdk.demand.DemandClient;
import com.here.mobility.sdk.demand.PassengerDetails;
import com.here.mobility.sdk.demand.Ride;
import com.here.mobility.sdk.demand.RideOffer;
import com.here.mobility.sdk.demand.RideOffersRequest;
import com.here.mobility.sdk.demand.RidePreferences;
import com.here.mobility.sdk.demand.RideQuery;
import com.here.mobility.sdk.demand.RideQueryResponse;
import com.here.mobility.sdk.demand.VerticalsCoverageRequest;

import f.g.c.a.i_2;

import g.d.b;
import g.d.j_2;
import g.d.o;
import g.d.u.d_2;
import g.d.u.e_2;
import g.d.u.f_2;
import g.d.z.a;
import g.d.z.c_2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The Repository component.
 * Fetches data from the network and stores responses
 */
public class MobilitySdkStore {

    public static final String TAG = "MobilitySdkStore";
    public static final String ERROR_TAG = "MobilityRxError";

    public final DemandClient m_demandClient;
    public final RideSerialization m_rideSerialization;
    public final MobilityAuthTransformer m_mobilityAuthTransformer;
    public final UserVerificationTransformer m_userVerificationTransformer;
    public final OfflineModeTransformer m_offlineModeTransformer = new OfflineModeTransformer();

    public j_2<RideNotification> m_rideNotificationObservable;
    public boolean m_isRegisteredToNotifications;

    public final c_2<RideNotification> m_rideLocationNotifications;
    public RideUpdateListener m_rideUpdateListener;
    /**
     * Keyed by offer id. This class only adds entries, so a second createRide for an already
     * booked offer returns the stored result without overlap checks or another SDK call.
     */
    public Map<String, RideDetails> m_bookedRideStore = new HashMap<>();
    /**
     * A ride whose pickup is more than this far ahead counts as FUTURE, otherwise as ONGOING. With
     * now at 10:00, pickup 10:31 is FUTURE, 10:29 is ONGOING.
     */
    public static final long RIDE_TRACKER_AHEAD_TIME = TimeUnit.MINUTES.toMillis(30);

    public MobilitySdkStore(DemandClient demandClient, MobilityAuthTransformer mobilityAuthTransformer,
                            UserVerificationTransformer userVerificationTransformer, RideSerialization rideSerialization) {
        m_demandClient = demandClient;
        m_mobilityAuthTransformer = mobilityAuthTransformer;
        m_rideSerialization = rideSerialization;
        // The same stream is handed to the RideUpdateListener, which pushes into it;
        // createSharedNotificationObservable reads from it.
        m_rideLocationNotifications = new a<>();
        m_isRegisteredToNotifications = false;
        m_rideUpdateListener =
                new RideUpdateListener(m_demandClient,
                                       m_rideLocationNotifications,
                                       m_rideSerialization);

        m_userVerificationTransformer = userVerificationTransformer;
    }

    /**
     * Boolean returned is always true (notifying listeners that operation was successful)
     * or exception raised.
     */
    private o<Boolean> checkStatus() {
        // Runs the offline-mode check and then user verification, so every SDK call chained after
        // it needs both to pass.
        return checkStatusCompletable()
                .a(Boolean.valueOf(true))
                .a((d_2<Throwable>)
                           (e) -> HereLog.wtf(ERROR_TAG, "checkStatus() error ",e));
    }

    private b checkStatusCompletable() {
        return toOfflineBlockingCompletable()
                .a(m_userVerificationTransformer.getCompletableTransformer())
                .a((d_2<Throwable>) e -> HereLog.wtf(ERROR_TAG, "checkStatusCompletable() error ", e));
    }

    /**
     * Boolean returned is always true (notifying listeners that operation was successful)
     * or exception raised.
     */
    private o<Boolean> toOfflineBlocking() {
        return toOfflineBlockingCompletable()
                .a(Boolean.valueOf(true))
                .a((d_2<Throwable>)
                           (e) -> HereLog.wtf(ERROR_TAG, "toOfflineBlocking() error ",e));
    }

    /**
     * Empty completable passed through the offline mode transformer.
     */
    private b toOfflineBlockingCompletable() {
        return g.c.c.e_2.a(g.d.v.e.a.b.a)
                .a(m_offlineModeTransformer.getCompletableTransformer())
                .a((d_2<Throwable>)
                           (e) -> HereLog.wtf(ERROR_TAG, "toOfflineBlockingCompletable() error ",e));
    }

    private CreateRideRequest createRideRequest(String offerId,
                                                String name,
                                                String phoneNumber) {
        return CreateRideRequest
                .builder(offerId,
                         PassengerDetails.builder()
                                 .setPhoneNumber(phoneNumber)
                                 .setName(name)
                                 .build())
                .setRidePreferences(RidePreferences.builder()
                                            .setSubscribeToMessages(
                                                    !MobilitySdkUtil.areNotificationsEnabled())
                                            .build())
                .build();
    }

    private o<RideDetails> createSdkRide(final String offerId,
                                         final String name,
                                         final String phoneNumber) {
        return checkStatus().a((Boolean isReady) -> m_mobilityAuthTransformer
                .wrap(() -> o.a(m_demandClient.createRide(createRideRequest(offerId, name, phoneNumber))))
                .c((e_2<Ride, RideDetails>) m_rideSerialization::mapToOfferDetails)
                .c(
                        (rideDetails -> {
                            // Cached only after the ride was created and mapped, so a failed
                            // booking can be retried with the same offer id.
                            m_bookedRideStore.put(offerId, rideDetails);
                        })
                )
                .a((d_2<Throwable>) (e) -> HereLog.wtf(ERROR_TAG, "createSdkRide() error ",e)));

    }

    @NonNull
    private j_2<RideNotification> createSharedNotificationObservable() {
        return m_rideLocationNotifications
                .a(m_offlineModeTransformer.getObservableTransformer())
                .a(m_userVerificationTransformer.getObservableTransformer())
                .a((d_2<RideNotification>) (notification) -> { })
                .c(new d_2<g.d.s.b>() {
                    @Override
                    public void accept(g.d.s.b disposable) {
                        m_rideUpdateListener.register();
                        synchronized (MobilitySdkStore.this) {
                            m_isRegisteredToNotifications = true;
                        }
                    }
                })
                .b((e) -> HereLog.wtf(ERROR_TAG, "createSharedNotificationObservable() error ",e))
                .a(() -> {
                    m_rideUpdateListener.unregister();
                    synchronized (MobilitySdkStore.this) {
                        m_isRegisteredToNotifications = false;
                    }
                })
                .b();
    }

    public b cancelRide(@NonNull final String rideId,
                        @NonNull final CancelRideRequest.PassengerCancelReason rideCancellationReason,
                        @Nullable final String rideCancellationOtherReason) {

        final CancelRideRequest.Builder builder = CancelRideRequest.builder(rideId, rideCancellationReason);
        if (!i_2.a(rideCancellationOtherReason)) {
            builder.setReason(rideCancellationOtherReason);
        }

        // Cancelling requires the offline-mode check and user verification before the SDK call.
        return checkStatusCompletable()
                .a(m_mobilityAuthTransformer
                        .wrap(() -> o.a(m_demandClient.cancelRide(builder.build())))
                        .b())
                .a((d_2<Throwable>)
                            (e) -> HereLog.wtf(ERROR_TAG, "cancelRide() error ",e));
    }

    public o<Boolean> checkIfAreaIsCovered(final LatLng latLng) {
        // Only the offline-mode check runs here, without user verification. The area counts as
        // covered only when a response exists and lists TAXI.
        return toOfflineBlocking()
                .a((Boolean isReady) -> m_mobilityAuthTransformer
                        .wrap(() -> o.a(m_demandClient.getVerticalsCoverage(VerticalsCoverageRequest.create(latLng)))
                                .c((rawVerticalCoverage) -> rawVerticalCoverage != null &&
                                        rawVerticalCoverage.getTransitTypes().contains(RideOffer.TransitType.TAXI))))
                .a((d_2<Throwable>)
                            (e) -> HereLog.wtf(ERROR_TAG, "checkIfAreaIsCovered() error ",e))
                .a(false);
    }

    /**
     * Order: stored booking for this offer, overlap with ongoing rides (OVERLAP_NOW), overlap with
     * future rides (OVERLAP_PREBOOK), then the SDK booking. Each overlap is logged to analytics
     * before throwing. A null pickup time is checked as now.
     */
    public o<RideDetails> createRide(String offerId, String name, String phoneNumber,
                                     @Nullable Date pickupTime) {
        RideDetails rideDetails = m_bookedRideStore.get(offerId);
        if (rideDetails != null) {
            return o.b(rideDetails);
        } else {
            return getOngoingRides()
                    .a((rides) -> {
                        if (StoreUtil.overlaps(rides, pickupTime)) {
                            Analytics.log(MobilityAnalyticsEvent.eventTaxiBookingOverlap(offerId));
                            throw new MobilityFailedBookingException(FailureReason.Booking.OVERLAP_NOW);
                        }
                        return getBookedRides();
                    })
                    .a((preBookedRides) -> {
                        if (StoreUtil.overlaps(preBookedRides, pickupTime)) {
                            Analytics.log(MobilityAnalyticsEvent.eventTaxiPrebookingOverlap(offerId));
                            throw new MobilityFailedBookingException(FailureReason.Booking.OVERLAP_PREBOOK);
                        }
                        return createSdkRide(offerId, name, phoneNumber);
                    })
                    .a((d_2<Throwable>) (e) -> HereLog.wtf(ERROR_TAG, "createRide() error ", e));
        }
    }

    public o<List<RideDetails>> getBookedRides() {
        return getRides(RideStatus.FUTURE);
    }

    /**
     * Method returns rideDetails for rides which are not completed or canceled
     * and match the given rideStatus.
     */
    private o<List<RideDetails>> getRides(final RideStatus rideStatus) {
        return checkStatus()
                .a((Boolean isReady) -> m_mobilityAuthTransformer
                        .wrap(() -> o.a(m_demandClient.getRides(RideQuery.builder().build())))
                        .c(RideQueryResponse::getRides)
                        .a((List<Ride> rides) ->
                                   g.d.f_2.a(rides)
                                           .a((e_2<Ride, RideDetails>) m_rideSerialization::mapToOfferDetails)
                                           .a((f_2<RideDetails>) rideDetails -> isRideInProperStatus(rideStatus, rideDetails))
                                           .b(rideDetails -> { })
                                           .a((d_2<Throwable>) (e) -> HereLog.wtf(ERROR_TAG, "getRides() error ",e))
                                           .b()));
    }

    /**
     * ONGOING and FUTURE split in-progress rides by pickup time, so such a ride matches exactly
     * one of them; any other requested status matches nothing.
     */
    private boolean isRideInProperStatus(@NonNull final RideStatus rideStatus,
                                         @NonNull final RideDetails rideDetails) {
        boolean isPreBookRideWithAheadTime = isPreBookRideWithAheadTime(rideDetails.getPickupTime());
        return isRideInProgressState(rideDetails.getRideStatus()) &&
                (
                        (rideStatus == RideStatus.ONGOING && ! isPreBookRideWithAheadTime
                        || (rideStatus == RideStatus.FUTURE && isPreBookRideWithAheadTime))
                );

    }

    private boolean isPreBookRideWithAheadTime(@Nullable Date pickupTime) {
        // A null pickup time is never a pre-booking, so that ride counts as ONGOING.
        return pickupTime != null &&
                pickupTime.after(new Date(System.currentTimeMillis() + RIDE_TRACKER_AHEAD_TIME));
    }

    /**
     * COMPLETED and every status not listed here exclude the ride from both lists.
     */
    private boolean isRideInProgressState(@NonNull final MobilityStatus rideStatus) {
        return rideStatus == MobilityStatus.ACCEPTED
                || rideStatus == MobilityStatus.DRIVER_ASSIGNED
                || rideStatus == MobilityStatus.DRIVER_EN_ROUTE
                || rideStatus == MobilityStatus.AT_PICKUP
                || rideStatus == MobilityStatus.PASSENGER_ON_BOARD
                || rideStatus == MobilityStatus.AT_DROP_OFF;
    }


    public o<List<RideOffer>> getOffers(final RideOffersRequest rideOffersRequest) {
        // Offers need only the offline-mode check, not user verification.
        return toOfflineBlocking()
                .a((Boolean isReady) -> m_mobilityAuthTransformer
                        .wrap(() -> o.a(m_demandClient.getRideOffers(rideOffersRequest))
                        .a((rideOffers, throwable) -> { })))
                .a((d_2<Throwable>) (e) -> HereLog.wtf(ERROR_TAG, "getOffers() error ",e));
    }

    public o<List<RideDetails>> getOngoingRides() {
        return getRides(RideStatus.ONGOING);
    }

    public o<RideDetails> getRideDetails(@NonNull final String rideId) {
        return checkStatus()
                .a((Boolean isReady) -> m_mobilityAuthTransformer
                        .wrap(() -> o.a(m_demandClient.getRide(rideId)))
                        .c((e_2<Ride, RideDetails>) m_rideSerialization::mapToOfferDetails)
                        .a((rideDetails, throwable) -> { })
                )
                .a((d_2<Throwable>) (e) -> HereLog.wtf(ERROR_TAG, "getRideDetails() error ",e));
    }

    public synchronized j_2<RideNotification> getRideNotifications() {
        // The stream is rebuilt only while not registered; once registered, every caller gets the
        // same instance.
        if (!m_isRegisteredToNotifications) {
            // Verification is checked only when a new stream would be built; an unverified user
            // gets an error stream and nothing is registered.
            if (!MobilitySdkUtil.userVerified()) {
                HereLog.wtf(ERROR_TAG, "getRideNotifications() error ");
                Throwable error = new Throwable("Could not subscribe to notifications - User not verified");
                g.d.v.b.b.a(error, "exception is null");
                return j_2.a(g.d.v.b.a.a(error));
            }

            m_rideNotificationObservable = createSharedNotificationObservable();
        }

        return m_rideNotificationObservable;
    }

    public o<Boolean> isAreaCovered(GeoCoordinate center) {
        return checkIfAreaIsCovered(LatLng.fromDegrees(
                center.getLatitude(),
                center.getLongitude()));
    }

    public b sendSmsVerification(@NonNull String phoneNumber) {
        // Only the offline-mode check runs first; user verification is not required, since these
        // calls perform the phone verification.
        return toOfflineBlockingCompletable()
                .a(m_mobilityAuthTransformer
                        .wrapCompletable(() -> b
                                .a(MobilitySdk.getInstance().sendVerificationSms(phoneNumber)))
                        .b(g.d.y.b.b())
                        .c(g.d.y.b.b())
                        .a(g.d.r.a.a.a())
                        .a((d_2<Throwable>)
                                    (e) -> HereLog.wtf(ERROR_TAG, "sendSmsVerification() error ",e)));
    }

    public b verifyPhoneNumber(@NonNull String phoneNumber,
                               @NonNull String verificationCode) {
        return toOfflineBlockingCompletable()
                .a(m_mobilityAuthTransformer
                        .wrapCompletable(() -> b
                                .a(MobilitySdk.getInstance().verifyUserPhoneNumber(phoneNumber,
                                                                                   verificationCode))))
                .b(g.d.y.b.b())
                .c(g.d.y.b.b())
                .a(g.d.r.a.a.a())
                .a((d_2<Throwable>)
                            (e) -> HereLog.wtf(ERROR_TAG, "verifyPhoneNumber() error ",e));
    }
}
