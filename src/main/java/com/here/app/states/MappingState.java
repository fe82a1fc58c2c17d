package com.here.app.states;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.android.mpa.mapping.Map;
import com.here.app.HereApplication;
import com.here.app.maps.R;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.widget.PromptView;
import com.here.experience.widget.QuickAccessDestinationPrompt;
import com.here.experience.widget.quickbuttons.QuickAccessDestinationButton;
import com.here.mapcanvas.ActivityStateMapViewConfiguration;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.overlay.PositionButton;
import com.here.mapcanvas.states.MapIntent;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;
import com.here.mapcanvas.states.SearchResultIntent;

import shared.app.common.util.helpers.AppHelpers;
import shared.app.common.util.helpers.CancelListener;
import shared.app.common.util.helpers.NegativeButtonListener;

import base.maps.app.FeatureSettings;
import base.maps.app.StartupTiming;
import base.maps.app.analytics.GestureTracker;
import base.maps.app.mapping.CanvasReadyListener;
import base.maps.app.mapping.NearbyFragment;
import base.maps.app.overlay.DefaultOverlayController;
import base.maps.app.overlay.OverlayController;
import base.maps.app.overlay.PromptListener;
import base.maps.app.quickaccess.QuickAccessController;
import base.maps.app.quickaccess.QuickAccessPromptController;
import base.maps.app.topbar.defaults.DefaultTopBarController;
import base.maps.components.dialogs.AlertDialogOptions;
import base.maps.components.dialogs.AppDialogFragment;
import base.maps.components.dialogs.DialogBuilder;
import base.maps.components.dialogs.Drawer;
import com.here.components.widget.DrawerState;
import base.maps.components.dialogs.FragmentHost;
import base.maps.components.dialogs.HintDialogBuilder;
import base.maps.components.dialogs.HintDialogOptions;
import base.maps.components.dialogs.StateHost;
import base.maps.components.events.FirstShowEvent;
import base.maps.components.events.LocationPermissionEvent;
import base.maps.components.events.PanEndEvent;
import base.maps.components.events.RotateEvent;
import base.maps.components.events.TiltEvent;
import base.maps.components.events.ZoomInEvent;
import base.maps.components.events.ZoomOutEvent;
import base.maps.components.location.LocationHelper;
import base.maps.components.network.ConnectionError;
import base.maps.components.quickaccess.QuickAccessStore;
import base.maps.components.services.AppSettings;
import com.here.components.core.BaseActivity;
import base.maps.components.services.ServiceLocator;
import base.maps.components.settings.SettingsHolder;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import base.maps.components.states.State;
import base.maps.components.utils.Preconditions;
import base.maps.experience.MapActionController;
import base.maps.experience.nearby.NearbyPresenter;
import base.maps.experience.topbar.TopBarController;
import com.here.android.mpa.venues3d.VenueLayerListener;
import base.maps.canvas.ConnectionMonitor;
import base.maps.canvas.MapEngine2;
import base.maps.canvas.MapLocationStore;
import base.maps.canvas.MapOverlayTypes;
import com.here.mapcanvas.MapViewport;
import base.maps.canvas.camera.CameraAnimator;
import base.maps.canvas.camera.GlobalCamera;
import com.here.mapcanvas.mapoptions.MapOptionsViewController;
import base.maps.canvas.overlay.OverlayViewProvider;

/**
 * Main map state: shows the map with its overlay buttons, the quick access destinations and the
 * nearby drawer.
 */
public class MappingState extends HereMapActivityState<HereMapOverlayView> {
    public static final String TAG = MappingState.class.getSimpleName();

    /**
     * Routes intents that carry both the MAPS action and the MAPS category to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(MappingState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.MAPS");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Both fragment tags are prefixed with TAG so they stay distinct from tags used by other
     * states.
     */
    public static final String NEARBY_FRAGMENT_TAG = TAG + ".NEARBY_FRAGMENT_TAG";
    public static final String RIDE_TRACKER_FRAGMENT_TAG = TAG + ".RIDE_TRACKER_FRAGMENT_TAG";

    @NonNull
    public final MapViewConfiguration mapViewConfiguration2 = new ActivityStateMapViewConfiguration();
    @VisibleForTesting
    @Nullable
    public MapCanvasView.MapReadyListener mapCanvasListener;
    @NonNull
    public final h.b.o.a disposables = new h.b.o.a();

