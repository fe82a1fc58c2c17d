/*
 * Wraps an MPA Map: most calls pass straight to it, while center, zoom, orientation, tilt and
 * whole-property updates go through the current MapPropertiesDelegate. The constructor builds a
 * default delegate that serves as the source for a free delegate and a tracking delegate, then the
 * viewport, layers, venue manager, compass and rotator. It starts in free mode, and once the
 * MapEngine init callback runs it links the position layer to the rotator and switches to
 * tracking. Every delegate switch goes through the private setMapPropertiesDelegate, which
 * detaches the old delegate, attaches the new one, rolls back on refusal and notifies tracking
 * listeners. Calls that take a Map.Animation pass it through getAnimationValue, so disabling
 * animations forces NONE.
 */
package com.here.mapcanvas;

import android.content.Context;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.ApplicationContext;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapDetailLevel;
import com.here.android.mpa.mapping.MapState;
import com.here.components.backends.Servers;
import com.here.mapcanvas.animation.MapGlobalCamera;
import com.here.mapcanvas.layer.MapLayerCollection;
import com.here.mapcanvas.layer.PositionLayer;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper around the MPA {@link Map} that routes map properties through a delegate chosen by the
 * tracking mode.
 */
public class HereMap implements MapProperties {

    /**
     * Defines the set of supported Map orientation modes.
     */
    public enum OrientationMode {

        FREE_MODE(1),

        NORTH_UP_MODE(2);

        /**
         * Public and final, so callers may read it directly; index() returns the same value.
         */
        public final int m_index;

        OrientationMode(int index) {
            m_index = index;
        }

        public int index() {
            return m_index;
        }
    }

    /**
     * Defines the set of supported Map tracking modes.
     */
    public enum TrackingMode {

        /**
         * The map uses the free map properties delegate.
         */
        FREE_MODE(1),

        /**
         * The map uses the tracking map center delegate.
         */
        TRACKING_MODE(2),

        /**
         * Some custom delegate set via {@link HereMap#setMapPropertiesDelegate(MapPropertiesDelegate)} is used.
         */
        CUSTOM_MODE(6);

        /**
         * Values act as bit flags: FREE_MODE 1 (0b001), TRACKING_MODE 2 (0b010) and CUSTOM_MODE 6
         * (0b110), so CUSTOM_MODE carries the TRACKING_MODE bit but not the FREE_MODE bit.
         */
        public final int m_index;

        TrackingMode(int index) {
            m_index = index;
        }

        public int index() {
            return m_index;
        }

        /**
         * True when every bit of mode is present in this value. Example:
         * CUSTOM_MODE.isSet(TRACKING_MODE) gives 6 & 2 = 2, so true; CUSTOM_MODE.isSet(FREE_MODE)
         * gives 6 & 1 = 0, so false; TRACKING_MODE.isSet(CUSTOM_MODE) gives 2 & 6 = 2, which is
         * not 6, so false.
         */
        public boolean isSet(TrackingMode mode) {
            return (index() & mode.index()) == mode.index();
        }
    }

    /**
     * Strict upper bound used by the constructor: a screen reporting 320 dpi disables EGL
     * anti-aliasing, while one reporting exactly 300 keeps it.
     */
    public static final int MAX_ANTIALIASING_DENSITY_DPI = 300;

    /**
     * Rejects NaN only; infinities pass this check.
     */
    public static boolean check(double num) {
        return !Double.isNaN(num);
    }

    public static boolean check(float num) {
        return !Float.isNaN(num);
    }

    /**
     * A null coordinate and one whose isValid() is false are both rejected, so the setters below
     * can accept unchecked input.
     */
    public static boolean check(@Nullable GeoCoordinate geoPoint) {
        return geoPoint != null && geoPoint.isValid();
    }

    public final Map m_map;
    /**
     * Set as the source of each delegate that gets attached, including custom ones, by the private
     * setMapPropertiesDelegate.
     */
    public final MapPropertiesDelegate m_defaultMapPropertiesDelegate;
    public final TrackingMapCenterDelegate m_trackingMapCenterDelegate;
    /**
     * Typed as the base interface; it is the delegate chosen by setTrackingMode for any mode other
     * than TRACKING_MODE.
     */
    public final MapPropertiesDelegate m_freeMapPropertiesDelegate;
    public final MapGlobalCamera m_mapGlobalCamera;
    public final MapViewport m_viewport;
    public final MapViewportManager m_viewportManager;
    public final MapLayerCollection m_layers;
    public final VenueLayerManager m_venueLayerManager;
    public final CompassManager m_compassManager;
    public final CompassHeadingMapRotator m_mapRotator;
    /**
     * Duplicates are refused on add; the listeners are called in registration order after each
     * successful delegate switch.
     */
    public final ArrayList<MapCanvasView.TrackingChangedListener> m_trackingChangedListeners;

