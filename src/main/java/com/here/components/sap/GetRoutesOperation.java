/*
 * Handles a get-routes request by parsing its "params" object, waiting for app initialization, and
 * turning the start and destination into waypoints. It keeps only the requested transportation
 * modes that the subclass reports as active, then runs a navigation license check and starts one
 * route query per remaining mode. All of these queries share one listener. That listener counts
 * down completions and, once every mode has reported, drops unusable routes, folds identical
 * transit routes into a single entry, stores the raw routes in GearRouteStorage and sends a
 * serialized GetRoutesCommand. Every early failure goes through returnErrorCode, which reports
 * ERROR.
 */
package com.here.components.sap;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.navigation.NavigationLicenseResolver;
import com.here.components.network.NetworkManager;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.routing.FormattedRouteData;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteQuery;
import com.here.components.routing.RouteQueryBuilder;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.RoutingException;
import com.here.components.routing.RoutingResult;
import com.here.components.routing.RoutingResults;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of get-routes operation
 */
public abstract class GetRoutesOperation extends ServiceOperation {

    public static final String LOG_TAG = GetRoutesOperation.class.getSimpleName();

    /**
     * Fallback for requests without transportation modes; performBackgroundRouteQuery writes this
     * list into the parameters before filtering, and since Arrays.asList is fixed-size the list
     * must not be added to.
     */
    public static final List<NavigationTransportationMode> DEFAULT_TRANSPORTATION_MODES =
            Arrays.asList(
                    NavigationTransportationMode.CAR,
                    NavigationTransportationMode.PEDESTRIAN
            );
    /**
     * Route count set on the native options for every mode except public transport, which asks for
     * PT_ROUTE_ALTERNATIVES instead; transit alternatives with identical sections are later merged
     * into one entry.
     */
    public static final int ROUTE_ALTERNATIVES = 1;
    public static final int PT_ROUTE_ALTERNATIVES = 16;
    /**
     * Sentinel index returned by indexOfSameRouteIn and getIndexOfSameRoute; checkDone compares
     * against it to decide between adding a new entry and merging into an existing one.
     */
    @VisibleForTesting
    public static final int SAME_ROUTE_NOT_FOUND = -1;

    public @NonNull final Context m_context;
    public @NonNull final PlaceDataResolver m_placeDataResolver;
    public @NonNull final NavigationLicenseResolver m_navigationLicenseResolver;

    public GetRoutesOperation(
            final @NonNull Context context,
            final @NonNull PlaceDataResolver placeDataResolver,
            final @NonNull NavigationLicenseResolver navigationLicenseResolver) {
        m_context = context;
        m_placeDataResolver = placeDataResolver;
        m_navigationLicenseResolver = navigationLicenseResolver;
    }

    /**
     * Modes the subclass supports; getRequestTransportModes drops every requested mode not in this
     * list.
     */
    public abstract @NonNull List<TransportMode> getActiveTransportModes();
    /**
     * Consulted only when createRouteOptions builds options for CAR; all other modes get an empty
     * option set.
     */
    public abstract @NonNull EnumSet<RouteOptions.RoutingOptions> getRoutingOptionsForDrive();

    @Override
    public void handle(
            final @NonNull JSONObject operationRequest,
            final @Nullable OnOperationCompleted onCompletedCallback) {
        // Parameters are parsed before initialization so a request without a usable "params"
        // object fails immediately without waiting on the app.
        final GetRoutesCommand.GetRoutesCommandParameters parameters =
                parseGetRoutesCommandParameters(operationRequest);
        if (parameters != null) {
            initializeApplication(
                    m_context,
                    initState -> {
                        // Any init state other than INITIALIZED reports ERROR, so no route query
                        // runs on a partly initialized app.
                        if (initState == AppInitManager.InitState.INITIALIZED) {
                            performBackgroundRouteQuery(parameters, onCompletedCallback);
                        } else {
                            returnErrorCode(
                                    parameters,
                                    onCompletedCallback,
                                    ServiceCommandResultCode.ERROR);
                        }
                    });
        } else {
            // With no parameters the error command is built from null.
            returnErrorCode(
                    null,
                    onCompletedCallback,
                    ServiceCommandResultCode.ERROR);
        }
    }

