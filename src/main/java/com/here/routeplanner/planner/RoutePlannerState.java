/*
 * Builds, on the first show, a graph of sub states linked by transitions and enters InitialState
 * with the directions intent; later shows resume an external state, send it back, or enter the
 * kept state again. Back presses step through the sub states' back transitions, and activity
 * results, time changes and top bar chooser events go to the active sub state. Waypoints are
 * written both to the waypoints controller and to DisplayableRouteStorage. Routes are added to and
 * cleared from that storage, with the time provider resumed and paused alongside, and errors are
 * kept per transport mode. onDoCreate needs createTopBarController to have run, and getContentView
 * needs onDoCreate.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.mobility.TaxiRouteOptions;
import com.here.components.quickaccess.QuickAccessDestinationsDataStore;
import com.here.components.routeplanner.R;
import com.here.components.routing.MultiRouter;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.RoutingException;
import com.here.components.routing.TransportMode;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapOverlayView;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.DisplayableRouteStorage;
import com.here.routeplanner.RouteAnalyticsUtils;
import com.here.routeplanner.RouteRequestFactory;
import com.here.routeplanner.intents.DisplayRouteIntent;
import com.here.routeplanner.intents.TaxiParamsIntent;
import com.here.routeplanner.intents.TimePickerIntent;
import com.here.routeplanner.routeresults.states.ExternalState;
import com.here.routeplanner.routeresults.states.HomeRecentsState;
import com.here.routeplanner.routeresults.states.InitialState;
import com.here.routeplanner.routeresults.states.PauseState;
import com.here.routeplanner.routeresults.states.RecentsState;
import com.here.routeplanner.routeresults.states.RouteEditState;
import com.here.routeplanner.routeresults.states.RouteOverviewState;
import com.here.routeplanner.routeresults.states.RoutePlannerSettingsState;
import com.here.routeplanner.routeresults.states.RouteTabsState;
import com.here.routeplanner.routeresults.states.SearchState;
import com.here.routeplanner.routeresults.states.SimpleWaypointChooserListener;
import com.here.routeplanner.routeresults.states.SubState;
import com.here.routeplanner.routeresults.states.SubStateContext;
import com.here.routeplanner.routeresults.states.TransitTaxiParamsState;
import com.here.routeplanner.routeresults.states.TransitTimePickerState;
import com.here.routeplanner.routeresults.states.transitions.StateTransitionFactory;
import com.here.routeplanner.widget.RouteErrorDialogFactory;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The route planner: its drawer shows the recent destinations, the route tabs or the routing
 * errors, and its sub states (routeresults.states) move between them. This state is their
 * SubStateContext: it holds the waypoints, the calculated routes and the routing errors.
 */
