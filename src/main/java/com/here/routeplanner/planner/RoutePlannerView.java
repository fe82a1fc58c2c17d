/*
 * Fills and switches the panels of the route planner drawer content. After inflation it looks up
 * its subviews by id, and callers then push state into it through showRoutes, showRoutingError,
 * showRecentDestinations, updateTimeSelection and reset, which decide which panels are visible and
 * which hint is shown. Waypoint getters and setters pass straight to the waypoints chooser, and
 * the current mode is read from the transport mode controller. setRoutePlannerListener attaches or
 * removes the event wrappers on the subviews together. The routingOptionsViolated flag is stored
 * separately and only affects the next showRoutes call, while reset clears it.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.e.m;
import com.here.android.mpa.e.o;
import com.here.components.core.CoreContext;
import com.here.components.data.LocationPlaceLink;
import com.here.components.resources.R;
import com.here.components.routing.Route;
import com.here.components.routing.RouteDetails;
import com.here.components.routing.RouteTimeSettings;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.RouteWaypointData.RouteWaypoint;
import com.here.components.routing.RoutingError;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerContentView;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.RouteResult;
import com.here.routeplanner.routeresults.RouteResultsView;
import com.here.routeplanner.routeresults.RoutingErrorView;
import com.here.routeplanner.routeresults.RoutingHintView;
import com.here.routeplanner.widget.RoutingErrorActionListener;

import java.util.List;

/**
 * A view to choose the start and destination of a route and to show the route results.
 */
public class RoutePlannerView extends HereDrawerContentView {

    private static final String TAG = RoutePlannerView.class.getSimpleName();

    /**
     * Package-private and null until setRoutePlannerListener assigns it; the wrappers created
     * there receive this view, not the listener itself.
     */
    RoutePlannerListener listener;

    ///////////////////////////////////////////////////////////////////
    /////////////////////       Subviews         //////////////////////
    ///////////////////////////////////////////////////////////////////
    protected TransportModeController transportModeController;
    protected WaypointsChooser waypointsChooser;
    protected View swapButton;
    protected RouteResultsView routeResultsView;
    private RoutingTimeSelectionBarView timeSelectionBar;
    private RelativeLayout routingOptionsButton;
    private RoutingHintView routingHintView;
    private RoutingErrorView routingErrorView;
    private View routingOptions;
    private RecentDestinationsList recentDestinationsList;
    private RoutingOptionsSummaryView routingOptionsSummary;

    /**
     * When true, showRoutes ends with the OPTIONS_VIOLATED hint, replacing any offline or
     * estimated hint chosen before it; reset sets it back to false.
     */
    private boolean routingOptionsViolated = false;

    /**
     * Callbacks supplied by the owner of this view, stored in the listener field.
     */
    public interface RoutePlannerListener {
        void onIndexSelected(int index);
        void onPlaceSelected(LocationPlaceLink selectedPlace);
        void onReset();
        void onRouteSelected(Route selectedRoute);
        void onTransportModeChanged(o.d transportMode);
        void onTransportModeRequested(o.d mode);
    }

    public RoutePlannerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoutePlannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void hideRecentDestinations() {
        recentDestinationsList.setVisibility(View.GONE);
    }

    private void hideRoutingOptions() {
        routingOptions.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor no subview is looked up and every field stays null, so the other
        // methods depend on a real inflation having run first.
        if (!isInEditMode()) {
            getContext();
            RadioGroup radioGroup = (RadioGroup) findViewById(R.id.transportModeSelectorRow);

            transportModeController = new TransportModeController(radioGroup);
            waypointsChooser = (WaypointsChooser) findViewById(R.id.routeStartDestinationDialog);
            swapButton = findViewById(R.id.swapStartDestinationButton);
            routeResultsView = (RouteResultsView) findViewById(R.id.routeOverview);
            routingHintView = (RoutingHintView) findViewById(R.id.routingHint);
            routingErrorView = (RoutingErrorView) findViewById(R.id.routingErrorView);
            recentDestinationsList = (RecentDestinationsList) findViewById(R.id.recentDestinationsListView);
            routingOptionsSummary = (RoutingOptionsSummaryView) findViewById(R.id.routingOptionsSummary);
            routingOptionsSummary.setDisplayMode(DisplayMode.IN_PALM);
            timeSelectionBar = (RoutingTimeSelectionBarView) findViewById(R.id.routingTimeSelectionBar);
            // The bar is initialised as soon as it is found, before any time or mode is pushed
            // into it through updateTimeSelection or resetTimeSelectionBar.
            timeSelectionBar.init();
            routingOptions = findViewById(R.id.routingOptions);
            routingOptionsButton = (RelativeLayout) findViewById(R.id.routingOptionsButton);
        }
    }

