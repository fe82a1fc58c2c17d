/*
 * Result of routing that may carry one urban-mobility route. Equality and hashing depend only on
 * that route, and toUmRouteResult wraps an instance in the public UMRouteResult type through a
 * creator installed by setResultCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.UMRoute;
import com.here.android.mpa.routing.UMRouteResult;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;
import com.nokia.maps.RoutingResultImpl;

public class RouteResultImpl extends RoutingResultImpl {

    private final RouteImpl route;

    private static Creator<UMRouteResult, RouteResultImpl> resultCreator = null;

    static {
        MapsUtils.ensureClassLoaded(UMRouteResult.class);
    }

    public RouteResultImpl (RouteResult result) {
        super(result);
        // A result built from a generic RouteResult carries no urban-mobility route, so getRoute
        // returns null for it.
        this.route = null;
    }

    RouteResultImpl(RouteImpl route) {
        super();
        this.route = route;
        // Hands the route to the base result too, so the base methods can also see it.
        setRoute(this.route);
    }

    public final UMRoute getRoute(){
        return this.route != null ? RouteImpl.toUmRoute(this.route) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses instanceof, so subclasses can be equal, and ignores base result state. Two results
        // without a route are equal.
        if (!(obj instanceof RouteResultImpl)) {
            return false;
        }
        RouteResultImpl other = (RouteResultImpl) obj;
        if(this.route != null) {
            return this.route.equals(other.route);
        } else if (other.route != null) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Gives 31 when there is no route and 31 plus the route's hash otherwise, consistent with
        // equals.
        return 31*result + ((this.route != null) ? this.route.hashCode() : 0);
    }

    public static void setResultCreator(Creator<UMRouteResult, RouteResultImpl> creator){
        resultCreator = creator;
    }

    public static UMRouteResult toUmRouteResult(RouteResultImpl ri) {
        UMRouteResult result;
        try {
            // Returns null when no creator is set. Any exception thrown while creating is printed
            // and also turned into a null result.
            result = resultCreator != null ? resultCreator.create(ri) : null;
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
