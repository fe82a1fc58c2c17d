/*
 * Drives the public-transit tab of the route results screen: it accepts the state only when public
 * transport is an active mode, shows the transit results view, and controls a departure-time bar
 * that appears only when the first route follows a timetable. Entering the state lays out that
 * bar, records a starting position once, and either waits on a refresh of the routes or restores
 * earlier ones. A routing listener adds refreshed routes, restores the earlier list with a toast
 * on failure, and on completion hides the progress overlay, logs the event and lays out the bar
 * again. Leaving or going back hides the bar, cancels routing and drops refreshed routes.
 */
package com.here.routeplanner.routeresults.states;

import android.view.View;
import android.widget.Toast;

import com.google.common.collect.ImmutableList;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routeplanner.R;
import com.here.components.routing.MultiRouter;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RoutingResult;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransportMode;
import com.here.experience.ExperienceFeatures;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.planner.RoutingTimeSelectionBarView;
import com.here.routeplanner.routeresults.RouteResultsView;
import com.here.routeplanner.routeresults.RoutingHintView;
import com.here.routeplanner.routeresults.TransitRealTimeAnalytics;
import com.here.routeplanner.routeresults.TransitRouteResultsView;
import com.here.routeplanner.widget.RouteResultsTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Public transit route state.
 */
@Deprecated
public class TransitRouteState extends RouteState {

