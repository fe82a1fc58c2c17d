package com.here.guidance.walk.guidance;

import android.content.Context;
import android.graphics.PointF;
import android.location.LocationManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.app.states.guidance.HereWalkFreeMapState;
import com.here.app.states.guidance.HereWalkGuidanceState;
import com.here.app.states.guidance.HereWalkRouteOverviewState;
import com.here.components.data.LocationPlaceLink;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.experience.HereMapOverlayView;
import com.here.experience.guidance.GuidanceIntent;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.widget.MapModeTextView;
import com.here.guidance.widget.maneuverlist.ManeuverListDrawer;
import com.here.guidance.widget.maneuverpanel.WalkManeuverPanelView;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.overlay.PositionButton;
import com.here.mapcanvas.states.MapStateActivity;

import base.app.core.R;
import base.app.core.location.LocationHelper;
import base.app.core.routing.Route;
import base.app.core.settings.AppSettings;
import base.app.core.states.ActivityIntentMatcher;
import base.app.core.states.IntentMatcher;
import base.app.core.states.State;
import base.app.core.ui.DashboardViewportListener;
import com.here.components.widget.DrawerState;
import base.app.core.ui.ManeuverPanelVisibility;
import com.here.mapcanvas.MapViewportManager;
import base.app.core.ui.PanelVisibility;
import base.app.core.ui.StateHost;
import base.app.core.utils.Preconditions;
import base.app.guidance.component.ComponentFactory;
import com.here.guidance.states.StateComponent;
import base.app.guidance.component.StateComponents;
import base.app.guidance.controllers.walk.GestureListener;
import base.app.guidance.controllers.walk.WalkGuidanceController;
import base.app.guidance.controllers.walk.WalkGuidanceDialogHandler;
import base.app.guidance.controllers.walk.WalkNavigationController;
import base.app.guidance.dialog.GuidanceDialogHandler;
import base.app.guidance.helpers.ManeuverFormatter;
import base.app.guidance.inject.AppComponents;
import base.app.guidance.widget.DrawerVisibilityListener;
import base.app.guidance.widget.locationbar.LocationBarPresenter;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelPresenter;
import base.app.map.CompassMapRotator;
import base.app.map.CompassRotation;
import base.app.map.MapEngine2;
import base.app.map.MapOverlayTypes;
import com.here.mapcanvas.MapViewport;
import base.app.map.animation.AnimationListener;
import base.app.map.animation.MapAnimation;
import base.app.map.animation.MapViewportAnimation;
import base.app.map.overlay.CompassMapOverlayView;
import com.here.mapcanvas.overlay.MapOverlayView;
import base.app.mapdata.config.MapConfig;
import base.app.mapdata.overlays.MapOverlay;
import base.app.mapdata.overlays.OverlayCollection;
import base.app.mapdata.overlays.PlaceMarkerOverlay;
import base.app.mapdata.overlays.RouteOverlay;
import base.lib.collect.ListUtils;

import java.util.EnumSet;
import java.util.HashMap;

/**
 * Walk guidance screen. It keeps the map centered low on screen and switches between compass
 * rotation and coordinate tracking. A tap opens route overview and a pan opens free map.
 */
