/*
 * Keeps a MultiRouter in a retained fragment with no UI, registered under a fixed tag, so the
 * router outlives configuration changes of the activity. Callers obtain the fragment with
 * createFragmentIfNecessary or getFragment and then call calculateRouteAsync. That call cancels
 * earlier requests, starts navigation license resolution for the destination, and runs the router
 * with a wrapper listener. The wrapper logs cancellations and failures to analytics and forwards
 * every event to whatever listener m_listener holds at that moment. setRoutingListener can
 * therefore redirect the remaining events of an ongoing request.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.here.components.data.LocationPlaceLink;
import com.here.components.navigation.NavigationLicenseResolver;
import com.here.components.routing.MultiRouter;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteRequest;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.RoutingException;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.RouteAnalyticsUtils;

public class MultiRouteQueryFragment extends Fragment {

    /**
     * Both static accessors use this tag, and it is also the tag the new instance is added under.
     */
    public static final String TAG_ROUTE_QUERY_FRAGMENT = "multi_route_query_fragment";

    public Context m_context;
    public MultiRouter m_multiRouter;
    /**
     * All forwarded router events go to this listener. The wrapper reads the field each time an
     * event fires, not when the request starts.
     */
    public MultiRouter.Listener m_listener;

    /**
     * Returns the MultiRouteQueryFragment associated with the passed activity.
     **/
    public static MultiRouteQueryFragment createFragmentIfNecessary(
            @NonNull FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_ROUTE_QUERY_FRAGMENT);
        // instanceof also rejects null. A missing fragment, or a fragment of another type under
        // the tag, leads to a new one being created.
        if (fragment instanceof MultiRouteQueryFragment) {
            return (MultiRouteQueryFragment) fragment;
        }

        MultiRouteQueryFragment newFragment = new MultiRouteQueryFragment();
        fragmentManager.beginTransaction()
                       .add(newFragment, TAG_ROUTE_QUERY_FRAGMENT)
                       .commit();
        // Executing pending transactions makes the add happen now. The fragment is then attached,
        // so onAttach has created m_multiRouter before the caller uses the returned instance.
        fragmentManager.executePendingTransactions();
        return newFragment;
    }

    @Nullable
    public static MultiRouteQueryFragment getFragment(@NonNull FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(
                TAG_ROUTE_QUERY_FRAGMENT);
        return fragment instanceof MultiRouteQueryFragment
                ? (MultiRouteQueryFragment) fragment : null;
    }

    public void setRoutingListener(MultiRouter.Listener listener) {
        m_listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context is stored rather than the activity, and the router is later
        // built from it.
        m_context = context.getApplicationContext();
        // The guard lets a re-attached retained instance keep its existing router and any requests
        // it is running.
        if (m_multiRouter == null) {
            m_multiRouter = createRouter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance is what keeps m_multiRouter alive across activity recreation.
        setRetainInstance(true);
    }

    public void cancelOngoingRouteRequests() {
        // Requires the fragment to be attached already, because the router is only created in
        // onAttach.
        m_multiRouter.cancelOngoingRouteRequests();
    }

    public boolean areRouteQueriesOngoing() {
        return m_multiRouter.areRouteQueriesOngoing();
    }

    public void calculateRouteAsync(@NonNull RouteRequest routeRequest,
                                    @NonNull MultiRouter.Listener listener) {
        // Earlier requests are cancelled before license resolution starts and before the listener
        // is replaced.
        cancelOngoingRouteRequests();

        // License resolution starts even when the routing request later fails.
        startNavigationLicenseResolution(routeRequest.getWaypoints());
        m_listener = listener;
        // The wrapper captures this request so that failure logging can report its waypoint count.
        MultiRouter.Listener loggingListener = createEventLoggingListener(routeRequest);
        m_multiRouter.calculateRouteAsync(routeRequest, loggingListener);
    }

    @VisibleForTesting
    @NonNull
    public MultiRouter createRouter() {
        return new MultiRouter(m_context);
    }

    private MultiRouter.Listener createEventLoggingListener(
            @NonNull final RouteRequest routeRequest) {

        return new MultiRouter.Listener() {
            @Override
            public void onRoutingEnded() {
                // Ended and result events are forwarded without logging.
                m_listener.onRoutingEnded();
            }

            @Override
            public void onRoutingCancelled(@NonNull RouteOptions routeOptions) {
                logRoutingCancelled(routeOptions.getTransportMode());
                m_listener.onRoutingCancelled(routeOptions);
            }

            @Override
            public void onRoutingFailed(@NonNull MultiRouter.Result result) {
                logRoutingFailed(
                        routeRequest.getWaypoints(),
                        result.getOptions().getTransportMode(),
                        result.getError());
                m_listener.onRoutingFailed(result);
            }

            @Override
            public void onRoutingResult(@NonNull MultiRouter.Result result) {
                m_listener.onRoutingResult(result);
            }
        };
    }

    private void startNavigationLicenseResolution(@NonNull RouteWaypointData waypoints) {
        RouteWaypoint lastWaypoint = waypoints.getLastWaypoint();
        // If there is no last waypoint, or it has no place link, resolution is started with a null
        // destination.
        LocationPlaceLink destination = lastWaypoint != null ? lastWaypoint.getPlaceLink() : null;
        NavigationLicenseResolver.getInstance(m_context)
                                 .resolveNavigationLicense(destination);
    }

    private void logRoutingFailed(
            RouteWaypointData routeWaypointData, TransportMode transportMode, RoutingException error) {
        // Only the transport mode, the number of waypoints and the error are logged, not the
        // waypoint positions.
        RouteAnalyticsUtils.logRoutingFailedEvent(
                m_context, transportMode, routeWaypointData.waypoints.size(), error);
    }

    private void logRoutingCancelled(@NonNull TransportMode transportMode) {
        RouteAnalyticsUtils.logRoutingCancelledEvent(m_context, transportMode);
    }
}
