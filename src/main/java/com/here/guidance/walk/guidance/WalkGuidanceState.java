/*
 * Drives the on-foot guidance screen. onDoCreate builds the dashboard drawer, the maneuver panel
 * and list, and a presenter that draws the route line and destination marker; onDoShow starts
 * guidance for route and placeLink and places the map's transform center; onDoResume and onDoPause
 * attach and detach views and listeners as a pair. The map heading switches between compass
 * rotation and coordinate tracking: animateThenRun stops tracking, flies the camera to the last
 * known position, then runs a follow-up that either turns the compass on or resumes tracking.
 * shouldRecenter carries the compass choice across hide and show, and taps and pans open the route
 * overview or free map states.
 */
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
import com.here.guidance.states.StateComponent;
import com.here.guidance.widget.MapModeTextView;
import com.here.guidance.widget.maneuverlist.ManeuverListDrawer;
import com.here.guidance.widget.maneuverpanel.WalkManeuverPanelView;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.overlay.PositionButton;
import com.here.mapcanvas.states.MapStateActivity;

import com.google.common.collect.Lists;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routing.Route;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.AttachedVerticalView;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.TransitionStyle;
import com.here.experience.markers.MapRouteViewHolder;
import com.here.experience.markers.MarkerViewContainer;
import com.here.experience.markers.RouteMarkerViewHolder;
import com.here.experience.markers.WaypointMarkerViewHolder;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.states.StateComponentFactory;
import com.here.guidance.states.StateComposite;
import com.here.guidance.utils.DistanceStringFormatter;
import com.here.guidance.widget.DrawerFadeAnimator;
import com.here.guidance.widget.locationbar.WalkLocationBarController;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelPresenter;
import com.here.guidance.widget.maneuverpanel.WalkManeuverPanelPresenter;
import com.here.mapcanvas.CompassHeadingMapRotator;
import com.here.mapcanvas.CompassModeProfile;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.animation.AbstractMapAnimator;
import com.here.mapcanvas.animation.MapAnimatorListener;
import com.here.mapcanvas.animation.MapLocationAnimator;
import com.here.mapcanvas.overlay.MapOverlayButtonView;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.utils.Preconditions;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public abstract class WalkGuidanceState<T extends HereMapOverlayView>
        extends AbstractGuidanceState<T>
        implements WalkGuidancePresentable, MapScheme.OverlayModeChangeListener {

    /**
     * Matches intents that carry the walk guidance action together with both the maps and walk
     * categories.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            WalkGuidanceState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.WALK_GUIDANCE");
            addCategories("com.here.intent.category.MAPS");
            addCategories("com.here.intent.category.WALK");
        }
    };

    public ManeuverListDrawer maneuverListDrawer;
    public WalkManeuverPanelView maneuverPanelView;
    /**
     * Fade listener for the location bar; it stays null until injectLocationBar runs, and
     * onDoDestroy checks for that.
     */
    public HereDrawerListener locationBarComponent;
    public MapModeTextView locationBarView;
    /**
     * Created lazily by injectLocationBar, so every use elsewhere is guarded by a null check.
     */
    public WalkLocationBarController locationBarPresenter;
    public WalkGuidanceDashboardController walkGuidanceController;
    public ManeuverPanelPresenter maneuverPanelPresenter;
    public AttachedVerticalView.AttachedBottomView dashboardViewportListener;

    @Nullable
    public LocationPlaceLink placeLink;

    public Route route;
    public WalkGuidancePresenter walkNavigationController;
    /**
     * Set to true in onDoCreate and, in onDoHide, to whether the compass was rotating.
     * updateMapCenter turns the compass on when it is true. onRouteFollowed clears it the first
     * time it fires and switches to coordinate tracking.
     */
    public boolean shouldRecenter;
    public HereDrawerListener panelVisibility;
    /**
     * Time of the last onDoResume; onPanStart ignores pans that begin within 300 ms of it.
     */
    public long lastInteractionTime;
    public WalkGuidanceDashboardDrawer m_dashboardDrawer;

    /**
     * Transform center computed by updateMapCenter. It is shared by the compass profile, the
     * fly-in animation target and resumeTracking, so all three use the same point.
     */
    public final PointF mapCenter = new PointF();

    /**
     * Registered by onDoShow only while the viewport still has a zero width or height, so the
     * center is computed once the map has a size; onDoHide removes it.
     */
    @NonNull
    public final MapCanvasView.MapReadyListener mapChangeListener = this::updateMapCenter;

    /**
     * Compass profile using 67 and 18.5, the same values animateThenRun applies as tilt and zoom,
     * so compass mode keeps the camera the fly-in set up.
     */
    public final CompassModeProfile compassRotationListener = new CompassModeProfile(
            67.0F,
            18.5,
            null) {
        @Override
        public float getTiltToTransformCenterRatio(float rotation) {
            // Compares the lowered transform center with the viewport's middle point. With a
            // middle y of 800 and mapCenter.y of 1120 this returns 1120 / 800 - 1 = 0.4. It
            // returns 0 when the viewport gives no middle position.
            MapViewport viewport = getMapViewport();
            PointF markerCenter = viewport.getPositionInViewport(0.5F, 0.5F);
            if (markerCenter != null) {
                return mapCenter.y / markerCenter.y - 1.0F;
            }

            return 0.0F;
        }
    };

    /**
     * Used as the position button's click handler while shown. If the compass is rotating, it
     * turns the compass off and resumes tracking; otherwise it flies to the user and then turns
     * the compass on.
     */
    public final View.OnClickListener compassClickListener = v -> {
        if (isCompassMapRotating()) {
            setCoordinateMode(TransitionStyle.INSTANT, CompassHeadingMapRotator.ExitReason.COMPASS_ICON);
            resumeTracking();
        } else {
            animateThenRun(() -> {
                CompassHeadingMapRotator compassMapRotator =
                        mapCanvasView.getCompassMapRotator();
                compassMapRotator.setCompassModeProfile(compassRotationListener);
                // Resumes the compass manager if it is paused, so it is running before the rotator
                // is turned on.
                if (!mapCanvasView.getCompassManager().isResumed()) {
                    mapCanvasView.getCompassManager().onResume();
                }
                compassMapRotator.turnCompassOn();
                // Keeps the dashboard's heading source in step with the map: compass here,
                // coordinate in setCoordinateMode.
                walkGuidanceController.setHeadingSource(WalkGuidanceDashboardController.HeadingSource.COMPASS);
            });
        }
    };

    public WalkGuidanceState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    @Override
    @NonNull
    public StateComposite createComponents() {
        StateComponentFactory componentFactory = getComponentFactory();
        StateComposite result = new StateComposite();

        // map view components
        StateComponent walkMapViewComponent =
                componentFactory.createEnterStateAnimator();
        result.add(walkMapViewComponent);

        return result;
    }

    @Nullable
    public final PositionButton getPositionButton() {
        final MapOverlayView mapOverlayView = mapCanvasView.getMapOverlayView();
        return mapOverlayView != null
                ? (PositionButton) mapOverlayView.getControl(MapOverlayView.OverlayControl.POSITION_BUTTON)
                : null;
    }

    @Override
    public void onDoCreate() {
        // The drawer is registered first because its content view is the dashboard view the
        // controller needs.
        m_dashboardDrawer =
                (WalkGuidanceDashboardDrawer) registerView(R.layout.walk_guidance_dashboard_drawer);
        WalkGuidanceDashboardView dashboardView =
                (WalkGuidanceDashboardView) m_dashboardDrawer.getContentView();

        walkGuidanceController = new WalkGuidanceDashboardController(
                this.m_activity,
                dashboardView,
                PositioningManager.getInstance(),
                GuidanceLifecycleManager.INSTANCE.getGuidanceManager(),
                GeneralPersistentValueGroup.getInstance(),
                mapCanvasView.getCompassManager());

        dashboardViewportListener = m_dashboardDrawer;

        MapScheme mapScheme = mapCanvasView.getMapScheme();
        // The membership check keeps a repeated create from adding this state to the scheme's
        // listeners twice.
        if (!mapScheme.m_overlayModeChangeListeners.contains(this)) {
            mapScheme.addOverlayModeChangedListener(this);
        }

        maneuverPanelView =
                (WalkManeuverPanelView) registerView(R.layout.walk_maneuver_panel);
        // Added to the maneuver list drawer in onDoResume and removed in onDoPause, so the panel's
        // fade follows that drawer between the hidden and fullscreen states given here.
        panelVisibility = new DrawerFadeAnimator(maneuverPanelView, DrawerState.HIDDEN,
                DrawerState.FULLSCREEN);
        maneuverPanelPresenter = new WalkManeuverPanelPresenter(
                this.m_activity,
                maneuverPanelView,
                GuidanceLifecycleManager.INSTANCE.getGuidanceManager(),
                PositioningManager.getInstance(),
                GuidanceLifecycleManager.INSTANCE.getPositioningObservable(),
                new DistanceStringFormatter(this.m_activity, GeneralPersistentValueGroup.getInstance()),
                mapCanvasView.getMapOptionsViewController(),
                GuidanceLifecycleManager.INSTANCE.getStreetNameManager());

        maneuverListDrawer = (ManeuverListDrawer) ((ViewGroup) registerView(R.layout.walk_maneuver_list_drawer))
                .findViewById(R.id.wg_maneuver_list_drawer);
        // The list starts hidden with no animation and is opened only by touching the maneuver
        // panel.
        maneuverListDrawer.setState(DrawerState.HIDDEN, TransitionStyle.INSTANT);
        maneuverPanelView.setManeuverPanelTouchListener((v, event) -> {
            // Only ACTION_DOWN toggles the list and is consumed; every other event is returned
            // unconsumed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                maneuverListDrawer.toggle();
                return true;
            }
            return false;
        });
        // True on creation, so the first updateMapCenter after showing turns the compass on
        // instead of plain tracking.
        shouldRecenter = true;

        StatefulActivity activity = this.m_activity;
        // The route line and the destination marker both go on the foreground overlay, in that
        // list order.
        HashMap<MapOverlayType, List<RouteMarkerViewHolder<Route>>> overlays = new HashMap<>();
        WaypointMarkerViewHolder<Route> placeMarkerOverlay =
                new WaypointMarkerViewHolder<>(activity, EnumSet.of(WaypointMarkerViewHolder.MarkerType.DESTINATION));
        MapRouteViewHolder<Route> routeOverlay = new MapRouteViewHolder<>(activity);
        overlays.put(MapOverlayType.FOREGROUND_OVERLAY,
                Lists.newArrayList(routeOverlay, placeMarkerOverlay));
        MarkerViewContainer<Route> overlayCollection = new MarkerViewContainer<>(overlays);
        // The presenter starts with map update mode NONE; only resumeTracking switches it to
        // ROADVIEW_NOZOOM.
        walkNavigationController = new WalkGuidancePresenter(GuidanceLifecycleManager.INSTANCE.getGuidanceManager(),
                PositioningManager.getInstance(),
                (LocationManager) m_mapActivity.getSystemService(Context.LOCATION_SERVICE),
                overlayCollection,
                GeneralPersistentValueGroup.getInstance(),
                mapCanvasView,
                NavigationManager.MapUpdateMode.NONE,
                this);
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes a fullscreen maneuver list; otherwise it shows dialog 4099. The event
        // is consumed in both cases.
        if (maneuverListDrawer.getState() == DrawerState.FULLSCREEN) {
            maneuverListDrawer.setState(DrawerState.HIDDEN);
        } else {
            showDialogFragment(4099);
        }
        return true;
    }

    @Override
    public void onDoDestroy() {
        // The location bar listener exists only if injectLocationBar ran, hence the null check
        // before detaching it from the drawer.
        HereDrawerListener component = locationBarComponent;
        if (component != null) {
            m_dashboardDrawer.removeDrawerListener(component);
        }

        MapScheme mapScheme = mapCanvasView.getMapScheme();
        // Mirrors the guarded add in onDoCreate, removing the listener only if it is registered.
        if (mapScheme.m_overlayModeChangeListeners.contains(this)) {
            mapScheme.removeOverlayModeChangedListener(this);
        }
    }

    @Override
    public void onDoHide(@NonNull TransitionStyle landing,
                         @Nullable Class<? extends ActivityState> activityClass) {
        // Store compass mode when the activity goes to background
        shouldRecenter = isCompassMapRotating();
        maneuverPanelPresenter.hide();

        PositionButton positionButton = getPositionButton();
        if (positionButton != null) {
            // Gives the position button back its default behaviour, undoing the compass click
            // handler set in onDoShow.
            positionButton.useDefaultClickListener();
        }
        // Turns the compass off using the outgoing transition and marks the exit as an app close.
        setCoordinateMode(landing, CompassHeadingMapRotator.ExitReason.APP_CLOSE);
        mapCanvasView.removeListener(mapChangeListener);
    }

    @Override
    public void onDoShow(@NonNull TransitionStyle enteringState,
                         @Nullable Class<? extends ActivityState> enteringStateClass) {
        // If the presenter reports a finished guidance state it ended, nothing else is shown.
        if (walkNavigationController.endFinishedGuidanceState()) {
            return;
        }
        // With no route, guidance is ended and the panel, list and map center are left untouched.
        if (route == null) {
            walkNavigationController.endGuidance();
            return;
        }
        walkNavigationController.startGuidance(route, placeLink);
        walkNavigationController.show();
        maneuverPanelPresenter.show();
        maneuverListDrawer.setVisibility(View.VISIBLE);

        // The center can be computed only once the map has a size; otherwise mapChangeListener
        // calls updateMapCenter later.
        if (!getMapViewport().hasZeroMapWidthOrHeight()) {
            updateMapCenter();
        } else {
            mapCanvasView.addListener(mapChangeListener);
        }

        View.OnClickListener compassClick = compassClickListener;
        PositionButton positionButton = getPositionButton();

        // The compass toggle replaces the position button's default action while this state is
        // shown.
        if (positionButton != null) {
            if (compassClick != null) {
                positionButton.setOnClickListener(compassClick);
            } else {
                positionButton.useDefaultClickListener();
            }
        }

        // Shows the dashboard collapsed, animated, each time the state is shown.
        m_dashboardDrawer.setState(DrawerState.COLLAPSED, TransitionStyle.ANIMATED);
    }

    @Override
    public void onDoPause() {
        // Undoes onDoResume: the presenters pause, the attached viewport views and the list's fade
        // listener are removed, and the dashboard controller stops.
        walkNavigationController.pause();
        this.getMapViewportManager().removeAttachedTopView(maneuverPanelView);
        this.getMapViewportManager().removeAttachedBottomView(dashboardViewportListener);
        maneuverPanelPresenter.pause();
        maneuverListDrawer.removeDrawerListener(panelVisibility);
        walkGuidanceController.stop();
        if (locationBarPresenter != null) {
            locationBarPresenter.pause();
        }

        HereMapOverlayView compassMapOverlay = getMapOverlayView();
        // Moves the compass back to the left only when the device supports compass rotation and an
        // overlay exists; showMapControls moved it to the right.
        if (mapCanvasView.getCompassMapRotator().isCompassSupported() && compassMapOverlay != null) {// Moves compass to the original position
            compassMapOverlay.setCompassScreenPosition(MapOverlayButtonView.CompassScreenPosition.LEFT);
        }
    }

    @Override
    public void onDoResume() {
        // Resetting the timestamp here makes onPanStart ignore a pan that starts within 300 ms of
        // resuming.
        lastInteractionTime = System.currentTimeMillis();
        this.getMapViewportManager().addAttachedTopView(maneuverPanelView);
        this.getMapViewportManager().addAttachedBottomView(dashboardViewportListener);
        walkNavigationController.resume();
        maneuverPanelPresenter.resume();
        // Pairs with the removal in onDoPause so the panel fade listener is attached only while
        // resumed.
        maneuverListDrawer.addDrawerListener(panelVisibility);
        walkGuidanceController.start(WalkGuidanceDashboardView.DashboardState.GUIDANCE);

        // Stays null until showMapControls injects the location bar; injectLocationBar resumes it
        // itself if the state is already resumed.
        if (locationBarPresenter != null) {
            locationBarPresenter.resume();
        }

        // A forced restart needs both a route and a place. The flag is cleared before restarting
        // so a later resume does not restart guidance again.
        if (GuidanceIntent.isForceRestart(getStateIntent())
                && placeLink != null
                && route != null) {
            GuidanceIntent.setForceRestart(getStateIntent(), false);
            walkNavigationController.endFinishedGuidanceState();
            walkNavigationController.startGuidance(route, placeLink);
        }
    }

    @Override
    public void onOverlayModeChanged(@NonNull MapScheme.OverlayMode oldScheme,
                                     @NonNull MapScheme.OverlayMode currentScheme) {
        // The old and new modes are not read; the current scheme is fetched from the map and
        // applied to the location bar if it exists.
        if (locationBarPresenter != null) {
            MapScheme mapScheme = mapCanvasView.getMapScheme();
            locationBarPresenter.setLocationBarScheme(mapScheme);
        }
    }

    @Override
    public void onRouteFollowed() {
        // Runs once per true value: clearing the flag first means later route-followed callbacks
        // do not reset the heading again.
        if (shouldRecenter) {
            shouldRecenter = false;
            setCoordinateMode(TransitionStyle.INSTANT, CompassHeadingMapRotator.ExitReason.CONTEXT_SWITCH);
            resumeTracking();
        }
    }

    public final void updateMapCenter() {
        // Places the center near the bottom of the map, 180dp above its lower edge
        float centerYOffset = m_activity.getResources().getDisplayMetrics().densityDpi
                / (float) DisplayMetrics.DENSITY_DEFAULT * 180.0F;
        float centerX = map.getWidth() / 2f;
        float centerY = map.getHeight() - centerYOffset;
        mapCenter.set(centerX, centerY);
        MapViewport mapViewport = getMapViewport();
        // Applied before any animation so both the compass profile and the fly-in use the lowered
        // center.
        mapViewport.setTransformCenterInternal(mapCenter);
        // If shouldRecenter is true, the method flies to the user and turns the compass on;
        // otherwise it resumes coordinate tracking.
        if (shouldRecenter) {
            animateThenRun(() -> {
                CompassHeadingMapRotator compassMapRotator =
                        mapCanvasView.getCompassMapRotator();
                compassMapRotator.setCompassModeProfile(compassRotationListener);
                if (!mapCanvasView.getCompassManager().isResumed()) {
                    mapCanvasView.getCompassManager().onResume();
                }
                compassMapRotator.turnCompassOn();
                walkGuidanceController.setHeadingSource(WalkGuidanceDashboardController.HeadingSource.COMPASS);
            });
        } else {
            resumeTracking();
        }
    }

    public final boolean isCompassMapRotating() {
        return mapCanvasView.getCompassMapRotator().isCompassOn();
    }

    /**
     * Runs the action once, either at once or after a camera animation. Tracking and navigation
     * map updates are switched off first so neither moves the camera in the meantime.
     */
    public final void animateThenRun(Runnable runnable) {
        mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
        walkNavigationController.setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);

        GeoCoordinate lastKnownLocation = PositioningManagerAdapter.getPosition((Context) m_activity);
        PositionButton positionButton = getPositionButton();
        // Tracking counts as locked only when a position button exists and its model reports
        // tracking mode.
        boolean isTrackingLocked = positionButton != null && positionButton.model.isTrackingMode();

        // In tracking mode the camera jumps to zoom 18.5 and tilt 67. With no valid last position
        // the camera is left alone. In both cases the action runs at once with no animation.
        if (isTrackingLocked
                || lastKnownLocation == null || !lastKnownLocation.isValid()) {
            if (isTrackingLocked) {
                HereMap mapEngine = map;
                mapEngine.setZoomLevel(18.5);
                mapEngine.setTilt(67.0F);
            }
            runnable.run();
            return;
        }

        if (positionButton != null) {
            // Hides the position button's arrow before the camera flies to the user's position.
            positionButton.setArrowVisibility(View.GONE);
        }

        MapLocationAnimator animation = new MapLocationAnimator(getMapViewport(),
                mapCanvasView.getMapGlobalCamera());
        // Flies to the last known position at zoom 18.5 and tilt 67, keeping the map's current
        // orientation.
        animation.setMapLocation(new MapLocation(lastKnownLocation.getLatitude(),
                lastKnownLocation.getLongitude(), 18.5, map.getOrientation(), 67.0F));
        // The fly-in lands with the user at the lowered mapCenter rather than the viewport middle.
        animation.setTargetTransformCenter(mapCenter);
        MapAnimatorListener listener = new MapAnimatorListener() {
            @Override
            public void onAnimationFinished(AbstractMapAnimator animation) {
                // The action runs whether the animation finishes or is canceled, so the caller's
                // follow-up is not lost when the flight is interrupted.
                runnable.run();
            }

            @Override
            public void onAnimationStarted(AbstractMapAnimator animation) {
            }

            @Override
            public void onAnimationCanceled(AbstractMapAnimator animation) {
                runnable.run();
            }
        };
        animation.addListener(listener);
        animation.start();
    }

    /**
     * Clears the compass profile, turns compass rotation off with the given transition and exit
     * reason, and switches the dashboard heading to coordinates.
     */
    public final void setCoordinateMode(TransitionStyle landing, CompassHeadingMapRotator.ExitReason rotationReason) {
        CompassHeadingMapRotator compassMapRotator = mapCanvasView.getCompassMapRotator();
        compassMapRotator.setCompassModeProfile(null);
        compassMapRotator.turnCompassOff(landing, rotationReason);
        walkGuidanceController.setHeadingSource(WalkGuidanceDashboardController.HeadingSource.COORDINATE);
    }

    public final void resumeTracking() {
        // After the fly-in, navigation drives the map without zoom and the transform center is
        // restored, but only if the compass is not rotating. Tracking mode is set in both cases.
        animateThenRun(() -> {
            if (!isCompassMapRotating()) {
                walkNavigationController.setMapUpdateMode(NavigationManager.MapUpdateMode.ROADVIEW_NOZOOM);
                MapViewport viewport = getMapViewport();
                viewport.setTransformCenterInternal(mapCenter);
            }
            mapCanvasView.setTrackingMode(HereMap.TrackingMode.TRACKING_MODE);
        });
    }

    @Override
    public void showMapControls() {
        // Does nothing while the map has no overlay view. Otherwise it injects the location bar,
        // shows the compass, layers and position controls, and moves the compass to the right.
        final HereMapOverlayView compassOverlay
                = getMapOverlayView();
        if (compassOverlay == null) {
            return;
        }

        injectLocationBar();

        compassOverlay.setControlVisible(MapOverlayView.OverlayControl.COMPASS, true);
        compassOverlay.setControlVisible(MapOverlayView.OverlayControl.LAYERS_BUTTON, true);
        compassOverlay.setControlVisible(MapOverlayView.OverlayControl.POSITION_BUTTON, true);
        compassOverlay.setCompassScreenPosition(MapOverlayButtonView.CompassScreenPosition.RIGHT);
    }

    /**
     * Injects the location bar to the layout, if it's not yet injected.
     */
    private void injectLocationBar() {
        // A non-null locationBarView means the bar is already in place, so repeated calls do
        // nothing.
        if (locationBarView == null) {
            MapOverlayView mapOverlay = mapCanvasView.getMapOverlayView();
            Preconditions.checkNotNull(mapOverlay);
            mapOverlay.setControlVisible(MapOverlayView.OverlayControl.BOTTOM_CENTER_CONTAINER, true);

            ViewGroup bottomCenterContainer = (ViewGroup) mapOverlay.getControl(
                    MapOverlayView.OverlayControl.BOTTOM_CENTER_CONTAINER);
            Preconditions.checkNotNull(bottomCenterContainer);

            // Inflated without attaching so the container's layout parameters apply; it is added
            // to the container explicitly just below.
            View inflatedView = LayoutInflater.from(m_activity).inflate(
                    R.layout.walk_guidance_location_bar,
                    bottomCenterContainer,
                    false);
            Preconditions.checkNotNull(inflatedView);
            MapModeTextView locationBar = (MapModeTextView) inflatedView;
            bottomCenterContainer.addView(locationBar);

            this.locationBarView = locationBar;
            locationBarPresenter = new WalkLocationBarController(
                    m_activity,
                    this.locationBarView,
                    GuidanceLifecycleManager.INSTANCE.getStreetNameManager());
            locationBarComponent = new DrawerFadeAnimator(
                    this.locationBarView,
                    DrawerState.COLLAPSED,
                    DrawerState.HIDDEN);
            // The location bar fades with the dashboard drawer between collapsed and hidden;
            // onDoDestroy removes this listener.
            m_dashboardDrawer.addDrawerListener(locationBarComponent);
            final MapScheme mapScheme = mapCanvasView.getMapScheme();
            locationBarPresenter.setLocationBarScheme(mapScheme);

            // onDoResume skipped the location bar presenter while it was null, so it is resumed
            // here if the state is already resumed.
            if (isResumed()) {
                locationBarPresenter.resume();
            }
        }
    }

    @Override
    public boolean onTapEvent(PointF pointF) {
        // Transitions into Route Overview State
        ActivityState state = (HereWalkGuidanceState) this;
        StateIntent stateIntent = new StateIntent(HereWalkRouteOverviewState.class);
        state.m_activity.start(stateIntent);
        return true;
    }

    @Override
    public void onPanStart() {
        // Pans within 300 ms of the last resume are ignored; later ones open the free map state.
        if (System.currentTimeMillis() - lastInteractionTime > 300L) {
            // Transisitions into Free Map State
            ActivityState state = (HereWalkGuidanceState) this;
            StateIntent stateIntent = new StateIntent(HereWalkFreeMapState.class);
            state.m_activity.start(stateIntent);
        }
    }

    @Override
    public void showDialogFragment(int fragmentId) {
        getCachedDialogHandler().showDialogFragmentById(fragmentId);
    }

    @Override
    public void removeDialogFragment(int fragmentId) {
        removeDialogFragmentById(fragmentId);
    }

    @Override
    @NonNull
    public AbstractGuidanceState<T>.StateConfiguration getStateConfiguration() {
        // Returns a new plain walk configuration on each call; the route overview state supplies
        // its free mode subclass instead.
        return new WalkStateConfiguration();
    }

    @Override
    @NonNull
    public WalkGuidanceDialogFragmentHandler getDialogHandler() {
        // The handler is built with walkNavigationController, which is assigned only in
        // onDoCreate.
        return new WalkGuidanceDialogFragmentHandler(m_activity, walkNavigationController);
    }
}
