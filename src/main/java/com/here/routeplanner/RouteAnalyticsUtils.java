/*
 * Static helpers that turn routing-domain values (transport modes, waypoints, hint types, route
 * tabs, route options, drawer states) into analytics enum values, build events from them and hand
 * each event to Analytics.log. The route-calculated path runs from the in-car or in-palm entry
 * points through the per-mode counters and a length average into logRouteCalculatedEvent, which
 * adds persisted drive options, enabled-mode flags and connectivity state. Connectivity is judged
 * from the app's online setting, NetworkManager state, airplane mode, Wi-Fi, mobile data and SIM
 * readiness, and it is re-read on every call. The class keeps no fields of its own. Some mappers
 * throw on values they do not list, while others fall back to OTHER.
 */
package com.here.routeplanner;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.AnalyticsEvent.ClickOnRouteOptions;
import com.here.components.analytics.AnalyticsEvent.MethodType;
import com.here.components.analytics.AnalyticsEvent.RouteEditClick;
import com.here.components.analytics.AnalyticsEvent.RouteInvert;
import com.here.components.analytics.AnalyticsEvent.RoutesCalculated;
import com.here.components.analytics.AnalyticsEvent.WaypointAddClick;
import com.here.components.analytics.AnalyticsEvent.WaypointAddSuccess;
import com.here.components.analytics.AnalyticsEvent.WaypointEditClick;
import com.here.components.analytics.AnalyticsEvent.WaypointEditSuccess;
import com.here.components.analytics.AnalyticsEvent.WaypointReorder;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.network.NetworkManager;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.RoutingException;
import com.here.components.routing.RoutingResult;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteError;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.components.utils.UnrecognizedCaseException;
import com.here.components.widget.Action;
import com.here.components.widget.DrawerState;
import com.here.routeplanner.preferences.TransportModePersistentValueGroup;
import com.here.routeplanner.routeresults.RouteTab;
import com.here.routeplanner.routeresults.RoutingHintView;

import java.util.EnumSet;
import java.util.List;

/**
 * Sends Analytics events.
 */
public class RouteAnalyticsUtils {

    /**
     * A null mode yields INPALMCOMBINED, the same trigger toAnalyticsTrigger gives for the
     * CONSOLIDATED tab, so logShowRoutePreview can pass tab.getTransportMode() even when the tab
     * has no single mode. Each listed mode maps to its in-palm trigger. Any other TransportMode
     * constant throws IllegalArgumentException, so a new mode must be added here before it reaches
     * logShowRoutePreview.
     */
    @SuppressWarnings("IfStatementWithTooManyBranches")
    @NonNull
    public static AnalyticsEvent.Trigger convertTransportModeToTrigger(@Nullable TransportMode mode) {
        if (mode == null) {
            return AnalyticsEvent.Trigger.INPALMCOMBINED;
        } else {
            switch (mode) {
                case CAR:
                    return AnalyticsEvent.Trigger.INPALMDRIVE;
                case BICYCLE:
                    return AnalyticsEvent.Trigger.INPALMBIKE;
                case PUBLIC_TRANSPORT:
                    return AnalyticsEvent.Trigger.INPALMTRANSIT;
                case PEDESTRIAN:
                    return AnalyticsEvent.Trigger.INPALMWALK;
                case TAXI:
                    return AnalyticsEvent.Trigger.INPALMTAXI;
                case CAR_SHARE:
                    return AnalyticsEvent.Trigger.INPALMCARSHARING;
                default:
                    throw new IllegalArgumentException("Unsupported transport mode: " + mode.name());
            }
        }
    }

    /**
     * Maps by constant name, not by switch. The DestinationType from getWaypointType is looked up
     * by the same name in WaypointType. For example, if it returns FAVORITE and WaypointType
     * declares FAVORITE, that constant is returned. A name with no counterpart makes valueOf throw
     * IllegalArgumentException, which is caught and becomes OTHER. Renaming a constant in either
     * enum therefore silently changes the result instead of failing.
     */
    public static AnalyticsEvent.WaypointType geIntermediateWaypointType(RouteWaypoint waypoint) {
        try {
            return AnalyticsEvent.WaypointType.valueOf(getWaypointType(waypoint).name());
        } catch (IllegalArgumentException e) {
            return AnalyticsEvent.WaypointType.OTHER;
        }
    }

