package com.here.android.mpa.urbanmobility;

import com.nokia.maps.Accessor;
import com.nokia.maps.Creator;
import com.nokia.maps.annotation.Internal;
import com.nokia.maps.urbanmobility.RouteResultImpl;

import java.util.Collection;
import java.util.List;

/**
 * Represents a number of routes in a route result.
 */
@Internal
public final class RouteResult {
    /**
     * Never null after construction; all getters, equals and hashCode delegate to it.
     */
    private RouteResultImpl resultImpl;

    RouteResult(RouteResultImpl resultImpl) {
        if (resultImpl == null) {
            throw new IllegalArgumentException("Impl can't be null.");
        }

        this.resultImpl = resultImpl;
    }

    /**
     * Gets routes.
     *
     * @return List with routes.
     */
    public final List<Route> getRoutes() {
        return resultImpl.getRoutes();
    }

    /**
     * Gets public transport operators, referenced in the response.
     *
     * @return Collection of Operator objects.
     */
    public final Collection<Operator> getOperators() {
        return resultImpl.getOperators();
    }

    /**
     * Gets public transport and traffic alerts for the requested routes.
     *
     * @return Collection of Alert objects.
     */
    public final Collection<Alert> getAlerts() {
        return resultImpl.getAlerts();
    }

    /**
     * Gets the support flags for features which are specific to real-time routing.
     *
     * @return Flags.
     */
    public final SupportFlags getSupportFlags() {
        return resultImpl.getSupportFlags();
    }

    /**
     * Two results are equal exactly when their impls are equal, regardless of wrapper identity.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        RouteResult otherRouteResult = (RouteResult) other;
        return resultImpl.equals(otherRouteResult.resultImpl);
    }

    /**
     * Matches equals because it depends only on the impl's hash. For example, an impl hash of 5
     * gives 36.
     */
    @Override
    public final int hashCode() {
        final int prime = 31;
        return prime + resultImpl.hashCode();
    }

    static {

        // The accessor returns null for a null result. The creator passes a null impl to the
        // constructor, which throws IllegalArgumentException.
        RouteResultImpl.set(new Accessor<RouteResult, RouteResultImpl>() {
            @Override
            public RouteResultImpl get(RouteResult routeResult) {
                return routeResult != null ? routeResult.resultImpl : null;
            }
        }, new Creator<RouteResultImpl, RouteResult>() {
            @Override
            public RouteResult create(RouteResultImpl routeResultImpl) {
                return new RouteResult(routeResultImpl);
            }
        });
    }
}