public abstract class RoutePlannerState extends AbstractRoutePlannerState<HereMapOverlayView> implements SubStateContext {
    /**
     * initialize registers the two routing actions and the maps category that this matcher is set
     * up with.
     */
    @NonNull
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(RoutePlannerState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.ROUTING_EXT", "com.here.intent.action.ROUTE_CALCULATION");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Used here for forward transitions from the active state and for back transitions; sub states
     * reach it through getStateTransitionFactory.
     */
    @NonNull
    public final StateTransitionFactory stateTransitions = new StateTransitionFactory();

    /**
     * Map position captured in onDoCreate when the intent asks for it, and put back on the map
     * when a back press leaves the planner.
     */
    public MapLocation savedMapLocation;

    /**
     * Set when the sub state graph is built in onDoShow and null before that.
     */
    @Nullable
    public RouteTabsState routeTabsState;

    public CardDrawer m_drawer;

    @NonNull
    public final DisplayableRouteStorage m_routeStorage = new DisplayableRouteStorage();

    /**
     * Holds one error per transport mode: a second error for the same mode replaces the first, and
     * getErrors lists them in the enum's declaration order.
     */
    @NonNull
    public final Map<TransportMode, RoutingException> m_errors = new EnumMap<>(TransportMode.class);

    public RecentsState m_recentsState;

    /**
     * The sub state currently shown. It is null before the first show and after clearActiveState,
     * which makes the next onDoShow build a fresh graph.
     */
    @Nullable
    public SubState activeState;

    /**
     * Created in createTopBarController; onDoCreate, onDoPause, onDoResume and setHeaderVisibility
     * use it.
     */
    public TopBarWaypointChooserController topBarController;

    public boolean m_violatedOptionsDialogShown;

    public RoutePlannerState(MapStateActivity baseActivity) {
        super(baseActivity, DisplayMode.IN_PALM);
        // Layout used for the map overlay buttons.
        overlayViewId = R.layout.map_overlay_buttons;
    }

    @Override
    public void addErrorForTransportMode(@NonNull TransportMode transportMode,
                                         @NonNull RoutingException error) {
        m_errors.put(transportMode, error);
    }

    @Override
    public void addRoutes(@NonNull List<Route> list) {
        // The routes are stored with the current waypoints, and the time provider then keeps their
        // departure times current.
        m_routeStorage.setWaypointData(getRouteWaypointData());
        m_routeStorage.addRoutes(list);
        getTimeProvider().resume();
    }

    @Override
    public void calculateRoutes(@NonNull MultiRouter.Listener listener,
                                @NonNull List<TransportMode> modes) {
        // The request is built from the current waypoints and the given modes, and results go to
        // listener. The query fragment is created if it is missing, unlike in
        // cancelRouteCalculation, which only looks one up.
        getRouteQueryFragment().calculateRouteAsync(
                RouteRequestFactory.createRouteRequest(getRouteWaypointData(), modes, true), listener);
    }

    @Override
    public void cancelRouteCalculation() {
        // Only an existing fragment is looked up, so cancelling never creates one; with none there
        // is nothing to cancel.
        MultiRouteQueryFragment queryFragment = MultiRouteQueryFragment.getFragment(m_activity);
        if (queryFragment != null) {
            queryFragment.cancelOngoingRouteRequests();
        }
    }

    @Override
    public void clearErrors() {
        m_errors.clear();
    }

    @Override
    public void clearErrorsForTransportMode(@NonNull TransportMode transportMode) {
        m_errors.remove(transportMode);
    }

    @Override
    public void clearRoutes() {
        // Pausing the time provider pairs with the resume in addRoutes.
        m_routeStorage.clearRoutes(mapCanvasView);
        getTimeProvider().pause();
    }

    @Override
    public void clearRoutesForTransportMode(TransportMode modeTransport) {
        // The time provider is left as it is, even if no routes remain afterwards.
        m_routeStorage.clearRoutesForTransportMode(mapCanvasView, modeTransport);
    }

    @NonNull
    @Override
    public DisplayRouteIntent createDisplayRouteIntent(@NonNull Route route) {
        // The chosen route becomes the storage's active route before the whole storage goes into
        // the intent, so the overview gets every route with that one selected.
        m_routeStorage.setActiveRoute(m_routeStorage.getRouteFor(route));
        // The in-palm route overview (routeview.inpalm.RouteOverviewState) shows the routes.
        return new DisplayRouteIntent("com.here.intent.action.DISPLAY_ROUTE_OVERVIEW", m_routeStorage);
    }

    @NonNull
    @Override
    public StateIntent createTimePickerIntent(RouteOptions routeOptions) {
        // Without options the picker opens set to now and departure, with no date extra. With
        // options, the now flag, the date in milliseconds and the time type are copied; for
        // example, options set to arrive at a fixed time give now false, that time's milliseconds
        // and the arrival type.
        StateIntent stateIntent = new TimePickerIntent();
        com.here.android.mpa.routing.RouteOptions.TimeType timeTypeDepartureArrival =
                com.here.android.mpa.routing.RouteOptions.TimeType.DEPARTURE;
        if (routeOptions == null) {
            stateIntent.putExtra("TIMEPICKER.KEY_DATE_TIME_NOW_SETTING", true);
        } else {
            stateIntent.putExtra("TIMEPICKER.KEY_DATE_TIME_NOW_SETTING", routeOptions.isTimeSetToNow());
            stateIntent.putExtra("TIMEPICKER.KEY_DATE_TIME_SETTING", routeOptions.getDate().getTime());
            timeTypeDepartureArrival = routeOptions.getTimeType();
        }
        stateIntent.putExtra("TIMEPICKER.KEY_DEPART_ARRIVE_SETTING", timeTypeDepartureArrival);
        return stateIntent;
    }

    @NonNull
    @Override
    public StateIntent createTaxiParamsIntent(@NonNull TaxiRouteOptions options) {
        // Copies the six taxi fields one to one into the intent.
        TaxiParamsIntent intent = new TaxiParamsIntent();
        intent.setName(options.getName());
        intent.setPhone(options.m_phone);
        intent.setPhonePrefixCountryCode(options.m_phonePrefixCountryCode);
        intent.setNotes(options.getNotes());
        intent.setPassengersCount(options.m_passengersCount);
        intent.setSuitcasesCount(options.m_suitcasesCount);
        return intent;
    }

    @Override
    @Nullable
    public BaseTopBarController<TopBarView> createTopBarController() {
        // The controller is kept in a field so the lifecycle methods can attach it. Its action
        // listener stores chooser edits and tells the active sub state, and its query listener
        // hands search edits to the same state.
        this.topBarController = new TopBarWaypointChooserController(m_activity,
                new TopBarWaypointChooserController.ActionListener() {
            @Override
            public void onWaypointDataChanged(@NonNull RouteWaypointData routeWaypointData) {
                // The waypoints are stored before the active state is told, so it reads the new
                // data.
                setRouteWaypointData(routeWaypointData);
                // With no active state, or one without a chooser listener, the change is stored
                // but not forwarded.
                SimpleWaypointChooserListener listener = getActiveChooserListener();
                if (listener != null) {
                    listener.onWaypointsChanged();
                }
            }

            @Override
            public void onSwapButtonClicked() {
                // The chooser has swapped the rows and handed the swapped data on already.
                RouteAnalyticsUtils.logOnClickSwapWaypointsEvent(getRouteWaypointData().waypoints.size());
            }

            @Override
            public void onSmallChooserClicked() {
                // The collapsed chooser opens the waypoints for editing, as done in the tabs.
                if (activeState instanceof RouteTabsState) {
                    // Only the tabs state opens editing this way. The edit state receives the
                    // current waypoints before the transition runs.
                    RouteEditState editState = activeState.getState(RouteEditState.class);
                    editState.saveRouteWaypointData(getRouteWaypointData());
                    stateTransitions.getStateTransition(activeState).transition(editState);
                }
            }
        });
        // The chooser's query edits go to the active state's listener (waypoint search).
        topBarController.setQueryListener(new TopBarWaypointChooserController.QueryListener() {
            @Override
            public void onQueryChanged(@NonNull TopBarWaypointChooserController.QueryAccessor accessor) {
                // Each query callback looks up the active state anew, so edits reach the state
                // shown at that moment.
                SimpleWaypointChooserListener listener = getActiveChooserListener();
                if (listener != null) {
                    listener.onQueryChanged(accessor);
                }
            }

            @Override
            public void onQuerySubmitted(@NonNull TopBarWaypointChooserController.QueryAccessor accessor) {
                SimpleWaypointChooserListener listener = getActiveChooserListener();
                if (listener != null) {
                    listener.onQuerySubmitted(accessor);
                }
            }

            @Override
            public void onStartEditWaypoint(@NonNull TopBarWaypointChooserController.QueryAccessor accessor) {
                SimpleWaypointChooserListener listener = getActiveChooserListener();
                if (listener != null) {
                    listener.onStartEditWaypoint(accessor);
                }
            }

            @Override
            public void onCancelEditWaypoint(@NonNull TopBarWaypointChooserController.QueryAccessor accessor) {
                SimpleWaypointChooserListener listener = getActiveChooserListener();
                if (listener != null) {
                    listener.onCancelEditWaypoint(accessor);
                }
            }
        });
        return topBarController;
    }

    @Nullable
    private SimpleWaypointChooserListener getActiveChooserListener() {
        return activeState != null ? activeState.getWaypointChooserListener() : null;
    }

    public final void clearActiveState() {
        // The state exits before the reference is cleared; with no active state this does nothing.
        SubState state = activeState;
        if (state != null) {
            state.exit();
            setActiveState(null);
        }
    }

    @Override
    public RouteWaypoint createMyLocationWaypoint() {
        // Takes the first waypoint of freshly created default data; the stored waypoints are not
        // changed.
        return getWaypointsController().createDefaultRouteWaypointData().getFirstWaypoint();
    }

    @Nullable
    @Override
    public SubState getActiveState() {
        return activeState;
    }

    @NonNull
    @Override
    public StatefulActivity getActivity() {
        return m_activity;
    }

    @NonNull
    @Override
    public RoutePlannerDrawerContentView getContentView() {
        // Needs onDoCreate to have registered the drawer.
        return (RoutePlannerDrawerContentView) Preconditions.checkNotNull(m_drawer.getContentView());
    }

    @NonNull
    @Override
    public Context getContext() {
        return m_activity;
    }

    @Nullable
    @Override
    public RouteWaypoint getDestinationWaypoint() {
        RouteWaypointData routeWaypointData = getRouteWaypointData();
        // A single waypoint is only the start, so it isn't returned as the destination: with [A]
        // the result is null, and with [A, B] or [A, S, B] it is B.
        return (routeWaypointData.waypoints.size() > 1) ? routeWaypointData.getLastWaypoint() : null;
    }

    @NonNull
    public GetDirectionsIntent getDirectionsIntent() {
        // The state intent is reused when it is already a GetDirectionsIntent; otherwise it must
        // be non-null and is wrapped in a new one. onDoStart stores the result back as the state
        // intent.
        StateIntent stateIntent = getStateIntent();
        GetDirectionsIntent result;
        if (stateIntent instanceof GetDirectionsIntent) {
            result = (GetDirectionsIntent) stateIntent;
        } else {
            Preconditions.checkNotNull(stateIntent);
            result = new GetDirectionsIntent(stateIntent);
        }
        return result;
    }

    @Nullable
    @Override
    public RoutingException getErrorForTransportMode(@NonNull TransportMode transportMode) {
        return m_errors.get(transportMode);
    }

    @NonNull
    @Override
    public List<RoutingException> getErrors() {
        // Returns a copy, so callers can't change the stored errors.
        return new ArrayList<>(m_errors.values());
    }

    @Nullable
    @Override
    public GeoCoordinate getMapCenter() {
        return map.getCenter();
    }

    @Override
    public int getRouteCount(@NonNull List<TransportMode> transportModes) {
        // Counts the same sorted list that getRoutes returns.
        return getRoutes(transportModes).size();
    }

    @Override
    public MultiRouteQueryFragment getRouteQueryFragment() {
        return MultiRouteQueryFragment.createFragmentIfNecessary(m_activity);
    }

    @NonNull
    @Override
    public RouteWaypointData getRouteWaypointData() {
        return getWaypointsController().getRouteWaypointData();
    }

    @Override
    public List<DisplayableRoute> getRoutes(@NonNull List<TransportMode> list) {
        return m_routeStorage.getSortedRoutesFor(list);
    }

    @Nullable
    @Override
    public RouteWaypoint getStartWaypoint() {
        return getRouteWaypointData().getFirstWaypoint();
    }

    @NonNull
    @Override
    public StateTransitionFactory getStateTransitionFactory() {
        return stateTransitions;
    }

    @NonNull
    @Override
    public TaxiRouteOptions getTaxiOptions() {
        return TaxiRouteOptions.getInstance();
    }

    @NonNull
    @Override
    public TransitRouteOptions getTransitOptions() {
        return TransitRouteOptions.getInstance();
    }

    @Override
    public boolean hasRoutes() {
        return !m_routeStorage.isEmpty();
    }

    @Override
    public boolean isViolatedOptionsDialogShown() {
        return m_violatedOptionsDialogShown;
    }

    @Override
    public boolean onBackPressed() {
        SubState state = activeState;
        // The intent is read before any state changes.
        GetDirectionsIntent directionsIntent = getDirectionsIntent();
        boolean handled;
        // Intermediate states first try to step back to the state they came from
        if (state != null && !(state instanceof RecentsState) && !(state instanceof RouteTabsState)) {
            handled = stateTransitions.getBackTransition(state).transition();
        } else {
            handled = false;
        }
        // If nothing stepped back, the planner is left and the active state exits. The saved map
        // position is restored when the intent asked for that. If the intent asks to exit and the
        // app is in the foreground, the activity finishes and the back press counts as handled.
        if (!handled) {
            clearActiveState();
            if (directionsIntent.getBooleanExtra(GetDirectionsIntent.restoreLocationOnPopExtra, false)
                    && savedMapLocation != null) {
                savedMapLocation.applyToMap(map, TransitionStyle.INSTANT);
            }
            if (directionsIntent.getBooleanExtra("com.here.intent.extra.EXTRA_EXIT_BEFORE_BACKGROUND", false)
                    && ApplicationLifecycleManager.getInstance().isInForeground()) {
                m_activity.finish();
                handled = true;
            }
        } else if (activeState instanceof RecentsState) {
            // activeState is read again after the back transition. Landing on recents, or on
            // HomeRecentsState as its subtype, drops the routes and resets the waypoints to the
            // default, for example when going back from search to recents.
            clearRoutes();
            setDefaultRouteWaypointData();
        }
        return handled;
    }

    @Override
    public void onDoCreate() {
        // The drawer is registered, disabled and expanded to fullscreen.
        m_drawer = (CardDrawer) registerView(R.layout.route_planner_card_tabular_drawer);
        m_drawer.setEnabled(false);
        m_drawer.expandFullscreen();
        // Needs createTopBarController to have run, or this dereferences a null controller.
        topBarController.shadowView = m_drawer;
        // A null active state makes the next onDoShow build the sub state graph.
        activeState = null;
        if (sideMenuContainer != null) {
            sideMenuContainer.setDraggingEnabledAnimated(false);
        }
        if (getDirectionsIntent().getBooleanExtra(GetDirectionsIntent.restoreLocationOnPopExtra, false)) {
            // Captures the map position as it is at creation, for onBackPressed to restore.
            savedMapLocation = new MapLocation(map);
        }
    }

    @Override
    public void onDoDestroy() {
        // Pending route requests are cancelled before the active state exits.
        cancelRouteCalculation();
        clearActiveState();
    }

    @Override
    public void onDoPause() {
        // Paired with addListener in onDoResume, so the chooser is detached while paused and isn't
        // registered twice.
        getWaypointsController().removeListener(topBarController);
        SubState state = activeState;
        // The active state moves to a pause state, which returns to it on the next show. An
        // external state (search, overview, time picker, ...) stays: its screen answers it.
        if (state != null && !(state instanceof ExternalState)) {
            stateTransitions.getStateTransition(state).transition(new PauseState(this));
        }
    }

    @Override
    public void onDoResume() {
        // Each resume sets the position indicator to a dot.
        mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.DOT);
        getWaypointsController().addListener(topBarController);
    }