    /**
     * NONE is not listed, so it reaches the default branch and throws IllegalStateException. A
     * null hintType throws NullPointerException at the switch. logRouteHintViewClicked filters out
     * both values before calling this.
     */
    public static AnalyticsEvent.RouteHintViewClicked.HintType getAnalyticsHintType(
            @NonNull RoutingHintView.HintType hintType) {
        switch (hintType) {
            case ESTIMATED_ROUTING:
                return AnalyticsEvent.RouteHintViewClicked.HintType.ESTIMATEDROUTING;
            case WAYPOINTS_ROUTING:
                return AnalyticsEvent.RouteHintViewClicked.HintType.WAYPOINTSROUTING;
            case APP_OFFLINE_ROUTING:
                return AnalyticsEvent.RouteHintViewClicked.HintType.APPOFFLINEROUTING;
            case DEVICE_OFFLINE_ROUTING:
                return AnalyticsEvent.RouteHintViewClicked.HintType.DEVICEOFFLINEROUTING;
            case NO_CONNECTIVITY:
                return AnalyticsEvent.RouteHintViewClicked.HintType.NOCONNECTIVITY;
            case OPTIONS_VIOLATED:
                return AnalyticsEvent.RouteHintViewClicked.HintType.OPTIONSVIOLATED;
            case BICYCLE_DISCLAIMER:
                return AnalyticsEvent.RouteHintViewClicked.HintType.BICYCLEDISCLAIMER;
            default:
                throw new IllegalStateException("No Analytics can be logged for this HintType");
        }
    }

    /**
     * Uses the same name-matching scheme as geIntermediateWaypointType: the DestinationType name
     * is looked up in DepartureType, and names without a counterpart fall back to OTHER instead of
     * throwing.
     */
    public static AnalyticsEvent.RoutesCalculated.DepartureType getDepartureType(
            AnalyticsEvent.RoutesCalculated.DestinationType waypointType) {
        try {
            return AnalyticsEvent.RoutesCalculated.DepartureType.valueOf(waypointType.name());
        } catch (IllegalArgumentException e) {
            return AnalyticsEvent.RoutesCalculated.DepartureType.OTHER;
        }
    }

    /**
     * Returns an empty string when the waypoint or its place link is null, so event constructors
     * always receive a non-null id from this path.
     */
    public static String getPlaceCategoryId(RouteWaypoint waypoint) {
        if (waypoint != null && waypoint.getPlaceLink() != null) {
            return waypoint.getPlaceLink().getCategoryId();
        }
        return "";
    }