    /**
     * Null until the constructor's first switch succeeds; the property getters and setters
     * dereference it without a null check.
     */
    public MapPropertiesDelegate m_delegate;
    @NonNull
    public TrackingMode m_trackingMode = TrackingMode.TRACKING_MODE;
    /**
     * Read by getAnimationValue on every animated call, independent of the global camera's own
     * setting.
     */
    public boolean m_mapAnimationsEnabled = true;

    public HereMap(@NonNull Context context, @NonNull Map map) {
        m_mapGlobalCamera = new MapGlobalCamera();
        m_trackingChangedListeners = new ArrayList<>();
        m_map = map;
        m_defaultMapPropertiesDelegate = new DefaultMapPropertiesDelegate();
        m_trackingMapCenterDelegate = new TrackingMapCenterDelegate(PositioningManager.getInstance());
        // Both built-in delegates get the default delegate as source here, and
        // setMapPropertiesDelegate sets it again on each attach.
        m_trackingMapCenterDelegate.setSource(m_defaultMapPropertiesDelegate);
        m_freeMapPropertiesDelegate = new FreeMapPropertiesDelegate();
        m_freeMapPropertiesDelegate.setSource(m_defaultMapPropertiesDelegate);
        // Runs before the viewport, layers and compass are created, so those fields are still null
        // when the free delegate's onAttach receives this map.
        setMapPropertiesDelegate(m_freeMapPropertiesDelegate, TrackingMode.FREE_MODE);
        m_viewport = new MapViewport(this, context);
        m_viewportManager = new MapViewportManager(m_viewport);
        // The NavigationManager instance is required by the layer collection built next, so it is
        // checked for null first.
        NavigationManager navigationManager = Preconditions.checkNotNull(NavigationManager.getInstance());
        m_layers = new MapLayerCollection(this, m_map, m_viewportManager, m_mapGlobalCamera,
            context, navigationManager);
        m_venueLayerManager = new VenueLayerManager(context, m_map);
        m_compassManager = new CompassManager(context);
        // The rotator shares the viewport and global camera with the rest of this map, so rotation
        // changes go through the same camera.
        m_mapRotator = new CompassHeadingMapRotator(m_compassManager, m_viewport, m_mapGlobalCamera);

        // Anti-aliasing is turned off on high density screens.
        if (context.getResources().getDisplayMetrics().densityDpi > MAX_ANTIALIASING_DENSITY_DPI) {
            // A static map setting applied before MapEngine.init below, so it is in place when the
            // engine starts.
            Extras.MapSettings.setEglAntiAliasing(false);
        }
        // The license key comes from the Places API environment in Servers; the callback runs
        // after initialisation and does not inspect status.
        MapEngine.getInstance().init(new ApplicationContext(context.getApplicationContext()).
            setLicenseKey(Servers.getPlacesApiEnvironment().getLicenseKey()), status -> {
            PositionLayer positionLayer = m_layers.getPositionLayer();
            positionLayer.enableCompassInPosition();
            m_mapRotator.registerRotationListener(positionLayer);
            // Gives the tracking delegate a freshly fetched PositioningManager instance once the
            // engine has initialised.
            m_trackingMapCenterDelegate.setPositioningManager(PositioningManager.getInstance());
            // Uses the private overload, so TRACKING_MODE is recorded and listeners are told; if
            // the tracking delegate refuses to attach, the free delegate stays attached and free
            // mode is kept.
            setMapPropertiesDelegate(m_trackingMapCenterDelegate, TrackingMode.TRACKING_MODE);
        });
    }

    /**
     * Create a map object.
     *
     * @param context Context to create the map for.
     * @param map     Wrapped map.
     * @return New map object wrapping the given map.
     */
    @NonNull
    public static HereMap create(@NonNull Context context, @NonNull Map map) {
        return new HereMap(context, map);
    }

    /**
     * Sets map transitions to the value specified in the parameter.
     *
     * @param enable True to enable transitions, false to disable transitions.
     */
    public void setMapAnimationEnabled(boolean enable) {
        m_mapAnimationsEnabled = enable;
        // The flag is stored separately because getAnimationValue reads it for per-call
        // animations, while the camera is told directly.
        m_mapGlobalCamera.setMapTransitionsEnabled(enable);
    }

