/*
 * Abstract drive-assistance guidance state that shows the map in tracking mode, with a dashboard
 * drawer and a current-street label. onDoCreate inflates the tracking panel and caches its views,
 * and createComponents then wires them into a StateComposite of presenter, animators, dashboard,
 * location bar, destination marker and GPS notifier. The map's maximum FPS limit is switched on by
 * onDoResume and by the enter-animation listener, and switched off by onDoPause. The camera is
 * saved and restored under one bundle key, and restoredLocation is the fallback when the enter
 * animation does not succeed.
 */
package com.here.guidance.drive.assistance;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.internal.Extras;
import com.here.components.widget.TopBarView;
import com.here.guidance.drive.dashboard.DriveDashboardDrawer;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.widget.MapModeTextView;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.overlay.DriveMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.guidance.R;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateBundle;
import com.here.components.states.StateIntentMatcher;
import com.here.experience.topbar.BaseTopBarController;
import com.here.guidance.DriveTransformCenterAnimator;
import com.here.guidance.StateEnterAnimator;
import com.here.guidance.drive.dashboard.DriveDashboardController;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.states.StateComponent;
import com.here.guidance.states.StateComponentFactory;
import com.here.guidance.states.StateComposite;
import com.here.guidance.widget.locationbar.DriveLocationBarController;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.utils.Preconditions;

public abstract class TrackingState extends AbstractGuidanceState<DriveMapOverlayView> {

    /**
     * Lists the actions and categories that route a state intent to this state; initialize is
     * where they are registered.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(TrackingState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.MAPS", "com.here.intent.action.DRIVE_ASSISTANCE");
            addCategories("com.here.intent.category.DRIVE", "com.here.intent.category.TRACKING");
        }
    };

    /**
     * trackingPanel, dashboardDrawer and currentStreetView are set in onDoCreate and mapComponent
     * in createComponents, so each one is null until that call has run.
     */
    public ViewGroup trackingPanel;
    public DriveDashboardDrawer dashboardDrawer;
    public MapModeTextView currentStreetView;
    public DriveLocationBarController mapComponent;

    /**
     * Default constructor.
     *
     * @param activity state's activity reference
     */
    public TrackingState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    @Override
    public void onDoCreate() {
        overlayViewId = R.layout.drive_overlay_buttons;
        // The drawer, the street label and the location bar are all looked up inside this panel,
        // so its layout must contain each of those ids.
        trackingPanel = (ViewGroup) registerView(R.layout.drive_dashboard_tracking_panel);
        dashboardDrawer = (DriveDashboardDrawer) trackingPanel.findViewById(R.id.drive_dashboard_panel);
        currentStreetView = (MapModeTextView) trackingPanel.findViewById(R.id.gd_current_street);
        dashboardDrawer.setLocationBar(trackingPanel.findViewById(R.id.gd_location_bar));
        // Handlers are attached only after the location bar has been handed to the drawer.
        dashboardDrawer.contentView.attachHandlers();
    }

    @NonNull
    @Override
    public StateComposite createComponents() {
        StateComponentFactory componentFactory = getComponentFactory();
        GuidanceLifecycleManager app = GuidanceLifecycleManager.INSTANCE;
        // Guidance and tracking managers come from the shared GuidanceLifecycleManager singleton.
        // This presenter is registered both as an enter-animation listener and as a component.
        TrackingStatePresenter locationSource = new TrackingStatePresenter(this, app.getGuidanceManager(), app.getTrackingManager());

        DriveDashboardDrawer drawer = dashboardDrawer;
        // Like the presenter, this animator serves both as an enter-animation listener and as a
        // component.
        DriveTransformCenterAnimator drawerListener = componentFactory.createTransformCenterAnimator(drawer);

        StateEnterAnimator mapListeners = componentFactory.createEnterStateAnimator();
        // The contains check keeps each listener in m_listeners at most once, while
        // mapStateListener goes through addListener instead.
        if(!mapListeners.m_listeners.contains(drawerListener))
            mapListeners.m_listeners.add(drawerListener);
        if(!mapListeners.m_listeners.contains(locationSource))
            mapListeners.m_listeners.add(locationSource);
        mapListeners.addListener(mapStateListener);

        // The cast assumes the factory returns a DriveLocationBarController. The controller is
        // kept in a field and is also added to the composite below.
        mapComponent = (DriveLocationBarController) componentFactory.createLocationBarController(currentStreetView);

        StateComposite components = new StateComposite();

        // Each component is added to m_components only if it is not already there, so the shared
        // presenter and animator objects are never listed twice.
        if(!components.m_components.contains(mapListeners))
            components.m_components.add(mapListeners);
        if(!components.m_components.contains(locationSource))
            components.m_components.add(locationSource);
        if(!components.m_components.contains(drawerListener))
            components.m_components.add(drawerListener);

        // The dashboard controller runs in DRIVE_ASSISTANCE mode for this state.
        StateComponent drawerComponent = componentFactory.createDashboardController(dashboardDrawer,
                DriveDashboardController.Mode.DRIVE_ASSISTANCE);
        if(!components.m_components.contains(drawerComponent))
            components.m_components.add(drawerComponent);
        // Unlike the others, the location bar goes through StateComposite.add rather than the
        // direct contains-then-add.
        components.add(mapComponent);

        StateComponent stateComponent = componentFactory.createDestinationMapMarkerController(this);
        if(!components.m_components.contains(stateComponent))
            components.m_components.add(stateComponent);

        StateComponent defaultComponent = componentFactory.createGpsNotAvailableNotifier();
        if(!components.m_components.contains(defaultComponent))
            components.m_components.add(defaultComponent);

        return components;
    }

