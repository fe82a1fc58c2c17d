/*
 * Hosts the map and the app's screen states. doOnCreate registers the state classes, inflates the
 * layout and wires up the map canvas, the side menu, key handling and any blocking dialogs, after
 * which the state machinery builds each state through onCreateState and picks the first one
 * through getDefaultState. Lifecycle callbacks save the last map center when a maps-category state
 * is left or paused, warn about being offline in traffic states, and open route planning for a
 * "home" destination carried by the launching intent. Dialog results come back through
 * onDialogAction, keyed by fragment tag. Hardware keys go first to the VolumeViewManager held in
 * backKeyHandler.
 */
package com.here.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.PositioningManager;
import com.here.app.maps.R;
import com.here.app.menu.SideMenuMainContentView;
import com.here.app.search.SearchResultsState;
import com.here.app.search.SearchState;
import com.here.app.states.AboutState;
import com.here.app.states.AppInitialState;
import com.here.app.states.FeedbackState;
import com.here.app.states.FtuRequestLocationState;
import com.here.app.states.MappingState;
import com.here.app.states.browser.InAppBrowserState;
import com.here.app.states.collections.HereCollectionDetailsState;
import com.here.app.states.dti.DtiDetailsInPalmState;
import com.here.app.states.dti.DtiDetailsRoutePlannerState;
import com.here.app.states.collections.HereEditCollectionDetailsState;
import com.here.app.states.collections.HereSimpleCollectionsBrowseByPlaceState;
import com.here.app.states.collections.HereSimpleCollectionsBrowseState;
import com.here.app.states.guidance.HereFreeMapState;
import com.here.app.states.guidance.HereHelicopterViewState;
import com.here.app.states.guidance.HereTrackingState;
import com.here.app.states.guidance.HereTrafficEventsState;
import com.here.app.states.guidance.HereWalkFreeMapState;
import com.here.app.states.guidance.HereWalkGuidanceState;
import com.here.app.states.guidance.HereWalkRouteOverviewState;
import com.here.app.states.placedetails.PlaceDetailsState;
import com.here.app.states.routeplanner.HereRoutePlannerState;
import com.here.app.states.routeplanner.HereRouteViewTrafficEventsState;
import com.here.app.states.traffic.InPalmTrafficEventsState;
import com.here.app.states.traffic.InWalkTrafficEventsState;
import com.here.app.states.venues.VenueDirectoryState;
import com.here.app.states.venues.VenueSpaceState;
import com.here.app.states.venues.VenueState;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.quickaccess.QuickAccessDestinationPersistentValueGroup;
import com.here.components.quickaccess.QuickAccessDestinationsDataStore;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.routing.Route;
import com.here.components.routing.RouteWaypointData;
import com.here.experience.guidance.GuidanceIntent;
import com.here.components.widget.HereSideMenu;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.guidance.states.HelicopterViewState;
import com.here.guidance.walk.guidance.WalkGuidanceState;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.placedetails.maplings.MaplingsDetailsState;
import com.here.routeplanner.onthego.OnTheGoState;
import com.here.routeplanner.planner.SetupQuickAccessDestinationState;
import com.here.routeplanner.planner.SmsVerificationState;
import com.here.routeplanner.planner.TaxiParamsState;
import com.here.routeplanner.planner.TimePickerState;
import com.here.routeplanner.planner.incar.InCarSetDestinationState;
import com.here.routeplanner.routeview.incar.InCarRoutePreviewState;
import com.here.routeplanner.routeview.inpalm.RouteOverviewState;

import com.here.components.analytics.Analytics;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.analytics.MpaMetricsPoller;
import com.here.components.HereComponentsFeatures;
import com.here.components.collections.CollectionManager;
import com.here.components.core.AppInitManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.states.ActivityState;
import com.here.components.utils.SysUtils;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TransitionStyle;
import com.here.app.ftu.activities.UpdatedTermsUtil;
import com.here.app.menu.SideMenuMainContentView.MenuItem;
import com.here.dti.DtiManager;
import com.here.guidance.VolumeViewManager;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.utils.Preconditions;