    @VisibleForTesting
    public boolean isOnline() {
        // True only when the persisted setting allows online connections and the network manager
        // reports a connection; the result is read fresh on each call.
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                && NetworkManager.getInstance().isConnected();
    }

    /**
     * Resolves the destination to a place link and records it under the route planner context;
     * nothing is recorded when the destination, its place link or the recents manager is null.
     */
    private void addDestinationToRecents(final @Nullable PlaceData destination) {
        if (destination == null) {
            return;
        }
        final LocationPlaceLink destinationPlaceLink = m_placeDataResolver.resolve(destination);
        final RecentsManager recentsManager = getRecentsManager();

        if (destinationPlaceLink != null && recentsManager != null) {
            recentsManager.addPlace(destinationPlaceLink, RecentsContext.ROUTE_PLANNER);
        }
    }

    @Nullable
    public RecentsManager getRecentsManager() {
        return RecentsManager.instance();
    }

    /**
     * Performs actual route query in background. Bases on PlaceData in
     * GetRoutesCommandParameters.
     *
     * @param parameters Parameters of route start, destination etc.
     * @param onOperationCompletedCallback Callback that receives the results.
     */
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    private void performBackgroundRouteQuery(
            final @NonNull GetRoutesCommand.GetRoutesCommandParameters parameters,
            final @Nullable OnOperationCompleted onOperationCompletedCallback) {
        final PlaceData start = parameters.getStart();
        final PlaceData destination = parameters.getDestination();

        // Runs before the start and position checks, so a destination is recorded even when the
        // request later fails for a missing start.
        addDestinationToRecents(destination);

        if (start == null || destination == null) {
            returnErrorCode(
                    parameters,
                    onOperationCompletedCallback,
                    ServiceCommandResultCode.ERROR);
            return;
        }

        final Location startPosition = start.getPosition();
        final Location destinationPosition = destination.getPosition();

        if (startPosition == null || destinationPosition == null) {
            returnErrorCode(
                    parameters,
                    onOperationCompletedCallback,
                    ServiceCommandResultCode.ERROR);
            return;
        }

        // The start is always a plain coordinate waypoint, while the destination prefers the
        // resolved place link and falls back to its coordinates only when resolution gives null.
        final RouteWaypoint startRouteWaypoint = createRouteWaypoint(startPosition);

        final RouteWaypoint destinationRouteWaypoint;
        final LocationPlaceLink destinationPlaceLink = m_placeDataResolver.resolve(destination);
        if (destinationPlaceLink == null) {
            destinationRouteWaypoint = createRouteWaypoint(destinationPosition);
        } else {
            destinationRouteWaypoint = new RouteWaypoint(destinationPlaceLink);
        }

        // Mutates the request's parameter object, so the default modes are also present on the
        // parameters later passed to GetRoutesCommand.
        if (parameters.getTransportationModes() == null) {
            parameters.setTransportationModes(DEFAULT_TRANSPORTATION_MODES);
        }
        // Example: requested [CAR, PEDESTRIAN] with active [PEDESTRIAN, PUBLIC_TRANSPORT] yields
        // [PEDESTRIAN], so only a walking query is made.
        final List<TransportMode> transportModes =
                getRequestTransportModes(getActiveTransportModes(),
                        parameters.getTransportationModes());

        // With no mode left, ERROR is returned before any license check is started.
        if (transportModes.isEmpty()) {
            returnErrorCode(parameters, onOperationCompletedCallback,
                    ServiceCommandResultCode.ERROR);
            return;
        }

        // The listener is registered before resolveNavigationLicense is called so the result
        // cannot be missed, and it removes itself on its first callback so later license checks do
        // not trigger this request again.
        m_navigationLicenseResolver.addListener(new NavigationLicenseResolver.Listener() {
            @Override
            public void onLicenseChecked(boolean licensed) {
                final NavigationLicenseResolver licenseResolver = m_navigationLicenseResolver;
                licenseResolver.removeListener(this);

                // Unlicensed results are cut down to pedestrian and public transport; a request
                // that asked only for CAR therefore ends with an empty list and ERROR.
                final List<TransportMode> modesToRoute =
                        licensed ? transportModes :
                                getAllowedTransportModes(transportModes, licenseResolver);

                if (!modesToRoute.isEmpty()) {
                    executeQueryForTransportModes(startRouteWaypoint, destinationRouteWaypoint,
                            modesToRoute, parameters, onOperationCompletedCallback);
                } else {
                    returnErrorCode(parameters, onOperationCompletedCallback,
                            ServiceCommandResultCode.ERROR);
                }
            }
        });

        // The license check uses the start as a coordinate place link with altitude zero, and the
        // destination waypoint's place link, which is the resolved link when one was found.
        m_navigationLicenseResolver.resolveNavigationLicense(createLocationPlaceLink(startPosition),
                destinationRouteWaypoint.getPlaceLink());
    }

