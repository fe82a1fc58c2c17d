package com.here.components.routing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.routing.RoutingError;
import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.network.NetworkManager;
import com.here.components.transit.OnlineTransitRouteProviderFactory;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Async task to calculate routes.
 */
@SuppressLint("StaticFieldLeak")
public class RouteQuery extends HereAsyncTask<Void, Integer, RoutingResults> {

    @NonNull
    @VisibleForTesting
    public final RouteRequest m_routeRequest;
    public final static String LOG_TAG = RouteQuery.class.getSimpleName();

    @NonNull
    public final RouteOptions m_routeOptions;
    public @Nullable RoutingException m_routingError = null;

    @NonNull
    public final Context m_context;

    public List<Router> m_routers;

    @Nullable
    public RoutingEventListener m_listener;
    public RoutingResults m_routingResults;

    public RouteQuery(@NonNull Context context, @NonNull RouteRequest routeRequest) {
        super(LOG_TAG);
        // Holding the application context keeps an activity from being retained while the task
        // runs, even when the task outlives it.
        m_context = Preconditions.checkNotNull(context.getApplicationContext());
        m_routeRequest = routeRequest;
        // Only the first options of the request are used, both to pick default routers and in
        // every listener callback.
        m_routeOptions = m_routeRequest.getFirstRouteOptions();
    }

    /**
     * An exception counts as an error only if its routing or transit error is set and not NONE. An
     * exception carrying NONE for both is treated as success.
     */
    private boolean hasError(@Nullable RoutingException exception) {
        return exception != null &&
                ((exception.getError() != null &&
                        exception.getError() != RoutingError.NONE) ||
                        (exception.getTransitRouteError() != null &&
                                exception.getTransitRouteError() != TransitRouteError.NONE));
    }

    /**
     * Cancellation arrives as a ROUTING_CANCELLED error and is reported as cancelled, not failed.
     * With no listener nothing is sent, but the stored state can be replayed later.
     */
    private void triggerCallbacks() {
        if (m_listener != null) {
            if (hasError(m_routingError)) {
                if (m_routingError.getError() == RoutingError.ROUTING_CANCELLED) {
                    m_listener.onRoutingCancelled(m_routeOptions);
                } else {
                    m_listener.onRoutingFailed(m_routingError, m_routeOptions);
                }
            } else {
                m_listener.onRoutingDone(m_routingResults, m_routeOptions);
            }
        }
    }

    @Override
    public void doPostExecute(@NonNull AsyncTaskResult<RoutingResults> asyncTaskResult) {
        // The result is stored before the callbacks so that
        // triggerRoutingDoneOrFailedForExistingResults can deliver it again to a listener set
        // after the task finishes.
        m_routingResults = asyncTaskResult.result;
        triggerCallbacks();
    }

    /**
     * Executes this task with the {@link AsyncTask#THREAD_POOL_EXECUTOR}.
     * Which allows multiple tasks to run in parallel.
     */
    public void executeOnThreadPool() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public RouteOptions getOptions() {
        return m_routeOptions;
    }

    /**
     * @return true if currently connected to a network where we have internet access.
     */
    public boolean isConnectedToNetwork() {
        NetworkManager networkManager = NetworkManager.getInstance();
        return networkManager != null && networkManager.isConnected();
    }

    public boolean isOnline() {
        return m_routeRequest.isOnline();
    }

    /**
     * This reports cancellation whatever m_routingError holds.
     */
    @Override
    public void onCancelled() {
        if (m_listener != null) {
            m_listener.onRoutingCancelled(m_routeOptions);
        }
    }

