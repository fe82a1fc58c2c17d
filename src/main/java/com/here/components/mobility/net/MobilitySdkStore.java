/*
 * Turns DemandClient and MobilitySdk futures for offers, coverage, booking, cancelling, ride
 * lookup and phone verification into RxJava Singles and Completables. Each call first passes a
 * gate: offers, coverage and phone verification use only the offline-mode transformer, while
 * booking, cancelling and ride queries use checkStatus, which adds the user-verification
 * transformer. After the gate, the SDK future is built inside the auth transformer's wrap. Rides
 * created here are cached by offer id, so a repeated createRide for the same offer is answered
 * without another request. Live ride updates flow from RideUpdateListener into a PublishSubject
 * and out through one shared Observable that registers the listener on its first subscription and
 * unregisters when it ends.
 */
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

import com.google.common.base.Strings;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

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
    /**
     * A separate instance from the one RideUpdateListener holds; this one gates the Rx chains
     * built in this class.
     */
    public final OfflineModeTransformer m_offlineModeTransformer = new OfflineModeTransformer();

    /**
     * Holds the shared observable returned by getRideNotifications; it is rebuilt whenever the
     * flag below is false.
     */
    public Observable<RideNotification> m_rideNotificationObservable;
    /**
     * Guarded by this object's monitor: set true when the shared observable is subscribed and
     * false in its doFinally, which tells getRideNotifications whether it may reuse the cached
     * observable.
     */
    public boolean m_isRegisteredToNotifications;

    public final Subject<RideNotification> m_rideLocationNotifications;
    public RideUpdateListener m_rideUpdateListener;
    /**
     * Keyed by offer id and filled only by createSdkRide; this class adds entries but never
     * removes them, so a cached offer skips all overlap checks on later bookings.
     */
    public Map<String, RideDetails> m_bookedRideStore = new HashMap<>();
    /**
     * Cut-off between ongoing and future rides: a ride whose pickup is more than 30 minutes after
     * now counts as FUTURE, otherwise as ONGOING.
     */
    public static final long RIDE_TRACKER_AHEAD_TIME = TimeUnit.MINUTES.toMillis(30);

    public MobilitySdkStore(DemandClient demandClient, MobilityAuthTransformer mobilityAuthTransformer,
                            UserVerificationTransformer userVerificationTransformer, RideSerialization rideSerialization) {
        m_demandClient = demandClient;
        m_mobilityAuthTransformer = mobilityAuthTransformer;
        m_rideSerialization = rideSerialization;
        // As a PublishSubject it keeps no history, so notifications pushed before anyone
        // subscribes are lost and late subscribers only get later updates.
        m_rideLocationNotifications = PublishSubject.create();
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
    private Single<Boolean> checkStatus() {
        // Turns a successful gate into a true value so callers can flatMap on it; any gate failure
        // arrives as an error and the flatMapped request is never made.
        return checkStatusCompletable()
                .toSingleDefault(Boolean.valueOf(true))
                .doOnError(
                           (e) -> HereLog.wtf(ERROR_TAG, "checkStatus() error ",e));
    }

    private Completable checkStatusCompletable() {
        // The user-verification transformer is composed over the offline gate, so both must let
        // the completion through.
        return toOfflineBlockingCompletable()
                .compose(m_userVerificationTransformer.getCompletableTransformer())
                .doOnError(e -> HereLog.wtf(ERROR_TAG, "checkStatusCompletable() error ", e));
    }

    /**
     * Boolean returned is always true (notifying listeners that operation was successful)
     * or exception raised.
     */
    private Single<Boolean> toOfflineBlocking() {
        return toOfflineBlockingCompletable()
                .toSingleDefault(Boolean.valueOf(true))
                .doOnError(
                           (e) -> HereLog.wtf(ERROR_TAG, "toOfflineBlocking() error ",e));
    }

    /**
     * Empty completable passed through the offline mode transformer.
     */
    private Completable toOfflineBlockingCompletable() {
        // The source has no work of its own, so any error here comes from the offline-mode
        // transformer.
        return Completable.complete()
                .compose(m_offlineModeTransformer.getCompletableTransformer())
                .doOnError(
                           (e) -> HereLog.wtf(ERROR_TAG, "toOfflineBlockingCompletable() error ",e));
    }

    private CreateRideRequest createRideRequest(String offerId,
                                                String name,
                                                String phoneNumber) {
        // Message subscription is requested only when app notifications are disabled, since the
        // flag is the negation of areNotificationsEnabled.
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

    private Single<RideDetails> createSdkRide(final String offerId,
                                         final String name,
                                         final String phoneNumber) {
        // The SDK future is built inside the wrap lambda, so no ride is requested unless
        // checkStatus succeeds. Single.fromFuture waits on the future in the subscribing thread,
        // and no scheduler is set here, so the caller chooses where that wait happens.
        return checkStatus().flatMap((Boolean isReady) -> m_mobilityAuthTransformer
                .wrap(() -> Single.fromFuture(m_demandClient.createRide(createRideRequest(offerId, name, phoneNumber))))
                .map(m_rideSerialization::mapToOfferDetails)
                .doOnSuccess(
                        (rideDetails -> {
                            // Caches the result under the offer id that createRide checks first,
                            // so a second booking of the same offer returns these details.
                            m_bookedRideStore.put(offerId, rideDetails);
                        })
                )
                .doOnError((e) -> HereLog.wtf(ERROR_TAG, "createSdkRide() error ",e)));

    }

    @NonNull
    private Observable<RideNotification> createSharedNotificationObservable() {
        // Notifications pass through the offline and user-verification transformers before
        // reaching subscribers, and share() gives all subscribers one upstream subscription.
        return m_rideLocationNotifications
                .compose(m_offlineModeTransformer.getObservableTransformer())
                .compose(m_userVerificationTransformer.getObservableTransformer())
                .doOnNext((notification) -> { })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Registration happens on the first subscription to the shared stream, not
                        // when the observable is built, so an observable that nobody subscribes to
                        // never registers the listener.
                        m_rideUpdateListener.register();
                        // Synchronized on this because getRideNotifications reads the flag under
                        // the same lock.
                        synchronized (MobilitySdkStore.this) {
                            m_isRegisteredToNotifications = true;
                        }
                    }
                })
                .doOnError((e) -> HereLog.wtf(ERROR_TAG, "createSharedNotificationObservable() error ",e))
                .doFinally(() -> {
                    // doFinally runs on completion, error, or when share() disposes upstream after
                    // the last subscriber leaves; the flag then goes false so the next
                    // getRideNotifications builds a fresh observable.
                    m_rideUpdateListener.unregister();
                    synchronized (MobilitySdkStore.this) {
                        m_isRegisteredToNotifications = false;
                    }
                })
                .share();
    }

    public Completable cancelRide(@NonNull final String rideId,
                        @NonNull final CancelRideRequest.PassengerCancelReason rideCancellationReason,
                        @Nullable final String rideCancellationOtherReason) {

        // The builder is filled here but built only inside the wrap lambda, after the gate passes.
        final CancelRideRequest.Builder builder = CancelRideRequest.builder(rideId, rideCancellationReason);
        // Free-text reason is sent only when non-null and non-empty; an empty string is treated
        // like no text.
        if (!Strings.isNullOrEmpty(rideCancellationOtherReason)) {
            builder.setReason(rideCancellationOtherReason);
        }

        // andThen subscribes to the cancel request only after the gate completes; ignoreElement
        // drops the SDK response so callers just see completion or error.
        return checkStatusCompletable()
                .andThen(m_mobilityAuthTransformer
                        .wrap(() -> Single.fromFuture(m_demandClient.cancelRide(builder.build())))
                        .ignoreElement())
                .doOnError(
                            (e) -> HereLog.wtf(ERROR_TAG, "cancelRide() error ",e));
    }

    /**
     * Coverage is true only when the response is non-null and its transit types include TAXI; this
     * uses the offline gate alone, not user verification.
     */
    public Single<Boolean> checkIfAreaIsCovered(final LatLng latLng) {
        return toOfflineBlocking()
                .flatMap((Boolean isReady) -> m_mobilityAuthTransformer
                        .wrap(() -> Single.fromFuture(m_demandClient.getVerticalsCoverage(VerticalsCoverageRequest.create(latLng)))
                                .map((rawVerticalCoverage) -> rawVerticalCoverage != null &&
                                        rawVerticalCoverage.getTransitTypes().contains(RideOffer.TransitType.TAXI))))
                .doOnError(
                            (e) -> HereLog.wtf(ERROR_TAG, "checkIfAreaIsCovered() error ",e))
                .onErrorReturnItem(false);
    }

    /**
     * Booking runs three steps in order: ongoing-ride overlap check, future-ride overlap check,
     * then the SDK request; a null pickupTime is checked as the current time by StoreUtil.
     */
    public Single<RideDetails> createRide(String offerId, String name, String phoneNumber,
                                     @Nullable Date pickupTime) {
        // A cache hit returns at once, without overlap checks, gates or network.
        RideDetails rideDetails = m_bookedRideStore.get(offerId);
        if (rideDetails != null) {
            return Single.just(rideDetails);
        } else {
            return getOngoingRides()
                    .flatMap((rides) -> {
                        // Throwing inside the flatMap lambda makes RxJava emit it as this Single's
                        // error, so the booking stops before the future rides are fetched.
                        if (StoreUtil.overlaps(rides, pickupTime)) {
                            Analytics.log(MobilityAnalyticsEvent.eventTaxiBookingOverlap(offerId));
                            throw new MobilityFailedBookingException(FailureReason.Booking.OVERLAP_NOW);
                        }
                        return getBookedRides();
                    })
                    .flatMap((preBookedRides) -> {
                        // Same overlap test against rides more than 30 minutes ahead; passing both
                        // tests is the only way to reach createSdkRide.
                        if (StoreUtil.overlaps(preBookedRides, pickupTime)) {
                            Analytics.log(MobilityAnalyticsEvent.eventTaxiPrebookingOverlap(offerId));
                            throw new MobilityFailedBookingException(FailureReason.Booking.OVERLAP_PREBOOK);
                        }
                        return createSdkRide(offerId, name, phoneNumber);
                    })
                    .doOnError((e) -> HereLog.wtf(ERROR_TAG, "createRide() error ", e));
        }
    }

    /**
     * Rides still in progress whose pickup is more than 30 minutes ahead.
     */
    public Single<List<RideDetails>> getBookedRides() {
        return getRides(RideStatus.FUTURE);
    }

    /**
     * Method returns rideDetails for rides which are not completed or canceled
     * and match the given rideStatus.
     */
    private Single<List<RideDetails>> getRides(final RideStatus rideStatus) {
        // Fetches every ride with an empty query, then maps and filters on the client; an empty
        // ride list gives an empty result list, not an error.
        return checkStatus()
                .flatMap((Boolean isReady) -> m_mobilityAuthTransformer
                        .wrap(() -> Single.fromFuture(m_demandClient.getRides(RideQuery.builder().build())))
                        .map(RideQueryResponse::getRides)
                        .flatMap((List<Ride> rides) ->
                                   Flowable.fromIterable(rides)
                                           .map(m_rideSerialization::mapToOfferDetails)
                                           .filter(rideDetails -> isRideInProperStatus(rideStatus, rideDetails))
                                           .doOnNext(rideDetails -> { })
                                           .doOnError((e) -> HereLog.wtf(ERROR_TAG, "getRides() error ",e))
                                           .toList()));
    }

    /**
     * A ride matches only if it is in progress and its timing fits the requested kind. Example:
     * ACCEPTED with pickup 45 minutes from now is FUTURE, not ONGOING; the same ride with pickup
     * in 10 minutes, or with no pickup time, is ONGOING. Any rideStatus other than ONGOING or
     * FUTURE matches nothing.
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
        // Strictly after now plus 30 minutes, so a pickup exactly 30 minutes away, or a null
        // pickup, is not a future booking.
        return pickupTime != null &&
                pickupTime.after(new Date(System.currentTimeMillis() + RIDE_TRACKER_AHEAD_TIME));
    }

    private boolean isRideInProgressState(@NonNull final MobilityStatus rideStatus) {
        // Statuses not listed here, such as COMPLETED, exclude the ride from both ongoing and
        // future lists.
        return rideStatus == MobilityStatus.ACCEPTED
                || rideStatus == MobilityStatus.DRIVER_ASSIGNED
                || rideStatus == MobilityStatus.DRIVER_EN_ROUTE
                || rideStatus == MobilityStatus.AT_PICKUP
                || rideStatus == MobilityStatus.PASSENGER_ON_BOARD
                || rideStatus == MobilityStatus.AT_DROP_OFF;
    }


    public Single<List<RideOffer>> getOffers(final RideOffersRequest rideOffersRequest) {
        // Offers need only the offline gate, so they can be fetched before the user is verified.
        return toOfflineBlocking()
                .flatMap((Boolean isReady) -> m_mobilityAuthTransformer
                        .wrap(() -> Single.fromFuture(m_demandClient.getRideOffers(rideOffersRequest))
                        .doOnEvent((rideOffers, throwable) -> { })))
                .doOnError((e) -> HereLog.wtf(ERROR_TAG, "getOffers() error ",e));
    }

    public Single<List<RideDetails>> getOngoingRides() {
        return getRides(RideStatus.ONGOING);
    }

    public Single<RideDetails> getRideDetails(@NonNull final String rideId) {
        // Looks up one ride by id after the full gate; unlike getRides, no in-progress or time
        // filter is applied.
        return checkStatus()
                .flatMap((Boolean isReady) -> m_mobilityAuthTransformer
                        .wrap(() -> Single.fromFuture(m_demandClient.getRide(rideId)))
                        .map(m_rideSerialization::mapToOfferDetails)
                        .doOnEvent((rideDetails, throwable) -> { })
                )
                .doOnError((e) -> HereLog.wtf(ERROR_TAG, "getRideDetails() error ",e));
    }

    /**
     * Synchronized so the flag check and rebuild cannot interleave with the flag updates made in
     * the shared observable's callbacks.
     */
    public synchronized Observable<RideNotification> getRideNotifications() {
        if (!m_isRegisteredToNotifications) {
            // Refuses before building anything when the user is unverified, returning an error
            // Observable instead of throwing.
            if (!MobilitySdkUtil.userVerified()) {
                HereLog.wtf(ERROR_TAG, "getRideNotifications() error ");
                Throwable error = new Throwable("Could not subscribe to notifications - User not verified");
                return Observable.error(error);
            }

            // Calling this twice before anyone subscribes builds and stores a new observable each
            // time, because the flag only turns true on subscription.
            m_rideNotificationObservable = createSharedNotificationObservable();
        }

        return m_rideNotificationObservable;
    }

    public Single<Boolean> isAreaCovered(GeoCoordinate center) {
        // Converts the map coordinate to an SDK LatLng in degrees; errors are already mapped to
        // false by checkIfAreaIsCovered.
        return checkIfAreaIsCovered(LatLng.fromDegrees(
                center.getLatitude(),
                center.getLongitude()));
    }

    public Completable sendSmsVerification(@NonNull String phoneNumber) {
        // The schedulers are applied only to the inner SMS Completable, so the offline gate runs
        // on the subscribing thread and the SMS request on the io scheduler, with the result
        // delivered on the main thread.
        return toOfflineBlockingCompletable()
                .andThen(m_mobilityAuthTransformer
                        .wrapCompletable(() -> Completable
                                .fromFuture(MobilitySdk.getInstance().sendVerificationSms(phoneNumber)))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(
                                    (e) -> HereLog.wtf(ERROR_TAG, "sendSmsVerification() error ",e)));
    }

    public Completable verifyPhoneNumber(@NonNull String phoneNumber,
                               @NonNull String verificationCode) {
        // Here subscribeOn is applied to the whole chain, so the offline gate and the verification
        // request both run on the io scheduler, and completion or error arrives on the main
        // thread.
        return toOfflineBlockingCompletable()
                .andThen(m_mobilityAuthTransformer
                        .wrapCompletable(() -> Completable
                                .fromFuture(MobilitySdk.getInstance().verifyUserPhoneNumber(phoneNumber,
                                                                                   verificationCode))))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(
                            (e) -> HereLog.wtf(ERROR_TAG, "verifyPhoneNumber() error ",e));
    }
}
