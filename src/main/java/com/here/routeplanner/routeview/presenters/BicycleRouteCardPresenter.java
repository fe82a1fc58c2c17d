/*
 * Fills an in-palm route card for a bicycle route. After the shared setup in
 * InPalmRouteCardPresenter.getView, it adds a bicycle disclaimer hint and a guidance button. When
 * the route geometry yields elevation points it also adds an elevation profile with ascent and
 * descent, then sets duration, length and a via line. Ascent and descent are formatted by a
 * DistanceFormatter in the unit system stored in the general persistent settings.
 */
package com.here.routeplanner.routeview.presenters;

import android.content.Context;
import android.graphics.PointF;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.UnitSystem;
import com.here.routeplanner.routeresults.RoutingHintView;
import com.here.routeplanner.routeview.ElevationUtils;
import com.here.routeplanner.routeview.InPalmRouteCard;
import com.here.routeplanner.routeview.RouteCardListener;

import java.util.List;

class BicycleRouteCardPresenter extends InPalmRouteCardPresenter {

    private final DistanceFormatter m_distanceFormatter;

    BicycleRouteCardPresenter(final Context context,
                            final InPalmRouteCard view,
                            final Route route,
                            final RouteCardListener listener) {
        super(context, view, route, listener);
        m_distanceFormatter = new DistanceFormatter(context);
    }

    @Override
    public InPalmRouteCard getView() {
        // The base call must come first: it binds the route and hides all transport mode
        // components, and the steps below then show some of them again.
        InPalmRouteCard inPalmRouteCard = super.getView();

        showRouteSegmentSummary();

        inPalmRouteCard.showRoutingHint(RoutingHintView.HintType.BICYCLE_DISCLAIMER);

        inPalmRouteCard.showGuidanceButton(R.drawable.routepreview_bike_startguidance);

        List<PointF> profile =
                ElevationUtils.geoCoordinatesToElevationPoints(getRoute().getRouteGeometry());
        // When the geometry gives no elevation points, neither the profile nor the elevation
        // summary is set.
        if (!profile.isEmpty()) {
            float ascent = ElevationUtils.calculateOverallAscent(profile);
            float descent = ElevationUtils.calculateOverallDescent(profile);

            inPalmRouteCard.showElevationProfile(profile, formatMetric(ascent),
                                                         formatMetric(descent));
            inPalmRouteCard.showElevationSummary(ElevationUtils.isFlat(profile)
                           ? R.string.rp_bicycle_elevation_flat // low elevation changes
                   : R.string.rp_bicycle_elevation_hills); // high elevation changes
        }

        inPalmRouteCard.setNonTransitRouteInformation(getRoute().getDurationInMilliSeconds(), getRoute().getLength());
        inPalmRouteCard.setSecondLineText(getContext().getResources().getString(R.string.ui_route_via, getRoute().getVia()));

        // Distance is shown on the first line and hidden on the bottom line.
        inPalmRouteCard.showDistanceOnFirstLine(getRoute().getLength());
        inPalmRouteCard.hideDistanceOnBottomLine();

        // Called after all content is set, so it sees the card's final state.
        inPalmRouteCard.updateDividerVisibility();
        return inPalmRouteCard;
    }

    private String formatMetric(final float distance) {
        // The unit system is read on every call, so a changed setting applies the next time the
        // card is built.
        UnitSystem unitSystem = GeneralPersistentValueGroup.getInstance().UnitSystem.get();
        return m_distanceFormatter.formatDistance(distance, unitSystem, false);
    }
}