    @Override
    public void onDoShow(@NonNull TransitionStyle stateHost, @Nullable Class<? extends ActivityState> stateClass) {
        GetDirectionsIntent directionsIntent = getDirectionsIntent();
        // This extra clears the active state, so the graph below is rebuilt and InitialState
        // handles the intent again.
        if (directionsIntent.getBooleanExtra(GetDirectionsIntent.startRoutingOnShowExtra, false)) {
            clearActiveState();
        }
        RoutePlannerDrawerContentView panelContentView = getContentView();
        panelContentView.setVisibility(View.VISIBLE);
        SubState state = activeState;
        // The state graph is built only once, while no state is active. Each addTransition
        // registers the state that a transition to its class reaches. The recents, tabs and edit
        // states reach each other, so the user can move between them repeatedly.
        if (state == null) {
            InitialState intentState = new InitialState(this);
            SearchState searchState = new SearchState(this);
            RoutePlannerSettingsState settingsState = new RoutePlannerSettingsState(this);
            QuickAccessDestinationsDataStore homeStore =
                    DataStoreProvider.getStore(QuickAccessDestinationsDataStore.STORE);
            // HomeRecentsState is used when the quick access store is available, otherwise plain
            // recents; both pass the RecentsState checks elsewhere.
            this.m_recentsState = homeStore != null
                    ? new HomeRecentsState(this, homeStore) : new RecentsState(this);
            // The tabs state is given the route tabs view from the drawer content.
            this.routeTabsState = new RouteTabsState(this, panelContentView.getRouteResultsTabView());
            // The edit state is given the recents state.
            RouteEditState editState = new RouteEditState(this, this.m_recentsState);
            RouteOverviewState overviewState = new RouteOverviewState(this);
            TransitTimePickerState timePickerState = new TransitTimePickerState(this);
            TransitTaxiParamsState taxiParamsState = new TransitTaxiParamsState(this);

            intentState.addTransition(this.m_recentsState).addTransition(this.routeTabsState);
            this.m_recentsState.addTransition(searchState).addTransition(settingsState)
                    .addTransition(this.routeTabsState);
            this.routeTabsState.addTransition(overviewState).addTransition(settingsState)
                    .addTransition(timePickerState).addTransition(taxiParamsState).addTransition(editState)
                    .addTransition(searchState).addTransition(this.m_recentsState);
            editState.addTransition(searchState).addTransition(settingsState)
                    .addTransition(this.routeTabsState).addTransition(this.m_recentsState);
            overviewState.addTransition(editState).addTransition(this.routeTabsState);
            searchState.addTransition(this.m_recentsState).addTransition(this.routeTabsState);
            settingsState.addTransition(this.m_recentsState).addTransition(this.routeTabsState);
            timePickerState.addTransition(this.routeTabsState);
            taxiParamsState.addTransition(this.routeTabsState);

            // The intent becomes the initial state's model before it enters.
            intentState.setModel(directionsIntent);
            intentState.enter();

            // Entering InitialState must leave a sub state active.
            Preconditions.checkNotNull(getActiveState());
        } else if (state instanceof ExternalState) {
            // Back from another screen (or a pause): the external state moves on itself, or goes
            // back to the state it came from.
            if (!((ExternalState) state).returnBack()) {
                stateTransitions.getBackTransition(state).transition();
            }
        } else {
            // A kept state that is not external is entered again.
            state.enter();
        }
        // Each show opens the drawer fullscreen at once; onDoHide hides it the same way.
        m_drawer.setState(DrawerState.FULLSCREEN, TransitionStyle.INSTANT);
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        boolean status = false;
        SubState state = activeState;
        // Only the active state sees activity results; with none, or when it declines, false is
        // returned.
        if (state != null && state.result(requestCode, resultCode, data)) {
            status = true;
        }
        return status;
    }

