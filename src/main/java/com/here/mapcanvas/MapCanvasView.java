package com.here.mapcanvas;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.IconCategory;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapState;
import com.here.android.mpa.mapping.MapTransitLayer;
import com.here.android.mpa.mapping.MapViewInternal;
import com.here.android.mpa.mapping.OnMapRenderListener;
import com.here.android.mpa.mapping.ZoomLevelToTiltFunction;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.mapoptions.MapOptionsDrawer;
import com.here.mapcanvas.zoom_tilt_profiles.GlobeZoomTiltProfile;
import com.here.mapcanvas.MapZoomTiltProfile;
import com.nokia.maps.MapUi;

import app.shared.components.analytics.LayersButtonClickEvent;
import app.shared.components.events.SchemeEvent;
import app.shared.components.network.ConnectivityReceiver;
import com.here.components.utils.Strings;
import app.shared.components.utils.Preconditions;
import app.shared.components.widget.AnimationStyle;
import app.shared.components.widget.Drawer;
import com.here.components.widget.DrawerState;
import app.shared.components.widget.FontType;
import com.here.mapcanvas.CompassManager;
import app.shared.mapengine.CompassMapRotator;
import app.shared.mapengine.EventDelegateHandler;
import app.shared.mapengine.GestureHandler;
import app.shared.mapengine.MapHost;
import com.here.mapcanvas.MapProperties;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.MapViewportManager;
import app.shared.mapengine.PositionIndicator;
import app.shared.mapengine.PositionSource;
import app.shared.mapengine.PositionTracker;
import app.shared.mapengine.PrimaryGestureListener;
import app.shared.mapengine.SchemeType;
import app.shared.mapengine.TouchListener;
import app.shared.mapengine.TouchListenerRegistry;
import com.here.guidance.managers.TrafficManager;
import com.here.mapcanvas.VenueLayerManager;
import app.shared.mapengine.VenueLinkAdapter;
import app.shared.mapengine.VenueLinkListener;
import com.here.mapcanvas.animation.MapGlobalCamera;
import app.shared.mapengine.layers.MapLayers;
import com.here.mapcanvas.layer.PositionLayer;
import app.shared.mapengine.options.MapOptionsController;
import com.here.mapcanvas.overlay.MapOverlayView;
import app.shared.mapengine.theme.BackgroundColors;
import app.shared.mapengine.traffic.TrafficLayer;
import app.shared.util.AllowOnlineProvider;
import app.shared.util.Subscriber;
import lib.common.support.base.utils.AppUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Frame layout that hosts the map view and an optional overlay, and wires the map engine's
 * gestures, scheme, traffic, venues, position indicator and compass to it. The map is bound in
 * attachMap and released in detachMap, which the resume and pause paths call.
 */
public class MapCanvasView extends FrameLayout {

    public static final String TAG = MapCanvasView.class.getSimpleName();

    public final boolean venuesEnabled;

    @NonNull
    public final ValueAnimator translationYAnimator;

    @NonNull
    public final ObjectAnimator translationXAnimator;

    /**
     * After each transform, writes tilt, zoom, center, orientation and scheme to the info text.
     * Locale.US keeps a dot as the decimal separator. It is registered only when
     * transformListenerEnabled is set at attach time.
     */
    @NonNull
    public final Map.OnTransformListener transformListener = new Map.OnTransformListener() {
        @Override
        public void onMapTransformStart() {
        }

        @Override
        public void onMapTransformEnd(MapState mapState) {
            Map map = hereMap;
            if (map != null) {
                infoText.setText(String.format(
                        Locale.US,
                        "Tilt: %.2f %nZoom: %.2f %nCenter: lat: %.8f; lon: %.8f %nOrientation: %.2f %nMap Theme: %s %nOverlay Mode: %s",
                        map.getTilt(),
                        hereMap.getZoomLevel(),
                        hereMap.getCenter().getLatitude(),
                        hereMap.getCenter().getLongitude(),
                        hereMap.getOrientation(),
                        mapScheme.mapTheme,
                        mapScheme.overlayMode));
            }
        }
    };

    @NonNull
    public final MapOptionsController mapOptionsController;

    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @NonNull
    public final Hashtable<Integer, MapOverlayView> overlayViewsById =
            new Hashtable<>();

    @NonNull
    public final MapViewConfiguration configuration;

    @NonNull
    public final HereMap mapContext;

    @NonNull
    public final MapViewInternal mapView;

    @Nullable
    public Map hereMap;

    @NonNull
    public final MapScheme mapScheme;

    @NonNull
    public final TrafficLayer trafficLayer;

    @NonNull
    public final PositionTracker positionTracker;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final CompassManager compassManager;

    @NonNull
    public final CompassMapRotator compassMapRotator;

    @NonNull
    public final TouchListenerRegistry touchListeners = new TouchListenerRegistry();

    @NonNull
    public final ArrayList<SizeChangedListener> sizeChangedListeners = new ArrayList<>();

    @NonNull
    public final ArrayList<ConfigurationListener> configurationListeners = new ArrayList<>();

    @NonNull
    public final CopyOnWriteArrayList<MapReadyListener> mapReadyListeners =
            new CopyOnWriteArrayList<>();

    @NonNull
    public final ArrayList<OverlayViewListener> overlayListeners = new ArrayList<>();

    @NonNull
    public final List<TouchEventListener> touchEventListeners = new CopyOnWriteArrayList<>();

    public boolean mapAttached = false;

    @Nullable
    public GestureDetector gestureDetector;

    @Nullable
    public GestureHandler gestureHandler;

    @Nullable
    public PrimaryGestureListener primaryGestureListener;

    @Nullable
    public EventDelegateHandler eventDelegateHandler;

    public boolean transformListenerEnabled;

    public boolean resumed;

    public int currentOverlayId;

    public int overlayLayoutOrientation;

    @Nullable
    public MapOverlayView overlayView;

    public boolean cachedLandmarksVisible;

    public boolean cached3DBuildingsVisible;

    @Nullable
    public AllowOnlineProvider allowOnlineProvider;

    public boolean showTrafficInfo;

    public boolean connected = false;

    public boolean backgroundCleared;

    @Nullable
    public View touchInterceptorView;

    public volatile boolean interactionEnabled = true;

