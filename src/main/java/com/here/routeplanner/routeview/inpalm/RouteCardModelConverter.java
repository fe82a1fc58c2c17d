/*
 * Turns a Route into the RouteCardModel shown in the in-palm route card. convert builds a header
 * view only for bicycle and car routes, holding a routing hint, a segment summary and, for
 * bicycles, an elevation graph. It builds a transit disclaimer footer only for public transport.
 * It also makes the maneuver items, skipping transit change steps, and a header list-item model
 * from the shared factory with its icon and sections cleared. Header and footer views are inflated
 * fresh on every convert call from the inflater created in the constructor.
 */
package com.here.routeplanner.routeview.inpalm;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.converters.Converter;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.models.RouteListItemModel;
import com.here.components.models.SectionBarModel;
import com.here.components.routeplanner.R;
import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.UnitSystem;
import com.here.components.widget.ElevationGraphView;
import com.here.components.widget.ElevationOverallView;
import com.here.components.widget.TransitDisclaimerView;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.ManeuverItemData;
import com.here.routeplanner.converters.RouteListItemModelConverterFactory;
import com.here.routeplanner.routeresults.RoutePlannerHintLogic;
import com.here.routeplanner.routeresults.RoutingHintView;
import com.here.routeplanner.routeview.ElevationUtils;
import com.here.routeplanner.routeview.RouteSegmentSummaryView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RouteCardModelConverter implements Converter<Route, RouteCardModel> {

    @NonNull
    public Context m_context;

    @NonNull
    public final RouteListItemModelConverterFactory m_routeListItemModelFactory;

    @NonNull
    public final DistanceFormatter m_distanceFormatter;

    @NonNull
    public LayoutInflater m_inflater;

    public RouteCardModelConverter(@NonNull Context context) {
        m_context = context;
        m_inflater = LayoutInflater.from(m_context);
        // The factory gets a section-bar converter that always returns an empty SectionBarModel,
        // so list items built for a route carry no section bar content; convert also sets their
        // sections to null.
        m_routeListItemModelFactory =
                new RouteListItemModelConverterFactory(context, new Converter<Route, SectionBarModel>() {
                    @NonNull
                    @Override
                    public SectionBarModel convert(@NonNull Route route) {
                        return new SectionBarModel(); // over-ride with empty model
                    }
                });
        m_distanceFormatter = new DistanceFormatter(context);
    }

    /**
     * Wraps each kept maneuver in ManeuverItemData together with its index in
     * route.getManeuvers(), so indices keep pointing into the full list after skips; for example
     * [board, change, alight] yields items for indices 0 and 2.
     */
    @NonNull
    private List<ManeuverItemData> createManeuvers(@NonNull Route route) {
        List<ManeuverItemData> maneuvers = new ArrayList<>();
        List<Maneuver> routeManeuvers = route.getManeuvers();
        for (int maneuverIndex = 0; maneuverIndex < routeManeuvers.size();
             maneuverIndex++ ) {
            Maneuver maneuver = routeManeuvers.get(maneuverIndex);
            if (maneuver instanceof TransitRouteSection &&
                    ((TransitRouteSection) maneuver).getTransitAction() ==
                            TransitManeuverAction.CHANGE) {
                continue; // don't show change maneuvers
            }
            maneuvers.add(new ManeuverItemData(m_context, route, maneuverIndex));
        }
        return maneuvers;
    }

    /**
     * Must stay limited to public transport, because getFooter casts the route to TransitRoute.
     */
    private boolean hasFooter(@NonNull TransportMode transportMode) {
        return transportMode == TransportMode.PUBLIC_TRANSPORT;
    }

    private boolean hasHeader(@NonNull TransportMode transportMode) {
        return transportMode == TransportMode.BICYCLE ||
                transportMode == TransportMode.CAR;
    }

    @NonNull
    private View getFooter(@NonNull Route route) {
        TransitDisclaimerView disclaimerView = (TransitDisclaimerView) m_inflater.inflate(
                R.layout.transit_disclaimer_view, null);
        disclaimerView.setAttributionLinks(((TransitRoute) route).getAttributionLinks());
        return disclaimerView;
    }

    @NonNull
    private View getHeader(@NonNull Route route) {
        View header = m_inflater.inflate(R.layout.inpalm_route_card_middle, null);
        // Only bicycle routes get elevation data; car headers keep the layout's default visibility
        // for the elevation views.
        if (route.getTransportMode() == TransportMode.BICYCLE) {
            setElevationView(header, route);
        }
        // The hint type is worked out from the route's transport mode, an empty list and a
        // one-element list holding just this route.
        setRoutingView(header, route, RoutePlannerHintLogic
                .determineHintType(route.getTransportMode(), new ArrayList<>(),
                        Collections.singletonList(route)));
        return header;
    }

    /**
     * If the geometry yields no elevation points, the method returns early and the graph, the
     * overall view and their divider keep their layout-defined visibility. Otherwise the total
     * ascent and total descent are formatted in the unit system stored in persistent settings, and
     * all three views are made visible together.
     */
    private void setElevationView(@NonNull View header, @NonNull Route route) {
        List<PointF> geoCoordinates = ElevationUtils
                .geoCoordinatesToElevationPoints(route.getRouteGeometry());

        if (geoCoordinates.isEmpty()) {
            return;
        }
        UnitSystem unitSystem = GeneralPersistentValueGroup.getInstance()
                .UnitSystem.get();

        String overallAscent = m_distanceFormatter
                .formatDistance(ElevationUtils.calculateOverallAscent(geoCoordinates),
                        unitSystem, false);
        String overallDescent = m_distanceFormatter
                .formatDistance(ElevationUtils.calculateOverallDescent(geoCoordinates),
                        unitSystem, false);

        ElevationGraphView elevationGraphView = (ElevationGraphView) header
                .findViewById(R.id.elevationGraph);
        elevationGraphView.setPoints(geoCoordinates);
        elevationGraphView.setVisibility(View.VISIBLE);

        ElevationOverallView elevationOverallView = (ElevationOverallView) header
                .findViewById(R.id.elevationOverall);
        elevationOverallView.setOverallAscent(overallAscent);
        elevationOverallView.setOverallDescent(overallDescent);
        elevationOverallView.setVisibility(View.VISIBLE);

        header.findViewById(R.id.elevationGraphDivider).setVisibility(View.VISIBLE);
    }

    private void setRoutingView(@NonNull View header, @NonNull Route route,
                                @NonNull RoutingHintView.HintType hintType) {
        RoutingHintView routingHint = (RoutingHintView) header.findViewById(R.id.routingHint);
        View routingHintDivider = header.findViewById(R.id.routingHintDivider);

        routingHint.showHint(hintType);
        // After showHint decides whether the hint is shown, the divider copies its visibility, so
        // a hidden hint leaves no stray divider.
        routingHintDivider.setVisibility(routingHint.getVisibility());

        // A null or empty segment summary hides the summary view; otherwise it is filled in
        // whether or not the hint is visible.
        if (route.getSegmentSummary() != null && !route.getSegmentSummary().isEmpty()) {
            // show route segments, independent of hint view
            RouteSegmentSummaryView routeSegmentSummary = (RouteSegmentSummaryView) header.findViewById(R.id.routeSegmentSummary);
            routeSegmentSummary.setDisplayMode(DisplayMode.IN_PALM);
            routeSegmentSummary.setRoute(route);
        } else {
            header.findViewById(R.id.routeSegmentSummary).setVisibility(View.GONE);
        }

    }

    /**
     * Header and footer are null for transport modes that don't use them, so the builder receives
     * null rather than an empty view.
     */
    @NonNull
    @Override
    public RouteCardModel convert(@NonNull Route route) {
        return RouteCardModel.getBuilder()
                .withHeaderView(hasHeader(route.getTransportMode()) ? getHeader(route) : null)
                .withFooterView(hasFooter(route.getTransportMode()) ? getFooter(route) : null)
                .withManeuvers(createManeuvers(route))
                .withHeaderModel(
                        RouteListItemModel.getBuilder(m_routeListItemModelFactory.convert(route))
                                .withIcon(null)
                                .withSections(null)
                                .build())
                .build();
    }

}
