package com.here.app.states.venues;

import android.content.Intent;
import android.graphics.PointF;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.venues3d.AnimationParams;
import com.here.android.mpa.venues3d.DeselectionSource;
import com.here.android.mpa.venues3d.Margin;
import com.here.components.states.ContextStateIntent;
import com.here.components.states.StateIntent;
import com.here.experience.venues.VenueIntent;
import com.here.experience.venues.VenueSpaceIntent;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;
import com.here.mapcanvas.states.MapStateActivity;

import common.core.app.states.venues.LocationAnimationListener;
import common.core.app.states.venues.VenueAnimator;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import common.core.components.states.State;
import com.here.components.states.StateBundle;
import common.core.components.utils.Preconditions;
import common.core.components.widget.StateHost;
import common.core.settings.AppSettings;
import com.here.mapcanvas.MapProperties;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.VenueLayerManager;
import common.core.mapcanvas.VenueSelectionAdapter;
import com.here.mapcanvas.VenueSelectionListener;
import common.core.mapcanvas.animation.GlobalCamera;
import common.core.mapcanvas.animation.ViewportAnimation;
import common.core.mapcanvas.mapobjects.MapObject2;
import common.core.prefs.Setting;

import java.util.List;

/**
 * Map state that shows a selected venue and opens its spaces.
 */
public class VenueState extends VenueBaseState {

    /**
     * Intents with the VENUE action and the MAPS category are routed to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(VenueState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.VENUE");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    public static final String className = VenueState.class.getName();
    public static final String originalLocationKey = className + ".ORIGINAL_LOCATION_KEY";
    public ViewportAnimation m_locationAnimation;
    public String m_searchText;
    public boolean m_firstShow;
    public VenueAnimator m_margins;
    @Nullable
    public MapLocation m_originalLocation;

    @NonNull
    public final VenueLayerManager.VenuePlaceListener m_venuePlaceListener =
            new VenueLayerManager.VenuePlaceListener() {

        @Override
        public void onPlaceTapped(@NonNull VenuePlaceLink venuePlaceLink, PointF point) {
        }

        @Override
        public void onPlaceDeselected(@NonNull VenuePlaceLink venuePlaceLink,
                final DeselectionSource deselectionSource) {
            // Deselecting the venue on the map leaves this state.
            m_activity.popState();
        }
    };

    @NonNull
    public VenueSelectionListener venueSpaceListener = new VenueSelectionAdapter() {

        @Override
        public void onPlaceSelected(@NonNull VenuePlaceLink venuePlaceLink) {
            // Selections that arrive while the state is not active are ignored.
            if (!active) {
                return;
            }

            m_activity.popState();
        }

        @Override
        public void onSpaceSelected(@NonNull VenueSpacePlaceLink venueSpaceLink) {
            if (!active) {
                return;
            }
            VenuePlaceLink venueLink = getPlaceDetailsIntent().getVenuePlaceLink();
            VenueSpaceIntent venueSpaceIntent = new VenueSpaceIntent(venueLink, venueSpaceLink);
            // The space state is told to pop two states, so closing it also leaves this venue
            // state.
            venueSpaceIntent.putExtra(VenueSpaceIntent.POP_TWO_STATES_ACTION, true);
            if (!TextUtils.isEmpty(m_searchText)) {
                // hand the search text over to the space state only once
                venueSpaceIntent.putExtra(
                        ContextStateIntent.SEARCH_QUERY, m_searchText);
                m_searchText = null;
            }
            m_activity.start(venueSpaceIntent);
        }
    };

    /**
     * While the venue hint setting is false, the hint is shown and a view counter is raised,
     * capped at 3: 2 becomes 3, and 3 stays 3.
     */
    public VenueState(MapStateActivity activity) {
        super(activity);
        Setting venueHint = AppSettings.getInstance().venueHint;
        venueHint.load();
        if (!(Boolean) venueHint.value) {
            mapCanvasView.getVenueLayerManager().showHint = true;
            Setting venueCount = AppSettings.getInstance().venueCount;
            venueCount.load();
            int count = (Integer) venueCount.value;
            if (count < 3) {
                AppSettings.getInstance().venueCount.set(count + 1);
            }
        }
    }

    public static MapCanvasView getMapCanvas(VenueState state) {
        return state.mapCanvasView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The entering animation in onShow runs only on the first show after creation.
        m_firstShow = true;
        m_margins = new VenueAnimator(mapCanvasView);
        // The map location from before the venue opened is kept so that back can animate to it.
        m_originalLocation = m_mapActivity.getMap().mapState.getCurrentLocation();
        if (appTitle != null) {
            appTitle.visible = true;
        }
    }

