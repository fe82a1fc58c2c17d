/*
 * Splits one multi-mode route request into sub-requests by routing scheme, runs each on its own
 * AsyncRouter, and fans the outcomes back out to one Listener, once per route option.
 * calculateRouteAsync stores the request and listener, groups the options with splitRouteRequest,
 * and starts each group through executeQueryIfNeeded, which picks a router with createRouter.
 * Running queries live in m_activeQueries. The shared AsyncRouter listener removes each query as
 * it finishes and calls onRoutingEnded once the map is empty. An online public transport query
 * that fails for lack of network is retried as an offline transit query through the same listener.
 */
package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.transit.OnlineTransitRouteProviderFactory;
import com.here.components.utils.UnrecognizedCaseException;

import com.google.common.collect.ArrayListMultimap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * This class handles situation when there are multiple concurrent routes to be acquired,
 * applying different routers for different routing schemes
 */
public class MultiRouter {

    /**
     * Each scheme except UNSUPPORTED selects a router in createRouter. UNSUPPORTED gets no router,
     * and its options are reported as failed with a no-network error.
     */
    public enum RoutingScheme {
        COMBINED_URBAN_MOBILITY,
        SINGLE_CAR,
        SINGLE_WALK,
        SINGLE_BIKE,
        OFFLINE_PT,
        UNSUPPORTED
    }

    /**
     * The latest full request passed to calculateRouteAsync, replaced on every call.
     * splitRoutingResult uses it to map each returned route's transport mode back to the options
     * that asked for it.
     */
    @Nullable
    public RouteRequest m_routeRequest;
    @Nullable
    public Listener m_listener;
    /**
     * One entry per running sub-request. Its emptiness alone decides areRouteQueriesOngoing and so
     * when onRoutingEnded fires.
     */
    @NonNull
    public final Map<RouteRequest, AsyncRouter> m_activeQueries = new HashMap<>();
    @NonNull
    public final Context m_context;

    public MultiRouter(@NonNull Context context) {
        m_context = context;
    }

    /**
     * Result, failure and cancellation are each reported once per route option of a sub-request.
     * onRoutingEnded follows when no query is left in m_activeQueries.
     */
    public interface Listener {
        void onRoutingResult(@NonNull Result result);
        void onRoutingFailed(@NonNull Result result);
        void onRoutingCancelled(@NonNull RouteOptions options);
        void onRoutingEnded();
    }

    /**
     * Each constructor sets only one of routes or error, leaving the other null. A success Result
     * can still carry null routes when no returned route matched its options.
     */
    public static class Result {
        @Nullable
        public RoutingResults m_routes;
        @Nullable
        public RoutingException m_error;
        @NonNull
        public final RouteOptions m_options;

        public Result(@Nullable RoutingResults routes, @NonNull RouteOptions options) {
            m_routes = routes;
            m_options = options;
        }

        public Result(@Nullable RoutingException error, @NonNull RouteOptions options) {
            m_error = error;
            m_options = options;
        }

        @Nullable
        public RoutingException getError() {
            return m_error;
        }

        public RouteOptions getOptions() {
            return m_options;
        }

        @Nullable
        public RoutingResults getRoutingResults() {
            return m_routes;
        }
    }

