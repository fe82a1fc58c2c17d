/*
 * Shows calculated routes on a pager with one tab per transport mode plus a consolidated tab that
 * lists the best route of each mode. On entry it reads the enabled tabs from TabStorage, updates
 * the page adapter and starts routing only for tabs that have no routes yet or whose routing
 * options changed. Waypoint changes, retries and swipe-to-refresh also end up in calculateRoutes,
 * which records the start time and position and hands m_routingListener to the SubStateContext.
 * The listener fills each mode's tab with sorted routes, keeps the best one per mode in
 * m_bestRoutesForConsolidatedTab and redraws the consolidated tab from that map. m_enabledTabs
 * holds the tab list from the previous entry and is replaced only after the diffs against it have
 * run.
 */
package com.here.routeplanner.routeresults.states;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.viewpager.widget.ViewPager;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RoutingError;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routing.MultiRouter;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RoutingException;
import com.here.components.routing.RoutingResult;
import com.here.components.routing.RoutingResults;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteError;
import com.here.components.routing.TransportMode;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.RouteAnalyticsUtils;
import com.here.routeplanner.RouteComparator;
import com.here.routeplanner.RoutePlannerAnalytics;
import com.here.routeplanner.planner.TransitRouteOptions;
import com.here.routeplanner.routeresults.RoutePlannerHintLogic;
import com.here.routeplanner.routeresults.RouteTab;
import com.here.routeplanner.routeresults.RouteTabPageAdapter;
import com.here.routeplanner.routeresults.TabStorage;
import com.here.routeplanner.widget.RouteErrorDialogFactory;
import com.here.routeplanner.widget.RouteTabsView;
import com.here.routeplanner.widget.RoutingErrorActionListener;
import com.here.sdk.utils.MapUtils;
import com.here.utils.annotations.SuppressFBWarnings;


import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Extends SubState, so shared routing data lives in m_subStateContext and moves to other screens
 * go through getStateTransitionFactory().
 */
public class RouteTabsState extends SubState {

    public static final String LOG_TAG = RouteTabsState.class.getSimpleName();
    /**
     * The one adapter behind every tab, created in the constructor; loading, refreshing, result
     * and error states of all tabs are driven through it.
     */
    @NonNull
    public final RouteTabPageAdapter m_tabPageAdapter;
    /**
     * Clears the consolidated best routes and recalculates every enabled tab whenever the
     * waypoints change.
     */
    @NonNull
    public final SimpleWaypointChooserListener m_waypointChangedListener;
    /**
     * Set when a calculation starts and reset to null once the finished event is logged, so each
     * run's duration is measured at most once.
     */
    @Nullable
    public Date m_routingStartTime;
    /**
     * Snapshot of the drive options used by the last calculation; a difference from the persisted
     * options marks the DRIVE tab for recalculation.
     */
    @NonNull
    public EnumSet<RouteOptions.RoutingOptions> m_driveOptions;
    /**
     * Stays null until updateLocalOptionsToLatest runs; while null, any non-null persisted transit
     * options count as changed.
     */
    @Nullable
    public RouteOptions m_transitOptions;
    /**
     * Assigned in registerView, which the constructor calls.
     */
    @NonNull
    public RouteTabsView m_tabsView;
    // Remember position in which last route calculation was started.
    @Nullable
    public GeoCoordinate m_lastCalculatedRoutePosition;

    /**
     * @see #onEnter()
     */
    @NonNull
    public List<RouteTab> m_enabledTabs = new ArrayList<>();

    /**
     * Track which route is best for which transport mode so we know what routes to show for
     * consolidated option.
     */
    @NonNull
    public final LinkedHashMap<TransportMode, Route>
            m_bestRoutesForConsolidatedTab = new LinkedHashMap<>();

