/*
 * Fills an in-palm route card for a driving route. After the shared setup and the drive-specific
 * customizing it shows duration, length and a via line, and hides the distance on the first line.
 */
package com.here.routeplanner.routeview.presenters;

import android.content.Context;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.routeplanner.routeview.InPalmRouteCard;
import com.here.routeplanner.routeview.RouteCardListener;

/**
 * isSamsungGearSupported is not overridden, so the send-to-Gear button stays hidden for driving
 * routes even while a Gear is connected.
 */
public class DriveRouteCardPresenter extends InPalmRouteCardPresenter {

    DriveRouteCardPresenter(final Context context,
                          final InPalmRouteCard view,
                          final Route route,
                          final RouteCardListener listener) {
        super(context, view, route, listener);
    }

    @Override
    public InPalmRouteCard getView() {
        InPalmRouteCard inPalmRouteCard = super.getView();

        customizeRouteCardForDrive();

        inPalmRouteCard.setNonTransitRouteInformation(getRoute().getDurationInMilliSeconds(), getRoute().getLength());
        inPalmRouteCard.setSecondLineText(getContext().getResources().getString(R.string.ui_route_via, getRoute().getVia()));
        inPalmRouteCard.hideDistanceOnFirstLine();
        inPalmRouteCard.updateDividerVisibility();
        return inPalmRouteCard;
    }
}
