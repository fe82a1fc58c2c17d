/*
 * Shows a drawer of maneuver cards for the route storage's active route, draws that route on the
 * map and moves the camera to whichever maneuver card is selected. onDoCreate builds the drawer,
 * the card view and the two marker containers, and createTopBarController supplies the chooser
 * that onDoResume and onDoPause attach and detach. onDoShow reads the active route from the
 * intent's storage, fills the route layers, picks the maneuver index, and attaches the drawer and
 * page listener. Each page selection then updates m_selectedIndex and animates the map. The
 * selected and last-intent indices survive through the saved bundle, and subclasses decide how
 * guidance starts.
 */
package com.here.routeplanner.routemaneuverview;

import android.util.Log;

import com.google.common.collect.Lists;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routeplanner.R;
import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateBundle;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.traffic.TrafficUtils;
import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.AttachableTopBarView;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.HereSwipeHintView;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapOverlayView;
import com.here.experience.markers.MarkerViewContainer;
import com.here.experience.markers.MarkerViewContainerFactory;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleActionListener;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.animation.AbstractMapAnimator;
import com.here.mapcanvas.animation.Map2DOverviewAnimator;
import com.here.mapcanvas.animation.MapAnimatorListener;
import com.here.mapcanvas.animation.RouteAnimatorFactory;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.TrafficEventMapObject;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.traffic.TrafficMapObjectHandler;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.DisplayableRouteStorage;
import com.here.routeplanner.ManeuverItemData;
import com.here.routeplanner.RouteAnalyticsUtils;
import com.here.routeplanner.SimulationMode;
import com.here.routeplanner.intents.DisplayRouteManeuverIntent;
import com.here.routeplanner.intents.RouteViewTrafficEventsIntent;
import com.here.routeplanner.widget.CardListView;

import java.util.List;

/**
 * Activity state that shows the list of route maneuvers.
 */
public abstract class RouteManeuverViewState extends AbstractRoutePlannerState<HereMapOverlayView> {
    private static final String LOG_TAG = RouteManeuverViewState.class.getSimpleName();
    private static final String KEY_PREFIX = RouteManeuverViewState.class.getName();
    /**
     * Bundle keys prefixed with the class name; both are written in onSaveInstanceState and read
     * in onRestoreInstanceState.
     */
    private static final String SELECTED_MANEUVER_INDEX =
            RouteManeuverViewState.KEY_PREFIX + ".SELECTED_MANEUVER_INDEX";
    private static final String LAST_INTENT_MANEUVER_INDEX =
            RouteManeuverViewState.KEY_PREFIX + ".LAST_INTENT_MANEUVER_INDEX";

    /**
     * Routes intents with action DISPLAY_ROUTE_MANEUVER and category MAPS to this state class.
     */
    public static final StateIntentMatcher MATCHER =
            new SimpleStateIntentMatcher(RouteManeuverViewState.class) {

                @Override
                public final void initialize() {
                    addActions("com.here.intent.action.DISPLAY_ROUTE_MANEUVER");
                    addCategories("com.here.intent.category.MAPS");
                }

            };

    protected CardDrawer m_routeManeuverViewDrawer;
    /**
     * Stays null until onDoShow finds an active route, so the action-button handlers check for
     * null before starting guidance.
     */
    public DisplayableRoute m_currentRoute;
    protected RouteManeuverView m_routeManeuverView;

    /**
     * Set only when leaving for the traffic events state, so onDoPause keeps the route layers on
     * the map; it is cleared on every pause, so it affects one pause only.
     */
    private boolean m_keepMapLayerVisible;
    private TopBarWaypointChooserController m_topBarWaypointChooserController;

    private DisplayableRouteStorage m_routeStorage;

    /**
     * Position of the selected card in the route's maneuver list.
     */
    private int m_selectedIndex;
    /**
     * Position carried by the last intent applied; onDoShow compares it with the current intent to
     * tell a new request from a restored one.
     */
    private int m_lastIntentIndex;
    private boolean m_restoredManeuverIndex;

