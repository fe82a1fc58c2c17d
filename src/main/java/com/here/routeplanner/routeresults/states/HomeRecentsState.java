/*
 * Extends the recents screen with two home entry paths chosen from the directions intent. A launch
 * from the home shortcut fetches the stored home destination asynchronously and tries to route to
 * it. A request to set up home hands that destination to the search state instead of showing
 * recents. setIntent must be called before onEnter so these flags are in place. m_hasExited and
 * m_allowEnterState let the asynchronous home callback cooperate with state exits and with the
 * entry guard.
 */
package com.here.routeplanner.routeresults.states;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.PositioningManager;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.quickaccess.QuickAccessDestinationsDataStore;
import com.here.components.quickaccess.UserLocationStatusConverter;
import com.here.components.routeplanner.R;
import com.here.components.routing.RouteWaypoint;
import com.here.components.utils.ViewUtils;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.utils.Preconditions;

public class HomeRecentsState extends RecentsState {

    /**
     * Intent extra key read in setIntent; when the extra is true, the next onEnter takes the
     * shortcut path.
     */
    @NonNull
    public static final String HOME_QUICK_ACCESS_SHORTCUT
            = "com.here.app.name.HOME_QUICK_ACCESS";

    @NonNull
    public final QuickAccessDestinationsDataStore m_quickDestinationsDataStore;
    /**
     * Destination to set up as home; the next onEnter consumes it and clears it.
     */
    @Nullable
    public QuickAccessDestination m_setupHome;
    public boolean m_startFromShortcut;
    /**
     * Lowered when the home callback runs and raised again only when that callback routed to a
     * stored home; onGuard refuses entry while it is false.
     */
    public boolean m_allowEnterState = true;
    /**
     * Set by onExit so a home callback that arrives late can tell that another state has already
     * taken over.
     */
    public boolean m_hasExited;

    public HomeRecentsState(@NonNull SubStateContext subStateContext,
                            @NonNull QuickAccessDestinationsDataStore quickDestinationsDataStore) {
        super(subStateContext);
        m_quickDestinationsDataStore = quickDestinationsDataStore;
    }

    /**
     * Marking the waypoint MY_HOME makes setWaypointAndTryEnterRouteState put it in the
     * destination slot, never the start slot.
     */
    private RouteWaypoint createHomeWaypoint(@NonNull LocationPlaceLink homeLink) {
        RouteWaypoint waypoint = new RouteWaypoint(homeLink);
        waypoint.type = RouteWaypoint.LocationType.MY_HOME;
        return waypoint;
    }

    /**
     * Reports the tap together with the device's location status for the currently active location
     * method.
     */
    private void logHomeShortcutTapEvent(AnalyticsEvent.HomeShortcutTap.EntryPoint entryPoint) {
        PositioningManager pm = PositioningManager.getInstance();
        PositioningManager.LocationStatus locationStatus =
                pm.getLocationStatus(pm.getLocationMethod());
        Analytics.log(new AnalyticsEvent.HomeShortcutTap(entryPoint,
                UserLocationStatusConverter.fromLocationStatus(locationStatus)));
    }

    /**
     * Fills a missing or invalid start with the user's location first, then sets home and tries
     * routing; returns whether routing started. The home must have a place link, or checkNotNull
     * fails.
     */
    private boolean setHomeAsWaypointAndTryStartRoute(@NonNull QuickAccessDestination home) {
        LocationPlaceLink homeLink = Preconditions.checkNotNull(home.getPlaceLink());
        trySetStartIfAbsent();
        boolean routingTriggered = setWaypointAndTryEnterRouteState(createHomeWaypoint(homeLink));
        if (!routingTriggered) {
            // The toast only appears when the failure leaves no start waypoint at all, prompting
            // the user to pick one.
            if (m_subStateContext.getStartWaypoint() == null) {
                Toast.makeText(getActivity(),
                        getActivity().getString(R.string.experience_empty_start_watermark),
                        Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    private void startSearchForHome(@NonNull QuickAccessDestination setupHome) {
        // Hides the recents content before the transition so it does not show while search takes
        // over.
        ViewUtils.updateViewVisibility(getContentView(), View.INVISIBLE);
        SearchState state = getState(SearchState.class);
        // The HOME_BUTTON index marks the search result as the home being set up rather than a
        // route waypoint.
        state.withWaypointIndex(SubState.WaypointIndex.HOME_BUTTON);
        state.setQuickAccessDestination(setupHome);
        getStateTransitionFactory().getStateTransition(this).transition(state);
    }

    private void trySetStartIfAbsent() {
        RouteWaypoint startWaypoint = m_subStateContext.getStartWaypoint();
        if (startWaypoint == null || !startWaypoint.hasValidCoordinate()) {
            // this will override the start waypoint if it exists but invalid
            startWaypoint = m_subStateContext.createMyLocationWaypoint();
            m_subStateContext.setStartWaypoint(startWaypoint);
        }
    }

    @Override
    public void onEnter() {
        m_hasExited = false;
        if (m_startFromShortcut) {
            // The lookup completes later, so super.onEnter() below still shows recents until the
            // callback decides whether to route.
            m_quickDestinationsDataStore.getHome(home -> {
                // Clearing the shortcut flag means a later onEnter shows plain recents unless
                // setIntent sets it again.
                m_startFromShortcut = false;
                m_allowEnterState = false;
                // when other state triggered when we are waiting from callback
                if (!m_hasExited && home.isSet()) {
                    logHomeShortcutTapEvent(AnalyticsEvent.HomeShortcutTap.EntryPoint.DEVICEHOMESCREEN);
                    setHomeAsWaypointAndTryStartRoute(home);
                    m_allowEnterState = true;
                }
            });
        } else if (m_setupHome != null) {
            // Returns without super.onEnter so the recents list is not shown, and clears
            // m_setupHome so the next entry shows recents normally.
            startSearchForHome(m_setupHome);
            m_setupHome = null;
            return;
        }
        super.onEnter();
    }

    @Override
    public void onExit() {
        super.onExit();
        m_hasExited = true;
    }

    @Override
    public boolean onGuard() {
        // Entry needs both this state's flag and the parent's own guard.
        return m_allowEnterState && super.onGuard();
    }

    @Override
    public void setIntent(@NonNull GetDirectionsIntent intent) {
        // A null destination leaves the setup path off for the next onEnter.
        m_setupHome = intent.getQuickAccessDestinationToSet();
        m_startFromShortcut = intent.getBooleanExtra(HOME_QUICK_ACCESS_SHORTCUT, false);
    }

}