    /**
     * Receives the actions offered by the adapter's routing error views.
     */
    @NonNull
    public final RoutingErrorActionListener m_errorActionListener =
            new RoutingErrorActionListener() {

                @Override
                public void onEditRouteSettingsRequested() {
                    // Moves to the route planner settings screen so the user can change the
                    // options that caused the error.
                    getStateTransitionFactory().getStateTransition(RouteTabsState.this)
                            .transition(getState(RoutePlannerSettingsState.class));
                }

                @Override
                public void onRetryRequested() {
                    // Reads the enabled tabs fresh from storage; if the context already holds
                    // routes, only new tabs and tabs with changed options are recalculated.
                    startRouteCalculationIfNeeded(TabStorage.getEnabledTabs());
                }

                @Override
                public void onRetryOnlineRequested() {
                    // Addresses are resolved and the consolidated tab shows loading before
                    // calculation starts; only the TAXI and CAR_SHARE tabs are recalculated.
                    m_subStateContext.resolveWaypointAddresses();
                    showProgressOnConsolidatedTab();
                    startRouteCalculation(Arrays.asList(RouteTab.TAXI, RouteTab.CAR_SHARE));
                }

                @Override
                public void onEditDeviceOfflineSettingsRequested() {
                    DeviceOfflineDialogBuilder.startSettings(getActivity());
                }

                // The error view is simply dismissed and no state changes.
                @Override
                public void onCancelled() {
                    // Do nothing.
                }
            };
    @NonNull
    public final AdapterView.OnItemClickListener m_tabRouteClickListener =
            (parent, view, position, id) -> {
                // Each list item is a DisplayableRoute, and its route opens in the overview state.
                DisplayableRoute adapter = (DisplayableRoute) parent.getAdapter().getItem(
                                                                                position);
                handleRouteClick(adapter);
            };
    public final RouteTabPageAdapter.OnTabRefreshListener m_refreshListener =
            new RouteTabPageAdapter.OnTabRefreshListener() {
                @Override
                public void onRefresh(@NonNull Collection<RouteTab> tabs) {
                    // The refreshing state is shown for every given tab, even when none of them
                    // maps to a transport mode and nothing is calculated.
                    m_tabPageAdapter.showRefreshingStateForTabs(tabs);

                    List<TransportMode> refreshModes = transportModesFromTabs(tabs);
                    if (refreshModes.isEmpty()) {
                        return;
                    }
                    logSwipeToRefreshGesture(tabs);
                    calculateRoutes(refreshModes);
                }

                private void logSwipeToRefreshGesture(@NonNull Collection<RouteTab> tabs) {
                    // Counts as moved when the current position is more than 10.0 from where the
                    // last calculation started, in MapUtils distance units.
                    boolean deviceMoved = 10.0 <
                            MapUtils.distanceBetweenCoordinates(
                                    PositioningManagerAdapter.getCurrentPosition(),
                                    m_lastCalculatedRoutePosition);

                    // A single refreshed tab is logged as itself; several are logged as
                    // CONSOLIDATED, for example {DRIVE, TRANSIT} gives CONSOLIDATED.
                    RouteTab refreshedTab =
                            tabs.size() == 1 ? tabs.iterator().next() : RouteTab.CONSOLIDATED;

                    RouteAnalyticsUtils.logSwipeToRefreshGesture(
                            deviceMoved,
                            areAppAndDeviceOnline(),
                            refreshedTab);
                }
            };

    /**
     * Opens the transit time picker state.
     */
    @NonNull
    public final View.OnClickListener m_timeSelectorListener =
            view -> getStateTransitionFactory().getStateTransition(RouteTabsState.this).transition(
                    getState(TransitTimePickerState.class));

    /**
     * Opens the taxi parameters state.
     */
    @NonNull
    public final View.OnClickListener m_taxiParamsListener =
            view -> getStateTransitionFactory().getStateTransition(RouteTabsState.this).transition(
                    getState(TransitTaxiParamsState.class));

