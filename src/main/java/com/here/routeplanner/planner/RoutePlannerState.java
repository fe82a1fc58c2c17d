package com.here.routeplanner.planner;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ResultListener;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.StateIntent;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.HereSearchView;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapOverlayView;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.intents.TimePickerIntent;
import com.here.routeplanner.widget.RouteTabsView;

import e.a.b.b.g.h_2;

import app.shared.core.analytics.WaypointsEditEvent;
import com.here.components.core.BaseActivity;
import app.shared.core.base.ServiceLocator;
import app.shared.core.recents.RecentsService;
import app.shared.core.resources.LayoutIds;
import app.shared.core.resources.ResourceIds;
import app.shared.core.routing.CandidateRoute;
import app.shared.core.routing.Route;
import app.shared.core.routing.RouteCache;
import com.here.components.routing.TransportMode;
import app.shared.core.states.ActivityIntentMatcher;
import app.shared.core.states.IntentMatcher;
import app.shared.core.states.State;
import com.here.components.states.StateBundle;
import app.shared.core.util.Preconditions;
import com.here.components.widget.DrawerState;
import app.shared.core.widget.StateHost;
import app.shared.map.MapEngine2;
import com.here.mapcanvas.MapViewport;
import app.shared.planner.LayoutMode;
import app.shared.planner.MapRoute;
import com.here.components.routing.RouteStorage;
import com.here.routeplanner.RouteTimeProvider;
import com.here.routeplanner.WaypointsController;
import app.shared.planner.dialogs.DialogFragments;
import app.shared.planner.flow.states.CalculationState;
import app.shared.planner.flow.states.DefaultRecentsState;
import app.shared.planner.flow.states.DetailState;
import app.shared.planner.flow.states.EditState;
import app.shared.planner.flow.states.FallbackState;
import app.shared.planner.flow.states.IntentState;
import app.shared.planner.flow.states.PausedState;
import app.shared.planner.flow.states.PendingRecentsState;
import app.shared.planner.flow.states.PlannerState;
import app.shared.planner.flow.states.PlannerStateOwner;
import com.here.routeplanner.routeresults.states.RecentsState;
import app.shared.planner.flow.states.ResultListState;
import app.shared.planner.flow.states.RouteTabChangeListener;
import com.here.routeplanner.routeresults.states.RouteTabsState;
import com.here.routeplanner.routeresults.states.transitions.StateTransition;
import app.shared.planner.flow.states.transitions.StateTransitions;
import com.here.components.routing.RouteQueryFragment;
import app.shared.planner.support.TransitionHelper;
import app.shared.ui.topbar.TopBarController;
import app.shared.ui.topbar.WaypointChooserListener;
import app.shared.ui.topbar.WaypointChooserPanel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class RoutePlannerState extends AbstractRoutePlannerState<HereMapOverlayView> implements PlannerStateOwner {
    @NonNull
    public static final IntentMatcher MATCHER = new ActivityIntentMatcher(RoutePlannerState.class) {
        @Override
        public void configure() {
            addActions("com.here.intent.action.ROUTING_EXT", "com.here.intent.action.ROUTE_CALCULATION");
            addCategory("com.here.intent.category.MAPS");
        }
    };

    @NonNull
    public final StateTransitions stateTransitions;

    @NonNull
    public final TransitionHelper transitionHelper;

    public MapLocation savedMapLocation;

    @Nullable
    public RouteTabsState routeTabsState;

    public CardDrawer m_drawer;

    public RouteStorage m_routeStorage;

    public RecentsState m_recentsState;

    /**
     * Held weakly, so the active state can be collected once nothing else references it.
     * m_recentsState, routeTabsState and the states' transition maps keep the graph's states
     * strongly reachable.
     */
    public WeakReference<PlannerState> activeStateRef;

    public TopBarWaypointChooserController topBarController;

    public boolean routeRequested;

    public RoutePlannerState(MapStateActivity baseActivity) {
        super(baseActivity, LayoutMode.IN_PALM);
        new HashMap<>();
        overlayViewId = LayoutIds.map_overlay_buttons;
        stateTransitions = new StateTransitions();
        transitionHelper = TransitionHelper.getInstance();
    }

    /**
     * Drops discarded candidate routes from the caller's list in place, so the list must support
     * removal. Only the remaining routes are stored, and the time provider is then started.
     */
    public void addRoutes(@NonNull List<Route> list) {
        Iterator<Route> iterator = list.iterator();
        while (iterator.hasNext()) {
            Route route = iterator.next();
            if (!(route instanceof CandidateRoute && ((CandidateRoute) route).isDiscarded())) {
                continue;
            }
            iterator.remove();
        }
        m_routeStorage.addRoutes(list);
        getTimeProvider().start();
    }

    public void clearRoutes() {
        // Routes are removed from the map before the list is cleared. After clearing, the routes
        // are no longer reachable for removal.
        m_routeStorage.removeAllFromMap(mapCanvasView);
        m_routeStorage.routes.clear();
        RouteCache.INSTANCE.routes.clear();
        RouteTimeProvider timeProvider = getTimeProvider();
        Handler handler = timeProvider.handler;
        // A null handler means the ticks are already stopped. Nulling it after removing the
        // callback keeps a second clear from doing anything.
        if (handler != null) {
            handler.removeCallbacks(timeProvider.tickRunnable);
            timeProvider.handler = null;
        }
    }

    public void clearRoutesForTransportMode(@NonNull TransportMode modeTransport) {
        MapCanvasView view = mapCanvasView;
        // This loop must run before routes is reassigned below, while it still sees every stored
        // route.
        for (MapRoute mapRoute : m_routeStorage.routes) {
            if (mapRoute.getTransportMode() == modeTransport) {
                mapRoute.removeFromMap(view);
            }
        }
        m_routeStorage.routes = g.g.c.b.k_2.a(h_2.a(m_routeStorage.routes,
                (g.g.c.a.e_2<MapRoute>) storedRoute -> RouteStorage.isRetained(modeTransport, storedRoute)));
        Iterator<Route> iterator = RouteCache.INSTANCE.routes.iterator();
        while (iterator.hasNext()) {
            Route cachedRoute = iterator.next();
            // Null cache entries and routes of other modes stay in the cache.
            if (cachedRoute == null || cachedRoute.getTransportMode() != modeTransport) {
                continue;
            }
            iterator.remove();
        }
    }

    @NonNull
    public StateIntent createTimePickerIntent(RouteOptions routeOptions) {
        StateIntent stateIntent = new TimePickerIntent();
        com.here.android.mpa.routing.RouteOptions.TimeType timeTypeDepartureArrival =
                com.here.android.mpa.routing.RouteOptions.TimeType.DEPARTURE;
        // Without options, the picker opens on "now" with the departure type and no date extra.
        if (routeOptions == null) {
            stateIntent.putExtra("TIMEPICKER.KEY_DATE_TIME_NOW_SETTING", true);
        } else {
            stateIntent.putExtra("TIMEPICKER.KEY_DATE_TIME_NOW_SETTING", routeOptions.online);
            stateIntent.putExtra("TIMEPICKER.KEY_DATE_TIME_SETTING", routeOptions.getDate().getTime());
            timeTypeDepartureArrival = routeOptions.timeType;
        }
        stateIntent.putExtra("TIMEPICKER.KEY_DEPART_ARRIVE_SETTING", timeTypeDepartureArrival);
        return stateIntent;
    }

    @Override
    @Nullable
    public TopBarController<TopBarView> createTopBarController() {
        this.topBarController = new TopBarWaypointChooserController(m_activity, new WaypointChooserListener() {
            @Override
            public void onWaypointsChanged(@NonNull RouteWaypointData routeWaypointData) {
                RoutePlannerState state = RoutePlannerState.this;
                state.m_routeStorage.setWaypointData(routeWaypointData);
                state.getWaypointsController().setWaypointData(routeWaypointData);
                // Route storage and the waypoints controller are updated together, so both hold
                // the same data before the active state is told.
                if (getActiveState() != null && getActiveState().getWaypointListener() != null) {
                    getActiveState().getWaypointListener().onWaypointDataChanged();
                }
            }

            @Override
            public void onDone() {
                h_2.a(new WaypointsEditEvent());
                PlannerState activeState = getActiveState();
                Preconditions.checkNotNull(activeState);
                // Done only acts in the result list or tabs state, moving to their linked edit
                // state with the current waypoints. Any other state ignores it, but a missing
                // active state throws.
                boolean isExpandedState = (activeState instanceof ResultListState) || (activeState instanceof RouteTabsState);
                if (isExpandedState) {
                    EditState collapsedState = activeState.getLinkedState(EditState.class);
                    collapsedState.setWaypointData(RoutePlannerState.this.getRouteWaypointData());
                    stateTransitions.from(activeState).to(collapsedState);
                }
            }
        });
        this.topBarController.menuObserver = null;
        return topBarController;
    }

    public final void clearActiveState() {
        PlannerState activeState = getActiveState();
        if (activeState != null) {
            activeState.exit();
            // Clearing goes through the state's owner, which must be a RoutePlannerState or the
            // cast throws.
            activeState.getController().dismiss();
            ((RoutePlannerState) activeState.owner).setActiveState(null);
        }
    }

    @Nullable
    public RouteWaypoint getDestinationWaypoint() {
        RouteWaypointData routeWaypointData = getRouteWaypointData();
        // A single waypoint counts as a start only. For example, 1 waypoint gives null and 3
        // waypoints give the third.
        return (routeWaypointData.waypoints.size() > 1) ? routeWaypointData.getLastWaypoint() : null;
    }

    @NonNull
    public GetDirectionsIntent getDirectionsIntent() {
        StateIntent stateIntent = currentStateIntent;
        GetDirectionsIntent result;
        if (stateIntent instanceof GetDirectionsIntent) {
            result = (GetDirectionsIntent) stateIntent;
        } else {
            // Throws when there is no current intent. Otherwise a plain intent is wrapped in a new
            // GetDirectionsIntent.
            Preconditions.checkNotNull(stateIntent);
            result = new GetDirectionsIntent((StateIntent) stateIntent);
        }
        return result;
    }

    @Override
    public boolean onBackPressed() {
        PlannerState activeState = getActiveState();
        GetDirectionsIntent directionsIntent = getDirectionsIntent();
        boolean handled;
        // Intermediate states first try to step back to their parent state
        if (activeState != null && !(activeState instanceof RecentsState) && !(activeState instanceof RouteTabsState)) {
            StateTransition transition = stateTransitions.backFrom(activeState);
            handled = transition.to(transition.source.parentState);
        } else {
            handled = false;
        }
        // When no transition took place, the planner is torn down. The map returns to the location
        // saved in onDoCreate without animation, and the activity finishes only if the intent asks
        // for it and the app is in the foreground.
        if (!handled) {
            clearActiveState();
            if (directionsIntent.getBooleanExtra(GetDirectionsIntent.restoreLocationOnPopExtra, false)
                    && savedMapLocation != null) {
                MapEngine2 map = m_mapActivity.getMap();
                MapLocation location = savedMapLocation;
                Map.Animation animation = Map.Animation.NONE;
                MapViewport viewport = map.viewport;
                boolean interactive = map.interactive;
                viewport.setLocation(location, animation);
            }
            if (directionsIntent.getBooleanExtra("com.here.intent.extra.EXTRA_EXIT_BEFORE_BACKGROUND", false)
                    && !BaseActivity.inBackground) {
                m_activity.finish();
                handled = true;
            }
        } else if (getActiveState() instanceof RecentsState && !(activeState instanceof PendingRecentsState)) {
            clearRoutes();
            setDefaultRouteWaypointData();
        }
        return handled;
    }

    @Override
    public void onDoCreate() {
        m_drawer = (CardDrawer) registerView(LayoutIds.route_planner_card_tabular_drawer);
        m_drawer.setEnabled(false);
        m_drawer.expandFullscreen();
        // The drawer must be registered first, and topBarController must already exist from
        // createTopBarController, or this throws.
        topBarController.shadowView = m_drawer;
        getWaypointsController().attachTopBar(topBarController);
        activeStateRef = new WeakReference<>(null);
        m_routeStorage = new RouteStorage();
        transitionHelper.pendingTransition = null;
        if (sideMenuContainer != null) {
            sideMenuContainer.setDraggingEnabledAnimated(false);
        }
        // The location is captured here so that onBackPressed can restore it when the planner is
        // left.
        if (getDirectionsIntent().getBooleanExtra(GetDirectionsIntent.restoreLocationOnPopExtra, false)) {
            savedMapLocation = m_mapActivity.getMap().viewport.getLocation();
        }
    }

    @Override
    public void onDoDestroy() {
        RouteQueryFragment queryFragment = RouteQueryFragment.find(m_activity);
        if (queryFragment != null) {
            queryFragment.release();
        }
        clearActiveState();
        transitionHelper.pendingTransition = null;
    }

    @Override
    public void onDoPause() {
        PlannerState activeState = getActiveState();
        // A pending recents state stays as is. Any other active state moves to a fresh
        // PausedState.
        if (activeState != null && !(activeState instanceof PendingRecentsState)) {
            stateTransitions.from(activeState).to(new PausedState(this));
        }
    }

    @Override
    public void onDoResume() {
        mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.DOT);
    }

    @Override
    public void onDoShow(@NonNull StateHost stateHost, @Nullable Class<? extends State> stateClass) {
        GetDirectionsIntent directionsIntent = getDirectionsIntent();
        if (directionsIntent.isStartRoutingOnShow()) {
            clearActiveState();
        }
        RoutePlannerDrawerContentView panelContentView = (RoutePlannerDrawerContentView) m_drawer.getContentView();
        if (panelContentView != null) {
            panelContentView.setVisibility(0);
        }
        PlannerState activeState = getActiveState();
        // The state graph is built only once, while no state is active. Each put registers which
        // state a transition to that class reaches, and each linkTo connects a pair of states. The
        // recents, tabs and edit states link back to each other, so the user can move between them
        // repeatedly.
        if (activeState == null) {
            Preconditions.checkState(getActiveState() == null);
            IntentState intentState = new IntentState(this);
            PlannerState qState = new CalculationState(this);
            PlannerState pState = new ResultListState(this);
            PlannerState tState = new FallbackState(this);
            PlannerState xState = new DetailState(this);
            Object service = ServiceLocator.get(RecentsService.KEY);
            Preconditions.checkNotNull(service);
            RecentsService recentsSource = (RecentsService) service;
            this.m_recentsState = new DefaultRecentsState(this, recentsSource);
            intentState.linkTo(this.m_recentsState);
            intentState.transitions.put(FallbackState.class, tState);
            PlannerState recentsState = this.m_recentsState;
            recentsState.transitions.put(CalculationState.class, qState);
            recentsState.transitions.put(FallbackState.class, tState);
            tState.linkTo(this.m_recentsState);
            RouteTabsView view = (RouteTabsView) findViewById(ResourceIds.routeTabsView);
            this.routeTabsState = new RouteTabsState(this, view);
            PlannerState tabsState = this.routeTabsState;
            tabsState.transitions.put(DetailState.class, xState);
            tabsState.transitions.put(CalculationState.class, qState);
            tabsState.transitions.put(FallbackState.class, tState);
            tabsState.transitions.put(ResultListState.class, pState);
            tabsState.linkTo(this.m_recentsState);
            this.m_recentsState.linkTo(this.routeTabsState);
            tState.linkTo(this.routeTabsState);
            intentState.linkTo(this.routeTabsState);
            qState.linkTo(this.routeTabsState);

            topBarController.waypointListener = this.m_recentsState.getWaypointListener();

            PlannerState oState = new EditState(this, this.m_recentsState);
            this.routeTabsState.transitions.put(EditState.class, oState);
            pState.transitions.put(EditState.class, oState);
            oState.linkTo(this.routeTabsState);
            oState.transitions.put(ResultListState.class, pState);
            oState.transitions.put(FallbackState.class, tState);

            intentState.directionsIntent = directionsIntent;
            intentState.directionsIntent.isStartRoutingOnShow();
            // Entering the intent state must make some state active. The check below throws
            // otherwise.
            intentState.enter();

            Preconditions.checkNotNull(getActiveState());
        } else if (activeState instanceof PendingRecentsState) {
            // A pending recents state that cannot resume falls back to back handling. If nothing
            // handles it, this planner state is popped and the drawer is left as it was.
            if (!((PendingRecentsState) activeState).canResume() && !onBackPressed()) {
                m_activity.popState();
                return;
            }
        } else {
            activeState.enter();
        }
        // Runs last, so the drawer opens full screen only after the active state is settled.
        m_drawer.setState(DrawerState.FULLSCREEN, StateHost.INSTANT);
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle saveFactory) {
        super.onRestoreInstanceState(saveFactory);

        // Both entries are saved together only when a state is active, so rState is non-null here.
        // m_recentsState must already be set. The restored tabs state is rebound to the live view,
        // adapter and listener.
        PlannerState activeState = (PlannerState) saveFactory.get("active_state");
        RouteTabsState rState = (RouteTabsState) saveFactory.get("route_tabs_state");
        if (activeState != null) {
            topBarController.waypointListener = m_recentsState.getWaypointListener();
            rState.tabsView = (RouteTabsView) findViewById(ResourceIds.routeTabsView);
            rState.tabsView.setAdapter(rState.adapter);
            rState.tabsView.setTabChangeListener(new RouteTabChangeListener(rState));
            setActiveState(activeState);
        }
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        boolean status = false;
        PlannerState activeState = getActiveState();
        // Returns true only when an active state exists and consumes the result.
        if (activeState != null && activeState.onResult(requestCode, resultCode, data)) {
            status = true;
        }
        return status;
    }

    @Override
    public void onTimeChanged() {
        PlannerState activeState = getActiveState();
        if (activeState != null) {
            activeState.onTimeChanged();
        }
    }

    public void resolveWaypointAddresses() {
        WaypointsController waypointsController = getWaypointsController();
        RouteWaypointData routeData = waypointsController.waypointData;
        if (routeData != null) {
            Context context = waypointsController.context;
            Extras.RequestCreator.ConnectivityMode connectivityMode = waypointsController.getConnectivityMode();
            // One listener serves every waypoint and reports against routeData as it was at call
            // time, even if the data is replaced later.
            ResultListener listener = (ResultListener<Address>) (address, errorCode) ->
                    waypointsController.onAddressResolved(routeData, address, errorCode);
            for (RouteWaypoint waypoint : routeData.waypoints) {
                routeData.resolveWaypoint(waypoint, context, connectivityMode, listener);
            }
        }
    }

    public void setDefaultRouteWaypointData() {
        topBarController.waypointList.reset();
        RouteWaypointData waypointData = getWaypointsController().createDefaultWaypointData();
        m_routeStorage.setWaypointData(waypointData);
        getWaypointsController().setWaypointData(waypointData);
    }

    public void setDestinationWaypoint(@NonNull RouteWaypoint waypoint) {
        // Keeps the current start waypoint and replaces everything after it with this single
        // destination.
        RouteWaypointData routeData = new RouteWaypointData(getStartWaypoint(), waypoint);
        m_routeStorage.setWaypointData(routeData);
        getWaypointsController().setWaypointData(routeData);
    }

    public void setHeaderVisibility(int visibility) {
        // While the recents state is active the header is always shown
        if ((getActiveState() instanceof RecentsState ? 0 : visibility) == 0) {
            WaypointChooserPanel waypointPanel = topBarController.waypointPanel;

            boolean needsRestore = waypointPanel.needsRestore;
            // Switching from the collapsed to the expanded view marks a restore, so a pending
            // panel state is applied once and needsRestore is cleared.
            if (waypointPanel.expandedView.getVisibility() != 0) {
                waypointPanel.collapsedView.setOnClickListener(null);
                Preconditions.setVisible(waypointPanel.expandedView, true);
                Preconditions.setVisible(waypointPanel.collapsedView, false);
                for (HereSearchView view : waypointPanel.searchViews) {
                    view.setFocusableInTouchMode(true);
                }
                needsRestore = true;
            }

            if (needsRestore) {
                waypointPanel.needsRestore = false;
                TopBarWaypointChooserController.PanelStateCallback stateCallback =
                        (TopBarWaypointChooserController.PanelStateCallback) waypointPanel.stateProvider;
                WaypointChooserPanel.PanelState panelState = stateCallback.getPendingState();
                if (panelState != null) {
                    TopBarWaypointChooserController.getWaypointPanel(stateCallback.controller).applyState(panelState);
                }
            }
            waypointPanel.show();
        } else {
            topBarController.waypointPanel.hide();
        }
    }

    public void setStartWaypoint(@NonNull RouteWaypoint waypoint) {
        // Keeps the current destination, which is null when only one waypoint exists.
        RouteWaypointData routeData = new RouteWaypointData(waypoint, getDestinationWaypoint());

        m_routeStorage.setWaypointData(routeData);
        getWaypointsController().setWaypointData(routeData);
    }

    public RouteWaypoint createMyLocationWaypoint() {
        // Builds a whole default waypoint set only to take its first entry.
        return getWaypointsController().createDefaultWaypointData().getFirstWaypoint();
    }

    @Nullable
    public PlannerState getActiveState() {
        return activeStateRef != null ? activeStateRef.get() : null;
    }

    public RouteQueryFragment getRouteQueryFragment() {
        return RouteQueryFragment.obtain(m_activity);
    }

    @NonNull
    public RouteWaypointData getRouteWaypointData() {
        return getWaypointsController().getWaypointData();
    }

    public List<MapRoute> getRoutes(@NonNull List<TransportMode> list) {
        return m_routeStorage.getRoutes(list);
    }

    @Nullable
    public RouteWaypoint getStartWaypoint() {
        return getRouteWaypointData().getFirstWaypoint();
    }

    @Override
    public void onDoHide(@NonNull StateHost stateHost, @Nullable Class<? extends State> stateClass) {
        m_drawer.setState(DrawerState.HIDDEN, StateHost.INSTANT);
    }

    @Override
    public void onDoStart() {
        setStateIntent(getDirectionsIntent());
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle saveFactory) {
        super.onSaveInstanceState(saveFactory);

        if (getActiveState() != null) {
            saveFactory.put("route_tabs_state", routeTabsState);
            saveFactory.put("active_state", getActiveState());
        }
    }

    public void setActiveState(@Nullable PlannerState state) {
        activeStateRef = new WeakReference<>(state);
    }

    public void setRouteWaypointData(@Nullable RouteWaypointData data) {
        m_routeStorage.setWaypointData(data);
        getWaypointsController().setWaypointData(data);
    }

    public void showDialogFragment(@NonNull DialogFragments.FragmentWrapper fragmentWrapper) {
        // When fragment transactions are not allowed, the dialog is dropped silently rather than
        // queued.
        if (m_activity.isFragmentTransactionsAllowed()) {
            DialogFragments.show(fragmentWrapper, m_activity);
        }
    }
}
