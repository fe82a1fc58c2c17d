package com.here.android.mpa.urbanmobility;

import com.nokia.maps.Creator;
import com.nokia.maps.annotation.Internal;
import com.nokia.maps.urbanmobility.AbstractRequestImpl;
import com.nokia.maps.urbanmobility.NextRouteRequestImpl;

/**
 * A request to calculate the next route for an existing route in a given
 * direction (forward or backward).
 */
@Internal
public final class NextRouteRequest extends AbstractRequest<RouteResult> {
    /**
     * Never null after construction; every getter and setter delegates here.
     */
    private NextRouteRequestImpl routeImpl;

    /**
     * Wraps the given implementation, which must not be null.
     */
    NextRouteRequest(NextRouteRequestImpl routeImpl) {
        if (routeImpl == null) {
            throw new IllegalArgumentException("Impl can't be null.");
        }

        this.routeImpl = routeImpl;
    }

    /**
     * AbstractRequest reaches the impl through this, so shared request behaviour acts on the same
     * object these setters change.
     */
    @Override
    final AbstractRequestImpl getImpl() {
        return routeImpl;
    }

    /**
     * Sets the routing type of the request.
     *
     * @param routingType The routing type
     *
     * @return {@link NextRouteRequest} object
     */
    public final NextRouteRequest setRoutingType(RouteRequest.RoutingType routingType) {
        routeImpl.setRoutingType(routingType);

        return this;
    }

    /**
     * Sets if geometry is returned as part of the journey details.
     *
     * @param geometry <code>true</code> if geometry should be returned in the response, otherwise
     *                 <code>false</code>
     *
     * @return {@link NextRouteRequest} object
     *
     */
    public final NextRouteRequest setGeometryReturned(boolean geometry) {
        routeImpl.setGeometryReturned(geometry);

        return this;
    }

    /**
     * Sets if alerts are returned as part of the journey details.
     *
     * @param alerts <code>true</code> if alerts should be returned in the response, otherwise
     *               <code>false</code>
     *
     * @return {@link NextRouteRequest} object
     */
    public final NextRouteRequest setAlertsReturned(boolean alerts) {
        routeImpl.setAlertsReturned(alerts);

        return this;
    }

    /**
     * Sets if journey details are returned as part of the response.
     *
     * @param details <code>true</code> if journey details should be returned in the response,
     *                otherwise <code>false</code>
     *
     * @return {@link NextRouteRequest} object
     */
    public final NextRouteRequest setJourneyDetailsReturned(boolean details) {
        routeImpl.setJourneyDetailsReturned(details);

        return this;
    }

    /**
     * Sets direction of route to be computed
     *
     * @param direction the direction
     *
     * @return {@link NextRouteRequest} object
     */
    public final NextRouteRequest setDirection(Direction direction) {
        routeImpl.setDirection(direction);
        return this;
    }

    /**
     * Gets the routing type.
     *
     * @return The routing type of this request
     */
    public final RouteRequest.RoutingType getRoutingType() {
        return routeImpl.getRoutingType();
    }

    /**
     * Gets whether geometry will be returned.
     *
     * @return <code>true</code> if geometry will be returned, otherwise <code>false</code>
     */
    public final boolean isGeometryReturned() {
        return routeImpl.isGeometryReturned();
    }

    /**
     * Gets whether alerts will be returned.
     *
     * @return <code>true</code> if alerts will be returned, otherwise <code>false</code>
     */
    public final boolean isAlertsReturned() {
        return routeImpl.isAlertsReturned();
    }

    /**
     * Gets whether journey details will be returned.
     *
     * @return <code>true</code> if journey details will be returned, otherwise <code>false</code>
     */
    public final boolean isJourneyDetailsReturned() {
        return routeImpl.isJourneyDetailsReturned();
    }

    /**
     * Gets direction of route to be computed
     *
     * @return direction of route to be computed
     */
    public final Direction getDirection() {
        return routeImpl.getDirection();
    }

    /**
     * Direction of the route.
     */
    @Internal
    public enum Direction {
        FORWARD,
        BACKWARD
    }

    static {
        NextRouteRequestImpl.setCreator(new Creator<NextRouteRequestImpl, NextRouteRequest>() {
            @Override
            public NextRouteRequest create(NextRouteRequestImpl routeImpl) {
                try {
                    // A null impl gives a null wrapper instead of the IllegalArgumentException the
                    // constructor would throw. Any other exception is rethrown wrapped in
                    // RuntimeException.
                    return routeImpl != null ? new NextRouteRequest(routeImpl) : null;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