    /**
     * When the enter animation ends, the FPS limit is turned on. If the animation did not succeed,
     * the map is set to restoredLocation, which onRestoreInstanceState or onSaveInstanceState
     * filled in.
     */
    public final StateEnterAnimator.Listener mapStateListener = new StateEnterAnimator.Listener() {

        @Override
        public void onAnimationFinished(StateEnterAnimator manager, boolean success) {
            Extras.Map.enableMaximumFpsLimit(true);
            if (!success) {
                // fall back to the restored map location
                setMapToRestoredLocation();
            }
        }
    };

    @Override
    public void onDoResume() {
        // This call pairs with onDoPause, which turns the limit off again.
        Extras.Map.enableMaximumFpsLimit(true);
        MapOverlayView mapOverlayView = getMapOverlayView();
        // Throws if no overlay exists. The casts below then assume this state's overlay is a
        // DriveMapOverlayView, and on every resume they hide the compass, layers, position button
        // and distance, and show the top bar.
        Preconditions.checkNotNull(mapOverlayView);
        ((DriveMapOverlayView) mapOverlayView).setControlVisible(MapOverlayView.OverlayControl.COMPASS, false);
        ((DriveMapOverlayView) mapOverlayView).setControlVisible(MapOverlayView.OverlayControl.LAYERS_BUTTON, false);
        ((DriveMapOverlayView) mapOverlayView).setControlVisible(MapOverlayView.OverlayControl.POSITION_BUTTON, false);
        ((DriveMapOverlayView) mapOverlayView).setControlVisible(MapOverlayView.OverlayControl.POSITION_DISTANCE, false);
        ((DriveMapOverlayView) mapOverlayView).setControlVisible(MapOverlayView.OverlayControl.TOP_BAR, true);
    }

    @Override
    public void onDoPause() {
        // Lifts the FPS limit while the state is paused, undoing what onDoResume set.
        Extras.Map.enableMaximumFpsLimit(false);
    }

    @NonNull
    @Override
    public StateConfiguration getStateConfiguration() {
        return new DriveArrowStateConfiguration();
    }

    @Nullable
    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        return new AssistanceTopBarController(m_activity);
    }

    /**
     * Read before super so restoredLocation is already set while super restores; the key must
     * match onSaveInstanceState.
     */
    @Override
    public void onRestoreInstanceState(@NonNull StateBundle state) {
        restoredLocation = state.m_bundle.getParcelable("lastMapLocation");
        super.onRestoreInstanceState(state);
    }

    /**
     * Keeps the saved camera in restoredLocation too, so a failed map init in this instance
     * also falls back to it.
     */
    @Override
    public void onSaveInstanceState(@NonNull StateBundle mapState) {
        super.onSaveInstanceState(mapState);
        // Captures the current camera of map as a parcelable MapLocation, under the same key that
        // onRestoreInstanceState reads.
        MapLocation location = new MapLocation(map);
        mapState.m_bundle.putParcelable("lastMapLocation", location);
        restoredLocation = location;
    }

    @Override
    public void showMapControls() {
        // Reads the overlay through mapCanvasView and does nothing when none exists. Every control
        // listed here, including the zoom buttons, is hidden.
        MapOverlayView mapOverlayView = mapCanvasView.getMapOverlayView();
        if (mapOverlayView != null) {
            mapOverlayView.setControlVisible(MapOverlayView.OverlayControl.COMPASS, false);
            mapOverlayView.setControlVisible(MapOverlayView.OverlayControl.ZOOM_BUTTONS, false);
            mapOverlayView.setControlVisible(MapOverlayView.OverlayControl.POSITION_BUTTON, false);
        }
    }
}
