/*
 * Runs urban mobility route calculations for a plan with exactly two waypoints, one at a time per
 * instance, and reports each outcome to a Router.Listener as a UMCalculateResult. In AUTO or
 * ONLINE mode with the engine online, the plan goes to a transit request, and a
 * RouteResponseListener fills in the result. Otherwise, or when a first online request is refused
 * with OPERATION_NOT_ALLOWED, a FeatureChecker gates a local calculation on the RouteManager. The
 * calculating flag, pending request, result and listener are shared by these paths under the
 * instance lock, and each path ends in resetState.
 */
package com.nokia.maps.urbanmobility;

import com.here.android.mpa.routing.RouteManager;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.Router;
import com.here.android.mpa.routing.UMCalculateResult;
import com.here.android.mpa.routing.UMRouter;
import com.here.android.mpa.urbanmobility.ErrorCode;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.nokia.maps.Accessor;
import com.nokia.maps.MapsEngine;
import com.nokia.maps.MapsUtils;
import com.nokia.maps.RouteManagerImpl;
import com.nokia.maps.RoutePlanImpl;
import com.nokia.maps.UIDispatcher;

import java.util.List;

/**
 * Urban Mobility Router implementation.
 */
public final class RouterImpl {

    private static Accessor<UMRouter, RouterImpl> accessor;

    static {
        MapsUtils.ensureClassLoaded(UMRouter.class);
    }

    /**
     * The router owns this manager for local calculation and attaches it to each result built by
     * calculateRoute. routeManagerImpl is the handle used to start and cancel work on it.
     */
    private final RouteManager routeManager = new RouteManager();
    private final RouteManagerImpl routeManagerImpl = RouteManagerImpl.fromRouteManager(routeManager);
    /**
     * These fields hold the state of the single calculation in progress and are read and written
     * only under the instance lock. resetState leaves result and listener in place and clears only
     * the request and the busy flag.
     */
    private RoutePlan routePlan = null;
    private RouteRequestBase<?> request = null;
    private String requestId = null;
    private CalculateResultImpl result = null;
    private Router.Listener<UMCalculateResult, ErrorCode> listener = null;
    private boolean calculating = false;

    /**
     * Returns at once. The listener gets the outcome either from resetState, on whichever thread
     * finishes the work, or from a task posted to the UI thread for early failures.
     */
    public final synchronized void calculateRoute(RoutePlan plan, boolean alternatives,
            Router.Listener<UMCalculateResult, ErrorCode> listener) {
        // A busy router rejects the call without touching the running calculation, because
        // notifyListener builds a separate error result for the new listener only.
        if (calculating) {
            notifyListener(listener, ErrorCode.INVALID_OPERATION);
            return;
        }

        // Only an origin and a destination are accepted. For example, a plan with 3 waypoints gets
        // INVALID_PARAMETERS before any state changes.
        if (plan.getWaypointCount() != 2) {
            notifyListener(listener, ErrorCode.INVALID_PARAMETERS);
            return;
        }

        calculating = true;
        this.listener = listener;

        // The router works on its own RoutePlan built from the caller's, so the option changes
        // below and in startCalculation are made on this router's plan.
        this.routePlan = new RoutePlan(plan);

        // When alternatives are requested, the plan's options are converted to the urban mobility
        // form, ferries are allowed, and the converted options are written back.
        if (alternatives) {
            final RouteOptionsImpl options =
                    RouteOptionsImpl.fromUmOptions(RoutePlanImpl.fromRoutePlan(routePlan).getRouteOptions());
            options.setFerriesAllowed(true);
            routePlan.setRouteOptions(RouteOptionsImpl.toUmOptions(options));
        }

        // The result carries the plan and the manager from the start, so each completion path
        // reports them, including onSuccess, which copies them onto the response.
        result = new CalculateResultImpl();
        result.setRoutePlan(routePlan);
        result.setRouteManager(routeManager);
        // Online transit routing needs both a mode that allows going online and a connected
        // engine. Any other combination takes the feature-checked local path.
        final RouteManager.OnlineMode onlineMode = routeManager.getOnlineMode();
        if ((onlineMode == RouteManager.OnlineMode.AUTO || onlineMode == RouteManager.OnlineMode.ONLINE)
                && MapsEngine.isOnline()) {
            try {
                request = new RequestManagerImpl().createRouteRequest(routePlan,
                        new RouteResponseListener(false));
                // A request id is applied only when one is held, so a null id is never passed to
                // the request.
                if (requestId != null) {
                    request.setRequestId(requestId);
                }
                request.send();
            } catch (IllegalArgumentException ex) {
                // If the transit client rejects the request while building it, the error is
                // reported through notifyError, which finishes the result later on the UI thread.
                notifyError(ErrorCode.INVALID_PARAMETERS);
            }
        } else {
            // calculate through the route manager once the engine features are confirmed
            checkFeatures(new int[] {26, 45});
        }
    }