    /**
     * Resets the view: clears the routing error, the hint, the routing options
     * and the route results.
     */
    public final void reset() {
        // Clears the flag so a previous OPTIONS_VIOLATED state does not carry over into the next
        // showRoutes call.
        routingOptionsViolated = false;
        routingErrorView.setVisibility(View.GONE);
        routingHintView.setHint(RoutingHintView.HintType.NONE);
        hideRoutingOptions();
        routeResultsView.clear();
    }

    /**
     * Applies the time first and then the departure or arrival mode; the two helpers read the same
     * settings independently.
     */
    public final void updateTimeSelection(RouteTimeSettings routeTimeSettings) {
        setTimeToSelectionBar(routeTimeSettings);
        setArriveDepartToSelectionBar(routeTimeSettings);
    }

    /**
     * A "now" setting clears the bar's time whatever its type; otherwise DEPARTURE sets a
     * departure time and any other type sets an arrival time.
     */
    protected void setTimeToSelectionBar(RouteTimeSettings routeTimeSettings) {
        if (routeTimeSettings.isNow()) {
            timeSelectionBar.clearTime();
        } else {
            if (routeTimeSettings.getTimeType() == o.c.DEPARTURE) {
                timeSelectionBar.setTimeForDeparture(routeTimeSettings.getTime());
            } else {
                timeSelectionBar.setTimeForArrival(routeTimeSettings.getTime());
            }
        }
    }

    /**
     * Does not look at isNow, so a "now" setting whose type is not DEPARTURE still switches the
     * bar to arrival mode.
     */
    protected void setArriveDepartToSelectionBar(RouteTimeSettings routeTimeSettings) {
        if (routeTimeSettings.getTimeType() == o.c.DEPARTURE) {
            timeSelectionBar.setDepartureMode();
        } else {
            timeSelectionBar.setArrivalMode();
        }
    }

    public final void showRoutingError(RoutingError error) {

        // A null error, or one whose type is NONE, leaves every panel as it was; the error view is
        // hidden again only by showRoutes or reset.
        if (error != null && error.getErrorType() != m.a.NONE) {
            hideRecentDestinations();
            routingErrorView.setVisibility(View.VISIBLE);
            routingErrorView.setError(error);
        }
    }

    @Override
    public final void onAttachedToDrawer(DrawerState previousState) {
        super.onAttachedToDrawer(previousState);
        // Hands the drawer the results view's scroll adapter; onDetachedFromDrawer removes it
        // again.
        setScrollAdapter(routeResultsView.getScrollAdapter());
    }

    public final void showRoutes(List<RouteResult> routes) {
        routingErrorView.setVisibility(View.GONE);

        hideRecentDestinations();

        boolean showHint = false;

        // Offline, the OFFLINE_ROUTING hint is shown only when at least one route came back.
        // Online, only the first result is checked, and a non-realtime PUBLIC_TRANSPORT route gets
        // ESTIMATED_ROUTING.
        if (!CoreContext.getInstance().networkState.isOnline()) {
            if (!routes.isEmpty()) {
                routingHintView.setHint(RoutingHintView.HintType.OFFLINE_ROUTING);
                showHint = true;
            }
        } else {
            RouteResult mainResult = routes.isEmpty() ? null : routes.get(0);

            if (mainResult != null && mainResult.getTransportMode() == o.d.PUBLIC_TRANSPORT) {

                // Unchecked cast: a PUBLIC_TRANSPORT result must carry a RouteDetails route, or a
                // ClassCastException is thrown.
                RouteDetails routeDetails = (RouteDetails) mainResult.getRoute();

                if (!routeDetails.isRealtime()) {
                    routingHintView.setHint(RoutingHintView.HintType.ESTIMATED_ROUTING);
                    showHint = true;
                }
            }
        }

        // Checked last so it overrides the hints above; for example, offline with routes and the
        // flag set ends with OPTIONS_VIOLATED and showHint true.
        if (routingOptionsViolated) {
            routingHintView.setHint(RoutingHintView.HintType.OPTIONS_VIOLATED);
            showHint = true;
        }

        // Reached when no case matched, such as online car routes with the flag false or offline
        // with an empty list, and it clears any earlier hint.
        if (!showHint) {
            routingHintView.setHint(RoutingHintView.HintType.NONE);
        }

        // The results view is told whether a hint is showing.
        routeResultsView.showRoutes(routes, showHint);

        // The mode comes from the controller, not from the results. CAR shows the options with the
        // summary and hides the time bar. PUBLIC_TRANSPORT online shows the options with the time
        // bar and no summary. Offline public transport and every other mode hide the options
        // panel.
        switch (getTransportMode()) {
            case CAR:
                routingOptions.setVisibility(View.VISIBLE);
                routingOptionsSummary.setVisibility(View.VISIBLE);
                timeSelectionBar.setVisibility(View.GONE);
                // Guards against an empty list, a null first result and a null route before the
                // summary reads the first route's routing options.
                if (!routes.isEmpty() && routes.get(0) != null && routes.get(0).getRoute() != null) {
                    routingOptionsSummary.setRoutingOptions(routes.get(0).getRoute().getRoutingOptions());
                }
                break;
            case PUBLIC_TRANSPORT:
                if (CoreContext.getInstance().networkState.isOnline()) {
                    routingOptions.setVisibility(View.VISIBLE);
                    routingOptionsSummary.setVisibility(View.GONE);
                    timeSelectionBar.setVisibility(View.VISIBLE);
                } else {
                    // Only the options container is hidden; the summary and time bar keep the
                    // visibility they had before.
                    hideRoutingOptions();
                }
                break;
            default:
                hideRoutingOptions();
                break;
        }

        // Reinstalls the results view's scroll adapter, the same way onAttachedToDrawer does.
        setScrollAdapter(routeResultsView.getScrollAdapter());
    }

