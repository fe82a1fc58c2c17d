/*
 * Runs the main map screen of a stateful map activity and keeps its map, overlay controls, prompt
 * and fragments in step with the state's lifecycle. onCreate builds the prompt presenter and
 * connectivity provider and finds or makes the nearby fragment, and onStart applies a map intent's
 * target to the view configuration. onResume and onShow register listeners, add the nearby
 * fragment, set up the quick access button and prompt, may show a map update dialog or location
 * hint, and place the camera; onHide, onPause and onStop undo these steps. The presenter calls
 * back through the PromptContract.View methods. The flag listeningForPosition is shared by the
 * map-ready listener, positionListener, onTouch and onPause, so the position listener is removed
 * at most once.
 */
package com.here.app.states;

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
import com.here.dti.details.DtiMessageDetailStateIntent;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.widget.PromptView;
import com.here.experience.widget.QuickAccessDestinationPrompt;
import com.here.experience.widget.quickbuttons.QuickAccessDestinationButton;
import com.here.mapcanvas.ActivityStateMapViewConfiguration;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.mapobjects.DtiMapMarker;
import com.here.mapcanvas.overlay.PositionButton;
import com.here.mapcanvas.states.MapIntent;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;

import com.here.app.maploader.MapUpdateFeatureSwitch;
import com.here.app.prompt.PromptContract;
import com.here.app.prompt.PromptPresenter;
import com.here.app.quickaccess.QuickAccessDestinationButtonController;
import com.here.app.quickaccess.QuickAccessDestinationPromptController;
import com.here.app.utils.FirstTimeMapEventsLogger;
import com.here.app.StartTimeLogger;
import com.here.app.AppPersistentValueGroup;
import com.here.app.components.widget.DestinationSearchTopBarController;
import com.here.app.components.widget.UiStubData;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.DataStoreProvider;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.packageloader.PackageUpdateActivity;
import com.here.components.network.NetworkConnectivityProvider;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.quickaccess.QuickAccessDestinationsDataStore;
import com.here.components.states.ActivityState;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.HereHelpBubbleBuilder;
import com.here.components.widget.TransitionStyle;
import com.here.components.core.BaseActivity;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.experience.ChromeVisibilityBehavior;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.venues.VenueSelectionDefaultListener;
import com.here.experience.widget.ActionId;
import com.here.experience.widget.PromptMessage;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.animation.MapGlobalCamera;
import com.here.mapcanvas.animation.MapLocationAnimator;
import com.here.mapcanvas.mapoptions.MapOptionsViewController;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.utils.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

/**
 * Main map state: shows the map with its overlay buttons, the quick access destinations and the
 * nearby drawer.
 */