    /**
     * Gets an indication of whether transitions are enabled.
     *
     * @return True if transitions are enabled, otherwise returns false.
     */
    public boolean getMapAnimationEnabled() {
        return m_mapAnimationsEnabled;
    }

    public void addSchemeChangedListener(@NonNull final Map.OnSchemeChangedListener listener) {
        m_map.addSchemeChangedListener(listener);
    }

    /**
     * Method adds new tracking mode changed listener to the given HereMap object
     *
     * @param trackingChangedListener Tracking mode changed listener
     */
    public void addTrackingChangedListener(MapCanvasView.TrackingChangedListener trackingChangedListener) {
        // Uses the listener's equals, so registering the same listener twice still yields a single
        // callback per switch.
        if (!m_trackingChangedListeners.contains(trackingChangedListener)) {
            m_trackingChangedListeners.add(trackingChangedListener);
        }
    }

    public void addTransformListener(@NonNull final Map.OnTransformListener listener) {
        m_map.addTransformListener(listener);
    }

    public boolean areExtrudedBuildingsVisible() {
        return m_map.areExtrudedBuildingsVisible();
    }

    public boolean areLandmarksVisible() {
        return m_map.areLandmarksVisible();
    }

    public void executeSynchronized(@NonNull final Runnable runnable) {
        m_map.executeSynchronized(runnable);
    }

    @Nullable
    public PointF geoToPixel(@NonNull final GeoCoordinate coordinate) {
        final Map.PixelResult result = projectToPixel(coordinate);
        // Null when projectToPixel returns null; otherwise whatever point the projection result
        // carries.
        return result != null ? result.getResult() : null;
    }

    public com.here.android.mpa.common.GeoBoundingBox getBoundingBox() {
        return m_map.getBoundingBox();
    }

    @Override
    @Nullable
    public GeoCoordinate getCenter() {
        // The value depends on the attached delegate, so it can differ between free, tracking and
        // custom modes.
        return m_delegate.getCenter();
    }

    /**
     * Gets medium useful for map rotation depending on the heading.
     *
     * @return {@link CompassHeadingMapRotator} that can be used to set and unset a rotation of the
     * given map.
     */
    public CompassHeadingMapRotator getCompassHeadingMapRotator() {
        return m_mapRotator;
    }

    /**
     * Get medium useful for managing compass
     *
     * @return {@link CompassManager}
     */
    @NonNull
    public CompassManager getCompassManager() {
        return m_compassManager;
    }

    public MapDetailLevel getDetailLevel() {
        return Extras.Map.getDetailLevel(m_map);
    }

    public boolean getFadingAnimations() {
        return Extras.Map.getFadingAnimations(m_map);
    }

    public int getHeight() {
        return m_map.getHeight();
    }

    @Override
    public boolean getMap3DMode() {
        return m_delegate.getMap3DMode();
    }

    /**
     * Gets the global camera of the map
     *
     * @return MapGlobalCamera of this map
     */
    @NonNull
    public MapGlobalCamera getMapGlobalCamera() {
        return m_mapGlobalCamera;
    }

    /**
     * Get established layers on the map view
     *
     * @return MapLayerCollection via which map layers can be taken
     */
    public MapLayerCollection getMapLayers() {
        return m_layers;
    }

    @NonNull
    public synchronized MapPropertiesDelegate getMapPropertiesDelegate() {
        // Guards against a call made before any delegate has been attached.
        return Preconditions.checkNotNull(m_delegate);
    }

    public String getMapScheme() {
        return m_map.getMapScheme();
    }

    public List<String> getMapSchemes() {
        return m_map.getMapSchemes();
    }

    public MapState getMapState() {
        return m_map.getMapState();
    }

    /**
     * Gets viewport of the map.
     *
     * @return Viewport object of this map.
     */
    @NonNull
    public MapViewport getMapViewport() {
        return m_viewport;
    }

    /**
     * Gets the {@link MapViewportManager} of this map's viewport
     *
     * @return {@link MapViewportManager} object
     */
    @NonNull
    public MapViewportManager getMapViewportManager() {
        return m_viewportManager;
    }

    public float getMaxTilt() {
        return m_map.getMaxTilt();
    }

    public double getMaxZoomLevel() {
        return m_map.getMaxZoomLevel();
    }

    public float getMinTilt() {
        return m_map.getMinTilt();
    }