    /**
     * Receives per-mode results and failures of a MultiRouter run, followed by onRoutingEnded or
     * onRoutingCancelled.
     */
    @NonNull
    public final MultiRouter.Listener
            m_routingListener =
            new MultiRouter.Listener() {

                // Failures collected during the current run; they are handed to the consolidated
                // tab when the run ends and cleared on end or cancel.
                @NonNull
                public final Collection<RoutingException> m_errors = new ArrayList<>();


                @Override
                public void onRoutingEnded() {
                    // Logged before the errors are cleared, while the run's routes are still in
                    // the context.
                    logRouteCalculatedEvent();
                    if (m_enabledTabs.contains(RouteTab.CONSOLIDATED)) {
                        m_tabPageAdapter.notifyConsolidatedOnCompletion(m_errors);
                    }
                    m_errors.clear();
                }

                @Override
                public void onRoutingFailed(@NonNull MultiRouter.Result result) {

                    TransportMode transportMode = result.getOptions().getTransportMode();
                    RoutingException error = result.getError();

                    m_errors.add(error);
                    // When the consolidated tab is shown and car routing fails with
                    // GRAPH_DISCONNECTED_CHECK_OPTIONS, the old car route is dropped from the
                    // context and best-route map and the consolidated tab is redrawn without it.
                    if (m_enabledTabs.contains(RouteTab.CONSOLIDATED) &&
                        transportMode == TransportMode.CAR &&
                        error.getError() == RoutingError.GRAPH_DISCONNECTED_CHECK_OPTIONS) {
                        removeRoute(TransportMode.CAR);
                        setBestRoutesForConsolidatedTab();
                    }
                    // The failing mode's own tab always receives the error, whatever the branch
                    // above did.
                    m_tabPageAdapter.routingFailed(transportMode, error);
                }

                @Override
                public void onRoutingCancelled(@NonNull RouteOptions options) {
                    // Drops collected errors so they do not carry into the next run.
                    m_errors.clear();
                }

                @Override
                public void onRoutingResult(@NonNull MultiRouter.Result result) {
                    TransportMode transportMode = result.getOptions().getTransportMode();

                    // Old routes for this mode are cleared before the enabled check, so a mode
                    // whose tab was disabled mid-run ends with no routes.
                    m_subStateContext.clearRoutesForTransportMode(transportMode);

                    if (!isTabForTransportModeEnabled(transportMode)) {
                        // This happens when user disabled the tab while routing process was already
                        // in progress.
                        return;
                    }

                    RoutingResults results = result.getRoutingResults();
                    // Null or empty results are shown on the mode's tab as NO_ROUTE_FOUND.
                    if (results == null || results.isEmpty()) {
                        setRoutingFailedError(transportMode);
                        return;
                    }

                    List<Route> routes = toRoutes(results.getRoutes());
                    // Routes are stored in the context before the tabs are filled, so hasRoutes()
                    // reports them on the next entry.
                    m_subStateContext.addRoutes(routes);

                    if (routes.isEmpty()) {
                        setRoutingFailedError(transportMode);
                    } else {
                        setRoutesToTabs(routes, transportMode);
                        // The options-violated dialog appears at most once, guarded by a flag in
                        // the context.
                        if (RoutePlannerHintLogic.areUserPreferencesViolated(routes)) {
                            // Show only one error dialog fragment.
                            showViolatedOptionsFragment();
                        }
                    }
                }

                // A mode is enabled when at least one enabled tab reports it as its transport
                // mode.
                private boolean isTabForTransportModeEnabled(
                        @NonNull TransportMode transportMode) {
                    for (RouteTab tab : m_enabledTabs) {
                        if (tab.getTransportMode() == transportMode) {
                            return true;
                        }
                    }
                    return false;
                }

                private void setRoutesToTabs(
                        @NonNull @Size(min = 1) List<Route> routes,
                        @NonNull TransportMode transportMode) {

                    // sortRoutes sorts in place with RouteComparator, so index 0 is the best
                    // route; with three drive routes the first after sorting replaces the previous
                    // DRIVE entry in the map.
                    List<Route> sortedRoutes = sortRoutes(routes);
                    m_tabPageAdapter.setSortedRoutesForTransportModeTab(
                            sortedRoutes, transportMode, m_tabsView);

                    // put keeps a single best route per mode, replacing the one from an earlier
                    // run.
                    m_bestRoutesForConsolidatedTab.put(transportMode, sortedRoutes.get(0));
                    if (m_enabledTabs.contains(RouteTab.CONSOLIDATED)) {
                        setBestRoutesForConsolidatedTab();
                    }
                }

                // The same NO_ROUTE_FOUND error is used for every transport mode.
                private void setRoutingFailedError(@NonNull TransportMode transportMode) {
                    m_tabPageAdapter.routingFailed(
                            transportMode,
                            new RoutingException(TransitRouteError.NO_ROUTE_FOUND));
                }

                @NonNull
                @Size(min = 1)
                private List<Route> toRoutes(@NonNull @Size(min = 1) List<RoutingResult> results) {
                    // One Route per RoutingResult, in the same order.
                    List<Route> routes = new ArrayList<>();
                    for (RoutingResult result : results) {
                        routes.add(result.getRoute());
                    }
                    return routes;
                }
            };

