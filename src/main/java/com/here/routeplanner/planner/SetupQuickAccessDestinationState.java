package com.here.routeplanner.planner;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.IconCategory;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.ResultListener;
import com.here.components.data.LocationPlaceLink;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.search.SearchIntent;
import com.here.components.states.StateIntent;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapActivityState;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.intents.HomeShortcutIntent;
import com.here.routeplanner.intents.SetupQuickAccessDestinationIntent;

import com.here.components.location.AddressFormatter;

import shared.app.common.analytics.SetupCancelledEvent;
import shared.app.common.analytics.SetupConfirmedEvent;
import shared.app.common.analytics.ShortcutAddedEvent;
import shared.app.common.config.AppSettings;
import shared.app.common.config.ServiceLocator;
import com.here.components.restclient.common.model.response.error.ErrorCode;
import shared.app.common.places.LocationPlaceAddress;
import shared.app.common.places.PlaceAddress;
import shared.app.common.quickaccess.QuickAccessStore;
import shared.app.common.res.LayoutIds;
import shared.app.common.res.StringIds;
import shared.app.common.res.ViewIds;
import shared.app.common.states.ActivityIntentMatcher;
import shared.app.common.states.IntentMatcher;
import shared.app.common.states.State;
import shared.app.common.ui.IconRenderer;
import shared.app.common.util.Preconditions;
import shared.app.common.widget.StateHost;
import shared.app.common.widget.ViewportProvider;
import com.here.experience.topbar.TitleTopBarController;
import shared.app.experience.topbar.TopBarController;
import shared.app.map.MapEngine2;
import shared.app.map.layers.MapLayers;
import shared.app.map.layers.PlaceMarkerLayer;
import shared.app.map.objects.PlaceMarker;
import shared.app.routing.util.ShortcutPinning;

/**
 * State for setup Home quick access destination.
 */
public class SetupQuickAccessDestinationState extends HereMapActivityState {

    /**
     * Matches activity intents for this state that carry the MAPS category.
     */
    public static final IntentMatcher MATCHER = new ActivityIntentMatcher(
            SetupQuickAccessDestinationState.class) {
        @Override
        public void configure() {
            addCategory("com.here.intent.category.MAPS");
        }
    };

    /**
     * Set in onStart from the intent. onResume and onShow depend on it being non-null.
     */
    public LocationPlaceLink placeLink;
    public PlaceMarker routeModel;
    public ViewportProvider bottomViewport;
    public View view;
    public HereTextView addressView;
    public QuickAccessDestination quickAccessDestination;
    public View shortcutContainer;
    /**
     * True only when the destination had no place link at start. In that case the shortcut
     * checkbox is shown.
     */
    public boolean shortcutRequested;
    public CheckBox shortcutCheckbox;
    @NonNull
    public final PlaceMarkerLayer routeLayer;

    public SetupQuickAccessDestinationState(@NonNull final MapStateActivity activity) {
        super(activity);

        m_activity.getResources();
        routeLayer = new PlaceMarkerLayer(mapCanvasView);
    }

    @NonNull
    public final View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            AddressFormatter.log(new SetupConfirmedEvent(
                    AddressFormatter.fromLocationStatus(locationStatusOf(SetupQuickAccessDestinationState.this))));

            LocationPlaceLink place = placeLink;

            quickAccessDestination.name = getString(StringIds.comp_quickaccess_home_defaultname);
            quickAccessDestination.lastModified = System.currentTimeMillis();

            // locationChanged becomes false for a null place. It becomes true when a place
            // replaces a missing link. It is left unchanged when a link already existed.
            if (place == null) {
                quickAccessDestination.locationChanged = false;
            } else {
                if (quickAccessDestination.placeLink == null) {
                    quickAccessDestination.locationChanged = true;
                }
            }
            quickAccessDestination.placeLink = place;
            quickAccessDestination.lastModified = System.currentTimeMillis();

            // The store must be registered, otherwise checkNotNull fails. It is updated in memory,
            // then saved, then listeners are notified, so they see both changes.
            QuickAccessStore singleton =
                    (QuickAccessStore) ServiceLocator.get(QuickAccessStore.SERVICE_KEY);
            Preconditions.checkNotNull(singleton);
            singleton.destination = quickAccessDestination;
            singleton.storage.save(quickAccessDestination);
            singleton.notifyChanged();

            // A shortcut is added only when it was offered and the box is checked. Pinning is used
            // where supported, otherwise an install broadcast is sent.
            if (shortcutRequested) {
                if (shortcutCheckbox.isChecked()) {
                    AddressFormatter.log(new ShortcutAddedEvent(ShortcutAddedEvent.Screen.SETUPSCREEN));
                    if (ShortcutPinning.isSupported()) {
                        // Pin shortcut on the launcher
                        ShortcutPinning.pin(m_activity);
                    } else {
                        // Broadcast an install-shortcut intent to the launcher
                        Intent shortcutIntent = new HomeShortcutIntent(
                                m_activity,
                                "com.android.launcher.action.INSTALL_SHORTCUT");

                        m_activity.sendBroadcast(shortcutIntent);
                    }
                }
            }