    public double getMinZoomLevel() {
        return m_map.getMinZoomLevel();
    }

    /**
     * @return The wrapped map object.
     */
    @NonNull
    public com.here.android.mpa.mapping.Map getMpaMap() {
        return m_map;
    }

    @Override
    public float getOrientation() {
        return m_delegate.getOrientation();
    }

    public OrientationMode getOrientationMode() {
        // Returns FREE_MODE for every map; NORTH_UP_MODE is not returned by this method.
        return OrientationMode.FREE_MODE;
    }

    public int getPixelDensity() {
        return Extras.Map.getPixelDensity(m_map);
    }

    public Map.Projection getProjectionMode() {
        return m_map.getProjectionMode();
    }

    @Nullable
    public MapLocation getProperties() {
        // Whatever the current delegate's get() yields, which may be null.
        return m_delegate.get();
    }

    public double getScaleFromZoomLevel(double zoomLevel) {
        return m_map.getScaleFromZoomLevel(zoomLevel);
    }

    public List<ViewObject> getSelectedObjects(final PointF point) {
        return m_map.getSelectedObjects(point);
    }

    @Override
    public float getTilt() {
        return m_delegate.getTilt();
    }

    @NonNull
    public synchronized TrackingMode getTrackingMode() {
        return m_trackingMode;
    }

    public PointF getTransformCenter() {
        return m_map.getTransformCenter();
    }

    @NonNull
    public VenueLayerManager getVenueLayerManager() {
        return m_venueLayerManager;
    }

    public int getWidth() {
        return m_map.getWidth();
    }

    @Override
    public double getZoomLevel() {
        return m_delegate.getZoomLevel();
    }

    public float getZoomScaleToZoomLevel(double scaleFactor) {
        return Extras.Map.getZoomScaleToZoomLevel(m_map, scaleFactor);
    }

    public boolean isTrafficInfoVisible() {
        return m_map.isTrafficInfoVisible();
    }

    public void pan(@NonNull PointF pointFrom, @NonNull PointF pointTo) {
        m_map.pan(pointFrom, pointTo);
    }

    @NonNull
    public GeoCoordinate pixelToGeo(@NonNull final PointF pixel) {
        return m_map.pixelToGeo(pixel);
    }

    @NonNull
    public List<GeoCoordinate> pixelToGeo(@NonNull final List<PointF> list) {
        return m_map.pixelToGeo(list);
    }

    public com.here.android.mpa.mapping.Map.PixelResult projectToPixel(@NonNull final GeoCoordinate coordinate) {
        return m_map.projectToPixel(coordinate);
    }

    public void removeSchemeChangedListener(@NonNull final Map.OnSchemeChangedListener listener) {
        m_map.removeSchemeChangedListener(listener);
    }

    /**
     * Method removes current tracking mode changed listener from the given HereMap object
     *
     * @param trackingChangedListener Tracking mode changed listener
     */
    public void removeTrackingChangedListener(MapCanvasView.TrackingChangedListener trackingChangedListener) {
        m_trackingChangedListeners.remove(trackingChangedListener);
    }

    public void removeTransformListener(@NonNull Map.OnTransformListener listener) {
        m_map.removeTransformListener(listener);
    }

    /**
     * This overload and the other Map.Animation ones go straight to the MPA map and bypass the
     * delegate; only the animation is filtered.
     */
    public void setCenter(@NonNull final GeoCoordinate coordinate, final Map.Animation animation,
                          final double zoomLevel, final float orientation, final float tilt) {
        m_map.setCenter(coordinate, getAnimationValue(animation), zoomLevel, orientation, tilt);
    }

    public void setCenter(@NonNull final GeoCoordinate coordinate, final com.here.android.mpa.mapping.Map.Animation animation) {
        m_map.setCenter(coordinate, getAnimationValue(animation));
    }

    @Override
    public void setCenter(GeoCoordinate center) {
        // Skips invalid coordinates and ones equal to the current center; if getCenter returns
        // null, equals yields false and the center is still set.
        if (check(center) && !center.equals(getCenter())) {
            m_delegate.setCenter(center);
        }
    }

    public void setCenter(@NonNull final PointF transformCenter, final com.here.android.mpa.mapping.Map.Animation animation,
                          final double zoomLevel, final float orientation, final float tilt) {
        m_map.setCenter(transformCenter, getAnimationValue(animation), zoomLevel, orientation, tilt);
    }

