/*
 * Turns a directions request into a start and destination waypoint pair. resolveRouteWaypointData
 * first picks a search center. It then resolves each end in priority order: place link, then
 * coordinate, then free-text query, and finally the caller's GPS waypoint. Free-text ends go
 * through queryWaypointSync, which blocks the calling thread until the search store answers, so
 * resolving a request can stall the caller for the length of a search.
 */
package com.here.routeplanner.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.DataStoreProvider;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.search.RequestProxy;
import com.here.components.search.SearchDataStore;
import com.here.experience.routeplanner.GetDirectionsIntent;

import java.util.concurrent.CountDownLatch;

/**
 * Converts GetDirectionsIntent to RouteWaypointData object.
 */
public class GetDirectionsIntentResolver {
    /**
     * The request read by every resolution; it is set once in the constructor and never
     * reassigned.
     */
    @NonNull
    public final GetDirectionsIntent m_intent;

    public GetDirectionsIntentResolver(@NonNull GetDirectionsIntent intent) {
        m_intent = intent;
    }

    /**
     * Runs search query synchronously and sets the result to a given waypoint.
     * @param waypoint Waypoint to be mutated
     * @param query Query to be executed
     * @param center Search center coordinates
     */
    private void queryWaypointSync(@NonNull final RouteWaypoint waypoint,
                                   @NonNull String query,
                                   @NonNull GeoCoordinate center) {
        // Starts at one and is released only by the search callback, so the await below returns
        // after the result, if any, has been written into the waypoint.
        final CountDownLatch mutex = new CountDownLatch(1);

        SearchDataStore.SearchOptions options = new SearchDataStore.SearchOptions();
        options.m_searchCenter = center;

        SearchDataStore store =
                DataStoreProvider.getStore(SearchDataStore.STORE);
        // With no search store the waypoint is left as passed in, and nothing waits.
        if (store == null) {
            return;
        }

        RequestProxy proxy =
                store.search(query, options, (resultSet, errorCode) -> {
                    // The error code is not checked; only the first place link is taken, and an
                    // empty result leaves the waypoint unchanged.
                    if (!resultSet.getPlaceLinks().isEmpty()) {
                        waypoint.setPlaceLink(resultSet.getPlaceLinks().get(0));
                    }
                    mutex.countDown();
                });
        try {
            mutex.await();
        } catch (InterruptedException e) {
            // On interrupt the pending search is cancelled and the method returns with the
            // waypoint possibly still empty.
            proxy.cancel();
        }
    }

    public GeoCoordinate getDefaultPosition() {
        return PositioningManagerAdapter.getDefaultPosition();
    }

    public RouteWaypointData resolveRouteWaypointData(@Nullable  RouteWaypoint gpsLocation) {
        // Center precedence is map center, then start coordinate, then destination coordinate,
        // else the default position.
        GeoCoordinate center = getDefaultPosition();
        if (m_intent.getMapCenterCoordinate() != null) {
            center = m_intent.getMapCenterCoordinate();
        } else if (m_intent.getStartCoordinate() != null) {
            center = m_intent.getStartCoordinate();
        } else if (m_intent.getDestinationCoordinate() != null) {
            center = m_intent.getDestinationCoordinate();
        }

        RouteWaypoint start = new RouteWaypoint();
        if (m_intent.getStartPlaceLink() != null) {
            start = new RouteWaypoint(m_intent.getStartPlaceLink());
        } else if (m_intent.getStartCoordinate() != null) {
            start = new RouteWaypoint(m_intent.getStartCoordinate(), null);
        } else if (!TextUtils.isEmpty(m_intent.getStartPlaceQuery())) {
            // The query fills the empty waypoint created above in place rather than replacing it.
            queryWaypointSync(start, m_intent.getStartPlaceQuery(), center);
        } else {
            // Falls back to the caller's location, which may be null, so start can be null.
            start = gpsLocation;
        }

        RouteWaypoint destination = new RouteWaypoint();
        if (m_intent.getDestinationPlaceLink() != null) {
            destination = new RouteWaypoint(m_intent.getDestinationPlaceLink());
            // The home flag is only honoured when the destination comes from a place link.
            if (m_intent.getDestinationIsHome()) {
                destination.type = RouteWaypoint.LocationType.MY_HOME;
            }
        } else if (m_intent.getDestinationCoordinate() != null) {
            destination = new RouteWaypoint(m_intent.getDestinationCoordinate(), null);
        } else if (!TextUtils.isEmpty(m_intent.getDestinationPlaceQuery())) {
            queryWaypointSync(destination, m_intent.getDestinationPlaceQuery(), center);
        } else if (m_intent.isDestinationMyLocation()) {
            // Taken only when explicitly requested; with no link, coordinate, query or flag, the
            // destination stays the empty waypoint created above.
            destination = gpsLocation;
        }

        return new RouteWaypointData(start, destination);
    }
}
