/*
 * Drives the ride tracker view. On attach it subscribes to SDK ride notifications that match
 * m_rideId, then fetches the ride: by id if one is set, otherwise the ongoing ride whose status
 * has the lowest ordinal. Each ride goes through showRide, which picks the screen for its status,
 * then through updateRide, which pushes the driver position, the details and the markers to the
 * view. Alongside this, a car route from pickup to destination is calculated. Its duration is kept
 * in m_durationMs and copied into the ride details while the status is ACCEPTED through AT_PICKUP.
 * All subscriptions share m_compositeDisposable: detach clears it, while cancellation and
 * rejection dispose it.
 */
package com.here.experience.ride_tracker;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.mobility.MobilitySdkStoreProvider;
import com.here.components.mobility.model.CancellationReason;
import com.here.components.mobility.model.DriverPosition;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.mobility.notification.MobilityStatus;
import com.here.components.mvp.presenter.HerePresenter;
import com.here.components.routing.MultiRouter;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteRequest;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransportMode;

import com.google.common.base.Strings;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Class that handles the business logic for the ride tracker. It gets the tracked ride, or the
 * closest ongoing ride, from Mobility SDK, listens to any changes in the ride state from Mobility
 * SDK and updates the map markers and drawer depending on the state of the current ride that's
 * being tracked.
 */