    @NonNull
    public final MapStateActivity mapStateActivity;
    @NonNull
    public final VenueLayerListener venueLayer;
    @NonNull
    public final GestureTracker gestureTracker;
    @NonNull
    public final FragmentHost fragmentHost;

    @Nullable
    public NearbyFragment nearbyFragment;

    public boolean updateDialogShown = false;
    public boolean listeningForPosition;
    public boolean quickAccessShown;

    /**
     * Hides the ride tracker fragment while the map options are shown and shows it again when they
     * close. If no fragment has that tag, nothing happens.
     */
    public MapOptionsViewController.Listener mapOptionsListener = new MapOptionsViewController.Listener() {
        @Override
        public void onOptionsVisibilityChanged(boolean isShown) {
            if (isShown) {
                FragmentHost host = fragmentHost;
                Fragment fragment = host.fragmentManager.findFragmentByTag(RIDE_TRACKER_FRAGMENT_TAG);
                if (fragment != null) {
                    host.fragmentManager.beginTransaction().hide(fragment).commit();
                }
            } else {
                FragmentHost host = fragmentHost;
                Fragment fragment = host.fragmentManager.findFragmentByTag(RIDE_TRACKER_FRAGMENT_TAG);
                if (fragment != null) {
                    host.fragmentManager.beginTransaction().show(fragment).commit();
                }
            }
        }
    };

    /**
     * Only fix changes matter here. When the fix becomes available, the map is centered once on
     * the last known coordinate. The listener is removed, and listeningForPosition cleared, in
     * onPause and on the first touch, so a user's panning is not overridden.
     */
    @NonNull
    public final PositioningManager.OnPositionChangedListener positionListener = new PositioningManager.OnPositionChangedListener() {
        @Override
        public void onPositionUpdated(
                PositioningManager.LocationMethod locationMethod,
                GeoPosition geoPosition,
                boolean isMapMatched) {
        }

        @Override
        public void onPositionFixChanged(
                PositioningManager.LocationMethod locationMethod,
                PositioningManager.LocationStatus locationStatus) {

            if (locationStatus == PositioningManager.LocationStatus.AVAILABLE) {
                GeoCoordinate coordinate = LocationHelper.getLastCoordinate();
                if (coordinate != null) {
                    centerMapOn(MappingState.this, coordinate);
                }
            }
        }
    };

    /**
     * Centers the map on the given coordinate and zooms in.
     */
    public static void centerMapOn(@NonNull MappingState state, GeoCoordinate position) {
        MapEngine2 engine = state.map;
        Map.Animation animation = Map.Animation.NONE;
        engine.engineMap.setCenter(position, animation);
        engine.setZoomLevel(16.0, Map.Animation.BOW);
    }

    public static MapCanvasView getMapCanvasView(MappingState state) {
        return state.mapCanvasView;
    }

    public static MapStateActivity getMapStateActivity(MappingState state) {
        return state.mapStateActivity;
    }

    @NonNull
    public final ConnectionMonitor.Listener connectionListener = new ConnectionMonitor.Listener() {
        @Override
        public void onConnectionSlow(boolean slow) {
        }

        @Override
        public void onConnectionIdle() {
        }

        // Overlays are refreshed only when connectivity comes back, never when it drops. The cast
        // holds because onCreate always assigns a DefaultOverlayController.
        @Override
        public void onConnectivityChanged(boolean connected) {
            if (connected) {
                ((DefaultOverlayController) overlayController).refresh();
            }
        }

        @Override
        public void onConnectionError(ConnectionError error) {
        }
    };

    public OverlayController overlayController;

    /**
     * Any touch outside the prompt view hides the prompt.
     */
    @NonNull
    public final MapCanvasView.TouchEventListener touchListener = new MapCanvasView.TouchEventListener() {
        @Override
        public void onTouchEvent(@NonNull MotionEvent event) {
            float x = event.getX();
            float y = event.getY();

            // hide the prompt when the touch is outside of it
            if (!Preconditions.isTouchInside(x, y, promptView, mapCanvasView)) {
                ((DefaultOverlayController) overlayController).setPromptShown(false);
            }
        }
    };

    @Nullable
    public AppDialogFragment dialogFragment;

    public PromptView promptView;

