/*
 * Builds a transit request for more routes earlier or later than a previous result, using that
 * result's ticket and token. Sending the request and handling the response are left to
 * RouteRequestBase.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.RouteRequest;
import com.here.transit.client.api.SubsequentRoutesRequest;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.UMRouter;
import com.here.android.mpa.urbanmobility.RequestManager;

/**
 * Urban Mobility request for routes before or after a previous result.
 */
public class SubsequentRouteRequestImpl extends RouteRequestBase<SubsequentRoutesRequest> {

    /**
     * EARLIER maps to BACKWARD and every other type to FORWARD, and amount becomes the route
     * count. For example, LATER with 3 asks for three routes after the previous ones.
     */
    public SubsequentRouteRequestImpl(final String sessionId,
            final String token, final String dataRouterUrl, final RoutePlan routePlan,
            final CalculateResultImpl result, final UMRouter.SubsequentRouteType type,
            final int amount, final RequestManager.ResponseListener<CalculateResultImpl> listener) {
        super(new SubsequentRoutesRequest(sessionId, token,
                dataRouterUrl, result.getTicket(), result.getToken()), routePlan, listener);

        ((SubsequentRoutesRequest) request).setDirection(type == UMRouter.SubsequentRouteType.EARLIER
                ? RouteRequest.Direction.BACKWARD : RouteRequest.Direction.FORWARD);
        ((SubsequentRoutesRequest) request).setRouteCount(amount);
    }

    /**
     * Overwrites the count set in the constructor, so the most recent value is the one the request
     * carries.
     */
    @Override
    public final void setMaxResults(int amountAfter) {
        ((SubsequentRoutesRequest) request).setRouteCount(amountAfter);
    }
}