    public void setCenter(MapLocation position) {
        // Always uses Animation.NONE and passes the heading as orientation; it calls the direct
        // overload, so the delegate is not involved.
        setCenter(position.toGeo(), Map.Animation.NONE,
                position.getZoomLevel(), position.getHeading(), position.getTilt());
    }

    /**
     * Replaces the animation with {@link Map.Animation#NONE} if map animations are disabled.
     *
     * @param animation animation configuration specified by user
     * @return correct animation value
     */
    private Map.Animation getAnimationValue(Map.Animation animation) {
        // Example: a caller asking for Animation.LINEAR gets LINEAR while animations are enabled,
        // and NONE after setMapAnimationEnabled(false).
        return m_mapAnimationsEnabled ? animation : Map.Animation.NONE;
    }

    public void setCenterAsync(@NonNull final GeoCoordinate zoomPosition,
                               final com.here.android.mpa.mapping.Map.Animation animation, final double zoomLevel,
                               final float orientation, final float tilt) {
        // Asynchronous variant provided through Extras; it also bypasses the delegate.
        Extras.Map.setCenterAsync(m_map, zoomPosition, getAnimationValue(animation), zoomLevel, orientation, tilt);
    }

    public void setExtrudedBuildingsVisible(boolean visible) {
        m_map.setExtrudedBuildingsVisible(visible);
    }

    public void setFadingAnimations(boolean animate) {
        m_map.setFadingAnimations(animate);
    }

    public void setLandmarksVisible(boolean visible) {
        m_map.setLandmarksVisible(visible);
    }

    /**
     * @return True if the delegate was changed, false otherwise.
     */
    public boolean setMapPropertiesDelegate(@NonNull final MapPropertiesDelegate newDelegate) {
        // Records CUSTOM_MODE even for a built-in delegate; returns false if that delegate is
        // already attached or refuses to attach.
        return setMapPropertiesDelegate(newDelegate, TrackingMode.CUSTOM_MODE);
    }

    @Override
    public void setOrientation(float orientation) {
        // NaN is rejected before the exact float comparison, so a new value is only forwarded when
        // it differs bit for bit from the current one.
        if (check(orientation) && orientation != getOrientation()) {
            m_delegate.setOrientation(orientation);
        }
    }

    public HereMap setProjectionMode(@NonNull final com.here.android.mpa.mapping.Map.Projection projectionMode) {
        m_map.setProjectionMode(projectionMode);
        return this;
    }

    public void setProperties(@NonNull final GeoCoordinate position, final double zoomLevel, final float orientation,
                              final float tilt) {
        // If any of the four values is NaN or the coordinate is invalid, the whole update is
        // dropped without notice.
        if (check(position) && check(zoomLevel) && check(orientation) && check(tilt)) {
            m_delegate.set(position, zoomLevel, orientation, tilt);
        }
    }

    public void setProperties(@NonNull MapLocation position) {
        // Unlike the four-argument overload, the location is passed on unchecked.
        m_delegate.set(position);
    }

    public void setPropertiesAnimated(@NonNull MapLocation position, final com.here.android.mpa.mapping.Map.Animation animation) {
        // Goes through the delegate, unlike the other animated setters, with the animation
        // filtered.
        m_delegate.setAnimated(position, getAnimationValue(animation));
    }

    public void setPropertiesAsync(@NonNull final GeoCoordinate position, final double zoomLevel, final float orientation,
                                   final float tilt) {
        if (check(position) && check(zoomLevel) && check(orientation) && check(tilt)) {
            // Same all-or-nothing validation as setProperties, then the delegate's asynchronous
            // path.
            m_delegate.setAsync(position, zoomLevel, orientation, tilt);
        }
    }

    public void setPropertiesAsync(@NonNull MapLocation position) {
        // Passed to the delegate unchecked, like setProperties(MapLocation).
        m_delegate.setAsync(position);
    }

    @Override
    public void setTilt(float tilt) {
        if (check(tilt) && tilt != getTilt()) {
            m_delegate.setTilt(tilt);
        }
    }

    public void setTilt(float tilt, final Map.Animation animation) {
        // Bypasses the delegate and the equality check done by setTilt(float).
        m_map.setTilt(tilt, getAnimationValue(animation));
    }

