/*
 * Runs the drive-assistance screen, which follows the current position with no route. The
 * constructor builds a TrackingPresenter, and onCreate inflates the dashboard drawer and the
 * contextual objects containers and decides whether the dashboard should expand on start. onShow
 * moves the camera to the last known position at zoom 17.5 on the first show, and later at the
 * current zoom clamped to between 16 and 17.5. onResume applies the traffic and 3D-building
 * preferences, resumes the presenters and may warn once about disabled GPS through dialog 4097,
 * which onCreateDialog builds. expandDashboardOnStart is saved and restored with the instance
 * state, and onResume and onPause work directly on the presenter's public fields and controllers.
 */
package com.here.guidance.states;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PointF;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.AppSettings;
import com.here.components.core.PositionProvider;
import com.here.components.data.MapLocation;
import com.here.components.positioning.PositioningStatus;
import com.here.components.resources.R;
import com.here.components.states.StateBundle;
import com.here.components.states.StateInfo;
import com.here.components.states.StateIntent;
import com.here.components.states.StateMatcher;
import com.here.components.utils.MathUtils;
import com.here.utils.Preconditions;
import com.here.components.widget.DialogBuilder;
import com.here.components.widget.DrawerState;
import com.here.components.widget.DrawerStateListener;
import com.here.components.widget.TransitionStyle;
import com.here.guidance.DashboardPageFactory;
import com.here.guidance.DashboardSettings;
import com.here.guidance.DrawerViewportController;
import com.here.guidance.GuidanceMapViewConfiguration;
import com.here.guidance.contextual.ContextualObjectsPresenter;
import com.here.guidance.contextual.SmallContextualObjectsPresenter;
import com.here.guidance.contextual.WideContextualObjectsPresenter;
import com.here.guidance.dashboard.CurrentStreetPresenter;
import com.here.guidance.dashboard.DashboardPresenter;
import com.here.guidance.managers.GuidanceManagers;
import com.here.guidance.presenter.TrackingPresenter;
import com.here.guidance.widget.DriveDashboardDrawer;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.camera.CameraTransition;
import com.here.mapcanvas.guidance.GuidancePreferences;
import com.here.mapcanvas.guidance.MapOrientation;
import com.here.mapcanvas.mode.MapMode;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.widget.MapCanvasView;
import com.here.mapcanvas.widget.MapOverlayView;
import com.nokia.maps.cb;

/**
 * Shows the drive dashboard while tracking the current position.
 */
public abstract class TrackingState extends MapActivityState {
    /**
     * Single matcher instance keyed on TrackingState.class.
     */
    public static final StateMatcher MATCHER = new TrackingStateMatcher(TrackingState.class);
    private static final String TAG = TrackingState.class.getSimpleName();
    private static final String CLASS_NAME = TrackingState.class.getName();
    /**
     * Bundle key for expandDashboardOnStart, prefixed with the full class name to keep it apart
     * from other keys in the same bundle.
     */
    private static final String EXPAND_DASHBOARD_KEY = CLASS_NAME + ".EXPAND_DASHBOARD";

    /**
     * Assigned in onCreate and null before it; startTracking, onPause and onShow use it without
     * checks.
     */
    DriveDashboardDrawer bottomDrawer;
    DrawerViewportController mapViewportController;
    DashboardPresenter dashboardPresenter;

    /**
     * Built in the constructor; onResume and onPause read its fields and controllers directly
     * instead of calling methods on it.
     */
    protected final TrackingPresenter m_presenter;

    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread whatever
     * thread posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created together with the state, so it already exists when onCreate adds it to the drawer.
     */
    private final DrawerStateListener dashboardListener = new DashboardDrawerListener(this);

    private ViewGroup panelContents;

    private TextView currentStreetView;

    private CurrentStreetPresenter currentStreetPresenter;

    /**
     * Stays true until the first onShow, which zooms to the maximum level and then clears it.
     */
    private boolean firstShowPending = true;

    /** Decides which contextual objects should be shown. */
    private ContextualObjectsPresenter contextualObjectsPresenter;

    private SmallContextualObjectsPresenter smallContextualObjectsPresenter;

    /** Decides which wide contextual objects should be shown. */
    private WideContextualObjectsPresenter wideContextualObjectsPresenter;

    /**
     * Whether the dashboard is expanded the next time the state is started.
     */
    boolean expandDashboardOnStart;

