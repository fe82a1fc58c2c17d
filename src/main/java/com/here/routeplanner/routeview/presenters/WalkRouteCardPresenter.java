/*
 * Fills an in-palm route card for a walking route with a walk guidance button, duration, length, a
 * via line and the distance on the first line, and allows sending the route to a Gear.
 */
package com.here.routeplanner.routeview.presenters;

import android.content.Context;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.routeplanner.routeview.InPalmRouteCard;
import com.here.routeplanner.routeview.RouteCardListener;

class WalkRouteCardPresenter extends InPalmRouteCardPresenter {

    WalkRouteCardPresenter(final Context context,
                            final InPalmRouteCard view,
                            final Route route,
                            final RouteCardListener listener) {
        super(context, view, route, listener);
    }

    @Override
    public InPalmRouteCard getView() {
        InPalmRouteCard inPalmRouteCard = super.getView();

        inPalmRouteCard.showGuidanceButton(R.drawable.icon_directions_walk);

        inPalmRouteCard.setNonTransitRouteInformation(getRoute().getDurationInMilliSeconds(), getRoute().getLength());
        inPalmRouteCard.setSecondLineText(getContext().getResources().getString(R.string.ui_route_via, getRoute().getVia()));
        // Distance is shown on the first line and removed from the bottom line.
        inPalmRouteCard.showDistanceOnFirstLine(getRoute().getLength());
        inPalmRouteCard.hideDistanceOnBottomLine();
        inPalmRouteCard.updateDividerVisibility();
        return inPalmRouteCard;
    }

    @Override
    protected boolean isSamsungGearSupported() {
        return true;
    }
}
