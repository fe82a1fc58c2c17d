/*
 * Receives ride location and status callbacks from DemandClient and turns each into a
 * RideNotification pushed into the subject shared with MobilitySdkStore. The last location seen
 * for each ride id is cached so that a later status change, which carries no location, can still
 * report the driver position. Status changes are also logged to analytics. register and unregister
 * bracket the callbacks, and register does nothing while the offline-mode transformer disallows
 * connections.
 */
package com.here.components.mobility.net;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.MobilityAnalyticsEvent;
import com.here.components.mobility.model.DriverPosition;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.net.transformer.OfflineModeTransformer;
import com.here.components.mobility.notification.MobilityStatus;
import com.here.components.mobility.serialization.RideSerialization;
import com.here.mobility.sdk.demand.DemandClient;
import com.here.mobility.sdk.demand.Ride;
import com.here.mobility.sdk.demand.RideLocation;
import com.here.mobility.sdk.demand.RideStatusLog;

import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

public class RideUpdateListener implements DemandClient.RideUpdateListener {
    public final DemandClient m_demandClient;
    public final Subject<RideNotification> m_rideLocationNotifications;
    public final RideSerialization m_rideSerialization;
    /**
     * Last location per ride id; entries are added or replaced on each location update and never
     * removed in this class.
     */
    public Map<String, RideLocation> m_ridePositionCache;

    /**
     * Used only by register to decide whether to subscribe to SDK updates.
     */
    public final OfflineModeTransformer m_offlineModeTransformer = new OfflineModeTransformer();

    public RideUpdateListener(DemandClient demandClient,
                              Subject<RideNotification> rideLocationNotifications,
                              RideSerialization rideSerialization) {
        m_demandClient = demandClient;
        m_rideLocationNotifications = rideLocationNotifications;
        m_rideSerialization = rideSerialization;
        m_ridePositionCache = new HashMap<>();
    }

    private void logRideStatusUpdate(@NonNull final MobilityStatus status,
                                     @NonNull final String rideId) {
        // Only these five statuses produce an analytics event; others, such as ACCEPTED, are
        // ignored here.
        switch (status) {
            case PASSENGER_ON_BOARD:
                Analytics.log(MobilityAnalyticsEvent.eventRideTrackerPassengerInCar(rideId));
                break;
            case AT_PICKUP:
                Analytics.log(MobilityAnalyticsEvent.eventRideTrackerDriverAtPickUp(rideId));
                break;
            case DRIVER_EN_ROUTE:
                Analytics.log(MobilityAnalyticsEvent.eventRideTrackerDriverEnRoute(rideId));
                break;
            case DRIVER_ASSIGNED:
                Analytics.log(MobilityAnalyticsEvent.eventRideTrackerDriverAssigned(rideId));
                break;
            case COMPLETED:
                Analytics.log(MobilityAnalyticsEvent.eventTaxiRideComplete(rideId));
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorOccurred(@NonNull Throwable throwable) {
        // SDK errors are dropped, so nothing reaches the subject and subscribers never see an
        // error from this path.
        return; //don't do anything
    }

    @Override
    public void onRideLocationChanged(@NonNull Ride ride, @NonNull RideLocation rideLocation) {
        DriverPosition driverPosition = m_rideSerialization.parseDriverPosition(rideLocation);
        // Cached before emitting so that a status change arriving later for the same ride finds
        // this location.
        m_ridePositionCache.put(rideLocation.getRideId(), rideLocation);
        m_rideLocationNotifications.onNext(
                new RideNotification(driverPosition, m_rideSerialization.mapToOfferDetails(ride, rideLocation)));
    }

    @Override
    public void onRideStatusChanged(@NonNull Ride ride, @NonNull RideStatusLog rideStatusLog) {
        // With no earlier location callback for this ride, the details are mapped without a
        // location and the notification's driver position is null.
        RideLocation location = m_ridePositionCache.get(ride.getRideId());
        boolean isLocationKnown = location != null;
        RideDetails rideDetails;
        if (isLocationKnown) {
            rideDetails = m_rideSerialization.mapToOfferDetails(ride, location);
        } else {
            rideDetails = m_rideSerialization.mapToOfferDetails(ride);
        }

        logRideStatusUpdate(rideDetails.getRideStatus(), rideDetails.getRideId());

        m_rideLocationNotifications.onNext(
                new RideNotification(isLocationKnown ?
                                             m_rideSerialization.parseDriverPosition(location)
                                             : null,
                                     rideDetails));
    }

    public void register() {
        if (m_offlineModeTransformer.areConnectionsAllowed()) {
            // While connections are disallowed nothing is registered, so no callbacks arrive until
            // register is called again.
            m_demandClient.registerToRideUpdates(this);
        }
    }

    public void unregister() {
        // Unregisters unconditionally, whether or not register actually registered.
        m_demandClient.unregisterFromRideUpdates(this);
    }
}