    /**
     * A single listener instance serves every sub-query of one calculateRouteAsync call, including
     * any offline transit retry it starts itself.
     */
    @NonNull
    private AsyncRouter.Listener createRoutingEventListener() {
        return new AsyncRouter.Listener() {
            private void checkDone() {
                if (!areRouteQueriesOngoing()) {
                    m_listener.onRoutingEnded();
                }
            }

            // Groups the routes of one result by the options found for their transport mode in
            // m_routeRequest. Example: with PUBLIC_TRANSPORT and TAXI options, taxi routes go
            // under the TAXI options, and a route whose mode has no options is dropped.
            @NonNull
            private Map<RouteOptions, RoutingResults> splitRoutingResult(@NonNull RoutingResults result) {
                // collect route results by type first
                ArrayListMultimap<RouteOptions, RoutingResult> routesByType = ArrayListMultimap.create();

                for (RoutingResult res : result.getRoutes()) {
                    RouteOptions options = m_routeRequest.getRouteOptionsForTransportMode(res.getRoute().getTransportMode());
                    if (options != null) {
                        routesByType.put(options, res);
                    }
                }

                Map<RouteOptions, RoutingResults> resultMap = new HashMap<>();

                // convert the route results into return value
                for(RouteOptions options : routesByType.keySet()) {
                    resultMap.put(options, new RoutingResults(routesByType.get(options)));
                }
                return resultMap;
            }

            // Retries only when the failed request was online, had public transport options and
            // failed with NO_NETWORK_CONNECTION. The new request holds just those options with
            // online off, which getRoutingScheme maps to OFFLINE_PT.
            private void startPtOfflineQueryIfNeeded(@NonNull RouteRequest request,
                    @NonNull RoutingException exception) {
                RouteOptions options = request.getRouteOptionsForTransportMode(
                        TransportMode.PUBLIC_TRANSPORT);
                if (request.isOnline() && options != null &&
                        exception.getTransitRouteError() == TransitRouteError.NO_NETWORK_CONNECTION) {
                    RouteRequest offlineRequest = new RouteRequest(request.getWaypoints(),
                            options, false);
                    executeQueryIfNeeded(offlineRequest, this);
                }
            }

            // Reports every option of the finished request, even those with no matching routes;
            // those get a Result whose routes are null.
            @Override
            public void onRoutingDone(@NonNull RouteRequest request, @NonNull RoutingResults routes) {
                Map<RouteOptions, RoutingResults> resultMap = splitRoutingResult(routes);

                for (RouteOptions options : request.getRouteOptionsList()) {
                    RoutingResults results = resultMap.get(options);
                    m_listener.onRoutingResult(new Result(results, options));
                }

                // The query must leave the map before checkDone, or onRoutingEnded would never
                // fire for the last query.
                m_activeQueries.remove(request);
                checkDone();
            }

            @Override
            public void onRoutingCancelled(@NonNull RouteRequest request) {
                for (RouteOptions options : request.getRouteOptionsList()) {
                    m_listener.onRoutingCancelled(options);
                }

                m_activeQueries.remove(request);
                checkDone();
            }

            // Failure is reported first, then the query is removed, then any offline retry is
            // registered, and only then checkDone runs. Because of this order, onRoutingEnded is
            // not fired while the retry is pending, and the public transport options can later
            // receive the offline result after their failure.
            @Override
            public void onRoutingFailed(@NonNull RouteRequest request, @NonNull RoutingException exception) {
                for (RouteOptions options : request.getRouteOptionsList()) {
                    m_listener.onRoutingFailed(new Result(exception, options));
                }
                m_activeQueries.remove(request);

                // start an additional query for offline-pt handling
                startPtOfflineQueryIfNeeded(request, exception);

                checkDone();
            }
        };
    }

    // this method is required to allow unit testing with mocking of AsyncRouter.execute()
    @NonNull
    @VisibleForTesting
    public AsyncRouter createAsyncRouter(@NonNull RouteRequest request,
                                         @NonNull AsyncRouter.Listener listener, @NonNull Router router) {
        return new AsyncRouter(m_context, request, router, listener);
    }

    /**
     * A request equal to one already running is skipped. When no router exists, failure is
     * reported at once and nothing is added to the map, so the request never counts as ongoing.
     */
    private void executeQueryIfNeeded(@NonNull RouteRequest request,
                                      @NonNull AsyncRouter.Listener listener) {
        if (m_activeQueries.containsKey(request)) {
            return;
        }

        Router router = createRouter(request);

        if (router == null) {
            // without a router report connection error and exit
            RoutingException err =
                    new RoutingException(TransitRouteError.NO_NETWORK_CONNECTION);
            for (RouteOptions options : request.getRouteOptionsList()) {
                m_listener.onRoutingFailed(new Result(err, options));
            }
            return;
        }

        AsyncRouter asyncRouter = createAsyncRouter(request, listener, router);
        asyncRouter.execute();
        m_activeQueries.put(request, asyncRouter);
    }

