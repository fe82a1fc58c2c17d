/*
 * Shows the routes for the active route's transport mode as swipeable cards in a bottom drawer,
 * and draws the same routes on the map through two marker containers: one for transit routes and
 * one for all other routes. onDoCreate builds the drawer, its snap points and the action bar.
 * onDoShow schedules setRoutes when the start data asks for a reload; setRoutes fills and attaches
 * the containers, hands the storage to the view, then calls activateRoutes. Activating the
 * selected route triggers a callback that fits the camera to it through zoomToRoute. onDoResume
 * and onDoPause pair up listener, viewport and gear-connection registration. Every path reads
 * routes through a route storage that is created lazily from the state intent.
 */
package com.here.routeplanner.routeview;

import android.util.Log;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.automotive.dticlient.DtiUtils;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.animation.AnimationUtils;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.sap.BaseGearConnection;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.traffic.TrafficUtils;
import com.here.components.units.UnitSystem;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.components.utils.MapUtils;
import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.HereSwipeHintView;
import com.here.components.widget.AttachableTopBarView;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.markers.MarkerViewContainer;
import com.here.experience.markers.MarkerViewContainerFactory;
import com.here.experience.share.ShareRequestHelper;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleActionListener;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.animation.FitRouteAnimator;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.TrafficEventMapObject;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.traffic.TrafficMapObjectHandler;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.DisplayableRouteStorage;
import com.here.routeplanner.ManeuverItemData;
import com.here.routeplanner.RouteAnalyticsUtils;
import com.here.routeplanner.SimulationMode;
import com.here.routeplanner.intents.DisplayRouteIntent;
import com.here.routeplanner.intents.DisplayRouteManeuverIntent;
import com.here.routeplanner.intents.RouteViewTrafficEventsIntent;
import com.here.routeplanner.widget.CardListView;
import com.here.routeplanner.widget.RouteViewActionBar;
import com.here.routeplanner.widget.RouteViewActionBarController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The RouteViewState displays the RouteList.
 */