    /**
     * Asks for more routes before or after a previous result, reusing its plan and route manager.
     * Unlike calculateRoute it has no local fallback, so a mode or connection that rules out
     * online routing ends in NETWORK_COMMUNICATION.
     */
    public final synchronized void calculateSubsequentRoute(final UMCalculateResult base,
            final UMRouter.SubsequentRouteType type, final int amount,
            final Router.Listener<UMCalculateResult, ErrorCode> listener) {
        if (calculating) {
            notifyListener(listener, ErrorCode.INVALID_OPERATION);
            return;
        }
        // The busy flag is set before validation here, so every failure below must pass through
        // notifyError, which clears the flag again.
        calculating = true;
        this.listener = listener;

        final CalculateResultImpl baseImpl = CalculateResultImpl.fromUMCalculateResult(base);
        result = new CalculateResultImpl();
        result.setRoutePlan(baseImpl.getRoutePlan());
        result.setRouteManager(baseImpl.getRouteManager());

        ErrorCode errorCode = ErrorCode.NONE;
        final RouteManager.OnlineMode onlineMode = baseImpl.getRouteManager().getOnlineMode();

        // The waypoint check runs on the base result's plan. For example, a base with 3 waypoints
        // yields INVALID_PARAMETERS and nothing is sent.
        if (baseImpl.getRoutePlan().getWaypointCount() != 2) {
            errorCode = ErrorCode.INVALID_PARAMETERS;
        } else if ((onlineMode == RouteManager.OnlineMode.AUTO
                || onlineMode == RouteManager.OnlineMode.ONLINE)
                && MapsEngine.isOnline()) {
            try {
                request = new RequestManagerImpl().createSubsequentRouteRequest(baseImpl.getRoutePlan(),
                        baseImpl, type, amount, new RouteResponseListener(true));
                if (requestId != null) {
                    request.setRequestId(requestId);
                }
                request.send();
            } catch (IllegalArgumentException ex) {
                errorCode = ErrorCode.INVALID_PARAMETERS;
            }
        } else {
            errorCode = ErrorCode.NETWORK_COMMUNICATION;
        }

        if (errorCode != ErrorCode.NONE) {
            notifyError(errorCode);
        }
    }


    /**
     * Always cancels the route manager. Only a pending transit request is also cancelled here,
     * marked CANCELLED and reported through resetState. A local calculation reports through the
     * route manager's own finish callback.
     */
    public final synchronized void cancelRouting() {
        routeManagerImpl.cancel();
        if (request != null) {
            request.cancel(true);
            result.setErrorCode(ErrorCode.CANCELLED);
            resetState();
        }
    }

    public final synchronized boolean isCalculating() {
        return calculating;
    }

    /**
     * Runs a FeatureChecker for the given feature ids and continues from its callback under the
     * router's lock. If the features are available, the local calculation starts; if they are
     * missing, the calculation ends with OPERATION_NOT_ALLOWED.
     */
    private void checkFeatures(int[] checkFeatures) {
        final RouterImpl router = this;
        new FeatureChecker(checkFeatures) {
            @Override
            protected final void onFeaturesAvailable() {
                synchronized (router) {
                    startCalculation();
                }
            }

            @Override
            protected final void onFeaturesUnavailable() {
                synchronized (router) {
                    result.setErrorCode(ErrorCode.OPERATION_NOT_ALLOWED);
                    resetState();
                }
            }
        }.check();
    }

    /**
     * Forces PUBLIC_TRANSPORT on the plan's options before handing the plan to the route manager.
     * The callbacks forward progress to the current listener, and on finish they map the error,
     * convert each RouteResult and reset state.
     */
    private synchronized void startCalculation() {
        final RouteOptions options = routePlan.getRouteOptions();
        options.setTransportMode(RouteOptions.TransportMode.PUBLIC_TRANSPORT);
        routePlan.setRouteOptions(options);

        final RouterImpl router = this;
        ErrorCode errorCode = toErrorCode(routeManagerImpl.calculateRoute(routeManager, routePlan,
            new RouteManager.Listener() {
                @Override
                public void onProgress(int percent) {
                    synchronized (router) {
                        if (listener != null) {
                            listener.onProgress(percent);
                        }
                    }
                }

                @Override
                public void onCalculateRouteFinished(
                        RouteManager.Error error, List<RouteResult> routes) {
                    synchronized (router) {
                        result.setErrorCode(toErrorCode(error));
                        // A null route list still finishes the calculation, carrying only the
                        // mapped error code.
                        if (routes != null) {
                            for (RouteResult r : routes) {
                                result.addRouteResult(RouteResultImpl.toUmRouteResult(
                                    new RouteResultImpl(r)));
                            }
                        }
                        resetState();
                    }
                }
            }));
        // A code other than NONE from the start call means the calculation was refused, so the
        // result is finished here with that code.
        if (errorCode != ErrorCode.NONE) {
            result.setErrorCode(errorCode);
            resetState();
        }
    }

