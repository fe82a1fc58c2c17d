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

import app.core.components.res.Ids;
import app.core.components.res.Layouts;
import app.core.components.states.ActivityIntentMatcher;
import app.core.components.states.IntentMatcher;
import app.core.components.states.SavedState;
import app.core.components.utils.Preconditions;
import app.core.guidance.DrawerMapListener;
import app.core.guidance.MapReadyDispatcher;
import app.core.guidance.drive.assistance.AssistanceStateComponent;
import com.here.guidance.drive.assistance.AssistanceTopBarController;
import app.core.guidance.drive.assistance.TrackingLocationComponent;
import app.core.guidance.drive.dashboard.DashboardComponent;
import com.here.guidance.managers.GuidanceManager;
import app.core.guidance.statecomponents.ComponentFactory;
import com.here.guidance.states.StateComponent;
import app.core.guidance.statecomponents.StateComponents;
import app.core.guidance.widget.mapmode.MapModeComponent;
import app.core.maps.topbar.TopBarController;
import com.here.mapcanvas.overlay.MapOverlayView;

public abstract class TrackingState extends AbstractGuidanceState<DriveMapOverlayView> {

    /**
     * Actions and categories this state is registered for.
     */
    public static final IntentMatcher MATCHER = new ActivityIntentMatcher(TrackingState.class) {
        @Override
        public void configure() {
            addActions("com.here.intent.action.MAPS", "com.here.intent.action.DRIVE_ASSISTANCE");
            addCategories("com.here.intent.category.DRIVE", "com.here.intent.category.TRACKING");
        }
    };

    public ViewGroup trackingPanel;
    public DriveDashboardDrawer dashboardDrawer;
    public MapModeTextView currentStreetView;
    public MapModeComponent mapComponent;

    /**
     * Default constructor.
     *
     * @param activity state's activity reference
     */
    public TrackingState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    /**
     * Views are looked up here; createComponents reads dashboardDrawer and currentStreetView, so
     * it must run after this.
     */
    @Override
    public void onDoCreate() {
        overlayButtonsLayout = Layouts.drive_overlay_buttons;
        trackingPanel = (ViewGroup) registerView(Layouts.drive_dashboard_tracking_panel);
        dashboardDrawer = (DriveDashboardDrawer) trackingPanel.findViewById(Ids.drive_dashboard_panel);
        currentStreetView = (MapModeTextView) trackingPanel.findViewById(Ids.gd_current_street);
        dashboardDrawer.setLocationBar(trackingPanel.findViewById(Ids.gd_location_bar));
    }

    @NonNull
    @Override
    public StateComponents createComponents() {
        ComponentFactory componentFactory = getComponentFactory();
        GuidanceManager app = GuidanceManager.INSTANCE;
        TrackingLocationComponent locationSource = new TrackingLocationComponent(this, app.guidanceState, app.navigationManager);

        DriveDashboardDrawer drawer = dashboardDrawer;
        DrawerMapListener drawerListener = new DrawerMapListener(componentFactory.owner.host, drawer);

        MapReadyDispatcher mapListeners = new MapReadyDispatcher(componentFactory.owner.host);
        // The contains checks keep each listener in the dispatcher at most once.
        if(!mapListeners.listeners.contains(drawerListener))
            mapListeners.listeners.add(drawerListener);
        if(!mapListeners.listeners.contains(locationSource))
            mapListeners.listeners.add(locationSource);
        mapListeners.addListener(mapStateListener);

        mapComponent = (MapModeComponent) componentFactory.createMapModeComponent(currentStreetView);

        // Each add is guarded against duplicates; list order follows the order of the calls below.
        StateComponents components = new StateComponents();

        if(!components.list.contains(mapListeners))
            components.list.add(mapListeners);
        if(!components.list.contains(locationSource))
            components.list.add(locationSource);
        if(!components.list.contains(drawerListener))
            components.list.add(drawerListener);

        StateComponent drawerComponent = componentFactory.createDashboardComponent(dashboardDrawer,
                DashboardComponent.Mode.DRIVE_ASSISTANCE);
        if(!components.list.contains(drawerComponent))
            components.list.add(drawerComponent);
        components.addComponent(mapComponent);

        AssistanceStateComponent stateComponent = new AssistanceStateComponent(this);
        if(!components.list.contains(stateComponent))
            components.list.add(stateComponent);

        StateComponent defaultComponent = componentFactory.createDefaultComponent();
        if(!components.list.contains(defaultComponent))
            components.list.add(defaultComponent);

        return components;
    }

