/*
 * Runs the guidance screen of the map activity. The constructor builds a GuidancePresenter around
 * the shared guidance manager, the route and the destination. onCreate inflates and wires the
 * maneuver panel, the bottom dashboard drawer, the current-street label, the contextual objects
 * containers and the maneuver list drawer, and the lifecycle callbacks then drive these. onShow
 * attaches the panels to the map viewport, moves the camera to the current or last known position
 * and connects the presenter to traffic, network and location services, while onResume resumes the
 * presenters and starts navigation. onShow and onResume do this work only when RoutePreferences
 * allows guidance for the current route, which onResult can replace after a route edit. onCreate
 * must run before the other callbacks, because most views and presenters it assigns are used
 * afterwards without null checks.
 */
package com.here.guidance.states;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.animation.Animations;
import com.here.components.core.AppSettings;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.MapLocation;
import com.here.components.data.RouteEvent;
import com.here.components.display.ScreenInfo;
import com.here.components.location.LocationUtils;
import com.here.components.map.MapProvider;
import com.here.components.network.NetworkMonitor;
import com.here.components.preferences.RoutePreferences;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.resources.R;
import com.here.components.routing.Route;
import com.here.components.routing.RouteTimeSettings;
import com.here.components.states.StateInfo;
import com.here.components.states.StateMatcher;
import com.here.utils.Preconditions;
import com.here.components.widget.DialogBuilder;
import com.here.components.widget.DrawerState;
import com.here.components.widget.DrawerStateListener;
import com.here.components.widget.DrawerStateViewListener;
import com.here.components.widget.TransitionStyle;
import com.here.guidance.DashboardPageFactory;
import com.here.guidance.DashboardSettings;
import com.here.guidance.DrawerViewportController;
import com.here.guidance.GuidanceMapViewConfiguration;
import com.here.guidance.NavigationStarter;
import com.here.guidance.contextual.ContextualObjectsPresenter;
import com.here.guidance.contextual.SmallContextualObjectsPresenter;
import com.here.guidance.dashboard.CurrentStreetPresenter;
import com.here.guidance.dashboard.DashboardPresenter;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.GuidanceManagers;
import com.here.guidance.options.GuidanceOptions;
import com.here.guidance.presenter.GuidancePresenter;
import com.here.guidance.view.GuidanceView;
import com.here.guidance.widget.DriveDashboardDrawer;
import com.here.guidance.widget.GuidanceDialogs;
import com.here.guidance.widget.maneuverlist.ManeuverListDrawer;
import com.here.guidance.widget.maneuverpanel.DriveManeuverPanelView;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelPresenter;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.camera.CameraTransition;
import com.here.mapcanvas.guidance.GuidancePreferences;
import com.here.mapcanvas.guidance.MapOrientation;
import com.here.mapcanvas.helpers.MapCanvasHelper;
import com.here.mapcanvas.mode.MapMode;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.traffic.TrafficProvider;
import com.here.mapcanvas.widget.MapCanvasView;
import com.here.mapcanvas.widget.MapOverlayView;
import com.here.mapcanvas.widget.MapViewportManager;
import com.nokia.maps.cb;

/**
 * Shows the dashboard and the maneuver panel during guidance.
 */
public abstract class GuidanceState extends MapActivityState implements GuidanceView {
    /**
     * Single matcher instance keyed on GuidanceState.class, shared by all users of this class.
     */
    public static final StateMatcher MATCHER = new GuidanceStateMatcher(GuidanceState.class);
    private static final String TAG = GuidanceState.class.getSimpleName();

    /** Guidance manager passed to the presenter */
    final GuidanceManager GUIDANCE_MODEL;

    /** Contains the destination of this guidance activity */
    private final LocationPlaceLink m_destination;

    /** Contains the route of this guidance activity, replaced when the route is edited */
    private Route m_route;

    /** Shows the bottom part of the dashboard */
    private DriveDashboardDrawer m_bottomDrawer;

