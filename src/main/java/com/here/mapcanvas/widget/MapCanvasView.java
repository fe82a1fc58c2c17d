/*
 * Hosts the map rendering view inside a frame layout and coordinates what surrounds it. That
 * includes a small state machine of view states (map and street level), an optional overlay view
 * with attach and detach callbacks, gesture and event routing, and the venue, traffic, transit,
 * landmark and 3D-building layers. The map comes from a properties object supplied through the
 * hosting context. setMap builds the gesture handler, detector and event delegate holder, and
 * startMapSession then registers them with the map and its gesture object, so setMap with a map
 * must come before a session starts. Configuration enters through setConfiguration, which copies
 * the values and pushes them onto the map, scheme, compass and gestures in a fixed order.
 * View-state changes reach listeners through runnables posted to the view's queue rather than
 * inline calls.
 */
package com.here.mapcanvas.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapViewInternal;
import com.here.components.animation.Animators;
import com.here.components.core.BuildInfo;
import com.here.components.preferences.OnlinePreference;
import com.here.components.preferences.PreferenceListener;
import com.here.components.resources.R;
import com.here.components.utils.Checks;
import com.here.components.utils.ConnectivityChangedReceiver;
import com.here.components.utils.DeviceUtils;
import com.here.components.utils.FeatureUtils;
import com.here.components.utils.ImageUtils;
import com.here.components.widget.AnimationMode;
import com.here.components.widget.ZoomButtonListener;
import com.here.mapcanvas.CompassManager;
import com.here.mapcanvas.MapEventHandler;
import com.here.mapcanvas.MapGestureHandler;
import com.here.mapcanvas.MapMode;
import com.here.mapcanvas.MapOptions;
import com.here.mapcanvas.MapProperties;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.MapZoomTiltProfile;
import com.here.mapcanvas.ReadableMapProperties;
import com.here.mapcanvas.SchemeConfig;
import com.here.mapcanvas.VenueEventListener;
import com.here.mapcanvas.VenueLayerManager;
import com.here.mapcanvas.camera.CompassMapRotator;
import com.here.mapcanvas.camera.MapGlobalCamera;
import com.here.mapcanvas.camera.MapViewport;
import com.here.mapcanvas.graphics.MapBackgroundColors;
import com.here.mapcanvas.graphics.VenueIconRenderer;
import com.here.mapcanvas.layer.LayerGestureListener;
import com.here.mapcanvas.layer.MapLayers;
import com.here.mapcanvas.layer.TransitLayerController;
import com.here.mapcanvas.livesight.LiveSightConfiguration;
import com.here.mapcanvas.livesight.LiveSightMetrics;
import com.here.mapcanvas.streetlevel.StreetLevelConfig;
import com.here.mapcanvas.traffic.TrafficLayer;
import com.here.mapcanvas.zoom_tilt_profiles.GlobeZoomTiltProfile;
import com.nokia.maps.MapImpl;
import com.nokia.maps.fr;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MapCanvasView extends FrameLayout {
    private final static String TAG = MapCanvasView.class.getSimpleName();

    /**
     * Last state built by onSaveInstanceState or received by onRestoreInstanceState; onResume
     * takes it once to replay the saved view-state transition and then clears it.
     */
    private SavedState savedState;

    private MapOverlayView overlayView;

    /**
     * Layout resource id of the active overlay, 0 when there is none; setOverlayView(int) compares
     * against it to skip swapping in the same layout again.
     */
    private int overlayButtonId;

    /**
     * Screen orientation captured when an overlay layout was last inflated; it is assigned nowhere
     * else in this class.
     */
    private int overlayOrientation;

    /**
     * Created anew in setMap for each non-null map and registered with the gesture object in
     * startMapSession; setMapEventDelegate writes its delegate.
     */
    private MapEventDelegateHolder mapEventDelegateHolder;

    /**
     * Each helper listener holds this view and is created once, so the same instance can be added
     * and later removed.
     */
    private final ConnectivityChangedReceiver.Listener connectivityListener =
            new ConnectivityListener(this);

    private final MapViewState.Listener transitionListener =
            new MapViewStateListener(this);

    private final MapOptions.MapOptionsListener mapOptionsListener =
            new MapOptionsChangeListener(this);

    /**
     * Installed on the inner map view by setMap, unless the perspective is LIVESIGHT at that
     * moment.
     */
    final View.OnTouchListener touchListener = new TouchListener(this);

    private final VenueEventListener venueListener =
            new VenueListener(this);

    private final MapScheme.SchemeListener schemeListener =
            new MapSchemeListener(this);

    private final MapScheme.SchemeStateListener schemeStateListener =
            new MapSchemeStateListener(this);

    private final MapScheme.SchemeModeListener schemeModeListener =
            new MapSchemeModeListener(this);

    private final PreferenceListener<Boolean> allowOnlineListener =
            new AllowOnlineListener(this);

    private final Map.d mapEventListener =
            new MapEventListener(this);

    private final com.here.android.mpa.mapping.bw mapListener =
            new MapImplListener(this);

    private final com.here.android.mpa.mapping.au renderCallback = new MapRenderCallback(this);

    /**
     * Concurrent queues, so listeners can be iterated while others add or remove themselves, for
     * example a listener removing itself inside its own callback, without
     * ConcurrentModificationException; these queues reject null elements.
     */
    final AbstractCollection<ViewStateListener> viewStateListeners =
            new ConcurrentLinkedQueue<ViewStateListener>();

    final AbstractCollection<PerspectiveListener> perspectiveListeners =
            new ConcurrentLinkedQueue<PerspectiveListener>();

    /**
     * View-state controllers keyed by state; the constructor registers MAP and STREET_LEVEL, and
     * changeViewState ignores any state that has no entry.
     */
    final java.util.Map<ViewState, MapViewState> viewStates = new HashMap<ViewState, MapViewState>();

    /**
     * Fallback LiveSight controller in effect until setLiveSightController supplies another.
     */
    private final LiveSightController defaultController = new LiveSightController(this);

    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Overlay views cached by layout resource id, so switching back to a layout reuses the
     * inflated view; clearOverlayViews empties the cache.
     */
    private final Hashtable<Integer, MapOverlayView> overlayViews =
            new Hashtable<Integer, MapOverlayView>();

    /**
     * Ordered handler list fed by the map gesture object; external handlers are inserted at index
     * 0 and the gesture handler is appended by setMap.
     */
    final MapEventDispatcher mapEventDispatcher = new MapEventDispatcher();

    /**
     * setMap adds the viewport manager here and removes it when the map is cleared.
     */
    final ArrayList<SizeListener> sizeListeners = new ArrayList<SizeListener>();

    private final ArrayList<ConfigurationListener> configurationListeners =
            new ArrayList<ConfigurationListener>();

    private OnlinePreference onlinePreference;

    /**
     * State that changeViewState last entered or began entering; it always changes together with
     * mapViewState.
     */
    ViewState currentState = ViewState.MAP;

    /**
     * True between startMapSession and stopMapSession, both synchronized on this view;
     * updateBackgroundColor acts only while it is false.
     */
    boolean running = false;

    /**
     * True between attachMapView and detachMapView; setOverlayView uses it to decide whether
     * overlays receive attach and detach callbacks.
     */
    private boolean attached;

    private boolean renderListenerEnabled;

    boolean animationsPaused = false;

    /**
     * Volatile, so a change made on one thread is visible to reads on another.
     */
    volatile boolean interactionEnabled = true;

    /**
     * Remembered so that a gesture handler rebuilt in setMap receives the same long-press setting.
     */
    private boolean longPressAnimationsEnabled = true;

    /**
     * Starts as the globe profile; setZoomTiltProfile replaces it after clamping the current zoom.
     */
    MapZoomTiltProfile zoomTiltProfile = new GlobeZoomTiltProfile();

    private ZoomButtonListener zoomButtonListener;

    private final boolean liveSightEnabled;

    /**
     * Value of the venuesEnabled XML attribute; venues are enabled only when both this value and
     * the configuration allow them.
     */
    private final boolean venuesEnabled;

    private MapGestureListener mapGestureHandler;

    private LayerGestureListener layerGestureListener;

    final MapOptionsManager mapOptionsManager;

    /**
     * Taken from the properties object in the constructor, then replaced or cleared by setMap;
     * several methods skip their work while it is null.
     */
    Map map;

    private final MapProperties mapProperties;

    private final MapViewHolder mapViewHolder;

    private final CompassManager compassManager;

    private final CompassMapRotator compassMapRotator;

    private final TrafficLayer trafficLayer;

    private final MapScheme mapScheme;

    /**
     * Internal configuration copy; getConfiguration returns copies and setConfiguration copies
     * values in, so callers get copies rather than this instance.
     */
    private final MapViewConfiguration configuration = new MapViewConfiguration();

    private final ObjectAnimator translationXAnimator;

    private final ObjectAnimator translationYAnimator;

    /**
     * Separate translationY animator driven by animateTranslationY, independent of the pair that
     * startTranslationAnimations runs.
     */
    private final ValueAnimator translationAnimator;

    private final ViewGroup mapContainer;

    private final StatsController statsController;

    private final TextView develNotice;

    final TextView mapPropertiesView;

    private final MapLayerManager layerManager;

    /**
     * Controller for currentState; changeViewState replaces both fields together.
     */
    MapViewState mapViewState;

    LiveSightController liveSightControl;

    /**
     * Requested traffic display; before traffic is shown it is combined with the online preference
     * or with the configuration's traffic flag.
     */
    boolean trafficInfoEnabled;

    private boolean landmarksVisible;

    private boolean buildings3DVisible;

    private MapGestureHandler gestureListener;

    GestureDetector gestureDetector;

    ReadyListener readyListener;

    /**
     * Set through markRenderReady and cleared by stopMapSession, so each new session starts not
     * ready.
     */
    boolean renderReady;

    /**
     * Perspective reported to perspective listeners; setMap skips installing the touch listener
     * while it is LIVESIGHT.
     */
    StatePerspective perspective;

    /**
     * Defers the notification by posting it to the view's message queue, so listeners run after
     * the current transition code returns instead of in the middle of it.
     */
    private void postStateChange(final ViewState s) {
        post(new ViewStateChangedRunnable(this, s));
    }

    /**
     * Works in stages. States without an entry, or whose controller refuses to enter from the
     * current state, are dropped. For a real change, the change is announced, the current
     * controller is deactivated and the transition listener is added to the new one. Finally the
     * enter result is handled. Passing the current state re-enters it with new arguments without
     * deactivating anything. Example: MAP to STREET_LEVEL returning IN_PROGRESS removes the
     * listener from the map controller and records STREET_LEVEL at once.
     */
    private void changeViewState(final ViewState s, final StateTransition taskArgs) {
        if (!MapCanvasView.this.viewStates.containsKey(s)) {
            return;
        }
        final MapViewState newState = viewStates.get(s);
        if (!newState.canEnterFrom(currentState)) {
            return;
        }

        boolean stateChange = currentState != s;

        if (stateChange) {
            post(new ViewStateChangingRunnable(this, s));
            mapViewState.deactivate();
            newState.addListener(transitionListener);
        }

        switch (newState.enter(taskArgs, currentState)) {
            // On failure, listeners are told the state is still the old one and the old controller
            // is entered again with the same arguments, so it must cope with being entered after
            // deactivate.
            case FAILURE:
                postStateChange(currentState);
                TransitionKind kind = TransitionKind.FAILED;
                mapViewState.enter(taskArgs, currentState);
                if (stateChange) {
                    newState.removeListener(transitionListener);
                }
                break;

            // IN_PROGRESS has no break and falls through to SUCCESS, so a transition still running
            // already counts as current; only here does the outgoing controller lose the
            // transition listener.
            case IN_PROGRESS:
                if (mapViewState != newState) {
                    mapViewState.removeListener(transitionListener);
                }
            case SUCCESS:
                currentState = s;
                mapViewState = newState;
                break;
        }
    }

    static void notifyViewStateChanged(MapCanvasView view, ViewState state) {
        view.postStateChange(state);
    }

    /**
     * Returns false unconditionally, matching the LiveSight getters below that throw.
     */
    public static boolean isLiveSightSupported() {
        return false;
    }

    static void failLiveSight() {
        throw new UnsupportedOperationException("LiveSight not enabled for this instance");
    }

    /**
     * Passes the gesture object true for any tracking state other than FREE_MODE and false for
     * FREE_MODE; does nothing while the map view or its gesture object is missing.
     */
    private void applyTrackingMode(MapProperties.TrackingState trackingMode) {
        if (getMapView() != null) {
            if (getMapView().getMapGesture() != null) {
                getMapView().getMapGesture().k(
                        !trackingMode.matches(MapProperties.TrackingState.FREE_MODE));
            }
        }
    }

    /**
     * Calls listeners synchronously on the calling thread, unlike view-state changes, which are
     * posted.
     */
    static void notifyPerspectiveChanged(MapCanvasView view, StatePerspective perspective) {
        for (PerspectiveListener listener : view.perspectiveListeners) {
            listener.onPerspectiveChanged(perspective);
        }
    }

    /**
     * Takes the online flag as a parameter instead of reading the preference. TRAFFIC is set only
     * when traffic is requested and online use is allowed. Otherwise the overlay resets to NONE
     * only if it currently is TRAFFIC, so a TRANSIT overlay is kept. Nothing happens without a
     * map.
     */
    static void updateTrafficScheme(MapCanvasView view, boolean allowOnline) {
        if (view.map != null) {
            if (view.trafficInfoEnabled && allowOnline) {
                view.getMapScheme().setOverlayType(MapScheme.OverlayType.TRAFFIC);
            } else if (view.getMapScheme().getOverlayType().equals(MapScheme.OverlayType.TRAFFIC)) {
                view.getMapScheme().setOverlayType(MapScheme.OverlayType.NONE);
            }
        }
    }

    static void postViewStateUpdate(MapCanvasView view, ViewState state) {
        view.post(new ViewStateUpdatedRunnable(view, state));
    }

    /**
     * A missing preference counts as offline.
     */
    private boolean getAllowOnline() {
        return onlinePreference != null ? onlinePreference.getValue() : false;
    }

    static ReadyListener clearReadyListener(MapCanvasView view) {
        view.readyListener = null;
        return null;
    }

    static boolean markRenderReady(MapCanvasView view) {
        view.renderReady = true;
        return true;
    }

    /**
     * Pushes the scheme name and traffic state to the map, then sets the transit display mode and
     * landmark and 3D visibility; the transit and layer steps run even without a map. Traffic
     * shows only when both trafficInfoEnabled and the configuration flag are set, so traffic
     * requested but disabled in the configuration leaves the layer off.
     */
    final void applyMapState() {
        if (map != null) {
            boolean showTraffic = trafficInfoEnabled && configuration.isTrafficEnabled();
            map.a(mapScheme.toString());
            trafficLayer.setOnlinePreference(onlinePreference);
            trafficLayer.setEnabled(showTraffic);
        }
        MapLayerManager manager = layerManager;
        TransitLayerController transitLayerController = manager.transitLayerController;
        // The full transit network is shown only with the TRANSIT overlay; any other overlay,
        // including NONE and TRAFFIC, keeps stops and accesses only.
        boolean showAllTransit =
                manager.mapScheme.getOverlayType() == MapScheme.OverlayType.TRANSIT;
        transitLayerController.transitLayer.a(showAllTransit
                ? com.here.android.mpa.mapping.al.a_2.EVERYTHING
                : com.here.android.mpa.mapping.al.a_2.STOPS_AND_ACCESSES);
        manager.transitLayerController.update();
        updateMapLayers();
    }

    /**
     * Dereferences gestureListener, which is created only by setMap with a non-null map.
     */
    private void setLongPressAnimationsEnabled(boolean enabled) {
        longPressAnimationsEnabled = enabled;
        gestureListener.setLongPressAnimationsEnabled(longPressAnimationsEnabled);
    }


    private void setMapViewportToDebugView(MapViewport viewPort) {
    }

    /**
     * Swaps the active overlay. The old one gets a detach callback only if the map is attached or
     * LiveSight is current, loses its map and is hidden, but stays a child so the cache can reuse
     * it. The new one is added as a child at most once, shown, given this view and attached under
     * the same condition. Passing the current overlay does nothing, and null only retires the old
     * one.
     */
    private void setOverlayView(MapOverlayView view) {
        if (overlayView != null && view != overlayView) {
            if (attached || getMapCanvasViewState() == ViewState.LIVESIGHT) {
                overlayView.onMapDetached();
            }
            overlayView.setMap(null);
            View oldOverlayView = (View) overlayView;
            oldOverlayView.setVisibility(View.GONE);
        }
        if (overlayView != view) {
            overlayView = view;
            if (overlayView != null) {
                View newOverlayView = (View) overlayView;
                if (newOverlayView.getParent() != this) {
                    addView((View) overlayView);
                }
                newOverlayView.setVisibility(View.VISIBLE);
                overlayView.setMap(this);
                if (attached || getMapCanvasViewState() == ViewState.LIVESIGHT) {
                    overlayView.onMapAttached();
                }
            }
        }
    }


    /**
     * Acts only while no session is running and a map exists. The color comes from the scheme and
     * current zoom, so it matches what the map last showed; stopMapSession clears running first so
     * this call takes effect there.
     */
    final void updateBackgroundColor() {
        Map map = getMap();
        if (!running && map != null) {
            double zoomLevel = map.g();
            int backgroundResId = MapBackgroundColors.getColor(getMapScheme(), zoomLevel);
            setBackgroundColor(backgroundResId);
        }
    }

    /**
     * Re-applies only the features the configuration turned on, now filtered by the scheme;
     * features turned off are left alone. Example: with landmarks on in the configuration,
     * switching to satellite hides them and switching back shows them again.
     */
    private void updateMapLayers() {
        if (configuration.isLandmarksVisible()) {
            setLandmarksVisibility(canShowMapDetails());
        }
        if (configuration.is3DBuildingsVisible()) {
            set3DBuildingsVisibility(canShowMapDetails());
        }
    }

    /**
     * False for satellite and terrain schemes, where landmarks and 3D buildings are kept hidden.
     */
    private boolean canShowMapDetails() {
        return !mapScheme.isSatellite() && !mapScheme.isTerrain();
    }

    /**
     * Expects a non-null map, which both callers guarantee before reaching it; a null object list
     * leaves the map's objects untouched.
     */
    private void applyMapObjects() {
        if (configuration.getMapObjects() != null) {
            map.p();
            for (com.here.android.mpa.common.q object : configuration.getMapObjects()) {
                map.a(object);
            }
        }
    }

    /**
     * Syncs in one direction or the other: an empty scheme is filled from a value read from the
     * map, otherwise the scheme is pushed to the map through applyMapState.
     */
    final void refreshMapScheme() {
        if (map != null) {
            if (mapScheme.isEmpty()) {
                mapScheme.setScheme(map.k());
            } else {
                applyMapState();
            }
        }
    }

    /**
     * Copies gesture switches from the configuration. The rotation flag drives three gesture
     * settings and the tilt flag three more, one setting is forced off, and the long-press flag
     * also sets the handler's long-press animations. Skipped until both the gesture object and the
     * handler exist, which is why startMapSession calls it again.
     */
    private void applyGestureSettings() {
        com.here.android.mpa.mapping.v mapGesture = mapViewHolder.getMapGesture();
        if (mapGesture != null && gestureListener != null) {
            mapGesture.e(configuration.isPanningEnabled());
            mapGesture.d(configuration.isPinchZoomEnabled());
            mapGesture.a(configuration.isRotationEnabled());
            mapGesture.f(configuration.isRotationEnabled());
            mapGesture.b(configuration.isRotationEnabled());
            mapGesture.g(configuration.isTiltEnabled());
            mapGesture.i(configuration.isTiltEnabled());
            mapGesture.c(configuration.isTiltEnabled());
            mapGesture.j(false);
            mapGesture.h(configuration.isLongPressEnabled());
            setLongPressAnimationsEnabled(configuration.isLongPressEnabled());
        }
    }

    /**
     * Applies the whole configuration in a fixed order and does nothing without a map; setMap
     * calls it again once a map arrives. Visibility and scheme come before updateBackgroundColor
     * and applyMapState, so those read the new scheme. The zoom-tilt profile is applied last so it
     * can clamp the zoom level set a few lines earlier.
     */
    private void applyConfiguration() {
        if (map != null) {
            setInfoBubbleStreetLevelEnabled(configuration.isInfoBubbleStreetLevelEnabled());

            VenueLayerManager venueLayerManager = getVenueLayerManager();
            // The XML attribute can veto venues whatever the configuration says.
            boolean venuesEnabled = configuration.isVenuesEnabled() && this.venuesEnabled;
            // Acts only on a change; when disabling, venues are hidden before the refresh.
            if (venueLayerManager.enabled != venuesEnabled) {
                venueLayerManager.enabled = venuesEnabled;
                if (!venueLayerManager.enabled) {
                    venueLayerManager.hideVenues();
                }
                venueLayerManager.refresh();
            }
            boolean compassVisible = configuration.isCompassEnabled();
            compassManager.setEnabled(compassVisible);
            compassMapRotator.setEnabled(configuration.isCompassRotationEnabled());
            mapProperties.setTrackingMode(configuration.getTrackingMode());
            mapProperties.applyMapMode(configuration.getMapMode());
            mapProperties.setTilt(configuration.getTilt());
            mapProperties.setZoomLevel(configuration.getZoomLevel());
            setLandmarksVisibility(configuration.isLandmarksVisible());
            set3DBuildingsVisibility(configuration.is3DBuildingsVisible());
            // A null scheme name or scheme config keeps the current one instead of clearing it.
            if (configuration.getSchemeName() != null) {
                mapScheme.setScheme(configuration.getSchemeName());
            }
            SchemeConfig schemeConfig = configuration.getSchemeConfig();
            if (schemeConfig != null) {
                mapScheme.setSchemeConfig(schemeConfig);
            }
            updateBackgroundColor();
            applyMapState();
            applyGestureSettings();
            applyMapObjects();
            setMapPropertiesVisible(configuration.isMapPropertiesVisible());
            setMapViewportDebugVisible(configuration.isMapViewportDebugVisible());
            setMOSRenderingStatisticEnabled(configuration.isMOSRenderingStatisticEnabled());

            // Leaves LiveSight if it is showing and the new configuration disables it.
            if (!configuration.isLiveSightEnabled()
                    && getMapCanvasViewState() == ViewState.LIVESIGHT) {
                getLiveSightController().stop(LiveSightController.StopReason.CONFIGURATION);
            }

            setZoomTiltProfile(configuration.getZoomTiltProfile());
        }
    }

    void setMapViewportDebugVisible(boolean visible) {}

    void setMOSRenderingStatisticEnabled(boolean enabled) {
    }

    public MapCanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Requires the context to implement MapEngineProvider; any other context fails the cast with
     * ClassCastException, and a null engine fails the not-null check. It supplies the shared
     * traffic layer and a fresh scheme.
     */
    public MapCanvasView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, new MapViewFactory(),
                Checks.checkNotNull(((MapEngineProvider) context).getMapEngine()),
                TrafficLayer.getInstance(context), new MapScheme());
    }

    /**
     * Takes its collaborators as parameters so they can be substituted; the layout must be
     * inflated first because every findViewById below depends on it.
     */
    MapCanvasView(Context context, AttributeSet attrs, int defStyle,
            MapViewFactory mapViewFactory, MapProperties mapProperties,
            TrafficLayer trafficLayer, MapScheme mapScheme) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.map_canvas_layout_base, this, true);

        mapOptionsManager = new MapOptionsManager(this);
        mapOptionsManager.getMapOptions().addListener(mapOptionsListener);

        int initialOverlayButtonLayoutId;

        // An overlayButtonLayout of 0, the default, means no overlay; venues default to enabled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MapCanvasView, defStyle, 0);
        initialOverlayButtonLayoutId = a.getResourceId(R.styleable.MapCanvasView_overlayButtonLayout,
                                                       0);
        a.getBoolean(R.styleable.MapCanvasView_livesightEnabled, true);
        boolean venuesEnabled = a.getBoolean(R.styleable.MapCanvasView_venuesEnabled, true);

        a.recycle();

        this.liveSightEnabled = false;
        this.venuesEnabled = venuesEnabled;

        String tag = TAG;
        String venuesTag = TAG;
        String venuesMessage = "Venues enabled:    " + venuesEnabled;

        this.mapProperties = mapProperties;
        // The properties object must already hold a map, or construction fails.
        this.map = Checks.checkNotNull(this.mapProperties.getMap());
        this.mapViewHolder = new MapViewInternalWrapper(new MapViewInternal(context));
        this.compassManager = this.mapProperties.getCompassManager();
        this.compassMapRotator = this.mapProperties.getCompassMapRotator();
        this.trafficLayer = trafficLayer;
        this.mapScheme = mapScheme;
        // Runs before any session exists, so running is false and the background matches the map's
        // scheme and zoom right away.
        updateBackgroundColor();

        translationXAnimator = Animators.ofFloat(this, "translationX");
        translationYAnimator = Animators.ofFloat(this, "translationY");
        mapContainer = (ViewGroup) findViewById(R.id.internalMapContainer);
        mapContainer.addView((View) mapViewHolder.mapView);

        statsController = new StatsController(
                Checks.checkNotNull((TextView) findViewById(R.id.statsview)));
        develNotice = (TextView) findViewById(R.id.devel_notice);
        mapPropertiesView = (TextView) findViewById(R.id.map_properties);
        destroyOverlay();

        // The layer manager holds the transit controller, options and scheme that applyMapState
        // later reads through it.
        layerManager = new MapLayerManager(getLayers().getTransitLayerController(),
                                           getMapOptions(), getMapScheme());
        setOverlayView(initialOverlayButtonLayoutId);

        translationAnimator = Animators.ofFloat(this, "translationY");
        // Only MAP and STREET_LEVEL get controllers here, and MAP starts current to match the
        // initial currentState.
        viewStates.put(ViewState.MAP, new DefaultMapViewState(this));
        viewStates.put(ViewState.STREET_LEVEL, new StreetLevelViewState(this));
        mapViewState = viewStates.get(ViewState.MAP);
        perspective = StatePerspective.MAP;
        liveSightControl = defaultController;

        // With the feature flag on, shows a notice that includes the device identifier when one is
        // available and the build expiry as month/day/year; Calendar months start at zero, hence
        // the added one, so a January expiry prints 1.
        if (FeatureUtils.isFeatureEnabled(context, R.bool.feature_show_devel_notice)) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(BuildInfo.getExpirationTime());
            String year = cal.get(Calendar.YEAR) + "";
            String month = (1 + cal.get(Calendar.MONTH)) + "";
            String day = cal.get(Calendar.DAY_OF_MONTH) + "";
            develNotice.setVisibility(View.VISIBLE);

            String tm = "";
            Context appContext = getContext();
            if (appContext != null) {
                tm = DeviceUtils.getDeviceId(appContext);
            }
            develNotice.setText("Property of Acme Maps - not for public use - "
                    + ((!TextUtils.isEmpty(tm) ? ("device IMEI: " + tm) : ""))
                    + " - expires " + month + "/" + day + "/" + year);
        }
    }

    /**
     * Freezes and thaws only this view, so children such as the map view and overlays do not save
     * or restore their own state; SavedState carries everything instead.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwards the new size straight to the viewport manager; registered size listeners are
        // not called from here.
        getMapViewportManager().onDimensionsChanged(w, h);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Captures the view state, the current controller's arguments, a copy of the
        // configuration, the scheme, landmark and 3D visibility and the layer state. It is also
        // kept in savedState, so the next onResume replays the same transition.
        Parcelable superState = super.onSaveInstanceState();
        savedState = new SavedState(superState, getMapCanvasViewState(),
                                    mapViewState.getArguments(), getConfiguration(), getMapScheme(),
                                    getLandmarksVisibility(), get3DBuildingsVisibility(),
                                    getLayers().saveState()
        );
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Restores layers and configuration first, then overrides the landmark and 3D visibility
        // that applying the configuration just set, and finally sets the scheme by name; the
        // view-state transition waits for onResume through savedState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.savedState = savedState;
        getLayers().restoreState(savedState.layersState);
        setConfiguration(savedState.configuration);
        setLandmarksVisibility(savedState.landmarksVisible);
        set3DBuildingsVisibility(savedState.buildings3DVisible);
        getMapScheme().setScheme(savedState.scheme.toString());
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Also copies the color into a static field of the rendering library, so that field holds
        // the last color set by any instance.
        com.nokia.maps.bm.e = color;
    }


    public final void animateTranslationY(long durationMs, float toValueY) {
        // Starts from the current offset, so a second call during an animation continues from
        // wherever the view is.
        translationAnimator.setFloatValues(getTranslationY(), toValueY);
        translationAnimator.setDuration(durationMs);
        translationAnimator.start();
    }

    public boolean getInfoBubbleStreetLevelEnabled() {
        // False when no street-level controller is registered or the registered one is another
        // type.
        MapViewState state = viewStates.get(ViewState.STREET_LEVEL);
        if (state instanceof StreetLevelViewState) {
            return ((StreetLevelViewState) state).isInfoBubbleEnabled();
        }
        return false;
    }

    public void setInfoBubbleStreetLevelEnabled(boolean enabled) {
        MapViewState state = viewStates.get(ViewState.STREET_LEVEL);
        if (state instanceof StreetLevelViewState) {
            ((StreetLevelViewState) state).updateInfoBubble();
        }
    }

    public MapScheme getMapScheme() {
        return mapScheme;
    }

    public final void showStreetLevel(GeoCoordinate geoPoint, int zoomLevel) {
        // Street-level entry needs the coordinate and zoom packed as transition arguments; the
        // request is dropped if the current state cannot be left for street level.
        StreetLevelState state = new StreetLevelState();
        state.setCoordinate(geoPoint);
        state.setZoomLevel(zoomLevel);
        TransitionKind kind = TransitionKind.NORMAL;
        changeViewState(ViewState.STREET_LEVEL, state);
    }

    final void exitLiveSight() {
        // Does nothing unless LiveSight is the current state.
        if (getMapCanvasViewState() == ViewState.LIVESIGHT) {
            TransitionKind kind = TransitionKind.NORMAL;
            changeViewState(ViewState.MAP, null);
        }
    }

    public final void showMap() {
        TransitionKind kind = TransitionKind.NORMAL;
        changeViewState(ViewState.MAP, null);
    }

    public final void addMapListener(Map.d listener) {
        // A listener passed before a map exists is not kept for later.
        if (map != null) {
            map.a(listener);
        }
    }

    public final void addRenderListener(com.here.android.mpa.mapping.ag listener) {
        mapViewHolder.addRenderListener(listener);
    }

    public final void addLayerEventListener(MapLayers.Listener listener) {
        getLayers().addListener(listener);
    }

    public final void addMapEventHandler(MapEventHandler eventHandler) {
        // The second argument is an insertion index, as setMap appends with handlers.size(); index
        // 0 puts external handlers before the gesture handler in the list.
        mapEventDispatcher.addHandler(eventHandler, 0);
    }

    public final void addLayerListener(PositionIconSet listener) {
        // Sets the active position icon set on the layers, replacing the previous one.
        getLayers().setActivePositionIconSet(listener);
    }

    public final void addViewStateListener(ViewStateListener listener) {
        // Duplicates are ignored; a null listener passes the contains check and then makes the
        // queue throw NullPointerException.
        if (!viewStateListeners.contains(listener)) {
            viewStateListeners.add(listener);
        }
    }

    public final void addPerspectiveListener(PerspectiveListener listener) {
        // Unlike addViewStateListener, null is ignored here rather than thrown.
        if (listener != null && !perspectiveListeners.contains(listener)) {
            perspectiveListeners.add(listener);
        }
    }

    public final void addConfigurationListener(ConfigurationListener listener) {
        // Duplicates are ignored; listeners are called in insertion order after each
        // setConfiguration.
        if (!configurationListeners.contains(listener)) {
            configurationListeners.add(listener);
        }
    }

    public final void addSizeListener(SizeListener sizeListener) {
        if (!sizeListeners.contains(sizeListener)) {
            sizeListeners.add(sizeListener);
        }
    }

    public final void addTrackingListener(TrackingModeListener trackingModeListener) {
        mapProperties.addTrackingModeListener(trackingModeListener);
    }

    public final boolean applyMapMode(MapMode mode) {
        return mapProperties.applyMapMode(mode);
    }

    public final boolean setTrackingMode(MapProperties.TrackingState trackingMode) {
        boolean trackingModeChanged = false;
        MapProperties.TrackingState currentTrackingMode = mapProperties.getTrackingMode();
        // The gesture object is reconfigured only when the free versus non-free split changes;
        // moving between two non-free modes goes straight to the properties object. Returns
        // whether the properties object reported a change.
        boolean freeModeChanged = trackingMode.matches(MapProperties.TrackingState.FREE_MODE) !=
                currentTrackingMode.matches(MapProperties.TrackingState.FREE_MODE);

        if (freeModeChanged) {
            applyTrackingMode(trackingMode);
        }

        trackingModeChanged = mapProperties.setTrackingMode(trackingMode);
        return trackingModeChanged;
    }


    public CompassManager getCompassManager() {
        return compassManager;
    }

    public final void removeMapListener(Map.d listener) {
        if (map != null) {
            map.b(listener);
        }
    }

    public final void removeRenderListener(com.here.android.mpa.mapping.ag listener) {
        mapViewHolder.removeRenderListener(listener);
    }

    public final void removeLayerEventListener(MapLayers.Listener listener) {
        getLayers().removeListener(listener);
    }

    public final void removeMapEventHandler(MapEventHandler eventHandler) {
        mapEventDispatcher.removeHandler(eventHandler);
    }

    public final void removeViewStateListener(ViewStateListener listener) {
        if (viewStateListeners.contains(listener)) {
            viewStateListeners.remove(listener);
        }
    }

    public final void removePerspectiveListener(PerspectiveListener listener) {
        perspectiveListeners.remove(listener);
    }

    public final void removeConfigurationListener(ConfigurationListener listener) {
        configurationListeners.remove(listener);
    }

    public final void removeSizeListener(SizeListener sizeListener) {
        sizeListeners.remove(sizeListener);
    }

    public final void removeTrackingListener(TrackingModeListener trackingModeListener) {
        mapProperties.removeTrackingModeListener(trackingModeListener);
    }

    public MapOptions getMapOptions() {
        return mapOptionsManager.getMapOptions();
    }

    public void setMapOptions(MapOptions mapOptions) {
        // Rejects null before handing the options to the manager.
        mapOptionsManager.setMapOptions(Checks.checkNotNull(mapOptions));
    }

    /**
     * 0 removes the overlay. A new id is inflated once, checked to implement MapOverlayView,
     * cached and its orientation recorded; inflating with this as parent without attaching gives
     * it this view's layout parameters, and setOverlayView(MapOverlayView) adds it. Repeating the
     * current id skips the swap.
     */
    public void setOverlayView(int layoutId) {
        if (layoutId == 0) {
            setOverlayView(null);
            overlayButtonId = 0;
        } else if (overlayButtonId != layoutId) {
            MapOverlayView view = overlayViews.get(layoutId);
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View inflatedView = inflater.inflate(layoutId, this, false);
                if (!(inflatedView instanceof MapOverlayView)) {
                    // Fails fast with a RuntimeException that names the inflated view.
                    throw new RuntimeException("overlayButtonLayout (" + inflatedView + ") must " +
                                                       "implement MapOverlayView");
                }
                view = (MapOverlayView) inflatedView;
                overlayViews.put(layoutId, view);
                overlayOrientation = getContext().getResources().getConfiguration().orientation;
            }
            setOverlayView(view);
            overlayButtonId = layoutId;
        }

        // Runs on every call, even when the overlay did not change, so the layers button, if
        // present, gets a fresh click listener each time.
        MapOverlayView overlayView = getMapOverlayView();
        if (overlayView != null) {
            View toggleLayersButton = overlayView.getButton(MapOverlayView.ButtonType.LAYERS_BUTTON);
            if (toggleLayersButton != null) {
                toggleLayersButton.setOnClickListener(
                        new OverlayClickListener(this));
            }
        }
    }

    public final void resetTranslationY() {
        setTranslationY(0f);
    }

    public final void onResume() {
        // Each controller is told about the resume along with whether it is the current one.
        for (java.util.Map.Entry<ViewState, MapViewState> entry : viewStates.entrySet()) {
            MapViewState viewState = entry.getValue();
            viewState.onResume(viewState == mapViewState);
        }
        // The pending saved state is taken and cleared before the transition, so it is replayed at
        // most once.
        SavedState state = savedState;
        savedState = null;
        if (state != null) {
            TransitionKind kind = TransitionKind.RESUMED;
            changeViewState(state.viewState, state.transition);
        }
        VenueLayerManager venueLayerManager = getVenueLayerManager();
        Context context = getContext();
        // Venue loading starts, and the venue marker image is rebuilt only when the device
        // language differs from the one it was last built for, so an unchanged language skips
        // redrawing.
        if (venueLayerManager.enabled) {
            venueLayerManager.venueLayer.startAsync();
            venueLayerManager.venueLayer.setCheckVenuesInViewport(true);
            String language = Locale.getDefault().getLanguage();
            if (!language.equals(venueLayerManager.language) && context.getResources() != null) {
                // Build the venue marker: left cap, stretched middle and right cap around the label
                VenueIconRenderer renderer = new VenueIconRenderer(context);
                int leftWidth = renderer.leftWidth;
                // Thai text uses its own size and baseline offset; every other language uses the
                // default pair.
                if (Locale.getDefault().getLanguage().equals("th")) {
                    renderer.textPaint.setTextSize(renderer.thaiTextSize);
                    renderer.textBaseline = renderer.height - renderer.thaiTextOffset;
                } else {
                    renderer.textPaint.setTextSize(renderer.textSize);
                    renderer.textBaseline = renderer.height - renderer.textOffset;
                }
                Rect rect = new Rect();
                renderer.textPaint.getTextBounds(renderer.text, 0, renderer.text.length(), rect);
                // Width is the left cap, the padded text and the right cap. With leftWidth 12,
                // paddings 6 and 6, text 40 px wide and rightWidth 12, width is 76. The center
                // slice below is then 76 - 12 - 12 = 52, the padded text width, which must come
                // out positive for Bitmap.createScaledBitmap.
                renderer.width = leftWidth
                        + (renderer.textPaddingLeft + rect.width() + renderer.textPaddingRight)
                        + renderer.rightWidth;
                Bitmap bitmap = Bitmap.createBitmap(renderer.width, renderer.height,
                        renderer.leftBitmap.getConfig());
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(renderer.leftBitmap, 0.0F, 0.0F, null);
                int centerWidth = renderer.width - renderer.leftWidth - renderer.rightWidth;
                canvas.drawBitmap(Bitmap.createScaledBitmap(renderer.centerBitmap, centerWidth,
                        renderer.height, true), renderer.leftWidth, 0.0F, null);
                canvas.drawBitmap(renderer.rightBitmap, renderer.width - renderer.rightWidth, 0.0F,
                        null);
                canvas.drawText(renderer.text, renderer.leftWidth + renderer.textPaddingLeft,
                        renderer.textBaseline, renderer.textPaint);
                // Margin is added on the left, right and top only: the bitmap is drawn at (margin,
                // margin) in a canvas margin*2 wider and margin taller. With width 76, height 30
                // and margin 4 the result is 84 by 34, with nothing added below.
                Bitmap paddedBitmap = Bitmap.createBitmap(renderer.width + renderer.margin * 2,
                        renderer.height + renderer.margin, bitmap.getConfig());
                new Canvas(paddedBitmap).drawBitmap(bitmap, renderer.margin, renderer.margin, null);
                com.here.android.mpa.common.u image = ImageUtils.toImage(paddedBitmap);
                venueLayerManager.venueLayer.setVenueImage(image);
                // Recorded after the image is set, so the next resume with the same language skips
                // the rebuild.
                venueLayerManager.language = language;
            }
        }
        // Added on every resume and removed in onPause, so the two calls must stay paired.
        venueLayerManager.addListener(venueListener);
    }

    public final void onPause() {
        // Mirrors onResume: each controller is told whether it is current, and the venue listener
        // is removed.
        for (java.util.Map.Entry<ViewState, MapViewState> entry : viewStates.entrySet()) {
            MapViewState viewState = entry.getValue();
            viewState.onPause(viewState == mapViewState);
        }
        getVenueLayerManager().removeListener(venueListener);
    }

    public final void animateTranslationToZero() {
        // Only prepares the animators and the overlay; nothing moves until
        // startTranslationAnimations runs afterwards.
        translationXAnimator.setFloatValues(getTranslationX(), 0);
        translationYAnimator.setFloatValues(getTranslationY(), 0);
        if (overlayView != null) {
            overlayView.prepareTranslation();
        }
    }

    public final void startTranslationAnimations() {
        translationXAnimator.start();
        translationYAnimator.start();
        if (overlayView != null) {
            overlayView.startTranslation();
        }
    }

    public final void clearOverlayViews() {
        // Retires the active overlay through setOverlayView(0) first so it gets its callbacks,
        // then removes every cached overlay from this view and empties the cache, so a later
        // layout id is inflated anew.
        setOverlayView(0);
        for (MapOverlayView overlayView : overlayViews.values()) {
            if (overlayView instanceof View) {
                removeView((View) overlayView);
            }
        }
        overlayViews.clear();
    }

    public final boolean isRunning() {
        return running;
    }

    public final void resumeCurrentState() {
        mapViewState.resume();
    }

    /**
     * Synchronized and idempotent: a second call while running returns false and does nothing.
     * Requires setMap with a map first, because gestureListener is registered with the map and
     * cast to the three scheme listener types. Gesture registrations happen only when the gesture
     * object exists, and stopMapSession removes the listeners and handlers added here.
     */
    public final synchronized boolean startMapSession() {
        boolean started = false;
        if (!running) {
            running = true;
            started = true;
            mapViewHolder.setMap(map);
            map.a(gestureListener);

            if (renderListenerEnabled) {
                map.a(mapEventListener);
            }

            // The scheme is synced with the map before the scheme listeners are added, so they are
            // not called for this first sync.
            refreshMapScheme();

            MapScheme mapScheme = getMapScheme();
            mapScheme.addListener((MapScheme.SchemeModeListener) gestureListener);
            mapScheme.addListener((MapScheme.SchemeStateListener) gestureListener);
            mapScheme.addListener((MapScheme.SchemeListener) gestureListener);
            mapScheme.addListener(schemeListener);
            mapScheme.addListener(schemeStateListener);
            mapScheme.addListener(schemeModeListener);

            if (onlinePreference != null) {
                onlinePreference.addListener(allowOnlineListener);
            }

            com.here.android.mpa.mapping.v mapGesture = mapViewHolder.getMapGesture();
            if (mapGesture != null) {
                applyGestureSettings();

                // A new handler for each session; stopMapSession drops it after unregistering.
                mapGestureHandler = new MapGestureListener(this);
                mapGesture.a(mapGestureHandler);
                layerGestureListener = new LayerGestureListener(getLayers().getMapObjectLayer(), getMap());
                mapGesture.a(layerGestureListener);
                mapGesture.a(mapEventDispatcher);
                // Hands the gesture object to the venue manager and refreshes venues with it.
                VenueLayerManager venueLayerManager = getVenueLayerManager();
                venueLayerManager.mapGesture = mapGesture;
                venueLayerManager.refresh();
                mapGesture.a(mapEventDelegateHolder);
            }

            applyMapObjects();
            mapViewHolder.addOnMapRenderListener(renderCallback);
        }
        return started;
    }

    /**
     * running is cleared before updateBackgroundColor, which acts only when not running, so the
     * background takes the map's color as rendering stops. renderReady is reset so the next
     * session starts not ready. A call while stopped returns false.
     */
    public final synchronized boolean stopMapSession() {
        boolean stopped = false;
        if (running) {
            running = false;
            updateBackgroundColor();
            renderReady = false;
            mapViewHolder.removeOnMapRenderListener(renderCallback);

            if (onlinePreference != null) {
                onlinePreference.removeListener(allowOnlineListener);
            }

            if (map != null) {
                map.b(gestureListener);
                map.b(mapEventListener);

                MapScheme mapScheme = getMapScheme();
                mapScheme.removeListener((MapScheme.SchemeModeListener) gestureListener);
                mapScheme.removeListener((MapScheme.SchemeStateListener) gestureListener);
                mapScheme.removeListener((MapScheme.SchemeListener) gestureListener);
                mapScheme.removeListener(schemeListener);
                mapScheme.removeListener(schemeStateListener);
                mapScheme.removeListener(schemeModeListener);
            }

            com.here.android.mpa.mapping.v mapGesture = mapViewHolder.getMapGesture();
            if (mapGesture != null) {
                mapGesture.b(mapEventDispatcher);
                mapGesture.b(layerGestureListener);
                layerGestureListener = null;
                mapGesture.b(mapGestureHandler);
                mapGesture.b(mapEventDelegateHolder);
                mapGestureHandler = null;
                // Clears the gesture reference on the venue layer, the counterpart of the gesture
                // object given to the venue manager at start.
                mapProperties.getVenueLayerManager().venueLayer.setMapGesture(null);
            }

            mapViewHolder.setMap(null);
            stopped = true;
        }
        return stopped;
    }

    public final void onOverlayStop() {
        if (overlayView != null) {
            overlayView.onStop();
        }
    }

    public final void destroyOverlay() {
        if (overlayView != null) {
            overlayView.onDestroy();
        }
    }

    public CompassMapRotator getCompassMapRotator() {
        return compassMapRotator;
    }

    public MapOptionsManager getMapOptionsManager() {
        return mapOptionsManager;
    }

    public MapGlobalCamera getMapGlobalCamera() {
        return mapProperties.getGlobalCamera();
    }

    public MapViewport getMapViewport() {
        return mapProperties.getViewport();
    }

    public MapViewportManager getMapViewportManager() {
        return mapProperties.getViewportManager();
    }

    public ReadableMapProperties getMapProperties() {
        return mapProperties;
    }

    public VenueLayerManager getVenueLayerManager() {
        return mapProperties.getVenueLayerManager();
    }

    public Map getMap() {
        return map;
    }

    public fr getMapView() {
        return mapViewHolder.mapView;
    }

    ViewGroup getMapContainer() {
        return mapContainer;
    }

    Hashtable<Integer, MapOverlayView> getOverlaysViews() {
        return overlayViews;
    }

    public TrafficLayer getTrafficLayer() {
        return trafficLayer;
    }

    public MapViewConfiguration getConfiguration() {
        // Returns a copy; changes to it take effect only when passed back through
        // setConfiguration.
        MapViewConfiguration copy = new MapViewConfiguration();
        copy.set(configuration);
        return copy;
    }

    public void setConfiguration(MapViewConfiguration configuration) {
        // Copies the values in, applies them if a map exists, then notifies each listener, which
        // can read the result with getConfiguration.
        this.configuration.set(configuration);
        applyConfiguration();
        for (ConfigurationListener listener : configurationListeners) {
            MapViewConfiguration current = this.configuration;
            listener.onConfigurationChanged();
        }
    }

    public ViewState getMapCanvasViewState() {
        return currentState;
    }

    public StatePerspective getMapCanvasViewStatePerspective() {
        return perspective;
    }

    public int getOverlayLayoutOrientation() {
        return overlayOrientation;
    }

    public MapOverlayView getMapOverlayView() { return overlayView; }

    public MapProperties.TrackingState getTrackingMode() {
        return mapProperties.getTrackingMode();
    }

    void setMapPropertiesVisible(boolean visible) {}

    public boolean getLandmarksVisibility() {
        // Reads the live value from the map when there is one, otherwise returns the last cached
        // value.
        if (map != null) {
            landmarksVisible = map.s();
        }
        return landmarksVisible;
    }

    public void setLandmarksVisibility(boolean visible) {
        // Forced off for satellite and terrain schemes, so true on satellite stores false; without
        // a map the call is ignored and the cache is left as it was.
        if (map != null) {
            boolean visibility = visible && canShowMapDetails();
            map.c(visibility);
            landmarksVisible = visibility;
        }
    }

    public boolean get3DBuildingsVisibility() {
        if (map != null) {
            buildings3DVisible = map.q();
        }
        return buildings3DVisible;
    }

    public void set3DBuildingsVisibility(boolean visible) {
        if (map != null) {
            // Same rule as landmarks: off on satellite and terrain, ignored without a map.
            boolean visibility = visible && canShowMapDetails();
            map.a(visibility);
            buildings3DVisible = visibility;
        }
    }

    public void setAllowOnline(OnlinePreference preference) {
        onlinePreference = preference;
    }

    public void setInteractionEnabled(boolean enabled) {
        interactionEnabled = enabled;
    }

    public void setCopyrightLogoVisible(boolean visible) {
        // Uses INVISIBLE rather than GONE, so hiding keeps the logo's space in the layout.
        mapViewHolder.setCopyrightLogoVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        // Redirected to the inner map view, so the listener receives touches on the map view
        // rather than on this frame.
        mapViewHolder.setOnTouchListener(onTouchListener);
    }

    /**
     * Rebuilds all map-bound helpers. With a map, any previous gesture handler is unregistered and
     * released. A new handler, detector and delegate holder are then created, the handler is
     * appended to the dispatcher, the touch listener is installed unless LiveSight is the
     * perspective, listeners are registered and the configuration is applied. With null, touch
     * input is disconnected and the helpers are released and dropped. The overlay, compass rotator
     * and position layer receive this view or null in both cases.
     */
    public void setMap(Map newMap) {
        map = newMap;
        MapCanvasView view;
        if (newMap != null) {
            view = this;
        } else {
            view = null;
        }
        if (overlayView != null) {
            overlayView.setMap(view);
        }
        compassMapRotator.setMapCanvasView(view);
        if (map != null) {
            if (gestureListener != null) {
                removeViewStateListener(gestureListener);
                mapEventDispatcher.removeHandler(gestureListener);
                gestureListener.release();
            }
            gestureListener = new MapGestureHandler(this, map);
            gestureListener.setGestureLayers(getLayers().getGestureLayers());
            gestureDetector = new GestureDetector(getContext(), gestureListener);
            MapEventDispatcher dispatcher = mapEventDispatcher;
            dispatcher.addHandler(gestureListener, dispatcher.handlers.size());
            mapEventDelegateHolder = new MapEventDelegateHolder(this);
            if (getMapCanvasViewStatePerspective() != StatePerspective.LIVESIGHT) {
                setOnTouchListener(touchListener);
            }
            gestureListener.setLongPressAnimationsEnabled(longPressAnimationsEnabled);
            MapImpl.a(map).a(mapListener);
            addViewStateListener(gestureListener);
            map.a(EnumSet.allOf(Map.e.class));
            addSizeListener(getMapViewportManager());
            gestureListener.start();
            applyConfiguration();
        } else {
            setOnTouchListener(null);
            mapEventDispatcher.removeHandler(gestureListener);
            if (gestureListener != null) {
                gestureListener.release();
            }
            gestureListener = null;
            mapEventDelegateHolder = null;
            gestureDetector = null;
            removeSizeListener(getMapViewportManager());
        }
        getLayers().getPositionLayer().setMapCanvasView(view);
    }

    public void setMapEventDelegate(MapEventHandler delegate) {
        // Needs setMap with a map first; both the handler and the delegate holder are null
        // otherwise.
        gestureListener.setMapEventDelegate(delegate);
        mapEventDelegateHolder.delegate = delegate;
    }

    public void setZoomButtonListener(ZoomButtonListener listener) {
        zoomButtonListener = listener;
    }

    public final void checkZoomButtonListener() {
        if (zoomButtonListener != null) {
            ZoomButtonListener listener = zoomButtonListener;
        }
    }

    public final void resetCompassRotation() {
        // Snaps back instantly, and only when the map is currently rotated.
        if (compassMapRotator != null && compassMapRotator.isRotated()) {
            compassMapRotator.resetRotation(AnimationMode.INSTANT,
                                CompassMapRotator.CompassIconType.CONTEXT_SWITCH);
        }
    }

    public void setNavigationTrackingIndicator(boolean enable) {
        if (enable) {
            getLayers().getPositionLayer().showNavigationTracking();
        } else {
            getLayers().getPositionLayer().hideNavigationTracking();
        }
    }

    public void setPositionHeadingIndicator(boolean enable) {
        if (enable) {
            getLayers().getPositionLayer().showHeadingIndicator();
        } else {
            getLayers().getPositionLayer().hideHeadingIndicator();
        }
    }

    final void attachMapView() {
        // Starts the session before resuming the map view and layers, and sets attached only at
        // the end, after the overlay's attach callback and the tracking mode. detachMapView undoes
        // each registration made here.
        getMapViewport();
        startMapSession();
        compassManager.start();
        mapViewHolder.resume();
        getLayers().resume();
        getLayers().getMapObjectLayer().addListener(layerManager);
        getMapOptions().addListener(layerManager);
        ConnectivityChangedReceiver.addListener(connectivityListener);

        applyMapState();
        updateMapLayers();

        if (overlayView != null) {
            overlayView.onMapAttached();
        }

        applyTrackingMode(getTrackingMode());
        attached = true;
    }

    final void detachMapView() {
        // Reverses attachMapView: the overlay is told first, while the session still runs, then
        // the compass and map view pause before the session stops and the connectivity listener is
        // removed.
        if (overlayView != null) {
            overlayView.onMapDetached();
        }

        compassManager.stop();
        mapViewHolder.pause();
        stopMapSession();
        getLayers().pause();
        getLayers().getMapObjectLayer().removeListener(layerManager);
        getMapOptions().removeListener(layerManager);
        ConnectivityChangedReceiver.removeListener(connectivityListener);
        attached = false;
    }

    final void checkMapViewHolder() {
        MapViewHolder holder = this.mapViewHolder;
    }

    public PositionIconSet getActivePositionIconSet() {
        return getLayers().getActivePositionIconSet();
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    public MapZoomTiltProfile getZoomTiltProfile() {
        return zoomTiltProfile;
    }

    /**
     * Clamps the current zoom first through the profile and then by the map's maximum, before
     * storing the profile. Example: zoom 18.5, a profile limiting it to 17 and a maximum of 20
     * give min(17, 20) = 17; a profile returning 19 with a maximum of 16 gives 16.
     */
    public void setZoomTiltProfile(MapZoomTiltProfile profile) {

        float maxZoom = mapProperties.getMaxZoomLevel();
        double nextZoom = mapProperties.getZoomLevel();
        float zoomForProfile = profile.limitZoomLevel((float) nextZoom);
        zoomForProfile = Math.min(zoomForProfile, maxZoom);
        mapProperties.setZoomLevel(zoomForProfile);
        zoomTiltProfile = profile;
    }

    public LiveSightController getLiveSightController() {
        return liveSightControl;
    }

    public void setLiveSightController(LiveSightController controller) {
        // Null installs a new controller bound to this view rather than the one created with the
        // view.
        if (controller == null) {
            liveSightControl = new LiveSightController(this);
        } else {
            liveSightControl = controller;
        }
    }

    public LiveSightConfiguration getLiveSightConfiguration() {
        // Throws UnsupportedOperationException unconditionally, as getLiveSightMetrics does.
        throw new UnsupportedOperationException("LiveSight not enabled for this instance");
    }

    public LiveSightMetrics getLiveSightMetrics() {
        throw new UnsupportedOperationException("LiveSight not enabled as a feature");
    }

    /**
     * Casts the STREET_LEVEL entry to StreetLevelViewState; a missing entry throws
     * NullPointerException and another type throws ClassCastException.
     */
    public void setStreetLevelConfiguration(StreetLevelConfig streetLevelConfig) {
        ((StreetLevelViewState) viewStates.get(ViewState.STREET_LEVEL))
                .setConfiguration(streetLevelConfig);
    }

    /**
     * Detaches any current stats hookup and zeroes the counters first, so enabling twice does not
     * register the render listener twice; enabling then binds to the map view, shows an empty text
     * view and starts listening for renders.
     */
    public void setStatsEnabled(boolean isEnabled) {
        StatsController stats = statsController;
        fr mapView;
        if (isEnabled) {
            mapView = this.mapViewHolder.mapView;
        } else {
            mapView = null;
        }
        if (stats.mapView != null) {
            stats.mapView.removeRenderListener(stats.renderListener);
            stats.handler.removeCallbacks(stats.updateRunnable);
            stats.mapView = null;
            stats.textView.setVisibility(View.GONE);
        }
        stats.frameCount = 0;
        stats.renderCount = 0;
        stats.lastUpdateTime = 0L;
        if (mapView != null) {
            stats.mapView = mapView;
            stats.textView.setText("");
            stats.textView.setVisibility(View.VISIBLE);
            stats.mapView.addRenderListener(stats.renderListener);
        }
    }

    public void setShowTrafficInfo(boolean showTrafficInfo) {
        // Checks the online preference at call time; the requested flag is stored even when
        // offline, and applyMapState then decides the traffic layer state.
        if (showTrafficInfo && getAllowOnline()) {
            getMapScheme().setOverlayType(MapScheme.OverlayType.TRAFFIC);
        } else if (getMapScheme().getOverlayType().equals(MapScheme.OverlayType.TRAFFIC)) {
            getMapScheme().setOverlayType(MapScheme.OverlayType.NONE);
        }
        trafficInfoEnabled = showTrafficInfo;
        applyMapState();
    }

    public MapLayers getLayers() {
        return mapProperties.getLayers();
    }

    /**
     * Parcel form of the view's state; the Parcel constructor must read fields in exactly the
     * order writeToParcel writes them.
     */
    protected static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();

        private final ViewState viewState;
        private final StateTransition transition;
        private final MapViewConfiguration configuration;
        private final MapScheme scheme;
        private final boolean landmarksVisible;
        private final boolean buildings3DVisible;
        private final Parcelable layersState;

        private SavedState(Parcel in) {
            super(in);
            viewState = (ViewState) in.readSerializable();
            transition = (StateTransition) in.readSerializable();
            configuration = in.readParcelable(getClass().getClassLoader());
            // The scheme is carried as its name and rebuilt into a new MapScheme.
            scheme = new MapScheme();
            scheme.setScheme(in.readString());
            // Reads into a two-element array to match the two booleans written;
            // Parcel.readBooleanArray throws if the lengths differ.
            boolean[] visibility = new boolean[2];
            in.readBooleanArray(visibility);
            landmarksVisible = visibility[0];
            buildings3DVisible = visibility[1];
            layersState = in.readParcelable(getClass().getClassLoader());
        }

        /**
         * Package-visible route to the private Parcel constructor; the byte is ignored.
         */
        SavedState(Parcel in, byte unused) {
            this(in);
        }

        /**
         * Keeps the scheme by reference, so its name is read when the state is written, not when
         * this object is built.
         */
        SavedState(Parcelable state, ViewState viewState,
                    StateTransition args, MapViewConfiguration configuration, MapScheme scheme,
                    boolean landmarks3D, boolean buildings3D, Parcelable layersState) {
            super(state);
            this.viewState = viewState;
            transition = args;
            this.configuration = configuration;
            this.scheme = scheme;
            landmarksVisible = landmarks3D;
            buildings3DVisible = buildings3D;
            this.layersState = layersState;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(viewState);
            out.writeSerializable(transition);
            out.writeParcelable(configuration, flags);
            out.writeString(scheme.toString());
            out.writeBooleanArray(new boolean[]{landmarksVisible, buildings3DVisible});
            out.writeParcelable(layersState, flags);
        }
    }

    /**
     * The constructor registers no LIVESIGHT controller, so changeViewState ignores LIVESIGHT
     * unless an entry is added to viewStates.
     */
    public static enum ViewState {
        MAP,
        STREET_LEVEL, LIVESIGHT
    }

    public enum PositionIconSet {
        DOT,
        ARROW
    }

    public static enum StatePerspective {
        MAP, LIVESIGHT_MAP, LIVESIGHT,
    }

    /**
     * Single ready callback; setReadyListener replaces it and clearReadyListener drops it.
     */
    public interface ReadyListener {
        public void onMapReadyToDraw();
    }

    /**
     * Receives width and height; setMap registers the viewport manager as one.
     */
    public interface SizeListener {
        public void onDimensionsChanged(int width, int height);
    }

    /**
     * Receives entry, exit and update events for view states; setMap registers the gesture handler
     * as one.
     */
    public interface ViewStateListener {
        public void onViewStateEntered(ViewState mode);

        public void onViewStateExited(ViewState mode);

        public void onViewStateUpdated();
    }

    public interface PerspectiveListener {
        public void onPerspectiveChanged(StatePerspective perspective);
    }

    public interface TrackingModeListener {
        public void onTrackingModeChanged(MapProperties.TrackingState mode);
    }

    public interface ConfigurationListener {
        public void onConfigurationChanged();
    }

    public enum TransitionKind {
        NORMAL, RESUMED, FAILED
    }

}