    /**
     * Builds the error response from the given parameters (possibly null) with the current online
     * flag; if toJson throws, the plain result for the code is sent instead, and with a null
     * callback the result is discarded.
     */
    private void returnErrorCode(
            final @Nullable GetRoutesCommand.GetRoutesCommandParameters parameters,
            final @Nullable OnOperationCompleted onOperationCompletedCallback,
            final @NonNull ServiceCommandResultCode code) {

        GetRoutesCommand command = new GetRoutesCommand(parameters);
        command.setIsOnline(isOnline());
        command.setResultCode(code);

        JSONObject result;
        try {
            result = command.toJson();
        } catch (JSONException e) {
            // fall back to the plain result for the given code
            result = command.getResult(code);
        }

        if (onOperationCompletedCallback != null) {
            onOperationCompletedCallback.onCompleted(result);
        }
    }

    /**
     * Extracts a list of allowed transport modes from a list of requested transport modes using
     * NavigationLicenseResolver.
     *
     * @param requested List of requested transport modes.
     * @param navigationLicenseResolver NavigationLicenseResolver that can check license policy.
     * @return List of allowed transport modes.
     */
    private @NonNull List<TransportMode> getAllowedTransportModes(
            final @NonNull List<TransportMode> requested,
            final @NonNull NavigationLicenseResolver navigationLicenseResolver) {
        // Calls clear() on the resolver before filtering, then keeps only walking and transit
        // modes, always in the order PEDESTRIAN then PUBLIC_TRANSPORT whatever the input order;
        // for example [PUBLIC_TRANSPORT, CAR, PEDESTRIAN] becomes [PEDESTRIAN, PUBLIC_TRANSPORT].
        navigationLicenseResolver.clear();

        final List<TransportMode> allowed = new ArrayList<>();
        if (requested.contains(TransportMode.PEDESTRIAN)) {
            allowed.add(TransportMode.PEDESTRIAN);
        }
        if (requested.contains(TransportMode.PUBLIC_TRANSPORT)) {
            allowed.add(TransportMode.PUBLIC_TRANSPORT);
        }

        return allowed;
    }

    private @NonNull List<TransportMode> getRequestTransportModes(
            final @NonNull List<TransportMode> activeModes,
            final @NonNull List<NavigationTransportationMode> requestedModes) {
        // Keeps request order and does not remove duplicates, so a mode requested twice produces
        // two queries; modes that convert to UNDEFINED or are not active are skipped.
        final List<TransportMode> requestModes = new ArrayList<>();

        for (NavigationTransportationMode mode : requestedModes) {
            final TransportMode transportMode =
                    NavigationTransportationMode.toMPATransportMode(mode);
            if (transportMode != TransportMode.UNDEFINED && activeModes.contains(transportMode)) {
                requestModes.add(transportMode);
            }
        }

        return requestModes;
    }

    /**
     * Non-transit routes always give SAME_ROUTE_NOT_FOUND, so car and walk routes are never
     * merged.
     */
    private int indexOfSameRouteIn(
            final @NonNull List<Route> routes,
            final @NonNull Route route) {
        // Callers pass only routes kept so far, so a transit route is compared against earlier
        // routes, never against itself.
        if (!(route instanceof TransitRoute)) {
            return SAME_ROUTE_NOT_FOUND;
        }

        return getIndexOfSameRoute((TransitRoute)route, routes);
    }