    /**
     * Created once in the constructor with this state as its view, then driven by every lifecycle
     * callback below.
     */
    final GuidancePresenter m_presenter;

    /**
     * Couples the bottom drawer to the map viewport; it is refreshed by resetGuidance, started in
     * onResume and stopped in onPause.
     */
    private DrawerViewportController m_mapViewportController;

    /** Shows the top part of the dashboard */
    protected DriveManeuverPanelView m_maneuverPanelView;

    /** Shows the maneuver list. */
    ManeuverListDrawer m_maneuverListDrawer;

    /** Presenter for the maneuver panel view */
    protected ManeuverPanelPresenter m_maneuverPanelPresenter;

    /**
     * Feeds the bottom drawer's dashboard in GUIDANCE mode; onResume resumes it and onPause pauses
     * it behind a null check.
     */
    private DashboardPresenter m_dashboardPresenter;

    /** Presenter for the label displaying the current street name. */
    private CurrentStreetPresenter m_currentStreetPresenter;

    /** Maneuver panel listener registered on the bottom drawer. */
    private DrawerStateListener m_collapsedPanelListener;

    /** Maneuver panel listener registered on the maneuver list drawer. */
    private DrawerStateListener m_hiddenPanelListener;

    /** Decides which contextual objects should be shown. */
    private ContextualObjectsPresenter m_contextualObjectsPresenter;

    /**
     * Drives the small contextual objects container; it is shown in onShow, resumed in onResume
     * and paused in onPause.
     */
    private SmallContextualObjectsPresenter m_smallContextualObjectsPresenter;

    /** Label showing the current street name. */
    private TextView m_currentStreetView;

    /** Camera transition to the current position. */
    private CameraTransition m_cameraTransition;

    /** The duration of animations. */
    private long m_animationDuration;

    /**
     * Views do not exist yet at this point, so the constructor only keeps the route and
     * destination and builds the presenter; every view-related setup waits for onCreate.
     */
    public GuidanceState(MapStateActivity activity, MapCanvasHelper mapCanvasHelper, GuidanceOptions options, Route route,
                         RouteTimeSettings routeTimeSettings, LocationPlaceLink destination,
                         boolean startGuidance) {
        super(activity);
        // Comes from the process-wide GuidanceManagers singleton, so it is the same manager that
        // onCreate later hands to the panel and dashboard presenters.
        GUIDANCE_MODEL = GuidanceManagers.INSTANCE.getGuidanceManager();

        m_destination = destination;
        m_route = route;

        // The presenter gets this state as its view, the preference, settings and map-provider
        // singletons, a ScreenInfo built from the activity's display metrics, a fresh
        // NavigationStarter and the startGuidance flag unchanged.
        m_presenter = new GuidancePresenter(this, options, GUIDANCE_MODEL, route, destination,
                getMapCanvasView(), RoutePreferences.getInstance(), GuidancePreferences.getInstance(),
                AppSettings.getInstance(), MapProvider.getInstance(),
                new ScreenInfo(activity.getDisplayMetrics(), activity),
                new NavigationStarter(), mapCanvasHelper, startGuidance);

        // Asks for the screen to stay on while this state is active.
        setKeepScreenOn(true);
    }

    /**
     * Resets guidance presenter and UI.
     */
    final void resetGuidance() {
        cb.a(true);
        // onShow calls this when no coordinate is known. The viewport is refreshed, the presenter
        // reset, the drawer returned to its stored state and the presenter restarted, in that
        // order.
        m_mapViewportController.refresh();

        m_presenter.reset();

        m_bottomDrawer.restoreState();
        m_presenter.restart();
    }