    /**
     * Every listener is set on the adapter before registerView attaches it to the view; drive
     * options are read from persisted preferences, while transit options stay null.
     */
    @SuppressFBWarnings(
            value = "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR",
            justification = "Tabs view field is registered through registerView() method")
    public RouteTabsState(@NonNull SubStateContext context, @NonNull RouteTabsView tabsView) {
        super(context);
        m_tabPageAdapter = new RouteTabPageAdapter(context.getContext());
        m_tabPageAdapter.setTimeSelectorListener(m_timeSelectorListener);
        m_tabPageAdapter.setTaxiParamsListener(m_taxiParamsListener);
        m_tabPageAdapter.setTabRouteClickListener(m_tabRouteClickListener);
        m_tabPageAdapter.setRefreshListener(m_refreshListener);
        m_tabPageAdapter.setErrorActionListener(m_errorActionListener);
        m_driveOptions = RoutePersistentValueGroup.getInstance().getRoutingOptionsForDrive();
        // Best routes are cleared first so the consolidated tab does not mix routes from the old
        // waypoints with new ones.
        m_waypointChangedListener = new SimpleWaypointChooserListener(context) {
            @Override
            public void onWaypointsChanged() {
                collapseWaypoints();
                m_bestRoutesForConsolidatedTab.clear();
                startRouteCalculation(m_enabledTabs);
            }
        };

        // Assigns m_tabsView, which the FindBugs suppression above relies on.
        registerView(tabsView);
    }

    @Nullable
    @Override
    public SimpleWaypointChooserListener getWaypointChooserListener() {
        return m_waypointChangedListener;
    }

    /**
     * Cancels any running calculation and empties m_enabledTabs, so the next onEnter treats every
     * stored tab as new.
     */
    @Override
    public void onBack() {
        m_subStateContext.cancelRouteCalculation();
        m_enabledTabs.clear();
    }

    /**
     * Handles user coming to route planner screen from back.
     * Starts route calculations when they're not already available.
     */
    @SuppressFBWarnings("NP_NULL_PARAM_DEREF")
    @Override
    public void onEnter() {
        RoutePlannerAnalytics.logRouteResultsScreenLoaded();

        collapseWaypoints();
        m_tabsView.setVisibility(View.VISIBLE);

        List<RouteTab> enabledTabs = TabStorage.getEnabledTabs();

        // The adapter's tabs are rebuilt only when the list differs; the TreeSet orders them by
        // RouteTab's natural order and drops duplicates.
        if (!m_enabledTabs.equals(enabledTabs)) {
            m_tabPageAdapter.setTabs(new TreeSet<>(enabledTabs));
        }

        // m_enabledTabs still holds the previous list here.
        if (wasConsolidatedTabDisabledBefore(m_enabledTabs, enabledTabs)) {
            setBestRoutesForConsolidatedTab();
        }

        // Must run before m_enabledTabs is replaced, because findNewTabs diffs the stored tabs
        // against the previous list.
        startRouteCalculationIfNeeded(enabledTabs);

        // Also relies on the previous list, both for the diff and for its own check of whether
        // CONSOLIDATED was shown.
        removeDisabledRoutesfromConsolidatedTab(m_enabledTabs, enabledTabs);
        m_enabledTabs = enabledTabs;
        // Restores the last selected tab from storage.
        m_tabsView.selectTab(TabStorage.getLastSelectedEnabledTabIndex());
    }

    @Override
    public void onExit() {
        // Only hides the view; unlike onBack, it does not cancel routing.
        m_tabsView.setVisibility(View.GONE);
    }

    /** Event for route planner controller when time has changed. */
    @Override
    public final void onTimeChanged() {
        // Lets the adapter react to a changed departure or arrival time.
        m_tabPageAdapter.notifyOnTimeChanged();
    }