    public boolean areRouteQueriesOngoing() {
        return !m_activeQueries.isEmpty();
    }

    /**
     * Example: an online request with PUBLIC_TRANSPORT, TAXI and CAR options becomes two queries,
     * one combined urban mobility query with PUBLIC_TRANSPORT and TAXI, and one car query.
     */
    public void calculateRouteAsync(@NonNull RouteRequest request,
            @NonNull Listener listener) {
        m_routeRequest = request;
        m_listener = listener;

        AsyncRouter.Listener asyncRouterListener = createRoutingEventListener();

        for (RouteRequest req : splitRouteRequest(request)) {
            executeQueryIfNeeded(req, asyncRouterListener);
        }

        // This covers calls where every sub-request failed synchronously or none was made.
        // Examples are an empty options list or an offline request with only TAXI options.
        if (!areRouteQueriesOngoing()) {
            m_listener.onRoutingEnded();
        }
    }

    /**
     * Cancels every running AsyncRouter and empties the map directly. This method itself calls no
     * listener method.
     */
    public void cancelOngoingRouteRequests() {
        for (AsyncRouter asyncRouter : m_activeQueries.values()) {
            asyncRouter.cancel();
        }
        m_activeQueries.clear();
    }

    /**
     * Picks the router from the first options only. This holds because splitRouteRequest gives
     * every sub-request options of a single scheme.
     */
    @Nullable
    private Router createRouter(@NonNull RouteRequest request) {
        switch (getRoutingScheme(request.getFirstRouteOptions(), request.isOnline())) {
            case COMBINED_URBAN_MOBILITY:
                OnlineTransitRouteProviderFactory providerFactory = OnlineTransitRouteProviderFactory.getInstance();
                return new OnlineTransitRouter(providerFactory.createSmartMobilityTransitRouteProvider());
            case SINGLE_CAR:
            case SINGLE_WALK:
            case SINGLE_BIKE:
                return new DriveWalkBicylceRouter();
            case OFFLINE_PT:
                return new OfflineTransitRouter();
            default:
                return null;
        }
    }

    /**
     * Example: offline PUBLIC_TRANSPORT, CAR and TAXI options yield three requests, for
     * OFFLINE_PT, SINGLE_CAR and UNSUPPORTED, each with the original waypoints and online flag.
     */
    @NonNull
    private List<RouteRequest> splitRouteRequest(@NonNull RouteRequest request) {
        // collect route options by type first
        ArrayListMultimap<RoutingScheme, RouteOptions> optionsByType = ArrayListMultimap.create();

        for (RouteOptions options : request.getRouteOptionsList()) {
            optionsByType.put(getRoutingScheme(options, request.isOnline()), options);
        }

        List<RouteRequest> requestList = new ArrayList<>();

        // convert the route options request into list of return values
        for (RoutingScheme scheme : optionsByType.keySet()) {
            RouteRequest req = new RouteRequest(request.getWaypoints(),
                    new ArrayList<>(optionsByType.get(scheme)), request.isOnline());
            requestList.add(req);
        }

        return requestList;
    }

    /**
     * Public transport, car share and taxi depend on the online flag; car, walk and bike do not.
     * Any other mode throws UnrecognizedCaseException.
     */
    @NonNull
    private RoutingScheme getRoutingScheme(RouteOptions options, boolean online) {
        TransportMode transportMode = options.getTransportMode();
        switch (transportMode) {
            case PUBLIC_TRANSPORT:
                return online ? RoutingScheme.COMBINED_URBAN_MOBILITY : RoutingScheme.OFFLINE_PT;
            case CAR:
                return RoutingScheme.SINGLE_CAR;
            case PEDESTRIAN:
                return RoutingScheme.SINGLE_WALK;
            case BICYCLE:
                return RoutingScheme.SINGLE_BIKE;
            case CAR_SHARE:
            case TAXI:
                // these can be requested only in online mode
                return online ? RoutingScheme.COMBINED_URBAN_MOBILITY : RoutingScheme.UNSUPPORTED;
            default:
                throw new UnrecognizedCaseException(transportMode);
        }
    }
}