public abstract class RouteViewState<T extends MapOverlayView> extends AbstractRoutePlannerState<T>
    implements HereDrawerListener {

    private static final String LOG_TAG = RouteViewState.class.getSimpleName();
    /**
     * Matcher that declares the action and category an intent must carry to be matched to this
     * state class.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(RouteViewState.class) {
        @Override
        public final void initialize() {
            addActions("com.here.intent.action.DISPLAY_ROUTE");
            addCategories("com.here.intent.category.MAPS");
        }
    };
    /**
     * Width and height of the starting box in zoomToRoute for car-share routes. A single section
     * coordinate therefore still yields a box of at least 10 by 10 metres before other coordinates
     * are merged in.
     */
    private static final int MINIMUM_SIZE_IN_METERS = 10;
    // Extra delay for swipe hint display
    private static final long SWIPE_HINT_EXTRA_DELAY_MSEC = 2 * 1000;

    /**
     * The running camera fit for the active route, or null when none is running. It is kept so
     * that zoomToRoute can cancel an unfinished fit before starting a new one.
     */
    private FitRouteAnimator m_routeAnimator;
    protected CardDrawer m_routeViewDrawer;
    protected RouteView m_routeView;
    private TopBarWaypointChooserController m_topBarWaypointChooserController;
    /**
     * Read directly in setRoutes and in the maneuver click handler, so it must already be filled.
     * onDoCreate fills it through getRouteStorage, via removeSnapPoints and
     * updateRouteWaypointData.
     */
    public DisplayableRouteStorage m_routeStorage;
    /**
     * Unit system recorded at the previous resume. It stays null until the first resume, so the
     * first resume never triggers a refresh.
     */
    private UnitSystem m_lastUsedUnitSystem = null;
    /**
     * Set just before leaving for traffic-event or DTI detail states so the next onDoHide keeps
     * the route markers on the map. onDoHide resets it, so it only covers one hide.
     */
    private boolean m_keepMapLayerVisible;
    private MarkerViewContainerFactory m_markerViewContainerFactory;
    private MarkerViewContainer<TransitRoute> m_transitMarkerViewContainer;
    private MarkerViewContainer<Route> m_genericMarkerViewContainer;
    /**
     * Transport mode captured in setRoutes. Page selection refetches the route list for this mode,
     * so a card position indexes the same list the map containers were filled from.
     */
    private TransportMode m_transportMode;
    private final RouteViewStateGearConnection m_routeViewStateGearConnection;
    private RouteViewActionBarController m_routeViewActionBarController;
    /**
     * Connection status may be reported off the UI thread, so the update is posted with
     * runOnUiThread before touching m_routeView.
     */
    private final BaseGearConnection.StatusListener m_gearConnectionListener = new BaseGearConnection.StatusListener() {
        @Override
        public void onConnectionStatusChanged(final boolean isConnected) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    m_routeView.setGearConnected(isConnected);
                }
            });
        }
    };
    /**
     * Shares whichever route is active when the button is pressed; does nothing when the storage
     * has no active route.
     */
    final RouteViewActionBarController.OnActionClickListener m_onActionClickListener = new RouteViewActionBarController.OnActionClickListener() {
        @Override
        public void onShare() {
            Route activeRoute = getRouteStorage().getActiveRoute();
            if (activeRoute != null) {
                ShareRequestHelper.share(m_activity, new ShareRouteContentCreator(activeRoute, m_activity));
            }
        }
    };

    RouteViewStateGearConnection getGearConnection() {
        return m_routeViewStateGearConnection;
    }

    /**
     * The gear connection's route provider reads the active displayable route each time it is
     * asked. A later page selection therefore changes what sendRoute transmits without rebuilding
     * the connection.
     */
    public RouteViewState(MapStateActivity activity) {
        super(activity, DisplayMode.IN_PALM);

        setMapOverlayId(R.layout.map_overlay_buttons);
        requestedMapMatcherMode = MapMatcherMode.PEDESTRIAN;

        m_routeViewStateGearConnection = new RouteViewStateGearConnection(activity,
                new RouteViewStateGearConnection.RouteProvider() {
                    @Override
                    public DisplayableRoute getRoute() {
                        return getRouteStorage().getActiveDisplayableRoute();
                    }
                });
    }

    @Override
    public void onDoCreate() {
        // The drawer starts hidden with no animation and reports its state changes to this state
        // through onDrawerStateChanged.
        m_routeViewDrawer = Preconditions.checkNotNull((CardDrawer)registerView(R.layout.route_view_drawer));
        m_routeViewDrawer.setState(DrawerState.HIDDEN, TransitionStyle.INSTANT);
        m_routeViewDrawer.addDrawerListener(this);

        m_markerViewContainerFactory = new MarkerViewContainerFactory(getContext());

        // These three calls depend on the active route's transport mode, which means reading the
        // route storage; here that storage comes from the intent or from default waypoints.
        removeSnapPoints();
        setDrawerSnapPoint();
        setScrollable();

        // The drawer layout must supply a RouteView as its content; any other view type would
        // throw ClassCastException here.
        m_routeView = (RouteView)m_routeViewDrawer.getContentView();
        HereSwipeHintView routeViewSwipeHintView =
                (HereSwipeHintView)findViewById(R.id.routeViewSwipeHintView);
        RoutePersistentValueGroup persistentValues = RoutePersistentValueGroup.getInstance();
        // The swipe hint counter comes from route persistent values, so how often the hint has
        // been shown is kept across sessions.
        routeViewSwipeHintView.setSwipeHintDisplayCounter(persistentValues.AltRouteSwipeHintDisplayCounter);
        m_routeView.setSwipeHintView(routeViewSwipeHintView);

        updateRouteWaypointData();

        RouteViewActionBar actionBar = Preconditions.checkNotNull((RouteViewActionBar) findViewById(R.id.routeViewActionBar));
        m_routeViewActionBarController = new RouteViewActionBarController(actionBar, m_routeViewDrawer);
    }

    /**
     * EXPANDED is removed for every route. For taxi and car-share routes FULLSCREEN is removed as
     * well, which leaves COLLAPSED as the only open snap point.
     */
    private void removeSnapPoints() {
        m_routeViewDrawer.removeSnapPoint(DrawerState.EXPANDED);
        if (isDrawerRestrictedToCollapsedState()) {
            m_routeViewDrawer.removeSnapPoint(DrawerState.FULLSCREEN);
        }
    }

    /**
     * The collapsed snap point is derived from the theme's large drawer header height, so the
     * collapsed drawer shows at least the card header.
     */
    private void setDrawerSnapPoint() {
        int headerHeight = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.drawerHeaderHeightLarge);
        m_routeViewDrawer.setSnapPoint(DrawerState.COLLAPSED, CardDrawer.createCollapsedSnapPoint(getContext(), headerHeight));
    }

    private void setScrollable() {
        if (isDrawerRestrictedToCollapsedState()) {
            m_routeViewDrawer.setScrollable(false);
        }
    }

    /**
     * True only for TAXI and CAR_SHARE. With no active route the mode is null and the result is
     * false, so the drawer keeps FULLSCREEN and stays scrollable.
     */
    private boolean isDrawerRestrictedToCollapsedState() {
        TransportMode transportMode = getTransportMode();
        return transportMode == TransportMode.TAXI || transportMode == TransportMode.CAR_SHARE;
    }

    private TransportMode getTransportMode() {
        Route activeRoute = getRouteStorage().getActiveRoute();
        return activeRoute == null ? null : activeRoute.getTransportMode();
    }

    void setRouteViewActionBareControllerForTesting(RouteViewActionBarController controller) {
        m_routeViewActionBarController = controller;
    }

    /**
     * The unit-system check must run before m_lastUsedUnitSystem is overwritten further down. For
     * example, if metric was stored at the last resume and imperial is set now, the cards are
     * refreshed once; then imperial is stored.
     */
    @Override
    protected void onDoResume() {
        getGearConnection().connect(m_gearConnectionListener);

        registerEvents();

        if (m_lastUsedUnitSystem != null
                && m_lastUsedUnitSystem != GeneralPersistentValueGroup.getInstance().UnitSystem.get()) {
            m_routeView.refresh();
        }

        // m_topBarWaypointChooserController is created in createTopBarController, which must have
        // run before resume or this throws NullPointerException.
        m_topBarWaypointChooserController.showSmallChooser();
        getWaypointsController().addListener(m_topBarWaypointChooserController);
        updateRouteWaypointData();

        m_lastUsedUnitSystem = GeneralPersistentValueGroup.getInstance().UnitSystem.get();

        // These action-bar listeners are attached on every resume but detached only in onStop, not
        // in onDoPause.
        m_routeViewActionBarController.attachListeners();
        m_routeViewActionBarController.setOnActionClickListener(m_onActionClickListener);
    }

    /**
     * Leaves the waypoints controller unchanged when the storage has no waypoint data.
     */
    private void updateRouteWaypointData() {
        RouteWaypointData waypointData = getRouteStorage().getWaypointData();
        if (waypointData != null) {
            getWaypointsController().setRouteWaypointData(waypointData);
        }
    }

    /**
     * A state intent that is not a DisplayRouteIntent carries no route storage, so the state pops
     * itself. On reload, setRoutes is posted after 500 ms when animations are enabled and after 0
     * ms otherwise; onDoPause removes that pending post.
     */
    @Override
    protected void onDoShow(TransitionStyle transitionStyle, Class<? extends ActivityState> fromStateClass) {
        if (!(getStateIntent() instanceof DisplayRouteIntent)) {
            popState();
        } else if (getStartData().isReload()) {
            m_routeView.postDelayed(m_setRoutesRunnable, AnimationUtils.areAnimationsEnabled(getContext())?500:0);
        }
    }

    private final Runnable m_setRoutesRunnable = new Runnable() {
        @Override
        public void run() {
            setRoutes();
        }
    };

    /**
     * Markers stay visible only for the one hide that follows a traffic-event or DTI detail
     * launch; any other hide removes both containers from the map.
     */
    @Override
    protected void onDoHide(TransitionStyle transitionStyle, Class<? extends ActivityState> toStateClass) {
        if (!m_keepMapLayerVisible) {
            getGenericRouteMarkerViewContainer().removeFrom(getMapCanvasView());
            getTransitRouteMarkerViewContainer().removeFrom(getMapCanvasView());
        }
        m_keepMapLayerVisible = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        m_routeViewActionBarController.detachListeners();
        m_routeViewActionBarController.setOnActionClickListener(null);
    }

    /**
     * The small chooser click acts only when this state was started for result. It logs the edit
     * click, sets result code 1 with the current intent, and starts the result intent; otherwise
     * the click is ignored.
     */
    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        m_topBarWaypointChooserController = new TopBarWaypointChooserController(m_activity, new SimpleActionListener(){
            @Override
            public void onSmallChooserClicked() {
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
    public void onTrafficEventSelected(List<MapObjectView<?>> mapObjectViewList) {
        List<TrafficEventMapObject> trafficEvents = TrafficMapObjectHandler.getTrafficEvents(mapObjectViewList);

        // The state is started only when the selection contains traffic events. The waypoint data
        // goes with them so the events state knows the current route's waypoints.
        if (!trafficEvents.isEmpty()) {
            m_keepMapLayerVisible = true;
            RouteViewTrafficEventsIntent.startTrafficEventsState(m_activity, trafficEvents, getRouteStorage().getWaypointData());
        }
    }

    /**
     * Does nothing when there is no active route. Both containers are cleared first so routes from
     * an earlier call are not drawn twice. Routes are then split by runtime type, because transit
     * routes need their own container.
     */
    protected void setRoutes() {
        DisplayableRoute activeDisplayableRoute = getRouteStorage().getActiveDisplayableRoute();
        if (activeDisplayableRoute != null) {
            m_transportMode = activeDisplayableRoute.getTransportMode();
            List<DisplayableRoute> displayableRoutesForTransportMode = getRouteStorage().getDisplayableRoutesForTransportMode(m_transportMode);

            getTransitRouteMarkerViewContainer().clear();
            getGenericRouteMarkerViewContainer().clear();

            List<TransitRoute> transitRoutes = new ArrayList<>();
            List<Route> genericRoutes = new ArrayList<>();
            for (DisplayableRoute displayableRoute : displayableRoutesForTransportMode) {
                if (displayableRoute.getRoute() instanceof TransitRoute) {
                    transitRoutes.add((TransitRoute) displayableRoute.getRoute());
                } else {
                    genericRoutes.add(displayableRoute.getRoute());
                }
            }

            getTransitRouteMarkerViewContainer().add(transitRoutes);
            getGenericRouteMarkerViewContainer().add(genericRoutes);

            getTransitRouteMarkerViewContainer().addTo(getMapCanvasView());
            getGenericRouteMarkerViewContainer().addTo(getMapCanvasView());

            // The cards are built from the whole storage, while the map gets only the routes for
            // m_transportMode. Page positions assume both lists have the same order.
            m_routeView.setRoutes(m_routeStorage);

            activateRoutes(displayableRoutesForTransportMode, activeDisplayableRoute);
            // A fresh runnable is posted on each call and is not removed in onDoPause. Two quick
            // calls therefore show the hint twice.
            m_routeView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    m_routeView.showSwipeHint();
                }
            }, SWIPE_HINT_EXTRA_DELAY_MSEC);
        }
    }

    /**
     * Installs the card listeners and attaches the drawer and top bar to the viewport manager. The
     * viewport used by zoomToRoute comes from this same manager. unregisterEvents undoes each
     * step.
     */
    void registerEvents() {
        m_routeView.setRouteCardListener(new RouteCardListener() {
            @Override
            public void onManeuverItemClick(final ManeuverItemData item) {
                // Any drawer state other than FULLSCREEN, including HIDDEN, is reported as
                // COLLAPSED.
                AnalyticsEvent.TransitSegmentView.SnapPoint snapPoint = m_routeViewDrawer.getState().equals(DrawerState.FULLSCREEN)
                        ? AnalyticsEvent.TransitSegmentView.SnapPoint.FULLSCREEN
                        : AnalyticsEvent.TransitSegmentView.SnapPoint.COLLAPSED;
                RouteAnalyticsUtils.logTransitSegmentView(
                        item.getManeuver(),
                        AnalyticsEvent.TransitSegmentView.Trigger.TAP,
                        snapPoint);

                DisplayRouteManeuverIntent displayRouteManeuverIntent = new DisplayRouteManeuverIntent(m_routeStorage, item);
                // When this state runs for a result, the maneuver state receives the same callback
                // state and request code so its result reaches the original caller. checkNotNull
                // throws if the intent has no callback state.
                if (isStartedForResult()) {
                    displayRouteManeuverIntent.setCallbackState(
                            Preconditions.checkNotNull(getStateIntent().getCallbackState()));

                    m_activity.startForResult(displayRouteManeuverIntent, getRequestCode());
                } else {
                    m_activity.start(displayRouteManeuverIntent);
                }
            }

            @Override
            public void onManeuverListScrolled(Route route, int currentSection, int totalSections) {
                RouteAnalyticsUtils.logManeuverListScrolled(route, currentSection, totalSections);
            }

            @Override
            public boolean onRouteActionButtonLongClicked(Route route) {
                // The transport mode is read but unused, and returning false reports the long
                // click as not consumed.
                route.getTransportMode();
                return false;
            }

            @Override
            public void onRouteActionButtonClicked(Route route) {
                // Guidance starts, with simulation off, only for pedestrian, car and bicycle
                // routes; buttons of other modes do nothing here.
                TransportMode transportMode = route.getTransportMode();
                if (transportMode == TransportMode.PEDESTRIAN || transportMode == TransportMode.CAR ||
                        transportMode == TransportMode.BICYCLE) {
                    onStartGuidanceClicked(SimulationMode.SIMULATION_OFF);
                }
            }

            @Override
            public void onChangeRouteSettingsClick() {
            }

            @Override
            public void onSendToGDClick(Route route) {
                // The clicked route is not passed on. The gear connection sends whatever its
                // provider reports as active, which is the route of the currently selected card.
                getGearConnection().sendRoute();
            }
        });
        m_routeView.setSelectedCardListener(new CardListView.PageSelectionListener() {
            @Override
            public void onPageSelected(int position) {
                // position indexes the list for m_transportMode. For example, position 1 of three
                // routes makes the second route active, redraws the highlight, and updates the
                // view's selected index.
                List<DisplayableRoute> routes = getRouteStorage().getDisplayableRoutesForTransportMode(m_transportMode);
                DisplayableRoute activeDisplayableRoute = routes.get(position);

                RouteViewRealTimeAnalytics.logPtRouteViewIfNecessary(activeDisplayableRoute.getRoute(), m_routeViewDrawer.getState());
                getRouteStorage().setActiveRoute(activeDisplayableRoute);
                activateRoutes(routes, activeDisplayableRoute);
                m_routeView.onSelectedIndexChanged(position);
                // Tracking is set to free mode so the camera fit from activateRoutes is not
                // overridden by position tracking.
                getMapCanvasView().setTrackingMode(HereMap.TrackingMode.FREE_MODE);
            }
        });

        getMapCanvasView().getMapViewportManager().addAttachedBottomView(m_routeViewDrawer);
        getMapCanvasView().getMapViewportManager().addAttachedTopView((AttachableTopBarView) getTopBarView());
        getMapCanvasView().setTrackingMode(HereMap.TrackingMode.FREE_MODE);
    }

    /**
     * Mirrors registerEvents. It must run on pause so the viewport manager and the view hold no
     * listeners tied to a paused state.
     */
    private void unregisterEvents() {
        getMapCanvasView().getMapViewportManager().removeAttachedBottomView(m_routeViewDrawer);
        getMapCanvasView().getMapViewportManager().removeAttachedTopView((AttachableTopBarView) getTopBarView());
        m_routeView.setRouteCardListener(null);
        m_routeView.removeSelectedCardListener();
    }

    public CardDrawer getDrawer() {
        return m_routeViewDrawer;
    }

    /**
     * Turns off traffic display on the route layer. activateRoutes turns it back on the next time
     * routes are activated.
     */
    private void disableTrafficInfoOnMap() {
        getMapCanvasView().getTrafficLayer().setTrafficOnRoute(false);

    }

    /**
     * The pending setRoutes post is removed here so it cannot run after the state has paused and
     * unregistered its listeners.
     */
    @Override
    protected void onDoPause() {
        getWaypointsController().removeListener(m_topBarWaypointChooserController);
        m_routeView.removeCallbacks(m_setRoutesRunnable);
        unregisterEvents();
        getGearConnection().disconnect();
    }

    public abstract void onStartGuidanceClicked(SimulationMode mode);

    @Override
    public boolean onBackPressed() {
        disableTrafficInfoOnMap();
        return super.onBackPressed();
    }

    @Override
    protected void onTimeChanged() {
        m_routeView.onTimeChanged();
    }

   /**
    * The map configuration follows the active route's transport mode. If no route is available
    * yet, CAR is used and a warning is logged; the configuration is updated before the base class
    * builds its result.
    */
   @Override
    public synchronized MapViewConfiguration getMapViewConfiguration() {
       DisplayableRoute route = getRouteStorage().getActiveDisplayableRoute();

       // Route should be updated by this point, but if it's not -> just fallback to CAR mode.
       if (route != null) {
           updateMapViewConfiguration(route.getTransportMode());
       } else {
           Log.w(LOG_TAG, "Transport mode not available yet - fallback to CAR mode");
           updateMapViewConfiguration(TransportMode.CAR);
       }

       return super.getMapViewConfiguration();
   }

    /**
     * Created once and then reused, so a later change of the state intent does not replace the
     * storage. Without a DisplayRouteIntent, an empty storage is built around the controller's
     * default waypoints.
     */
    private DisplayableRouteStorage getRouteStorage() {
        if (m_routeStorage == null) {
            StateIntent stateIntent = getStateIntent();
            if (stateIntent instanceof DisplayRouteIntent) {
                m_routeStorage = ((DisplayRouteIntent) stateIntent).getRouteStorage();
            } else {
                RouteWaypointData routeWaypointData = getWaypointsController().createDefaultRouteWaypointData();
                m_routeStorage = new DisplayableRouteStorage(routeWaypointData);
            }
        }
        return Preconditions.checkNotNull(m_routeStorage);
    }

    @Override
    public void onDrawerScrolled(HereDrawer hereDrawer, float transitionPhase) {
        // Empty
    }

    @Override
    public void onDrawerScrollStarted(HereDrawer hereDrawer) {
        // Empty
    }

    /**
     * Nothing is logged when there is no active route or the drawer is moving to HIDDEN.
     * Transitions that start from HIDDEN log the snap point change but skip the real-time public
     * transport view event.
     */
    @Override
    public void onDrawerStateChanged(HereDrawer hereDrawer, HereDrawerStateTransition stateTransition) {
        Route route = getRouteStorage().getActiveRoute();
        DrawerState targetState = stateTransition.getTargetState();

        if (route == null || targetState == DrawerState.HIDDEN) {
            return;
        }

        if (targetState == DrawerState.FULLSCREEN) {
            logSnapPointChange(AnalyticsEvent.RoutePreviewSnapPointChanged.NewSnapPoint.FULLSCREEN, route);
        } else if (targetState == DrawerState.COLLAPSED) {
            logSnapPointChange(AnalyticsEvent.RoutePreviewSnapPointChanged.NewSnapPoint.COLLAPSED, route);
        }

        if (stateTransition.getFromState() != DrawerState.HIDDEN) {
            RouteViewRealTimeAnalytics.logPtRouteViewIfNecessary(route, targetState);
        }
    }

    private void logSnapPointChange(AnalyticsEvent.RoutePreviewSnapPointChanged.NewSnapPoint newSnapPoint,final Route route) {
        Analytics.log(new AnalyticsEvent.RoutePreviewSnapPointChanged(newSnapPoint,
                AnalyticsEventUtils.getTransportMode(route.getTransportMode())));
    }

    /**
     * Safe to call repeatedly; after cancelling, the field is cleared so a later call does
     * nothing.
     */
    private void cancelZoomToRoute() {
        if (m_routeAnimator != null) {
            m_routeAnimator.cancel();
            m_routeAnimator = null;
        }
    }

    /**
     * Cancels any running fit, then builds the box to frame. For car-share routes the box covers
     * only the coordinates of sections whose action is not a transport action, starting with a 10
     * by 10 metre box around the first such coordinate. Markers outside that box are removed from
     * the passed list in place. Other modes frame the route's own bounding box with every marker.
     */
    private void zoomToRoute(Route route, List<MapMarkerView<?>> markers) {
        cancelZoomToRoute();

        m_routeAnimator = new FitRouteAnimator(
                getMapCanvasView().getMapViewportManager().getContentViewport(),
                getMapCanvasView().getMapGlobalCamera());

        GeoBoundingBox boundingBox = null;

        if (route.getTransportMode() == TransportMode.CAR_SHARE) {
            // A car-share route is cast to TransitRoute here; any other route type in this mode
            // would throw ClassCastException.
            for (TransitRouteSection transitRouteSection : ((TransitRoute) route).getSections()) {
                if (!TransitManeuverAction.isTransportAction(transitRouteSection.getTransitAction())) {
                    if (boundingBox == null) {
                        boundingBox = new GeoBoundingBox(transitRouteSection.getCoordinate(),
                                MINIMUM_SIZE_IN_METERS, MINIMUM_SIZE_IN_METERS);
                    } else {
                        MapUtils.mergeCoordinateToBoundingBox(boundingBox, transitRouteSection.getCoordinate());
                    }
                }
            }
            // When no section qualifies, or the merged box is empty, the route's own box is used.
            // This means the marker filter below always has a non-null box.
            if (boundingBox == null || boundingBox.isEmpty()) {
                boundingBox = route.getBoundingBox();
            }

            for (Iterator<MapMarkerView<?>> iterator = markers.iterator(); iterator.hasNext(); ) {
                MapMarkerView<?> mapMarkerView = iterator.next();
                if (!boundingBox.contains(mapMarkerView.getData().getPosition())) {
                    iterator.remove();
                }
            }
        } else {
            boundingBox = route.getBoundingBox();
        }

        m_routeAnimator.setRouteBoundingBox(boundingBox);
        m_routeAnimator.setRouteMarkers(markers);

        m_routeAnimator.start();
    }

    /**
     * The marker containers call this after activating a route, passing that route's markers,
     * which links selecting a route to the camera fit.
     */
    private final MarkerViewContainer.ActivateCallback m_activateCallback = new MarkerViewContainer.ActivateCallback() {
        @Override
        public void onActivated(final Route route, List<MapMarkerView<?>> mapMarkerViewList) {
            zoomToRoute(route, mapMarkerViewList);
        }
    };

    /**
     * Turns traffic on for the route layer, then walks every route of the mode. A route counts as
     * selected only when it is the same object as the active one (==), not merely equal. Traffic
     * is enabled only on the selected route, and only when isTrafficEnabled allows it. For
     * example, with three routes and the second active, the first and third are deactivated with
     * traffic off, and the second is activated and zoomed to.
     */
    private void activateRoutes(List<DisplayableRoute> displayableRoutesForTransportMode,
                                DisplayableRoute activeDisplayableRoute) {
        getMapCanvasView().getTrafficLayer().setTrafficOnRoute(true);

        for (DisplayableRoute displayableRoute : displayableRoutesForTransportMode) {
            boolean selected = displayableRoute == activeDisplayableRoute;
            boolean trafficEnabled = selected && isTrafficEnabled(displayableRoute);

            if (displayableRoute.getRoute() instanceof TransitRoute) {
                TransitRoute transitRoute = (TransitRoute)displayableRoute.getRoute();
                if (selected) {
                    getTransitRouteMarkerViewContainer().activate(transitRoute, m_activateCallback);
                } else {
                    getTransitRouteMarkerViewContainer().deactivate(transitRoute);
                }
                getTransitRouteMarkerViewContainer().enableTraffic(transitRoute, trafficEnabled);
                // The map scheme is applied again on every pass, so the containers follow the
                // scheme in use at activation time.
                getTransitRouteMarkerViewContainer().setMapScheme(getMapCanvasView().getMapScheme());
            } else {
                if (selected) {
                    getGenericRouteMarkerViewContainer().activate(displayableRoute.getRoute(), m_activateCallback);
                } else {
                    getGenericRouteMarkerViewContainer().deactivate(displayableRoute.getRoute());
                }
                getGenericRouteMarkerViewContainer().enableTraffic(displayableRoute.getRoute(), trafficEnabled);
                getGenericRouteMarkerViewContainer().setMapScheme(getMapCanvasView().getMapScheme());
            }
        }
    }

    /**
     * Created on first use from the factory built in onDoCreate; calling this before onDoCreate
     * throws NullPointerException.
     */
    protected MarkerViewContainer<TransitRoute> getTransitRouteMarkerViewContainer() {
        if (m_transitMarkerViewContainer == null) {
            m_transitMarkerViewContainer = m_markerViewContainerFactory.createTransitRouteContainer();
        }
        return m_transitMarkerViewContainer;
    }

    protected MarkerViewContainer<Route> getGenericRouteMarkerViewContainer() {
        if (m_genericMarkerViewContainer == null) {
            m_genericMarkerViewContainer = m_markerViewContainerFactory.createGenericRouteContainer();
        }
        return m_genericMarkerViewContainer;
    }

    /**
     * Both checks must pass: traffic routing must be enabled globally and traffic must be enabled
     * for the route's transport mode.
     */
    private boolean isTrafficEnabled(final DisplayableRoute displayableRoute) {
        return (TrafficUtils.isTrafficRoutingEnabled() && TrafficUtils.isTrafficEnabled(displayableRoute.getTransportMode()));
    }

    /**
     * A DTI detail intent built from the selection takes precedence and keeps the route markers
     * visible across the hide it causes. Otherwise the base class decides whether the selection
     * was handled.
     */
    @Override
    public boolean onMapObjectsSelected(List<MapObjectView<?>> list) {
        boolean selectionHandled;
        StateIntent dtiDetailIntent = DtiUtils.getDtiDetailIntent(list, getRouteStorage().getWaypointData());

        if (dtiDetailIntent != null) {
            m_keepMapLayerVisible = true;
            start(dtiDetailIntent);
            selectionHandled = true;
        } else {
            selectionHandled = super.onMapObjectsSelected(list);
        }

        return selectionHandled;
    }

    /**
     * Removes both containers unconditionally, even when m_keepMapLayerVisible kept them through
     * the last hide.
     */
    @Override
    protected void onDoDestroy() {
        getGenericRouteMarkerViewContainer().removeFrom(getMapCanvasView());
        getTransitRouteMarkerViewContainer().removeFrom(getMapCanvasView());
    }
}