    /**
     * Moves the small contextual objects below the maneuver panel or back to the top.
     */
    private void animateContextualObjects(boolean belowPanel) {
        View view = findViewById(R.id.small_contextual_objects_container);
        // Returns without animating when the layout holds no small contextual objects container.
        if (view != null) {
            // Starting from the current offset lets a second call made mid-animation continue from
            // where the view is, instead of jumping.
            float startY = view.getTranslationY();
            // Example: with a 120 px maneuver panel, true slides the view to translationY 120 and
            // false slides it back to 0. The panel height is 0 until the panel has been laid out.
            float endY = belowPanel ? m_maneuverPanelView.getHeight() : 0.0f;
            Interpolator interpolator = Animations.getInterpolator();
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
            animator.setInterpolator(interpolator);
            // Uses the duration cached in onCreate.
            animator.setDuration(m_animationDuration);
            animator.start();
        }
    }

    @Override
    public void clearIntent() {
        // Sets the route id extra on the activity's intent to 0 rather than removing it, so later
        // reads of the intent see 0 instead of the previous route.
        Intent intent = m_activity.getIntent();
        intent.putExtra("com.here.intent.extra.ROUTE_ID", 0);
    }

    @Override
    public int getAllowedOrientation() {
        // Lets the system pick the orientation, so this state accepts both portrait and landscape.
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    protected DriveDashboardDrawer getBottomDrawer() {
        return m_bottomDrawer;
    }

    @Override
    public MapViewConfiguration getMapViewConfiguration() {
        return new GuidanceMapViewConfiguration();
    }

    /**
     * Each back press steps the drawers down one level. It returns true when it consumed the press
     * and false to leave the press to the caller. Example: a fullscreen bottom drawer needs two
     * presses to reach COLLAPSED, and a third press returns false unless the maneuver list is
     * fullscreen.
     */
    protected boolean handleBackPressed() {
        if (m_bottomDrawer.getState() == DrawerState.FULLSCREEN) {
            m_bottomDrawer.animateToState(DrawerState.EXPANDED);
            return true;
        } else if (m_bottomDrawer.getState() == DrawerState.EXPANDED) {
            m_bottomDrawer.animateToState(DrawerState.COLLAPSED);
            return true;
        } else if (m_maneuverListDrawer.getState() == DrawerState.FULLSCREEN) {
            m_maneuverListDrawer.animateToState(DrawerState.HIDDEN);
            // After the list is hidden, the bottom drawer goes back to the state it stored.
            m_bottomDrawer.restoreState();
            return true;
        }

        return false;
    }

    @Override
    protected void onCreate() {
        // The maneuver panel view is registered first, because the collapsed-panel listener and
        // the hidden-panel listener created below both take it.
        super.onCreate();
        // Add the destination to the recent places
        RecentsManager.instance().addPlace(m_destination, RecentsContext.GUIDANCE);

        setLocationMethod(com.here.android.mpa.common.ac.a_2.GPS);
        setMapMatcherMode(com.here.android.mpa.guidance.d.CAR);
        getMapCanvasView().setMapMode(MapMode.FREE_MODE);

        setMapOverlayId(R.layout.drive_overlay_buttons);
        // Read once here and reused by every contextual-objects animation later.
        m_animationDuration = Animations.getDuration(getContext());
        // Register maneuver panel view
        m_maneuverPanelView = (DriveManeuverPanelView) registerView(R.layout.maneuver_panel);
        // Create panel presenter
        m_maneuverPanelPresenter = new ManeuverPanelPresenter(m_activity,
                m_maneuverPanelView, GuidanceManagers.INSTANCE.getGuidanceManager(), com.here.android.mpa.common.ac.a(),
                GuidanceManagers.INSTANCE.getManeuverSource(), AppSettings.getInstance(),
                GuidanceManagers.INSTANCE.getDisplaySettings());

        MapCanvasView mapCanvasView = getMapCanvasView();
        // Fails early when the canvas is missing, since it becomes the bottom drawer's background
        // canvas below.
        Preconditions.checkNotNull(mapCanvasView);
        // Register bottom panel drawer
        ViewGroup panelContents =  (ViewGroup) registerView(R.layout.drive_dashboard_guidance_panel);
        // The drawer and its location bar live inside the inflated panel, so they are looked up in
        // panelContents.
        m_bottomDrawer = (DriveDashboardDrawer) panelContents.findViewById(R.id.drive_dashboard_panel);
        m_bottomDrawer.setLocationBar(panelContents.findViewById(R.id.gd_location_bar));
        m_bottomDrawer.setBackgroundCanvas(mapCanvasView);

        // Makes the maneuver panel view follow the bottom drawer's COLLAPSED state. It stays
        // registered for the life of the state, unlike the hidden-panel listener, which is added
        // in onResume and removed in onPause.
        m_collapsedPanelListener = new DrawerStateViewListener(m_maneuverPanelView, DrawerState.COLLAPSED);
        m_bottomDrawer.addListener(m_collapsedPanelListener);

        // Throws if the map viewport is not available yet.
        m_mapViewportController = new DrawerViewportController(m_bottomDrawer,
                Preconditions.checkNotNull(getMapViewport()));

        // Create a dashboard presenter with guidance specific strategies
        m_dashboardPresenter = new DashboardPresenter(m_activity,
                DashboardPresenter.Mode.GUIDANCE, m_bottomDrawer.getDashboard(), AppSettings.getInstance(),
                GuidancePreferences.getInstance(), DashboardPageFactory.create(DashboardPresenter.Mode.GUIDANCE),
                com.here.android.mpa.common.ac.a(), GuidanceManagers.INSTANCE.getGuidanceManager(),
                GuidanceManagers.INSTANCE.getDashboardSource(),
                DashboardSettings.INSTANCE,
                GuidanceManagers.INSTANCE.getDisplaySettings());

        // The street label belongs to the same inflated dashboard panel as the drawer.
        m_currentStreetView = (TextView) panelContents.findViewById(R.id.gd_current_street);
        m_currentStreetPresenter = new CurrentStreetPresenter(m_activity, m_currentStreetView,
                GuidanceManagers.INSTANCE.getStreetNameSource(), GuidanceManagers.INSTANCE.getDisplaySettings());

        // One registered layout holds the full contextual objects area with the small container
        // nested inside it; the full-area presenter also receives the bottom drawer.
        ViewGroup contextualObjectsContainer = (ViewGroup) registerView(
                R.layout.contextual_objects_container);
        ViewGroup smallContextualObjectsContainer = (ViewGroup) contextualObjectsContainer.
                findViewById(R.id.small_contextual_objects_container);

        m_contextualObjectsPresenter = new ContextualObjectsPresenter(
                getContext(), contextualObjectsContainer, m_bottomDrawer);

        // Gets the viewport manager and m_orientation from the base state, along with the shared
        // contextual objects source.
        m_smallContextualObjectsPresenter = new SmallContextualObjectsPresenter(getContext(),
                smallContextualObjectsContainer,
                getMapViewportManager(), GuidanceManagers.INSTANCE.getContextualObjectsSource(), m_orientation);

        ViewGroup maneuverListDrawer = (ViewGroup) registerView(R.layout.drive_maneuver_list_drawer);
        m_maneuverListDrawer = (ManeuverListDrawer) maneuverListDrawer.findViewById(R.id.gd_maneuver_list_drawer);
        // Starts hidden without animation, the same state that handleBackPressed returns the list
        // to.
        m_maneuverListDrawer.setState(DrawerState.HIDDEN, TransitionStyle.INSTANT);

        // Created here but registered only between onResume and onPause, so the panel reacts to
        // the list drawer only while this state is resumed.
        m_hiddenPanelListener = new DrawerStateViewListener(m_maneuverPanelView, DrawerState.HIDDEN);

        // Touch events on the maneuver panel go to a listener that holds this state.
        m_maneuverPanelView.setManeuverPanelTouchListener(new ManeuverPanelTouchListener(this));
    }

    @Override
    protected void onHide(TransitionStyle transition, StateInfo nextState) {
        super.onHide(transition, nextState);
        // Hides the drawer with the same transition as the state change, then detaches both panels
        // so the viewport stops accounting for them.
        m_bottomDrawer.setState(DrawerState.HIDDEN, transition);

        MapViewportManager viewportManager = getMapViewportManager();
        viewportManager.detach(m_bottomDrawer);
        viewportManager.detach(m_maneuverPanelView);

        m_maneuverPanelPresenter.hide();

        // The maneuver panel is going away, so the small contextual objects slide back to the top.
        animateContextualObjects(false);
        m_contextualObjectsPresenter.hide();
    }

    @Override
    public void showDialogFragment(int id) {
        // The dialog builder is created with the application context, while GuidanceDialogs
        // receives the activity.
        DialogBuilder b = new DialogBuilder(m_activity.getApplicationContext());
        GuidanceDialogs guidanceDialog = new GuidanceDialogs(m_activity, b);

        // Only the six listed ids open a dialog, each with a listener that holds this state; any
        // other id does nothing.
        switch (id) {
            case 4097:
                guidanceDialog.showDestinationReachedDialog(new DestinationReachedListener(this));
                break;
            case 4098:
                guidanceDialog.showOffRoadDestinationDialog(new OffRoadDestinationListener(this));
                break;
            case 4099:
                guidanceDialog.showReplanFailedDialog(new ReplanFailedListener(this));
                break;
            case 4101:
                guidanceDialog.showPositioningUnavailableDialog(new PositioningUnavailableListener(this));
                break;
            case 4104:
                guidanceDialog.showReroutingDialog(new ReroutingListener(this));
                break;
            case 4105:
                guidanceDialog.showReplanningFromCurrentPositionDialog(new ReplanningListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // Stops a camera move started by onShow, if one exists, so it does not complete after the
        // pause.
        if (m_cameraTransition != null) {
            m_cameraTransition.cancel();
        }

        m_presenter.pause();

        m_mapViewportController.stop();
        if (m_dashboardPresenter != null) {
            m_dashboardPresenter.pause();
        }
        m_currentStreetPresenter.pause();
        m_maneuverPanelPresenter.pause();

        // Undoes the addListener from onResume.
        m_maneuverListDrawer.removeListener(m_hiddenPanelListener);

        MapViewportManager viewportManager = getMapViewportManager();
        // Detaches the panels just as onHide does, so they are also detached when the state is
        // paused without being hidden.
        viewportManager.detach(m_bottomDrawer);
        viewportManager.detach(m_maneuverPanelView);

        getMapCanvasView().setZoomButtonListener(null);
        m_smallContextualObjectsPresenter.pause();
        m_contextualObjectsPresenter.pause();
        cb.a(false);
        // The base class pause runs last, after every presenter and listener here has been
        // stopped.
        super.onPause();
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 257 is handled. The edited route replaces both
        // the stored route and the presenter's route. A null route or any other result returns
        // false, so the caller can handle it.
        if(requestCode == 257 && resultCode == Activity.RESULT_OK) {
            Route route = new EditRouteIntent(data).getRoute();
            if (route != null) {
                m_route = route;
                m_presenter.setRoute(route);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When guidance is not allowed for the current route, nothing is resumed and navigation is
        // not started; onShow cancels guidance in the same case.
        if (RoutePreferences.getInstance().isGuidanceAllowed(m_route)) {
            m_presenter.resume();
            m_mapViewportController.start();

            m_dashboardPresenter.resume();
            m_currentStreetPresenter.resume();
            m_maneuverPanelPresenter.resume();

            MapCanvasView mapCanvas = getMapCanvasView();
            // "Navigation position follow mode"
            mapCanvas.setNavigationTrackingIndicator(true);
            // While following the position, the indicator is an arrow and the heading indicator is
            // turned off.
            mapCanvas.setPositionIndicatorStyle(MapCanvasView.IndicatorStyle.ARROW);

            mapCanvas.setPositionHeadingIndicator(false);

            // Registered only while resumed; onPause removes it again.
            m_maneuverListDrawer.addListener(m_hiddenPanelListener);

            RouteEvent switchRouteEvent = RouteEvent.SWITCH_ROUTE_CALCULATED_TO_NAVIGATION;
            GuidancePresenter presenter = m_presenter;

            // Navigation starts after the presenters have resumed and the canvas indicators are
            // set.
            presenter.startNavigation();

            m_contextualObjectsPresenter.resume();
            m_smallContextualObjectsPresenter.resume();

            cb.a(10);
            cb.a(false);
        }
    }

    @Override
    protected void onShow(TransitionStyle transition, StateInfo prevState) {
        super.onShow(transition, prevState);
        // When guidance is not allowed, the presenter cancels it and none of the panels, camera
        // moves or service connections below are set up.
        if (!RoutePreferences.getInstance().isGuidanceAllowed(m_route)) {
            m_presenter.cancelGuidance();
        } else {
            // An expanded drawer is collapsed instantly; any other state is restored from what the
            // drawer saved.
            if(m_bottomDrawer.getState() == DrawerState.EXPANDED) {
                m_bottomDrawer.setState(DrawerState.COLLAPSED, TransitionStyle.INSTANT);
            } else {
                m_bottomDrawer.restoreState();
            }
            // Attached here and detached again in onHide and onPause.
            MapViewportManager viewportManager = getMapViewportManager();
            viewportManager.attach(m_bottomDrawer);
            viewportManager.attach(m_maneuverPanelView);

            m_smallContextualObjectsPresenter.show();
            m_maneuverPanelPresenter.show();

            // Moves the small contextual objects below the maneuver panel that has just been
            // shown.
            animateContextualObjects(true);

            // Tilt the map in 3D track-up mode
            float zoomRotate = 0.0f;
            // Example: in TRACKUP_3D the target tilt is 65; in any other orientation it stays 0.
            if (GuidancePreferences.getInstance().mapOrientation.get() == MapOrientation.TRACKUP_3D) {
                zoomRotate = 65.0f;
            }

            MapCanvasView mapCanvas = m_mapActivity.getMapCanvasView();

            // Kept in a field so onPause can cancel it.
            m_cameraTransition = new CameraTransition(mapCanvas.getMapViewport(),
                    mapCanvas.getMapGlobalCamera());
            MapLocation targetLocation = new MapLocation(getMap());
            targetLocation.setTilt(zoomRotate);

            // Falls back to the activity's last known coordinate when there is no current one.
            GeoCoordinate coordinate = LocationUtils.getCurrentCoordinate();
            if (null == coordinate) {
                coordinate = LocationUtils.getLastKnownCoordinate(m_activity);
            }

            if (null != coordinate) {
                targetLocation.setCoordinate(coordinate);
            }

            // With a coordinate, the camera moves there and the listener holding this state
            // handles the end of the move. Without one, no transition starts, guidance is reset at
            // once and the map goes to its restored location.
            if (null != coordinate) {
                m_cameraTransition.setTarget(targetLocation);

                m_cameraTransition.setListener(new GuidanceCameraTransitionListener(this));

                m_cameraTransition.start();
            } else {
                resetGuidance();
                setMapToRestoredLocation();
            }

            m_maneuverListDrawer.refresh();

            // The presenter is connected to traffic, network, location and settings services every
            // time the state is shown, and onShown is called after that.
            m_presenter.connect(TrafficProvider.getInstance(m_activity), NetworkMonitor.getInstance(),
                    (LocationManager) m_activity.getSystemService(Context.LOCATION_SERVICE),
                    AppSettings.getInstance());
            m_presenter.onShown();
        }
    }

    @Override
    protected void showMapControls() {
        // The overlay may be absent, in which case no controls are shown.
        MapOverlayView mapOverlayView = getMapCanvasView().getMapOverlayView();
        if (null != mapOverlayView) {
            mapOverlayView.showControls();
        }
    }
}