    private static final double MINIMUM_MOVEMENT_DISTANCE_IN_METER = 10;
    /**
     * Opens the time picker state. It is attached to the bar only while the first route is
     * scheduled, and it is detached again on exit.
     */
    private final View.OnClickListener m_timeSelectorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getStateTransitionFactory()
                .getStateTransition(TransitRouteState.this)
                .transition(getState(TransitTimePickerState.class));
        }
    };
    private GeoCoordinate m_lastPosition;
    /**
     * Marks that the routes shown are a refresh. handleRefreshAction, onBack and the listener's
     * result callback read or clear it.
     */
    private boolean m_routeIsRecalculated;
    /**
     * Routes put back when a refresh fails or returns nothing.
     */
    private List<DisplayableRoute> m_oldRoutes;
    private final MultiRouter.Listener m_refreshingTransitRoutesListener =
            new MultiRouter.Listener() {
                @Override
                public void onRoutingResult(MultiRouter.Result result) {
                    // The refresh is done, so a later onEnter or onBack no longer treats the
                    // routes as pending.
                    m_routeIsRecalculated = false;
                    showHint();
                    List<Route> routes = new ArrayList<>();
                    for (RoutingResult routingResult : result.getRoutes()) {
                        routes.add(routingResult.getRoute());
                    }
                    m_subStateContext.addRoutes(routes);
                    showRoutes();
                }

                @Override
                public void onRoutingFailed(MultiRouter.Result result) {
                    // On failure the previous routes are shown again, so the tab is not left
                    // empty.
                    setRoutes(m_oldRoutes);
                    Toast.makeText(m_subStateContext.getContext(),
                            R.string.rp_consolidatedroutes_transitrefresh_toast_temporaryoffline_nomaps,
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRoutingCancelled(RouteOptions options) {
                    // Do nothing.
                }

                @Override
                public void onRoutingEnded() {
                    m_routeResultsView.setProgressOverlayVisibility(View.GONE);

                    // This runs after either a result or a failure. onRoutingFinished then sets up
                    // the time bar for whichever routes ended up shown.
                    logRouteCalculatedEvent();
                    onRoutingFinished();
                }
            };
    private final RoutingTimeSelectionBarView m_timeSelector;

    public TransitRouteState(SubStateContext subStateContext) {
        super(subStateContext);

        // The cast holds because getRouteResultsView below always returns the TRANSIT tab's view.
        TransitRouteResultsView routeResultsView =
                (TransitRouteResultsView) getRouteResultsView();

        m_timeSelector = routeResultsView.getTimeSelectionBar();
    }

    @Override
    public boolean onGuard() {
        List<TransportMode> activeModes = getActiveTransportModes();
        return super.onGuard() &&
                activeModes.contains(TransportMode.PUBLIC_TRANSPORT);
    }

    @Override
    public void onEnter() {
        // Runs before super.onEnter so the bar matches the routes already held. m_lastPosition is
        // filled only on the first entry and is kept on later ones.
        setOptions();
        if (m_lastPosition == null) {
            m_lastPosition = PositioningManagerAdapter.getCurrentPosition();
        }

        super.onEnter();
        handleRefreshAction();
    }

    /**
     * While a refresh is still running, its results go to this state's listener under a progress
     * overlay. Otherwise the overlay is hidden, and an empty refreshed list is replaced by
     * m_oldRoutes.
     */
    private void handleRefreshAction() {
        if (m_routeIsRecalculated && isRoutingInProgress()) {
            m_subStateContext.getRouteQueryFragment().setRoutingListener(
                    m_refreshingTransitRoutesListener);
            m_routeResultsView.setProgressOverlayVisibility(View.VISIBLE);
        } else {
            m_routeResultsView.setProgressOverlayVisibility(View.GONE);
            if (m_routeIsRecalculated && getRoutes().size() == 0) {
                setRoutes(m_oldRoutes);
            }
        }
    }

    @Override
    public void onExit() {
        m_timeSelector.setVisibility(View.GONE);
        m_timeSelector.setTimeSelectionClickListener(null);

        super.onExit();
    }

    @Override
    public ImmutableList<TransportMode> getTransportModes() {
        return ImmutableList.of(
                TransportMode.PUBLIC_TRANSPORT
        );
    }

    @Override
    RouteResultsView getRouteResultsView() {
        return getContentView()
                .getRouteResultsTabView()
                .getRouteResultsView(RouteResultsTab.TRANSIT);
    }

    @Override
    public void onBack() {
        cancelRouting();

        // Options are reset only if routes were requested in this session of the state.
        if (isRoutesRequested()) {
            m_subStateContext.getTransitOptions().setResetOptions();
        }

        // Refreshed routes are cleared so they do not survive the back step, and the flag is reset
        // so a later entry starts fresh.
        if (m_routeIsRecalculated) {
            clearRoutes();
            m_routeIsRecalculated = false;
        }
        super.onBack();
    }

    @Override
    protected void onRoutingFinished() {
        // Skipped when this tab is not the active one, so an inactive tab does not change the
        // shared time bar.
        if (isActive()) {
            setOptions();
        }
    }

    /**
     * Checks run in a fixed order of priority. NO_CONNECTIVITY from the base class comes first.
     * Next is WAYPOINTS_ROUTING when there are routes and intermediate waypoints. Last, if the
     * base type is NONE and the first route is not scheduled, the result is ESTIMATED_ROUTING. The
     * cast assumes that every route in this tab is a TransitRoute.
     */
    @Override
    protected RoutingHintView.HintType getHintType() {
        RoutingHintView.HintType type = super.getHintType();

        if (type == RoutingHintView.HintType.NO_CONNECTIVITY) {
            return type;
        } else if (hasRoutes() /* we have routing results */
                && ExperienceFeatures.isRouteWaypointsEnabled()
                && m_subStateContext.getRouteWaypointData().hasIntermediateWaypoints()) {
            return RoutingHintView.HintType.WAYPOINTS_ROUTING;
        } else if (type == RoutingHintView.HintType.NONE
                && hasRoutes() /* we have routing results */
                && !((TransitRoute) getRoutes().get(0).getRoute()).isScheduled()) {
            return RoutingHintView.HintType.ESTIMATED_ROUTING;
        }

        return type;
    }

    @Override
    protected void onRoutesShown() {
        // Analytics are skipped while routing runs, so a list that is still filling is not logged.
        if (!m_isRoutingInProgress) {
            TransitRealTimeAnalytics.logPtTab(getRoutes());
        }
    }

    /**
     * Only the first route decides if the bar shows. Saved transit options fill the bar when they
     * exist; otherwise the bar is reset.
     */
    private void setOptions() {
        if (hasRoutes()) {
            boolean isScheduled
                    = ((TransitRoute) getRoutes().get(0).getRoute()).isScheduled();

            m_timeSelector.setVisibility(isScheduled ? View.VISIBLE : View.GONE);
            m_timeSelector.setTimeSelectionClickListener(
                    isScheduled ? m_timeSelectorListener : null);

            if (isScheduled) {
                RouteOptions options = m_subStateContext.getTransitOptions().getOptions();

                if (options != null) {
                    m_timeSelector.set(options);
                } else {
                    m_timeSelector.reset();
                }
            }
        } else {
            m_timeSelector.setVisibility(View.GONE);
        }
    }
}