    @NonNull
    public PromptListener promptListener = new PromptListener() {
        @Override
        public void hidePrompt(boolean animated) {
            promptView.hide(animated);
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            mapStateActivity.startActivity(intent);
        }
    };

    public MapActionController mapActionController;

    public MappingState(@NonNull MapStateActivity mapStateActivity) {
        super(mapStateActivity);
        this.mapStateActivity = mapStateActivity;
        venueLayer = new VenueLayerListener(this.mapStateActivity);
        gestureTracker = new GestureTracker();
        // Fragments are placed in the activity's stateViewContainer through the support fragment
        // manager.
        fragmentHost = new FragmentHost(m_activity.getSupportFragmentManager(), R.id.stateViewContainer);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        overlayViewId = R.layout.map_overlay_buttons;

        mapActionController = new MapActionController(m_mapActivity, this);

        MapActionController controller = mapActionController;
        // The controller becomes its own gesture action listener before it is enabled.
        controller.gestureHandler.actionListener = controller;
        controller.setEnabled(true);
        mapActionController.withIntelligentZoom = true;

        overlayController = new DefaultOverlayController();

        // Reuses a nearby fragment that is already registered under its tag, so a second instance
        // is not added to the container.
        nearbyFragment = (NearbyFragment) fragmentHost.findFragment(NEARBY_FRAGMENT_TAG);
        if (nearbyFragment == null) {
            nearbyFragment = new NearbyFragment();
        }
    }

    @Override
    public void onStart() {
        visibilityChanged = true;

        // A map intent target switches the map to free mode so position tracking does not pull the
        // camera away. For "my location" intents, the configuration is centered on the last
        // coordinate only if it is present and valid; otherwise the configuration is left
        // unchanged.
        if (hasMapIntentTarget()) {
            MapIntent intent = getMapIntent();
            mapCanvasView.setTrackingMode(MapEngine2.Mode.FREE_MODE);
            MapViewConfiguration configuration = mapViewConfiguration2;
            Preconditions.checkNotNull(intent, configuration);

            if (intent.isMyLocation()) {
                GeoCoordinate coordinate = LocationHelper.getLastCoordinate((Context) m_activity);

                if (coordinate != null && coordinate.isValid()) {
                    configuration.setCenter(coordinate);
                }
            }
        }
    }

    @Override
    public void onResumeFragments() {
        // The error extra is removed only when OK is pressed, so the dialog comes back on every
        // resume until it is acknowledged. dialogFragment stays null if the dialog could not be
        // shown; onPause dismisses it.
        if (getIntent().hasExtra("com.here.intent.extra.EXTERNAL_INTENT_ERROR")) {
            DialogBuilder dialogBuilder = new DialogBuilder(mapStateActivity);
            dialogBuilder.setTitle(R.string.rp_intent_error_title);
            dialogBuilder.setMessage(R.string.rp_intent_error_message);
            dialogBuilder.setOkButton((dialog, which) -> getIntent().removeExtra("com.here.intent.extra.EXTERNAL_INTENT_ERROR"));

            AppDialogFragment dialog = dialogBuilder.build(new StateFragmentListenerResolver());
            dialogFragment = mapStateActivity.showFragmentSafely(dialog, "EXTERNAL_INTENT_ERROR_DIALOG") ? dialog : null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        requestedMapMatcherMode = MapMatcherMode.PEDESTRIAN;
        applyMapMatcherMode();

        // Traffic info is only switched on here, never off.
        boolean trafficMode = hasMapIntentTarget()
                && getMapIntent().getOverlayMode() == MapOverlayTypes.OverlayType.TRAFFIC;

        if (trafficMode) {
            mapCanvasView.setShowTrafficInfo(true);
        }

        // The venue listener is both assigned and added; onPause removes it and clears the field
        // again.
        mapCanvasView.getVenueLayerManager().listener = venueLayer;
        mapCanvasView.getVenueLayerManager().addListener(venueLayer);

        ConnectionMonitor.INSTANCE.addListener(connectionListener);

        mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.DOT);
        // The heading indicator is only turned on while the compass rotator is disabled.
        if (!mapCanvasView.getCompassMapRotator().isEnabled()) {
            mapCanvasView.setPositionHeadingIndicator(true);
        }

        // With settings disabled, the keyboard, results and map options listener steps are
        // skipped.
        if (!settings.isEnabled()) {
            return;
        }

        m_activity.hideSoftKeyboard();

        m_mapActivity.clearResults();

        MapOptionsViewController mapOptionsController = mapCanvasView.getMapOptionsViewController();
        mapOptionsController.listeners.add(mapOptionsListener);
    }