    /**
     * Clears the start and the destination points.
     */
    public final void clearWaypoints() {
        waypointsChooser.clear();
    }

    @Override
    public final void onDetachedFromDrawer(DrawerState restingState) {
        super.onDetachedFromDrawer(restingState);
        // Drops the adapter so the drawer no longer scrolls with the results while this view is
        // detached.
        setScrollAdapter(null);
    }

    public final void showRecentDestinations(List<Object> recentPlaces) {
        // The reverse of showRoutes and showRoutingError, which both hide this list again.
        routingOptions.setVisibility(View.GONE);
        recentDestinationsList.setVisibility(View.VISIBLE);
        recentDestinationsList.setRecentDestinations(recentPlaces);
    }

    public final void showWaypointsChooser() {

        waypointsChooser.show();
    }

    public final boolean isWaypointsChooserActive() {
        return waypointsChooser.isActive();
    }
    public final void clearRouteResults() {
        routeResultsView.clear();
    }

    public final void showRouteResults() {
        routeResultsView.show();
    }

    public final void resetTimeSelectionBar() {
        timeSelectionBar.clearTime();
        timeSelectionBar.setDepartureMode();
    }

    public GeoCoordinate getDestinationPosition() {
        return waypointsChooser.getDestinationPosition();
    }

    public RouteWaypointData getRouteWaypointData() {
        // Returns null when the chooser reports its waypoints invalid, so callers must check
        // before building a route request.
        return !waypointsChooser.isValid() ? null :
                new RouteWaypointData(waypointsChooser.getWaypoints());
    }

    public GeoCoordinate getStartPosition() {
        return waypointsChooser.getStartPosition();
    }

    public o.d getTransportMode() {
        return transportModeController.transportMode;
    }

    public void setDestination(RouteWaypoint destination) {
        waypointsChooser.setDestination(destination);
    }


    public void setPositioningDisabled(boolean positioningDisabled) {
        waypointsChooser.setPositioningDisabled(positioningDisabled);
    }

    /**
     * Must run after onFinishInflate, because it dereferences every subview field.
     */
    public void setRoutePlannerListener(RoutePlannerListener listener) {
        this.listener = listener;

        // Null removes every wrapper so no subview forwards events. Otherwise each subview gets a
        // new wrapper built around this view.
        if (listener == null) {
            transportModeController.listener = null;
            waypointsChooser.setListener(null);
            swapButton.setOnClickListener(null);
            routeResultsView.setOnRouteSelectedListener(null);
            recentDestinationsList.setListener(null);
            routingOptionsButton.setOnClickListener(null);
            timeSelectionBar.setOnClickListener(null);
        } else {
            transportModeController.listener = new TransportModeListener(this);
            waypointsChooser.setListener(new WaypointsListener(this));
            swapButton.setOnClickListener(new SwapButtonClickListener(this));
            routeResultsView.setOnRouteSelectedListener(new RouteSelectedListener(this));
            recentDestinationsList.setListener(new RecentDestinationsListener(this));
            routingOptionsButton.setOnClickListener(new RoutingOptionsClickListener(this));
            timeSelectionBar.setOnClickListener(new TimeSelectionClickListener(this));
        }
    }


    public void setRoutingErrorActionListener(RoutingErrorActionListener listener) {
        routingErrorView.setErrorActionListener(listener);
    }

    public void setRoutingOptionsViolated(boolean routingOptionsViolated) {
        // Only stored; the hint changes on the next showRoutes call.
        this.routingOptionsViolated = routingOptionsViolated;
    }

    public void setStart(RouteWaypoint start) {
        waypointsChooser.setStart(start);
    }

    public void setTransportMode(o.d mode) {
        transportModeController.setTransportMode(mode);
    }

    public void setWaypoints(RouteWaypointData waypoints) {
        // The destination is the last waypoint only when there are at least two: [A, B, C] gives
        // C, while [A] gives a null destination. Waypoints between the start and the last one are
        // not passed to the chooser.
        List<RouteWaypoint> routeWaypoints = waypoints.waypoints;

        RouteWaypoint destination = routeWaypoints.size() < 2 ? null :
                routeWaypoints.get(routeWaypoints.size() - 1);

        waypointsChooser.setWaypoints(waypoints.getStart(), destination);
    }
}