    /*
     * Returns the index of a transit route whose sections all have the same
     * arrival location and pt line, or SAME_ROUTE_NOT_FOUND
     */
    @VisibleForTesting
    public int getIndexOfSameRoute(
            final @NonNull TransitRoute ptRoute,
            final @NonNull List<Route> routes) {
        // Returns the first match. Sections are compared pairwise by position, so the same lines
        // in a different order do not match, and a route with zero sections matches the first
        // transit route that also has zero sections.
        final List<TransitRouteSection> sections = ptRoute.getSections();
        final int numSections = sections.size();

        for (int i = 0; i < routes.size(); i++) {
            final Route route = routes.get(i);
            if (!(route instanceof TransitRoute)) {
                continue;
            }

            final TransitRoute compareRoute = (TransitRoute)route;
            if (compareRoute.getSections().size() != numSections) {
                continue;
            }

            boolean sameRoute = true;
            final List<TransitRouteSection> compareSections = compareRoute.getSections();
            for (int i2 = 0; i2 < numSections; ++i2) {
                final TransitRouteSection compareSection = compareSections.get(i2);
                final TransitRouteSection section = sections.get(i2);

                if (!compareSection.hasSameArrivalLocationAs(section) ||
                        !compareSection.hasSamePtLineAs(section)) {
                    sameRoute = false;
                    break;
                }
            }

            if (sameRoute) {
                return i;
            }
        }

        return SAME_ROUTE_NOT_FOUND;
    }

    private void mergeRouteData(
            final @NonNull TransitRoute ptRoute,
            final @NonNull RouteData routeData) {

        // A duplicate transit route adds its departure times to the already kept entry's RouteData
        // instead of appearing as a separate route.
        FormattedRouteData.appendDepartureTimesForPtRoutes(ptRoute, routeData);
    }

    private @Nullable
    GetRoutesCommand.GetRoutesCommandParameters parseGetRoutesCommandParameters(
            final @NonNull JSONObject operationRequest) {
        // A missing "params" key, or one that is not a JSON object, yields null, which handle
        // turns into an ERROR result.
        final JSONObject requestParams = operationRequest.optJSONObject("params");

        if (requestParams != null) {
            return GetRoutesCommand.GetRoutesCommandParameters.fromJson(
                    requestParams);
        } else {
            return null;
        }
    }

    private @NonNull RouteWaypoint createRouteWaypoint(final @NonNull Location location) {
        // Keeps the location's altitude and creates a waypoint without a place link.
        final GeoCoordinate geoCoordinate = new GeoCoordinate(
                location.getLatitude(),
                location.getLongitude(),
                location.getAltitude());
        return new RouteWaypoint(geoCoordinate, null);
    }

    private @NonNull LocationPlaceLink createLocationPlaceLink(final @NonNull Location location) {
        // Altitude is fixed at zero here; the context is needed by the place link builder, and the
        // result is only used for the license check.
        final GeoCoordinate geoCoordinate =
                new GeoCoordinate(location.getLatitude(), location.getLongitude(), 0.0d);
        return new LocationPlaceLink.Builder(m_context)
                .setCoordinate(geoCoordinate)
                .build();
    }

