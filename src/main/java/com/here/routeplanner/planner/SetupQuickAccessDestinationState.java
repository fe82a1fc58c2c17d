/*
 * Runs the screen where the user confirms a place as the home quick-access destination. onStart
 * requires a SetupQuickAccessDestinationIntent and takes the place link and destination from it.
 * It may start an address lookup, and offers a launcher shortcut when the destination is not yet
 * set. onCreate inflates the page and wires the buttons. onResume adds a marker layer for the
 * place and fills the address, onShow zooms to the marker, and onPause removes the layer. Confirm
 * updates and stores the destination and may create the shortcut; both buttons finish through
 * finishWithPlace. onStart must set placeLink before onResume reads it, and onShow focuses the
 * routeModel that onResume sets.
 */
package com.here.routeplanner.planner;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.IconCategory;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.internal.Extras;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.quickaccess.QuickAccessDestinationsDataStore;
import com.here.components.quickaccess.UserLocationStatusConverter;
import com.here.components.routeplanner.R;
import com.here.components.search.SearchIntent;
import com.here.components.search.SearchIntentResult;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.AttachedView;
import com.here.components.widget.AttachedVerticalView;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.TitleTopBarController;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.layer.AnimatableMapLayer;
import com.here.mapcanvas.layer.MapLayerCollection;
import com.here.mapcanvas.layer.QuickAccessDestinationMarkerLayer;
import com.here.mapcanvas.mapobjects.QuickAccessDestinationMarker;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.intents.HomeShortcutIntent;
import com.here.routeplanner.intents.SetupQuickAccessDestinationIntent;
import com.here.routeplanner.utils.HomeShortcutUtils;
import com.here.utils.Preconditions;

/**
 * State for setup Home quick access destination.
 */
public class SetupQuickAccessDestinationState extends HereMapActivityState<HereMapOverlayView> {