    @Override
    protected void onTimeChanged() {
        SubState state = activeState;
        if (state != null) {
            // Time changes go only to the active state.
            state.timeChanged();
        }
    }

    @Override
    public void resolveWaypointAddresses() {
        getWaypointsController().resolveWaypointAddresses();
    }

    @Override
    public void setActiveState(@Nullable SubState state) {
        activeState = state;
    }

    @Override
    public void setDefaultRouteWaypointData() {
        setRouteWaypointData(getWaypointsController().createDefaultRouteWaypointData());
    }

    @Override
    public void setDestinationWaypoint(@NonNull RouteWaypoint waypoint) {
        // Only the current start and the new waypoint are passed, so other waypoints, such as
        // stops, aren't carried over.
        setRouteWaypointData(new RouteWaypointData(getStartWaypoint(), waypoint));
    }

    @Override
    public void setHeaderVisibility(int visibility) {
        // The waypoints are edited in the large chooser; otherwise the small one sums them up.
        if (topBarController == null) {
            // The call is ignored until createTopBarController has run.
            return;
        }
        // Any value other than VISIBLE, such as GONE or INVISIBLE, shows the small chooser.
        if (visibility == View.VISIBLE) {
            topBarController.showLargeChooser();
        } else {
            topBarController.showSmallChooser();
        }
    }

