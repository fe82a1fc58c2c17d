package com.here.android.mpa.urbanmobility;

import com.nokia.maps.Accessor;
import com.nokia.maps.Creator;
import com.nokia.maps.annotation.Internal;
import com.nokia.maps.urbanmobility.RouteImpl;

import java.util.List;

/**
 * Represents one route in a route result having a number of sections and some global information
 * like ticket collections, departure/arrival locations and count of changes.
 */
@Internal
public final class Route {
    /**
     * Never null after construction; equals and hashCode depend on it.
     */
    private RouteImpl routeImpl;

    Route(RouteImpl routeImpl) {
        if (routeImpl == null) {
            throw new IllegalArgumentException("Impl can't be null.");
        }

        this.routeImpl = routeImpl;
    }

    /**
     * Gets the route identifier.
     *
     * @return route identifier
     */
    public final String getId() {
        return routeImpl.getId();
    }

    /**
     * Gets the number of changes in the journey.
     *
     * @return int.
     */
    public final int getChangesCount() {
        return routeImpl.getChangesCount();
    }

    /**
     * Gets the total journey duration.
     *
     * @return the total journey duration.
     */
    public final long getDuration() {
        return routeImpl.getDuration();
    }

    /**
     * Gets the departure information.
     *
     * @return {@link Location} object.
     */
    public final Location getDepartureLocation() {
        return routeImpl.getDepartureLocation();
    }

    /**
     * Gets the arrival information.
     *
     * @return {@link Location} object.
     */
    public final Location getArrivalLocation() {
        return routeImpl.getArrivalLocation();
    }

    /**
     * Gets the collection of route sections.
     *
     * @return List of {@link RouteSection} objects.
     */
    public final List<RouteSection> getSections() {
        return routeImpl.getSections();
    }

    /**
     * Gets ticket information for the journey.
     *
     * @return List of {@link TicketCollection} objects.
     */
    public final List<TicketCollection> getTicketCollections() {
        return routeImpl.getTicketCollections();
    }

    /**
     * Equality is that of the wrapped impls. Two Route objects around equal impls are equal even
     * when they are distinct wrappers.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        Route otherRoute = (Route) other;
        return routeImpl.equals(otherRoute.routeImpl);
    }

    /**
     * Consistent with equals, since equal impls give equal hashes. For example, an impl hash of
     * 100 gives 131, and overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        final int prime = 31;
        return prime + routeImpl.hashCode();
    }

    static {
        // The accessor lets the impl package read the private impl, and a null Route gives null.
        // Unlike the request creators, this creator passes a null impl to the constructor, which
        // throws.
        RouteImpl.set(new Accessor<Route, RouteImpl>() {
            @Override
            public RouteImpl get(Route route) {
                return route != null ? route.routeImpl : null;
            }
        }, new Creator<RouteImpl, Route>() {
            @Override
            public Route create(RouteImpl routeImpl) {
                return new Route(routeImpl);
            }
        });
    }
}