    /**
     * The matcher selects this state for intents with the maps category.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            SetupQuickAccessDestinationState.class) {
        @Override
        public void initialize() {
            addCategories("com.here.intent.category.MAPS");
        }
    };

    public LocationPlaceLink placeLink;
    public QuickAccessDestinationMarker routeModel;
    public AttachedVerticalView.AttachedBottomView bottomViewport;
    public View view;
    public HereTextView addressView;
    public QuickAccessDestination quickAccessDestination;
    public View shortcutContainer;
    public boolean shortcutRequested;
    public CheckBox shortcutCheckbox;
    @NonNull
    public final QuickAccessDestinationMarkerLayer routeLayer;

    public SetupQuickAccessDestinationState(@NonNull final MapStateActivity activity) {
        super(activity);

        routeLayer = new QuickAccessDestinationMarkerLayer(m_activity.getResources(), mapCanvasView);
    }

    @NonNull
    public final View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The location status is read when the user confirms, not when the screen opens.
            Analytics.log(new AnalyticsEvent.SetHomeFinished(
                    UserLocationStatusConverter.fromLocationStatus(locationStatusOf(SetupQuickAccessDestinationState.this))));

            LocationPlaceLink place = placeLink;

            // The name is always reset to the default home name, replacing any earlier name.
            quickAccessDestination.name = getString(R.string.comp_quickaccess_home_defaultname);
            quickAccessDestination.timestamp = System.currentTimeMillis();

            // valid (a new home, the quick access button pops it once) becomes false for a null
            // place. It becomes true when a place replaces a missing link. It is left unchanged
            // when a link already existed.
            if (place == null) {
                quickAccessDestination.valid = false;
            } else {
                if (quickAccessDestination.placeLink == null) {
                    quickAccessDestination.valid = true;
                }
            }
            quickAccessDestination.placeLink = place;
            quickAccessDestination.timestamp = System.currentTimeMillis();

            // The store must be registered, otherwise checkNotNull fails. It caches the home,
            // then saves it.
            QuickAccessDestinationsDataStore singleton =
                    DataStoreProvider.getStore(QuickAccessDestinationsDataStore.STORE);
            Preconditions.checkNotNull(singleton);
            // setHome receives the same object this state has been editing.
            singleton.setHome(quickAccessDestination);

            // The shortcut is offered only when onStart found the destination unset, and is
            // created only if the box is checked.
            if (shortcutRequested) {
                if (shortcutCheckbox.isChecked()) {
                    Analytics.log(new AnalyticsEvent.HomeShortcutLauncherCreated(
                            AnalyticsEvent.HomeShortcutLauncherCreated.EntryPoint.SETUPSCREEN));
                    // When the shortcut manager is available, the shortcut is pinned through it.
                    // Otherwise an install intent is broadcast.
                    if (HomeShortcutUtils.isShortcutManagerAvailable()) {
                        // Pin shortcut on the launcher
                        HomeShortcutUtils.addHomeAddressShortcutToHomeScreen(m_activity);
                    } else {
                        // Broadcast an install-shortcut intent to the launcher
                        Intent shortcutIntent = HomeShortcutIntent.newInstallationIntent(m_activity);

                        m_activity.sendBroadcast(shortcutIntent);
                    }
                }
            }

            // The result carries placeLink, the same place just stored as home.
            finishWithPlace(placeLink);
        }
    };

    @NonNull
    public final View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Analytics.log(new AnalyticsEvent.SetHomeCanceled(
                    AnalyticsEvent.SetHomeCanceled.HighestScreen.SETUPSCREEN));
            // Cancelling stores nothing and finishes with a null place in the result.
            finishWithPlace(null);
        }
    };


    public final void finishWithPlace(@Nullable final LocationPlaceLink place) {
        final Intent setupQuickAccessIntentResult = new Intent();
        // The place, or null on cancel, goes under the search result key. Either way the result
        // code is NO_ERROR, and then the intent built by createResultIntent is started.
        setupQuickAccessIntentResult.putExtra(SearchIntent.getResultKey(), place);
        setResult(SearchIntentResult.NO_ERROR.getNumVal(),
                setupQuickAccessIntentResult);
        m_activity.start(createResultIntent());
    }

    @NonNull
    @Override
    public synchronized MapViewConfiguration getMapViewConfiguration() {
        // Each call builds a new configuration: customization disabled, traffic off and all icon
        // categories on.
        final MapViewConfiguration configuration = new MapViewConfiguration();
        configuration.customizationMode = MapViewConfiguration.CustomizationMode.DISABLED;
        configuration.trafficEnabled = false;
        configuration.setIconCategories(new IconCategory[]{IconCategory.ALL});
        return configuration;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        overlayViewId = R.layout.map_overlay_buttons;

        // Setup the page view
        view = registerView(R.layout.setup_quick_access_destination_view);
        // The map's visible part ends above the page view.
        bottomViewport = new AttachedVerticalView.AttachedBottomView() {
            @Override
            public int getViewportOffsetHeight() {
                // Both offsets return the page view's height at the time of the call, so they
                // follow the view's current size. The listener methods do nothing.
                return view.getHeight();
            }

            @Override
            public int getViewOffsetHeight() {
                return view.getHeight();
            }

            @Override
            public void setAttachedViewUpdateListener(@Nullable AttachedView.AttachedViewUpdateListener listener) {
            }

            @Override
            public void removeAttachedViewUpdateListener() {
            }
        };

        // Wire up the buttons
        final HereButton confirmButton = view.findViewById(R.id.confirmButton);
        // Each button gets its listener, and each listener ends in finishWithPlace.
        confirmButton.setOnClickListener(confirmClickListener);
        final HereButton cancelButton = view.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(cancelClickListener);

        addressView = view.findViewById(R.id.addressTextView);
        shortcutContainer = view.findViewById(R.id.addShortcutContainer);
        shortcutCheckbox = view.findViewById(R.id.addShortcutCheckbox);
    }

    @Override
    public void onHide(@NonNull final TransitionStyle stateHost,
                       @Nullable final Class<? extends ActivityState> nextState) {
        super.onHide(stateHost, nextState);
        // The page view is hidden whenever the state is hidden and made visible again in onShow.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removing and clearing the layer leaves no marker behind. onResume adds the place again
        // each time.
        mapCanvasView.getLayers().remove(routeLayer);
        routeLayer.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shrinks the map viewport from the bottom by the page view's height.
        shrinkViewportBottom(bottomViewport);

        mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);

        MapLayerCollection layersController =
                mapCanvasView.getLayers();

        LocationPlaceLink place = placeLink;
        // placeLink comes from the intent in onStart; this check fails if it was null.
        Preconditions.checkNotNull(place);
        routeLayer.add(place);
        // The marker object is kept so onShow can focus on it.
        routeModel = routeLayer.getMapObject(place);
        layersController.add(routeLayer);

        // Shown as "name, address". For example, "Main St 1" and "Springfield" give "Main St 1,
        // Springfield".
        addressView.setText(String.format("%s, %s", place.getName(), place.addressText));
    }

    @Override
    public void onShow(@NonNull final TransitionStyle stateHost,
                       @Nullable final Class<? extends ActivityState> previousState) {
        super.onShow(stateHost, previousState);
        view.setVisibility(View.VISIBLE);

        // Zoom into the location:
        AnimatableMapLayer.TransitionOptions options =
                new AnimatableMapLayer.TransitionOptions(AnimatableMapLayer.TransitionStrategy.CENTER);
        // Centers the marker at zoom 17.5 with no tilt and no rotation.
        options.zoomLevel = 17.5;
        options.tilt = 0.0f;
        options.orientation = 0.0f;
        routeLayer.focus(routeModel, options, null);
    }

    @Override
    public void onStart() {
        super.onStart();

        StateIntent intent = getStateIntent();
        // Any other intent type makes the state fail with an exception.
        if (!(intent instanceof SetupQuickAccessDestinationIntent)) {
            throw new UnsupportedOperationException(
                    SetupQuickAccessDestinationState.class.getSimpleName()
                            + " supports only "
                            + SetupQuickAccessDestinationIntent.class.getSimpleName()
                            + " intents");
        }

        SetupQuickAccessDestinationIntent setupQuickAccessIntent =
                (SetupQuickAccessDestinationIntent) intent;

        setStateIntent(setupQuickAccessIntent);

        placeLink = setupQuickAccessIntent.getPlaceLink();

        // The persisted online-connection setting selects online or offline mode for the address
        // lookup below.
        boolean connected = GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();

        Extras.RequestCreator.ConnectivityMode connectivityMode =
                connected ? Extras.RequestCreator.ConnectivityMode.ONLINE
                        : Extras.RequestCreator.ConnectivityMode.OFFLINE;

        // An address search runs only when the link lacks a country code. It uses the online or
        // offline mode from the settings and has no result listener.
        if (!placeLink.hasCountryCode()) {
            placeLink.resolveAddress(m_activity, connectivityMode, null);
        }

        // The destination must be present in the intent extra, since isSet is called on it right
        // away.
        quickAccessDestination = (QuickAccessDestination) setupQuickAccessIntent
                .getParcelableExtra(SetupQuickAccessDestinationIntent.EXTRA_DESTINATION);
        if (!quickAccessDestination.isSet()) {
            // Only a home that is not yet set shows the shortcut checkbox. shortcutRequested then
            // lets confirm act on that checkbox.
            shortcutContainer.setVisibility(View.VISIBLE);
            shortcutRequested = true;
        }
    }

    public static PositioningManager.LocationStatus locationStatusOf(
            final SetupQuickAccessDestinationState setupQuickAccessDestinationState) {
        // A static helper that returns the state's current location status.
        return setupQuickAccessDestinationState.currentLocationStatus();
    }

    public final PositioningManager.LocationStatus currentLocationStatus() {
        final PositioningManager positioning = PositioningManager.getInstance();
        // Returns the status for whichever location method the positioning manager currently uses.
        return positioning.getLocationStatus(positioning.getLocationMethod());
    }

    @Nullable
    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        // The top bar shows the set-home title string.
        return new TitleTopBarController(m_activity.getString(
                R.string.rp_quickaccess_set_home_title));
    }
}
