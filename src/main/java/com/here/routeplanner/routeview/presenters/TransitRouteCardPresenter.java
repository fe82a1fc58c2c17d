/*
 * Fills an in-palm route card for a public transit route with departure, arrival, duration,
 * schedule state, transfers, delay and the names of the intermediate waypoints, plus fare
 * information. It is one of the modes that supports sending the route to a Gear.
 */
package com.here.routeplanner.routeview.presenters;

import android.content.Context;

import com.here.components.routing.Route;
import com.here.components.routing.TransitRoute;
import com.here.routeplanner.routeview.InPalmRouteCard;
import com.here.routeplanner.routeview.RouteCardListener;

class TransitRouteCardPresenter extends InPalmRouteCardPresenter {

    TransitRouteCardPresenter(final Context context,
                               final InPalmRouteCard view,
                               final Route route,
                               final RouteCardListener listener) {
        super(context, view, route, listener);
    }

    @Override
    public InPalmRouteCard getView() {
        InPalmRouteCard inPalmRouteCard = super.getView();
        TransitRoute transitRoute = (TransitRoute) getRoute();

        // The last argument lists intermediate waypoints only: for waypoints [A, B, null, D] the
        // first and last are dropped and null entries are skipped, giving "B".
        inPalmRouteCard.setTransitRouteInformation(transitRoute.getDepartureTime(),
                                                   transitRoute.getArrivalTime(),
                                                   transitRoute.getDurationInMilliSeconds(),
                                                   transitRoute.isScheduled(),
                                                   transitRoute.getTransfers(),
                                                   transitRoute.isDelayed(),
                                                   getWaypointsString());
        inPalmRouteCard.setFareInfo(transitRoute);
        inPalmRouteCard.hideDistanceOnBottomLine();
        inPalmRouteCard.updateDividerVisibility();
        return inPalmRouteCard;
    }

    @Override
    protected boolean isSamsungGearSupported() {
        return true;
    }
}