            finishWithPlace(placeLink);
        }
    };

    @NonNull
    public final View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AddressFormatter.log(new SetupCancelledEvent(SetupCancelledEvent.Screen.SETUPSCREEN));
            finishWithPlace(null);
        }
    };


    /**
     * The place goes under "SEARCH.RETURNDATA", with null on cancel. The result is set before the
     * result intent is started.
     */
    public final void finishWithPlace(@Nullable final LocationPlaceLink place) {
        final Intent setupQuickAccessIntentResult = new Intent();
        SearchIntent.getResultKey();
        setupQuickAccessIntentResult.putExtra("SEARCH.RETURNDATA", place);
        setResult(ErrorCode.NO_ERROR.code,
                setupQuickAccessIntentResult);
        m_activity.start(createResultIntent());
    }

    @NonNull
    @Override
    public synchronized MapViewConfiguration getMapViewConfiguration() {
        // Each call builds a new configuration: no customization, no traffic, all icon categories.
        final MapViewConfiguration configuration = new MapViewConfiguration();
        configuration.customizationMode = MapViewConfiguration.CustomizationMode.DISABLED;
        configuration.trafficEnabled = false;
        configuration.setIconCategories(new IconCategory[]{IconCategory.ALL});
        return configuration;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        overlayViewId = LayoutIds.map_overlay_buttons;

        // Setup the page view
        view = registerView(LayoutIds.setup_quick_access_destination_view);
        bottomViewport = new ViewportProvider(view);

        // Wire up the buttons
        final HereButton confirmButton = view.findViewById(ViewIds.confirmButton);
        confirmButton.setOnClickListener(confirmClickListener);
        final HereButton cancelButton = view.findViewById(ViewIds.cancelButton);
        cancelButton.setOnClickListener(cancelClickListener);

        addressView = view.findViewById(ViewIds.addressTextView);
        shortcutContainer = view.findViewById(ViewIds.addShortcutContainer);
        shortcutCheckbox = view.findViewById(ViewIds.addShortcutCheckbox);
    }

    @Override
    public void onHide(@NonNull final StateHost stateHost,
                       @Nullable final Class<? extends State> nextState) {
        keepMapState = true;

        view.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both the layer and the object markers are removed here. onResume resets the layers and
        // adds them again, so markers do not pile up across pause and resume.
        mapCanvasView.getLayers().remove(routeLayer);
        mapCanvasView.getLayers().objectLayer.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        shrinkViewportBottom(bottomViewport);

        mapCanvasView.setTrackingMode(MapEngine2.TrackingMode.FREE_MODE);

        MapLayers layersController =
                mapCanvasView.getLayers();
        // The reset comes before adding the route layer, so it clears layers left from earlier.
        layersController.reset();

        LocationPlaceLink place = placeLink;
        // placeLink comes from onStart. A null value fails here, before any marker is built.
        Preconditions.checkNotNull(place);
        IconRenderer iconRenderer = new IconRenderer(m_activity);
        routeModel = new PlaceMarker(place, iconRenderer);
        routeLayer.setMarker(routeModel);
        layersController.add(routeLayer);
        layersController.focus(routeModel);

        LocationPlaceLink placeLink_ = placeLink;
        PlaceAddress place_ = new LocationPlaceAddress(m_activity, placeLink_);

        // Shown as "first, second". For example, "Main St 1" and "Springfield" give "Main St 1,
        // Springfield".
        addressView.setText(String.format("%s, %s", place_.getFirstLine(), place_.secondLine));
    }

    @Override
    public void onShow(@NonNull final StateHost stateHost,
                       @Nullable final Class<? extends State> previousState) {
        super.onShow(stateHost, previousState);
        view.setVisibility(View.VISIBLE);

        mapCanvasView.refreshOverlay();
        mapCanvasView.getLayers().focus(routeModel);

        // Zoom into the location:
        mapController.zoomTo(placeLink.getPosition(), 17.5, 0.0f, 0.0f);
    }

    @Override
    public void onStart() {
        keepMapState = true;

        StateIntent intent = stateIntent;
        // Any intent other than SetupQuickAccessDestinationIntent is rejected with an exception.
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

        boolean connected = AppSettings.getInstance().onlineMode.isEnabled();

        Extras.RequestCreator.ConnectivityMode connectivityMode =
                connected ? Extras.RequestCreator.ConnectivityMode.ONLINE
                        : Extras.RequestCreator.ConnectivityMode.OFFLINE;

        // An address search runs only when the link lacks a country code. It uses the online or
        // offline mode from app settings and has no result listener.
        if (!placeLink.hasCountryCode()) {
            placeLink.searchAddress((Context) m_activity, connectivityMode, (ResultListener) null);
        }

        quickAccessDestination = (QuickAccessDestination) setupQuickAccessIntent
                .getParcelableExtra(SetupQuickAccessDestinationIntent.EXTRA_DESTINATION);
        // The shortcut offer appears only for a destination that has no place link yet.
        if (!quickAccessDestination.isSet()) {
            shortcutContainer.setVisibility(View.VISIBLE);
            shortcutRequested = true;
        }
    }

    /**
     * A static accessor for the anonymous confirm listener.
     */
    public static PositioningManager.LocationStatus locationStatusOf(
            final SetupQuickAccessDestinationState setupQuickAccessDestinationState) {
        return setupQuickAccessDestinationState.currentLocationStatus();
    }

    public final PositioningManager.LocationStatus currentLocationStatus() {
        final PositioningManager positioning = PositioningManager.getInstance();
        return positioning.getLocationStatus(positioning.getLocationMethod());
    }

    @Nullable
    @Override
    public TopBarController<TopBarView> createTopBarController() {
        return new TitleTopBarController(m_activity, m_activity.getString(
                StringIds.rp_quickaccess_set_home_title));
    }
}