    /**
     * Counts the results whose route mode is the same enum constant as mode. An empty list gives
     * 0. logRouteCalculatedEventInCar calls this once per mode, so the list is walked six times
     * per event.
     */
    public static int getRouteCountInCar(TransportMode mode, List<RoutingResult> routingResults) {
        int result = 0;
        for (RoutingResult routingResult : routingResults) {
            if (mode == routingResult.getRoute().getTransportMode()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Same counting as getRouteCountInCar, but over DisplayableRoute items. For example, with
     * routes [CAR, CAR, TAXI] and mode CAR the result is 2.
     */
    public static int getRouteCountInPalm(TransportMode mode, List<DisplayableRoute> displayableRoutes) {
        int result = 0;
        for (DisplayableRoute displayableRoute : displayableRoutes) {
            if (mode == displayableRoute.getRoute().getTransportMode()) {
                result++;
            }
        }
        return result;
    }

    /**
     * With no options the search is treated as "depart now". A DEPARTURE time type picks
     * DEPARTURENOW or DEPARTURECUSTOM depending on isTimeSetToNow. Every other time type is
     * counted as an arrival and picks ARRIVALNOW or ARRIVALCUSTOM.
     */
    public static RoutesCalculated.TimeFilter getTimeFilter(RouteOptions lastRouteOptions) {
        if (lastRouteOptions == null) {
            return RoutesCalculated.TimeFilter.DEPARTURENOW;
        } else {
            if (lastRouteOptions.getTimeType() == com.here.android.mpa.routing.RouteOptions.TimeType.DEPARTURE) {
                return lastRouteOptions.isTimeSetToNow() ?
                        RoutesCalculated.TimeFilter.DEPARTURENOW : RoutesCalculated.TimeFilter.DEPARTURECUSTOM;
            } else {
                return lastRouteOptions.isTimeSetToNow() ?
                        RoutesCalculated.TimeFilter.ARRIVALNOW : RoutesCalculated.TimeFilter.ARRIVALCUSTOM;
            }
        }
    }

    /**
     * Non-transit routes yield an empty string. Callers such as logActionSelected and
     * logShowRoutePreview can therefore pass the operator into events without checking the route
     * type.
     */
    @NonNull
    public static String getTransitOperator(@NonNull Route route) {
        return route instanceof TransitRoute
                ? TransitAnalyticsUtils.getTransitProvider(((TransitRoute) route).getTransitOperator())
                : "";
    }

    /**
     * Shared by most log methods here. A null mode throws NullPointerException at the switch, and
     * an unlisted constant throws UnrecognizedCaseException, so every caller propagates these
     * failures rather than logging.
     */
    public static AnalyticsEvent.TransportMode getTransportMode(TransportMode mode) {
        switch (mode) {
            case CAR:
                return AnalyticsEvent.TransportMode.DRIVE;
            case PUBLIC_TRANSPORT:
                return AnalyticsEvent.TransportMode.TRANSIT;
            case PEDESTRIAN:
                return AnalyticsEvent.TransportMode.WALK;
            case BICYCLE:
                return AnalyticsEvent.TransportMode.BIKE;
            case TAXI:
                return AnalyticsEvent.TransportMode.TAXI;
            case CAR_SHARE:
                return AnalyticsEvent.TransportMode.CARSHARING;
            default:
                throw new UnrecognizedCaseException("Could not find the matching " +
                        "Analytics.TransportMode");
        }
    }

    /**
     * The order of the checks decides the category. My-location wins over MY_HOME, and MY_HOME
     * wins over anything about the place link. A favorite place link reports FAVORITE even if it
     * is also an address. A non-favorite link is split into SEARCHADDRESS or SEARCHPLACE by
     * isAddress. A waypoint with no link reports GEOCOORDINATES, and a null waypoint reports
     * OTHER.
     */
    public static AnalyticsEvent.RoutesCalculated.DestinationType getWaypointType(RouteWaypoint waypoint) {
        if (waypoint != null) {
            if (waypoint.isMyLocation()) {
                return AnalyticsEvent.RoutesCalculated.DestinationType.CURRENTLOCATION;
            } else if (waypoint.type == RouteWaypoint.LocationType.MY_HOME) {
                return AnalyticsEvent.RoutesCalculated.DestinationType.HOMESHORTCUT;
            } else {
                LocationPlaceLink placeLink = waypoint.getPlaceLink();
                if (placeLink != null && placeLink.isFavorite()) {
                    return AnalyticsEvent.RoutesCalculated.DestinationType.FAVORITE;
                } else if (placeLink != null) {
                    return placeLink.isAddress()
                            ? AnalyticsEvent.RoutesCalculated.DestinationType.SEARCHADDRESS
                            : AnalyticsEvent.RoutesCalculated.DestinationType.SEARCHPLACE;
                } else {
                    return AnalyticsEvent.RoutesCalculated.DestinationType.GEOCOORDINATES;
                }
            }
        } else {
            return AnalyticsEvent.RoutesCalculated.DestinationType.OTHER;
        }
    }

    /**
     * Reads the persisted user setting that permits online connections. This says nothing about
     * whether a network is actually reachable.
     */
    public static boolean isAppConnectionAllowed() {
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
    }

    /**
     * All three conditions must hold. Because && short-circuits, when the app setting forbids
     * connections the network is not refreshed or queried at all. Passing calculated=false always
     * yields false.
     */
    public static boolean isConnectionAvailable(boolean calculated) {
        return isAppConnectionAllowed() && isNetworkConnectionAvailable() && calculated;
    }

    /**
     * Checks whether the device could connect, not whether it is connected. Connectivity is
     * refreshed first. Airplane mode forces false even when Wi-Fi is enabled. Otherwise an enabled
     * Wi-Fi is enough, and mobile data counts only together with a ready SIM.
     */
    public static boolean isDeviceConnectionAllowed(@NonNull Context context) {
        NetworkManager networkManager = NetworkManager.getInstance();
        networkManager.updateConnectivity();
        return !NetworkManager.isAirplaneModeOn(context) &&
                (networkManager.isWifiEnabled() ||
                        (NetworkManager.isMobileDataEnabled(context) &&
                                isSimSupport(context)
                        )
                );
    }

    /**
     * updateConnectivity is called before isConnected so the answer reflects the current state
     * rather than a value cached earlier.
     */
    public static boolean isNetworkConnectionAvailable() {
        NetworkManager.getInstance().updateConnectivity();
        return NetworkManager.getInstance().isConnected();
    }

    /**
     * Only SIM_STATE_READY counts. Absent, locked and unknown SIM states all return false.
     */
    public static boolean isSimSupport(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * mode and operator are computed once, outside the visitor, so the anonymous class can capture
     * them as effectively final locals. Only the visit callbacks overridden below log anything;
     * any other callback is left to SimpleVisitor.
     */
    public static void logActionSelected(@NonNull Route route, @NonNull Action action) {
        TransportMode mode = route.getTransportMode();
        String operator = getTransitOperator( route);
        action.accept(new Action.SimpleVisitor() {
            @Override
            public void visitGuidance(@NonNull Route route) {
                // Guidance is logged only for bicycle routes. The length and duration come from
                // the route handed to visitGuidance, while the mode check uses the outer route's
                // mode.
                if (mode == TransportMode.BICYCLE) {
                    logOnTheGoStarted(route.getTransportMode(), route.getLength(), route.getDurationInMilliSeconds());
                }
            }

            // The phone, web-link and external-app callbacks share one pattern. Taxi routes log
            // CallTaxiButtonClicked and car-share routes log ReserveCarButtonClicked, with CALL,
            // WEBLINK or DEEPLINK respectively. Any other mode logs nothing.
            @Override
            public void visitPhoneCall() {
                if (mode == TransportMode.TAXI) {
                    Analytics.log(new AnalyticsEvent.CallTaxiButtonClicked(MethodType.CALL, operator));
                } else if (mode == TransportMode.CAR_SHARE) {
                    Analytics.log(new AnalyticsEvent.ReserveCarButtonClicked(MethodType.CALL, operator));
                }
            }

            @Override
            public void visitWebLink() {
                if (mode == TransportMode.TAXI) {
                    Analytics.log(new AnalyticsEvent.CallTaxiButtonClicked(MethodType.WEBLINK, operator));
                } else if (mode == TransportMode.CAR_SHARE) {
                    Analytics.log(new AnalyticsEvent.ReserveCarButtonClicked(MethodType.WEBLINK, operator));
                }
            }

            @Override
            public void visitExternalApp() {
                if (mode == TransportMode.TAXI) {
                    Analytics.log(new AnalyticsEvent.CallTaxiButtonClicked(MethodType.DEEPLINK, operator));
                } else if (mode == TransportMode.CAR_SHARE) {
                    Analytics.log(new AnalyticsEvent.ReserveCarButtonClicked(MethodType.DEEPLINK, operator));
                }
            }
        });
    }

    public static void logClickRouteOptions() {
        Analytics.log(new ClickOnRouteOptions());
    }

    public static void logEditRoute() {
        Analytics.log(new RouteEditClick());
    }

    /**
     * Only FULLSCREEN maps to the FULLSCREEN snap point. Every other drawer state, including ones
     * that are neither fullscreen nor collapsed, is reported as COLLAPSED.
     */
    public static void logManeuverCardSwipe(@NonNull Maneuver maneuver, @NonNull DrawerState state) {
        logTransitSegmentView(maneuver,
                AnalyticsEvent.TransitSegmentView.Trigger.SWIPE,
                state == DrawerState.FULLSCREEN
                        ? AnalyticsEvent.TransitSegmentView.SnapPoint.FULLSCREEN
                        : AnalyticsEvent.TransitSegmentView.SnapPoint.COLLAPSED);
    }

    /**
     * A tap on the list is always reported with the FULLSCREEN snap point, whatever the drawer's
     * actual state.
     */
    public static void logManeuverListClicked(@NonNull Maneuver maneuver) {
        logTransitSegmentView(maneuver,
                AnalyticsEvent.TransitSegmentView.Trigger.TAP,
                AnalyticsEvent.TransitSegmentView.SnapPoint.FULLSCREEN);
    }

    /**
     * Unwraps the route's mode and delegates to the TransportMode overload at the end of the
     * class, which decides the scroll direction.
     */
    public static void logManeuverListScrolled(@NonNull Route route, int lastFirstVisiblePosition,
                                               int newFirstVisiblePosition) {
        logManeuverListScrolled(route.getTransportMode(), lastFirstVisiblePosition,
                newFirstVisiblePosition);
    }

    /**
     * The category id and the mapped waypoint type are both derived from the same waypoint. A
     * waypoint without a place link sends an empty category id.
     */
    public static void logOnAddNewWaypointEvent(@NonNull RouteWaypoint addedWaypoint) {
        WaypointAddSuccess waypointEvent = new WaypointAddSuccess(getPlaceCategoryId(addedWaypoint),
                geIntermediateWaypointType(addedWaypoint));
        Analytics.log(waypointEvent);
    }

    /**
     * Builds the same category id and type pair as logOnAddNewWaypointEvent, but wraps them in
     * WaypointEditSuccess rather than WaypointAddSuccess.
     */
    public static void logOnAddWaypointEvent(@NonNull RouteWaypoint routeWaypoint) {
        WaypointEditSuccess waypointEvent = new WaypointEditSuccess(getPlaceCategoryId(routeWaypoint),
                geIntermediateWaypointType(routeWaypoint));
        Analytics.log(waypointEvent);
    }

    public static void logOnClickAddWaypointEvent() {
        Analytics.log(new WaypointAddClick());
    }

    public static void logOnClickRemoveWaypointEvent() {
        Analytics.log(new AnalyticsEvent.WaypointDelete());
    }

    /**
     * The count is passed through unchanged; nothing here checks its range.
     */
    public static void logOnClickSwapWaypointsEvent(int waypointsCount) {
        Analytics.log(new RouteInvert(waypointsCount));
    }

    public static void logOnClickWaypointEvent() {
        Analytics.log(new WaypointEditClick());
    }

    public static void logOnShuffleWaypointsEvent() {
        Analytics.log(new WaypointReorder());
    }

    /**
     * distance and duration are forwarded as given. Only the mode is converted, through
     * getTransportMode, which throws for unmapped modes.
     */
    public static void logOnTheGoNewRoute(@NonNull TransportMode mode, int distance, long duration) {
        Analytics.log(new AnalyticsEvent.OnTheGoUpdatedRouteReceived(
                getTransportMode(mode), distance, duration));
    }

    public static void logOnTheGoStarted(@NonNull TransportMode mode, int distance, long duration) {
        Analytics.log(new AnalyticsEvent.OnTheGoStarted(getTransportMode(mode),
                distance, duration));
    }

    /**
     * Like the other on-the-go events, this fails with an exception rather than logging if the
     * mode has no analytics counterpart.
     */
    public static void logOnTheGoStopped(@NonNull TransportMode mode) {
        Analytics.log(new AnalyticsEvent.OnTheGoStopped(getTransportMode(mode)));
    }

    public static void logOnTheGoUpdateRequested(@NonNull TransportMode mode, long timeInterval) {
        Analytics.log(new AnalyticsEvent.OnTheGoUpdateRequested(getTransportMode(mode), timeInterval));
    }

    /**
     * Values are assembled from three sources: the caller's per-mode counts, average length, time
     * filter, duration and trigger; persisted preferences for drive avoid-options and enabled
     * modes; and connectivity checks made at the moment of logging. The calculated flag does
     * double duty, choosing the transit source and being stored in the event as-is.
     */
    public static void logRouteCalculatedEvent(@NonNull Context context, RouteWaypointData data, int carCount, int transitCount, int pedestrianCount,
                                                int bicycleCount, int taxiCount, int carShareCount, int routesLengthAverage, RoutesCalculated.TimeFilter timeFilter,
                                                long routeCalculationDuration, AnalyticsEvent.Trigger trigger, boolean calculated) {
        EnumSet<RouteOptions.RoutingOptions> lastRouteOptions = RoutePersistentValueGroup.
                getInstance().getRoutingOptionsForDrive();
        TransportModePersistentValueGroup transportModeOptions = TransportModePersistentValueGroup.
                getInstance();
        RoutesCalculated routesCalculatedEvent;
        // The six enabled flags are read from TransportModePersistentValueGroup at log time, so
        // they describe current settings, not the ones in force when routing started.
        boolean driveEnabled = transportModeOptions.DriveEnabled.get();
        boolean transitEnabled = transportModeOptions.TransitEnabled.get();
        boolean walkEnabled = transportModeOptions.WalkEnabled.get();
        boolean bicycleEnabled = transportModeOptions.BicycleEnabled.get();
        boolean taxiEnabled = transportModeOptions.TaxiEnabled.get();
        boolean carshareEnabled = transportModeOptions.CarShareEnabled.get();
        // calculated=true marks transit results as ONLINE; false marks them OFFLINE.
        RoutesCalculated.TransitRoutesSource transitRouteSource = calculated ?
                RoutesCalculated.TransitRoutesSource.ONLINE :
                RoutesCalculated.TransitRoutesSource.OFFLINE;

        // Null data reports OTHER for both ends and zero waypoints. Otherwise departure is derived
        // from the first waypoint's DestinationType, renamed into DepartureType by
        // getDepartureType.
        RoutesCalculated.DepartureType departureType = (data == null) ? RoutesCalculated.DepartureType.OTHER
                : getDepartureType(getWaypointType(data.getFirstWaypoint()));
        RoutesCalculated.DestinationType destinationType = (data == null)
                ? RoutesCalculated.DestinationType.OTHER
                : getWaypointType(data.getLastWaypoint());
        // The count is the full size of data.waypoints, whatever that list holds.
        int intermediateWaypointCount = data != null ? data.waypoints.size() : 0;

        // The constructor is positional, so argument order must match RoutesCalculated exactly.
        // The avoid-options are inverted: a flag is true when the option is not avoided. For
        // example, a set holding only AVOID_TUNNEL sends false for tunnels and true for the other
        // five.
        routesCalculatedEvent = new RoutesCalculated(
                departureType, destinationType, intermediateWaypointCount,
                carCount, transitCount, transitRouteSource, pedestrianCount, bicycleCount, taxiCount, carShareCount, routesLengthAverage,
                routeCalculationDuration, calculated, isAppConnectionAllowed(), isDeviceConnectionAllowed(context), trigger,
                timeFilter, driveEnabled, !lastRouteOptions.contains(RouteOptions.RoutingOptions.AVOID_TOLLROAD),
                !lastRouteOptions.contains(RouteOptions.RoutingOptions.AVOID_DIRTROAD),
                !lastRouteOptions.contains(RouteOptions.RoutingOptions.AVOID_BOATFERRY),
                !lastRouteOptions.contains(RouteOptions.RoutingOptions.AVOID_TUNNEL),
                !lastRouteOptions.contains(RouteOptions.RoutingOptions.AVOID_HIGHWAY),
                !lastRouteOptions.contains(RouteOptions.RoutingOptions.AVOID_CAR_SHUTTLE_TRAIN),
                transitEnabled, walkEnabled, bicycleEnabled, taxiEnabled, carshareEnabled);
        Analytics.log(routesCalculatedEvent);
    }

    /**
     * Averages route length with integer division. For example, lengths 1000, 1500 and 2200 give
     * 4700 / 3 = 1566. An empty list gives 0 instead of dividing by zero.
     */
    public static void logRouteCalculatedEventInCar(@NonNull Context context, RouteWaypointData data, List<RoutingResult> routingResults,
                                                    RoutesCalculated.TimeFilter timeFilter, long calcDuration, AnalyticsEvent.Trigger trigger) {
        int routesSum = 0;
        int routesCount = 0;
        for (RoutingResult result : routingResults) {
            routesSum += result.getRoute().getLength();
            routesCount++;
        }

        int routesAverage = (routesCount == 0) ? 0 : (routesSum / routesCount);
        // In-car calculations always pass true, so the online flag depends only on the app setting
        // and current network state.
        boolean isOnline = RouteAnalyticsUtils.isConnectionAvailable(true);
        logRouteCalculatedEvent(context, data, RouteAnalyticsUtils.getRouteCountInCar(TransportMode.CAR, routingResults),
                RouteAnalyticsUtils.getRouteCountInCar(TransportMode.PUBLIC_TRANSPORT, routingResults),
                RouteAnalyticsUtils.getRouteCountInCar(TransportMode.PEDESTRIAN, routingResults),
                RouteAnalyticsUtils.getRouteCountInCar(TransportMode.BICYCLE, routingResults),
                RouteAnalyticsUtils.getRouteCountInCar(TransportMode.TAXI, routingResults),
                RouteAnalyticsUtils.getRouteCountInCar(TransportMode.CAR_SHARE, routingResults), routesAverage,
                timeFilter, calcDuration, trigger, isOnline);
    }

    /**
     * Same averaging as the in-car variant, but over displayable routes. The caller's calculated
     * flag goes through isConnectionAvailable, so false yields an offline event even when the
     * network is up.
     */
    public static void logRouteCalculatedEventInPalm(@NonNull Context context, RouteWaypointData data, List<DisplayableRoute> displayableRoutes,
                                                     RoutesCalculated.TimeFilter timeFilter, long calcDuration, AnalyticsEvent.Trigger trigger,
                                                     boolean calculated) {
        int routesSum = 0;
        int routesCount = 0;
        for (DisplayableRoute result : displayableRoutes) {
            routesSum += result.getRoute().getLength();
            routesCount++;
        }
        int routesAverage = (routesCount == 0) ? 0 : (routesSum / routesCount);
        logRouteCalculatedEvent(context, data, RouteAnalyticsUtils.getRouteCountInPalm(TransportMode.CAR, displayableRoutes),
                RouteAnalyticsUtils.getRouteCountInPalm(TransportMode.PUBLIC_TRANSPORT, displayableRoutes),
                RouteAnalyticsUtils.getRouteCountInPalm(TransportMode.PEDESTRIAN, displayableRoutes),
                RouteAnalyticsUtils.getRouteCountInPalm(TransportMode.BICYCLE, displayableRoutes),
                RouteAnalyticsUtils.getRouteCountInPalm(TransportMode.TAXI, displayableRoutes),
                RouteAnalyticsUtils.getRouteCountInPalm(TransportMode.CAR_SHARE, displayableRoutes), routesAverage,
                timeFilter, calcDuration, trigger, isConnectionAvailable(calculated));
    }

    /**
     * Only the FULLSCREEN and COLLAPSED states are logged; any other drawer state is ignored. The
     * mode is converted with AnalyticsEventUtils.getTransportMode, not this class's
     * getTransportMode.
     */
    public static void logRouteCardDrawerStateChanged(@NonNull Route route, @NonNull DrawerState state) {
        if (state == DrawerState.FULLSCREEN) {
            Analytics.log(new AnalyticsEvent.RoutePreviewSnapPointChanged(
                    AnalyticsEvent.RoutePreviewSnapPointChanged.NewSnapPoint.FULLSCREEN,
                    AnalyticsEventUtils.getTransportMode(route.getTransportMode())));
        } else if (state == DrawerState.COLLAPSED) {
            Analytics.log(new AnalyticsEvent.RoutePreviewSnapPointChanged(
                    AnalyticsEvent.RoutePreviewSnapPointChanged.NewSnapPoint.COLLAPSED,
                    AnalyticsEventUtils.getTransportMode(route.getTransportMode())));
        }
    }

    /**
     * Null and NONE are filtered out here because getAnalyticsHintType would throw for both.
     */
    public static void logRouteHintViewClicked(@Nullable RoutingHintView.HintType hintType) {
        if (hintType != null && hintType != RoutingHintView.HintType.NONE) {
            Analytics.log(new AnalyticsEvent.RouteHintViewClicked(getAnalyticsHintType(hintType)));
        }
    }

    /**
     * Connectivity is evaluated with calculated=true, so the flag reflects only the app setting
     * and the live network state.
     */
    public static void logRoutingCancelledEvent(@NonNull Context context, @NonNull TransportMode mode) {
        Analytics.log(new AnalyticsEvent.RouteCalculationCancelled(
                getTransportMode(mode), isConnectionAvailable(true),
                isAppConnectionAllowed(), isDeviceConnectionAllowed(context)
        ));
    }

    /**
     * Null and non-fatal exceptions are dropped silently. For a NO_NETWORK_CONNECTION error,
     * isConnectionAvailable receives false, so the reported connection flag is false even if the
     * network has come back.
     */
    public static void logRoutingFailedEvent(@NonNull Context context, @NonNull TransportMode mode,
                                             int intermediateWaypoints, RoutingException exception) {
        if (exception == null || !exception.isFatal()) {
            return;
        }

        Analytics.log(new AnalyticsEvent.RouteCalculationError(
                exception.getTransitRouteErrorCode(), exception.getTransitRouteSubErrorCode(),
                exception.getMessage(), intermediateWaypoints, getTransportMode(mode),
                isConnectionAvailable(exception.getTransitRouteError() != TransitRouteError.NO_NETWORK_CONNECTION),
                isAppConnectionAllowed(), isDeviceConnectionAllowed(context)
        ));
    }

    /**
     * The maneuver count is forwarded as given. The trigger comes from the tab's mode, where a
     * null mode becomes INPALMCOMBINED.
     */
    public static void logShowRoutePreview(@NonNull Route route, int maneuver, @NonNull RouteTab tab) {
        Analytics.log(new AnalyticsEvent.ShowRoutePreview(getTransportMode(route.getTransportMode()),
                maneuver,
                RouteAnalyticsUtils.convertTransportModeToTrigger(tab.getTransportMode()),
                RouteAnalyticsUtils.getTransitOperator(route)));
    }

    /**
     * Turns the requested modes into six flags. Duplicates only set a flag again, and constants
     * not listed in the switch are skipped, since there is no default. For example, {CAR, TAXI,
     * CAR} sets requestedCar and requestedTaxi only. A null element throws NullPointerException at
     * the switch.
     */
    public static void logStartRouteCalculationEvent(@NonNull Context context,
                                                     AnalyticsEvent.Trigger trigger, @NonNull @Size(min = 1) TransportMode[] transportModes) {
        boolean requestedCar = false;
        boolean requestedTransit = false;
        boolean requestedPedestrian = false;
        boolean requestedBicycle = false;
        boolean requestedTaxi = false;
        boolean requestedCarShare = false;
        for (TransportMode transportMode : transportModes) {
            switch (transportMode) {
                case CAR:
                    requestedCar = true;
                    break;
                case PUBLIC_TRANSPORT:
                    requestedTransit = true;
                    break;
                case PEDESTRIAN:
                    requestedPedestrian = true;
                    break;
                case BICYCLE:
                    requestedBicycle = true;
                    break;
                case TAXI:
                    requestedTaxi = true;
                    break;
                case CAR_SHARE:
                    requestedCarShare = true;
                    break;
            }
        }
        Analytics.log(new AnalyticsEvent.StartRouteCalculation(trigger,
                requestedCar, requestedTransit, requestedPedestrian,
                requestedBicycle, requestedTaxi, requestedCarShare,
                isConnectionAvailable(true), isAppConnectionAllowed(),
                isDeviceConnectionAllowed(context)
        ));
    }

    /**
     * The online flag becomes a Connection value and the tab becomes a trigger. toAnalyticsTrigger
     * throws for any tab it does not list.
     */
    public static void logSwipeToRefreshGesture(boolean success, boolean online,
                                                @NonNull RouteTab tab) {
        AnalyticsEvent.Connection connection = toConnection(online);
        Analytics.log(new AnalyticsEvent.RefreshRouteSwipe(success, connection, toAnalyticsTrigger(tab)));
    }

    /**
     * Only transit sections are logged. A null maneuver fails the instanceof check and is ignored,
     * like any non-transit maneuver. A CHANGE action is reported as the TRANSFER segment type.
     */
    public static void logTransitSegmentView(@Nullable Maneuver maneuver, AnalyticsEvent.TransitSegmentView.Trigger trigger,
                                              AnalyticsEvent.TransitSegmentView.SnapPoint snapPoint) {

        if (maneuver instanceof TransitRouteSection) {
            TransitRouteSection section = (TransitRouteSection) maneuver;
            switch (section.getTransitAction()) {
                case WALK:
                    Analytics.log(
                            new AnalyticsEvent.TransitSegmentView(
                                    AnalyticsEvent.TransitSegmentView.SegmentType.WALK, trigger, snapPoint));
                    break;
                case TRANSIT:
                    Analytics.log(
                            new AnalyticsEvent.TransitSegmentView(
                                    AnalyticsEvent.TransitSegmentView.SegmentType.TRANSIT, trigger, snapPoint));
                    break;
                case CHANGE:
                    Analytics.log(
                            new AnalyticsEvent.TransitSegmentView(
                                    AnalyticsEvent.TransitSegmentView.SegmentType.TRANSFER, trigger, snapPoint));
                    break;
                default:
                    new StringBuilder("Transit Section not recognised, got ").append(section.getTransitAction()).toString();

            }
        }
    }

    /**
     * Each listed tab maps to its in-palm trigger, with CONSOLIDATED mapping to the combined one.
     * Any other tab throws IllegalArgumentException.
     */
    public static AnalyticsEvent.Trigger toAnalyticsTrigger(@NonNull RouteTab tab) {
        switch (tab) {
            case CONSOLIDATED:
                return AnalyticsEvent.Trigger.INPALMCOMBINED;
            case TAXI:
                return AnalyticsEvent.Trigger.INPALMTAXI;
            case BICYCLE:
                return AnalyticsEvent.Trigger.INPALMBIKE;
            case WALK:
                return AnalyticsEvent.Trigger.INPALMWALK;
            case CAR_SHARE:
                return AnalyticsEvent.Trigger.INPALMCARSHARING;
            case DRIVE:
                return AnalyticsEvent.Trigger.INPALMDRIVE;
            case TRANSIT:
                return AnalyticsEvent.Trigger.INPALMTRANSIT;
            default:
                throw new IllegalArgumentException("Impossible tab: " + tab);
        }
    }

    @NonNull
    public static AnalyticsEvent.Connection toConnection(boolean online) {
        return online ? AnalyticsEvent.Connection.ONLINE : AnalyticsEvent.Connection.OFFLINE;
    }

    /**
     * The scroll direction comes from comparing first visible positions. For example, 3 then 5
     * logs DOWN and 5 then 3 logs UP. Equal positions log nothing, so repeated callbacks without
     * movement add no events.
     */
    public static void logManeuverListScrolled(@NonNull TransportMode mode, int lastFirstVisiblePosition,
                                                int newFirstVisiblePosition) {
        AnalyticsEvent.TransportMode transportMode = getTransportMode(mode);
        if (newFirstVisiblePosition > lastFirstVisiblePosition) {
            Analytics.log(new AnalyticsEvent.RoutePreviewScrolled(transportMode, AnalyticsEvent.Direction.DOWN));
        } else if (newFirstVisiblePosition < lastFirstVisiblePosition) {
            Analytics.log(new AnalyticsEvent.RoutePreviewScrolled(transportMode, AnalyticsEvent.Direction.UP));
        }
    }
}