/**
 * The main activity displays the map and various other "screens" for map interaction (e.g. such as
 * guidance activity and route planner).
 */
public class MainActivity extends MapStateActivity
        implements MapCanvasView.MapReadyListener,
                HereDialogFragment.DialogListener {
    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Id passed to showDialog in doOnResume and matched in onCreateDialog to build the offline
     * traffic warning; any other id is passed on to the superclass.
     */
    private static final int DIALOG_GUIDANCE_NETWORK = 32770;

    /**
     * A VolumeViewManager that gets the first look at key codes in onKeyDown and in the dialogs'
     * key listeners, and that onBackPressed hides first when it is visible.
     */
    public VolumeViewManager backKeyHandler;

    /**
     * Map view from the main layout. The activity is added as its map-ready listener in
     * doOnCreate, again after a handled activity result and on each new intent, and removed in
     * doOnDestroy.
     */
    public MapCanvasView mapCanvasView;

    /**
     * Set once in doOnCreate to the shared CollectionManager instance and passed to the
     * constructor of each of the four collection states in onCreateState.
     */
    public CollectionManager collectionsSource;
    /**
     * Gets its content view and side menu from sideMenuContainer in doOnCreate; later used to
     * cancel its sign-out dialog on some state changes and to start the map loader from the
     * offline dialog.
     */
    public HereSideMenuController sideMenuController;
    /**
     * Root layout view; it supplies the side menu and content view, and onBackPressed asks it to
     * close a fullscreen menu.
     */
    public HereSideMenuActivityContainer sideMenuContainer;
    /**
     * Consulted in doOnActivityResult; a true result there makes the activity reset the map to its
     * initial location.
     */
    public HereActivityDelegate activityResultHandler;

    /**
     * Starts guidance on a route of the route storage: the guidance state looks the route up by
     * its hash code. Only the first waypoint's place link is sent.
     */
    public static void startGuidance(@NonNull StatefulActivity activity, @NonNull Route route,
            @NonNull RouteWaypointData waypointData) {
        GuidanceIntent intent = new GuidanceIntent();
        intent.putExtra("com.here.intent.extra.ROUTE_ID", route.hashCode());
        intent.putExtra("com.here.intent.extra.PLACE_LINK",
                waypointData.getFirstWaypoint().placeLink);
        activity.start(intent);
    }

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        // Runs before the isFinishing check, so the superclass is always set up even when the rest
        // of this method is skipped.
        super.doOnCreate(savedInstanceState);

        // do not initialize anything if the application is still exiting from
        // beforehand:
        if (isFinishing()) {
            return;
        }

        // Removing the app's task then clears its notifications.
        OnTaskRemovedHandlerService.start(this);
        // Registration only records the classes; the state objects themselves are built later by
        // onCreateState.
        registerStates();
        activityResultHandler = new HereActivityDelegate(this);
        // Must be set before any collection state is created, because onCreateState passes this
        // field into their constructors.
        collectionsSource = CollectionManager.instance();

        setContentView(R.layout.main);

        // The cast assumes R.id.mapCanvasView in R.layout.main is a MapCanvasView; any other view
        // type throws ClassCastException here.
        mapCanvasView = (MapCanvasView) findViewById(R.id.mapCanvasView);
        registerMapCanvasView(mapCanvasView);
        // The cast registers the activity as a MapReadyListener, so onMapReadyToDraw is called
        // when the map is ready to draw.
        mapCanvasView.addListener((MapCanvasView.MapReadyListener) this);

        sideMenuController = new HereSideMenuMainController(this);
        sideMenuContainer = (HereSideMenuActivityContainer) findViewById(R.id.appRootView);
        // The controller gets its content view and side menu before its drawer listener and menu
        // listener are attached (and the offline indicator's, when the application has one).
        sideMenuController.setContentView(sideMenuContainer.getContentView());
        sideMenuController.setSideMenu(sideMenuContainer.getMenu());
        // The listener is a field initialised when the activity is constructed, so it already
        // exists here; doOnDestroy removes this same instance.
        sideMenuContainer.getMenu().addDrawerListener(fullscreenListener);

        // Created after the views but before doOnResume, onKeyDown and the dialogs, all of which
        // call it.
        backKeyHandler = new VolumeViewManager(this);

        hideSoftKeyboard();

        // register the quick access destinations store only once
        if (DataStoreProvider.getStore(QuickAccessDestinationsDataStore.STORE) == null) {
            // The store is registered process-wide through DataStoreProvider, so a recreated
            // activity finds it and skips this block. It is built with the application context
            // rather than the activity.
            QuickAccessDestinationPersistentValueGroup config =
                    QuickAccessDestinationPersistentValueGroup.getInstance();
            QuickAccessDestinationsDataStore service =
                    new QuickAccessDestinationsDataStore(getApplicationContext(), config);
            DataStoreProvider.registerStore(QuickAccessDestinationsDataStore.STORE, service);
        }

        // When the SIM country matches the resource string, a dialog built as not cancelable is
        // shown under the tag BLOCK_CHINA_USERS. onDialogAction matches that tag and exits the
        // application on OK.
        if (SysUtils.isUserSimFromCountry(this,
                getString(R.string.sim_operator_country_name_china))) {
            HereAlertDialogBuilder builder = new HereAlertDialogBuilder(this);
            builder.setTitle(getString(R.string.app_chinasimcard_error_title));
            builder.setMessage(getString(R.string.app_chinasimcard_error_text));
            builder.setPositiveButtonText(getString(R.string.app_chinasimcard_error_button_ok));
            builder.setCancelable(false);
            showFragmentSafely(builder.buildFragment(
                    new StateFragmentListenerResolver()), "BLOCK_CHINA_USERS");
        }

        // restricted device check, disabled in this build
        if (false && !Build.MODEL.startsWith("")) {
            HereAlertDialogBuilder builder = new HereAlertDialogBuilder(this);
            builder.setTitle(getString(R.string.app_restrictedaccess_error_title));
            builder.setMessage(getString(R.string.app_restrictedaccess_error_text));
            builder.setPositiveButtonText(getString(R.string.app_restrictedaccess_error_button_ok));
            builder.setCancelable(false);
            showFragmentSafely(builder.buildFragment(
                    new StateFragmentListenerResolver()), "BLOCK_RESTRICTED_DEVICES");
        }

        // Reached only when the activity is not finishing, after the layout and dialogs are set
        // up.
        MpaMetricsPoller.getInstance().start();
    }

    @Override
    public void doOnResume() {
        super.doOnResume();
        // Called after super so the superclass resume runs first.
        backKeyHandler.onResume();

        // If we are in one of these states and are offline we will show a notification to the
        // user that live traffic is not available if he is offline.
        MapActivityState currentState = getCurrentState();
        boolean isTrafficRequiredState = currentState instanceof HereFreeMapState
                || currentState instanceof InCarSetDestinationState
                || currentState instanceof InCarRoutePreviewState
                || currentState instanceof HelicopterViewState;

        // All five conditions must hold. For example, resuming in HereFreeMapState with traffic
        // and online connection both enabled but no network shows the warning. If the flag below
        // is already true, nothing is shown, and this class never sets it back to false.
        if (isTrafficRequiredState
                && GeneralPersistentValueGroup.getInstance().TrafficEnabled.get()
                && !NetworkManager.getInstance().isConnected()
                && GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                && !NetworkManager.getInstance().m_notifiedMissingOnlineMode) {
            // The flag lives on the NetworkManager singleton, so the warning appears at most once
            // per process even across recreated activities; it is set before the dialog is
            // requested.
            NetworkManager.getInstance().m_notifiedMissingOnlineMode = true;
            // Goes through the managed-dialog API: onCreateDialog builds the dialog for this id,
            // and Android reuses it on later calls.
            showDialog(MainActivity.DIALOG_GUIDANCE_NETWORK);
        }

        if (UpdatedTermsUtil.shouldShowUpdatedtermsDialog()) {
            UpdatedTermsUtil.tryShowingUpdatedTermsDialog(this);
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // An activity can be resumed without a usable intent, and in that case there is no
        // destination to read.
        if (getIntent() == null) {
            return;
        }

        // This runs after every resume, which is why the extra is removed at the end; without
        // that, the same destination would be started again on each resume.
        Parcelable parcelable = getIntent().getParcelableExtra("home");
        if (parcelable instanceof QuickAccessDestination) {
            // whether the destination should be edited instead of routed to
            boolean edit = getIntent().getBooleanExtra("edit",
                    false);

            QuickAccessDestination home  = (QuickAccessDestination) parcelable;
            GetDirectionsIntent intent = new GetDirectionsIntent();
            intent.addStateFlags(256);
            // Worked cases: a home with a place link and edit false starts routing to it at once
            // and is marked as home. A home with a null place link, or with edit true, is passed
            // on to be set up instead of routed to.
            if (home.placeLink != null && !edit) {
                intent.putExtra(GetDirectionsIntent.startRoutingOnShowExtra, true);
                intent.destinationPlaceLink = home.placeLink;
                // The place link is given to the intent both as the destination field and as an
                // extra.
                intent.putExtra("com.here.intent.extra.PLACE_LINK", home.placeLink);
                intent.setDestinationIsHome(true);
            } else {
                intent.putExtra(GetDirectionsIntent.quickAccessDestinationToSetExtra, home);
            }
            start(intent);
            // Only the extra is removed; the rest of the launching intent stays as it is.
            getIntent().removeExtra("home");
        }

    }

    @Override
    public void onStateAboutToChange(String s,
                                     @NonNull ActivityState state,
                                     StateIntent stateIntent) {
        // getCurrentState still returns the state being left here. The center is saved only on a
        // move from a maps-category state to one without that category, not on a move between two
        // map states.
        super.onStateAboutToChange(s, state, stateIntent);
        // store the map location when leaving the map states
        if (hasMapsCategory(getCurrentState()) && !hasMapsCategory(state)) {
            MapPersistentValueGroup.getInstance().LastMapCenter.setAsync(new MapLocation(getMap()));
        }
        // entering these states hides the side menu and cancels its sign-out dialog
        if (state instanceof HereRoutePlannerState
                || state instanceof PlaceDetailsState
                || state instanceof SearchResultsState
                || state instanceof WalkGuidanceState) {
            // The menu is hidden instantly, and only if it is not already hidden, so it is gone
            // before the new state shows.
            HereSideMenu sideMenu = getSideMenu();
            if (sideMenu.getState() != DrawerState.HIDDEN) {
                sideMenu.setState(DrawerState.HIDDEN, TransitionStyle.INSTANT);
            }
            sideMenuController.cancelSignOutDialog();
        }
    }

    @Override
    public void popState() {
        // Pops exactly one state from the stack.
        popState(1);
    }

    @Override
    public void onBackPressed() {
        boolean isStateHandled;
        // Back is consumed by the first handler that takes it: a visible volume view, then a
        // fullscreen side menu, then the superclass's normal back handling.
        if (backKeyHandler.isVisible()) {
            backKeyHandler.hide();
            isStateHandled = true;
        } else {
            // otherwise forward the event to the side menu
            isStateHandled = sideMenuContainer.hideMenuIfFullscreen();
        }

        // if side menu couldn't handle it
        // proceed with regular behaviour
        if (!isStateHandled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialogFragment,
                               @NonNull HereDialogFragment.DialogAction action) {
        // Dispatch is by the tag the fragment was shown with; dialogs with any other tag are
        // ignored.
        String tag = dialogFragment.getTag();
        if ("BLOCK_CHINA_USERS".equals(tag) || "BLOCK_RESTRICTED_DEVICES".equals(tag)) {
            // Only OK exits. Other actions do nothing here, and the dialogs were built as not
            // cancelable.
            if (action == HereDialogFragment.DialogAction.DIALOG_OK) {
                // close the application if user is in China or on a restricted device
                AppInitManager.exitApplication(this);
            }
        } else if ("DIALOG_TAG_OFFLINE".equals(tag)) {
            BaseAnalyticsEvent result;
            // OK opens the map loader (there are no offline maps yet) as the menu hides. Cancel
            // only records the choice. Any other action returns early, so nothing is tracked.
            if (action == HereDialogFragment.DialogAction.DIALOG_OK) {
                // The map loader is started before the menu is hidden, and the analytics event is
                // logged last, after the whole branch.
                sideMenuController.startMapLoader();
                getSideMenu().setState(DrawerState.HIDDEN);
                result = new AnalyticsEvent.MapDownloadRequiredConfirmClick();
            } else if (action == HereDialogFragment.DialogAction.DIALOG_CANCEL) {
                result = new AnalyticsEvent.MapDownloadRequiredCancelClick();
            } else {
                return;
            }

            Analytics.log(result);
        }
    }

    @Override
    public void onMapReadyToDraw() {
        // The flag is static, so only the first draw in the process is reported, even if the
        // activity is recreated. The elapsed value is now minus HereApplication.START_TIME; a first
        // draw 1500 ms after start gives 1500.
        StartTimeLogger.onGuiReady();
        // DTI runs on the process's map (HereMapHolder), once; it connects after the first-time use.
        if (HereComponentsFeatures.isDtiEnabled() && !DtiManager.isInitialized()) {
            // The activity's current map is passed to DTI; the isInitialized check keeps later
            // draws or recreated activities from initialising it again.
            DtiManager.initialize(this, getMap());
            // First-time use counts as done when FirstRun is false: FirstRun true gives
            // setFtuCompleted(false), and FirstRun false gives true.
            DtiManager.getInstance().setFtuCompleted(!AppPersistentValueGroup.getInstance().FirstRun.get());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the center just as onStateAboutToChange does, so a map state's position is kept
        // when the app goes to the background; setAsync writes it asynchronously.
        if (hasMapsCategory(getCurrentState())) {
            MapPersistentValueGroup.getInstance().LastMapCenter.setAsync(new MapLocation(getMap()));
        }
    }


    @Override
    public void doOnActivityResult(int requestCode,
                                   int resultCode,
                                   Intent data) {
        // Only the request and result codes go to the delegate, not the data intent. On true,
        // checkNotNull throws if there is no map, then the initial location is applied and the
        // map-ready listener is added again.
        if (activityResultHandler.handleActivityResult(requestCode, resultCode)) {
            // fall back to the default initial map location
            HereMap map = getMap();
            Preconditions.checkNotNull(map);
            MapStateActivity.setupInitialMapLocation(this, map, MapPersistentValueGroup.getInstance());
            mapCanvasView.addListener((MapCanvasView.MapReadyListener) this);
        }
    }

    @Override
    public void doOnDestroy() {
        // The null checks cover the case where doOnCreate returned early because the activity was
        // finishing and these fields were never set. super runs last, after the listeners are
        // removed.
        if (sideMenuContainer != null) {
            sideMenuContainer.getMenu().removeDrawerListener(fullscreenListener);
        }

        if (mapCanvasView != null) {
            mapCanvasView.removeListener((MapCanvasView.MapReadyListener) this);
        }

        super.doOnDestroy();
    }

    @Override
    public MapActivityState getCurrentState() {
        // Throws ClassCastException if the current state is not a MapActivityState.
        return (MapActivityState) super.getCurrentState();
    }

    @Override
    @NonNull
    public Class<? extends ActivityState> getDefaultState() {
        // Worked cases: on a first launch with GPS or network location available, AppInitialState
        // is returned; without either, FtuRequestLocationState is returned. Once
        // AppInitialStateShown is true, MappingState is returned whatever the location access.
        if (!AppPersistentValueGroup.getInstance().AppInitialStateShown.get()) {
            boolean locationAccessProvided =
                    PositioningManagerAdapter.isGpsOrNetworkAvailable(getApplicationContext());
            return locationAccessProvided ? AppInitialState.class : FtuRequestLocationState.class;
        }
        return MappingState.class;
    }

    @Override
    public ViewGroup getRootView() {
        // State views go in stateViewContainer, which is separate from appRootView, the container
        // that holds the side menu.
        return (ViewGroup) findViewById(R.id.stateViewContainer);
    }

    @NonNull
    @VisibleForTesting
    public HereSideMenu getSideMenu() {
        // Returns the same menu object the container provides; calling it before doOnCreate has
        // set sideMenuContainer throws NullPointerException.
        return sideMenuContainer.getMenu();
    }

    /**
     * Cancel, checkbox and dismiss events from dialog fragments are not acted on; only
     * onDialogAction responds to them.
     */
    @Override
    public void onCancel(@NonNull HereDialogFragment dialogFragment) {
    }

    @Override
    public void onCheckedChanged(@NonNull HereDialogFragment dialogFragment, boolean isChecked) {
    }

    @Override
    public void onDismiss(@NonNull HereDialogFragment dialogFragment) {
    }

    @Override
    public Dialog onCreateDialog(int id, Bundle savedInstanceState) {
        // Returning true from the key listener consumes the key, so the dialog ignores any key
        // that backKeyHandler handles.
        HereAlertDialogBuilder builder =
                new HereAlertDialogBuilder(new ContextThemeWrapper(this, R.style.Dialog));
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface,
                                 int keyCode,
                                 KeyEvent event) {
                return backKeyHandler.handleKey(keyCode);
            }
        });

        switch (id) {

        case DIALOG_GUIDANCE_NETWORK:
            // requires online text
            builder.setMessage(R.string.guid_traffic_requires_online);

            // ignore button
            builder.setNegativeButton(R.string.guid_ignore, null);

            // settings button
            builder.setPositiveButton(R.string.comp_ev_settings,
                      new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialogInterface, int i) {
                              // Opens the system wireless settings with this activity as the
                              // context.
                              PositioningManagerAdapter.startWirelessSettings(MainActivity.this);
                          }
                      });

            return builder.createDialog();
        }

        // Ids other than DIALOG_GUIDANCE_NETWORK are left to the superclass.
        return super.onCreateDialog(id, savedInstanceState);
    }

    @Override
    public boolean onKey(@NonNull HereDialogFragment dialogFragment, int keyCode, KeyEvent event) {
        // Keys from HereDialogFragment dialogs are never consumed here, unlike the dialogs built
        // in this class, which pass keys to backKeyHandler.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because of short-circuiting, super.onKeyDown runs only when backKeyHandler did not
        // consume the key.
        return backKeyHandler.handleKey(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Adds the map-ready listener again, just as doOnActivityResult does after a handled
        // result.
        mapCanvasView.addListener((MapCanvasView.MapReadyListener) this);
    }

    @Override
    public void onStart() {
        // Positioning is started before super.onStart, so it is active by the time the state
        // machinery starts, and only when it is not already running.
        if (!PositioningManager.getInstance().isActive()) {
            PositioningManager.getInstance().start(
                    PositioningManager.LocationMethod.GPS_NETWORK);
            String message = "Started Positioning Manager with: "
                    + PositioningManager.getInstance().getLocationMethod();
        }

        super.onStart();
    }

    @Override
    public void onStateChanged(@NonNull ActivityState newState) {
        super.onStateChanged(newState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Register all the application states with state manager
     */
    public void registerStates() {
        // add all of your application states here
        registerState(MappingState.class);
        // Each class registered here is built by a matching branch in onCreateState.
        registerState(HereRoutePlannerState.class);
        registerState(RouteOverviewState.class);
        registerState(TimePickerState.class);
        registerState(SetupQuickAccessDestinationState.class);
        registerState(SearchResultsState.class);
        registerState(SearchState.class);
        registerState(PlaceDetailsState.class);
        registerState(MaplingsDetailsState.class);
        registerState(InPalmTrafficEventsState.class);
        registerState(InWalkTrafficEventsState.class);
        registerState(HereRouteViewTrafficEventsState.class);
        registerState(VenueState.class);
        registerState(VenueDirectoryState.class);
        registerState(VenueSpaceState.class);
        registerState(HereWalkGuidanceState.class);
        registerState(HereSimpleCollectionsBrowseState.class);
        registerState(HereSimpleCollectionsBrowseByPlaceState.class);
        registerState(HereCollectionDetailsState.class);
        registerState(HereEditCollectionDetailsState.class);
        registerState(HereFreeMapState.class);
        registerState(HereTrackingState.class);
        registerState(HereHelicopterViewState.class);
        registerState(HereWalkRouteOverviewState.class);
        registerState(HereWalkFreeMapState.class);
        registerState(HereTrafficEventsState.class);
        registerState(AboutState.class);
        registerState(FeedbackState.class);
        registerState(OnTheGoState.class);
        registerState(TaxiParamsState.class);
        registerState(SmsVerificationState.class);
        registerState(InAppBrowserState.class);
        registerState(DtiDetailsInPalmState.class);
        registerState(DtiDetailsRoutePlannerState.class);

        // Six of the registered classes are marked as strict-mode single-instance states.
        addStrictModeSingleInstanceState(HereTrackingState.class);
        addStrictModeSingleInstanceState(HereRoutePlannerState.class);
        addStrictModeSingleInstanceState(AboutState.class);
        addStrictModeSingleInstanceState(FeedbackState.class);
        addStrictModeSingleInstanceState(VenueState.class);
        addStrictModeSingleInstanceState(VenueDirectoryState.class);
        // every flag except the one with value 8
        setStrictModeFlags(-9);
    }

    /**
     * Create a new {@link State} instance based on class name
     */
    @Override
    public ActivityState onCreateState(Class<? extends ActivityState> stateClass) {
        // A null class gives null, and so does any class without a branch below.
        if (stateClass == null) {
            return null;
        }

        // create and return matching state instance based on class name
        if (stateClass.equals(MappingState.class)) {
            return new MappingState(this);
        }
        if (stateClass.equals(AppInitialState.class)) {
            return new AppInitialState(this);
        }
        if (stateClass.equals(FtuRequestLocationState.class)) {
            return new FtuRequestLocationState(this);
        }
        if (stateClass.equals(HereRoutePlannerState.class)) {
            return new HereRoutePlannerState(this);
        }
        if (stateClass.equals(RouteOverviewState.class)) {
            return new RouteOverviewState(this);
        }
        if (stateClass.equals(TimePickerState.class)) {
            return new TimePickerState(this);
        }
        if (stateClass.equals(SetupQuickAccessDestinationState.class)) {
            return new SetupQuickAccessDestinationState(this);
        }
        if (stateClass.equals(SearchResultsState.class)) {
            return new SearchResultsState(this);
        }
        if (stateClass.equals(SearchState.class)) {
            return new SearchState(this);
        }
        if (stateClass.equals(PlaceDetailsState.class)) {
            return new PlaceDetailsState(this);
        }
        if (stateClass.equals(MaplingsDetailsState.class)) {
            return new MaplingsDetailsState(this);
        }
        if (stateClass.equals(InPalmTrafficEventsState.class)) {
            return new InPalmTrafficEventsState(this);
        }
        if (stateClass.equals(InWalkTrafficEventsState.class)) {
            return new InWalkTrafficEventsState(this);
        }
        if (stateClass.equals(HereRouteViewTrafficEventsState.class)) {
            return new HereRouteViewTrafficEventsState(this);
        }
        if (stateClass.equals(HereWalkGuidanceState.class)) {
            return new HereWalkGuidanceState(this);
        }
        if (stateClass.equals(VenueState.class)) {
            return new VenueState(this);
        }
        if (stateClass.equals(VenueDirectoryState.class)) {
            return new VenueDirectoryState(this);
        }
        if (stateClass.equals(VenueSpaceState.class)) {
            return new VenueSpaceState(this);
        }
        if (stateClass.equals(HereFreeMapState.class)) {
            return new HereFreeMapState(this);
        }
        if (stateClass.equals(HereTrackingState.class)) {
            return new HereTrackingState(this);
        }
        if (stateClass.equals(HereHelicopterViewState.class)) {
            return new HereHelicopterViewState(this);
        }
        if (stateClass.equals(HereWalkRouteOverviewState.class)) {
            return new HereWalkRouteOverviewState(this);
        }
        if (stateClass.equals(HereWalkFreeMapState.class)) {
            return new HereWalkFreeMapState(this);
        }
        if (stateClass.equals(HereTrafficEventsState.class)) {
            return new HereTrafficEventsState(this);
        }
        if (stateClass.equals(HereCollectionDetailsState.class)) {
            // The four collection states share the one collectionsSource; every other state is
            // built with only the activity.
            return new HereCollectionDetailsState(this, collectionsSource);
        }
        if (stateClass.equals(HereEditCollectionDetailsState.class)) {
            return new HereEditCollectionDetailsState(this, collectionsSource);
        }
        if (stateClass.equals(HereSimpleCollectionsBrowseState.class)) {
            return new HereSimpleCollectionsBrowseState(this, collectionsSource);
        }
        if (stateClass.equals(HereSimpleCollectionsBrowseByPlaceState.class)) {
            return new HereSimpleCollectionsBrowseByPlaceState(this, collectionsSource);
        }
        if (stateClass.equals(AboutState.class)) {
            return new AboutState(this);
        }
        if (stateClass.equals(FeedbackState.class)) {
            return new FeedbackState(this);
        }
        if (stateClass.equals(OnTheGoState.class)) {
            return new OnTheGoState(this);
        }
        if (stateClass.equals(TaxiParamsState.class)) {
            return new TaxiParamsState(this);
        }
        if (stateClass.equals(SmsVerificationState.class)) {
            return new SmsVerificationState(this);
        }
        if (stateClass.equals(InAppBrowserState.class)) {
            return new InAppBrowserState(this);
        }
        if (stateClass.equals(DtiDetailsInPalmState.class)) {
            return new DtiDetailsInPalmState(this);
        }
        if (stateClass.equals(DtiDetailsRoutePlannerState.class)) {
            return new DtiDetailsRoutePlannerState(this);
        }
        return null;
    }

    /**
     * Start method overridden to provide simple animation while entering activity from the map.
     * @param intent of started activity.
     */
    @Override
    public void startActivity(Intent intent) {
        // A negative request code means no result is delivered. overridePendingTransition is
        // called right after the start so the custom animation applies to this transition.
        startActivityForResult(intent, -1, null);
        overridePendingTransition(R.anim.bring_activity_to_front, R.anim.stay_in_back);
    }

    public final boolean hasMapsCategory(ActivityState state) {
        // A null state passes a null class to stateHasCategory, which then decides the result.
        return stateHasCategory(state != null ? state.getClass() : null,
                "com.here.intent.category.MAPS");
    }

    public void showActivateDriveGpsDialog() {
        // Built and shown directly rather than through showDialog, so each call creates a new
        // dialog; its key listener sends keys to backKeyHandler, as onCreateDialog's listener
        // does.
        HereAlertDialogBuilder activateGpsDialog =
                new HereAlertDialogBuilder(new ContextThemeWrapper(this, R.style.Dialog));
        activateGpsDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                return backKeyHandler.handleKey(keyCode);
            }
        });
        activateGpsDialog.setMessage(R.string.experience_gd_no_gps_dialog);
        activateGpsDialog.setPositiveButton(R.string.comp_confirmation_dialog_settings,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    // The positive button opens the system location settings; the OK button has no
                    // listener.
                    PositioningManagerAdapter.startLocationSettings(MainActivity.this);
                    }
                });
        activateGpsDialog.setNegativeButton(android.R.string.ok, null);
        activateGpsDialog.createDialog().show();
    }

    // Posts an event when the side menu becomes fullscreen
    public final HereDrawerListener fullscreenListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(@NonNull HereDrawer drawer,
                @NonNull HereDrawerStateTransition args) {
            // Reads the drawer's own state rather than the transition argument, so an event is
            // logged each time this callback fires while the drawer is fullscreen.
            DrawerState state = drawer.getState();
            if (state == DrawerState.FULLSCREEN) {
                Analytics.log(new AnalyticsEvent.HamburgerMenuOpen());
            }
        }
    };
}