    /**
     * Enables the FPS limit once the map is ready; if initialization failed, the map is moved to
     * the location restored from saved state.
     */
    public final MapReadyDispatcher.Listener mapStateListener = new MapReadyDispatcher.Listener() {

        @Override
        public void onMapInitializationStatus(MapReadyDispatcher manager, boolean success) {
            Extras.Map.enableMaximumFpsLimit(true);
            if (!success) {
                // fall back to the restored map location
                setMapToRestoredLocation();
            }
        }
    };

    /**
     * Runs on every resume, so overlay elements are reset each time the state returns.
     */
    @Override
    public void onDoResume() {
        Extras.Map.enableMaximumFpsLimit(true);
        MapOverlayView mapOverlayView = getMapOverlayView();
        Preconditions.checkNotNull(mapOverlayView);
        ((DriveMapOverlayView) mapOverlayView).setElementVisible(MapOverlayView.Element.COMPASS, false);
        ((DriveMapOverlayView) mapOverlayView).setElementVisible(MapOverlayView.Element.LAYERS_BUTTON, false);
        ((DriveMapOverlayView) mapOverlayView).setElementVisible(MapOverlayView.Element.POSITION_BUTTON, false);
        ((DriveMapOverlayView) mapOverlayView).setElementVisible(MapOverlayView.Element.POSITION_DISTANCE, false);
        ((DriveMapOverlayView) mapOverlayView).setElementVisible(MapOverlayView.Element.TOP_BAR, true);
    }

    /**
     * Turns off the FPS limit enabled on resume and on map ready.
     */
    @Override
    public void onDoPause() {
        Extras.Map.enableMaximumFpsLimit(false);
    }

    @NonNull
    @Override
    public StateConfiguration getStateConfiguration() {
        return new DefaultStateConfiguration();
    }

    @Nullable
    @Override
    public TopBarController<TopBarView> createTopBarController() {
        return new AssistanceTopBarController(m_activity);
    }

    /**
     * Read before super so restoredMapLocation is already set while super restores; the key must
     * match onSaveInstanceState.
     */
    @Override
    public void onRestoreInstanceState(@NonNull SavedState state) {
        restoredMapLocation = state.bundle.getParcelable("lastMapLocation");
        super.onRestoreInstanceState(state);
    }

    /**
     * Keeps the saved camera in restoredMapLocation too, so a failed map init in this instance
     * also falls back to it.
     */
    @Override
    public void onSaveInstanceState(@NonNull SavedState mapState) {
        super.onSaveInstanceState(mapState);
        MapLocation location = new MapLocation(mapCanvas);
        mapState.bundle.putParcelable("lastMapLocation", location);
        restoredMapLocation = location;
    }

    /**
     * Unlike onDoResume, this tolerates a missing overlay view and also hides the zoom buttons.
     */
    @Override
    public void showMapControls() {
        MapOverlayView mapOverlayView = hostActivity.getMapOverlayView();
        if (mapOverlayView != null) {
            mapOverlayView.setElementVisible(MapOverlayView.Element.COMPASS, false);
            mapOverlayView.setElementVisible(MapOverlayView.Element.ZOOM_BUTTONS, false);
            mapOverlayView.setElementVisible(MapOverlayView.Element.POSITION_BUTTON, false);
        }
    }
}