    @Override
    public void onPause() {
        super.onPause();

        MapOptionsViewController mapOptionsController = mapCanvasView.getMapOptionsViewController();
        mapOptionsController.listeners.remove(mapOptionsListener);

        disposables.a();
        mapCanvasView.getVenueLayerManager().removeListener(venueLayer);
        ConnectionMonitor.INSTANCE.listeners.remove(connectionListener);

        if (listeningForPosition) {
            listeningForPosition = false;
            PositioningManager.getInstance().removeListener(positionListener);
        }

        // Both fragments are removed on pause; onShow adds the nearby fragment again.
        fragmentHost.removeFragments(NEARBY_FRAGMENT_TAG, RIDE_TRACKER_FRAGMENT_TAG);

        if (dialogFragment != null) {
            dialogFragment.dismiss();
            dialogFragment = null;
        }

        mapCanvasView.getVenueLayerManager().listener = null;
        gestureTracker.enabled = false;
    }

    @Override
    public void onMapSizeChanged(int width, int height) {
        // The viewport is refreshed only while the compass rotator is off, matching onShow.
        if (!mapCanvasView.getCompassMapRotator().isEnabled()) {
            getMapViewportManager().refresh();
        }
    }

    @Override
    public void onMapPlaceLinkSelected(@NonNull LocationPlaceLink placeLink) {
        SearchResultIntent intent = new PlaceDetailsIntent();

        intent.setResults(new SearchResultSet(placeLink));
        m_activity.start(intent);
    }

    @Nullable
    @Override
    public TopBarController<TopBarView> createTopBarController() {
        return new DefaultTopBarController(mapStateActivity);
    }

    @Override
    public void onPanEnd() {
        GestureTracker tracker = gestureTracker;
        // Each gesture kind is posted at most once while the tracker is enabled, because the
        // reported flags are never reset here. onPause disables the tracker.
        if (tracker.enabled && !tracker.panReported) {
            tracker.panReported = true;
            AppHelpers.post(new PanEndEvent());
        }
    }

    @Override
    public boolean onTiltEvent(float angle) {
        GestureTracker tracker = gestureTracker;
        if (tracker.enabled && !tracker.tiltReported) {
            tracker.tiltReported = true;
            AppHelpers.post(new TiltEvent());
        }
        return false;
    }

    @Override
    public boolean onRotateEvent(float angle) {
        GestureTracker tracker = gestureTracker;
        if (tracker.enabled && !tracker.rotateReported) {
            tracker.rotateReported = true;
            AppHelpers.post(new RotateEvent());
        }
        return false;
    }

    @Override
    public void onStop() {
        visibilityChanged = true;

        overlayController.stop();
    }

