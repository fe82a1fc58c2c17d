package com.here.android.mpa.urbanmobility;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RouteOptions;
import com.nokia.maps.Creator;
import com.nokia.maps.annotation.Internal;
import com.nokia.maps.urbanmobility.AbstractRequestImpl;
import com.nokia.maps.urbanmobility.RouteRequestImpl;

import java.util.Date;

/**
 * A request to calculate routes between an origin and destination for forward and backward journey
 * times.
 */
@Internal
public final class RouteRequest extends AbstractRequest<RouteResult> {
    /**
     * Never null after construction; every method delegates here.
     */
    private RouteRequestImpl routeRequestImpl;

    /**
     * Wraps the given implementation, which must not be null.
     */
    RouteRequest(RouteRequestImpl routeRequestImpl) {
        if (routeRequestImpl == null) {
            throw new IllegalArgumentException("Impl can't be null.");
        }

        this.routeRequestImpl = routeRequestImpl;
    }

    /**
     * Shared request behaviour in AbstractRequest works on this impl, so values set here are the
     * ones it sees.
     */
    @Override
    final AbstractRequestImpl getImpl() {
        return routeRequestImpl;
    }

    /**
     * Sets the routing type of the request.
     *
     * @param routingType the routing type
     *
     * @return {@link RouteRequest} object
     */
    public final RouteRequest setRoutingType(RouteRequest.RoutingType routingType) {
        routeRequestImpl.setRoutingType(routingType);

        return this;
    }

    /**
     * Sets the departure or arrival time for the route depending on the specified time type.
     *
     * @param time the date and time of either departure or arrival
     * @param type indicates whether the time is the departure or arrival
     *
     * @return {@link RouteRequest} object
     */
    public final RouteRequest setTime(Date time, RouteOptions.TimeType type) {
        routeRequestImpl.setTime(time, type);

        return this;
    }

    /**
     * Sets the optional description for the human readable representation of the start.
     *
     * @param description description of the start
     *
     * @return {@link RouteRequest} object
     */
    public final RouteRequest setStartDescription(String description) {
        routeRequestImpl.setStartDescription(description);

        return this;
    }

    /**
     * Sets the optional description for the human readable representation of the destination.
     *
     * @param description description of the destination
     *
     * @return {@link RouteRequest} object
     */
    public final RouteRequest setDestinationDescription(String description) {
        routeRequestImpl.setDestinationDescription(description);

        return this;
    }

    /**
     * Sets the number of forward routes to compute
     *
     * @param count no of forward routes required
     *
     * @return {@link RouteRequest} object
     */
    public final RouteRequest setForwardRouteCount(int count) {
        routeRequestImpl.setForwardRouteCount(count);

        return this;
    }

    /**
     * Sets the number of backward routes to compute
     *
     * @param count number of backward routes required
     *
     * @return {@link RouteRequest} object
     */
    public final RouteRequest setBackwardRouteCount(int count) {
        routeRequestImpl.setBackwardRouteCount(count);

        return this;
    }

    /**
     * Sets if geometry is returned as part of the journey details.
     *
     * @param geometry <code>true</code> if geometry should be returned in the response, otherwise
     *                 <code>false</code>
     *
     * @return {@link RouteRequest} object
     *
     */
    public final RouteRequest setGeometryReturned(boolean geometry) {
        routeRequestImpl.setGeometryReturned(geometry);

        return this;
    }

    /**
     * Sets if alerts are returned as part of the journey details.
     *
     * @param alerts <code>true</code> if alerts should be returned in the response, otherwise
     *               <code>false</code>
     *
     * @return {@link RouteRequest} object
     */
    public final RouteRequest setAlertsReturned(boolean alerts) {
        routeRequestImpl.setAlertsReturned(alerts);

        return this;
    }

    /**
     * Sets if journey details are returned as part of the response.
     *
     * @param details <code>true</code> if journey details should be returned in the response,
     *                otherwise <code>false</code>
     *
     * @return {@link RouteRequest} object
     */
    public final RouteRequest setJourneyDetailsReturned(boolean details) {
        routeRequestImpl.setJourneyDetailsReturned(details);

        return this;
    }

    /**
     * Sets the maximum number of changes during the journey.
     *
     * @param maxChangesCount maximum number of changes during the journey
     *
     * @return {@link RouteRequest} object
     */
    public final RouteRequest setMaximumChangesCount(int maxChangesCount) {
        routeRequestImpl.setMaximumChangesCount(maxChangesCount);
        return this;
    }

    /**
     * Sets the maximum walking distance between two connected transit components.
     *
     * @param maxDistance maximum walking distance
     *
     * @return {@link RouteRequest} object
     */
    public final RouteRequest setMaximumWalkingDistance(int maxDistance) {
        routeRequestImpl.setMaximumWalkingDistance(maxDistance);
        return this;
    }