    @NonNull
    public final View.OnTouchListener internalTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View argView, MotionEvent event) {
            // With interaction disabled the event is reported as consumed, so neither the touch
            // listeners nor the gesture detector see it.
            if (!interactionEnabled) {
                return true;
            }
            // Touch listeners are notified whatever they return; only the gesture detector decides
            // whether the event was handled.
            for (final TouchListener listener : touchListeners.listeners) {
                listener.onTouch(event);
            }

            return gestureDetector != null && gestureDetector.onTouchEvent(event);
        }
    };

    @NonNull
    public MapZoomTiltProfile zoomTiltProfile = new GlobeZoomTiltProfile();

    /**
     * Reads the zoomTiltProfile field on every call, so a profile set later applies without
     * registering the function with the map again.
     */
    @NonNull
    public final ZoomLevelToTiltFunction maxTiltFunction =
            zoom -> zoomTiltProfile.getMaximumTilt(zoom);

    @NonNull
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(isConnected -> {
        // Layers are refreshed only on an offline-to-online change. Repeated connected reports and
        // going offline just update the flag.
        if (isConnected && !connected) {
            updateMapLayers();
        }
        connected = isConnected;
    });

    @NonNull
    public final TrafficManager.Listener trafficSchemeListener = new TrafficManager.Listener() {
        @Override
        public void onTrafficInfoChanged(boolean available) {
            // Traffic manager callbacks are ignored while the configuration disables traffic
            // updates.
            if (!getConfiguration().trafficUpdatesEnabled) {
                return;
            }
            setShowTrafficInfo(available);
        }

        @Override
        public void onSchemeEvent(SchemeEvent event) {
        }

        @Override
        public void onSchemeRequested() {
            if (!getConfiguration().trafficUpdatesEnabled) {
                return;
            }
            // The car navigation theme keeps its theme and takes only the overlay mode from the
            // traffic scheme; any other theme takes the traffic scheme whole.
            if (getMapScheme().mapTheme == MapScheme.MapTheme.CARNAV) {
                getMapScheme().setOverlayMode(TrafficManager.instance.state.scheme.overlayMode);
            } else {
                getMapScheme().set(TrafficManager.instance.state.scheme);
            }
        }

        @Override
        public void onTrafficModeChanged(boolean aBoolean) {
            getMapScheme().set(TrafficManager.instance.state.scheme);
        }
    };

    @NonNull
    public final VenueLinkListener venueLinkListener = new VenueLinkAdapter() {
        @Override
        public void onVenueLinkChanged(@NonNull VenuePlaceLink venuePlaceLink) {
            updateMapLayers();
        }
    };

    @NonNull
    public final MapScheme.SchemeChangeListener schemeChangeListener = (f, s) -> updateMapLayers();

    @NonNull
    public final MapScheme.SchemeTransitListener schemeTransitListener = (from, to) -> updateMapLayers();

    @NonNull
    public final MapScheme.SchemeUpdateListener schemeUpdateListener = (theme, mode) -> {
        updateBackgroundColor();
        updateMapLayers();
    };

    @NonNull
    public final Subscriber<Boolean> trafficInfoListener = trafficInfoEnabled -> {
        // Same rule as setShowTrafficInfo, with the provider's reported flag in place of the
        // online check. The layers are refreshed even without a map.
        if (hereMap != null) {
            if (showTrafficInfo && trafficInfoEnabled) {
                getMapScheme().setOverlayMode(MapScheme.OverlayMode.TRAFFIC);
            } else if (getMapScheme().overlayMode.equals(MapScheme.OverlayMode.TRAFFIC)) {
                getMapScheme().setOverlayMode(MapScheme.OverlayMode.NONE);
            }
        }
        updateMapLayers();
    };

    /**
     * Resumes rendering the map view.
     */
    public void resumeRendering() {
        // pauseRendering undoes each step taken here.
        setMapViewportToDebugView(getMapViewport());
        attachMap();

        compassManager.start();
        mapView.onResume();
        PositionLayer positionLayer = getLayers().positionLayer;
        // The state guard makes repeated resumes harmless; updates start only for an active layer.
        if (positionLayer.state != PositionLayer.State.RESUMED) {
            if (positionLayer.active) {
                positionLayer.startUpdates();
            }
            positionLayer.state = PositionLayer.State.RESUMED;
        }

        TrafficManager.instance.addListener(trafficSchemeListener);

        ConnectivityReceiver receiver = connectivityReceiver;
        Context context = getContext();
        // The registered flag keeps the receiver from being registered twice; pauseRendering
        // clears it when unregistering.
        if (!receiver.registered) {
            receiver.registered = true;
            context.registerReceiver(receiver, ConnectivityReceiver.FILTER);
        }

        updateMapLayers();
        updateLandmarksAndBuildings();
        if (overlayView != null) {
            overlayView.onResume();
        }

        updateFixedMapCenter(getTrackingMode());
        resumed = true;
    }

    @NonNull
    public final OnMapRenderListener mapRenderListener = new OnMapRenderListener.OnMapRenderListenerAdapter() {
        @Override
        public void onPostDraw(boolean forced, long wallTime) {
            if (!mapAttached) {
                return;
            }
            // Draw work is done by posting to the main thread. mapReadyListeners is copy-on-write,
            // so it can be iterated there while listeners are added or removed.
            if (!mapReadyListeners.isEmpty()) {
                mainHandler.post(() -> {
                    // Checked again on the main thread because the map may have been detached
                    // between the post and the run. The ready listeners then stay registered until
                    // the next draw after reattachment.
                    if (!mapAttached) {
                        return;
                    }
                    for (MapReadyListener listener : mapReadyListeners) {
                        listener.onMapReadyToDraw();
                    }
                    // Ready listeners are one-shot. The list is emptied after notifying, so a
                    // listener must register again to hear a later draw. addListener ignores
                    // duplicates.
                    mapReadyListeners.clear();
                });
            }

            // The flag flips on the main thread, so several draws can queue this runnable before
            // it first runs; clearing the background again is harmless. detachMap resets the flag
            // so the next attach clears the background once more.
            if (!backgroundCleared) {
                // Clears the background once the map has been drawn.
                mainHandler.post(() -> {
                    MapCanvasView.this.setBackground(null);
                    backgroundCleared = true;
                });
            }
        }

        @Override
        public void onSizeChanged(int w, int h) {
            // Size listeners run directly in the render callback; only the scheme update is posted
            // to the main thread.
            for (SizeChangedListener listener : sizeChangedListeners) {
                listener.onSizeChanged(w, h);
            }
            mainHandler.post(() -> updateMapScheme());
        }

        @Override
        public void onRenderBufferCreated() {
            // After a new render buffer, the viewport's transform center, if any, is applied to
            // the engine map again.
            mainHandler.post(() -> {
                MapViewport mapViewport = getMapViewport();
                PointF p = mapViewport.transformCenter;
                if (p != null) {
                    mapViewport.mapEngine.map.setTransformCenter(p);
                }
            });
        }
    };

    @NonNull
    private PositionLayer getPositionLayer() {
        return getLayers().positionLayer;
    }

    /**
     * @param positionIndicatorType Dot or Arrow.
     */
    public void setPositionIndicator(@NonNull PositionIndicatorType positionIndicatorType) {
        PositionLayer positionLayer = getLayers().positionLayer;
        // Toggle our indicator if we changed its type.
        if (positionLayer.marker.indicatorType != positionIndicatorType) {
            // The indicator type is changed under the map's synchronization and the layer is then
            // refreshed; nothing happens when the type is unchanged.
            HereMap mapEngine = positionLayer.mapEngine;
            Runnable runnable = () -> positionLayer.setIndicatorType(positionIndicatorType);
            mapEngine.map.executeSynchronized(runnable);
            positionLayer.refresh();
        }
    }

    public final void applyConfiguration() {
        // Does nothing before a map is set; setMap applies the configuration once one is.
        if (hereMap == null) {
            return;
        }
        VenueLayerManager venueLayerManager = getVenueLayerManager();
        // Venues are active only when both the view attribute and the configuration allow them.
        // The layer is cleared when they turn off, and updated only on a change.
        boolean venuesActive = configuration.venuesEnabled && venuesEnabled;
        if (venueLayerManager.enabled != venuesActive) {
            venueLayerManager.enabled = venuesActive;
            if (!venueLayerManager.enabled) {
                venueLayerManager.clear();
            }
            venueLayerManager.update();
        }

        // Update CompassManager
        compassManager.enabled = configuration.compassEnabled;

        // Update CompassMapRotator
        compassMapRotator.setEnabled(configuration.compassMapRotationEnabled);

        // Update HereMap
        mapContext.setTrackingMode(configuration.trackingMode);
        mapContext.setViewportMode(configuration.viewportMode);
        mapContext.setPositionIndicatorMode(configuration.positionIndicatorMode);
        mapContext.setMaxTilt(configuration.maxTilt);
        mapContext.globalCameraEnabled = configuration.globalCameraEnabled;
        mapContext.globalCamera.enabled = configuration.globalCameraEnabled;

        // Update landmarks
        setLandmarksVisibility(configuration.landmarksVisible);

        // Update 3D Buildings
        set3DBuildingsVisibility(configuration.extrudedBuildingsVisible);

        // Update the scheme state
        MapScheme scheme = configuration.mapScheme;
        if (scheme != null) {
            mapScheme.set(scheme);
        }

        // Update scheme
        SchemeType schemeType = configuration.schemeType;
        if (schemeType != null) {
            positionTracker.setSchemeType(schemeType);
        }

        updateBackgroundColor();
        updateMapLayers();

        updateGestures();
        updateCartoMarkers();

        setMapPropertiesVisible(configuration.mapPropertiesVisible);

        setMapViewportDebugVisible(configuration.mapViewportDebugVisible);

        setMOSRenderingStatisticEnabled(configuration.mosRenderingStatisticEnabled);

        // Kept after setMaxTilt above: setZoomTiltProfile clamps the limit just taken from the
        // configuration, and running it earlier would let configuration.maxTilt override the
        // clamp.
        setZoomTiltProfile(configuration.zoomTiltProfile);
    }

    public final void updateGestures() {
        MapGesture mapGesture = mapView.getMapGesture();
        // Does nothing until setMap has created a gesture handler and the map view offers
        // gestures.
        if (mapGesture == null || gestureHandler == null) {
            return;
        }
        mapGesture.setTiltEnabled(configuration.tiltEnabled);
        mapGesture.setRotateEnabled(configuration.rotateEnabled);
        mapGesture.setPanningEnabled(configuration.panningEnabled);
        // Single tap and kinetic flick follow the panning flag; double tap, two-finger tap and
        // pinch follow the zoom flag.
        mapGesture.setSingleTapEnabled(configuration.panningEnabled);
        mapGesture.setKineticFlickEnabled(configuration.panningEnabled);
        mapGesture.setDoubleTapEnabled(configuration.zoomGesturesEnabled);
        mapGesture.setTwoFingerTapEnabled(configuration.zoomGesturesEnabled);
        mapGesture.setPinchEnabled(configuration.zoomGesturesEnabled);
        mapGesture.setLongPressEnabled(configuration.longPressEnabled);
        // Unless individual customization is allowed, this overrides every flag set above with one
        // on/off value, so it must stay after them.
        if (configuration.gestureMode != MapViewConfiguration.GestureMode.ALLOW_INDIVIDUAL_CUSTOMIZATION) {
            mapGesture.setAllGesturesEnabled(configuration.gestureMode == MapViewConfiguration.GestureMode.ENABLED);
        }
        gestureHandler.longPressEnabled = configuration.longPressEnabled;
    }

    public final void updateCartoMarkers() {
        // A null category list leaves carto markers as they are. A non-null list hides all of them
        // first and then shows only the listed categories, so an empty list hides every one.
        if (configuration.cartoMarkerCategories != null && hereMap != null) {
            hereMap.setCartoMarkersVisible(false);
            if (configuration.cartoMarkerCategories != null) {
                for (IconCategory category : configuration.cartoMarkerCategories) {
                    hereMap.setCartoMarkersVisible(category, true);
                }
            }
        }
    }

    /**
     * Attaches the map to the view and registers the listeners.
     *
     * @return True if the map was not attached before, false otherwise.
     */
    public boolean attachMap() {
        // Only the first call after a detach does anything.
        if (!mapAttached) {
            mapAttached = true;
            mapView.setMap(hereMap);
            if (hereMap != null) {
                hereMap.addTransformListener(gestureHandler);
                if (transformListenerEnabled) {
                    hereMap.addTransformListener(transformListener);
                }
            }

            updateMapScheme();

            // Register listeners with the scheme
            MapScheme scheme = getMapScheme();
            scheme.addListener((MapScheme.SchemeUpdateListener) gestureHandler);
            scheme.addListener((MapScheme.SchemeTransitListener) gestureHandler);
            scheme.addListener((MapScheme.SchemeChangeListener) gestureHandler);
            scheme.addListener(schemeChangeListener);
            scheme.addListener(schemeTransitListener);
            scheme.addListener(schemeUpdateListener);

            // Register the subscriber of traffic.
            subscribeTrafficInfo();

            MapGesture mapGesture = mapView.getMapGesture();
            if (mapGesture != null) {
                updateGestures();

                primaryGestureListener = new PrimaryGestureListener(this);
                // Gesture listeners are registered with priority 2 for the primary listener, 1 for
                // the touch registry and -1 for the event delegate handler; detachMap removes all
                // three.
                mapGesture.addOnGestureListener(primaryGestureListener, 2, false);
                mapGesture.addOnGestureListener(touchListeners, 1, false);

                VenueLayerManager venueLayerManager = getVenueLayerManager();
                venueLayerManager.mapGesture = mapGesture;
                venueLayerManager.update();

                mapGesture.addOnGestureListener(eventDelegateHandler, -1, false);
            }

            updateCartoMarkers();

            mapView.addOnMapRenderListener(mapRenderListener);

            return true;
        }
        return false;
    }

    /**
     * Stops rendering the map view.
     *
     * @return True if detached successful else false
     */
    public boolean detachMap() {
        if (mapAttached) {
            mapAttached = false;
            // Called after mapAttached is cleared because updateBackgroundColor paints only while
            // detached. The solid color then fills the area the map no longer draws.
            updateBackgroundColor();
            backgroundCleared = false;

            // The render listener is removed first, so no further draw callbacks post ready or
            // background work.
            mapView.removeOnMapRenderListener(mapRenderListener);

            // Unregister the subscriber of traffic.
            if (allowOnlineProvider != null) {
                allowOnlineProvider.unsubscribe(trafficInfoListener);
            }

            if (hereMap != null) {
                hereMap.removeTransformListener(gestureHandler);
                hereMap.removeTransformListener(transformListener);

                MapScheme scheme = getMapScheme();
                scheme.removeListener((MapScheme.SchemeUpdateListener) gestureHandler);
                scheme.removeListener((MapScheme.SchemeTransitListener) gestureHandler);
                scheme.removeListener((MapScheme.SchemeChangeListener) gestureHandler);
                scheme.removeListener(schemeChangeListener);
                scheme.removeListener(schemeTransitListener);
                scheme.removeListener(schemeUpdateListener);
            }

            MapGesture mapGesture = mapView.getMapGesture();
            if (mapGesture != null) {
                mapGesture.removeOnGestureListener(touchListeners);
                mapGesture.removeOnGestureListener(primaryGestureListener);
                mapGesture.removeOnGestureListener(eventDelegateHandler);
                primaryGestureListener = null;
                mapContext.venueLayerManager.venueService.setMapGesture(null);
            }

            mapView.setMap(null);
            return true;
        }
        return false;
    }

    @NonNull
    public MapLayers getLayers() {
        return mapContext.layers;
    }

    /**
     * @return The Map Global Camera.
     */
    @NonNull
    public MapGlobalCamera getMapGlobalCamera() {
        return mapContext.globalCamera;
    }

    /**
     * @return The MapViewport object that this MapCanvas view will render.
     */
    @NonNull
    public MapViewport getMapViewport() {
        return mapContext.viewport;
    }

    /**
     * @return The Map Viewport Manager for this MapCanvas view.
     */
    @NonNull
    public MapViewportManager getMapViewportManager() {
        return mapContext.viewportManager;
    }

    @NonNull
    public VenueLayerManager getVenueLayerManager() {
        return mapContext.venueLayerManager;
    }

    /**
     * @return True if landmarks and 3D buildings may be shown with the current scheme.
     */
    public final boolean canShowLandmarks() {
        return !mapScheme.isSatellite() && mapScheme.overlayMode != MapScheme.OverlayMode.GREY;
    }

    /**
     * Resumes rendering the map.
     */
    public void resume() {
        resumeRendering();
        VenueLayerManager venueLayerManager = getVenueLayerManager();
        Resources res = getContext().getResources();

        // The venue service starts only when venues are enabled. The venue link listener below is
        // added on every resume and removed in pause.
        if (venueLayerManager.enabled) {
            venueLayerManager.venueService.startAsync();
            venueLayerManager.venueService.setCheckVenuesInViewport(true);
        }
        // The composite is rebuilt only when venues are enabled and the default language differs
        // from the one used for the last build, because the label text and its Thai sizing depend
        // on it.
        String currentLanguage = Locale.getDefault().getLanguage();
        // Respond to language changes.
        if (venueLayerManager.enabled && !currentLanguage.equals(venueLayerManager.language)) {
            // Composite the image on a unified canvas.
            Bitmap badge = BitmapFactory.decodeResource(res,
                    R.drawable.enter_venue_map_marker_expanded);
            Bitmap middle = BitmapFactory.decodeResource(res,
                    R.drawable.enter_venue_map_marker_label_bg);
            Bitmap end = BitmapFactory.decodeResource(res,
                    R.drawable.enter_venue_map_marker_label_end);

            // The marker is built as the badge, then a middle strip stretched to fit the label,
            // then the end cap, all at the badge's height.
            int badgeWidth = badge.getWidth();
            int endWidth = end.getWidth();
            int badgeHeight = badge.getHeight();

            int outerMargin = res.getDimensionPixelSize(R.dimen.venue_indicator_outer_margin);
            String label = res.getString(Strings.map_venue_action_enter);

            int fontSize = res.getDimensionPixelSize(R.dimen.venue_indicator_label_font_size_standard);
            int thaiFontSize = res.getDimensionPixelSize(R.dimen.venue_indicator_label_font_size_thai);
            int marginLeft = res.getDimensionPixelSize(R.dimen.venue_indicator_label_margin_left);
            int marginRight = res.getDimensionPixelSize(R.dimen.venue_indicator_label_margin_right);
            int marginBottom = res.getDimensionPixelSize(R.dimen.venue_indicator_label_margin_bottom_standard);
            int marginBottomThai = res.getDimensionPixelSize(R.dimen.venue_indicator_label_margin_bottom_thai);

            Typeface typeface = Preconditions.getTypeface(FontType.REGULAR);
            Paint textPaint = new Paint();
            textPaint.setTypeface(typeface);
            textPaint.setSubpixelText(true);
            textPaint.setAntiAlias(true);
            textPaint.setColor(res.getColor(R.color.venue_indicator_text_color));

            // Set the font size based on the device's locale.
            if (Locale.getDefault().getLanguage().equals("th")) {
                textPaint.setTextSize(thaiFontSize);
                marginBottom = marginBottomThai;
            } else {
                textPaint.setTextSize(fontSize);
            }

            // labelY is the text baseline, marginBottom above the badge's bottom edge; Thai text
            // uses its own size and bottom margin.
            int labelY = badgeHeight - marginBottom;

            int location = 0;
            // Measure the width of the label so we can calculate the location of the end cap.
            Rect logoBoundsRect = new Rect();
            textPaint.getTextBounds(label, location, label.length(), logoBoundsRect);
            int labelWidth = logoBoundsRect.width();

            // Worked example: badge 40 px wide, end cap 12, label 60, left and right margins 8.
            // fullWidth is 8 + 60 + 8 + 40 = 116, the label starts at x 48, the middle strip is
            // 116 - 40 - 12 = 64 wide, and the end cap is drawn at x 104. The middle width is
            // clamped so it is never negative when the label and margins are narrower than the end
            // cap.
            int labelX = badgeWidth + marginLeft;
            int badgeLabelWidth = marginLeft + labelWidth + marginRight + badgeWidth;

            int fullWidth = badgeLabelWidth;
            int fullHeight = badgeHeight;

            Bitmap badgeLabel = Bitmap.createBitmap(fullWidth, fullHeight, badge.getConfig());
            Canvas badgeLabelCanvas = new Canvas(badgeLabel);
            badgeLabelCanvas.drawBitmap(badge, 0, 0, null /*paint*/);
            // The middle piece needs to be stretched for the size of the label.
            middle = Bitmap.createScaledBitmap(middle, Math.max(fullWidth - badgeWidth - endWidth, 0),
                    fullHeight, true);
            badgeLabelCanvas.drawBitmap(middle, badgeWidth, 0, null /*paint*/);
            badgeLabelCanvas.drawBitmap(end, fullWidth - endWidth, 0, null /*paint*/);

            badgeLabelCanvas.drawText(label, labelX, labelY, textPaint);

            // The outer margin pads the left, right and top only; the bottom of the badge stays at
            // the bottom of the image. With a margin of 4 and the 116 px composite, the image is
            // 124 px wide and 4 px taller than the badge.
            Bitmap parent = Bitmap.createBitmap(outerMargin * 2 + fullWidth,
                    outerMargin + fullHeight, badgeLabel.getConfig());
            Canvas canvas = new Canvas(parent);
            canvas.drawBitmap(
                    badgeLabel,
                    outerMargin, outerMargin, null /*paint*/);

            Image image = Preconditions.toImage(parent);
            venueLayerManager.venueService.setVenueImage(image);
            venueLayerManager.language = currentLanguage;
        }
        venueLayerManager.addListener(venueLinkListener);
    }

    /**
     * Pauses rendering the map.
     */
    public void pauseRendering() {
        setMapViewportToDebugView(null);
        if (overlayView != null) {
            overlayView.onPause();
        }
        // The compass is stopped here: its sensor listener, sensor thread, position listener and
        // display listener are all released.
        CompassManager compass = compassManager;
        compass.active = false;
        compass.sensorManager.unregisterListener(compass);
        HandlerThread sensorThread = compass.sensorThread;
        if (sensorThread != null) {
            sensorThread.quit();
            compass.sensorThread = null;
        }
        PositioningManager.getInstance().removeListener(compass.positionListener);
        if (compass.displayListener != null) {
            ((DisplayManager) compass.context.getSystemService("display"))
                    .unregisterDisplayListener((DisplayManager.DisplayListener) compass.displayListener);
        }
        mapView.onPause();
        detachMap();
        PositionLayer positionLayer = getLayers().positionLayer;
        // Mirror of the resume guard: updates stop once per pause, and only for an active layer.
        if (positionLayer.state != PositionLayer.State.PAUSED) {
            positionLayer.state = PositionLayer.State.PAUSED;
            if (positionLayer.active) {
                positionLayer.stopUpdates();
            }
        }
        // Unregister traffic manager.
        TrafficManager.instance.listeners.remove(trafficSchemeListener);
        ConnectivityReceiver connectivityReceiver1 = connectivityReceiver;
        Context context = getContext();
        if (connectivityReceiver1.registered) {
            connectivityReceiver1.registered = false;
            context.unregisterReceiver(connectivityReceiver1);
        }

        resumed = false;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // Restore order matters. The layers state comes first, then the configuration is applied.
        // The saved landmark and building flags then override the ones the configuration just set,
        // and the scheme is applied last.
        SavedState state = (SavedState)parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        getLayers().restoreState(state.layersState);
        setConfiguration(state.configuration);
        setLandmarksVisibility(state.landmarksVisible);
        set3DBuildingsVisibility(state.buildings3dVisible);
        getMapScheme().set(state.mapScheme);
    }

    /**
     * Stops the position tracker.
     */
    public void stopPositionTracking() {
        positionTracker.active = false;
        positionTracker.source.stop();
        positionTracker.source.setListener((PositionSource.Listener) null);
    }

    /**
     * @param config The configuration to apply.
     */
    public void setConfiguration(@NonNull MapViewConfiguration config) {
        // The configuration is copied in, so later changes to config do not reach this view.
        // Listeners receive the internal instance, not a copy.
        configuration.copyFrom(config);
        applyConfiguration();
        for (ConfigurationListener listener : configurationListeners) {
            listener.onConfigurationChanged(configuration);
        }
    }

    /**
     * @param map Setups the Map.
     */
    public void setMap(@Nullable Map map) {
        hereMap = map;
        CompassManager indicatorCompass = null;
        MapCanvasView mapCanvasView = map != null ? this : null;
        if (overlayView != null) {
            overlayView.setMap(mapCanvasView);
        }
        compassMapRotator.setMapCanvasView(mapCanvasView);
        // Every non-null map gets a new gesture handler and detector, replacing any previous ones.
        if (hereMap != null) {
            if (gestureHandler != null) {
                removeListener(gestureHandler);
            }
            gestureHandler = new GestureHandler(this, hereMap);
            gestureDetector = new GestureDetector(getContext(), gestureHandler);
            // The new gesture handler goes into the touch registry at its end.
            TouchListenerRegistry registry = touchListeners;
            GestureHandler handler = gestureHandler;
            int size = registry.listeners.size();
            if (registry.listeners.contains(handler)) {
                registry.listeners.remove(handler);
            }
            registry.listeners.add(size, handler);
            eventDelegateHandler = new EventDelegateHandler(this);

            setOnTouchListener(internalTouchListener);

            gestureHandler.longPressEnabled = configuration.longPressEnabled;

            Extras.Map.setMaximumTiltFunction(hereMap, maxTiltFunction);
            addListener(gestureHandler);

            hereMap.setPedestrianFeaturesVisible(EnumSet.allOf(Map.PedestrianFeature.class));

            addListener(getMapViewportManager());
            applyConfiguration();
        } else {
            setOnTouchListener(null);
            GestureHandler handler = gestureHandler;
            if (handler != null) {
                TouchListenerRegistry registry = touchListeners;
                if (registry.listeners.contains(handler)) {
                    registry.listeners.remove(handler);
                }
                gestureHandler = null;
            }
            eventDelegateHandler = null;
            gestureDetector = null;

            removeListener(getMapViewportManager());
        }

        // An attached position indicator is detached from the old view and its compass, rebound to
        // this view's map engine and compass, or to none when the map is null, and attached again.
        PositionLayer positionLayer = getPositionLayer();
        PositionIndicator indicator = positionLayer.positionIndicator;
        boolean attached = indicator.attached;
        if (attached && indicator.mapCanvasView != null) {
            indicator.attached = false;
            indicator.deactivate(indicator.mode);
            CompassManager oldCompass = indicator.compassManager;
            if (oldCompass != null) {
                oldCompass.listeners.remove(indicator);
            }
        }
        indicator.mapCanvasView = mapCanvasView;
        MapCanvasView indicatorCanvas = indicator.mapCanvasView;
        if (indicatorCanvas != null) {
            indicator.mapEngine = indicatorCanvas.getMap();
            indicatorCompass = indicator.mapCanvasView.getCompassManager();
        } else {
            indicator.mapEngine = null;
        }
        indicator.compassManager = indicatorCompass;
        if (attached && indicator.mapCanvasView != null) {
            indicator.attach();
        }

        // The position layer's map listener moves from its old view to this one. When the view is
        // unchanged it is removed and added again; with no view on either side nothing is
        // registered.
        MapCanvasView layerCanvas = positionLayer.mapCanvasView;
        MapCanvasView newLayerCanvas;
        if (layerCanvas == mapCanvasView) {
            if (layerCanvas == null) {
                return;
            }
            layerCanvas.removeListener(positionLayer.mapListener);
            newLayerCanvas = positionLayer.mapCanvasView;
        } else {
            if (layerCanvas != null) {
                layerCanvas.removeListener(positionLayer.mapListener);
            }
            positionLayer.mapCanvasView = mapCanvasView;
            newLayerCanvas = positionLayer.mapCanvasView;
            if (newLayerCanvas == null) {
                return;
            }
        }
        newLayerCanvas.addListener(positionLayer.mapListener);
    }

    /**
     * @param listener The touch listener that the underlying HERE Map will use to notify
     *                 about the gestures recognized on a touch event stream.
     */
    public void setMapEventDelegate(@Nullable TouchListener listener) {
        if (gestureHandler != null) {
            gestureHandler.eventDelegate = listener;
        }
        if (eventDelegateHandler != null) {
            eventDelegateHandler.eventDelegate = listener;
        }
    }

    /**
     * @param enabled Setups the compass indicator mode for the positioning marker.
     */
    public void setNavigationTrackingIndicator(boolean enabled) {
        if (enabled) {
            getPositionLayer().positionIndicator.setMode(PositionIndicator.Mode.NAVIGATION_TRACKING);
        } else {
            getPositionLayer().positionIndicator.setMode(PositionIndicator.Mode.MAP);
        }
    }

    /**
     * @param enabled Setups the heading update for the positioning marker.
     */
    public void setPositionHeadingIndicator(boolean enabled) {
        if (enabled) {
            PositionLayer positionLayer = getPositionLayer();
            positionLayer.headingEnabled = true;
            positionLayer.positionIndicator.setRotationMode(1);
            positionLayer.positionIndicator.setMode(PositionIndicator.Mode.COMPASS);
            positionLayer.refresh();
        } else {
            // Turning heading off resets the indicator to MAP only when it is in COMPASS mode,
            // leaving other modes as they are.
            PositionLayer positionLayer = getPositionLayer();
            positionLayer.headingEnabled = false;
            PositionIndicator positionIndicator = positionLayer.positionIndicator;
            if (positionIndicator.mode == PositionIndicator.Mode.COMPASS) {
                positionIndicator.setMode(PositionIndicator.Mode.MAP);
            }
        }
    }

    /**
     * @param show Setups whether if true, sets the overlay mode to
     *             {@link MapScheme.OverlayMode#TRAFFIC},
     *             otherwise {@link MapScheme.OverlayMode#NONE}.
     */
    public void setShowTrafficInfo(boolean show) {
        // The traffic overlay needs both the request and online access. Turning it off clears only
        // a TRAFFIC overlay and leaves other overlay modes alone. The request is stored even when
        // online access is refused.
        if (show && getAllowOnline()) {
            getMapScheme().setOverlayMode(MapScheme.OverlayMode.TRAFFIC);
        } else if (getMapScheme().overlayMode.equals(MapScheme.OverlayMode.TRAFFIC)) {
            getMapScheme().setOverlayMode(MapScheme.OverlayMode.NONE);
        }
        showTrafficInfo = show;
        updateMapLayers();
    }

    /**
     * Sets the custom overlay view by providing layout ID.
     *
     * @param id Identifier of layout to inflate to create overlay.
     */
    public void setOverlayView(int id) {
        // Id 0 removes the current overlay.
        if (id == 0) {
            setOverlayView(null);
            currentOverlayId = 0;
        } else if (currentOverlayId != id) {
            // Overlays are inflated once per layout id and cached; later calls with the same id
            // reuse the view. The layout's root must implement MapOverlayView.
            MapOverlayView overlay = overlayViewsById.get(id);
            if (overlay == null) {
                LayoutInflater layoutinflater = LayoutInflater.from(getContext());
                View overlayView = layoutinflater.inflate(id, this, false);
                if (!(overlayView instanceof MapOverlayView)) {
                    throw new RuntimeException(
                            "overlayButtonLayout (" + overlayView + ") must implement MapOverlayView");
                } else {
                    overlay = (MapOverlayView)overlayView;
                    overlayViewsById.put(id, overlay);
                    // Records the orientation at inflation time; it is not updated when a cached
                    // overlay is reused.
                    overlayLayoutOrientation = getContext().getResources().getConfiguration().orientation;
                }
            }
            setOverlayView(overlay);
            currentOverlayId = id;
        }
        MapOverlayView v = getMapOverlayView();
        if (v == null) {
            return;
        }
        View layersButton = v.getButton(MapOverlayView.Button.LAYERS_BUTTON);
        if (layersButton != null) {
            // The click listener is set again on every call, replacing the previous one.
            layersButton.setOnClickListener(buttonView -> {
                AppUtils.track(new LayersButtonClickEvent());
                MapOptionsController controller = this.mapOptionsController;
                Drawer drawer = controller.drawer;
                // The options drawer is inflated into the controller's container on the first
                // click only; later clicks open the existing drawer fullscreen.
                if (drawer == null) {
                    ViewGroup group = (ViewGroup) LayoutInflater.from(controller.container.getContext())
                            .inflate(R.layout.map_options, controller.container, false);
                    controller.container.addView(group);
                    controller.drawer = (MapOptionsDrawer) group.findViewById(R.id.mapOptionsDrawer);
                    controller.drawer.setDrawerCallback(controller.drawerCallback);
                    controller.drawer.bind(controller.optionsModel);
                    controller.hidePending = false;
                    controller.shown = true;
                } else {
                    drawer.setState(DrawerState.FULLSCREEN);
                }
            });
        }
    }

    /**
     * @param state sets safety spots visible.
     */
    public void setSafetySpotsVisible(boolean state) {
        Map map = hereMap;
        if (map != null) {
            map.setSafetySpotsVisible(state);
        }
    }

    /**
     * Sets whether the map view reacts to touches.
     *
     * @param enabled - {@code false} to ignore touches on the map view.
     */
    public void setInteractionEnabled(boolean enabled) {
        interactionEnabled = enabled;
    }

    public void setMOSRenderingStatisticEnabled(boolean enabled) {
    }

    /**
     * Add a listener which will be notified once the map is ready to draw.
     *
     * @param listener the listener to notify
     */
    public void addListener(@NonNull MapReadyListener listener) {
        if (!mapReadyListeners.contains(listener)) {
            mapReadyListeners.add(listener);
        }
    }

    public void removeListener(@NonNull MapReadyListener listener) {
        mapReadyListeners.remove(listener);
    }

    /**
     * Sets a view which receives touch events before the map view.
     *
     * @param view view below which the touch events will pass
     */
    public void setTouchInterceptor(@Nullable View view) {
        touchInterceptorView = view;
    }

    /**
     * Adds an observer, which will be notified when a MapCanvas's size has changed.
     *
     * @param listener An observer to be added.
     */
    public void addListener(@NonNull SizeChangedListener listener) {
        if (!sizeChangedListeners.contains(listener)) {
            sizeChangedListeners.add(listener);
        }
    }

    public void removeListener(@NonNull SizeChangedListener listener) {
        sizeChangedListeners.remove(listener);
    }

    @NonNull
    public HereMap.TrackingMode getTrackingMode() {
        return mapContext.getTrackingMode();
    }

    /**
     * Sets the TrackingMode of this MapCanvas to be <code>newTrackingMode</code>.
     *
     * @param newTrackingMode The TrackingMode to set this MapCanvas to.
     * @return success.
     */
    public boolean setTrackingMode(@NonNull HereMap.TrackingMode newTrackingMode) {
        // The fixed map center is updated only when FREE_MODE membership changes, and before the
        // engine switches mode.
        if (newTrackingMode.includes(HereMap.TrackingMode.FREE_MODE)
                != mapContext.getTrackingMode().includes(HereMap.TrackingMode.FREE_MODE)) {
            updateFixedMapCenter(newTrackingMode);
        }
        return mapContext.setTrackingMode(newTrackingMode);
    }

    /**
     * Updates the state of the map scheme.
     */
    public final void updateMapScheme() {
        if (hereMap == null) {
            return;
        }
        MapScheme scheme = mapScheme;
        // Take the scheme from the map if requested.
        if (scheme.syncWithMap) {
            scheme.setSchemeName(hereMap.getMapScheme());
        } else {
            updateMapLayers();
        }
    }

    public final void updateLandmarksAndBuildings() {
        // Only features the configuration wants are checked against the scheme again; a feature
        // the configuration turns off is left as it is.
        if (configuration.landmarksVisible) {
            setLandmarksVisibility(canShowLandmarks());
        }
        if (configuration.extrudedBuildingsVisible) {
            set3DBuildingsVisibility(canShowLandmarks());
        }
    }

    public final void updateMapLayers() {
        // The traffic layer is visible only when traffic info is on and the configuration enables
        // the traffic layer.
        boolean isTrafficEnabled = showTrafficInfo && configuration.trafficLayerEnabled;
        if (hereMap != null) {
            hereMap.setMapScheme(mapScheme.toString());
            TrafficLayer trafficLayer1 = trafficLayer;
            trafficLayer1.allowOnlineProvider = allowOnlineProvider;
            trafficLayer1.setVisible(isTrafficEnabled);
        }
        // The transit layer mode is set even without a map: everything in TRANSIT overlay mode,
        // stops and accesses otherwise.
        getMap().layers.transitLayer.setMode(getMapScheme().overlayMode == MapScheme.OverlayMode.TRANSIT
                ? MapTransitLayer.Mode.EVERYTHING : MapTransitLayer.Mode.STOPS_AND_ACCESSES);
        updateLandmarksAndBuildings();
    }

    /**
     * New touch listeners go to the front of the registry. Listeners added later run ahead of
     * earlier ones and ahead of the gesture handler placed by setMap.
     */
    public void addListener(@NonNull TouchListener listener) {
        touchListeners.add(listener, 0);
    }

    public void addTrackingChangedListener(@NonNull TrackingChangedListener listener) {
        this.mapContext.addTrackingChangedListener(listener);
    }

    public void removeListener(@NonNull TouchListener listener) {
        TouchListenerRegistry registry = touchListeners;
        if (registry.listeners.contains(listener)) {
            registry.listeners.remove(listener);
        }
    }

    public void removeTrackingChangedListener(@NonNull TrackingChangedListener listener) {
        this.mapContext.removeTrackingChangedListener(listener);
    }

    public MapCanvasView(@NonNull Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The context must implement MapHost and provide a map engine; otherwise construction fails
     * with a cast or precondition error.
     */
    public MapCanvasView(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context,
                attributeSet,
                defStyleAttr,
                (HereMap) Preconditions.checkNotNull(((MapHost)context).getMap()),
                new MapViewInternal(context),
                TrafficLayer.getInstance(context),
                new MapScheme(),
                null);
    }

    /**
     * Dependencies are passed in for tests. A null options controller means one is created for
     * this view.
     */
    @VisibleForTesting
    public MapCanvasView(Context context,
                         AttributeSet attributeSet,
                         int defStyleAttr,
                         @NonNull HereMap mapContext,
                         @NonNull MapViewInternal mapView,
                         @NonNull TrafficLayer trafficLayer,
                         @NonNull MapScheme mapScheme,
                         @Nullable MapOptionsController mapOptionsViewController) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.map_canvas_layout_base, this, true);

        mapOptionsController = mapOptionsViewController == null
                ? new MapOptionsController(this) : mapOptionsViewController;

        TypedArray typedArray = context.obtainStyledAttributes(
                attributeSet, R.styleable.MapCanvasView, defStyleAttr, 0);
        int buttonLayoutRes = typedArray.getResourceId(
                R.styleable.MapCanvasView_overlayButtonLayout, 0);
        // Venues are enabled when the attribute is absent.
        boolean venuesAttribute = typedArray.getBoolean(R.styleable.MapCanvasView_venuesEnabled, true);
        typedArray.recycle();
        venuesEnabled = venuesAttribute;

        String logVenuesEnabled = "Venues enabled:    " + venuesAttribute;

        this.mapContext = mapContext;
        hereMap = this.mapContext.map;
        compassManager = this.mapContext.compassManager;
        compassMapRotator = this.mapContext.compassMapRotator;

        this.mapView = mapView;
        this.trafficLayer = trafficLayer;

        positionTracker = createPositionTracker(mapScheme);
        this.mapScheme = mapScheme;
        // The scheme is seeded from the position source's state before the background color, which
        // depends on it, is set.
        this.mapScheme.applyState(positionTracker.source.getState());

        showTrafficInfo = TrafficManager.instance.state.isTrafficEnabled();
        updateBackgroundColor();

        configuration = new MapViewConfiguration();
        translationXAnimator = AppUtils.createAnimator(this.mapView, "translationX");
        translationYAnimator = AppUtils.createAnimator(this.mapView, "translationY");

        ((ViewGroup)findViewById(R.id.internalMapContainer)).addView(this.mapView);

        View propertiesView = findViewById(R.id.map_properties);
        Preconditions.checkNotNull(propertiesView);
        infoText = (TextView)propertiesView;

        updateOverlayView();
        // An overlay layout id of 0 in the attributes means no overlay.
        setOverlayView(buttonLayoutRes);
    }

    public void setMapPropertiesVisible(boolean mapPropertiesVisible) {
    }

    public void setMapViewportDebugVisible(boolean visible) {
    }

    public void addListener(@NonNull Map.OnTransformListener listener) {
        Map map = hereMap;
        if (map != null) {
            map.addTransformListener(listener);
        }
    }

    public void removeListener(@NonNull Map.OnTransformListener listener) {
        Map map = hereMap;
        if (map != null) {
            map.removeTransformListener(listener);
        }
    }

    public void addRenderListener(@NonNull OnMapRenderListener listener) {
        mapView.addOnMapRenderListener(listener);
    }

    public void removeRenderListener(@NonNull OnMapRenderListener listener) {
        mapView.removeOnMapRenderListener(listener);
    }

    public void addListener(@NonNull ConfigurationListener listener) {
        if (!configurationListeners.contains(listener)) {
            configurationListeners.add(listener);
        }
    }

    public void removeListener(@NonNull ConfigurationListener listener) {
        configurationListeners.remove(listener);
    }

    /**
     * Register an OverlayViewListener with the MapCanvasView.
     *
     * @param listener The listener to register on overlay view changed.
     */
    public void addListener(@NonNull OverlayViewListener listener) {
        if (!overlayListeners.contains(listener)) {
            overlayListeners.add(listener);
        }
    }

    public void removeListener(@NonNull OverlayViewListener listener) {
        overlayListeners.remove(listener);
    }

    public void updateOverlayView() {
        if (overlayView != null) {
            overlayView.update();
        }
    }

    /**
     * Hides the map options.
     */
    public void hideMapOptions() {
        MapOptionsController controller = this.mapOptionsController;
        if (controller != null) {
            controller.hide();
        }
    }

    /**
     * @return check if this MapCanvas is attached to a Map.
     */
    public boolean isMapAttached() {
        return mapAttached;
    }

    public boolean hasValidMapSize() {
        // False until the engine reports a non-zero width and height.
        return getMap().getViewWidth() != 0 && getMap().getViewHeight() != 0;
    }

    /**
     * Pauses rendering the map and stops listening for venue links.
     */
    public void pause() {
        pauseRendering();
        getVenueLayerManager().removeListener(venueLinkListener);
    }

    /**
     * Removes all created overlay views.
     */
    public void clearOverlayViews() {
        // The current overlay is first paused and unbound through setOverlayView(0), then every
        // cached overlay is removed from the layout and the cache emptied.
        setOverlayView(0);
        for (MapOverlayView overlay : overlayViewsById.values()) {
            if (overlay instanceof View) {
                removeView((View) overlay);
            }
        }
        overlayViewsById.clear();
    }

    /**
     * @return The controller of the map options.
     */
    @NonNull
    public MapOptionsController getMapOptionsViewController() {
        return mapOptionsController;
    }

    /**
     * @return The compass manager.
     */
    @NonNull
    public CompassManager getCompassManager() {
        return compassManager;
    }

    /**
     * @return The CompassMapRotator that automatically syncs the compass to map rotation.
     */
    @NonNull
    public CompassMapRotator getCompassMapRotator() {
        return compassMapRotator;
    }

    /**
     * @return The map engine of this view.
     */
    @NonNull
    public HereMap getMap() {
        return mapContext;
    }

    @NonNull
    public MapProperties getMapProperties() {
        return mapContext;
    }

    @NonNull
    public TrafficLayer getTrafficLayer() {
        return trafficLayer;
    }

    @NonNull
    private MapUi getMapView() {
        return mapView;
    }

    /**
     * @return A copy of the current configuration.
     */
    @NonNull
    public MapViewConfiguration getConfiguration() {
        // Returns a new copy on every call; changes to it take effect only through
        // setConfiguration.
        MapViewConfiguration config = new MapViewConfiguration();
        config.copyFrom(configuration);
        return config;
    }

    /**
     * Disable/enable showing Here watermark on the map view.
     *
     * @param enabled - if {@code true} then Here watermark is shown on this view.
     */
    public void setCopyrightLogoVisible(boolean enabled) {
        // INVISIBLE keeps the logo's layout space.
        mapView.setCopyrightLogoVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Reads the live value when a map is set and caches it, so the last known value is returned
     * while no map is set.
     */
    public boolean getLandmarksVisibility() {
        Map map = hereMap;
        if (map != null) {
            cachedLandmarksVisible = map.areLandmarksVisible();
        }
        return cachedLandmarksVisible;
    }

    public void setLandmarksVisibility(boolean active) {
        // Without a map the request is dropped and the cache is left unchanged. Landmarks show
        // only when the scheme allows them, and the cache holds the value actually applied.
        if (hereMap != null) {
            boolean visible = active && canShowLandmarks();
            hereMap.setLandmarksVisible(visible);
            cachedLandmarksVisible = visible;
        }
    }

    public boolean get3DBuildingsVisibility() {
        Map map = hereMap;
        if (map != null) {
            cached3DBuildingsVisible = map.areExtrudedBuildingsVisible();
        }
        return cached3DBuildingsVisible;
    }

    public void set3DBuildingsVisibility(boolean active) {
        if (hereMap != null) {
            boolean visible = active && canShowLandmarks();
            hereMap.setExtrudedBuildingsVisible(visible);
            cached3DBuildingsVisible = visible;
        }
    }

    public void setAllowOnline(@Nullable AllowOnlineProvider allowOnlineProvider) {
        this.allowOnlineProvider = allowOnlineProvider;
    }

    private boolean getAllowOnline() {
        AllowOnlineProvider provider = allowOnlineProvider;
        return provider != null && provider.isOnlineAllowed();
    }

    /**
     * @return The map scheme.
     */
    @NonNull
    public MapScheme getMapScheme() {
        return mapScheme;
    }

    /**
     * @return The layout orientation for overlay.
     */
    public int getOverlayLayoutOrientation() {
        return overlayLayoutOrientation;
    }

    /**
     * @return Created overlays id's
     */
    @NonNull
    public Hashtable<Integer, MapOverlayView> getOverlaysViews() {
        return overlayViewsById;
    }

    /**
     * @return The overlay view.
     */
    @Nullable
    public MapOverlayView getMapOverlayView() {
        return overlayView;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        // Each observer gets its own copy, recycled right after the call, so observers must not
        // keep the event. Observers see every event, even when interaction is disabled or the
        // interceptor or the map later consumes it.
        for (TouchEventListener listener : touchEventListeners) {
            MotionEvent notification = MotionEvent.obtain(event);
            listener.onTouchEvent(notification);
            notification.recycle();
        }

        View interceptor = touchInterceptorView;
        if (interceptor != null) {
            // The copy is shifted by the interceptor's left and top so its coordinates are
            // relative to the interceptor. If the interceptor handles the event, the map and the
            // other children never see it.
            MotionEvent notification = MotionEvent.obtain(event);
            notification.offsetLocation(
                    -interceptor.getLeft(), -interceptor.getTop());
            boolean processed;
            try {
                processed = interceptor.dispatchTouchEvent(notification);
            } finally {
                notification.recycle();
            }
            if (processed) {
                return true;
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Add the touch listener to subscribe to listen to touch events.
     *
     * @param listener The listener to register.
     */
    public void addListener(@NonNull TouchEventListener listener) {
        if (!touchEventListeners.contains(listener)) {
            touchEventListeners.add(listener);
        }
    }

    /**
     * Remove a previously registered touch event listener.
     *
     * @param listener The listener to unregister.
     */
    public void removeListener(@NonNull TouchEventListener listener) {
        touchEventListeners.remove(listener);
    }

    /**
     * Saved state of this view: configuration, scheme name, landmark and 3D building visibility,
     * and layer state.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public final MapViewConfiguration configuration;

        public final MapScheme mapScheme;

        public final boolean landmarksVisible;

        public final boolean buildings3dVisible;

        public final Parcelable layersState;

        public SavedState(Parcelable parcelable,
                          MapViewConfiguration mapViewConfiguration,
                          MapScheme mapOverlayTypes,
                          boolean landmarksVisible,
                          boolean a3DBuildingsVisible,
                          Parcelable mapLayerState) {
            super(parcelable);
            configuration = mapViewConfiguration;
            mapScheme = mapOverlayTypes;
            this.landmarksVisible = landmarksVisible;
            buildings3dVisible = a3DBuildingsVisible;
            layersState = mapLayerState;
        }

        public SavedState(Parcel parcel) {
            super(parcel);
            configuration =
                    (MapViewConfiguration)parcel.readParcelable(SavedState.class.getClassLoader());
            mapScheme = new MapScheme();
            // The scheme travels only as its name, so state in MapScheme that toString()
            // does not encode is not restored.
            mapScheme.setSchemeName(parcel.readString());
            // The flags travel as one two-element array, landmarks first, then 3D buildings.
            boolean[] tmp = new boolean[2];
            parcel.readBooleanArray(tmp);
            landmarksVisible = tmp[0];
            buildings3dVisible = tmp[1];
            layersState = parcel.readParcelable(SavedState.class.getClassLoader());
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(configuration, flags);
            dest.writeString(mapScheme.toString());
            dest.writeBooleanArray(new boolean[] {landmarksVisible, buildings3dVisible});
            dest.writeParcelable(layersState, flags);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The visibility values come from the map when one is set and fall back to the last cached
        // values otherwise.
        Parcelable parcelable = super.onSaveInstanceState();
        return new SavedState(
                parcelable,
                getConfiguration(),
                getMapScheme(),
                getLandmarksVisibility(),
                get3DBuildingsVisibility(),
                getLayers().saveState());
    }

    @Override
    public void dispatchSaveInstanceState(@NonNull SparseArray<Parcelable> flags) {
        // Only this view freezes and thaws its own state. Children such as the map view and
        // overlays do not save theirs; the map-related state comes back through SavedState.
        super.dispatchFreezeSelfOnly(flags);
    }

    @Override
    public void dispatchRestoreInstanceState(@NonNull SparseArray<Parcelable> flags) {
        super.dispatchThawSelfOnly(flags);
    }

    public interface SizeChangedListener {
        void onSizeChanged(int w, int h);
    }


    /**
     * The position indicator type.
     */
    public enum PositionIndicatorType {
        DOT, // Defines a dot position indicator.
        ARROW // Defines an arrow position indicator.
    }

    public interface MapReadyListener {
        /**
         * Called once the map has been drawn.
         */
        void onMapReadyToDraw();
    }

    public interface ConfigurationListener {
        void onConfigurationChanged(MapViewConfiguration configuration);
    }

    public interface TouchEventListener {
        void onTouchEvent(@NonNull MotionEvent event);
    }

    public interface OverlayViewListener {
        /**
         * Called whenever an overlay changed.
         * @param overlayView The new overlay view.
         */
        void onOverlayViewChanged(@NonNull MapOverlayView overlayView);
    }

    /**
     * Observer interface to listen for tracking mode changes.
     */
    public interface TrackingChangedListener {
        void onTrackingChanged(HereMap.TrackingMode trackingMode);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getMapViewportManager().setViewSize(w, h);
    }

    /**
     * Translation is applied to the inner map view, not this layout, so overlays and other
     * children stay in place while the map moves. The animators built in the constructor target
     * the same view.
     */
    @Override
    public float getTranslationX() {
        return mapView.getTranslationX();
    }

    @Override
    public void setTranslationX(float translationX) {
        mapView.setTranslationX(translationX);
    }

    @Override
    public float getTranslationY() {
        return mapView.getTranslationY();
    }

    @Override
    public void setTranslationY(float translationY) {
        mapView.setTranslationY(translationY);
    }

    public void resetTranslationY() {
        setTranslationY(0);
    }

    public void animateTranslationY(long duration, float destinationY) {
        // The slide starts from the current offset, so an interrupted slide continues from where
        // it stopped.
        translationYAnimator.setFloatValues(getTranslationY(), destinationY);
        translationYAnimator.setDuration(duration);
        translationYAnimator.start();
    }

    /**
     * Cancels running slides and sets both animators to go from the current offset to zero.
     * animateTranslationReset only starts them, so it must follow this call.
     */
    public void prepareTranslationReset() {
        translationXAnimator.cancel();
        translationYAnimator.cancel();
        translationXAnimator.setFloatValues(getTranslationX(), 0);
        translationYAnimator.setFloatValues(getTranslationY(), 0);

        if (overlayView != null) {
            overlayView.prepareTranslationReset();
        }
    }

    public void resetOverlayView() {
        if (overlayView != null) {
            overlayView.reset();
        }
    }

    private void setMapViewportToDebugView(@Nullable MapViewport currentViewport) {
    }

    /**
     * Replaces the current overlay view.
     */
    private void setOverlayView(@Nullable MapOverlayView mapOverlayView) {
        // Only one overlay is shown at a time. The old one is paused, unbound and hidden but stays
        // a child, so it can be shown again without re-adding. Listeners hear of the new overlay
        // before it is added and bound, and it is resumed only if this view is resumed.
        if (overlayView == mapOverlayView) {
            return;
        }
        if (overlayView != null) {
            overlayView.onPause();
            overlayView.setMap(null);
            ((View)overlayView).setVisibility(GONE);
        }
        overlayView = mapOverlayView;
        if (overlayView != null) {
            for (OverlayViewListener listener : overlayListeners) {
                listener.onOverlayViewChanged(overlayView);
            }

            View v = (View)overlayView;
            if (v.getParent() != this) {
                addView((View)overlayView);
            }
            v.setVisibility(VISIBLE);
            overlayView.setMap(this);
            if (resumed) {
                overlayView.onResume();
            }
        }
    }

    /**
     * @return The zoom tilt profile of the map.
     */
    @NonNull
    public MapZoomTiltProfile getZoomTiltProfile() {
        return zoomTiltProfile;
    }

    /**
     * Set the new zoom tilt profile of the map.
     *
     * @param profile The profile to assign to the map.
     */
    public void setZoomTiltProfile(@NonNull MapZoomTiltProfile profile) {
        // Only ever lowers the engine's max tilt. It takes the smaller of the current limit and
        // the new profile's limit at the current zoom. With a current limit of 60 and a profile
        // giving 45 at this zoom, the limit becomes 45; if the profile gives 70, it stays 60. The
        // field is assigned last, so maxTiltFunction switches to the new profile only after the
        // clamp.
        float currentMaxTilt = mapContext.getMaxTilt();
        float tilt = profile.getMaximumTilt((float)mapContext.getZoomLevel());
        currentMaxTilt = Math.min(tilt, currentMaxTilt);
        mapContext.setMaxTilt(currentMaxTilt);
        zoomTiltProfile = profile;
    }

    /**
     * @return Creates a position tracker.
     */
    @NonNull
    public PositionTracker createPositionTracker(@NonNull MapScheme mapOverlayTypes) {
        return new PositionTracker(mapOverlayTypes);
    }

    public void subscribeTrafficInfo() {
        if (allowOnlineProvider != null) {
            allowOnlineProvider.subscribe(trafficInfoListener);
        }
    }

    public final void updateFixedMapCenter(@NonNull HereMap.TrackingMode trackingMode) {
        // The map center stays fixed during rotate and zoom gestures in every tracking mode except
        // free mode.
        if (getMapView().getMapGesture() != null) {
            getMapView().getMapGesture().setFixedMapCenterOnMapRotateZoom(
                    !trackingMode.includes(HereMap.TrackingMode.FREE_MODE));
        }
    }

    public void animateTranslationReset() {
        translationXAnimator.start();
        translationYAnimator.start();
        if (overlayView != null) {
            overlayView.animateTranslationReset();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Also sets the renderer's clear color, so the map clears to the same color as the view
        // background.
        Extras.Utils.setBackgroundClearColor(color);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setOnTouchListener(@Nullable View.OnTouchListener listener) {
        mapView.setOnTouchListener(listener);
    }

    public final void updateBackgroundColor() {
        HereMap map = getMap();
        // While attached the map draws over the whole view, so the view color is set only when
        // detached. The color follows the scheme and the current zoom.
        if (!mapAttached) {
            double zoomLevel = map.getZoomLevel();
            setBackgroundColor(BackgroundColors.getColor(getMapScheme(), zoomLevel));
        }
    }

    public void resetCompassRotation() {
        if (compassMapRotator.isRotated()) {
            compassMapRotator.resetRotation(AnimationStyle.INSTANT, CompassMapRotator.Reason.CONTEXT_SWITCH);
        }
    }
}