    @NonNull
    @Override
    public VenueIntent getPlaceDetailsIntent() {
        // A stateIntent that is already a VenueIntent is returned as is; anything else is wrapped
        // in a new VenueIntent on every call.
        StateIntent intent = stateIntent;
        if (intent instanceof VenueIntent) {
            return (VenueIntent) intent;
        } else {
            return new VenueIntent(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VenueLayerManager manager = mapCanvasView.getVenueLayerManager();
        manager.setSelectedSpace((VenueSpacePlaceLink) null);
        manager.setSelectedPlace(null);
    }

    @Override
    public void onHide(@NonNull StateHost nextHost,
            @Nullable Class<? extends State> nextClass) {
        super.onHide(nextHost, nextClass);
        // Selections are kept when keepVenueLayers is set, so the next state still sees the venue
        // and space.
        if (!keepVenueLayers) {
            VenueLayerManager manager = mapCanvasView.getVenueLayerManager();
            manager.setSelectedSpace((VenueSpacePlaceLink) null);
            manager.setSelectedPlace(null);
        }
    }

    @Override
    public boolean onBackPressed() {
        // super runs first. While m_locationAnimation is set, every back press only cancels it and
        // is consumed.
        boolean processed = super.onBackPressed();
        if (m_locationAnimation != null) {
            // cancel location animation
            m_locationAnimation.animator.cancel(m_locationAnimation);
            return true;
        }
        // animate back to the location the map had before the venue was shown
        if (!processed && m_originalLocation != null) {
            final MapLocation location = m_originalLocation;
            Preconditions.applyLocation(location);
            // The location is used once, so a second back press does not start the animation
            // again.
            m_originalLocation = null;

            MapViewport mapViewport = mapCanvasView.getMapViewport();
            MapProperties properties = mapCanvasView.getMapProperties();
            GlobalCamera globalCamera = mapCanvasView.getMapGlobalCamera();
            // The camera is reset before the viewport animation is built from it.
            globalCamera.reset();
            m_locationAnimation = new ViewportAnimation(mapViewport, globalCamera);
            LocationAnimationListener listener = new LocationAnimationListener(this, location);
            // The listener is added only if an equal one is not already registered.
            if (!m_locationAnimation.listeners.contains(listener)) {
                m_locationAnimation.listeners.add(listener);
            }
            m_locationAnimation.setScheme(properties.getScheme());
            m_locationAnimation.viewportState.tilt = location.tilt;
            m_locationAnimation.setZoomLevel(location.zoomLevel);
            m_locationAnimation.setOrientation(location.orientation);
            m_locationAnimation.targetCoordinate = new GeoCoordinate(location.getLatitude(),
                    location.getLongitude());
            m_locationAnimation.start();
            return true;
        }
        return processed;
    }

    @Override
    public boolean onMapObjectsSelected(@NonNull List<MapObject2<?>> list) {
        // Any non-empty selection is consumed here. An empty list returns false so other handlers
        // can act.
        return !list.isEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The search text is pushed to the top bar before the intent check, even if the state then
        // pops.
        setTopBarSearchText(m_searchText);

        // Without a VenueIntent there is no venue to show, so the state leaves at once.
        if (!(stateIntent instanceof VenueIntent)) {
            m_activity.popState();
            return;
        }

        VenueLayerManager venueLayerManager = mapCanvasView.getVenueLayerManager();
        VenuePlaceLink placeLink = getPlaceDetailsIntent().getVenuePlaceLink();
        venueLayerManager.setSelectedPlace(placeLink);
        searchController.selectedLink = placeLink;

        // The layers are cleared first, then the venue layer is redrawn for the new selection.
        mapCanvasView.getLayers().clearLayers();
        mapCanvasView.getLayers().venueLayer.refresh();

        // These listeners are registered on every resume and removed again in onPause. Both calls
        // must stay paired.
        venueLayerManager.placeListener = m_venuePlaceListener;
        venueLayerManager.addSelectionListener(venueSpaceListener);
        placeDetailsTitle.setVisible(false);
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle bundle) {
        super.onSaveInstanceState(bundle);
        // m_originalLocation may be null, for example after back has already used it.
        bundle.data.putParcelable(originalLocationKey, m_originalLocation);
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle bundle) {
        super.onRestoreInstanceState(bundle);
        m_originalLocation = (MapLocation) bundle.data.getParcelable(originalLocationKey);
    }

    @Override
    public void onPause() {
        super.onPause();
        VenueLayerManager venueLayerManager = mapCanvasView.getVenueLayerManager();
        venueLayerManager.placeListener = null;
        venueLayerManager.removeSelectionListener(venueSpaceListener);
    }

    @Override
    public void onShow(@NonNull StateHost previousHost, @Nullable Class<? extends State> previousClass) {
        super.onShow(previousHost, previousClass);
        VenuePlaceLink placeLink = getPlaceDetailsIntent().getVenuePlaceLink();
        double[] tappedCoordinate = getPlaceDetailsIntent().
                getDoubleArrayExtra(VenueIntent.TAPPED_COORDINATE);
        GeoCoordinate geoCoordinate = tappedCoordinate == null ? null : Preconditions.
                toGeoCoordinate(tappedCoordinate);

        if (m_firstShow) {
            m_firstShow = false;
            // A tapped coordinate, when present, takes priority over the venue position as the
            // animation center.
            GeoCoordinate center = geoCoordinate != null ? geoCoordinate : placeLink.getPosition();
            VenueLayerManager venueLayerManager = mapCanvasView.getVenueLayerManager();
            Margin margin = new Margin(0, 0, m_margins.horizontal, m_margins.vertical);
            AnimationParams animationParams = venueLayerManager.canShow(placeLink)
                    ? venueLayerManager.mapView.getAnimationController().
                    getEnteringParams(venueLayerManager.venueMapObject, center, margin)
                    : null;
            // No animation runs when the layer manager cannot show this venue.
            if (animationParams != null) {
                m_margins.animate(animationParams);
            }
        }
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 1 that carry a VenueSpaceIntent are handled. The first
        // map object must be a VenueSpacePlaceLink.
        if (requestCode == 1 && data instanceof VenueSpaceIntent) {
            VenueSpaceIntent venueSpaceIntent = (VenueSpaceIntent) data;
            if (mapCanvasView.getVenueLayerManager().currentSpace != null) {
                VenueSpacePlaceLink spaceLink =
                        (VenueSpacePlaceLink) venueSpaceIntent.getMapObjects().get(0);
                mapCanvasView.getVenueLayerManager().setSelectedSpace(spaceLink);
                m_searchText = venueSpaceIntent.getSearchQuery();
            } else {
                // no space is selected any more, leave the venue
                m_activity.popState();
            }
        }
        // Always returns false, even for results it handled.
        return false;
    }

}