public abstract class WalkGuidanceState<T extends HereMapOverlayView>
        extends AbstractGuidanceState<T>
        implements GestureListener, MapOverlayTypes.SchemeListener {

    /**
     * Matches intents with the walk guidance action plus both the maps and the walk categories.
     */
    public static final IntentMatcher MATCHER = new ActivityIntentMatcher(
            WalkGuidanceState.class) {
        @Override
        public void configure() {
            addAction("com.here.intent.action.WALK_GUIDANCE");
            addCategory("com.here.intent.category.MAPS");
            addCategory("com.here.intent.category.WALK");
        }
    };

    public ManeuverListDrawer maneuverListDrawer;
    public WalkManeuverPanelView maneuverPanelView;
    public DrawerVisibilityListener locationBarComponent;
    public MapModeTextView locationBarView;
    public LocationBarPresenter locationBarPresenter;
    public WalkGuidanceController walkGuidanceController;
    public ManeuverPanelPresenter maneuverPanelPresenter;
    public MapViewportManager.Listener dashboardViewportListener;

    @Nullable
    public LocationPlaceLink placeLink;

    public Route route;
    public WalkNavigationController walkNavigationController;
    /**
     * Read by updateMapCenter, where true starts compass rotation, and by onRouteFollowed, where
     * true switches once to coordinate tracking and is then cleared. Starts true in onDoCreate;
     * onDoHide stores whether the compass was rotating.
     */
    public boolean shouldRecenter;
    public PanelVisibility panelVisibility;
    /**
     * Set on resume; pans within 300 ms of it are ignored.
     */
    public long lastInteractionTime;
    public WalkGuidanceDashboardDrawer m_dashboardDrawer;

    /**
     * Screen point in pixels the map is centered on; updateMapCenter sets it, and every animation
     * and tracking re-center reuses it.
     */
    public final PointF mapCenter = new PointF();

    @NonNull
    public final MapCanvasView.MapReadyListener mapChangeListener = this::updateMapCenter;

    /**
     * The 67 and 18.5 here are the same numbers animateThenRun uses as tilt and zoom; keep them in
     * step.
     */
    public final CompassRotation compassRotationListener = new CompassRotation(
            67.0F,
            18.5,
            null) {
        // Returns mapCenter.y divided by the y of the screen point for (0.5, 0.5), minus one. For
        // example, 1560 / 960 - 1 = 0.625. With no such point the result is 0.
        @Override
        public float computeRotation(float rotation) {
            MapViewport viewport = getMapViewport();
            PointF markerCenter = viewport.getScreenPoint(0.5F, 0.5F);
            if (markerCenter != null) {
                return mapCenter.y / markerCenter.y - 1.0F;
            }

            return 0.0F;
        }
    };

    /**
     * Toggles. A rotating compass goes back to coordinate mode and tracking resumes. Otherwise the
     * camera animates first, and compass rotation starts when the animation ends or is cancelled.
     */
    public final View.OnClickListener compassClickListener = v -> {
        if (isCompassMapRotating()) {
            setCoordinateMode(StateHost.INSTANT, CompassMapRotator.RotationReason.COMPASS_ICON);
            resumeTracking();
        } else {
            animateThenRun(() -> {
                MapCanvasView ausoMapCanvasView = mapCanvasView;
                CompassMapRotator compassMapRotator =
                        ausoMapCanvasView.getCompassMapRotator();
                compassMapRotator.setListener(compassRotationListener);
                // The compass manager is started only if it is not already enabled.
                if (!ausoMapCanvasView.getCompassManager().enabled) {
                    ausoMapCanvasView.getCompassManager().start();
                }
                compassMapRotator.start();
                walkGuidanceController.setMode(WalkGuidanceController.Mode.COMPASS);
            });
        }
    };

    public WalkGuidanceState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    @Override
    @NonNull
    public StateComponents createComponents() {
        ComponentFactory componentFactory = getComponentFactory();
        StateComponents result = new StateComponents();

        // map view components
        StateComponent walkMapViewComponent =
                componentFactory.createMapViewComponent();
        if (!result.components.contains(walkMapViewComponent)) {
            result.components.add(walkMapViewComponent);
        }

        return result;
    }

    @Nullable
    public final PositionButton getPositionButton() {
        final MapOverlayView mapOverlayView = mapCanvasView.getMapOverlayView();
        return mapOverlayView != null
                ? (PositionButton) mapOverlayView.getElement(MapOverlayView.OverlayElement.POSITION_BUTTON)
                : null;
    }

    @Override
    public void onDoCreate() {
        // Registered first: walkGuidanceController and DashboardViewportListener both use the
        // dashboard view taken from this drawer.
        m_dashboardDrawer =
                (WalkGuidanceDashboardDrawer) registerView(R.layout.walk_guidance_dashboard_drawer);
        WalkGuidanceDashboardView dashboardView =
                (WalkGuidanceDashboardView) m_dashboardDrawer.getContentView();

        walkGuidanceController = new WalkGuidanceController(
                this.m_activity,
                dashboardView,
                PositioningManager.getInstance(),
                AppComponents.instance.mapSettings,
                AppSettings.getInstance(),
                mapCanvasView.getCompassManager());

        dashboardViewportListener = new DashboardViewportListener(dashboardView);

        MapOverlayTypes mapScheme = mapCanvasView.getMapScheme();
        // Guarded so this listener is added at most once; onDoDestroy removes it.
        if (!mapScheme.listeners.contains(this)) {
            mapScheme.listeners.add(this);
        }

        maneuverPanelView =
                (WalkManeuverPanelView) registerView(R.layout.walk_maneuver_panel);
        panelVisibility = new ManeuverPanelVisibility(maneuverPanelView, DrawerState.HIDDEN);
        maneuverPanelPresenter = new ManeuverPanelPresenter(
                this.m_activity,
                maneuverPanelView,
                AppComponents.instance.mapSettings,
                PositioningManager.getInstance(),
                AppComponents.instance.guidanceOptions,
                new ManeuverFormatter(this.m_activity, AppSettings.getInstance()),
                mapCanvasView.getMapOptionsViewController(),
                AppComponents.instance.locationNameProvider);

        // The list starts hidden with no animation; a touch on the maneuver panel toggles it.
        maneuverListDrawer = (ManeuverListDrawer) ((ViewGroup) registerView(R.layout.walk_maneuver_list_drawer))
                .findViewById(R.id.wg_maneuver_list_drawer);
        maneuverListDrawer.setState(DrawerState.HIDDEN, StateHost.INSTANT);
        // Only ACTION_DOWN is consumed, so one press toggles once; move and up events return
        // false.
        maneuverPanelView.setManeuverPanelTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                maneuverListDrawer.toggle();
                return true;
            }
            return false;
        });
        // Makes the first updateMapCenter call start compass rotation.
        shouldRecenter = true;

        StatefulActivity activity = this.m_activity;
        HashMap overlays = new HashMap<>();
        PlaceMarkerOverlay placeMarkerOverlay =
                new PlaceMarkerOverlay<>(activity, EnumSet.of(PlaceMarkerOverlay.MarkerType.DESTINATION));
        RouteOverlay routeOverlay = new RouteOverlay<>(activity);
        // Only destination markers are drawn. The route and the marker share the foreground layer,
        // in this list order.
        overlays.put(MapOverlayType.FOREGROUND_OVERLAY,
                ListUtils.asList(new MapOverlay[]{routeOverlay, placeMarkerOverlay}));
        OverlayCollection overlayCollection = new OverlayCollection<>(overlays);
        // Passed MapUpdateMode.NONE; resumeTracking later turns map following on with
        // ROADVIEW_NOZOOM.
        walkNavigationController = new WalkNavigationController(AppComponents.instance.mapSettings,
                PositioningManager.getInstance(),
                (LocationManager) m_mapActivity.getSystemService(Context.LOCATION_SERVICE),
                overlayCollection,
                AppSettings.getInstance(),
                mapCanvasView,
                NavigationManager.MapUpdateMode.NONE,
                this);
    }

    /**
     * Back first closes a full-screen maneuver list; otherwise it shows dialog 4099. Back is
     * always consumed, so it never leaves this state directly.
     */
    @Override
    public boolean onBackPressed() {
        if (maneuverListDrawer.getState() == DrawerState.FULLSCREEN) {
            maneuverListDrawer.moveToState(DrawerState.HIDDEN);
        } else {
            showDialogFragment(4099);
        }
        return true;
    }

    @Override
    public void onDoDestroy() {
        // Null when injectLocationBar never ran, so there is nothing to detach.
        DrawerVisibilityListener component = locationBarComponent;
        if (component != null) {
            m_dashboardDrawer.removeListener(component);
        }

        MapOverlayTypes mapScheme = mapCanvasView.getMapScheme();
        if (mapScheme.listeners.contains(this)) {
            mapScheme.listeners.remove(this);
        }
    }

    @Override
    public void onDoHide(@NonNull StateHost landing,
                         @Nullable Class<? extends State> activityClass) {
        // Store compass mode when the activity goes to background
        shouldRecenter = isCompassMapRotating();
        maneuverPanelPresenter.hide();

        PositionButton positionButton = getPositionButton();
        if (positionButton != null) {
            positionButton.resetClickListener();
        }
        setCoordinateMode(landing, CompassMapRotator.RotationReason.APP_CLOSE);
        // onDoShow adds this listener only when the map was not ready; removing it here covers a
        // hide before it fired.
        mapCanvasView.removeMapReadyListener(mapChangeListener);
    }

    @Override
    public void onDoShow(@NonNull StateHost enteringState,
                         @Nullable Class<? extends State> enteringStateClass) {
        // Nothing below runs when restoreRoute returns true or when there is no route.
        if (walkNavigationController.restoreRoute()) {
            return;
        }
        if (route == null) {
            walkNavigationController.stop();
            return;
        }
        walkNavigationController.router.startRoute(route, placeLink, false);
        walkNavigationController.show();
        maneuverPanelPresenter.show();
        maneuverListDrawer.show();

        MapCanvasView ausoMapCanvasView = mapCanvasView;

        // updateMapCenter reads the map's width and height, so it waits for the ready callback if
        // the map is not ready yet.
        if (ausoMapCanvasView.isMapReady()) {
            updateMapCenter();
        } else {
            ausoMapCanvasView.addMapReadyListener(mapChangeListener);
        }

        View.OnClickListener compassClick = compassClickListener;
        PositionButton positionButton = getPositionButton();

        // Without a position button there is nothing to wire; otherwise its click toggles compass
        // mode.
        if (positionButton != null) {
            if (compassClick != null) {
                positionButton.setOnClickListener(compassClick);
            } else {
                positionButton.resetClickListener();
            }
        }

        m_dashboardDrawer.setState(DrawerState.COLLAPSED, StateHost.ANIMATED);
    }

    @Override
    public void onDoPause() {
        // Undoes onDoResume's registrations. locationBarPresenter is still null if the location
        // bar was never injected.
        walkNavigationController.pause();
        this.getMapViewportManager().removeListener(maneuverPanelView);
        this.getMapViewportManager().removeListener(dashboardViewportListener);
        maneuverPanelPresenter.pause();
        maneuverListDrawer.removeListener(panelVisibility);
        walkGuidanceController.compassManager.removeListener(walkGuidanceController);
        if (locationBarPresenter != null) {
            locationBarPresenter.pause();
        }

        CompassMapOverlayView compassMapOverlay = (CompassMapOverlayView) getMapOverlayView();
        // showMapControls moves the compass to the right; pausing puts it back on the left.
        if (compassSupported && compassMapOverlay != null) {// Moves compass to the original position
            compassMapOverlay.setCompassScreenPosition(CompassMapOverlayView.CompassScreenPosition.LEFT);
        }
    }

    @Override
    public void onDoResume() {
        // Starts the 300 ms window in which pans are ignored.
        lastInteractionTime = System.currentTimeMillis();
        this.getMapViewportManager().addListener(maneuverPanelView);
        this.getMapViewportManager().addListener(dashboardViewportListener);
        walkNavigationController.resume();
        maneuverPanelPresenter.resume();
        maneuverListDrawer.addListener(panelVisibility);
        walkGuidanceController.setDashboardMode(WalkGuidanceDashboardView.Mode.GUIDANCE);

        if (locationBarPresenter != null) {
            locationBarPresenter.resume();
        }

        // The force-restart flag is cleared before restarting, so each intent restarts at most
        // once. A restart needs both a place link and a route.
        if (GuidanceIntent.isForceRestart(intent)
                && placeLink != null
                && route != null) {
            GuidanceIntent.setForceRestart(intent, false);
            walkNavigationController.restoreRoute();
            walkNavigationController.router.startRoute(route, placeLink, false);
        }
    }

    @Override
    public void onOverlayModeChanged(@NonNull MapOverlayTypes.Scheme oldScheme,
                                     @NonNull MapOverlayTypes.Scheme currentScheme) {
        // The location bar may not exist yet; injectLocationBar sets the satellite flag when it
        // creates the bar.
        if (locationBarPresenter != null) {
            MapOverlayTypes mapScheme = mapCanvasView.getMapScheme();
            locationBarPresenter.mapModeView.setSatellite(mapScheme.isSatellite());
        }
    }

    @Override
    public void onRouteFollowed() {
        // One-shot: the flag is cleared first, so later route-followed events leave the mode
        // alone.
        if (shouldRecenter) {
            shouldRecenter = false;
            setCoordinateMode(StateHost.INSTANT, CompassMapRotator.RotationReason.CONTEXT_SWITCH);
            resumeTracking();
        }
    }

    /**
     * Centers the map 180 dp above its bottom edge, then starts compass rotation or tracking. At
     * 320 dpi the offset is 320 / 160 * 180 = 360 px, so a 1080 x 1920 map centers at (540, 1560).
     */
    public final void updateMapCenter() {
        // Places the center near the bottom of the map, 180dp above its lower edge
        float centerYOffset = m_activity.getResources().getDisplayMetrics().densityDpi
                / (float) DisplayMetrics.DENSITY_DEFAULT * 180.0F;
        float centerX = map.getWidth() / 2f;
        float centerY = map.getHeight() - centerYOffset;
        mapCenter.set(centerX, centerY);
        MapViewport mapViewport = getMapViewport();
        mapViewport.setCenter(mapCenter);
        if (shouldRecenter) {
            animateThenRun(() -> {
                MapCanvasView ausoMapCanvasView = mapCanvasView;
                CompassMapRotator compassMapRotator =
                        ausoMapCanvasView.getCompassMapRotator();
                compassMapRotator.setListener(compassRotationListener);
                if (!ausoMapCanvasView.getCompassManager().enabled) {
                    ausoMapCanvasView.getCompassManager().start();
                }
                compassMapRotator.start();
                walkGuidanceController.setMode(WalkGuidanceController.Mode.COMPASS);
            });
        } else {
            resumeTracking();
        }
    }

    public final boolean isCompassMapRotating() {
        return mapCanvasView.getCompassMapRotator().isRotating();
    }

    /**
     * Switches to free mode with no navigation map updates, then runs runnable exactly once. It
     * runs at once when tracking is locked or there is no valid last location; otherwise it runs
     * when the camera animation ends or is cancelled. Callers restore tracking inside runnable if
     * they need it.
     */
    public final void animateThenRun(Runnable runnable) {
        mapCanvasView.setTrackingMode(MapEngine2.TrackingMode.FREE_MODE);
        walkNavigationController.setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);

        GeoCoordinate lastKnownLocation = LocationHelper.getLastKnownLocation((Context) m_activity);
        boolean isTrackingLocked = MapConfig.getInstance().tracking.isLocked();

        if (isTrackingLocked
                || lastKnownLocation == null || !lastKnownLocation.isValid()) {
            // Locked tracking jumps straight to zoom 18.5 and tilt 67 with no animation; with no
            // valid location the camera stays where it is.
            if (isTrackingLocked) {
                MapEngine2 mapEngine = map;
                mapEngine.setZoomLevel(18.5);
                mapEngine.setTilt(67.0F);
            }
            runnable.run();
            return;
        }

        PositionButton positionButton = getPositionButton();

        if (positionButton != null) {
            // Hidden before animating; this method does not show the arrow again.
            positionButton.setArrowVisibility(View.GONE);
        }

        MapViewportAnimation animation = new MapViewportAnimation(getMapViewport(),
                mapCanvasView.getMapGlobalCamera());
        // Keeps the current orientation. Only position, zoom 18.5 and tilt 67 change, and the
        // location is placed at mapCenter.
        animation.target = new MapLocation(lastKnownLocation.getLatitude(),
                lastKnownLocation.getLongitude(), 18.5, map.getOrientation(), 67.0F);
        animation.setCenter(mapCenter);
        AnimationListener listener = new AnimationListener() {
            @Override
            public void onAnimationEnd(MapAnimation animation) {
                runnable.run();
            }

            @Override
            public void onAnimationStart(MapAnimation animation) {
            }

            // Cancel also runs runnable, so the mode switch still happens when the animation is
            // interrupted.
            @Override
            public void onAnimationCancel(MapAnimation animation) {
                runnable.run();
            }
        };
        if (!animation.listeners.contains(listener)) {
            animation.listeners.add(listener);
        }
        animation.start();
    }

    public final void setCoordinateMode(StateHost landing, CompassMapRotator.RotationReason rotationReason) {
        MapCanvasView ausoMapCanvasView = mapCanvasView;
        CompassMapRotator ausoRotator = ausoMapCanvasView.getCompassMapRotator();
        // The listener is cleared before rotateTo, so compassRotationListener is not in place
        // during the rotation back.
        ausoRotator.setListener((CompassRotation) null);
        ausoRotator.rotateTo(landing, rotationReason);
        walkGuidanceController.setMode(WalkGuidanceController.Mode.COORDINATE);
    }

    /**
     * Inside the callback, map following and re-centering are restored only when the compass is
     * not rotating; the tracking mode is set in either case.
     */
    public final void resumeTracking() {
        animateThenRun(() -> {
            if (!isCompassMapRotating()) {
                walkNavigationController.setMapUpdateMode(NavigationManager.MapUpdateMode.ROADVIEW_NOZOOM);
                MapViewport viewport = getMapViewport();
                viewport.setCenter(mapCenter);
            }
            mapCanvasView.setTrackingMode(MapEngine2.TrackingMode.TRACKING_MODE);
        });
    }

    @Override
    public void showMapControls() {
        final CompassMapOverlayView compassOverlay
                = (CompassMapOverlayView) getMapOverlayView();
        if (compassOverlay == null) {
            return;
        }

        // Runs before the elements are shown; it does nothing when the location bar already
        // exists.
        injectLocationBar();

        compassOverlay.setVisible(MapOverlayView.OverlayElement.COMPASS, true);
        compassOverlay.setVisible(MapOverlayView.OverlayElement.LAYERS_BUTTON, true);
        compassOverlay.setVisible(MapOverlayView.OverlayElement.POSITION_BUTTON, true);
        compassOverlay.setCompassScreenPosition(CompassMapOverlayView.CompassScreenPosition.RIGHT);
    }

    /**
     * Injects the location bar to the layout, if it's not yet injected.
     */
    private void injectLocationBar() {
        // The null check makes injection happen once per state instance.
        if (locationBarView == null) {
            MapOverlayView mapOverlay = mapCanvasView.getMapOverlayView();
            Preconditions.checkNotNull(mapOverlay);
            mapOverlay.setVisible(MapOverlayView.OverlayElement.BOTTOM_CENTER_CONTAINER, true);

            ViewGroup bottomCenterContainer = (ViewGroup) mapOverlay.getElement(
                    MapOverlayView.OverlayElement.BOTTOM_CENTER_CONTAINER);
            Preconditions.checkNotNull(bottomCenterContainer);

            // Inflated against the container for its layout params but not attached, then added
            // explicitly.
            View inflatedView = LayoutInflater.from(m_activity).inflate(
                    R.layout.walk_guidance_location_bar,
                    bottomCenterContainer,
                    false);
            Preconditions.checkNotNull(inflatedView);
            MapModeTextView locationBar = (MapModeTextView) inflatedView;
            bottomCenterContainer.addView(locationBar);

            this.locationBarView = locationBar;
            locationBarPresenter = new LocationBarPresenter(
                    m_activity,
                    this.locationBarView,
                    AppComponents.instance.locationNameProvider);
            locationBarComponent = new DrawerVisibilityListener(
                    this.locationBarView,
                    DrawerState.COLLAPSED,
                    DrawerState.HIDDEN);
            // onDoDestroy detaches this listener again.
            m_dashboardDrawer.addListener(locationBarComponent);
            final MapOverlayTypes mapScheme = mapCanvasView.getMapScheme();
            locationBarPresenter.mapModeView.setSatellite(mapScheme.isSatellite());

            // An onDoResume that ran before this found no presenter, so an already resumed state
            // resumes the new presenter here.
            if (isResumed()) {
                locationBarPresenter.resume();
            }
        }
    }

    /**
     * Any tap opens route overview. The cast requires the concrete state to be
     * HereWalkGuidanceState; any other subclass throws ClassCastException.
     */
    @Override
    public boolean onTapEvent(PointF pointF) {
        // Transitions into Route Overview State
        State state = (HereWalkGuidanceState) this;
        StateIntent stateIntent = new StateIntent(HereWalkRouteOverviewState.class);
        state.m_activity.start(stateIntent);
        return true;
    }

    @Override
    public void onPanStart() {
        // Pans within 300 ms of resuming are ignored; for example, a pan 250 ms after resume stays
        // in guidance.
        if (System.currentTimeMillis() - lastInteractionTime > 300L) {
            // Transisitions into Free Map State
            State state = (HereWalkGuidanceState) this;
            StateIntent stateIntent = new StateIntent(HereWalkFreeMapState.class);
            state.m_activity.start(stateIntent);
        }
    }

    @Override
    public void showDialogFragment(int fragmentId) {
        getCachedDialogHandler().show(fragmentId);
    }

    @Override
    public void removeDialogFragment(int fragmentId) {
        removeDialogFragmentById(fragmentId);
    }

    @Override
    @NonNull
    public AbstractGuidanceState<T>.StateConfiguration getStateConfiguration() {
        return new DefaultStateConfiguration();
    }

    @Override
    @NonNull
    public GuidanceDialogHandler getDialogHandler() {
        // Builds a new handler on each call, bound to the current walkNavigationController.
        return new WalkGuidanceDialogHandler(m_activity, walkNavigationController);
    }
}