    @Override
    public void setIsViolatedOptionsDialogShown(boolean shown) {
        m_violatedOptionsDialogShown = shown;
    }

    @Override
    public void setRouteWaypointData(@Nullable RouteWaypointData data) {
        // The storage is updated before the waypoints controller, keeping the two in step, and a
        // null value goes to both.
        m_routeStorage.setWaypointData(data);
        getWaypointsController().setRouteWaypointData(data);
    }

    @Override
    public void setStartWaypoint(@NonNull RouteWaypoint waypoint) {
        // With only a start stored, getDestinationWaypoint is null and the new data gets a null
        // destination.
        setRouteWaypointData(new RouteWaypointData(waypoint, getDestinationWaypoint()));
    }

    @Override
    public void showDialogFragment(@NonNull RouteErrorDialogFactory.Type type) {
        RouteErrorDialogFactory.show(type, m_activity);
    }

    @Override
    public void onDoHide(@NonNull TransitionStyle stateHost, @Nullable Class<? extends ActivityState> stateClass) {
        m_drawer.setState(DrawerState.HIDDEN, TransitionStyle.INSTANT);
    }

    @Override
    public void onDoStart() {
        // Stores the GetDirectionsIntent form of the state intent as the state intent.
        setStateIntent(getDirectionsIntent());
    }
}