    /**
     * Sets the walking speed multiplication coefficient.
     *
     * @param speed the walking speed
     *
     * @return {@link RouteRequest} object
     */
    public final RouteRequest setWalkingSpeedMultiplier(float speed) {
        routeRequestImpl.setWalkingSpeedMultiplier(speed);
        return this;
    }

    /**
     * Sets flag for returning ticket information.
     *
     * @param tickets <code>true</code> if tickets must be returned in the response
     *
     * @return {@link RouteRequest} object
     */
    public final RouteRequest setTicketsReturned(boolean tickets) {
        routeRequestImpl.setTicketsReturned(tickets);
        return this;
    }

    /**
     * Gets the start coordinate of the request.
     *
     * @return The start coordinate of the request
     */
    public final GeoCoordinate getStartCoordinate() {
        return routeRequestImpl.getStartCoordinate();
    }

    /**
     * Gets the destination coordinate of the request.
     *
     * @return The destination coordinate of the request
     */
    public final GeoCoordinate getDestinationCoordinate() {
        return routeRequestImpl.getDestinationCoordinate();
    }

    /**
     * Gets the routing type.
     *
     * @return The routing type of this request
     */
    public final RoutingType getRoutingType() {
        return routeRequestImpl.getRoutingType();
    }

    /**
     * Gets the time.
     *
     * @return the date and time of either departure or arrival
     */
    public final Date getTime() {
        return routeRequestImpl.getTime();
    }

    /**
     * Gets the time type.
     *
     * @return the type of time, i.e. either DEPARTURE or ARRIVAL
     */
    public final RouteOptions.TimeType getTimeType() {
        return routeRequestImpl.getTimeType();
    }

    /**
     * Gets the description of the start.
     *
     * @return description of the start
     */
    public final String getStartDescription() {
        return routeRequestImpl.getStartDescription();
    }

    /**
     * Gets the description of the destination.
     *
     * @return description of the destination
     */
    public final String getDestinationDescription() {
        return routeRequestImpl.getDestinationDescription();
    }

    /**
     * Gets the number of forward routes to be calculated.
     *
     * @return the number of forward routes to be calculated
     */
    public final int getForwardRouteCount() {
        return routeRequestImpl.getForwardRouteCount();
    }

    /**
     * Gets the number of backward routes to be calculated.
     *
     * @return the number of backward routes to be calculated
     */
    public final int getBackwardRouteCount() {
        return routeRequestImpl.getBackwardRouteCount();
    }

    /**
     * Gets whether journey details will be returned.
     *
     * @return <code>true</code> if journey details will be returned, otherwise <code>false</code>
     */
    public final boolean isJourneyDetailsReturned() {
        return routeRequestImpl.isJourneyDetailsReturned();
    }

    /**
     * Gets whether alerts will be returned.
     *
     * @return <code>true</code> if alerts will be returned, otherwise <code>false</code>
     */
    public final boolean isAlertsReturned() {
        return routeRequestImpl.isAlertsReturned();
    }

    /**
     * Gets whether geometry will be returned.
     *
     * @return <code>true</code> if geometry will be returned, otherwise <code>false</code>
     */
    public final boolean isGeometryReturned() {
        return routeRequestImpl.isGeometryReturned();
    }

    /**
     * Gets the maximum number of changes during the journey.
     *
     * @return maximum number of changes during the journey
     */
    public final int getMaximumChangesCount() {
        return routeRequestImpl.getMaximumChangesCount();
    }

    /**
     * Gets the maximum distance to walk between two connected transit components.
     *
     * @return maximum distance to walk between two connected transit components.
     */
    public final int getMaximumWalkingDistance() {
        return routeRequestImpl.getMaximumWalkingDistance();
    }

    /**
     * Gets the walking speed multiplication coefficient.
     *
     * @return the walking speed multiplication coefficient.
     */
    public final float getWalkingSpeedMultiplier() {
        return routeRequestImpl.getWalkingSpeedMultiplier();
    }

    /**
     * Gets if tickets must be returned in the response.
     *
     * @return <code>true</code> if tickets must be returned in the response
     */
    public final boolean isTicketsReturned() {
        return routeRequestImpl.isTicketsReturned();
    }

    /**
     * Allows the caller to specify what type of routing calculation is requested.
     */
    @Internal
    public enum RoutingType {

        /**
         * Routing according to real-time information
         */
        REAL_TIME,

        /**
         * Routing according to the public transport time-table information
         */
        TIME_TABLE,

        /**
         * Routing based on the route graph only
         */
        SIMPLE,

        /**
         * All routing types
         */
        ALL
    }

    static {
        // Registered once at class initialisation. It lets the impl package create public wrappers
        // through the package-private constructor.
        RouteRequestImpl.setCreator(new Creator<RouteRequestImpl, RouteRequest>() {
            @Override
            public RouteRequest create(RouteRequestImpl routeRequestImpl) {
                try {
                    // A null impl yields null rather than an exception. Any exception during
                    // construction is rethrown wrapped in RuntimeException.
                    return routeRequestImpl != null ? new RouteRequest(routeRequestImpl) : null;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