    /**
     * Only the presenter is built here, with the shared guidance manager and tracking source;
     * views are created later in onCreate.
     */
    public TrackingState(final MapStateActivity activity) {
        super(activity);
        setKeepScreenOn(true);

        m_presenter = new TrackingPresenter(m_activity, getMap(), getMapCanvasView(),
                GuidanceManagers.INSTANCE.getGuidanceManager(), GuidanceManagers.INSTANCE.getTrackingSource(),
                AppSettings.getInstance(), GuidancePreferences.getInstance());
    }

    /**
     * Shows the dashboard and starts tracking the position on the map.
     */
    void startTracking() {
        // Updates the map, makes visible again a dashboard that expandDashboardOnce may have
        // hidden, and turns the fps limit on.
        m_presenter.updateMap();
        bottomDrawer.getDashboard().setVisibility(View.VISIBLE);
        enableMaximumFpsLimit(true);
        TrackingPresenter presenter = m_presenter;
        // The tracking and camera controllers start only if the canvas accepts
        // DRIVE_TRACKING_MODE; the viewport is refreshed either way.
        if (presenter.mapCanvasView.setMapMode(MapMode.DRIVE_TRACKING_MODE)) {
            presenter.trackingController.start();
            presenter.cameraController.start();
        }
        mapViewportController.refresh();
    }

    /**
     * Allow enable/disable max fps limit.
     *
     * @param isLimited whether fps should be limited or not.
     */
    protected void enableMaximumFpsLimit(boolean isLimited) {
        // Passes the flag straight to cb.a; onPause calls this with false.
        cb.a(isLimited);
    }

    protected void expandDashboardOnce() {
        // The dashboard is hidden now and a runnable holding this state runs 300 ms later on the
        // main thread. The flag is cleared at once, not when the runnable runs.
        bottomDrawer.getDashboard().setVisibility(View.INVISIBLE);
        handler.postDelayed(new ExpandDashboardRunnable(this), 300);
        expandDashboardOnStart = false;
    }

    public DriveDashboardDrawer getBottomDrawer() {
        return bottomDrawer;
    }

    public DrawerState getInitialDashboardAnimationTargetState() {
        // Always EXPANDED in this class; it is public and non-final.
        return DrawerState.EXPANDED;
    }

    @Override
    public MapViewConfiguration getMapViewConfiguration() {
        return new GuidanceMapViewConfiguration();
    }

