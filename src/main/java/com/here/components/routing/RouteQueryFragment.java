package com.here.components.routing;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.navigation.NavigationLicenseResolver;

/**
 * A use case for {@link RouteQuery RouteQuery (AsyncTask)}.
 * <p/>
 * This fragment handles obtaining routes through the {@link RouteQuery RouteQuery (AsyncTask)}
 * implementation.
 */
public class RouteQueryFragment extends Fragment {

    /**
     * This tag is how a retained fragment is found again after the activity is recreated. At most
     * one is looked up per FragmentManager.
     */
    public static final String TAG_ROUTE_QUERY_FRAGMENT = "route_query_fragment";
    public RouteQuery m_task;

    public static RouteQueryFragment createAndExecuteRouteQuery(
            @NonNull FragmentActivity activity, @NonNull RouteWaypointData waypointData, @NonNull RouteOptions routeOptions,
            @Nullable RouteQuery.RoutingEventListener listener) {
        return createFragmentIfNeededAndExecuteQuery(
                activity, waypointData, routeOptions, listener);
    }

    public static RouteQueryFragment createFragmentIfNeededAndExecuteQuery(@NonNull FragmentActivity activity,
                                                                            @NonNull RouteWaypointData waypointData, @NonNull RouteOptions routeOptions, @Nullable RouteQuery.RoutingEventListener listener) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment routeQueryFragment = fragmentManager.findFragmentByTag(TAG_ROUTE_QUERY_FRAGMENT);

        // When a fragment already exists, the given waypoints and options are ignored. The running
        // or finished task is kept, only the listener is replaced, and finished results are
        // replayed.
        if (routeQueryFragment instanceof RouteQueryFragment) {
            // reuse existing fragment
            RouteQueryFragment dataLoaderFragment = (RouteQueryFragment) routeQueryFragment;
            dataLoaderFragment.setListenerAndTriggerEventIfFinished(listener);
            return dataLoaderFragment;
        } else {
            // create new data load fragment along with query
            RouteQueryFragment dataLoaderFragment = new RouteQueryFragment();
            // commit() runs the transaction later, so a second call before it runs does not find
            // this fragment by tag and creates another one.
            fragmentManager.beginTransaction().add(dataLoaderFragment, TAG_ROUTE_QUERY_FRAGMENT).commit();
            // The query starts right away, without waiting for the fragment to be attached.
            dataLoaderFragment.executeQuery(activity, waypointData, routeOptions, listener);
            return dataLoaderFragment;
        }
    }

    public void cancelTask() {
        if (m_task != null) {
            // The listener is cleared right after cancel, so onCancelled finds no listener.
            // Callers of cancelTask therefore get no onRoutingCancelled.
            m_task.cancel(true);
            m_task.setRoutingEventListener(null);
            m_task = null;
        }
    }

    public void executeQuery(@NonNull FragmentActivity activity, @NonNull RouteWaypointData routeWaypointData,
                              @NonNull RouteOptions routeOptions, @Nullable RouteQuery.RoutingEventListener listener) {
        final RouteWaypoint lastRouteWaypoint = routeWaypointData.getLastWaypoint();
        final LocationPlaceLink destinationPlaceLink = lastRouteWaypoint != null ? lastRouteWaypoint.getPlaceLink() : null;
        // The destination place link is null when there is no last waypoint.
        NavigationLicenseResolver.getInstance(activity).resolveNavigationLicense(destinationPlaceLink);

        // Online routing follows the persisted user setting for online connections.
        final boolean onlineRoutingAllowed = GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();

        m_task = new RouteQueryBuilder()
                .setContext(activity)
                .setRouteWaypointData(routeWaypointData)
                .setRouteOptions(routeOptions)
                .setOnline(onlineRoutingAllowed)
                .setRoutingEventListener(listener)
                .build();

        // The thread pool lets this query run in parallel with other tasks.
        m_task.executeOnThreadPool();
    }

    /**
     * @return True if there is a task and it has finished.
     */
    public boolean isTaskFinished() {
        return m_task != null && m_task.getStatus() == AsyncTask.Status.FINISHED;
    }

    public boolean isTaskRunning() {
        return m_task != null && m_task.getStatus() == AsyncTask.Status.RUNNING;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true); // keeps the running task across orientation changes
    }

    @SuppressWarnings("unused")
    public void removeListener() {
        if (m_task != null) {
            m_task.setRoutingEventListener(null);
        }
    }

    /**
     * Resets route query fragment, so that it can be used again for another task.
     *
     * @param activity parent activity
     */
    public void reset(@NonNull FragmentActivity activity) {
        cancelTask();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment routeQueryFragment = fragmentManager.findFragmentByTag(TAG_ROUTE_QUERY_FRAGMENT);
        if (routeQueryFragment != null) {
            // commitNow removes the fragment at once, so the next
            // createFragmentIfNeededAndExecuteQuery call creates a new fragment and starts a new
            // query.
            fragmentManager.beginTransaction().remove(routeQueryFragment).commitNow();
        }
    }

    public void setListener(RouteQuery.RoutingEventListener listener) {
        if (m_task != null) {
            m_task.setRoutingEventListener(listener);
        }
    }

    /**
     * Sets listener for route progress and triggers event for finished tasks.
     * <p>
     * When the activity is recreated when orientation changes, all the listeners are set to null.
     * In that case we need to trigger the routing done event with the results obtained after the task is finished.
     *
     * @param listener event listener
     */
    public void setListenerAndTriggerEventIfFinished(RouteQuery.RoutingEventListener listener) {
        setListener(listener);
        if (m_task != null && isTaskFinished()) {
            m_task.triggerRoutingDoneOrFailedForExistingResults();
        }
    }
}