    /**
     * Being static, this method cannot touch the router's state. The given listener gets a fresh
     * result holding only the error, posted to the UI thread; a null listener gets nothing.
     */
    private static void notifyListener(final Router.Listener<UMCalculateResult,
            ErrorCode> listener, final ErrorCode error) {
        if (listener != null) {
            UIDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    final CalculateResultImpl result = new CalculateResultImpl();
                    result.setErrorCode(error);
                    final UMCalculateResult umResult =
                            CalculateResultImpl.toUMCalculateResult(result);
                    listener.onCalculateRouteFinished(umResult, umResult.getError());
                }
            });
        }
    }

    /**
     * Defers the failure to the UI thread. There the shared result receives the code, and
     * resetState clears the busy flag and notifies the listener.
     */
    private void notifyError(final ErrorCode error) {
        final RouterImpl router = this;
        UIDispatcher.post(new Runnable() {
            @Override
            public void run() {
                synchronized (router) {
                    result.setErrorCode(error);
                    resetState();
                }
            }
        });
    }

    /**
     * Must run with the instance lock held. The listener is called synchronously after calculating
     * is cleared, so a listener that starts a new calculation from its callback is not rejected as
     * busy.
     */
    private void resetState() {
        request = null;
        calculating = false;
        if (listener != null) {
            final UMCalculateResult umResult = CalculateResultImpl.toUMCalculateResult(result);
            listener.onCalculateRouteFinished(umResult, umResult.getError());
        }
    }

    /**
     * Folds RouteManager errors into urban mobility codes. For example, NO_END_POINT becomes
     * INVALID_PARAMETERS, OPERATION_NOT_ALLOWED becomes INVALID_CREDENTIALS and REQUEST_TIMEOUT
     * becomes NETWORK_COMMUNICATION. Any value not listed becomes UNKNOWN.
     */
    private ErrorCode toErrorCode(RouteManager.Error error) {
        final ErrorCode errorCode;
        switch (error) {
        case NONE:
            errorCode = ErrorCode.NONE;
            break;
        case NO_START_POINT:
        case NO_END_POINT:
        case INVALID_PARAMETERS:
            errorCode = ErrorCode.INVALID_PARAMETERS;
            break;
        case GRAPH_DISCONNECTED:
        case CANNOT_DO_PEDESTRIAN:
        case NO_END_POINT_CHECK_OPTIONS:
        case GRAPH_DISCONNECTED_CHECK_OPTIONS:
            errorCode = ErrorCode.ROUTING_NOT_POSSIBLE;
            break;
        case ROUTING_CANCELLED:
            errorCode = ErrorCode.CANCELLED;
            break;
        case ROUTE_CORRUPTED:
            errorCode = ErrorCode.INVALID_RESPONSE;
            break;
        case INVALID_CREDENTIALS:
        case OPERATION_NOT_ALLOWED:
            errorCode = ErrorCode.INVALID_CREDENTIALS;
            break;
        case NETWORK_COMMUNICATION:
        case REQUEST_TIMEOUT:
        case NO_CONNECTIVITY:
            errorCode = ErrorCode.NETWORK_COMMUNICATION;
            break;
        case VIOLATES_OPTIONS:
            errorCode = ErrorCode.VIOLATES_OPTIONS;
            break;
        case INSUFFICIENT_MAP_DATA:
            errorCode = ErrorCode.INSUFFICIENT_MAP_DATA;
            break;
        case OUT_OF_MEMORY:
            errorCode = ErrorCode.OUT_OF_MEMORY;
            break;
        default:
            errorCode = ErrorCode.UNKNOWN;
            break;
        }
        return errorCode;
    }

    /**
     * Receives the transit client's answer for one request. The subsequent flag marks a request
     * for earlier or later routes, which gets no local fallback.
     */
    private class RouteResponseListener implements RequestManager.ResponseListener {

        private RouterImpl owner = RouterImpl.this;
        private final boolean subsequent;

        public RouteResponseListener(boolean subsequent) {
            this.subsequent = subsequent;
        }

        @Override
        public void onSuccess(Object result) {
            // The response is cast to CalculateResultImpl. It takes the plan and manager from the
            // pending result and then replaces that result before the listener is told.
            final CalculateResultImpl umResult = (CalculateResultImpl) result;
            synchronized (owner) {
                umResult.setRoutePlan(owner.result.getRoutePlan());
                umResult.setRouteManager(owner.result.getRouteManager());
                owner.result = umResult;
                resetState();
            }
        }

        @Override
        public void onError(ErrorCode errorCode, String message) {
            synchronized (owner) {
                // a first request that is not allowed online falls back to estimated routing
                if (errorCode == ErrorCode.OPERATION_NOT_ALLOWED && !subsequent) {
                    // The violated option is recorded on the pending result, which the local
                    // calculation then completes and reports.
                    result.addViolatedOption(UMCalculateResult.ViolatedOption.ESTIMATED_ROUTING);
                    checkFeatures(new int[] {12});
                } else {
                    // Any other error, and every error of a subsequent request, ends the
                    // calculation with the client's code and message.
                    result.setErrorCode(errorCode);
                    result.setMessage(message);
                    resetState();
                }
            }
        }
    }

    public static void setAccessor(Accessor<UMRouter, RouterImpl> accessor) {
        RouterImpl.accessor = accessor;
    }
}