    public void registerView(@NonNull RouteTabsView view) {
        m_tabsView = view;
        m_tabsView.setAdapter(m_tabPageAdapter);
        // Analytics reads TabStorage.getSelectedTab() as the previous tab, so logging must come
        // before the new position is stored.
        m_tabsView.setTabChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        logAnalytics(position);
                        TabStorage.setSelectedTab(position);
                    }
                });
    }

    /**
     * Starts route calculation if it's really needed.
     * Depending on current state it might not be needed.
     *
     * @param enabledTabs - currently enabled tabs.
     */
    private void startRouteCalculationIfNeeded(@NonNull List<RouteTab> enabledTabs) {
        // With no routes in the context, every enabled tab is calculated from scratch and old best
        // routes are discarded.
        if (!m_subStateContext.hasRoutes()) {
            m_bestRoutesForConsolidatedTab.clear();
            startRouteCalculation(enabledTabs);
        } else {
            startRouteCalculationForChangedTabsIfNeeded(enabledTabs);
        }
    }

    /**
     * Filters tabs which we need to start route calculation for and starts calculation
     * for them.
     *
     * @param enabledTabs - currently enabled tabs.
     */
    private void startRouteCalculationForChangedTabsIfNeeded(
            @NonNull List<RouteTab> enabledTabs) {

        // Tabs in the new list but not in the previous one, with CONSOLIDATED excluded.
        Collection<RouteTab> tabsForCalculation = findNewTabs(m_enabledTabs, enabledTabs);

        // Change detection must run before updateLocalOptionsToLatest, which overwrites the
        // snapshots it compares against.
        List<RouteTab> tabsForWhichOptionsChanged = findTabsForWhichOptionsChanged();

        removeRoutesFromConsolidatedTab(tabsForWhichOptionsChanged);
        updateLocalOptionsToLatest();

        // remove tabs for which options changed to add them into the end of set
        tabsForCalculation.removeAll(tabsForWhichOptionsChanged);
        // removeAll before addAll avoids duplicates and puts the option-changed tabs last; new
        // [TAXI, DRIVE] with changed [DRIVE] gives [TAXI, DRIVE].
        tabsForCalculation.addAll(tabsForWhichOptionsChanged);

        // The consolidated tab shows loading together with the best routes that remain.
        if (!tabsForCalculation.isEmpty()) {
            showProgressOnConsolidatedTab();
            startRouteCalculation(tabsForCalculation);
        }
    }

    /**
     * Clears context routes and best-route entries for each tab's mode, skipping tabs without a
     * mode; the consolidated tab is not redrawn here.
     */
    private void removeRoutesFromConsolidatedTab(@NonNull List<RouteTab> tabs) {
        FluentIterable.from(tabs)
                .transform(RouteTab::getTransportMode)
                .filter(transportMode -> transportMode != null)
                .forEach(this::removeRoute);
    }

    private void clearConsolidatedTabByShowingLoadingState() {
        m_tabPageAdapter.showCalculatingStateForTabs(
                Collections.singletonList(RouteTab.CONSOLIDATED));
    }

    /**
     * Copies the map values before sorting so the map itself is untouched; an empty map gives the
     * consolidated tab an empty list.
     */
    private void setBestRoutesForConsolidatedTab() {
        ArrayList<Route> routes = new ArrayList<>(m_bestRoutesForConsolidatedTab.values());
        m_tabPageAdapter.setSortedBestRoutesForConsolidatedTab(sortRoutes(routes), m_tabsView);
    }

    private void showProgressOnConsolidatedTab() {
        // The loading state is set first, then the remaining best routes are drawn over it.
        clearConsolidatedTabByShowingLoadingState();
        setBestRoutesForConsolidatedTab();
    }

    @NonNull
    private Collection<RouteTab> findNewTabs(
            @NonNull Collection<RouteTab> oldTabs,
            @NonNull Collection<RouteTab> newTabs) {

        // Collections2.filter returns a live view, so the result is copied into an ArrayList; old
        // [DRIVE] and new [CONSOLIDATED, DRIVE, TRANSIT] give [TRANSIT].
        Set<RouteTab> tabsAlreadyIncluded = new HashSet<>(oldTabs);
        Collection<RouteTab> tabsForCalculation = Collections2.filter(
                newTabs, Predicates.not(Predicates.in(tabsAlreadyIncluded)));

        // Convert to array list to make union operations doable.
        List<RouteTab> returnList = new ArrayList<>(tabsForCalculation);
        // CONSOLIDATED has no routing of its own, so it never needs calculating.
        if (returnList.contains(RouteTab.CONSOLIDATED)) {
            returnList.remove(RouteTab.CONSOLIDATED);
        }

        return returnList;
    }

    /**
     * Snapshots the current persisted options so the next comparison starts from these values.
     */
    private void updateLocalOptionsToLatest() {
        m_driveOptions = RoutePersistentValueGroup.getInstance().getRoutingOptionsForDrive();
        m_transitOptions = TransitRouteOptions.getInstance().getOptions();
    }

    /**
     * Check all tabs for route options that control which tab we should update.
     *
     * @return List of tabs which have changes in route options.
     */
    @NonNull
    private List<RouteTab> findTabsForWhichOptionsChanged() {
        // Only DRIVE and TRANSIT can be marked changed here; other tabs are recalculated only when
        // newly enabled.
        List<RouteTab> changedTabs = new ArrayList<>();
        if (haveDriveOptionsChanged()) {
            changedTabs.add(RouteTab.DRIVE);
        }
        if (hasTransitOptionsChanged()) {
            changedTabs.add(RouteTab.TRANSIT);
        }
        return changedTabs;
    }

    private boolean haveDriveOptionsChanged() {
        // EnumSet equality compares the contained options, so any added or removed option counts
        // as a change.
        return !m_driveOptions.equals(
                RoutePersistentValueGroup.getInstance().getRoutingOptionsForDrive());
    }

    private boolean hasTransitOptionsChanged() {
        if (TransitRouteOptions.getInstance().getOptions() == null) {
            // No transit route options set
            return false;
        } else if (m_transitOptions != null) {
            // Transit route options changed
            return !m_transitOptions.equals(TransitRouteOptions.getInstance().getOptions());
        } else {
            // Transit route options were not set before
            return true;
        }
    }

    /**
     * When no tab maps to a transport mode, no calculating state is shown and nothing starts.
     */
    private void startRouteCalculation(@NonNull Collection<RouteTab> tabs) {
        List<TransportMode> transportModes = transportModesFromTabs(tabs);
        if (!transportModes.isEmpty()) {
            m_tabPageAdapter.showCalculatingStateForTabs(tabs);
            calculateRoutes(transportModes);
        }
    }

    private void removeDisabledRoutesfromConsolidatedTab(
            @NonNull Collection<RouteTab> oldTabs, @NonNull Collection<RouteTab> newTabs) {

        // Holds the new tabs; old tabs missing from it are the ones just disabled, so old
        // [CONSOLIDATED, DRIVE, TRANSIT] with new [DRIVE] clears TRANSIT.
        Set<RouteTab> disabledTabs = new HashSet<>(newTabs);
        Collection<RouteTab> filteredTabs = Collections2.filter(
                oldTabs, Predicates.not(Predicates.in(disabledTabs)));

        List<TransportMode> transportModes = transportModesFromTabs(new ArrayList<>(filteredTabs));
        // Without a disabled mode the consolidated tab is left as it is.
        if (transportModes.size() == 0) {
            return;
        }

        for (TransportMode transportMode : transportModes) {
            m_subStateContext.clearRoutesForTransportMode(transportMode);
            m_bestRoutesForConsolidatedTab.remove(transportMode);
        }

        // Called from onEnter before the list is replaced, so this checks whether CONSOLIDATED was
        // enabled in the previous list.
        if (m_enabledTabs.contains(RouteTab.CONSOLIDATED)) {
            setBestRoutesForConsolidatedTab();
        }
    }

    /**
     * Updates only the data; callers redraw the consolidated tab with
     * setBestRoutesForConsolidatedTab.
     */
    private void removeRoute(@NonNull TransportMode transportMode) {
        m_subStateContext.clearRoutesForTransportMode(transportMode);
        m_bestRoutesForConsolidatedTab.remove(transportMode);
    }

    @NonNull
    private List<Route> sortRoutes(@NonNull List<Route> routes) {
        // Sorts the given list in place and returns that same list.
        Collections.sort(routes, new RouteComparator());
        return routes;
    }

    private void handleRouteClick(@NonNull DisplayableRoute displayableRoute) {
        // The model is set on the target state before the transition, so the overview opens with
        // the clicked route.
        RouteOverviewState state = getState(RouteOverviewState.class);
        state.setModel(displayableRoute.getRoute());
        getStateTransitionFactory().getStateTransition(this).transition(state);
    }

    /**
     * Check if the first operator of the route has the given booking id as its code.
     *
     * @param route     the transit route
     * @param bookingId the booking id to compare with
     * @return true if the first operator's code equals the booking id
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean isRouteForBookingId(@NonNull TransitRoute route, @NonNull String bookingId) {
        // The null checks short-circuit, so the first operator's code is read only when operators
        // and code are non-null.
        return route.getOperators() != null &&
               route.getOperators().get(0).getCode() != null &&
               route.getOperators().get(0).getCode().equals(bookingId);
    }

    private boolean wasConsolidatedTabDisabledBefore(@NonNull Collection<RouteTab> oldTabs,
                                                     @NonNull Collection<RouteTab> newTabs) {
        // True only when the previous list had exactly one tab and the new one has three, for
        // example [DRIVE] to [CONSOLIDATED, DRIVE, TRANSIT].
        return oldTabs.size() == 1 && newTabs.size() == 3;
    }

    /**
     * Collapse the waypoints header.
     */
    private void collapseWaypoints() {
        // Hides the waypoint header through the shared context.
        m_subStateContext.setHeaderVisibility(View.GONE);
    }

    /**
     * The start is logged first, which also sets m_routingStartTime; then the position used by
     * swipe-to-refresh analytics is stored before routing starts.
     */
    private void calculateRoutes(@NonNull List<TransportMode> transportModes) {
        logStartRouteCalculationEvent();
        m_lastCalculatedRoutePosition = PositioningManagerAdapter.getCurrentPosition();
        m_subStateContext.calculateRoutes(m_routingListener, transportModes);
    }

    @NonNull
    public static List<TransportMode> transportModesFromTabs(
            @NonNull Collection<RouteTab> tabs) {
        // Keeps the tabs' order and skips tabs whose transport mode is null.
        List<TransportMode> returnList = new ArrayList<>(tabs.size());
        for (RouteTab tab : tabs) {
            TransportMode transportMode = tab.getTransportMode();
            if (transportMode != null) {
                returnList.add(transportMode);
            }
        }
        return returnList;
    }

    /**
     * Shows violated options fragment if it was not already shown.
     */
    private void showViolatedOptionsFragment() {
        // The flag is set before the dialog is shown, so repeated results in one run raise it only
        // once.
        if (!m_subStateContext.isViolatedOptionsDialogShown()) {
            m_subStateContext.setIsViolatedOptionsDialogShown(true);
            m_subStateContext.showDialogFragment(RouteErrorDialogFactory.Type.OPTIONS_VIOLATED);
        }
    }

    private void logAnalytics(int position) {
        // TabStorage still holds the previously selected tab here, so the old tab and the tab at
        // the new position are logged as a pair.
        RoutePlannerAnalytics.logRoutePlannerTabChanged(
                TabStorage.getSelectedTab(),
                TabStorage.getTab(position));
    }

    private void logStartRouteCalculationEvent() {
        // Start time for the duration logged when routing ends.
        m_routingStartTime = new Date();

        List<TransportMode> transportModes = getActiveTransportModes();
        // The trigger comes from the transport mode of the currently selected tab.
        RouteAnalyticsUtils.logStartRouteCalculationEvent(
                m_subStateContext.getContext(),
                RouteAnalyticsUtils.convertTransportModeToTrigger(
                        TabStorage.getSelectedTab().getTransportMode()),
                transportModes.toArray(new TransportMode[transportModes.size()]));
    }

    private void logRouteCalculatedEvent() {
        // -1 is logged when no start time was recorded for this run.
        long routeCalculationDurationMs = -1;
        if (m_routingStartTime != null) {
            routeCalculationDurationMs =
                    new Date().getTime() - m_routingStartTime.getTime();
            m_routingStartTime = null;
        }

        // Routes of every transport mode in the context are logged, not just those of the enabled
        // tabs.
        RouteAnalyticsUtils.logRouteCalculatedEventInPalm(
                m_subStateContext.getContext(),
                m_subStateContext.getRouteWaypointData(),
                m_subStateContext.getRoutes(Arrays.asList(TransportMode.values())),
                RouteAnalyticsUtils.getTimeFilter(
                        m_subStateContext.getTransitOptions().getOptions()),
                routeCalculationDurationMs,
                RouteAnalyticsUtils.convertTransportModeToTrigger(
                        TabStorage.getSelectedTab().getTransportMode()),
                true);
    }

}