    public synchronized boolean setTrackingMode(@NonNull final TrackingMode trackingMode) {
        // Returns true for an unchanged mode, whereas a same-delegate call to
        // setMapPropertiesDelegate returns false.
        if (m_trackingMode == trackingMode) {
            return true;
        }
        if (trackingMode == TrackingMode.FREE_MODE) {
            // Runs before the switch and is not undone if the free delegate then refuses to
            // attach.
            m_viewportManager.resetTransformCenterToVisibleArea();
        }
        // Only TRACKING_MODE maps to the tracking delegate; any other mode, CUSTOM_MODE included,
        // gets the free delegate and is recorded as the mode passed in.
        MapPropertiesDelegate delegate = trackingMode == TrackingMode.TRACKING_MODE
                ? m_trackingMapCenterDelegate : m_freeMapPropertiesDelegate;
        return setMapPropertiesDelegate(delegate, trackingMode);
    }

    @Override
    public void setZoomLevel(double zoomLevel) {
        // Same rule as setOrientation: NaN is dropped, and an exactly equal zoom level is not sent
        // to the delegate.
        if (check(zoomLevel) && zoomLevel != getZoomLevel()) {
            m_delegate.setZoomLevel(zoomLevel);
        }
    }

    public void setZoomLevel(final double zoomLevel, final com.here.android.mpa.mapping.Map.Animation animation) {
        m_map.setZoomLevel(zoomLevel, getAnimationValue(animation));
    }

    public static void setMapOnNavigationManager(
            @NonNull final HereMap hereMap, @NonNull final NavigationManager navigationManager) {
        // Hands the raw MPA map to the NavigationManager, so navigation updates reach the map
        // without going through any delegate.
        navigationManager.setMap(hereMap.m_map);
    }

    /**
     * Each zoomTo overload passes its arguments to the MPA map unchanged except the animation,
     * which goes through getAnimationValue.
     */
    public void zoomTo(
            final GeoBoundingBox geoBoundingBox,
            final Map.Animation animation,
            final float zoomLevel) {
        m_map.zoomTo(geoBoundingBox, getAnimationValue(animation), zoomLevel);
    }

    public void zoomTo(
            final GeoBoundingBox geoBoundingBox,
            final com.here.android.mpa.common.ViewRect viewRect,
            final com.here.android.mpa.mapping.Map.Animation animation,
            final float zoomLevel) {
        m_map.zoomTo(geoBoundingBox, viewRect, getAnimationValue(animation), zoomLevel);
    }

    public void zoomTo(
            final GeoBoundingBox geoBoundingBox,
            final Map.Animation animation,
            final float hAspect,
            final float vAspect) {
        m_map.zoomTo(geoBoundingBox, getAnimationValue(animation), hAspect, vAspect);
    }

    public void zoomTo(
            final GeoBoundingBox geoBoundingBox,
            final int padding_l,
            final int padding_r,
            final Map.Animation animation,
            final float zoomLevel) {
        m_map.zoomTo(geoBoundingBox, padding_l, padding_r, getAnimationValue(animation), zoomLevel);
    }

    private synchronized boolean setMapPropertiesDelegate(
            @NonNull MapPropertiesDelegate newDelegate,
            @NonNull TrackingMode trackingMode) {
        MapPropertiesDelegate oldDelegate = m_delegate;
        // An already attached delegate gives false with no detach or notification; on the first
        // call oldDelegate is null, so equals returns false and attach proceeds.
        if (newDelegate.equals(oldDelegate)) {
            return false;
        }
        if (oldDelegate != null) {
            // The old delegate is detached before the new one attaches, so the two are never
            // attached together.
            oldDelegate.onDetach(this);
        }
        newDelegate.setSource(m_defaultMapPropertiesDelegate);
        // On refusal the old delegate is re-attached with its result ignored, the new delegate's
        // source is cleared, and m_delegate and m_trackingMode stay unchanged.
        if (!newDelegate.onAttach(this)) {
            // Re-attach the previous delegate when the new one refuses to attach.
            if (oldDelegate != null) {
                oldDelegate.onAttach(this);
            }
            newDelegate.setSource(null);
            return false;
        }
        // The delegate and mode are updated together inside the lock before any listener runs, so
        // listeners see the new state.
        this.m_delegate = newDelegate;
        m_trackingMode = trackingMode;
        // Listeners run while this map's monitor is held, so a listener calling a synchronized
        // method here re-enters the same lock on the same thread.
        for (MapCanvasView.TrackingChangedListener trackingChangedListener : m_trackingChangedListeners) {
            trackingChangedListener.onTrackingChanged(trackingMode);
        }
        return true;
    }

    @NonNull
    public List<ViewObject> getSelectedObjects(@NonNull ViewRect viewRect) {
        return m_map.getSelectedObjects(viewRect);
    }
}
