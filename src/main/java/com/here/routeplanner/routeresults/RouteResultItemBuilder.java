/*
 * Builds one route result row per call. Callers set a route, an optional recycled view and a bar
 * scale through the fluent setters, then call build. build picks a row class by transport mode,
 * fills it and clears that per-call state. A common step fills duration, arrival and distance.
 * Mode-specific steps then add traffic status, elevation, transit sections, fares and an operator
 * icon. Icons load asynchronously, and a weak map from each row to its latest route drops results
 * that arrive after the row has been rebound. The car-details flag is not part of the per-call
 * state and persists across builds.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.routeplanner.DriveRouteResultItem;
import com.here.components.routeplanner.R;
import com.here.components.routeplanner.RouteResultItem;
import com.here.components.routeplanner.TransitRouteResultItem;
import com.here.components.routeplanner.WalkRouteResultItem;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.Route;
import com.here.components.routing.TransitOperatorAssetProvider;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.traffic.TrafficUtils;
import com.here.components.transit.CarDetails;
import com.here.components.transit.TransitType;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.Money;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.units.UnitValueFormatter;
import com.here.components.utils.PlaceIconStorage;
import com.here.utils.Preconditions;
import com.here.components.utils.TransitRouteSectionsFactory;
import com.here.experience.ExperienceFeatures;
import com.here.routeplanner.RouteTimeProvider;
import com.here.routeplanner.RouteTrafficProvider;
import com.here.routeplanner.routeview.ElevationUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RouteResultItemBuilder {

    /**
     * Protected so subclasses can check for placeholder routes. It is null between builds.
     */
    protected Route m_route;
    private final Context m_context;
    private final LayoutInflater m_inflater;
    private View m_convertView;
    /**
     * The bar scale passed to setBarScale. It returns to 0 after each build.
     */
    private float m_percentage;
    private boolean m_carDetailsEnabled = true;
    private DistanceFormatter m_distanceFormatter;
    /**
     * Keys are row views, held weakly so the map does not keep them alive. Each value is the route
     * most recently bound to that row.
     */
    private final Map<TransitRouteResultItem, TransitRoute> m_iconRequests =
            new WeakHashMap<>();

    public RouteResultItemBuilder(Context context, LayoutInflater inflater) {
        m_context = context;
        m_inflater = inflater;
        m_distanceFormatter = new DistanceFormatter(context);
    }

    public final RouteResultItemBuilder setRoute(Route route) {
        m_route = route;
        return this;
    }

    public final RouteResultItemBuilder setConvertView(View convertView) {
        m_convertView = convertView;
        return this;
    }

    public final RouteResultItemBuilder setScale(float percentage) {
        m_percentage = percentage;
        return this;
    }

    /**
     * setRoute must be called first. Modes other than car, pedestrian, public transport, taxi, car
     * share and bicycle produce no view and throw.
     */
    public View build() {
        Preconditions.checkNotNull(m_route);

        View view = null;
        TransportMode transportMode = m_route.getTransportMode();

        if (transportMode == TransportMode.CAR) {
            DriveRouteResultItem item = inflate(DriveRouteResultItem.class,
                    DriveRouteResultItem.LAYOUT_ID);
            view = build(item);
        } else if (transportMode == TransportMode.PEDESTRIAN) {
            WalkRouteResultItem item = inflate(WalkRouteResultItem.class,
                    WalkRouteResultItem.LAYOUT_ID);
            view = build(item);
        } else if (transportMode == TransportMode.PUBLIC_TRANSPORT ||
                   transportMode == TransportMode.TAXI ||
                   transportMode == TransportMode.CAR_SHARE) {
            TransitRouteResultItem item = inflate(TransitRouteResultItem.class,
                    TransitRouteResultItem.LAYOUT_ID);
            view = build(item);
        } else if (transportMode == TransportMode.BICYCLE) {
            BicycleRouteResultItem item = inflate(BicycleRouteResultItem.class,
                    BicycleRouteResultItem.LAYOUT_ID);
            view = build(item);
        }

        // Runs before the failure check, so per-call state is cleared even when build throws.
        reset();

        if (view == null) {
            throw new RuntimeException("Can't build RouteResultItem for: " + transportMode);
        }

        // Tags the view with the mode name, for example "CAR".
        view.setTag(transportMode.name());

        return view;
    }

    @SuppressWarnings("unchecked") // Have a safety check with Class instance.
    protected final <T extends View> T inflate(Class<T> clazz, int layoutId) {
        View view;

        // isInstance is false for null and for rows of another class, so only a matching recycled
        // view is reused. Otherwise a new view is inflated without a parent. cast throws if the
        // layout's root is not of the requested class.
        if (clazz.isInstance(m_convertView)) {
            view = m_convertView;
        } else {
            view = m_inflater.inflate(layoutId, null, false);
        }

        return (T) clazz.cast(view);
    }

    /**
     * Leaves the car-details flag and the icon request map untouched.
     */
    protected void reset() {
        m_route = null;
        m_convertView = null;
        m_percentage = 0;
    }

    /**
     * The current time used as the base for arrival times. Subclasses can override it.
     */
    protected long getTimeProviderTime() {
        return RouteTimeProvider.getTime();
    }

    /**
     * Transit rows skip this shared step. Their duration and arrival are set in the transit build
     * from the route's own times.
     */
    private void build(RouteResultItem item) {
        item.setBarScale(m_percentage);

        if (!(item instanceof TransitRouteResultItem)) {
            long durationInMilliSeconds = m_route.getDurationInMilliSeconds();
            item.setDuration(UnitValueFormatter.formatDuration(m_context,
                    durationInMilliSeconds, UnitValueFormatter.DurationFormatType.LONG));

            // Arrival
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MILLISECOND, (int) durationInMilliSeconds);
            long nowTime = getTimeProviderTime();
            // Arrival is the provider time plus the route duration; for example, 12:00 plus 45
            // minutes gives 12:45.
            long arrivalTime = nowTime + durationInMilliSeconds;
            Date arrivalDate = new Date(arrivalTime);
            item.setArrival(RouteTimeFormatters.getArrivingAtString(m_context, arrivalDate));

            // Distance
            item.setDistance(m_distanceFormatter.formatDistance(
                    m_route.getLength(),
                    GeneralPersistentValueGroup.getInstance().UnitSystem.get()));
        }
    }

    /**
     * The cast requires car routes to be MpaRoute instances. Traffic text is filled only when
     * optimal traffic penalty mode is on.
     */
    private RouteResultItem build(DriveRouteResultItem item) {
        build((RouteResultItem) item);

        item.setVia(m_route.getVia());

        boolean optimalTrafficPenalityModeEnabled =
                RouteTrafficProvider.isOptimalTrafficPenalityModeEnabled();

        item.updateTrafficStatusVisibility(optimalTrafficPenalityModeEnabled);

        if (optimalTrafficPenalityModeEnabled) {
            showTrafficInfo(item);
        }

        item.setDurations(((MpaRoute) m_route).getDurations());

        return item;
    }

    private void showTrafficInfo(DriveRouteResultItem item) {
        // Checks run in a fixed order: offline takes precedence over a blocked route, and a
        // blocked route takes precedence over the delay message.
        if (!NetworkManager.getInstance().isConnected()) {
            item.showNoTrafficInfo();
        } else if (RouteTrafficProvider.isRouteBlocked(m_route)) {
            item.showRouteBlocked();
        } else {
             item.showRouteDelayFullMessage(RouteTrafficProvider.getDelayInMinutes(m_route));
        }
    }

    private RouteResultItem build(WalkRouteResultItem item) {
        build((RouteResultItem) item);

        item.setDurations(((MpaRoute) m_route).getDurations());

        return item;
    }

    /**
     * An empty elevation list hides the summary. Otherwise the row shows either the flat or the
     * hills string.
     */
    private RouteResultItem build(BicycleRouteResultItem item) {
        build((RouteResultItem) item);

        item.setDurations(((MpaRoute) m_route).getDurations());

        List<PointF> elevationPoints = ElevationUtils.geoCoordinatesToElevationPoints(
                m_route.getRouteGeometry());

        if (elevationPoints.isEmpty()) {
            item.hideElevationSummary();
        } else {
            int elevSummaryStringId = ElevationUtils.isFlat(elevationPoints)
                    ? R.string.rp_bicycle_elevation_flat : R.string.rp_bicycle_elevation_hills;
            item.showElevationSummary(elevSummaryStringId);
        }

        return item;
    }

    /**
     * The cast requires these modes to be TransitRoute instances. The row gets simplified
     * sections, scheduled times, delay, mode-specific attributes, an icon, duration and,
     * optionally, transfers.
     */
    private RouteResultItem build(TransitRouteResultItem item) {
        build((RouteResultItem) item);

        TransitRoute route = (TransitRoute) m_route;
        item.setSections(TransitRouteSectionsFactory
                .createSimpleTransitRouteSections(route.getSections()));

        boolean scheduled = route.isScheduled();
        item.setScheduled(scheduled);

        // Departure and arrival text are set only for scheduled routes.
        if (scheduled) {
            String departureStr = RouteTimeFormatters.getDepartureAsString(m_context,
                    route.getDepartureTime());
            item.setDeparture(departureStr);

            String arrivalStr = RouteTimeFormatters.getArrivingAtString(m_context,
                    route.getArrivalTime());
            item.setArrival(arrivalStr);
        }

        if (route.getTransportMode() == TransportMode.PUBLIC_TRANSPORT) {
            item.setDelayed(route.isDelayed());
        } else {
            if (TrafficUtils.isTrafficRoutingEnabled()) {
                // Converts milliseconds to whole minutes with integer division; for example,
                // 300000 gives 5 and 90000 gives 1.
                long delayMinutes = route.getRealTimeArrivalDelay()
                                        / 60L
                                        / 1000L;
                item.setDelay(delayMinutes);
            }
        }

        setSmartMobilityRouteAttributes(route, item);
        setIconView(route, item);

        item.setDuration(UnitValueFormatter.formatDuration(m_context,
                route.getDurationInMilliSeconds(), UnitValueFormatter.DurationFormatType.LONG));

        // Transfers are shown only when the feature is enabled and the route has intermediate
        // waypoints.
        if (ExperienceFeatures.isRouteWaypointsEnabled() && route.hasIntermediateWaypoints()) {
            item.setChanges(route.getTransfers());
        }

        return item;
    }

    private void setIconView(final TransitRoute route, final TransitRouteResultItem item) {
        // The latest route for this row is recorded before the asynchronous request, so a late
        // callback for an older route can detect that it is stale.
        m_iconRequests.put(item, route);
        final TransitType transitType = getTransitType(route);
        if (transitType != null) {
            final TransitOperatorAssetProvider assetProvider = new TransitOperatorAssetProvider(
                    route.getTransitOperator(),
                    transitType
            );

            PlaceIconStorage iconStorage = new PlaceIconStorage(m_context.getResources());
            assetProvider.getIcon(iconStorage, PlaceIconStorage.Usage.ORIGINAL,
                    new PlaceIconStorage.BitmapListener() {
                        @Override
                        public void onCompleted(Bitmap result) {
                            // Compares by identity, so a result is discarded unless it belongs to
                            // the very route instance last bound to this row.
                            if (m_iconRequests.get(item) != route) {
                                return;
                            }
                            item.setIconBitmap(result);
                            if (assetProvider.hasBrandedAssets()) {
                                // Branded assets get a fully transparent filter colour. Other
                                // icons get the row's default filter.
                                item.setIconViewColorFilter(Color.argb(0, 0, 0, 0));
                            } else {
                                item.resetIconViewColorFilter();
                            }
                        }
                    });
        } else {
            // With no transit type the icon is cleared right away, so a reused row does not keep
            // an old icon.
            item.setIconBitmap(null);
            item.resetIconViewColorFilter();
        }
    }

    private void setSmartMobilityRouteAttributes(TransitRoute route,
                                                 TransitRouteResultItem item)
    {
        TransportMode mode = route.getTransportMode();

        // Departure text and category are cleared first, so a reused row does not keep values from
        // an earlier route.
        item.hideDepartureText();
        item.setCategoryText(null);
        setFare(route, item);

        // Car share shows the initial walk time and taxi shows the initial wait time. Car details
        // depend on the persistent flag, and category text depends on the operator id.
        if (mode == TransportMode.CAR_SHARE || mode == TransportMode.TAXI) {
            if (mode == TransportMode.CAR_SHARE) {
                item.setInitialWalkTime(route.getInitialWalkTime());
            } else {
                item.setInitialWaitTime(route.getInitialWaitTime());
            }

            CarDetails carDetailsModel = route.getCarDetailsModel();
            if (m_carDetailsEnabled) {
                item.setCarDetailsModel(carDetailsModel);
            }

            if (hasCategory(carDetailsModel)) {
                item.setCategoryText(carDetailsModel.getCategory());
            }
        } else if (mode == TransportMode.PUBLIC_TRANSPORT) {
            Date departureTime = route.getDepartureTime();
            // A null departure time leaves the time-to-leave field untouched.
            if (departureTime != null) {
                item.setTimeToLeave(departureTime);
            }
        }
    }

    /**
     * Method to be called if no info is to be shown about car.
     */
    void setCarDetailsEnabled(boolean carDetailsEnabled) {
        // reset does not clear this flag, so it stays until it is set again.
        m_carDetailsEnabled = carDetailsEnabled;
    }

    private void setFare(TransitRoute route, TransitRouteResultItem item) {
        Money fare  = route.getFareMoney();
        // A null fare hides the item's fare, so a reused view does not keep it from an earlier route.
        if (fare != null) {
            item.setFare(fare);
        } else {
            item.hideFare();
        }
    }

    /**
     * Car share and taxi map directly to a transit type. Other routes use the line type of their
     * longest transit section, or null when there is none.
     */
    private TransitType getTransitType(TransitRoute route) {
        TransitType transitType = null;

        if (route.getTransportMode() == TransportMode.CAR_SHARE) {
            transitType = TransitType.CAR_SHARE;
        } else if (route.getTransportMode() == TransportMode.TAXI) {
            transitType = TransitType.TAXI;
        } else {
            TransitRouteSection section = route.getLongestTransitSection();
            if (section != null) {
                transitType = section.getLine().getTransitType();
            }
        }

        return transitType;
    }

    private boolean hasCategory(CarDetails carDetails) {
        // This check handles null safely. Only the two operator ids listed here get category text.
        return carDetails != null &&
                ("lyft".equals(carDetails.getOperatorId()) ||
                        "gett".equals(carDetails.getOperatorId()));
    }
}
