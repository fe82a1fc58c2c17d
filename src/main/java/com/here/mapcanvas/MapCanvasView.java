/*
 * Embeds the map engine's render view in a FrameLayout and binds it to a shared map context, a map
 * scheme, a traffic layer and the map options. resume() runs resumeRendering(), which calls
 * attachMap() to give the Map to the render view and register scheme, traffic, gesture and render
 * listeners; pause() runs pauseRendering(), which undoes this through detachMap(). setMap and
 * setConfiguration run applyConfiguration, and updateMapLayers re-applies scheme and traffic
 * whenever theme, light, overlay, connectivity or the online setting change. Touches pass through
 * dispatchTouchEvent to the render view, whose gestures MapGestureForwarder hands to gesture
 * listeners and one event delegate.
 */
package com.here.mapcanvas;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Handler;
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
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapState;
import com.here.android.mpa.mapping.MapViewInternal;
import com.here.android.mpa.mapping.OnMapRenderListener;
import com.here.android.mpa.mapping.TrafficEventObject;
import com.here.android.mpa.mapping.ZoomLevelToTiltFunction;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.data.MapObjectData;
import com.here.components.map.MapCanvasTheme;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.components.utils.ConnectivityChangedReceiver;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.animation.MapGlobalCamera;
import com.here.mapcanvas.layer.MapLayerCollection;
import com.here.mapcanvas.layer.PositionLayer;
import com.here.mapcanvas.layer.TransitLayer;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.TrafficEventMapObject;
import com.here.mapcanvas.mapoptions.MapOptionsViewController;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.traffic.TrafficLayerManager;
import com.here.mapcanvas.utils.MapClearColorUtils;
import com.here.mapcanvas.zoom_tilt_profiles.GlobeZoomTiltProfile;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class MapCanvasView extends FrameLayout {

    public static final String TAG = MapCanvasView.class.getSimpleName();

    /**
     * Read once in the constructor from the venuesEnabled view attribute, which defaults to true;
     * applyConfiguration passes it to the venue layer manager on every run.
     */
    public final boolean venuesEnabled;

    /**
     * Animates the render view's translationY, not this layout's; animateTranslationY and
     * prepareTranslationReset set its start and end values before it runs.
     */
    @NonNull
    public final ValueAnimator translationYAnimator;

    /**
     * Built with the single value 0; prepareTranslationReset sets its range from the current X to
     * 0, and animateTranslationReset starts it.
     */
    @NonNull
    public final ObjectAnimator translationXAnimator;

    /**
     * attachMap registers this on the Map only when transformListenerEnabled is true. After each
     * transform it writes tilt, zoom, center, orientation and scheme modes into infoText;
     * Locale.US keeps a dot as the decimal separator on any device locale.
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
                        mapScheme.getThemeMode(),
                        mapScheme.getOverlayMode()));
            }
        }
    };

    /**
     * Created on this view unless the test constructor supplies one; the overlay's layers button
     * shows it.
     */
    @NonNull
    public final MapOptionsViewController mapOptionsController;

    /**
     * Moves work from the render listener callbacks onto the main looper before it touches
     * listeners, views or the Map.
     */
    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Caches each inflated overlay under its layout resource id, so switching back to a layout
     * reuses the view instead of inflating it again; clearOverlayViews removes these views from
     * the layout and empties the table.
     */
    @NonNull
    public final Hashtable<Integer, MapOverlayView> overlayViewsById =
            new Hashtable<>();

    /**
     * Owned by this view: setConfiguration fills it from the argument, and configuration listeners
     * receive this object rather than the argument.
     */
    @NonNull
    public final MapViewConfiguration configuration;

    /**
     * Supplies the Map, layers, viewport, camera, compass, venues and tracking mode; getMap and
     * getMapProperties both return this same object.
     */
    @NonNull
    public final HereMap mapContext;

    @NonNull
    public final MapViewInternal mapView;

    /**
     * Taken from the map context in the constructor and replaced by setMap; nearly every method
     * checks it and does nothing while it is null.
     */
    @Nullable
    public Map hereMap;

    /**
     * Its string form is what updateMapLayers hands to the Map; its theme, light and overlay mode
     * listeners are registered only between attachMap and detachMap.
     */
    @NonNull
    public final MapScheme mapScheme;

    @NonNull
    public final TrafficLayerManager trafficLayer;

    /**
     * The map_properties text view from the base layout, filled by transformListener.
     */
    @NonNull
    public final TextView infoText;

    @NonNull
    public final CompassManager compassManager;

    @NonNull
    public final CompassHeadingMapRotator compassMapRotator;

    /**
     * Copy-on-write, so a listener may add or remove listeners while a touch or gesture is being
     * delivered; addMapGestureListener inserts at index 0.
     */
    @NonNull
    public final List<MapEventDelegate> mapGestureListeners = new CopyOnWriteArrayList<>();

    /**
     * Holds the one delegate set by setMapEventDelegate; it hears gestures after the listeners.
     */
    @NonNull
    public final List<MapEventDelegate> mapEventDelegates = new CopyOnWriteArrayList<>();

    /**
     * Holds the live list, not a snapshot, so listeners added later are heard without registering
     * the forwarder again.
     */
    @NonNull
    public final MapGestureForwarder gestureForwarder = new MapGestureForwarder(mapGestureListeners);

    /**
     * onMapObjectsSelected compares its list against mapEventDelegates by identity to tell this
     * forwarder from gestureForwarder.
     */
    @NonNull
    public final MapGestureForwarder eventDelegateForwarder =
            new MapGestureForwarder(mapEventDelegates);

    /**
     * Notified from the render listener's onSizeChanged, not from this layout's onSizeChanged;
     * addIfAbsent keeps each listener only once.
     */
    @NonNull
    public final CopyOnWriteArrayList<SizeChangedListener> sizeChangedListeners =
            new CopyOnWriteArrayList<>();

    /**
     * A plain ArrayList that setConfiguration iterates directly, so a listener must not add or
     * remove configuration listeners from inside onConfigurationChanged.
     */
    @NonNull
    public final ArrayList<ConfigurationListener> configurationListeners = new ArrayList<>();

    /**
     * Copy-on-write because the posted post-draw runnable removes each listener while it iterates.
     */
    @NonNull
    public final CopyOnWriteArrayList<MapReadyListener> mapReadyListeners =
            new CopyOnWriteArrayList<>();

    /**
     * Notified by the private setOverlayView each time a non-null overlay becomes the current one.
     */
    @NonNull
    public final ArrayList<OverlayViewListener> overlayListeners = new ArrayList<>();

    /**
     * dispatchTouchEvent gives each listener its own copy of each event and recycles that copy
     * after the call.
     */
    @NonNull
    public final List<TouchEventListener> touchEventListeners = new CopyOnWriteArrayList<>();

    /**
     * True between attachMap and detachMap; it keeps both from running twice, gates the render
     * callbacks, and updateBackgroundColor paints only while it is false.
     */
    public boolean mapAttached = false;

    /**
     * Read only by attachMap, so it must be set before attaching for the properties text to
     * update.
     */
    public boolean transformListenerEnabled;

    /**
     * Set at the end of resumeRendering and cleared at the end of pauseRendering; the private
     * setOverlayView resumes a newly shown overlay only while it is true.
     */
    public boolean resumed;

    /**
     * Layout id of the current overlay, 0 for none; setOverlayView(int) skips the switch when the
     * same id comes again.
     */
    public int currentOverlayId;

    /**
     * Device orientation taken when an overlay layout was first inflated for its id.
     */
    public int overlayLayoutOrientation;

    @Nullable
    public MapOverlayView overlayView;

    /**
     * Last landmark visibility set or read from the Map; getLandmarksVisibility returns it while
     * there is no map, so saved state still has a value.
     */
    public boolean cachedLandmarksVisible;

    public boolean cached3DBuildingsVisible;

    /**
     * Persisted online setting. While it is null, setShowTrafficInfo never turns the traffic
     * overlay on and subscribeTrafficInfo adds no listener.
     */
    @Nullable
    public BooleanPersistentValue allowOnlineProvider;

    /**
     * The requested traffic display, first taken from the traffic layer; updateMapLayers shows
     * traffic flow only when configuration.trafficEnabled also holds.
     */
    public boolean showTrafficInfo;

    /**
     * Last connectivity state reported; only a change from false to true refreshes the layers.
     */
    public boolean connected = false;

    /**
     * Set once the first draw after attaching has removed the background; detachMap resets it so
     * the next attach clears the background again.
     */
    public boolean backgroundCleared;

    @Nullable
    public View touchInterceptorView;

    /**
     * Volatile so a change from another thread is seen by the touch handler without extra locking.
     */
    public volatile boolean interactionEnabled = true;

    /**
     * setMap installs this on the render view, through the overridden setOnTouchListener, only
     * while a map is set.
     */
    @NonNull
    public final View.OnTouchListener internalTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View argView, MotionEvent event) {
            // Returning true consumes the event, so the render view runs no gesture detection for
            // it; dispatchTouchEvent's own listeners still saw it.
            if (!interactionEnabled) {
                return true;
            }
            // Gesture listeners, then the event delegate, see every touch; the map view's own
            // gesture detection then handles the event.
            for (final MapEventDelegate listener : mapGestureListeners) {
                listener.onTouch(event);
            }
            for (final MapEventDelegate listener : mapEventDelegates) {
                listener.onTouch(event);
            }
            return false;
        }
    };

    /**
     * Starts as the globe profile; applyConfiguration replaces it with
     * configuration.zoomTiltProfile.
     */
    @NonNull
    public MapZoomTiltProfile zoomTiltProfile = new GlobeZoomTiltProfile();

    /**
     * Registered on the Map once in setMap; it reads the field on each call rather than capturing
     * the profile, so a later setZoomTiltProfile needs no new registration.
     */
    @NonNull
    public final ZoomLevelToTiltFunction maxTiltFunction =
            zoom -> zoomTiltProfile.getMaximumTilt(zoom);

    /**
     * Registered in resumeRendering and unregistered in pauseRendering.
     */
    @NonNull
    public final ConnectivityChangedReceiver connectivityReceiver =
            new ConnectivityChangedReceiver(isConnected -> {
        // Example: false then true refreshes the layers; true then true, or any change to false,
        // only records the new state.
        if (isConnected && !connected) {
            updateMapLayers();
        }
        connected = isConnected;
    });

    /**
     * The background clear color depends on the theme, although updateBackgroundColor paints only
     * while detached; the layers always pick up the new scheme.
     */
    @NonNull
    public final MapScheme.ThemeModeChangeListener themeModeListener = (from, to) -> {
        updateBackgroundColor();
        updateMapLayers();
    };

    /**
     * Same as the theme handler: light mode changes the background clear color and the scheme
     * string.
     */
    @NonNull
    public final MapScheme.LightModeChangeListener lightModeListener = (from, to) -> {
        updateBackgroundColor();
        updateMapLayers();
    };

    /**
     * The overlay mode does not affect the background color, so only the layers are refreshed.
     */
    @NonNull
    public final MapScheme.OverlayModeChangeListener overlayModeListener = (from, to) -> updateMapLayers();

    /**
     * While resumed, the map options' scheme changes show on a configuration without a scheme of
     * its own.
     */
    @NonNull
    public final MapOptionsManager.MapOptionsChangeListener mapOptionsListener =
            new MapOptionsManager.MapOptionsChangeListener() {
        @Override
        public void onMapSchemeChanged() {
            // Same rule as applyConfiguration: a scheme in configuration.extraData takes
            // precedence over the map options.
            if (configuration.extraData == null) {
                mapScheme.apply(MapOptionsManager.getInstance().getMapOptions().getMapScheme());
            }
        }

        @Override
        public void onThemeChanged(MapCanvasTheme theme) {
        }

        @Override
        public void onTrafficEnabledChanged(boolean isEnabled) {
        }

        @Override
        public void onTransitLineEnabledChanged(boolean isEnabled) {
        }
    };

    /**
     * subscribeTrafficInfo adds this to the online setting in attachMap, and detachMap removes it.
     */
    @NonNull
    public final PersistentValueChangeListener<Boolean> trafficInfoListener = trafficInfoEnabled -> {
        // Same rule as setShowTrafficInfo, with the setting's new value in place of the online
        // check. The layers are refreshed even without a map.
        if (hereMap != null) {
            // Example: with traffic requested and the setting turned off, a TRAFFIC overlay falls
            // back to NONE, while any other overlay mode is left as it is.
            if (showTrafficInfo && trafficInfoEnabled) {
                getMapScheme().setOverlayMode(MapScheme.OverlayMode.TRAFFIC);
            } else if (getMapScheme().getOverlayMode().equals(MapScheme.OverlayMode.TRAFFIC)) {
                getMapScheme().setOverlayMode(MapScheme.OverlayMode.NONE);
            }
        }
        updateMapLayers();
    };

    /**
     * Resumes rendering the map view.
     */
    public void resumeRendering() {
        setMapViewportToDebugView(getMapViewport());
        // attachMap returns false and does nothing when already attached, so a repeated resume
        // does not register listeners twice.
        attachMap();

        compassManager.onResume();
        mapView.onResume();
        getLayers().onResume();

        // Paired with setMapView(null) in pauseRendering.
        trafficLayer.setMapView(this);

        // Both registrations are undone in pauseRendering, so changes made while paused are not
        // heard.
        connectivityReceiver.registerReceiver(getContext());
        MapOptionsManager.getInstance().addOnMapOptionsChangeListener(mapOptionsListener);

        // Scheme, connectivity and online setting changes were not heard while paused, so layers,
        // landmarks and buildings are brought up to date here.
        updateMapLayers();
        updateLandmarksAndBuildings();
        if (overlayView != null) {
            overlayView.onResume();
        }

        // Needs the render view's gesture object; updateFixedMapCenter does nothing while there is
        // none.
        updateFixedMapCenter(getTrackingMode());
        resumed = true;
    }

    /**
     * attachMap adds this to the render view and detachMap removes it, so it hears draws only
     * while attached.
     */
    @NonNull
    public final OnMapRenderListener mapRenderListener = new OnMapRenderListener.OnMapRenderListenerAdapter() {
        @Override
        public void onPostDraw(boolean forced, long wallTime) {
            // A draw that arrives after detachMap is ignored.
            if (!mapAttached) {
                return;
            }
            if (!mapReadyListeners.isEmpty()) {
                // mapAttached is checked again inside the runnable, since a detach can happen
                // between the post and its run.
                mainHandler.post(() -> {
                    if (!mapAttached) {
                        return;
                    }
                    for (MapReadyListener listener : mapReadyListeners) {
                        mapReadyListeners.remove(listener);
                        listener.onMapReadyToDraw();
                    }
                    // Ready listeners are one-shot. Each is removed before it is notified, so a
                    // listener must register again to hear a later draw. addListener ignores
                    // duplicates.
                });
            }

            // Until the posted runnable sets the flag, further draws can post more clears; each
            // one does the same thing.
            if (!backgroundCleared) {
                // Clears the background once the map has been drawn.
                mainHandler.post(() -> {
                    // setBackground(null) is not routed through the setBackgroundColor override,
                    // so the engine's clear color keeps the last value set.
                    MapCanvasView.this.setBackground(null);
                    backgroundCleared = true;
                });
            }
        }

        @Override
        public void onSizeChanged(int w, int h) {
            // Listeners are called directly with the render size, before the scheme update that is
            // posted to the main looper.
            for (SizeChangedListener listener : sizeChangedListeners) {
                listener.onSizeChanged(w, h);
            }
            mainHandler.post(() -> updateMapScheme());
        }

        @Override
        public void onRenderBufferCreated() {
            mainHandler.post(() -> {
                // The viewport's transform center is handed to the Map once a render buffer
                // exists; it is skipped when the viewport has none or there is no map.
                PointF p = getMapViewport().getTransformCenter();
                if (p != null && hereMap != null) {
                    hereMap.setTransformCenter(p);
                }
            });
        }
    };

    @NonNull
    private PositionLayer getPositionLayer() {
        return getLayers().getPositionLayer();
    }

    /**
     * @param positionIndicatorType Dot or Arrow.
     */
    public void setPositionIndicator(@NonNull PositionIndicatorType positionIndicatorType) {
        // The layer changes its icon set only when the type differs.
        getLayers().setPositionIconMode(positionIndicatorType);
    }

    /**
     * Does nothing without a map; setMap calls it once a map arrives, so a configuration set
     * earlier takes effect then. Landmarks and buildings are set against the old scheme here, and
     * updateMapLayers re-derives them from the new scheme, but only for features the configuration
     * enables.
     */
    public final void applyConfiguration() {
        if (hereMap == null) {
            return;
        }
        // Venues are active only when the view attribute allows them.
        getVenueLayerManager().setEnabled(venuesEnabled);

        // Update CompassManager
        compassManager.setCompassAllowed(configuration.compassEnabled);

        // Update landmarks
        setLandmarksVisibility(configuration.landmarksEnabled);

        // Update 3D Buildings
        set3DBuildingsVisibility(configuration.buildingsEnabled);

        // Update the scheme state: a configuration without a scheme of its own shows the map
        // options' scheme
        MapScheme scheme = configuration.extraData;
        mapScheme.apply(scheme != null ? scheme : MapOptionsManager.getInstance().getMapOptions().getMapScheme());

        // Runs before updateMapLayers so the clear color matches the new scheme; it paints only
        // while detached.
        updateBackgroundColor();
        updateMapLayers();

        updateGestures();
        updateCartoMarkers();

        setCopyrightLogoVisible(configuration.copyrightEnabled);

        setZoomTiltProfile(configuration.zoomTiltProfile);
    }

    /**
     * Example: customizationMode ENABLED turns every gesture on after the individual flags were
     * set, any mode other than ENABLED and ALLOW_INDIVIDUAL_CUSTOMIZATION turns them all off, and
     * ALLOW_INDIVIDUAL_CUSTOMIZATION keeps the per-flag settings.
     */
    public final void updateGestures() {
        MapGesture mapGesture = mapView.getMapGesture();
        if (mapGesture == null || hereMap == null) {
            return;
        }
        mapGesture.setTiltEnabled(configuration.tiltAllowed);
        mapGesture.setRotateEnabled(configuration.rotateEnabled);
        mapGesture.setPanningEnabled(configuration.panEnabled);
        // Single tap and kinetic flick follow the panning flag.
        mapGesture.setSingleTapEnabled(configuration.panEnabled);
        mapGesture.setKineticFlickEnabled(configuration.panEnabled);
        if (configuration.customizationMode != MapViewConfiguration.CustomizationMode.ALLOW_INDIVIDUAL_CUSTOMIZATION) {
            mapGesture.setAllGesturesEnabled(configuration.customizationMode == MapViewConfiguration.CustomizationMode.ENABLED);
        }
    }

    /**
     * A null iconCategories leaves carto markers untouched; an empty collection hides all of them;
     * otherwise all are hidden and then only the listed categories are shown.
     */
    public final void updateCartoMarkers() {
        if (configuration.iconCategories != null && hereMap != null) {
            hereMap.setCartoMarkersVisible(false);
            if (configuration.iconCategories != null) {
                for (IconCategory category : configuration.iconCategories) {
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
        if (!mapAttached) {
            mapAttached = true;
            // The render view and traffic layer receive the Map even when it is null.
            mapView.setMap(hereMap);
            trafficLayer.setMap(hereMap);
            if (hereMap != null) {
                if (transformListenerEnabled) {
                    hereMap.addTransformListener(transformListener);
                }
            }

            // Does nothing without a map.
            updateMapScheme();

            // Register listeners with the scheme
            MapScheme scheme = getMapScheme();
            // setMapEventDelegate registers the delegate on the scheme on its own, whether or not
            // the map is attached.
            scheme.addThemeModeChangedListener(themeModeListener);
            scheme.addLightModeChangedListener(lightModeListener);
            scheme.addOverlayModeChangedListener(overlayModeListener);

            // Register the subscriber of traffic.
            subscribeTrafficInfo();

            MapGesture mapGesture = mapView.getMapGesture();
            if (mapGesture != null) {
                // Gesture flags are applied before the forwarders start hearing gestures.
                updateGestures();

                // Gesture listeners are registered with priority 1 and the event delegate with -1,
                // so the delegate hears what no listener consumed; detachMap removes both.
                mapGesture.addOnGestureListener(gestureForwarder, 1, false);

                // Paired with removeMapGesture in detachMap.
                getVenueLayerManager().setMapGesture(mapGesture);

                mapGesture.addOnGestureListener(eventDelegateForwarder, -1, false);
            }

            updateCartoMarkers();

            // Added last, so the ready and background callbacks start only after the Map and the
            // listeners are in place.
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
            // The flag is cleared first because updateBackgroundColor paints only while detached;
            // the background then shows the clear color until the next attach draws.
            updateBackgroundColor();
            backgroundCleared = false;

            mapView.removeOnMapRenderListener(mapRenderListener);

            // Unregister the subscriber of traffic.
            if (allowOnlineProvider != null) {
                allowOnlineProvider.removeListener(trafficInfoListener);
            }

            if (hereMap != null) {
                // Removed whether or not transformListenerEnabled was set when attaching.
                hereMap.removeTransformListener(transformListener);
            }
            trafficLayer.setMap(null);

            MapScheme scheme = getMapScheme();
            scheme.removeThemeModeChangedListener(themeModeListener);
            scheme.removeLightModeChangedListener(lightModeListener);
            scheme.removeOverlayModeChangedListener(overlayModeListener);

            MapGesture mapGesture = mapView.getMapGesture();
            if (mapGesture != null) {
                mapGesture.removeOnGestureListener(gestureForwarder);
                mapGesture.removeOnGestureListener(eventDelegateForwarder);
                getVenueLayerManager().removeMapGesture();
            }

            // The render view gives up the Map last, after all listeners are gone.
            mapView.setMap(null);
            return true;
        }
        return false;
    }

    @NonNull
    public MapLayerCollection getLayers() {
        return mapContext.getMapLayers();
    }

    /**
     * @return The Map Global Camera.
     */
    @NonNull
    public MapGlobalCamera getMapGlobalCamera() {
        return mapContext.getMapGlobalCamera();
    }

    /**
     * @return The MapViewport object that this MapCanvas view will render.
     */
    @NonNull
    public MapViewport getMapViewport() {
        return mapContext.getMapViewport();
    }

    /**
     * @return The Map Viewport Manager for this MapCanvas view.
     */
    @NonNull
    public MapViewportManager getMapViewportManager() {
        return mapContext.getMapViewportManager();
    }

    @NonNull
    public VenueLayerManager getVenueLayerManager() {
        return mapContext.getVenueLayerManager();
    }

    /**
     * @return True if landmarks and 3D buildings may be shown with the current scheme.
     */
    public final boolean canShowLandmarks() {
        // Example: a satellite scheme, or any scheme with the GREY overlay, gives false, and the
        // landmark and building setters then turn both features off.
        return !mapScheme.isSatellite() && mapScheme.getOverlayMode() != MapScheme.OverlayMode.GREY;
    }

    /**
     * Resumes rendering the map.
     */
    public void resume() {
        // resumeRendering runs first, so the map is attached before venues start.
        resumeRendering();
        // The venue service starts only when venues are enabled; it rebuilds its indicator image
        // when the default language changed since the last start.
        getVenueLayerManager().startAsync(getResources());
    }

    /**
     * Pauses rendering the map.
     */
    public void pauseRendering() {
        // Overlay, compass and render view are paused before detachMap removes the listeners and
        // the Map.
        setMapViewportToDebugView(null);
        if (overlayView != null) {
            overlayView.onPause();
        }
        // The compass is stopped here: its sensor listeners and sensor thread are released.
        compassManager.onPause();
        mapView.onPause();
        detachMap();
        getLayers().onPause();
        // Unregister traffic manager.
        trafficLayer.setMapView(null);
        // Matches the registrations in resumeRendering; the receiver and options listener stay
        // inactive until the next resume.
        connectivityReceiver.unregisterReceiver(getContext());
        MapOptionsManager.getInstance().removeOnMapOptionsChangeListener(mapOptionsListener);

        resumed = false;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // Runs in order: layer state, configuration (which runs applyConfiguration), landmark and
        // building flags, then the saved scheme, which overrides the scheme applyConfiguration
        // chose. Without a map only the layer state, the configuration values and the scheme take
        // effect.
        SavedState state = (SavedState)parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        getLayers().onRestoreInstanceState(state.layersState);
        setConfiguration(state.configuration);
        setLandmarksVisibility(state.landmarksVisible);
        set3DBuildingsVisibility(state.buildings3dVisible);
        // Scheme listeners registered by attachMap or setMapEventDelegate hear this change.
        getMapScheme().apply(state.mapScheme);
    }

    /**
     * @param config The configuration to apply.
     */
    public void setConfiguration(@NonNull MapViewConfiguration config) {
        // Values from the argument are applied at once when a map exists; otherwise they wait for
        // setMap.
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
        // The overlay, compass rotator and position layer receive this view only while a map is
        // set, and null otherwise.
        MapCanvasView mapCanvasView = map != null ? this : null;
        if (overlayView != null) {
            overlayView.setMap(mapCanvasView);
        }
        compassMapRotator.setMap(mapCanvasView);
        if (hereMap != null) {
            // Touch handling and registration of the viewport manager happen only here, not in the
            // constructor, which takes the context's map without calling setMap.
            setOnTouchListener(internalTouchListener);

            Extras.Map.setMaximumTiltFunction(hereMap, maxTiltFunction);

            hereMap.setPedestrianFeaturesVisible(EnumSet.allOf(Map.PedestrianFeature.class));

            // The viewport manager is a one-shot ready listener, so it hears only the next draw
            // after this call.
            addListener(getMapViewportManager());
            applyConfiguration();
        } else {
            setOnTouchListener(null);

            removeListener(getMapViewportManager());
        }

        // The position layer's map listener moves from its old view to this one, or to none when
        // the map is null.
        getPositionLayer().setMapCanvasView(mapCanvasView);
    }

    /**
     * @param listener The delegate that the underlying HERE Map will use to notify about the
     *                 gestures recognized on a touch event stream; it also hears the scheme changes.
     */
    public void setMapEventDelegate(@Nullable MapEventDelegate listener) {
        // Keeps at most one delegate: old ones leave the list and the scheme's three listener
        // lists before the new one is added. A null argument only clears.
        MapScheme scheme = getMapScheme();
        for (MapEventDelegate old : mapEventDelegates) {
            scheme.removeThemeModeChangedListener(old);
            scheme.removeLightModeChangedListener(old);
            scheme.removeOverlayModeChangedListener(old);
        }
        mapEventDelegates.clear();
        if (listener != null) {
            mapEventDelegates.add(listener);
            scheme.addThemeModeChangedListener(listener);
            scheme.addLightModeChangedListener(listener);
            scheme.addOverlayModeChangedListener(listener);
        }
    }

    /**
     * @param enabled Setups the compass indicator mode for the positioning marker.
     */
    public void setNavigationTrackingIndicator(boolean enabled) {
        if (enabled) {
            getPositionLayer().enableNavigationTracking();
        } else {
            getPositionLayer().disableNavigationTracking();
        }
    }

    /**
     * @param enabled Setups the heading update for the positioning marker.
     */
    public void setPositionHeadingIndicator(boolean enabled) {
        if (enabled) {
            getPositionLayer().enableCompassInPosition();
        } else {
            getPositionLayer().disableCompassInPosition();
        }
    }

    /**
     * @param show Setups whether if true, sets the overlay mode to
     *             {@link MapScheme.OverlayMode#TRAFFIC},
     *             otherwise {@link MapScheme.OverlayMode#NONE}.
     */
    public void setShowTrafficInfo(boolean show) {
        // Example: show with online allowed sets TRAFFIC; show with online off, or hide, turns an
        // existing TRAFFIC overlay into NONE; another overlay such as GREY is left alone.
        if (show && getAllowOnline()) {
            getMapScheme().setOverlayMode(MapScheme.OverlayMode.TRAFFIC);
        } else if (getMapScheme().getOverlayMode().equals(MapScheme.OverlayMode.TRAFFIC)) {
            getMapScheme().setOverlayMode(MapScheme.OverlayMode.NONE);
        }
        // Stored whatever the outcome, so trafficInfoListener can turn traffic on later when the
        // online setting changes.
        showTrafficInfo = show;
        updateMapLayers();
    }

    /**
     * Sets the custom overlay view by providing layout ID.
     *
     * @param id Identifier of layout to inflate to create overlay.
     */
    public void setOverlayView(int id) {
        // Id 0 hides the current overlay. A repeated id skips the switch but still wires the
        // layers button again below.
        if (id == 0) {
            setOverlayView(null);
            currentOverlayId = 0;
        } else if (currentOverlayId != id) {
            MapOverlayView overlay = overlayViewsById.get(id);
            if (overlay == null) {
                LayoutInflater layoutinflater = LayoutInflater.from(getContext());
                // Inflated without attaching; the private setOverlayView adds it to this layout.
                View overlayView = layoutinflater.inflate(id, this, false);
                if (!(overlayView instanceof MapOverlayView)) {
                    // A layout whose root does not implement MapOverlayView is rejected before
                    // anything is cached.
                    throw new RuntimeException(
                            "overlayButtonLayout (" + overlayView + ") must implement MapOverlayView");
                } else {
                    overlay = (MapOverlayView)overlayView;
                    overlayViewsById.put(id, overlay);
                    overlayLayoutOrientation = getContext().getResources().getConfiguration().orientation;
                }
            }
            setOverlayView(overlay);
            currentOverlayId = id;
        }
        // Runs for every id, replacing any earlier click listener on the current overlay's layers
        // button.
        MapOverlayView v = getMapOverlayView();
        if (v == null) {
            return;
        }
        View layersButton = v.getControl(MapOverlayView.OverlayControl.LAYERS_BUTTON);
        if (layersButton != null) {
            layersButton.setOnClickListener(buttonView -> {
                Analytics.log(new AnalyticsEvent.MapLayerClick());
                mapOptionsController.show();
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
        // While false, internalTouchListener consumes touches before the render view sees them;
        // touch listeners and the interceptor in dispatchTouchEvent still receive them.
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
        // Duplicates are ignored; each listener hears only the next draw after it was added and
        // must register again for later ones.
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
        // dispatchTouchEvent offsets events by this view's left and top, so it must be placed in
        // this layout's coordinates.
        touchInterceptorView = view;
    }

    /**
     * Adds an observer, which will be notified when a MapCanvas's size has changed.
     *
     * @param listener An observer to be added.
     */
    public void addListener(@NonNull SizeChangedListener listener) {
        // Notified by the render listener with the render size.
        sizeChangedListeners.addIfAbsent(listener);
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
        // The fixed center changes only when the FREE_MODE flag flips. Example: leaving FREE_MODE
        // makes rotate and zoom keep the map center fixed.
        if (newTrackingMode.isSet(HereMap.TrackingMode.FREE_MODE)
                != mapContext.getTrackingMode().isSet(HereMap.TrackingMode.FREE_MODE)) {
            updateFixedMapCenter(newTrackingMode);
        }
        return mapContext.setTrackingMode(newTrackingMode);
    }

    /**
     * Updates the state of the map scheme.
     */
    public final void updateMapScheme() {
        // Without a map nothing changes; the posted size callback relies on this guard.
        if (hereMap == null) {
            return;
        }
        updateMapLayers();
    }

    /**
     * Features the configuration disables are left as last set, never turned back on here.
     */
    public final void updateLandmarksAndBuildings() {
        if (configuration.landmarksEnabled) {
            setLandmarksVisibility(canShowLandmarks());
        }
        if (configuration.buildingsEnabled) {
            set3DBuildingsVisibility(canShowLandmarks());
        }
    }

    public final void updateMapLayers() {
        // Example: traffic requested but configuration.trafficEnabled false leaves traffic flow
        // off.
        boolean isTrafficEnabled = showTrafficInfo && configuration.trafficEnabled;
        if (hereMap != null) {
            // The Map receives the scheme as its string form, the same form SavedState stores.
            hereMap.setMapScheme(mapScheme.toString());
            trafficLayer.setAllowOnline(allowOnlineProvider);
            trafficLayer.setTrafficFlowEnabled(isTrafficEnabled);
        }
        // The transit layer mode is set even without a map and follows the overlay mode.
        getLayers().getTransitLayer().setLayerMode(
                TransitLayer.getLayerMode(getMapScheme().getOverlayMode()));
        updateLandmarksAndBuildings();
    }

    /**
     * New gesture listeners go to the front. Listeners added later hear gestures ahead of
     * earlier ones.
     */
    public void addMapGestureListener(@NonNull MapEventDelegate listener) {
        // A listener already present keeps its position.
        if (!mapGestureListeners.contains(listener)) {
            mapGestureListeners.add(0, listener);
        }
    }

    public void addTrackingChangedListener(@NonNull TrackingChangedListener listener) {
        this.mapContext.addTrackingChangedListener(listener);
    }

    public void removeMapGestureListener(@NonNull MapEventDelegate listener) {
        mapGestureListeners.remove(listener);
    }

    public void removeTrackingChangedListener(@NonNull TrackingChangedListener listener) {
        this.mapContext.removeTrackingChangedListener(listener);
    }

    public MapCanvasView(@NonNull Context context, AttributeSet attributeSet) {
        // Passes defStyleAttr 0, so only the attributes and the theme supply styled values.
        this(context, attributeSet, 0);
    }

    /**
     * The map comes from the process's map holder.
     */
    public MapCanvasView(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The map context comes from HereMapHolder for this context, with a new render view and
        // scheme and the shared traffic layer manager; the map options controller is created by
        // the other constructor.
        this(context,
                attributeSet,
                defStyleAttr,
                Preconditions.checkNotNull(HereMapHolder.getMap(context)),
                new MapViewInternal(context),
                TrafficLayerManager.getInstance(context),
                new MapScheme(),
                null);
    }

    @VisibleForTesting
    public MapCanvasView(Context context,
                         AttributeSet attributeSet,
                         int defStyleAttr,
                         @NonNull HereMap mapContext,
                         @NonNull MapViewInternal mapView,
                         @NonNull TrafficLayerManager trafficLayer,
                         @NonNull MapScheme mapScheme,
                         @Nullable MapOptionsViewController mapOptionsViewController) {
        super(context, attributeSet, defStyleAttr);
        // The base layout is attached first so the findViewById calls below can find its views.
        LayoutInflater.from(context).inflate(R.layout.map_canvas_layout_base, this, true);

        mapOptionsController = mapOptionsViewController == null
                ? new MapOptionsViewController(this) : mapOptionsViewController;

        // overlayButtonLayout defaults to 0, which means no overlay; venuesEnabled defaults to
        // true. The array is recycled before any other work.
        TypedArray typedArray = context.obtainStyledAttributes(
                attributeSet, R.styleable.MapCanvasView, defStyleAttr, 0);
        int buttonLayoutRes = typedArray.getResourceId(
                R.styleable.MapCanvasView_overlayButtonLayout, 0);
        boolean venuesAttribute = typedArray.getBoolean(R.styleable.MapCanvasView_venuesEnabled, true);
        typedArray.recycle();
        venuesEnabled = venuesAttribute;

        String logVenuesEnabled = "Venues enabled:    " + venuesAttribute;

        this.mapContext = mapContext;
        // Taken straight from the map context, so touch handling, the tilt function and
        // applyConfiguration wait for a later setMap call.
        hereMap = this.mapContext.getMpaMap();
        compassManager = this.mapContext.getCompassManager();
        compassMapRotator = this.mapContext.getCompassHeadingMapRotator();

        this.mapView = mapView;
        this.trafficLayer = trafficLayer;

        this.mapScheme = mapScheme;

        // Starts from the traffic layer's own state.
        showTrafficInfo = trafficLayer.isTrafficEnabled();
        // mapAttached is still false here, so the scheme's clear color for the current zoom is
        // painted until the first draw.
        updateBackgroundColor();

        configuration = new MapViewConfiguration();
        // Both animators target the render view, matching the overridden translation accessors.
        translationXAnimator = ObjectAnimator.ofFloat(this.mapView, "translationX", 0f);
        translationYAnimator = ObjectAnimator.ofFloat(this.mapView, "translationY", 0f);

        ((ViewGroup)findViewById(R.id.internalMapContainer)).addView(this.mapView);

        // The base layout must provide map_properties; it becomes infoText.
        View propertiesView = findViewById(R.id.map_properties);
        Preconditions.checkNotNull(propertiesView);
        infoText = (TextView)propertiesView;

        // Runs last: the overlay needs the base layout, and its layers button opens
        // mapOptionsController.
        setOverlayView(buttonLayoutRes);
    }

    public void setMapPropertiesVisible(boolean mapPropertiesVisible) {
    }

    public void setMapViewportDebugVisible(boolean visible) {
    }

    /**
     * Without a map the listener is not added, nor kept for a later map.
     */
    public void addMapTransformListener(@NonNull Map.OnTransformListener listener) {
        Map map = hereMap;
        if (map != null) {
            map.addTransformListener(listener);
        }
    }

    public void removeMapTransformListener(@NonNull Map.OnTransformListener listener) {
        Map map = hereMap;
        if (map != null) {
            map.removeTransformListener(listener);
        }
    }

    /**
     * Goes straight to the render view, independent of attachMap and detachMap.
     */
    public void addRenderListener(@NonNull OnMapRenderListener listener) {
        mapView.addOnMapRenderListener(listener);
    }

    public void removeRenderListener(@NonNull OnMapRenderListener listener) {
        mapView.removeOnMapRenderListener(listener);
    }

    /**
     * Duplicates are ignored.
     */
    public void addConfigurationListener(@NonNull ConfigurationListener listener) {
        if (!configurationListeners.contains(listener)) {
            configurationListeners.add(listener);
        }
    }

    public void removeConfigurationListener(@NonNull ConfigurationListener listener) {
        configurationListeners.remove(listener);
    }

    /**
     * Register an OverlayViewListener with the MapCanvasView.
     *
     * @param listener The listener to register on overlay view changed.
     */
    public void addListener(@NonNull OverlayViewListener listener) {
        // Duplicates are ignored; listeners hear only overlays shown after they were added.
        if (!overlayListeners.contains(listener)) {
            overlayListeners.add(listener);
        }
    }

    public void removeListener(@NonNull OverlayViewListener listener) {
        overlayListeners.remove(listener);
    }

    /**
     * Hides the map options.
     */
    public void hideMapOptions() {
        MapOptionsViewController controller = this.mapOptionsController;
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
        // False when either the width or the height of the map context is zero.
        return getMap().getWidth() != 0 && getMap().getHeight() != 0;
    }

    /**
     * Pauses rendering the map and stops listening for venue links.
     */
    public void pause() {
        pauseRendering();
    }

    /**
     * Removes all created overlay views.
     */
    public void clearOverlayViews() {
        // setOverlayView(0) first pauses and hides the current overlay, so no cached view is still
        // active when it is removed.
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
    public MapOptionsViewController getMapOptionsViewController() {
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
    public CompassHeadingMapRotator getCompassMapRotator() {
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
    public TrafficLayerManager getTrafficLayer() {
        return trafficLayer;
    }

    @NonNull
    private MapViewInternal getMapView() {
        return mapView;
    }

    /**
     * @return A copy of the current configuration.
     */
    @NonNull
    public MapViewConfiguration getConfiguration() {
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
        // INVISIBLE hides the logo but keeps its layout space.
        mapView.setCopyrightLogoVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean getLandmarksVisibility() {
        // The cache is refreshed from the Map when one exists, and returned unchanged otherwise.
        Map map = hereMap;
        if (map != null) {
            cachedLandmarksVisible = map.areLandmarksVisible();
        }
        return cachedLandmarksVisible;
    }

    public void setLandmarksVisibility(boolean active) {
        if (hereMap != null) {
            // Example: active true under a satellite scheme still hides landmarks, and the cache
            // records false; without a map neither the Map nor the cache changes.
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
            // Same rule as landmarks: extruded buildings show only when requested and the scheme
            // allows them.
            boolean visible = active && canShowLandmarks();
            hereMap.setExtrudedBuildingsVisible(visible);
            cached3DBuildingsVisible = visible;
        }
    }

    public void setAllowOnline(@Nullable BooleanPersistentValue allowOnlineProvider) {
        // Does not subscribe by itself; the traffic listener is added on the next attach, and
        // updateMapLayers passes the provider to the traffic layer.
        this.allowOnlineProvider = allowOnlineProvider;
    }

    private boolean getAllowOnline() {
        BooleanPersistentValue provider = allowOnlineProvider;
        // A missing provider counts as offline.
        return provider != null && provider.get();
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
        // Returns the live table, not a copy.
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
        // Order: touch listeners get copies, the show-press detector sees the original, then the
        // interceptor, then the render view. The detector sees every event even when the
        // interceptor consumes it.
        for (TouchEventListener listener : touchEventListeners) {
            MotionEvent notification = MotionEvent.obtain(event);
            listener.onTouchEvent(notification);
            notification.recycle();
        }

        showPressDetector.onTouchEvent(event);

        View interceptor = touchInterceptorView;
        if (interceptor != null) {
            MotionEvent notification = MotionEvent.obtain(event);
            // Example: an interceptor at left 100 and top 50 receives a touch at (130, 70) as (30,
            // 20).
            notification.offsetLocation(
                    -interceptor.getLeft(), -interceptor.getTop());
            boolean processed;
            try {
                // The copy is recycled even if the interceptor throws.
                processed = interceptor.dispatchTouchEvent(notification);
            } finally {
                notification.recycle();
            }
            if (processed) {
                return true;
            }
        }

        // Reached only when there is no interceptor or it did not consume the event; the render
        // view's touch listener runs from here.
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
     * Holds what this view saves itself; dispatchSaveInstanceState keeps child views from saving
     * their own state.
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
            // The scheme travels only as its name, so state in MapScheme that toString()
            // does not encode is not restored.
            mapScheme = MapScheme.create(parcel.readString());
            // The array length must match the two booleans writeToParcel writes, in the same
            // order.
            boolean[] tmp = new boolean[2];
            parcel.readBooleanArray(tmp);
            landmarksVisible = tmp[0];
            buildings3dVisible = tmp[1];
            layersState = parcel.readParcelable(SavedState.class.getClassLoader());
        }

        /**
         * Writes fields in the order the Parcel constructor reads them; changing one side requires
         * the same change on the other.
         */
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
        // Landmark and building flags come from the Map when one exists, otherwise from the
        // caches.
        Parcelable parcelable = super.onSaveInstanceState();
        return new SavedState(
                parcelable,
                getConfiguration(),
                getMapScheme(),
                getLandmarksVisibility(),
                get3DBuildingsVisibility(),
                getLayers().onSaveInstanceState());
    }

    @Override
    public void dispatchSaveInstanceState(@NonNull SparseArray<Parcelable> flags) {
        // Saves only this view's state, not that of the render view or the overlays.
        super.dispatchFreezeSelfOnly(flags);
    }

    @Override
    public void dispatchRestoreInstanceState(@NonNull SparseArray<Parcelable> flags) {
        // Restores only this view's state, matching dispatchSaveInstanceState.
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

    /**
     * One-shot: the post-draw handler removes each listener before notifying it.
     */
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
        // The viewport manager receives this layout's size; the render listener reports the render
        // size separately.
        getMapViewportManager().onSizeChanged(w, h);
    }

    @Override
    public float getTranslationX() {
        // Translation accessors read and write the render view, so this layout itself never moves
        // and the overlay keeps its place.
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
        // Starts from the current translation, so a new animation continues from where a running
        // one stands.
        translationYAnimator.setFloatValues(getTranslationY(), destinationY);
        translationYAnimator.setDuration(duration);
        translationYAnimator.start();
    }

    public void prepareTranslationReset() {
        // Running animations are cancelled and both targets set to 0, but nothing starts until
        // animateTranslationReset.
        translationXAnimator.cancel();
        translationYAnimator.cancel();
        translationXAnimator.setFloatValues(getTranslationX(), 0);
        translationYAnimator.setFloatValues(getTranslationY(), 0);

        if (overlayView != null) {
            overlayView.setTargetTranslation(0, 0);
        }
    }

    public void resetOverlayView() {
        if (overlayView != null) {
            overlayView.resetTranslationAnimation();
        }
    }

    private void setMapViewportToDebugView(@Nullable MapViewport currentViewport) {
    }

    /**
     * Replaces the current overlay view.
     */
    private void setOverlayView(@Nullable MapOverlayView mapOverlayView) {
        // Switching to the same view does nothing. The old overlay is paused, unbound and set to
        // GONE but stays a child, so it can be reused from the cache.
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
            // Overlay listeners hear the new view before it is added and bound to this view.
            for (OverlayViewListener listener : overlayListeners) {
                listener.onOverlayViewChanged(overlayView);
            }

            View v = (View)overlayView;
            // Added only the first time, so showing a cached overlay again does not add a second
            // child.
            if (v.getParent() != this) {
                addView((View)overlayView);
            }
            v.setVisibility(VISIBLE);
            overlayView.setMap(this);
            // Outside the resumed state, resumeRendering resumes the overlay later.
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
        // maxTiltFunction reads the field, so the engine takes the new profile's limits from the
        // next zoom change on.
        zoomTiltProfile = profile;
    }

    public void subscribeTrafficInfo() {
        // Called once per attach; detachMap removes the listener.
        if (allowOnlineProvider != null) {
            allowOnlineProvider.addListener(trafficInfoListener);
        }
    }

    public final void updateFixedMapCenter(@NonNull HereMap.TrackingMode trackingMode) {
        // Example: any mode without FREE_MODE fixes the map center during rotate and zoom, and
        // FREE_MODE releases it; without a gesture object nothing changes.
        if (getMapView().getMapGesture() != null) {
            getMapView().getMapGesture().setFixedMapCenterOnMapRotateZoom(
                    !trackingMode.isSet(HereMap.TrackingMode.FREE_MODE));
        }
    }

    public void animateTranslationReset() {
        // Replays the values from prepareTranslationReset; without that call it replays the last
        // values set.
        translationXAnimator.start();
        translationYAnimator.start();
        if (overlayView != null) {
            overlayView.startTranslationAnimation();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Sets the engine's background clear color through a static call, in addition to this
        // layout's background.
        Extras.Utils.setBackgroundClearColor(color);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setOnTouchListener(@Nullable View.OnTouchListener listener) {
        // Forwards to the render view, so a listener set on this layout handles the render view's
        // touches.
        mapView.setOnTouchListener(listener);
    }

    public final void updateBackgroundColor() {
        HereMap map = getMap();
        // Paints only while detached; once attached, the first draw removes the background
        // instead.
        if (!mapAttached) {
            double zoomLevel = map.getZoomLevel();
            setBackgroundColor(MapClearColorUtils.getMapClearColorForZoomLevel(getMapScheme(), zoomLevel));
        }
    }

    public void resetCompassRotation() {
        // Turned off only when it is on, with an instant transition and the context switch reason.
        if (compassMapRotator.isCompassOn()) {
            compassMapRotator.turnCompassOff(TransitionStyle.INSTANT,
                    CompassHeadingMapRotator.ExitReason.CONTEXT_SWITCH);
        }
    }

    /**
     * Only the objects that belong to one of the canvas's layers count, as the views that show
     * them, and the map's traffic events.
     */
    @NonNull
    public List<MapObjectView<?>> viewsOf(@NonNull List<ViewObject> objects) {
        // Keeps input order; traffic events get a new wrapper on each call, map objects not found
        // in any layer are dropped, and other kinds are skipped. Example: a traffic event, a
        // marker in no layer and a layer marker give two views.
        List<MapObjectView<?>> views = new ArrayList<>();
        for (ViewObject object : objects) {
            if (object instanceof TrafficEventObject) {
                views.add(new TrafficEventMapObject((TrafficEventObject) object));
            } else if (object instanceof MapObject) {
                MapObjectView<? extends MapObjectData> view =
                        getLayers().findInLayers((MapObject) object);
                if (view != null) {
                    views.add(view);
                }
            }
        }
        return views;
    }

    /**
     * A finger held still on the map: the gesture listeners, then the delegate, hear the press
     * with the views of the map objects under it (a long press that follows resolves that place).
     */
    @NonNull
    public final GestureDetector showPressDetector = new GestureDetector(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onShowPress(MotionEvent event) {
                    // The field initializer runs after the superclass constructor, so getContext()
                    // is available. Every gesture listener, then the delegate, hears the press; a
                    // result consumes nothing.
                    List views = viewsOf(getMap().getSelectedObjects(new PointF(event.getX(), event.getY())));
                    for (MapEventDelegate delegate : mapGestureListeners) {
                        delegate.onShowPress(event, views);
                    }
                    for (MapEventDelegate delegate : mapEventDelegates) {
                        delegate.onShowPress(event, views);
                    }
                }
            });

    /**
     * Hands the map's gestures to map event delegates in order. The first delegate that consumes
     * an event ends its delivery; the calls without a result reach every delegate.
     */
    public class MapGestureForwarder implements MapGesture.OnGestureListener {
        @NonNull
        public final List<MapEventDelegate> delegates;

        public MapGestureForwarder(@NonNull List<MapEventDelegate> delegates) {
            this.delegates = delegates;
        }

        /**
         * Stops at the first delegate returning true, so delegates later in the list do not see
         * that event.
         */
        private boolean deliver(@NonNull Predicate<MapEventDelegate> call) {
            for (MapEventDelegate delegate : delegates) {
                if (call.test(delegate)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onPanStart() {
            delegates.forEach(MapEventDelegate::onPanStart);
        }

        @Override
        public void onPanEnd() {
            delegates.forEach(MapEventDelegate::onPanEnd);
        }

        @Override
        public void onMultiFingerManipulationStart() {
            delegates.forEach(MapEventDelegate::onMultiFingerManipulationStart);
        }

        @Override
        public void onMultiFingerManipulationEnd() {
            delegates.forEach(MapEventDelegate::onMultiFingerManipulationEnd);
        }

        @Override
        public boolean onMapObjectsSelected(List<ViewObject> objects) {
            // Example: no recognised views returns false without calling anyone; for
            // gestureForwarder a listener may still consume the selection and stop delivery, but
            // the result is false, so only eventDelegateForwarder can return true.
            List<MapObjectView<?>> views = viewsOf(objects);
            // The gesture listeners hear a selection, but it is the event delegate's to handle:
            // the position button, a listener on every map screen, consumes each one.
            return !views.isEmpty() && deliver(d -> d.onMapObjectsSelected(views))
                    && delegates == mapEventDelegates;
        }

        @Override
        public boolean onTapEvent(PointF point) {
            // Taps, like the other boolean gestures below, stop at the first delegate that
            // consumes them.
            return deliver(d -> d.onTapEvent(point));
        }

        @Override
        public boolean onDoubleTapEvent(PointF point) {
            return deliver(d -> d.onDoubleTapEvent(point));
        }

        @Override
        public void onPinchLocked() {
            delegates.forEach(MapEventDelegate::onPinchLocked);
        }

        @Override
        public boolean onPinchZoomEvent(float scaleFactor, PointF point) {
            return deliver(d -> d.onPinchZoomEvent(scaleFactor, point));
        }

        @Override
        public void onRotateLocked() {
            delegates.forEach(MapEventDelegate::onRotateLocked);
        }

        @Override
        public boolean onRotateEvent(float angle) {
            return deliver(d -> d.onRotateEvent(angle));
        }

        @Override
        public boolean onTiltEvent(float angle) {
            return deliver(d -> d.onTiltEvent(angle));
        }

        @Override
        public boolean onLongPressEvent(PointF point) {
            return deliver(d -> d.onLongPressEvent(point));
        }

        @Override
        public void onLongPressRelease() {
            // Release notices go to every delegate, even after a delegate consumed the long press.
            delegates.forEach(MapEventDelegate::onLongPressRelease);
        }

        @Override
        public boolean onTwoFingerTapEvent(PointF point) {
            return deliver(d -> d.onTwoFingerTapEvent(point));
        }
    }
}