public class RideTrackerPresenter
        extends HerePresenter<RideTrackerContract.View> implements RideTrackerContract.Presenter {

    public static final String TAG = "RideTrackerPresenter";
    /**
     * Statuses during which selecting a map object expands the drawer; checked in
     * onMapObjectSelected.
     */
    public static final List<MobilityStatus> EXPENDABLE_STATUSES =
            Arrays.asList(MobilityStatus.AT_PICKUP, MobilityStatus.DRIVER_EN_ROUTE,
                    MobilityStatus.DRIVER_ASSIGNED);

    /**
     * When null or empty, fetchRide looks up the ongoing ride instead. The notification filter
     * reads this field each time a notification arrives.
     */
    public String m_rideId;
    public RideNotification m_rideNotification;
    public DriverPosition m_ridePosition;
    public CompositeDisposable m_compositeDisposable = new CompositeDisposable();
    public MobilitySdkStore m_mobilitySdkStore;
    /**
     * Set by onRefreshOffers and reset on every attach; while true, dismissing the failure dialog
     * does not close the view.
     */
    public boolean m_isShowingOffers = false;
    public MultiRouter m_multiRouter;
    /**
     * Route duration in milliseconds from the latest successful routing result; null until the
     * first one arrives.
     */
    @Nullable
    public Long m_durationMs;

    public RideTrackerPresenter(@NonNull final Context context) {
        m_mobilitySdkStore = MobilitySdkStoreProvider.createStore(context);
        m_multiRouter = new MultiRouter(context);
    }

    /**
     * Loading is shown before subscribing. A successful fetch hides it in showRide; a missing ride
     * closes the view; any other error hides it in handleError.
     */
    private void fetchRide() {
        final Single<RideDetails> rideObservable =
                Strings.isNullOrEmpty(m_rideId) ? getActiveRide() : getRideDetails();
        getView().setLoadingVisible(true);
        m_compositeDisposable.add(rideObservable
                .map((Function<RideDetails, RideNotification>) RideNotification::new)
                .subscribe(this::handleTrackedRide, this::handleError));
    }

    private void fetchUpdatedDuration(@NonNull final RideNotification rideNotification) {
        // While route queries are still running, no new request is started, so frequent
        // notifications do not pile up routing requests.
        if (m_multiRouter.areRouteQueriesOngoing()) {
            return;
        }

        final RideDetails rideDetails = rideNotification.getRideDetails();
        final RouteWaypointData routeWaypointData = new RouteWaypointData(
                new RouteWaypoint(rideDetails.getPickupGeoCoordinate(), null),
                new RouteWaypoint(rideDetails.getDestinationGeoCoordinate(), null));
        final RouteOptions options = new RouteOptions();
        options.setTransportMode(TransportMode.CAR);
        final RouteRequest routeRequest = new RouteRequest(routeWaypointData, options, true);
        m_multiRouter.calculateRouteAsync(routeRequest, new MultiRouter.Listener() {
            @Override
            public void onRoutingCancelled(@NonNull final RouteOptions routeOptions) {
                // Do nothing.
            }

            @Override
            public void onRoutingEnded() {
                // Do nothing.
            }

            @Override
            public void onRoutingFailed(@NonNull final MultiRouter.Result result) {
                // Do nothing.
            }

            @Override
            public void onRoutingResult(@NonNull final MultiRouter.Result result) {
                // Only the first route's duration is used, and only when there is no error and the
                // result is not empty; the other callbacks leave m_durationMs as it was.
                if (result.getError() == null && !result.getRoutingResults().isEmpty()) {
                    m_durationMs = result.getRoutingResults()
                            .getRoutes()
                            .get(0)
                            .getRoute()
                            .getDurationInMilliSeconds();
                    updateDuration();
                }
            }
        });
    }

    private Single<RideDetails> getActiveRide() {
        return m_mobilitySdkStore.getOngoingRides()
                .flatMap(this::getClosestRide);
    }

    /**
     * Sorts the list in place by ascending status ordinal and emits the first ride. An empty list
     * becomes a RideNotFoundException, which handleError turns into closing the view.
     */
    private Single<RideDetails> getClosestRide(final List<RideDetails> currentRides) {
        Single<RideDetails> returnRide;

        if (currentRides.size() > 0) {
            Collections.sort(currentRides, (ride1, ride2) -> Integer.compare(
                    ride1.getRideStatus().ordinal(), ride2.getRideStatus().ordinal()));
            returnRide = Single.just(currentRides.get(0));
        } else {
            returnRide = Single.error(new RideNotFoundException());
        }

        return returnRide;
    }

    private Single<RideDetails> getRideDetails() {
        return m_mobilitySdkStore.getRideDetails(m_rideId);
    }

    /**
     * The pickup marker is hidden and the user position is turned off for these three statuses;
     * every other status keeps them.
     */
    private boolean isPassengerPickedUp(@NonNull final MobilityStatus status) {
        boolean pickedUp;

        switch (status) {
            case PASSENGER_ON_BOARD:
            case AT_DROP_OFF:
            case COMPLETED:
                pickedUp = true;
                break;
            default:
                pickedUp = false;
                break;
        }

        return pickedUp;
    }

    private void handleError(final Throwable t) {
        // A missing ride closes the tracker only if a view is attached. Other errors are logged
        // and hide the loading indicator.
        if (t instanceof RideNotFoundException) {
            if (isAttached()) {
                getView().close();
            }
        } else {
            Log.e(TAG, "Could not fetch rides for ride tracker", t);
            if (isAttached()) {
                getView().setLoadingVisible(false);
            }
        }
    }

    private void handleTrackedRide(@NonNull final RideNotification rideNotification) {
        // Keep the ride id so that later notifications can be matched to this ride.
        m_rideNotification = rideNotification;
        // Stores the fetched ride's id, which the notification filter compares against, so later
        // updates for this ride pass through it.
        m_rideId = rideNotification.getRideDetails().getRideId();
        showRide(rideNotification);
        fetchUpdatedDuration(rideNotification);
    }

    private boolean isCancelled(final RideNotification rideNotification) {
        return rideNotification.getRideDetails().getRideStatus() == MobilityStatus.CANCELLED;
    }

    private boolean isCompleted(final RideNotification rideNotification) {
        final MobilityStatus rideState = rideNotification.getRideDetails().getRideStatus();
        return rideState == MobilityStatus.COMPLETED || rideState == MobilityStatus.AT_DROP_OFF;
    }

    private boolean isRejected(final RideNotification rideNotification) {
        return rideNotification.getRideDetails().getRideStatus() == MobilityStatus.REJECTED;
    }

    /**
     * For pre-pickup statuses, each notification also asks for a fresh route duration; this is
     * skipped if a query is already running.
     */
    private void onRideNotification(@NonNull final RideNotification rideNotification) {
        final MobilityStatus rideStatus = rideNotification.getRideDetails().getRideStatus();

        if (shouldFixDuration(rideStatus)) {
            fetchUpdatedDuration(rideNotification);
        }

        showRide(rideNotification);
    }

    private boolean shouldFixDuration(final MobilityStatus status) {
        return Arrays.asList(MobilityStatus.ACCEPTED, MobilityStatus.DRIVER_ASSIGNED,
                        MobilityStatus.DRIVER_EN_ROUTE, MobilityStatus.AT_PICKUP)
                .contains(status);
    }

    /**
     * A cancellation with a reason other than SUPPLIER falls through to the drawer branch, and
     * AT_DROP_OFF goes to showRideCompleted. updateRide runs in every branch, even after the
     * subscriptions have been disposed.
     */
    private void showRide(@NonNull final RideNotification rideNotification) {
        getView().setLoadingVisible(false);

        if (isCompleted(rideNotification)) {
            showRideCompleted(rideNotification.getRideDetails());
        } else if (isCancelled(rideNotification)
                && rideNotification.getRideDetails()
                .getCancellationReason() == CancellationReason.SUPPLIER) {
            showRideCancelled();
        } else if (isRejected(rideNotification)) {
            showRideRejected();
        } else {
            getView().showDrawer();
        }

        updateRide(rideNotification);
    }

    private void showRideCancelled() {
        getView().showCancelled();
        // Unlike clear, dispose leaves the composite disposed, so anything added to it later is
        // disposed as soon as it is added.
        m_compositeDisposable.dispose();
    }

    /**
     * Only COMPLETED stops the subscriptions; AT_DROP_OFF shows the ongoing state and keeps
     * listening for the final update.
     */
    private void showRideCompleted(@NonNull final RideDetails rideDetails) {
        if (rideDetails.getRideStatus() == MobilityStatus.COMPLETED) {
            m_compositeDisposable.clear();
            getView().showRideCompleted();
        } else {
            getView().showRideOngoing();
        }
    }

    private void showRideRejected() {
        getView().showRejected();
        m_compositeDisposable.dispose();
    }

    private void subscribeToNotifications() {
        // While m_rideId is null, equals returns false for every notification, so none get through
        // until a ride id is known.
        m_compositeDisposable.add(m_mobilitySdkStore.getRideNotifications()
                .filter((Predicate<RideNotification>) rideNotification -> rideNotification.getRideDetails()
                        .getRideId()
                        .equals(m_rideId))
                .subscribe(this::onRideNotification,
                        throwable -> Log.e(TAG, "subscribeToNotifications: ", throwable)));
    }

    /**
     * Called from the routing callback; it redraws only if the current ride is still in a
     * pre-pickup status.
     */
    private void updateDuration() {
        if (m_rideNotification != null && shouldFixDuration(
                m_rideNotification.getRideDetails().getRideStatus())) {
            updateRide(m_rideNotification);
        }
    }

    private void updateRide(final RideNotification rideNotification) {
        // With no view attached, even m_rideNotification is left unchanged, so the notification
        // that arrived is not kept.
        if (!isAttached()) {
            return;
        }

        m_rideNotification = rideNotification;

        // The position is pushed only when it differs from the last one; a null position leaves
        // the previous marker in place.
        if (m_ridePosition == null || !m_ridePosition.equals(rideNotification.getDriverPosition())) {
            if (rideNotification.getDriverPosition() != null) {
                m_ridePosition = rideNotification.getDriverPosition();
                getView().updateDriverPosition(m_ridePosition);
            }
        }

        // The route duration is written into the notification's own RideDetails, so the view
        // receives it through showRideDetails.
        if (shouldFixDuration(m_rideNotification.getRideDetails().getRideStatus())
                && m_durationMs != null) {
            m_rideNotification.getRideDetails().setDuration(m_durationMs);
        }

        getView().showRideDetails(rideNotification);
        final RideDetails details = rideNotification.getRideDetails();
        final GeoCoordinate destinationCoordinate = details.getDestinationGeoCoordinate();

        if (destinationCoordinate != null) {
            getView().showDestinationMarker(destinationCoordinate);
        }

        if (isPassengerPickedUp(details.getRideStatus())) {
            getView().hidePickupMarker();
            getView().setUserPositionVisible(false);
        } else {
            getView().setUserPositionVisible(true);
            final GeoCoordinate confirmedPickupCoordinate;

            // A confirmed pickup point is preferred over the requested one; if neither exists, no
            // pickup marker is shown.
            if (details.getConfirmedPickupGeoCoordinate() != null) {
                confirmedPickupCoordinate = details.getConfirmedPickupGeoCoordinate();
            } else {
                confirmedPickupCoordinate = details.getPickupGeoCoordinate();
            }

            if (confirmedPickupCoordinate != null) {
                getView().showPickupMarker(confirmedPickupCoordinate);
            }
        }
    }

    /**
     * Subscribing before fetching means notifications can be matched as soon as fetchRide or
     * setLatestRideId sets m_rideId.
     */
    @Override
    public void attachView(@NonNull final RideTrackerContract.View view) {
        super.attachView(view);
        m_isShowingOffers = false;
        subscribeToNotifications();
        fetchRide();
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear disposes the current subscriptions but keeps the composite usable for the next
        // attach.
        m_compositeDisposable.clear();
    }

    @Override
    public void failureDialogDismissed() {
        if (!m_isShowingOffers) {
            getView().close();
        }
    }

    @Override
    public void onCloseClick() {
        getView().close();
    }

    @Override
    public void onMapObjectSelected() {
        if (m_rideNotification != null && EXPENDABLE_STATUSES.contains(
                m_rideNotification.getRideDetails().getRideStatus())) {
            getView().expandDrawer();
        }
    }

    @Override
    public void onPlanNextTrip() {
        getView().showRoutePlanner();
    }

    @Override
    public void onRefreshOffers() {
        m_isShowingOffers = true;
        getView().showRoutePlanner();
    }

    /**
     * Set before attachView so that fetchRide loads this ride by id instead of searching the
     * ongoing rides.
     */
    @Override
    public void setLatestRideId(@NonNull final String rideId) {
        m_rideId = rideId;
    }

    /**
     * The exception emitted by the presenter in case no ongoing ride is found by the Mobility SDK.
     */
    public static class RideNotFoundException extends Exception {
        /**
         * The private constructor lets only the enclosing presenter create this exception, which
         * it does in getClosestRide.
         */
        private RideNotFoundException() {
        }
    }
}