    public View getPanelContents() {
        return panelContents;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setLocationMethod(com.here.android.mpa.common.ac.a_2.GPS);
        setMapMatcherMode(com.here.android.mpa.guidance.d.CAR);
        setMapOverlayId(R.layout.drive_overlay_buttons);

        // All dashboard views are looked up inside this inflated panel, which getPanelContents
        // returns.
        panelContents = (ViewGroup) registerView(R.layout.drive_dashboard_tracking_panel);

        // Fails early when the layout has no drawer, then registers the dashboard listener once;
        // this class never removes it.
        bottomDrawer = Preconditions.checkNotNull(panelContents.findViewById(R.id.drive_dashboard_panel));
        bottomDrawer.addListener(dashboardListener);
        bottomDrawer.setLocationBar(panelContents
                .findViewById(R.id.gd_location_bar));
        // Throws if the map viewport is not available yet.
        mapViewportController = new DrawerViewportController(bottomDrawer, Preconditions.checkNotNull(getMapViewport()));

        // Create a presenter for the dashboard in drive assistance mode
        dashboardPresenter = new DashboardPresenter(m_activity,
                DashboardPresenter.Mode.DRIVE_ASSISTANCE,
                bottomDrawer.getDashboard(), AppSettings.getInstance(),
                GuidancePreferences.getInstance(), DashboardPageFactory.create(DashboardPresenter.Mode.DRIVE_ASSISTANCE),
                com.here.android.mpa.common.ac.a(), GuidanceManagers.INSTANCE.getGuidanceManager(),
                GuidanceManagers.INSTANCE.getDashboardSource(),
                DashboardSettings.INSTANCE,
                GuidanceManagers.INSTANCE.getDisplaySettings());

        currentStreetView = (TextView)
                panelContents.findViewById(R.id.gd_current_street);
        currentStreetPresenter = new CurrentStreetPresenter(m_activity, currentStreetView,
                GuidanceManagers.INSTANCE.getStreetNameSource(), GuidanceManagers.INSTANCE.getDisplaySettings());

        Context context = getContext();

        // One registered layout holds both the small and the wide container; the full-area
        // presenter also receives the bottom drawer.
        ViewGroup contextualObjectsContainer = (ViewGroup) registerView(
                R.layout.contextual_objects_container);
        ViewGroup smallContextualObjectsContainer = (ViewGroup) contextualObjectsContainer.
                findViewById(R.id.small_contextual_objects_container);
        ViewGroup wideContextualObjectsContainer = (ViewGroup) contextualObjectsContainer.
                findViewById(R.id.wide_contextual_objects_container);

        contextualObjectsPresenter = new ContextualObjectsPresenter(
                getContext(), contextualObjectsContainer, bottomDrawer);

        smallContextualObjectsPresenter = new SmallContextualObjectsPresenter(context,
                smallContextualObjectsContainer,
                getMapViewportManager(), GuidanceManagers.INSTANCE.getContextualObjectsSource(), m_orientation);

        wideContextualObjectsPresenter = new WideContextualObjectsPresenter(context,
                wideContextualObjectsContainer);

        // With no state intent, the flag is treated as clear.
        StateIntent intent = getStateIntent();
        boolean skipExpand = false;
        if (intent != null) {
            // Flag 0x800 keeps the dashboard from expanding
            skipExpand = (intent.getStateFlags() & 0x800) != 0;
        }
        // Example: with the dashboardExpanded preference true and flag 0x800 set, the result is
        // false; with the flag clear, it follows the preference.
        expandDashboardOnStart = GuidancePreferences.getInstance().dashboardExpanded.get() && !skipExpand;

        // A start from car mode forces expansion whatever the preference or flag. The extra is
        // then set to false so a later onCreate with the same intent does not force it again.
        if (getIntent().getBooleanExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", false)) {
            expandDashboardOnStart = true;
            getIntent().putExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", false);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle dialogBundle) {
        DialogBuilder b = new DialogBuilder(m_activity);
        // Only id 4097 produces a dialog: a large message with a settings button handled by a
        // listener holding this state and an OK button with no listener. Any other id returns
        // null.
        switch (id) {
            case 4097:
                return b.setMessage(R.string.comp_gd_no_gps_dialog)
                        .setPositiveButton(R.string.comp_confirmation_dialog_settings,
                                new GpsSettingsClickListener(this))
                        .setNegativeButton(android.R.string.ok, null)
                        .setSize(DialogBuilder.Size.LARGE)
                        .create();

            default:
                return null;
        }
    }

    @Override
    public void onHide(TransitionStyle transition, StateInfo nextState) {
        super.onHide(transition, nextState);
        getMapViewportManager().detach(bottomDrawer);
        contextualObjectsPresenter.hide();
    }

    @Override
    public void onPause() {
        TrackingPresenter presenter = m_presenter;
        // During an orientation change, the map mode and the tracking controller are left as they
        // are. The camera controller and the position listener are stopped in every case.
        if (!presenter.activity.isOrientationChanging()) {
            presenter.mapCanvasView.setMapMode(MapMode.FREE_MODE);
            presenter.trackingController.stop();
        }
        presenter.cameraController.stop();
        presenter.positionSource.removeListener(presenter.positionListener);

        mapViewportController.stop();

        smallContextualObjectsPresenter.pause();
        wideContextualObjectsPresenter.pause();
        // The wide presenter is released as well as paused.
        wideContextualObjectsPresenter.release();

        if (dashboardPresenter != null) {
            dashboardPresenter.pause();
        }
        currentStreetPresenter.pause();

        getMapCanvasView().setZoomButtonListener(null);

        // Turns off the fps limit that startTracking turned on, before the base class pause.
        enableMaximumFpsLimit(false);

        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(StateBundle savedInstanceState) {
        // The flag and the map location come from the same bundle and are read before the base
        // class restore runs.
        expandDashboardOnStart = savedInstanceState.getBundle().getBoolean(EXPAND_DASHBOARD_KEY);
        loadSavedMapLocation(savedInstanceState.getBundle());

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingPresenter presenter = m_presenter;
        // If traffic is unavailable, the traffic preference is turned off, so the line below hides
        // the traffic layer.
        if (!presenter.settings.trafficAvailable.get()) {
            presenter.preferences.trafficEnabled.set(false);
        }
        presenter.setTrafficVisible(presenter.preferences.trafficEnabled.get());
        presenter.mapCanvasView.set3DBuildingsVisibility(presenter.preferences.buildings3dEnabled.get());
        presenter.updateMap();
        mapViewportController.start();

        contextualObjectsPresenter.resume();
        smallContextualObjectsPresenter.resume();
        dashboardPresenter.resume();
        currentStreetPresenter.resume();

        wideContextualObjectsPresenter.resume();

        LocationManager locationManager = (LocationManager) m_activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The warning needs all four conditions: GPS off, not yet shown according to the shared
        // guidance manager, a position that is not simulated, and the warning not disabled in
        // preferences. The manager's flag is set before showDialog, so repeated resumes do not
        // show it again.
        if (!gpsEnabled && !GuidanceManagers.INSTANCE.getGuidanceManager().isGpsWarningShown()
                && !PositioningStatus.isPositionSimulated()
                && !GuidancePreferences.getInstance().gpsWarningDisabled.get()) {
            GuidanceManagers.INSTANCE.getGuidanceManager().setGpsWarningShown();
            showDialog(4097);
        }
        cb.a(10);
    }

    @Override
    protected void onSaveInstanceState(StateBundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores the pending expand flag and the map location for onRestoreInstanceState.
        savedInstanceState.getBundle().putBoolean(EXPAND_DASHBOARD_KEY, expandDashboardOnStart);
        saveMapLocation(savedInstanceState.getBundle());
    }

    @Override
    public void onShow(TransitionStyle transition, StateInfo prevState) {
        super.onShow(transition, prevState);

        shrinkViewportBottom(bottomDrawer);

        smallContextualObjectsPresenter.show();
        wideContextualObjectsPresenter.show();

        MapCanvasView mapCanvas = getMapCanvasView();

        mapCanvas.setNavigationTrackingIndicator(true);
        mapCanvas.setPositionHeadingIndicator(false);
        mapCanvas.setPositionIndicatorStyle(MapCanvasView.IndicatorStyle.ARROW);

        // Reapplies the scheme mode from the guidance preferences each time the state is shown.
        mapCanvas.getMapScheme().setMode(GuidancePreferences.getInstance().schemeMode.get());

        final CameraTransition cameraTransition = new CameraTransition(
                getMapCanvasView().getMapViewport(), getMapCanvasView().getMapGlobalCamera());

        // Move the camera to the current position
        MapLocation targetLocation = new MapLocation(getMap());
        // The tilt is 65 in TRACKUP_3D and 0 in any other orientation.
        float zoomRotate = 0.0f;
        if (GuidancePreferences.getInstance().mapOrientation.get() == MapOrientation.TRACKUP_3D) {
            zoomRotate = 65.0f;
        }
        targetLocation.setTilt(zoomRotate);

        com.here.android.mpa.common.m geoPosition = PositionProvider.getInstance().getLastPosition();
        // Only a non-null position for which g() is true changes the target's coordinate;
        // otherwise the target keeps what it took from getMap().
        if (null != geoPosition && geoPosition.g()) {
            GeoCoordinate position = geoPosition.a();
            targetLocation.setCoordinate(position);

            // A heading of 1.073741824E09 is not applied
            if (!MathUtils.isEqual(geoPosition.e(), 1.073741824E09)) {
                targetLocation.setHeading((float) geoPosition.e());
            }
        }

        double targetZoomLevel;

        // Example: the first show uses 17.5. Later the value from getMap().g() is clamped, so 14
        // becomes 16, 17 stays 17 and 18 becomes 17.5.
        final double maxZoomLevel = 17.5d;
        if( firstShowPending )
        {
            targetZoomLevel = maxZoomLevel;
            firstShowPending = false;
        } else {
            final double minZoomLevel = 16.0d;
            targetZoomLevel = MathUtils.clamp(getMap().g(), minZoomLevel, maxZoomLevel);
        }

        targetLocation.setZoomLevel(targetZoomLevel);

        cameraTransition.setTarget(targetLocation);
        // The listener holds this state and is set before the transition starts.
        cameraTransition.setListener(new TrackingCameraTransitionListener(this));

        cameraTransition.start();
    }

    @Override
    protected void onStop() {
        // Refreshes the drawer before the base class stop runs.
        bottomDrawer.refresh();
        super.onStop();
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // Returns false for every tap, so this state consumes none.
        return false;
    }

    @Override
    protected void showMapControls() {
        // Hides the compass, zoom buttons and position button; nothing happens when there is no
        // overlay.
        MapOverlayView mapOverlayView = getMapCanvasView().getMapOverlayView();
        if (null != mapOverlayView) {
            mapOverlayView.setControlVisible(MapOverlayView.Control.COMPASS, false);
            mapOverlayView.setControlVisible(MapOverlayView.Control.ZOOM_BUTTONS, false);
            mapOverlayView.setControlVisible(MapOverlayView.Control.POSITION_BUTTON, false);
        }
    }
}