    @Override
    public void onShow(@NonNull StateHost stateHost, @Nullable Class<? extends State> caller) {
        super.onShow(stateHost, caller);
        HereMapOverlayView overlayView = getMapOverlayView();

        if (overlayView != null) {
            // The quick access controller is created once, on the first show that has an overlay
            // view. QuickAccessStore must be registered in ServiceLocator by then, or the
            // precondition fails.
            if (null == quickAccessController) {
                Object quickAccessStore = ServiceLocator.get(QuickAccessStore.KEY);
                Preconditions.checkNotNull(quickAccessStore, (Object) (String.valueOf(QuickAccessStore.class) + " was not registered"));
                QuickAccessDestinationButton navigationButton = getQuickAccessHomeButton(overlayView);
                quickAccessController = new QuickAccessController(mapStateActivity, (QuickAccessStore) quickAccessStore, navigationButton);
            }

            // The first show displays the destinations and the prompt. Later shows only update the
            // destinations, because quickAccessShown is never cleared here.
            if (quickAccessShown) {
                QuickAccessController controller = quickAccessController;
                controller.destinationsProvider.load(destinations -> controller.updateDestinations(stateHost, destinations));
            } else {
                quickAccessShown = true;
                QuickAccessController controller = quickAccessController;
                controller.destinationsProvider.load(destinations -> controller.showDestinations(stateHost, destinations));

                if (null == m_quickAccessPromptController) {
                    QuickAccessDestinationPrompt promptContainer = (QuickAccessDestinationPrompt) findViewById(R.id.quickAccessPrompt);
                    QuickAccessDestinationButton homeButton = getQuickAccessHomeButton(overlayView);
                    m_quickAccessPromptController = new QuickAccessPromptController(mapStateActivity, homeButton, promptContainer);
                }

                quickAccessController.promptController = m_quickAccessPromptController;
                m_quickAccessPromptController.show();
            }
        }

        promptView = (PromptView) getMapOverlayView().getOverlayView(OverlayViewProvider.ViewId.HERE_PROMPT);
        promptView.setCallback(overlayController::onPromptClicked);
        overlayController.setPromptListener(promptListener);

        // The ride tracker fragment is removed on every show.
        fragmentHost.removeFragments(RIDE_TRACKER_FRAGMENT_TAG);

        // add the nearby fragment unless it is already there
        FragmentHost host = fragmentHost;
        // The factory fails if onCreate did not create the nearby fragment. It is only invoked
        // when no fragment is registered under the nearby tag. The commit runs synchronously, so
        // the fragment exists before the presenter is touched below, and it does not fail once
        // state has been saved.
        FragmentHost.Factory factory = () -> {
            NearbyFragment nearbyFragment = this.nearbyFragment;
            Preconditions.checkNotNull((Object) nearbyFragment, (Object) "NearbyFragment not created");
            return nearbyFragment;
        };
        if (host.fragmentManager.findFragmentByTag(NEARBY_FRAGMENT_TAG) == null) {
            host.fragmentManager.beginTransaction()
                    .add(host.containerId, factory.create(), NEARBY_FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }

        // The EXTRA_NEARBY flag opens the nearby drawer expanded.
        if (getIntent().getBooleanExtra("com.here.intent.extra.EXTRA_NEARBY", false)) {
            NearbyFragment nearbyFragment = this.nearbyFragment;
            if (nearbyFragment != null) {
                ((NearbyPresenter) nearbyFragment.presenter).startExpanded = true;
            }
        }

        if (!settings.isEnabled()) {
            return;
        }

        // A show counts as fresh when there is no caller or the caller is AppInitialState. The
        // position hint is skipped only in the AppInitialState case.
        boolean appLaunched = caller == AppInitialState.class;
        boolean freshState = caller == null || appLaunched;
        if (freshState) {
            GestureTracker tracker = gestureTracker;
            if (tracker.enabled && !tracker.shownReported) {
                tracker.shownReported = true;
                AppHelpers.post(new FirstShowEvent());
            }
            boolean usingPositioning = LocationHelper.isLocationEnabled(m_activity);
            AppHelpers.post(new LocationPermissionEvent(usingPositioning));

            // The update dialog appears at most once per instance, and only when updates are
            // enabled and the dialog has not been dismissed before.
            if (!updateDialogShown && SettingsHolder.getInstance().mapUpdateEnabled.get() &&
                    !AppSettings.getInstance().mapUpdateDismissed.get()) {
                BaseActivity mapActivity = m_mapActivity;
                DialogBuilder builder = new DialogBuilder(mapActivity);

                builder.setTitle(R.string.app_map_update_dialog_title);
                builder.setMessage(R.string.app_map_update_dialog_description);
                builder.setPositiveButton(
                        R.string.app_map_update_dialog_button_positive,
                        (dialog, which) -> AppHelpers.onMapUpdateConfirmed(mapActivity, dialog, which));
                builder.setNegativeButton(R.string.app_map_update_dialog_button_negative, NegativeButtonListener.INSTANCE);
                builder.setCancelListener(CancelListener.INSTANCE);

                AlertDialogOptions options = builder.options;
                // Back can cancel the dialog, but a touch outside it does not.
                options.cancelable = true;
                options.cancelOnTouchOutside = false;

                mapActivity.showFragmentSafely(builder.build(), "MAP_UDPATE_DIALOG");
                updateDialogShown = true;
            }

            // The hint is marked as shown even when the overlay or the position button is missing,
            // so it is never retried.
            if (!appLaunched && !usingPositioning && !FeatureSettings.getInstance().positionHintShown.get()) {
                OverlayViewProvider overlayViewProvider = mapCanvasView.getMapOverlayView();
                if (null != overlayViewProvider) {
                    PositionButton btn = (PositionButton) overlayViewProvider.getOverlayView(OverlayViewProvider.ViewId.POSITION_BUTTON);
                    if (null != btn) {
                        // Converts 2dp to pixels; at density 3.0 this gives 6 px.
                        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
                        int[] menuButtonLocation = new int[2];
                        btn.getLocationOnScreen(menuButtonLocation);
                        // The anchor covers the left half of the button and reaches 2dp above its
                        // top edge.
                        Rect anchorRect = new Rect(
                                menuButtonLocation[0],
                                menuButtonLocation[1] - offset,
                                menuButtonLocation[0] + btn.getWidth() / 2,
                                menuButtonLocation[1] + btn.getHeight());

                        HintDialogBuilder hintDialogBuilder = new HintDialogBuilder(m_activity);
                        hintDialogBuilder.setMessage(m_activity.getResources().getString(R.string.app_hint_allow_turn_on_position));
                        HintDialogOptions options = (HintDialogOptions) hintDialogBuilder.options;
                        options.showCloseButton = false;
                        options.anchorRect = anchorRect;
                        hintDialogBuilder.setIcon(R.drawable.help_bubble_default_icon);

                        AppDialogFragment dialog = hintDialogBuilder.build(new StateFragmentListenerResolver());
                        mapStateActivity.showFragmentSafely(dialog, "TURN_ON_POSITIONING_HINT");
                    }
                }
                FeatureSettings.getInstance().positionHintShown.set(true);
            }
        }

        // On the very first run, the flag is set and the map location is set up once the map is
        // ready. After that, DRIVE-category callers other than SettingsState, and WALK-category
        // callers, restore the last map location. Otherwise, a fresh show without a map intent
        // target gets the initial location setup.
        if (FeatureSettings.getInstance().initialMapSetupDone.get()) {
            boolean validCallerForIntent = m_activity.stateHasCategory(caller,
                    "com.here.intent.category.DRIVE") && !SettingsState.class.equals(caller);

            boolean appLaunching = caller != null && m_activity.stateHasCategory(caller, "com.here.intent.category.WALK");

            if (validCallerForIntent || appLaunching) {
                if (FeatureSettings.getInstance().lastMapLocation.get() != null) {
                    MapLocation location = new MapLocation(FeatureSettings.getInstance().lastMapLocation.get());
                    // The restored view faces north, uses the stored tilt and zoom level 16, and
                    // is moved to the last known position if that position is valid.
                    location.orientation = 0f;
                    location.tilt = MapLocationStore.getInstance().tiltStore.get();
                    location.zoomLevel = 16.0;

                    GeoCoordinate lastLocation = LocationHelper.getLastCoordinate((Context) m_mapActivity);
                    if (lastLocation != null && lastLocation.isValid()) {
                        location.setCoordinate(lastLocation);
                    }

                    MapViewport mapViewport = getMapViewport();
                    GlobalCamera globalCamera = mapCanvasView.getMapGlobalCamera();
                    CameraAnimator animator = new CameraAnimator(mapViewport, globalCamera);

                    // A zero tilt is applied directly before the animation starts.
                    if (location.tilt == 0f) {
                        mapCanvasView.getMap().setTilt(0f);
                    }

                    animator.targetLocation = location;
                    animator.animate();
                }
            } else if (freshState && !hasMapIntentTarget()) {
                StatefulActivity activity = m_activity;
                Preconditions.checkNotNull((Object) activity);
                MapEngine2 engine = map;
                Preconditions.checkNotNull(engine);
                MapStateActivity.setupInitialMapLocation(activity, engine, MapLocationStore.getInstance());
            }
        } else {
            FeatureSettings.getInstance().initialMapSetupDone.set(true);

            mapCanvasListener = new CanvasReadyListener(this);
            mapCanvasView.addMapReadyListener(mapCanvasListener);
        }

        HereMapOverlayView topOverlayView = getMapOverlayView();
        if (topOverlayView != null) {
            topOverlayView.offsetTopArea(0f);
        }

        if (!mapCanvasView.getCompassMapRotator().isEnabled()) {
            getMapViewportManager().refresh();
        }

        // builds the startup timing message
        if (!StartupTiming.disabled) {
            new StringBuilder("START_TIME (onShow): ")
                    .append(System.currentTimeMillis() - HereApplication.START_TIME).toString();
        }
    }

    @NonNull
    public final QuickAccessDestinationButton getQuickAccessHomeButton(@NonNull OverlayViewProvider overlayView) {
        View view = overlayView.getOverlayView(OverlayViewProvider.ViewId.QUICK_ACCESS_HOME_BUTTON);
        Preconditions.checkNotNull((Object) view, (Object) "Home button not in overlay");
        return (QuickAccessDestinationButton) view;
    }

    @Override
    public void onHide(
            @NonNull StateHost stateHost,
            @Nullable Class<? extends State> newState) {

        visibilityChanged = true;

        QuickAccessController controller = quickAccessController;
        if (controller != null) {
            // The quick access dialog is dismissed only if it is currently added. The button is
            // hidden and disabled, and its position listener is removed.
            if (controller.dialogHolder.dialog.isAdded()) {
                controller.dialogHolder.dialog.dismiss();
            }
            controller.navigationButton.hide(stateHost);
            controller.navigationButton.setEnabled(false);
            PositioningManager.getInstance().removeListener(controller.positionListener);
        }

        if (null != m_quickAccessPromptController) {
            // the first prompt state dismisses the prompt, the second hides it instantly
            int ordinal = m_quickAccessPromptController.state.ordinal();
            // Prompt states past the second are left unchanged.
            if (ordinal == 0) {
                m_quickAccessPromptController.dismiss();
            } else if (ordinal == 1) {
                m_quickAccessPromptController.hide(StateHost.INSTANT);
            }
        }
    }

    @Override
    public void onTouch(MotionEvent ev) {
        // Any touch ends the one-time centering on the first fix.
        if (listeningForPosition) {
            listeningForPosition = false;
            PositioningManager.getInstance().removeListener(positionListener);
        }
    }

    @NonNull
    @Override
    public MapViewConfiguration getMapViewConfiguration() {
        return mapViewConfiguration2;
    }

    @NonNull
    public final MapIntent getMapIntent() {
        // A non-map intent is wrapped once and stored, so later calls return the same wrapper.
        StateIntent stateIntent = this.stateIntent;

        if (stateIntent instanceof MapIntent) {
            return ((MapIntent) stateIntent);
        } else {
            MapIntent intent = new MapIntent(stateIntent);
            setStateIntent(intent);
            return intent;
        }
    }

    /**
     * A target needs an action plus either a coordinate or the "my location" extra.
     */
    public boolean hasMapIntentTarget() {
        MapIntent intent = getMapIntent();

        return intent.getAction() != null &&
                (intent.getCoordinate() != null || intent.getBooleanExtra(MapIntent.EXTRA_MY_LOCATION, false));
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only to collapse a fullscreen nearby drawer; in every other case it
        // falls through.
        boolean consumed = false;
        NearbyFragment nearbyFragment = this.nearbyFragment;
        if (nearbyFragment != null) {
            Drawer drawer = nearbyFragment.drawer;
            // collapse the fullscreen nearby drawer instead of leaving the state
            if (drawer != null && drawer.getState() == DrawerState.FULLSCREEN) {
                nearbyFragment.drawer.setState(DrawerState.COLLAPSED, StateHost.ANIMATED);
                consumed = true;
            }
        }
        return consumed;
    }

    @Override
    public boolean onPinchZoomEvent(float scaleFactor, PointF pivot) {
        // A scale factor of exactly 1 is counted as a zoom out.
        if (scaleFactor > 1) {
            GestureTracker tracker = gestureTracker;
            if (tracker.enabled && !tracker.zoomInReported) {
                tracker.zoomInReported = true;
                AppHelpers.post(new ZoomInEvent());
            }
        } else {
            GestureTracker tracker = gestureTracker;
            if (tracker.enabled && !tracker.zoomOutReported) {
                tracker.zoomOutReported = true;
                AppHelpers.post(new ZoomOutEvent());
            }
        }
        return false;
    }

    @Override
    public void showMapControls() {
        mapCanvasView.hideOverlay();

        HereMapOverlayView overlayView = getMapOverlayView();
        if (overlayView != null) {
            if (quickAccessController != null) {
                // Rebinds the controller's navigation button to the one in the current overlay.
                quickAccessController.navigationButton = getQuickAccessHomeButton(overlayView);
            }
        }
    }

    /**
     * Stays null until the first onShow that has an overlay view.
     */
    @Nullable
    public QuickAccessController quickAccessController;

    @Nullable
    public QuickAccessPromptController m_quickAccessPromptController;
}