    private MarkerViewContainer<TransitRoute> m_transitMarkerViewContainer;
    private MarkerViewContainer<Route> m_genericMarkerViewContainer;

    /**
     * Shows the swipe hint once the camera animation ends, whether it finishes or is canceled, so
     * the hint never appears while the map is still moving.
     */
    private final MapAnimatorListener m_swipeHintAnimatorListener = new MapAnimatorListener() {

        @Override
        public void onAnimationStarted(AbstractMapAnimator animator) {
        }

        @Override
        public void onAnimationFinished(AbstractMapAnimator animator) {
            m_routeManeuverView.showSwipeHint();
        }

        @Override
        public void onAnimationCanceled(AbstractMapAnimator animator) {
            m_routeManeuverView.showSwipeHint();
        }

    };

    /**
     * Any drawer state change logs real-time analytics for the selected maneuver, because the
     * logged data includes the drawer state.
     */
    private final HereDrawerListener m_drawerListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(HereDrawer drawer,
                HereDrawerStateTransition stateTransition) {
            logRealTimeIfNecessary(m_selectedIndex);
        }
    };

    public RouteManeuverViewState(MapStateActivity activity) {
        super(activity, DisplayMode.IN_PALM);

        // Uses pedestrian map matching while this state is shown.
        requestedMapMatcherMode = MapMatcherMode.PEDESTRIAN;
        setMapOverlayId(R.layout.map_overlay_buttons);
    }

    @Override
    public void onDoCreate() {
        m_routeManeuverViewDrawer = (CardDrawer) registerView(R.layout.route_maneuver_view_drawer);
        // Starts collapsed, with no EXPANDED snap point, so the drawer can never rest at the
        // expanded position.
        m_routeManeuverViewDrawer.setState(DrawerState.COLLAPSED);
        m_routeManeuverViewDrawer.removeSnapPoint(DrawerState.EXPANDED);
        m_routeManeuverView = (RouteManeuverView) m_routeManeuverViewDrawer.getContentView();
        m_routeManeuverView.setRouteManeuverViewListener(
                new RouteManeuverCard.RouteManeuverViewListener() {
                    @Override
                    public boolean onRouteActionButtonLongClicked() {
                        // A long click starts guidance in simulation and a normal click starts
                        // real guidance; with no route the long click returns false, so it is not
                        // consumed.
                        boolean clickConsumed = true;
                        if (m_currentRoute == null) {
                            Log.e(LOG_TAG, "onLongClick: route is null");
                            clickConsumed = false;
                        } else {
                            onStartGuidanceClicked(m_currentRoute.getRoute(),
                                    m_currentRoute.getWaypointData(),
                                    SimulationMode.SIMULATION_ON);
                        }
                        return clickConsumed;
                    }

                    @Override
                    public void onRouteActionButtonClicked() {
                        if (m_currentRoute == null) {
                            Log.e(LOG_TAG, "onClick: route is null");
                        } else {
                            onStartGuidanceClicked(m_currentRoute.getRoute(),
                                    m_currentRoute.getWaypointData(),
                                    SimulationMode.SIMULATION_OFF);
                        }
                    }
                });

        HereSwipeHintView swipeHintView = (HereSwipeHintView) findViewById(
                R.id.routeManeuverViewSwipeHintView);
        // The hint's display counter is kept in persistent route values, so it carries over
        // between sessions.
        swipeHintView.setSwipeHintDisplayCounter(
                RoutePersistentValueGroup.getInstance().AltRouteSwipeHintDisplayCounter);
        m_routeManeuverView.setSwipeHintView(swipeHintView);
        // Calling getRouteStorage here creates and caches the storage from the current intent.
        getWaypointsController().setRouteWaypointData(getRouteStorage().getWaypointData());

        // One container holds transit routes and the other holds all other routes;
        // setupRouteLayers picks one by the route's type.
        final MarkerViewContainerFactory factory = new MarkerViewContainerFactory(getContext());
        m_transitMarkerViewContainer = factory.createTransitRouteContainer();
        m_genericMarkerViewContainer = factory.createGenericRouteContainer();
    }

    private void updateDrawerSnapPoints(DisplayableRoute route) {
        // The collapsed height comes from the theme's drawerHeaderHeightLarge attribute.
        HereDrawerSnapPoint collapsedSnapPoint = CardDrawer.createCollapsedSnapPoint(
                getContext(),
                ThemeUtils.getDimensionPixelSize(getContext(), R.attr.drawerHeaderHeightLarge));

        m_routeManeuverViewDrawer.setSnapPoint(DrawerState.COLLAPSED, collapsedSnapPoint);

        // If the drawer is already collapsed, it is set again instantly so the new collapsed
        // height takes effect with no animation.
        if (m_routeManeuverViewDrawer.getState() == DrawerState.COLLAPSED) {
            m_routeManeuverViewDrawer.setState(DrawerState.COLLAPSED, TransitionStyle.INSTANT);
        }
    }

    @Override
    public void onDoResume() {
        m_topBarWaypointChooserController.showSmallChooser();
        getWaypointsController().addListener(m_topBarWaypointChooserController);
        m_routeManeuverViewDrawer.addDrawerListener(m_drawerListener);

        // Each resume empties both containers. Removing them before adding covers the case where
        // onDoPause left them on the map, so they are attached only once; onDoShow fills them
        // again.
        getTransitRouteMarkerViewContainer().clear();
        getGenericRouteMarkerViewContainer().clear();

        getTransitRouteMarkerViewContainer().removeFrom(getMapCanvasView());
        getGenericRouteMarkerViewContainer().removeFrom(getMapCanvasView());

        getTransitRouteMarkerViewContainer().addTo(getMapCanvasView());
        getGenericRouteMarkerViewContainer().addTo(getMapCanvasView());
    }

    @Override
    protected void onDoShow(TransitionStyle transitionStyle,
            Class<? extends ActivityState> fromState) {
        // Any other intent type, or storage with no active route, pops the state straight away.
        if (getStateIntent() instanceof DisplayRouteManeuverIntent) {
            DisplayableRoute activeRoute = getRouteStorage().getActiveDisplayableRoute();

            if (activeRoute == null) {
                popState();
            } else {
                // Compares by identity, so the card view is given a new route only when storage
                // returns a different object.
                if (m_currentRoute != activeRoute) {
                    m_currentRoute = activeRoute;
                    m_routeManeuverView.setRoute(m_currentRoute.getRoute());
                }
                setupRouteLayers();

                ManeuverItemData maneuverData =
                        ((DisplayRouteManeuverIntent) getStateIntent()).getRouteManeuver();
                // A fresh start always takes the intent's position. After a restore, the saved
                // selection is kept unless the intent now names a different maneuver. For example,
                // the intent names 2, the user swipes to 5 and the state is restored: the intent
                // still says 2, so 5 stays; a new intent naming 3 selects 3.
                if (!m_restoredManeuverIndex || m_lastIntentIndex != maneuverData.getPosition()) {
                    m_selectedIndex = maneuverData.getPosition();
                    m_lastIntentIndex = m_selectedIndex;
                }

                getMapCanvasView().setTrackingMode(HereMap.TrackingMode.FREE_MODE);
                registerDrawerOnMap();
                updateDrawerSnapPoints(m_currentRoute);
                // The page listener must be set before setSelectedIndex below, because the zoom
                // for a changed index runs only through onPageSelected.
                registerEvents();

                if (m_routeManeuverView.getSelectedIndex() != m_selectedIndex) {
                    // Set selected maneuver index
                    // If the indexes match, the zoom animation will be done manually
                    // by setting the selected index in CardListView would not trigger
                    // any events.
                    m_routeManeuverView.setSelectedIndex(m_selectedIndex);
                } else {
                    zoomMapToManeuver(m_selectedIndex);
                }
            }
        } else {
            popState();
        }
    }

    private void setupRouteLayers() {
        // Traffic is drawn only when traffic routing is on and traffic is enabled for the route's
        // transport mode.
        final boolean isTrafficVisible = TrafficUtils.isTrafficRoutingEnabled()
                && TrafficUtils.isTrafficEnabled(m_currentRoute.getTransportMode());
        // Both branches add the single route, make it active, set traffic and copy the map's
        // scheme; only the container differs.
        if (m_currentRoute.getRoute() instanceof TransitRoute) {
            TransitRoute transitRoute =
                    (TransitRoute) m_currentRoute.getRoute();
            getTransitRouteMarkerViewContainer().add(Lists.newArrayList(transitRoute));
            getTransitRouteMarkerViewContainer().activate(transitRoute);
            getTransitRouteMarkerViewContainer().enableTraffic(transitRoute, isTrafficVisible);
            getTransitRouteMarkerViewContainer().setMapScheme(getMapCanvasView().getMapScheme());
        } else {
            getGenericRouteMarkerViewContainer().add(Lists.newArrayList(m_currentRoute.getRoute()));
            getGenericRouteMarkerViewContainer().activate(m_currentRoute.getRoute());
            getGenericRouteMarkerViewContainer()
                    .enableTraffic(m_currentRoute.getRoute(), isTrafficVisible);
            getGenericRouteMarkerViewContainer().setMapScheme(getMapCanvasView().getMapScheme());
        }
    }

    @Override
    public boolean onBackPressed() {
        // The drawer collapses instantly before the back press is handled, so it will not show
        // half-open when the state returns.
        m_routeManeuverViewDrawer.setState(DrawerState.COLLAPSED, TransitionStyle.INSTANT);
        return super.onBackPressed();
    }

    @Override
    protected void onDoPause() {
        // Undoes what onDoResume and onDoShow registered: listeners, the card page listener and
        // the viewport attachments.
        getWaypointsController().removeListener(m_topBarWaypointChooserController);
        m_routeManeuverViewDrawer.removeDrawerListener(m_drawerListener);

        unregisterEvents();
        unregisterDrawerFromMap();
        if (!m_keepMapLayerVisible) {
            getTransitRouteMarkerViewContainer().removeFrom(getMapCanvasView());
            getGenericRouteMarkerViewContainer().removeFrom(getMapCanvasView());
        }
        // Reset here so a later pause removes the layers again.
        m_keepMapLayerVisible = false;
    }

    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        m_topBarWaypointChooserController = new TopBarWaypointChooserController(m_activity,
                new SimpleActionListener() {

                    @Override
                    public void onSmallChooserClicked() {
                        // Acts only when this state was started for a result: it logs the edit
                        // click, stores result code 1 with the current intent and starts the
                        // result intent.
                        if (isStartedForResult()) {
                            Analytics.log(new AnalyticsEvent.RouteEditClick());
                            setResult(1, getStateIntent());
                            m_activity.start(createResultIntent());
                        }
                    }
                });
        return m_topBarWaypointChooserController;
    }

    @Override
    public void onTrafficEventSelected(List<MapObjectView<?>> mapObjectViews) {
        List<TrafficEventMapObject> trafficEvents =
                TrafficMapObjectHandler.getTrafficEvents(mapObjectViews);

        // Taps with no traffic events are ignored; otherwise the route layers stay visible while
        // the traffic events state shows them together with the waypoints.
        if (!trafficEvents.isEmpty()) {
            m_keepMapLayerVisible = true;
            RouteViewTrafficEventsIntent.startTrafficEventsState(
                    m_activity, trafficEvents, getRouteStorage().getWaypointData());
        }
    }

    private void registerEvents() {
        m_routeManeuverView.setCardListener(new CardListView.PageSelectionListener() {
            @Override
            public void onPageSelected(int index) {
                // Analytics are logged only when the index actually changes. Any drawer state
                // other than FULLSCREEN is reported as COLLAPSED.
                if (m_selectedIndex != index) {
                    final AnalyticsEvent.TransitSegmentView.SnapPoint snapPoint;
                    if (m_routeManeuverViewDrawer.getState().equals(DrawerState.FULLSCREEN)) {
                        snapPoint = AnalyticsEvent.TransitSegmentView.SnapPoint.FULLSCREEN;
                    } else {
                        snapPoint = AnalyticsEvent.TransitSegmentView.SnapPoint.COLLAPSED;
                    }
                    RouteAnalyticsUtils.logTransitSegmentView(
                            m_currentRoute.getRoute().getManeuvers().get(index),
                            AnalyticsEvent.TransitSegmentView.Trigger.SWIPE,
                            snapPoint);
                    logRealTimeIfNecessary(index);
                }

                // The index is stored and the map zoomed even when the same page is selected
                // again.
                m_selectedIndex = index;
                zoomMapToManeuver(index);
            }
        });
    }

    private void registerDrawerOnMap() {
        // Attaching the drawer and top bar lets the viewport manager account for them when it lays
        // out the map viewport; unregisterDrawerFromMap removes both on pause.
        getMapCanvasView().getMapViewportManager().addAttachedBottomView(
                m_routeManeuverViewDrawer);
        getMapCanvasView().getMapViewportManager().addAttachedTopView(
                (AttachableTopBarView) getTopBarView());
    }

    private void unregisterEvents() {
        m_routeManeuverView.setCardListener(null);
    }

    private void unregisterDrawerFromMap() {
        getMapCanvasView().getMapViewportManager().removeAttachedBottomView(
                m_routeManeuverViewDrawer);
        getMapCanvasView().getMapViewportManager().removeAttachedTopView(
                (AttachableTopBarView) getTopBarView());
    }

    private void zoomMapToManeuver(int maneuverIndex) {
        // The index must be valid for the route's maneuver list, or get throws.
        Maneuver maneuver = m_currentRoute.getRoute().getManeuvers().get(maneuverIndex);
        zoomMapToManeuverBoundingBox(maneuver);
    }

    private void zoomMapToManeuverBoundingBox(Maneuver maneuver) {
        MapCanvasView mapCanvasView = getMapCanvasView();
        // Free mode stops the camera following position, and the viewport is refreshed so the
        // animation fits the space the attached views leave.
        mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);

        mapCanvasView.getMapViewportManager().updateViewport();

        // Public transport maneuvers are cast to TransitRouteSection and shown as an overview of
        // their bounding box; all others animate to the maneuver point.
        if (maneuver.getTransportMode() == TransportMode.PUBLIC_TRANSPORT) {
            animateToTransitRouteSection(mapCanvasView, (TransitRouteSection) maneuver);
        } else {
            animateToNextManeuver(mapCanvasView, maneuver);
        }
    }

    private void animateToNextManeuver(MapCanvasView mapCanvasView, Maneuver maneuver) {
        final RouteAnimatorFactory routeAnimatorFactory = new RouteAnimatorFactory(
                mapCanvasView.getMapViewport(), mapCanvasView.getMapGlobalCamera());

        // Configures the animator with the map's 3D mode, the maneuver coordinate as destination,
        // the whole route's bounding box, north-up orientation in 2D and the maneuver's geometry.
        routeAnimatorFactory
                .setIsCamera3d(mapCanvasView.getMapProperties().getMap3DMode());
        routeAnimatorFactory.setDestination(maneuver.getCoordinate());
        routeAnimatorFactory.setRouteBoundingBox(m_currentRoute.getBoundingBox());
        routeAnimatorFactory.set2dModeIsNorthOriented(true);
        routeAnimatorFactory.setManeuverGeometry(
                maneuver.getManeuverGeometry()
                        .toArray(new GeoCoordinate[0]));

        final AbstractMapAnimator animator = routeAnimatorFactory.create();
        // The factory can return null; then the camera does not move and the swipe hint is not
        // shown by this path.
        if (animator != null) {
            animator.addListener(m_swipeHintAnimatorListener);
            animator.start();
        }
    }

    private void animateToTransitRouteSection(MapCanvasView mapCanvasView,
            TransitRouteSection maneuver) {
        // Builds a 2D overview fitted to the transit section's bounding box, and shows the same
        // swipe hint afterwards.
        final AbstractMapAnimator animator = Map2DOverviewAnimator.create(
                mapCanvasView.getMapViewport(), mapCanvasView.getMapGlobalCamera(),
                maneuver.getBoundingBox());
        if (animator != null) {
            animator.addListener(m_swipeHintAnimatorListener);
            animator.start();
        }
    }

    @Override
    public void onSaveInstanceState(StateBundle bundle) {
        super.onSaveInstanceState(bundle);

        bundle.getBundle().putInt(SELECTED_MANEUVER_INDEX, m_selectedIndex);
        bundle.getBundle().putInt(LAST_INTENT_MANEUVER_INDEX, m_lastIntentIndex);
    }

    @Override
    public void onRestoreInstanceState(StateBundle bundle) {
        super.onRestoreInstanceState(bundle);

        // The restore flag is set only when the selection key was saved; onDoShow uses it to
        // decide whether the intent's position replaces the restored one.
        if (bundle.getBundle().containsKey(SELECTED_MANEUVER_INDEX)) {
            m_selectedIndex = bundle.getBundle().getInt(SELECTED_MANEUVER_INDEX);
            m_lastIntentIndex = bundle.getBundle().getInt(LAST_INTENT_MANEUVER_INDEX);
            m_restoredManeuverIndex = true;
        }
    }

    /**
     * Called from the action-button handlers with the current route, its waypoints and the
     * simulation choice.
     */
    public abstract void onStartGuidanceClicked(Route route,
            RouteWaypointData routeWaypointData, SimulationMode simulationMode);

    public CardDrawer getDrawer() {
        return m_routeManeuverViewDrawer;
    }

    @Override
    protected void onTimeChanged() {
        m_routeManeuverView.onTimeChanged();
    }

    public DisplayableRouteStorage getRouteStorage() {
        // Chosen once and cached: the storage carried by a DisplayRouteManeuverIntent, otherwise a
        // new storage built on default waypoint data. Later intents do not replace it.
        if (m_routeStorage == null) {
            StateIntent intent = getStateIntent();
            if (intent instanceof DisplayRouteManeuverIntent) {
                m_routeStorage = ((DisplayRouteManeuverIntent) intent).getRouteStorage();

            } else {
                m_routeStorage = new DisplayableRouteStorage(
                        getWaypointsController().createDefaultRouteWaypointData());
            }
        }

        return Preconditions.checkNotNull(m_routeStorage);
    }

    private void logRealTimeIfNecessary(int index) {
        // Passes the current route, the maneuver index and the drawer's current state.
        RouteManeuverRealTimeAnalytics.logPtSegmentIfNecessary(
                m_currentRoute, index, m_routeManeuverViewDrawer.getState());
    }

    /**
     * Throws if called before onDoCreate has created the containers.
     */
    MarkerViewContainer<TransitRoute> getTransitRouteMarkerViewContainer() {
        return Preconditions.checkNotNull(m_transitMarkerViewContainer);
    }

    MarkerViewContainer<Route> getGenericRouteMarkerViewContainer() {
        return Preconditions.checkNotNull(m_genericMarkerViewContainer);
    }

}