    private @NonNull
    RouteQuery.RoutingEventListener createRoutingEventListener(
            final @NonNull List<TransportMode> transportModes,
            final @NonNull GetRoutesCommand.GetRoutesCommandParameters parameters,
            final @Nullable OnOperationCompleted onOperationCompletedCallback) {

        // The listener is shared by all queries of one request; m_counter starts at the number of
        // modes, and each done, failed or cancelled callback decrements it once and calls
        // checkDone. Example: [CAR, PEDESTRIAN] starts at 2, CAR done gives 1, PEDESTRIAN failed
        // gives 0 and the response is built. Assembly relies on each query reporting exactly one
        // of these callbacks.
        return new RouteQuery.RoutingEventListener() {

            // Collects results from every mode in callback order; failed and cancelled queries add
            // nothing.
            public List<RoutingResult> m_routingResults = new ArrayList<>();
            public int m_counter = transportModes.size();

            @Override
            public void onRoutingDone(
                    final @NonNull RoutingResults routingResults,
                    final @NonNull RouteOptions routeOptions) {

                final List<RoutingResult> rrs = routingResults.getRoutes();

                // A query that finishes with no routes still counts toward completion.
                --m_counter;
                if (rrs.size() > 0) {
                    m_routingResults.addAll(rrs);
                }

                checkDone();
            }

            @Override
            public void onRoutingFailed(
                    final @NonNull RoutingException exception,
                    final @NonNull RouteOptions routeOptions) {
                --m_counter;
                checkDone();
            }

            @Override
            public void onRoutingCancelled(RouteOptions routeOptions) {
                --m_counter;
                checkDone();
            }

            private void checkDone() {
                if (m_counter == 0) {
                    // rawRoutes and routesData are kept index-aligned, so an index found in
                    // rawRoutes also addresses the matching routesData entry to merge into.
                    final List<Route> rawRoutes = new ArrayList<>();
                    final List<RouteData> routesData = new ArrayList<>();

                    for (RoutingResult rr : m_routingResults) {
                        if (rr == null) {
                            continue;
                        }

                        final Route route = rr.getRoute();
                        // Transit results made only of walking, or whose departure is already
                        // past, are skipped before any duplicate check.
                        if (isPtRouteWithOnlyWalkSegment(route) ||
                                isPtRouteWithPastDepartureTime(route)) {
                            continue;
                        }

                        final int indexOfOtherRoute = indexOfSameRouteIn(rawRoutes, route);
                        if (indexOfOtherRoute == SAME_ROUTE_NOT_FOUND) {
                            final RouteData routeData = getRouteData(route);
                            final NavigationTransportationMode mode =
                                routeData.getFormattedRouteData().getMode();
                            // Routes whose formatted mode is null or UNKNOWN are dropped from both
                            // lists together, so the two lists stay aligned.
                            if (mode != null && mode != NavigationTransportationMode.UNKNOWN) {
                                routesData.add(routeData);
                                rawRoutes.add(rr.getRoute());
                            } else {
                                continue;
                            }
                        } else {
                            mergeRouteData((TransitRoute)route,
                                    routesData.get(indexOfOtherRoute));
                        }
                    }

                    // Cleared before the empty check, so a request that yields no usable routes
                    // also leaves no routes from an earlier request in storage.
                    GearRouteStorage.INSTANCE.clearRoutes();

                    if (routesData.size() == 0) {
                        returnErrorCode(parameters, onOperationCompletedCallback,
                                ServiceCommandResultCode.ERROR);
                        return;
                    }

                    // Raw routes are stored in the same order as the route data sent in the
                    // response.
                    GearRouteStorage.INSTANCE.setRoutes(rawRoutes);

                    // The response reuses the request parameters and reads the online flag again
                    // at completion time, not at query time.
                    final GetRoutesCommand command = new GetRoutesCommand(parameters);
                    command.setIsOnline(isOnline());
                    command.setRoutesData(routesData);
                    command.setRouteGeometryMode(parameters.getRouteGeometryMode());

                    if (onOperationCompletedCallback != null) {
                        try {
                            onOperationCompletedCallback.onCompleted(command.toJson());
                        } catch (JSONException e) {
                            // the result cannot be serialized, nothing is sent
                        }
                    }
                }
            }

            private @NonNull RouteData getRouteData(final @NonNull Route route) {
                // A null destination passes a null title and position into the formatted data.
                final PlaceData destination = parameters.getDestination();
                String destinationTitle = null;
                Location destinationPosition = null;
                if (destination != null) {
                    destinationTitle = destination.getTitle();
                    destinationPosition = destination.getPosition();
                }

                return new RouteData(createFormattedRouteData(m_context, route, destinationTitle,
                        destinationPosition));
            }
        };
    }

    @VisibleForTesting
    public boolean isPtRouteWithOnlyWalkSegment(final @NonNull Route route) {
        if (route instanceof TransitRoute) {
            final TransitRoute ptRoute = (TransitRoute) route;
            if (ptRoute.containsOnlyWalkSections()) {
                return true;
            }
        }

        return false;
    }