    /**
     * Order matters because executeInBackground tries routers in list order. TAXI and CAR_SHARE
     * get only the online router, so when offline or with intermediate waypoints the list is
     * empty, and the query ends with an UNKNOWN error.
     */
    public void setDefaultRouters(RouteOptions routeOptions) {
        List<Router> routers = new ArrayList<>();

        TransportMode transportMode = routeOptions.getTransportMode();
        if (transportMode == TransportMode.PUBLIC_TRANSPORT ||
                transportMode == TransportMode.TAXI ||
                transportMode == TransportMode.CAR_SHARE) {
            if (m_routeRequest.isOnline() && !m_routeRequest.getWaypoints().hasIntermediateWaypoints()) {
                // Add online (Smart Mobility) router before offline router, so that its results are
                //  used first. It is skipped for routes with intermediate waypoints.
                OnlineTransitRouteProviderFactory routeProviderFactory =
                        OnlineTransitRouteProviderFactory.getInstance();
                routers.add(new OnlineTransitRouter(routeProviderFactory.createSmartMobilityTransitRouteProvider()));
            }
            if (transportMode == TransportMode.PUBLIC_TRANSPORT) {
                // Add offline router after online router. Prefer online route over offline.
                routers.add(new OfflineTransitRouter());
            }
        } else {
            routers.add(new DriveWalkBicylceRouter());
        }

        this.setRouters(routers);
    }

    /**
     * Sets routers.
     *
     * @param routers the routers
     */
    @VisibleForTesting
    public RouteQuery setRouters(List<Router> routers) {
        m_routers = routers;
        return this;
    }

    @NonNull
    public RouteQuery setRoutingEventListener(@Nullable RoutingEventListener listener) {
        m_listener = listener;
        return this;
    }

    /**
     * When the activity is recreated when orientation changes, all the listeners are set to null.
     * In that case we need to trigger the routing done event with the results obtained after the task is finished.
     */
    public void triggerRoutingDoneOrFailedForExistingResults() {
        // Before the task finishes, doPostExecute delivers the callbacks, so replaying here would
        // report twice.
        if (getStatus() != Status.FINISHED) {
            return;
        }

        if (isCancelled()) {
            onCancelled();
            return;
        }

        triggerCallbacks();
    }

    /**
     * The callback interface for events triggered by the query.
     */
    public interface RoutingEventListener {
        void onRoutingCancelled(RouteOptions routeOptions);

        void onRoutingDone(RoutingResults routingResults, RouteOptions routeOptions);

        void onRoutingFailed(RoutingException exception, RouteOptions routeOptions);
    }

    /**
     * Calculates routes in a back ground thread.
     *
     * @param voids void
     * @return list of calculated routes
     */
    @Override
    public RoutingResults executeInBackground(Void... voids) {
        // Routers given through setRouters take precedence. Defaults are filled in only when none
        // or an empty list were set.
        if (m_routers == null || m_routers.size() == 0) {
            setDefaultRouters(m_routeOptions);
        }

        RoutingResults routingResults = null;
        // fallThrough starts at 1 so the first router always runs. The loop stops after the first
        // router that neither throws IllegalStateException nor throws a RoutingException that is
        // passed on to the next router.
        for (int i = 0, fallThrough = 1; fallThrough != 0 && i < m_routers.size(); i++) {
            fallThrough = 0;
            try {
                routingResults = m_routers.get(i).getRoutesSync(m_context, m_routeRequest);
                // A success drops any error left on the field, so the listener gets onRoutingDone.
                m_routingError = null;
            } catch (IllegalStateException illegalState) {
                // try the next router

                fallThrough = 1;

            } catch (RoutingException exception) {
                // For public transport, or when a network is available, a RoutingException is
                // final. Offline non-transit queries fall through to the next router instead.
                if (m_routeOptions.getTransportMode() == TransportMode.PUBLIC_TRANSPORT ||
                        isConnectedToNetwork()) {
                    m_routingError = exception;
                } else {
                    // try the next router
                    fallThrough = 1;
                }
            } catch (RuntimeException runtimeException) {
                // Any other runtime failure ends the loop and is reported as UNKNOWN.
                m_routingError = new RoutingException(RoutingError.UNKNOWN);
            }

            // Cancellation is checked only between routers. A running getRoutesSync call is not
            // cut short here.
            if (isCancelled()) {
                fallThrough = 0;
            }
        }
        RoutingResults result = null;
        // A cancelled task returns null and leaves m_routingError unchanged.
        if (!isCancelled()) {
            // No routes and no error, including the case where every router fell through, becomes
            // UNKNOWN. This way the listener gets onRoutingFailed rather than onRoutingDone with
            // empty results.
            if ((routingResults == null || routingResults.getRoutes().size() == 0) && (m_routingError == null)) {
                m_routingError = new RoutingException(RoutingError.UNKNOWN);
            }
            result = routingResults;
        }
        return result;
    }
}