public class MappingState extends HereMapActivityState<HereMapOverlayView>
        implements PromptContract.View {
    /**
     * Simple class name, used as the prefix of both fragment tags below.
     */
    public static final String TAG = MappingState.class.getSimpleName();

    /**
     * Its initialize adds the maps action and the maps category, the pair of values this matcher
     * ties to MappingState.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(MappingState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.MAPS");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Derived from TAG, so the nearby tag reads "MappingState.NEARBY_FRAGMENT_TAG"; the same
     * string is used to find, add and remove the fragment.
     */
    public static final String NEARBY_FRAGMENT_TAG = TAG + ".NEARBY_FRAGMENT_TAG";
    public static final String RIDE_TRACKER_FRAGMENT_TAG = TAG + ".RIDE_TRACKER_FRAGMENT_TAG";

    /**
     * Shown by the side menu while it switches to the map; the map has no title.
     */
    @NonNull
    public static final UiStubData UI_STUB = new UiStubData() {
        @Override
        public int getLayoutId() {
            // Layout the side menu shows in place of the real map screen while it switches.
            return R.layout.fake_light_drawer;
        }

        @Override
        public int getTitleResourceId() {
            return 0;
        }
    };

    /**
     * Returned by getMapViewConfiguration; the constructor sets its flag and onStart may set its
     * center from the current position.
     */
    @NonNull
    public final MapViewConfiguration mapViewConfiguration2 = new ActivityStateMapViewConfiguration();
    /**
     * Assigned only in onShow on the branch where the first-time location request is handled, and
     * the listener removes itself the first time the map is ready to draw.
     */
    @VisibleForTesting
    @Nullable
    public MapCanvasView.MapReadyListener mapCanvasListener;
    /**
     * Cleared in onPause; clear disposes whatever subscriptions have been added, and the container
     * can still be used afterwards.
     */
    @NonNull
    public final CompositeDisposable disposables = new CompositeDisposable();

    @NonNull
    public final MapStateActivity mapStateActivity;
    @NonNull
    public final VenueSelectionDefaultListener venueLayer;
    @NonNull
    public final FirstTimeMapEventsLogger gestureTracker;
    @NonNull
    public final ChromeVisibilityBehavior chromeBehavior;

    /**
     * Null until onCreate, which reuses the fragment the fragment manager still holds under
     * NEARBY_FRAGMENT_TAG or else makes a new one.
     */
    @Nullable
    public NearbyFragment nearbyFragment;

    /**
     * Kept per instance, unlike the stored flag that is set by the dialog's buttons and cancel, so
     * a new instance shows the dialog again until one of those runs.
     */
    public boolean updateDialogShown = false;
    /**
     * True only between adding positionListener in the map-ready listener and removing it in
     * onTouch or onPause.
     */
    public boolean listeningForPosition;
    /**
     * False until the first onShow that has an overlay view; nothing in this class sets it back.
     */
    public boolean quickAccessShown;

    /**
     * Hides the ride tracker fragment while the map options are shown and shows it again when they
     * close; with no fragment under that tag both branches do nothing. onResume registers it,
     * except during an orientation change, and onPause removes it.
     */
    public MapOptionsViewController.MapOptionsVisibilityListener mapOptionsListener = new MapOptionsViewController.MapOptionsVisibilityListener() {
        @Override
        public void onMapOptionsVisibilityChanged(boolean isShown) {
            if (isShown) {
                Fragment fragment = getFragmentManager().findFragmentByTag(RIDE_TRACKER_FRAGMENT_TAG);
                if (fragment != null) {
                    getFragmentManager().beginTransaction().hide(fragment).commit();
                }
            } else {
                Fragment fragment = getFragmentManager().findFragmentByTag(RIDE_TRACKER_FRAGMENT_TAG);
                if (fragment != null) {
                    getFragmentManager().beginTransaction().show(fragment).commit();
                }
            }
        }
    };

    /**
     * Only fix changes matter here. When the fix becomes available, the map is centered once on
     * the current coordinate. The listener is removed, and listeningForPosition cleared, in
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

            // Other statuses are ignored; if the fix is available but no current position is known
            // yet, nothing happens and the listener keeps waiting for the next change.
            if (locationStatus == PositioningManager.LocationStatus.AVAILABLE) {
                GeoCoordinate coordinate = PositioningManagerAdapter.getCurrentPosition();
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
        // The center jumps without animation before the zoom to level 16 animates, so the zoom
        // runs around the new center.
        HereMap engine = state.map;
        Map.Animation animation = Map.Animation.NONE;
        engine.setCenter(position, animation);
        engine.setZoomLevel(16.0, Map.Animation.BOW);
    }

    /**
     * Static accessors for code that holds only the state instance.
     */
    public static MapCanvasView getMapCanvasView(MappingState state) {
        return state.mapCanvasView;
    }

    public static MapStateActivity getMapStateActivity(MappingState state) {
        return state.mapStateActivity;
    }

    /**
     * Connectivity changes other than CONNECTED leave the prompt alone.
     */
    @NonNull
    public final NetworkConnectivityProvider.Listener connectionListener = new NetworkConnectivityProvider.Listener() {
        // The prompt is tried again only when connectivity comes back, never when it drops:
        // attaching the view again makes the presenter check its conditions anew.
        @Override
        public void onConnectivityChanged(@NonNull NetworkConnectivityProvider.Connectivity connectivity) {
            // The presenter gets the view again only while it reports a view as attached, that is
            // after onShow's attachView and before onStop's detachView.
            if (connectivity == NetworkConnectivityProvider.Connectivity.CONNECTED && overlayController.isAttached()) {
                overlayController.attachView(MappingState.this);
            }
        }
    };

    /**
     * Created in onCreate, started in onResume and stopped in onPause, so onCreate must have run
     * before either.
     */
    @Nullable
    public NetworkConnectivityProvider connectionMonitor;

    /**
     * Created in onCreate; it drives the prompt through the PromptContract.View methods of this
     * class and gets prompt actions from promptView's callback.
     */
    public PromptPresenter overlayController;

    /**
     * Any touch on the map hides the prompt; the prompt view consumes the touches on itself, so
     * they never reach the map.
     */
    @NonNull
    public final MapCanvasView.TouchEventListener touchListener = new MapCanvasView.TouchEventListener() {
        @Override
        public void onTouchEvent(@NonNull MotionEvent event) {
            overlayController.onMapTouch();
        }
    };

    /**
     * Holds the external intent error dialog only when the activity reported that it was shown;
     * onPause dismisses it and clears the field.
     */
    @Nullable
    public HereDialogFragment dialogFragment;

    /**
     * Set in onShow from the overlay's prompt control, so showMessage and hideMessage need an
     * onShow with an overlay view first.
     */
    public PromptView promptView;

    public MappingState(@NonNull MapStateActivity mapStateActivity) {
        // The base state gets the activity first; the fields below need the same activity.
        super(mapStateActivity);
        this.mapStateActivity = mapStateActivity;
        // The venue listener, gesture tracker and chrome behavior are made once per state and live
        // through all shows and resumes.
        venueLayer = new VenueSelectionDefaultListener(this.mapStateActivity);
        gestureTracker = new FirstTimeMapEventsLogger();
        chromeBehavior = new ChromeVisibilityBehavior(mapStateActivity, this);
        // The map's side menu comes back with the chrome when the map options close.
        chromeBehavior.setEnableSideMenuOnShow(true);
        // The map screen has the map options: their traffic reaches the map's traffic layer.
        mapViewConfiguration2.flagO = true;
    }

    @Override
    public void showMessage(@NonNull PromptMessage message) {
        promptView.show(message);
    }

    @Override
    public void hideMessage(boolean isAnimated) {
        // The prompt view's flag is the opposite of isAnimated: hideMessage(true) calls
        // hide(false).
        promptView.hide(!isAnimated);
    }

    @Override
    public void subscribeToMapTouch() {
        // The same listener instance is added here and removed below, so the removal matches.
        mapCanvasView.addListener(touchListener);
    }

    @Override
    public void unsubscribeFromMapTouch() {
        mapCanvasView.removeListener(touchListener);
    }

    @Override
    public boolean isOtherPromptHidden() {
        // True when there is no quick access prompt controller yet, before the first onShow with
        // an overlay view, or when that controller reports its prompt hidden.
        return m_quickAccessPromptController == null || m_quickAccessPromptController.isPromptHidden();
    }

    @Override
    public void showNextScreen(@NonNull Intent intent) {
        // The presenter's next screen is a plain activity started from the map activity.
        mapStateActivity.startActivity(intent);
    }

    /**
     * The nearby fragment's drawer slides away together with the map's chrome.
     */
    public void setDrawerToChromeBehaviour(@NonNull CardDrawer drawer) {
        chromeBehavior.setDrawer(drawer);
    }

    @Override
    public void onCreate() {
        // The prompt presenter, connectivity provider and nearby fragment are made here because
        // onResume and onShow use them without null checks.
        super.onCreate();

        overlayViewId = R.layout.map_overlay_buttons;

        overlayController = new PromptPresenter();
        connectionMonitor = new NetworkConnectivityProvider(m_activity);

        // After the activity is recreated the fragment manager may still hold the nearby fragment,
        // so it is reused rather than made again.
        nearbyFragment = (NearbyFragment) getFragmentManager().findFragmentByTag(NEARBY_FRAGMENT_TAG);
        if (nearbyFragment == null) {
            nearbyFragment = new NearbyFragment();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a map intent with a target changes the start-up view; see hasMapIntentTarget.
        if (hasMapIntentTarget()) {
            MapIntent intent = getMapIntent();
            // Free mode, so the map does not follow the position while it shows the intent's
            // target.
            mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
            MapViewConfiguration configuration = mapViewConfiguration2;
            Preconditions.checkNotNull(intent, configuration);

            // For a my-location intent the configuration's center becomes the current position
            // when one is known and valid; otherwise the configuration keeps its center.
            if (intent.isMyLocation()) {
                GeoCoordinate coordinate = PositioningManagerAdapter.getPosition(m_activity);

                if (coordinate != null && coordinate.isValid()) {
                    configuration.setCenter(coordinate);
                }
            }
        }
    }

    @Override
    public void onResumeFragments() {
        // The error dialog is built each time fragments resume while the intent still has the
        // extra; only the OK button removes it, so a dialog dismissed by onPause appears again on
        // the next resume.
        if (getIntent().hasExtra("com.here.intent.extra.EXTERNAL_INTENT_ERROR")) {
            HereAlertDialogBuilder dialogBuilder = new HereAlertDialogBuilder(mapStateActivity);
            dialogBuilder.setTitle(R.string.rp_intent_error_title);
            dialogBuilder.setMessage(R.string.rp_intent_error_message);
            dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> getIntent().removeExtra("com.here.intent.extra.EXTERNAL_INTENT_ERROR"));

            HereDialogFragment dialog = dialogBuilder.buildFragment(new StateFragmentListenerResolver());
            // The reference is kept only when the dialog really showed, so onPause dismisses
            // nothing otherwise.
            dialogFragment = mapStateActivity.showFragmentSafely(dialog, "EXTERNAL_INTENT_ERROR_DIALOG") ? dialog : null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The pedestrian mode is requested first and then applied by the base class.
        requestedMapMatcherMode = MapMatcherMode.PEDESTRIAN;
        applyMapMatcherMode();

        // Traffic is turned on only for a map intent with a target and the traffic overlay mode;
        // nothing here turns it off.
        boolean trafficMode = hasMapIntentTarget()
                && getMapIntent().getMapOverlayMode() == MapScheme.OverlayMode.TRAFFIC;

        if (trafficMode) {
            mapCanvasView.setShowTrafficInfo(true);
        }

        // The venue listener takes both taps and selections; onPause removes it from both again.
        mapCanvasView.getVenueLayerManager().setOnTapListener(venueLayer);
        mapCanvasView.getVenueLayerManager().addVenueSelectionListener(venueLayer);

        // Connectivity is watched only while resumed, so the prompt is tried again only then.
        connectionMonitor.start(connectionListener);

        // The position shows as a dot on every resume.
        mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.DOT);
        // The heading indicator is only turned on while the compass rotator is off.
        if (!mapCanvasView.getCompassMapRotator().isCompassOn()) {
            mapCanvasView.setPositionHeadingIndicator(true);
        }

        // While the orientation changes, the keyboard, results and map options listener steps
        // are skipped.
        if (m_activity.isOrientationChanging()) {
            return;
        }

        // Keyboard, search results and map options listener are handled only on a real resume.
        m_activity.hideSoftKeyboard();

        m_mapActivity.clearResults();

        MapOptionsViewController mapOptionsController = mapCanvasView.getMapOptionsViewController();
        mapOptionsController.addListener(mapOptionsListener);
        // The chrome behavior is attached here and detached in onPause.
        chromeBehavior.onAttach();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Listeners are removed in the reverse role of onResume, so a later resume does not
        // register them twice.
        MapOptionsViewController mapOptionsController = mapCanvasView.getMapOptionsViewController();
        mapOptionsController.removeListener(mapOptionsListener);
        chromeBehavior.onDetach();

        // Subscriptions, venue selection and connectivity watching end while the state is paused.
        disposables.clear();
        mapCanvasView.getVenueLayerManager().removeVenueSelectionListener(venueLayer);
        connectionMonitor.stop();

        // The position listener is removed only if it is still registered, and the flag is cleared
        // so onTouch does not remove it again.
        if (listeningForPosition) {
            listeningForPosition = false;
            PositioningManager.getInstance().removeListener(positionListener);
        }

        // Both fragments are removed on every pause; onShow adds the nearby fragment again.
        removeFragments(NEARBY_FRAGMENT_TAG, RIDE_TRACKER_FRAGMENT_TAG);

        if (dialogFragment != null) {
            dialogFragment.dismiss();
            dialogFragment = null;
        }

        // The tap listener is cleared last, after the venue selection listener removed above.
        mapCanvasView.getVenueLayerManager().setOnTapListener(null);
        gestureTracker.setEnabled(false);
    }

    @Override
    public void onMapSizeChanged(int width, int height) {
        // The viewport is recomputed on a size change only while the compass rotator is off.
        if (!mapCanvasView.getCompassMapRotator().isCompassOn()) {
            getMapViewportManager().updateViewport();
        }
    }

    @Override
    public void onMapPlaceLinkSelected(@NonNull LocationPlaceLink placeLink) {
        // The selected place is wrapped in a one-result set and opened in the place details state.
        PlaceDetailsIntent intent = new PlaceDetailsIntent();

        intent.setResultSet(new SearchResultSet(placeLink));
        m_activity.start(intent);
    }

    @Override
    protected boolean onDtiMarkerSelected(@NonNull DtiMapMarker marker) {
        // A DTI alert's details open in place.
        m_activity.start(new DtiMessageDetailStateIntent(marker.getData(), false));
        // True tells the caller the marker selection was handled here.
        return true;
    }

    @Nullable
    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        // The map's top bar is the destination search bar.
        return new DestinationSearchTopBarController(mapStateActivity);
    }

    @Override
    public void onPanEnd() {
        // Each gesture kind is logged at most once while the tracker is enabled, because the
        // logged flags are never reset. onPause disables the tracker.
        gestureTracker.logPan();
    }

    @Override
    public boolean onTiltEvent(float angle) {
        // Tilt and rotate are only logged; false is returned in both cases.
        gestureTracker.logTilt();
        return false;
    }

    @Override
    public boolean onRotateEvent(float angle) {
        gestureTracker.logRotate();
        return false;
    }

    @Override
    public void onStop() {
        // After the view is detached, connectionListener no longer attaches it again.
        super.onStop();
        overlayController.detachView();
    }

    @Override
    public void onShow(@NonNull TransitionStyle stateHost, @Nullable Class<? extends ActivityState> caller) {
        super.onShow(stateHost, caller);
        // The side menu is the map's again when it shows (a state shown above it, the route
        // planner, sent its handle off and stopped its dragging).
        if (sideMenuContainer != null) {
            sideMenuContainer.setDraggingEnabledAnimated(true);
        }
        // When there is no overlay view, the quick access and prompt steps below are skipped.
        HereMapOverlayView overlayView = getMapOverlayView();

        if (overlayView != null) {
            // The quick access controller is created once, on the first show that has an overlay
            // view. The quick access destinations store must be registered in DataStoreProvider
            // by then (MainActivity does it), or the precondition fails.
            if (null == quickAccessController) {
                Object quickAccessStore = DataStoreProvider.getStore(QuickAccessDestinationsDataStore.STORE);
                Preconditions.checkNotNull(quickAccessStore, String.valueOf(QuickAccessDestinationsDataStore.class) + " was not registered");
                QuickAccessDestinationButton navigationButton = getQuickAccessHomeButton(overlayView);
                quickAccessController = new QuickAccessDestinationButtonController(mapStateActivity, (QuickAccessDestinationsDataStore) quickAccessStore, navigationButton);
            }

            // The first show presents the home button as new (it pops when a home is set) and
            // schedules the prompt. Later shows only show the button, because quickAccessShown is
            // never cleared here.
            if (quickAccessShown) {
                quickAccessController.onShow(stateHost);
            } else {
                quickAccessShown = true;
                quickAccessController.onNew(stateHost);

                if (null == m_quickAccessPromptController) {
                    // The prompt container is looked up by its id, and the prompt controller is
                    // made once and kept.
                    QuickAccessDestinationPrompt promptContainer = (QuickAccessDestinationPrompt) findViewById(R.id.quickAccessPrompt);
                    QuickAccessDestinationButton homeButton = getQuickAccessHomeButton(overlayView);
                    m_quickAccessPromptController = new QuickAccessDestinationPromptController(mapStateActivity, homeButton, promptContainer);
                }

                // Clicks on the home button go to the prompt controller.
                quickAccessController.setButtonClickListener(m_quickAccessPromptController);
                m_quickAccessPromptController.scheduleShow();
            }
        }

        if (overlayView != null) {
            // The prompt view is fetched again on each show with an overlay; its actions go to the
            // presenter, and attachView comes last so the presenter finds the view ready.
            promptView = (PromptView) overlayView.getControl(MapOverlayView.OverlayControl.HERE_PROMPT);
            promptView.setCallback(overlayController::onAction);
            overlayController.attachView(this);
        }

        // A ride tracker fragment left from before is removed on each show.
        removeFragments(RIDE_TRACKER_FRAGMENT_TAG);

        // add the nearby fragment unless it is already there
        // It fails if onCreate did not create the nearby fragment. The commit runs synchronously,
        // so the fragment exists before it is expanded below, and it does not fail once state has
        // been saved. Fragments are placed in the activity's stateViewContainer.
        if (getFragmentManager().findFragmentByTag(NEARBY_FRAGMENT_TAG) == null) {
            NearbyFragment nearbyFragment = this.nearbyFragment;
            Preconditions.checkNotNull(nearbyFragment, "NearbyFragment not created");
            getFragmentManager().beginTransaction()
                    .add(R.id.stateViewContainer, nearbyFragment, NEARBY_FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }

        // The EXTRA_NEARBY intent flag opens the nearby drawer once the fragment is in place.
        if (getIntent().getBooleanExtra("com.here.intent.extra.EXTRA_NEARBY", false)) {
            NearbyFragment nearbyFragment = this.nearbyFragment;
            if (nearbyFragment != null) {
                nearbyFragment.expand();
            }
        }

        // During an orientation change the logging, dialogs and camera placement below are
        // skipped.
        if (m_activity.isOrientationChanging()) {
            return;
        }

        // A show is fresh when there is no caller or the caller is AppInitialState; for example a
        // show returning from SettingsState is not fresh and skips this block.
        boolean appLaunched = caller == AppInitialState.class;
        boolean freshState = caller == null || appLaunched;
        if (freshState) {
            gestureTracker.logMapShown();
            boolean usingPositioning = PositioningManagerAdapter.isGpsOrNetworkAvailable(m_activity);
            Analytics.log(new AnalyticsEvent.LocationEnabled(usingPositioning));

            // The update dialog appears at most once per instance, and only when map updates are
            // enabled and the dialog has not been dismissed before. Either answer counts as
            // dismissing it; confirming opens the map update screen.
            if (!updateDialogShown && MapUpdateFeatureSwitch.isMapUpdateEnabled() &&
                    !PackageLoaderPersistentValueGroup.getInstance().MapUpdateAvailableNotificationShown.get()) {
                BaseActivity mapActivity = m_mapActivity;
                HereAlertDialogBuilder builder = new HereAlertDialogBuilder(mapActivity);

                builder.setTitle(R.string.app_map_update_dialog_title);
                builder.setMessage(R.string.app_map_update_dialog_description);
                builder.setPositiveButton(
                        R.string.app_map_update_dialog_button_positive,
                        (dialog, which) -> {
                            PackageLoaderPersistentValueGroup.getInstance().MapUpdateAvailableNotificationShown.setAsync(true);
                            mapActivity.startActivity(new Intent(mapActivity, PackageUpdateActivity.class));
                        });
                builder.setNegativeButton(R.string.app_map_update_dialog_button_negative, (dialog, which) ->
                        PackageLoaderPersistentValueGroup.getInstance().MapUpdateAvailableNotificationShown.setAsync(true));
                builder.setOnCancelListener(dialog ->
                        PackageLoaderPersistentValueGroup.getInstance().MapUpdateAvailableNotificationShown.setAsync(true));

                builder.setCancelable(true);
                builder.setCancelableOnTouchOutside(false);

                mapActivity.showFragmentSafely(builder.buildFragment(), "MAP_UDPATE_DIALOG");
                updateDialogShown = true;
            }

            // The hint is skipped when the app just launched, when positioning is on, or when the
            // hint flag is already set.
            if (!appLaunched && !usingPositioning && !AppPersistentValueGroup.getInstance().MappingStateLocationRequestHintShown.get()) {
                MapOverlayView overlayViewProvider = mapCanvasView.getMapOverlayView();
                if (null != overlayViewProvider) {
                    PositionButton btn = (PositionButton) overlayViewProvider.getControl(MapOverlayView.OverlayControl.POSITION_BUTTON);
                    if (null != btn) {
                        // Two density-independent pixels in screen pixels; with density 2.0 the
                        // offset is 4.
                        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
                        int[] menuButtonLocation = new int[2];
                        btn.getLocationOnScreen(menuButtonLocation);
                        // Anchors the bubble on the left half of the position button, raised by
                        // the offset; a 60 by 60 button at (100, 500) with offset 4 gives
                        // Rect(100, 496, 130, 560).
                        Rect anchorRect = new Rect(
                                menuButtonLocation[0],
                                menuButtonLocation[1] - offset,
                                menuButtonLocation[0] + btn.getWidth() / 2,
                                menuButtonLocation[1] + btn.getHeight());

                        HereHelpBubbleBuilder hintDialogBuilder = new HereHelpBubbleBuilder(m_activity);
                        hintDialogBuilder.setText(m_activity.getResources().getString(R.string.app_hint_allow_turn_on_position));
                        hintDialogBuilder.setAttachedRect(anchorRect);
                        hintDialogBuilder.setDrawableLeft(R.drawable.help_bubble_default_icon);

                        HereDialogFragment dialog = hintDialogBuilder.buildFragment(new StateFragmentListenerResolver());
                        mapStateActivity.showFragmentSafely(dialog, "TURN_ON_POSITIONING_HINT");
                    }
                }
                // The flag is set even when the overlay or button was missing and no bubble was
                // shown, so the hint is not tried again.
                AppPersistentValueGroup.getInstance().MappingStateLocationRequestHintShown.set(true);
            }
        }

        // Once the first-time location request has been handled, the camera is placed from the
        // caller and stored values instead.
        if (AppPersistentValueGroup.getInstance().MappingStateHandledFtuLocationRequest.get()) {
            // A caller in the drive category counts, except SettingsState; a caller in the walk
            // category also counts.
            boolean validCallerForIntent = m_activity.stateHasCategory(caller,
                    "com.here.intent.category.DRIVE") && !SettingsState.class.equals(caller);

            boolean appLaunching = caller != null && m_activity.stateHasCategory(caller, "com.here.intent.category.WALK");

            if (validCallerForIntent || appLaunching) {
                // Without a stored last center the camera is left where it is.
                if (MapPersistentValueGroup.getInstance().LastMapCenter.get() != null) {
                    MapLocation location = new MapLocation(MapPersistentValueGroup.getInstance().LastMapCenter.get());
                    // The restored camera faces north at the user's stored tilt and zoom 16, and
                    // takes the current position as its center when that is valid.
                    location.orientation = 0f;
                    location.tilt = MapPersistentValueGroup.getInstance().UserDefinedMapTilt.get();
                    location.zoomLevel = 16.0;

                    GeoCoordinate lastLocation = PositioningManagerAdapter.getPosition(m_mapActivity);
                    if (lastLocation != null && lastLocation.isValid()) {
                        location.setCoordinate(lastLocation);
                    }

                    MapViewport mapViewport = getMapViewport();
                    MapGlobalCamera globalCamera = mapCanvasView.getMapGlobalCamera();
                    MapLocationAnimator animator = new MapLocationAnimator(mapViewport, globalCamera);

                    // A stored tilt of zero is also set straight on the map before the animation
                    // starts.
                    if (location.tilt == 0f) {
                        mapCanvasView.getMap().setTilt(0f);
                    }

                    animator.setMapLocation(location);
                    animator.start();
                }
            } else if (freshState && !hasMapIntentTarget()) {
                StatefulActivity activity = m_activity;
                Preconditions.checkNotNull(activity);
                HereMap engine = map;
                Preconditions.checkNotNull(engine);
                MapStateActivity.setupInitialMapLocation(activity, engine, MapPersistentValueGroup.getInstance());
            }
        } else {
            // The flag is set at once, so every later show takes the branch above.
            AppPersistentValueGroup.getInstance().MappingStateHandledFtuLocationRequest.set(true);

            // Once the map is ready it is centered on the current position, or, without one yet,
            // on the first fix (see positionListener).
            mapCanvasListener = new MapCanvasView.MapReadyListener() {
                @Override
                public void onMapReadyToDraw() {
                    mapCanvasView.removeListener(this);
                    GeoCoordinate coordinate = PositioningManagerAdapter.getCurrentPosition();
                    if (coordinate != null) {
                        centerMapOn(MappingState.this, coordinate);
                    } else {
                        listeningForPosition = true;
                        // The positioning manager is given a weak reference; the final field
                        // positionListener keeps the listener alive as long as this state.
                        PositioningManager.getInstance().addListener(new WeakReference<>(positionListener));
                    }
                }
            };
            mapCanvasView.addListener(mapCanvasListener);
        }

        HereMapOverlayView topOverlayView = getMapOverlayView();
        if (topOverlayView != null) {
            // The top area of the overlay is set back to no offset on every show that gets this
            // far.
            topOverlayView.offsetTopArea(0f);
        }

        if (!mapCanvasView.getCompassMapRotator().isCompassOn()) {
            getMapViewportManager().updateViewport();
        }

        // the startup timing of the default state
        StartTimeLogger.onDefaultStateShown();
    }

    /**
     * The precondition fails if the overlay has no home button control; otherwise the control is
     * cast to the button type.
     */
    @NonNull
    public final QuickAccessDestinationButton getQuickAccessHomeButton(@NonNull MapOverlayView overlayView) {
        View view = overlayView.getControl(MapOverlayView.OverlayControl.QUICK_ACCESS_HOME_BUTTON);
        Preconditions.checkNotNull(view, "Home button not in overlay");
        return (QuickAccessDestinationButton) view;
    }

    @Override
    public void onHide(
            @NonNull TransitionStyle stateHost,
            @Nullable Class<? extends ActivityState> newState) {
        super.onHide(stateHost, newState);

        // Before the first onShow with an overlay view there is no controller and this step is
        // skipped.
        QuickAccessDestinationButtonController controller = quickAccessController;
        if (controller != null) {
            // The button's options menu is dismissed, the button is hidden and disabled, and its
            // position listener is removed.
            controller.onHide(stateHost);
        }

        if (null != m_quickAccessPromptController) {
            // a scheduled prompt is dismissed, a shown one is hidden instantly
            int ordinal = m_quickAccessPromptController.m_promptState.ordinal();
            // A hidden prompt is left unchanged.
            if (ordinal == 0) {
                m_quickAccessPromptController.dismiss();
            } else if (ordinal == 1) {
                m_quickAccessPromptController.hide(TransitionStyle.INSTANT);
            }
        }
    }

    /**
     * The first touch on the state stops the wait for a position fix, so the map is not moved
     * under the user.
     */
    @Override
    public void onTouch(MotionEvent ev) {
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

    /**
     * A state intent that is not a MapIntent is wrapped and stored back, so later calls return
     * that same object and changes to it are kept.
     */
    @NonNull
    public final MapIntent getMapIntent() {
        StateIntent stateIntent = getStateIntent();

        if (stateIntent instanceof MapIntent) {
            return ((MapIntent) stateIntent);
        } else {
            MapIntent intent = new MapIntent(stateIntent);
            setStateIntent(intent);
            return intent;
        }
    }

    /**
     * True only when the intent has an action and either a coordinate or the my-location extra; an
     * intent with an action, no coordinate and the extra set to true counts, one without an action
     * never does.
     */
    public boolean hasMapIntentTarget() {
        MapIntent intent = getMapIntent();

        return intent.getAction() != null &&
                (intent.getCoordinate() != null || intent.getBooleanExtra(MapIntent.IS_MY_LOCATION_KEY, false));
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed to close the map options or to collapse a fullscreen nearby drawer; in
        // every other case it falls through.
        boolean consumed = chromeBehavior.onAboutToBackPress();
        // The drawer is asked only when the chrome behavior did not consume the press.
        NearbyFragment nearbyFragment = this.nearbyFragment;
        if (!consumed && nearbyFragment != null) {
            // collapse the fullscreen nearby drawer instead of leaving the state
            consumed = nearbyFragment.onBackPressed();
        }
        return consumed;
    }

    @Override
    public boolean onPinchZoomEvent(float scaleFactor, PointF pivot) {
        // A factor of exactly 1 counts as zoom out: 1.2 logs zoom in, 1.0 and 0.8 log zoom out.
        if (scaleFactor > 1) {
            gestureTracker.logPinchZoomIn();
        } else {
            gestureTracker.logPinchZoomOut();
        }
        // Pinch events are only logged and false is returned.
        return false;
    }

    @Override
    public void showMapControls() {
        super.showMapControls();

        // The controller is given the home button the overlay holds now; before it exists, or
        // without an overlay view, nothing changes.
        HereMapOverlayView overlayView = getMapOverlayView();
        if (overlayView != null) {
            if (quickAccessController != null) {
                quickAccessController.setQuickAccessDestinationButton(getQuickAccessHomeButton(overlayView));
            }
        }
    }

    /**
     * Made in the first onShow that has an overlay view and kept across later shows.
     */
    @Nullable
    public QuickAccessDestinationButtonController quickAccessController;

    /**
     * Made in that same first onShow and kept; onHide dismisses or hides its prompt.
     */
    @Nullable
    public QuickAccessDestinationPromptController m_quickAccessPromptController;

    /**
     * Removes the fragments with these tags from the activity, those that are there.
     */
    public void removeFragments(String... tags) {
        // Tags without a fragment are skipped; each removal is committed as its own transaction,
        // scheduled rather than run at once, and allowed after state has been saved.
        for (String tag : tags) {
            Fragment fragment = getFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }
}