    @VisibleForTesting
    public boolean isPtRouteWithPastDepartureTime(final @NonNull Route route) {
        // Only public transport routes with a known departure time are checked. Example: departure
        // 10:00 at now 10:01 gives a negative difference and is dropped; a departure exactly now
        // gives 0 and is kept.
        final TransportMode mode = route.getTransportMode();
        if (mode == TransportMode.PUBLIC_TRANSPORT) {
            final Date departureTime = route.getDepartureTime();
            if (departureTime != null) {
                final Date now = new Date();
                long diff = departureTime.getTime() - now.getTime();
                return diff < 0;
            }
        }
        return false;
    }

    @VisibleForTesting
    @NonNull
    public FormattedRouteData createFormattedRouteData(
            final @NonNull Context context,
            final @NonNull Route route,
            final @Nullable String destinationTitle,
            final @Nullable Location destinationPosition) {
        // Public wrapper around the static factory so the formatting step can be replaced.
        return FormattedRouteData.create(context, route, destinationTitle, destinationPosition);
    }

    @VisibleForTesting
    public @NonNull RouteOptions createRouteOptions(final @NonNull TransportMode mode) {
        // Example: CAR gets the subclass options and ROUTE_ALTERNATIVES routes, PUBLIC_TRANSPORT
        // gets no options and PT_ROUTE_ALTERNATIVES routes, and PEDESTRIAN gets no options and
        // ROUTE_ALTERNATIVES routes.
        final EnumSet<RouteOptions.RoutingOptions> drivingOptions = (mode == TransportMode.CAR) ?
            getRoutingOptionsForDrive() :
            EnumSet.noneOf(RouteOptions.RoutingOptions.class);

        RouteOptions routeOptions = new RouteOptions(mode, drivingOptions);
        if (mode == TransportMode.PUBLIC_TRANSPORT) {
            routeOptions.getNativeRouteOptions().setRouteCount(PT_ROUTE_ALTERNATIVES);
        } else {
            routeOptions.getNativeRouteOptions().setRouteCount(ROUTE_ALTERNATIVES);
        }
        return routeOptions;
    }

    public void executeRouteQuery(
            final @NonNull RouteWaypointData routeWaypointData,
            final @NonNull RouteOptions routeOptions,
            final boolean isOnline,
            final @NonNull RouteQuery.RoutingEventListener listener) {
        // Starts the query on a thread pool and returns at once; results arrive only through the
        // listener.
        new RouteQueryBuilder()
                .setContext(m_context)
                .setRouteWaypointData(routeWaypointData)
                .setRouteOptions(routeOptions)
                .setOnline(isOnline)
                .setRoutingEventListener(listener)
                .build()
                .executeOnThreadPool();
    }

    /**
     * Executes a query for multiple transport modes.
     *
     * @param startWaypoint Start waypoint.
     * @param destinationWaypoint Destination waypoint.
     * @param transportModes List of transport modes to route by.
     * @param parameters Parameters of route start, destination etc.
     * @param onOperationCompletedCallback Callback that receives the results.
     */
    private void executeQueryForTransportModes(
            final @NonNull RouteWaypoint startWaypoint,
            final @NonNull RouteWaypoint destinationWaypoint,
            final @NonNull List<TransportMode> transportModes,
            final @NonNull GetRoutesCommand.GetRoutesCommandParameters parameters,
            final @Nullable OnOperationCompleted onOperationCompletedCallback) {

        // One waypoint object, one listener and one online value read before the loop are shared
        // by all queries, so every mode is routed under the same online setting.
        final RouteQuery.RoutingEventListener listener = createRoutingEventListener(
                transportModes, parameters, onOperationCompletedCallback);
        RouteWaypointData routeWaypointData = new RouteWaypointData(startWaypoint,
                destinationWaypoint);
        boolean isOnline = isOnline();

        for (TransportMode mode : transportModes) {
            executeRouteQuery(routeWaypointData, createRouteOptions(mode), isOnline, listener);
        }
    }
}
