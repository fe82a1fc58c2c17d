/*
 * Drives one position marker drawn on two map overlays, road and foreground, from positioning,
 * orientation, navigation and render events. Position-fix, status and calibration events go
 * through updatePositionState, which picks GRAY, GREEN or COMPASS and pushes it to both layers.
 * Position updates move the markers directly, except when navigation runs in road view, where the
 * render listener's onPreDraw places the marker under the map's transform center before each
 * frame. Listeners on PositioningManager and the orientation source are registered only while the
 * layer is both visible and resumed, so setVisible, onResume and onPause each check the other flag
 * before registering or unregistering.
 */
package com.here.mapcanvas.layer;

import android.content.Context;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.android.mpa.mapping.OnMapRenderListener;
import com.here.components.data.MapObjectData;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.positioning.RoadElementAdapter;
import com.here.mapcanvas.CompassHeadingMapRotator;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.MapViewportManager;
import com.here.mapcanvas.OrientationSource;
import com.here.mapcanvas.animation.AbstractMapAnimator;
import com.here.mapcanvas.animation.MapAnimatorListener;
import com.here.mapcanvas.animation.MapGlobalCamera;
import com.here.mapcanvas.animation.MyLocationAnimator;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.utils.MathUtils;

import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * This class is responsible for showing the position marker on the map.
 */
@SuppressWarnings("WeakerAccess")
public class PositionLayer implements PositioningManager.OnPositionChangedListener,
        CompassHeadingMapRotator.RotationListener, OrientationSource.OrientationListener, MapLayerCollection.MapLayerContainer {

    /**
     * Chosen only by updatePositionState and passed unchanged to both layers.
     */
    public enum PositionState {
        GRAY, // Location not acquired
        GREEN, // Location acquired
        COMPASS // Location acquired and compass-in-position is ON and calibrated
    }

    /**
     * Lifecycle flag kept by onResume and onPause; together with m_visible it decides whether
     * positioning listeners are registered.
     */
    public enum PositionLayerState {
        PAUSED,
        RESUMED
    }

    public static final String LOG_TAG = "PositionLayer";

    /**
     * updatePosition moves the markers only when the new coordinate is farther than this from the
     * current marker anchor.
     */
    public static final double DISTANCE_THRESHOLD = 2; // Meters

    /**
     * onOrientationChanged rotates the markers only when the new orientation differs from the
     * current yaw by more than this.
     */
    public static final float ROTATION_DEGREE_THRESHOLD = 2; // Degrees
    /**
     * Calibration threshold used while the compass source is active; onCompassHeadingRotationStart
     * sets it one higher while the map is rotated by compass heading.
     */
    public static final int CALIBRATION_THRESHOLD = 1;

    /** Map where the Position Marker is displayed on */
    @NonNull
    public final HereMap m_map;

    /** Context in which the Position Marker is displayed */
    @NonNull
    public final Context m_context;

    /** Current position state */
    @NonNull
    public PositionState m_positionState = PositionState.GRAY;

    /**
     * Read by isInRoadView and updatePosition to detect road view and its orientation mode.
     */
    @NonNull
    public final NavigationManager m_navigationManager;

    /** Position Marker's layer */
    @NonNull
    public final PositionOverlayWithHaloLayer m_roadLayer;

    /** Is the compass calibrated */
    public boolean m_isCompassCalibrated;

    /** Is a valid coordinate received */
    public boolean m_hasValidCoordinate;

    /** Foreground layer that shows the position marker above polylines. */
    public final PositionOverlayLayer m_foregroundLayer;

    /** Source for handling orientation events. */
    public final OrientationSource m_orientationSource;

    /** Is the current position in view */
    public boolean m_positionIsInView = true;

    /** Helper class for retrieving events from PositioningManager. */
    @NonNull
    public final RoadElementAdapter m_roadElementAdapter;

    /** Latest received position. */
    public volatile GeoPosition m_currentPosition;

    /** Is the position layer visible */
    public boolean m_visible;

    /**
     * Zoom at which marker scale factors were last set; starts at the zoom read in the
     * constructor, so the first frame rescales only if the zoom has changed since.
     */
    public double m_lastZoomLevelForModelUpdate = 0.0;

    /**
     * Starts PAUSED, so the constructor's setVisible(true) only shows the layers and the first
     * onResume registers the listeners.
     */
    @NonNull
    public PositionLayerState m_positionLayerState = PositionLayerState.PAUSED;

    /**
     * Set by setMapCanvasView and cleared by onDeviceOrientationChanged; focus does nothing while
     * it is null.
     */
    @Nullable
    public MapCanvasView m_mapCanvasView;

    /**
     * Layers showing the position marker
     */
    @NonNull
    public final ImmutableList<MapLayer<?>> m_layers;

    /**
     * Needed, together with a calibrated compass, for the COMPASS state; it also decides whether
     * onCompassHeadingRotationStop restores the compass source.
     */
    public boolean m_compassInPositionOn;

    /**
     * Runs before each frame of the registered view. In road view, onPositionUpdated skips marker
     * moves, so this listener moves the marker instead.
     */
    public final OnMapRenderListener m_mapRenderListener = new OnMapRenderListener.OnMapRenderListenerAdapter() {
        @SuppressWarnings("deprecation")
        @Override
        public void onPreDraw() {
            final double currentZoomLevel = m_map.getZoomLevel();

            // Exact comparison, so any zoom change, however small, rescales both markers.
            if( Double.compare(currentZoomLevel, m_lastZoomLevelForModelUpdate) != 0) {
                setMarkerScaleFactorOnLayers(currentZoomLevel);
                m_lastZoomLevelForModelUpdate = currentZoomLevel;
            }

            if(isInRoadView()) {
                final GeoCoordinate geoCoordinate = getTransformCenterCoordinate();
                // A null transform-center coordinate leaves the marker where it is for this frame.
                if(geoCoordinate != null) {
                    updatePosition(geoCoordinate);
                }
            }
        }
    };

    /**
     * Constructor.
     *
     * @param map                The map containing the position marker.
     * @param context            Context where the marker position marker is shown.
     */
    public PositionLayer(@NonNull final HereMap map, @NonNull final Context context,
                         @NonNull final NavigationManager navigationManager,
                         @NonNull final MapViewportManager mapViewportManager, @NonNull final MapGlobalCamera mapGlobalCamera) {
        m_map = map;
        m_context = context;
        m_navigationManager = navigationManager;
        // Used in this class only for tunnel checks, in the halo update and the ripple decision.
        m_roadElementAdapter = new RoadElementAdapter(PositioningManager.getInstance());
        m_lastZoomLevelForModelUpdate = m_map.getZoomLevel();

        // Created through the overridable factory so tests can substitute it; this object receives
        // its orientation and calibration callbacks.
        m_orientationSource = createOrientationSource();
        m_orientationSource.setOrientationListener(this);
        m_isCompassCalibrated = m_orientationSource.isCompassCalibrated();

        PositionModelBuilder.clearFileCache(context);
        // One model builder is shared by both layers.
        PositionModelBuilder positionModelBuilder = new PositionModelBuilder(map, context);
        m_roadLayer = createRoadLayer(map, context, mapViewportManager, mapGlobalCamera, positionModelBuilder);
        m_foregroundLayer = createForegroundLayer(map, mapViewportManager, mapGlobalCamera, positionModelBuilder);

        // Road layer first; getLayers returns this list.
        m_layers = ImmutableList.of(m_roadLayer, m_foregroundLayer);
        // m_visible starts false, so this call does take effect: with the state still PAUSED it
        // only shows both layers.
        setVisible(true);
        updateImagesOnLayers();
    }

    /**
     * The road layer is the main one: its anchor, yaw, icon set, halo and ripple are what the
     * other methods read and drive.
     */
    @VisibleForTesting
    @NonNull
    public PositionOverlayWithHaloLayer createRoadLayer(@NonNull final HereMap map, @NonNull final Context context,
                                                        @NonNull final MapViewportManager mapViewportManager, @NonNull final MapGlobalCamera mapGlobalCamera,
                                                        @NonNull final PositionModelBuilder positionModelBuilder) {
        return new PositionOverlayWithHaloLayer(
                context, map, mapViewportManager, mapGlobalCamera, positionModelBuilder, MapOverlayType.ROAD_OVERLAY, true);
    }

    @VisibleForTesting
    @NonNull
    public PositionOverlayLayer createForegroundLayer(@NonNull final HereMap map, @NonNull final MapViewportManager mapViewportManager,
                                                      @NonNull final MapGlobalCamera mapGlobalCamera, @NonNull final PositionModelBuilder positionModelBuilder) {
        return new PositionOverlayLayer(map, mapViewportManager, mapGlobalCamera,
                positionModelBuilder, MapOverlayType.FOREGROUND_OVERLAY, true);
    }

    /**
     * Overridable factory used once by the constructor.
     */
    @NonNull
    public OrientationSource createOrientationSource() {
        return new OrientationSource();
    }

    /**
     * Switches to the map source whatever source is active now.
     */
    public void disableNavigationTracking() {
        m_orientationSource.setSource(OrientationSource.ActiveSource.MAP);
    }

    /**
     * Turn off compass-in-position
     */
    public void disableCompassInPosition() {
        m_compassInPositionOn = false;
        // Only a COMPASS source is replaced; a navigation-tracking source is kept.
        if (m_orientationSource.getSource() == OrientationSource.ActiveSource.COMPASS) {
            m_orientationSource.setSource(OrientationSource.ActiveSource.MAP);
        }
    }

    /**
     * Enable Navigation Tracking source
     */
    public void enableNavigationTracking() {
        m_orientationSource.setSource(OrientationSource.ActiveSource.NAVIGATION_TRACKING);
    }

    public void enableCompassInPosition() {
        m_compassInPositionOn = true;
        // Restores the base threshold, which onCompassHeadingRotationStart raises.
        m_orientationSource.setCompassCalibrationThreshold(CALIBRATION_THRESHOLD);
        m_orientationSource.setSource(OrientationSource.ActiveSource.COMPASS);
        // Lets the marker switch to COMPASS at once if the compass is already calibrated.
        updatePositionState();
    }

    /**
     * Animates the camera to the user's position and reports the end to focusListener. When the
     * view is null or no valid position is found, nothing runs and the listener is never called.
     */
    public void focus(final boolean readjustOnEnd, final @NonNull AnimatableMapLayer.FocusListener focusListener) {
        if (m_mapCanvasView == null) {
            return;
        }

        final MapViewport mapViewport = m_mapCanvasView.getMapViewport();
        MapGlobalCamera globalCamera = m_mapCanvasView.getMapGlobalCamera();
        GeoCoordinate position;
        MapObjectData markerFeatures = m_roadLayer.getPositionMarkerData();
        // Once a fix is shown (state not GRAY), the drawn marker's position is the target;
        // otherwise the last coordinate known to the adapter is used.
        if (m_positionState != PositionState.GRAY && markerFeatures != null) {
            position = markerFeatures.getPosition();
        } else {
            position = PositioningManagerAdapter.getPosition(m_context);
        }

        if (position != null && position.isValid()) {
            final MyLocationAnimator myLocAnimator = new MyLocationAnimator(mapViewport, globalCamera,
                    position);
            myLocAnimator.addListener(new MapAnimatorListener() {

                @Override
                public void onAnimationStarted(AbstractMapAnimator animator) {
                }

                @Override
                public void onAnimationCanceled(AbstractMapAnimator animator) {
                    // Cancellation and normal completion both report to focusListener, told apart
                    // by the canceled flag.
                    onAnimationFinished(true);
                }

                @Override
                public void onAnimationFinished(AbstractMapAnimator animator) {
                    onAnimationFinished(false);
                }

                private void onAnimationFinished(boolean canceled) {
                    focusListener.onFinished(canceled);

                    // If the latest fix's accuracy differs from the one the animation used, focus
                    // runs once more with readjust off, so at most one extra animation follows.
                    // Example: started with 25 m, now 12 m, so it refocuses.
                    if (readjustOnEnd) {
                        final GeoPosition currentPosition = getPosition();
                        float haloRadius = 0;
                        if (currentPosition != null && currentPosition.isValid()) {
                            haloRadius = currentPosition.getLatitudeAccuracy();
                        }
                        if (myLocAnimator.getAccuracy() != haloRadius) {
                            focus(false, focusListener);
                        }
                    }
                }
            });

            // The latitude accuracy of the latest fix becomes the animator's accuracy; it is 0
            // when there is no valid fix.
            final GeoPosition currentPosition = getPosition();
            float haloRadius = 0;
            if (currentPosition != null && currentPosition.isValid()) {
                haloRadius = currentPosition.getLatitudeAccuracy();
            }
            m_mapCanvasView.getMapViewportManager().resetTransformCenterToMapArea();
            myLocAnimator.setAccuracy(haloRadius);

            myLocAnimator.start();
        }
    }

    /**
     * Get the last location if available or the default location
     *
     * @return the last location
     */
    public GeoPosition getFallbackPosition() {
        // Falls back to the default position when the adapter has no coordinate or only an invalid
        // one.
        GeoCoordinate coordinate = PositioningManagerAdapter.getPosition(m_context);
        if (coordinate == null || !coordinate.isValid()) {
            coordinate = PositioningManagerAdapter.getDefaultPosition();
        }

        // Altitude is zeroed on the coordinate object, as updatePosition does before placing
        // markers.
        coordinate.setAltitude(0);
        return new GeoPosition(coordinate);
    }

    @Override
    @NonNull
    public ImmutableList<MapLayer<?>> getLayers() {
        return m_layers;
    }

    /**
     * @return MapObjectView that is in the rectangle, or null if there is none (or if the position
     * marker is displayed).
     */
    @Nullable
    public MapObjectView<?> getMapObjectInRect(@NonNull final RectF rectF) {
        // Only the road layer is hit-tested.
        return m_roadLayer.getMapObjectInRect(rectF);
    }

    @NonNull
    public GeoCoordinate getMarkerPosition() {
        // updatePosition measures marker movement from this anchor.
        return m_roadLayer.getPositionMarkerAnchor();
    }

    @Nullable
    private GeoPosition getPosition() {
        // Returns the latest full GeoPosition, with accuracy and heading, unlike the context
        // overload that focus and getFallbackPosition use for coordinates.
        return PositioningManagerAdapter.getPosition();
    }

    private double getPositionMarkerYaw() {
        return m_roadLayer.getYaw();
    }

    @NonNull
    @VisibleForTesting
    public PositionState getPositionState() {
        return m_positionState;
    }

    @VisibleForTesting
    @NonNull
    public PositionLayerState getPositionLayerState() {
        return m_positionLayerState;
    }

    @NonNull
    private PositioningManager.LocationStatus getStatus() {
        // Status for the location method the adapter currently reports.
        return PositioningManagerAdapter.getLocationStatus(getMethod());
    }

    @VisibleForTesting
    public synchronized void initializePositioning() {
        // Added through a WeakReference; uninitializePositioning removes it.
        PositioningManager.getInstance().addListener(new WeakReference<>(this));

        final PositioningManager.LocationStatus status = getStatus();
        // OUT_OF_SERVICE hides both layers and returns before the orientation source is resumed or
        // the state is recomputed.
        if (status == PositioningManager.LocationStatus.OUT_OF_SERVICE) {
            hideLayers();
            return;
        } else { // AVAILABLE or TEMPORARILY_UNAVAILABLE
            showLayers();
            // When temporarily unavailable, the markers go to the last known or default position
            // so something is shown before a fix arrives.
            if (status != PositioningManager.LocationStatus.AVAILABLE) {
                GeoPosition fallbackPosition = getFallbackPosition();
                GeoCoordinate fallbackCoordinate = fallbackPosition.getCoordinate();
                setPositionOnLayers(fallbackCoordinate);
            }
        }
        m_orientationSource.onResume();
        m_isCompassCalibrated = m_orientationSource.isCompassCalibrated();
        updatePositionState();
    }

    /**
     * Unlike showLayers, this hides regardless of m_visible.
     */
    private void hideLayers() {
        m_roadLayer.setVisible(false);
        m_foregroundLayer.setVisible(false);
    }

    /**
     * True only after a valid coordinate has arrived and while the status is AVAILABLE; AVAILABLE
     * with no update yet still gives false.
     */
    private boolean isAccurate() {
        // Handle the use case where no position signal is received when
        // map is loaded with last valid coordinate
        if (!m_hasValidCoordinate) {
            return false;
        }

        final PositioningManager.LocationStatus status = getStatus();
        return status == PositioningManager.LocationStatus.AVAILABLE;
    }

    /**
     * Position marker visibility
     */
    public boolean isPositionMarkerVisible() {
        return m_roadLayer.isVisible();
    }

    @VisibleForTesting
    public boolean isVisible() {
        return m_visible;
    }

    private void logUnknownAndOutOfSyncOrientation(float orientation) {
        // Checks for a zero orientation matching the heading and for the 1 << 30 marker value
        if (MathUtils.fuzzyEquals(orientation, 0.0) && m_currentPosition != null) {
            MathUtils.fuzzyEquals(m_currentPosition.getHeading(), orientation);
        }

        MathUtils.fuzzyEquals(orientation, 1 << 30);
    }

    /**
     * While the map is rotated by compass heading, the marker takes the map's orientation; the
     * stop callback restores the threshold and source only when compass-in-position is on.
     */
    @Override
    public void onCompassHeadingRotationStart() {
        m_orientationSource.setCompassCalibrationThreshold(CALIBRATION_THRESHOLD + 1);
        m_orientationSource.setSource(OrientationSource.ActiveSource.MAP);
    }

    @Override
    public void onCompassHeadingRotationStop() {
        if (m_compassInPositionOn) {
            m_orientationSource.setCompassCalibrationThreshold(CALIBRATION_THRESHOLD);
            m_orientationSource.setSource(OrientationSource.ActiveSource.COMPASS);
        }
    }

    /**
     * Detaches the render listener and drops the view, so road-view marker moves and focus stop
     * until setMapCanvasView is called again.
     */
    public void onDeviceOrientationChanged() {
        if (m_mapCanvasView != null) {
            m_mapCanvasView.removeRenderListener(m_mapRenderListener);
            m_mapCanvasView = null;
        }
    }

    @Override
    public void onOrientationChanged(double orientation) {
        // Orientation events are ignored while the position is out of view, as last reported by
        // the orientation source.
        if (!m_positionIsInView) {
            return;
        }

        // Example: yaw 90 and orientation 91.5 differ by 1.5, so nothing changes; at 93 both
        // markers rotate.
        if (Math.abs(getPositionMarkerYaw() - orientation) > ROTATION_DEGREE_THRESHOLD) {
            setMarkerYawOnLayers((float) orientation);
        }
    }

    public void onPause() {
        // Repeated pauses do nothing. When hidden, setVisible(false) has already unregistered, so
        // nothing is unregistered here.
        if (m_positionLayerState == PositionLayerState.PAUSED) {
            return;
        }
        m_positionLayerState = PositionLayerState.PAUSED;
        if (isVisible()) {
            uninitializePositioning();
        }
    }

    /**
     * Updates the position state when the position fix changes
     *
     * @param method Current location method
     * @param status New location status
     */
    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod method, PositioningManager.LocationStatus status) {
        updatePositionState();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onPositionUpdated(PositioningManager.LocationMethod method, GeoPosition position, boolean isMapMatched) {
        // Validity is stored before the state is recomputed, so an invalid update turns the marker
        // GRAY at once while the last good m_currentPosition is kept.
        m_hasValidCoordinate = (position != null && position.isValid());
        updatePositionState();
        // Do nothing if the position coordinate is not valid.
        if (!m_hasValidCoordinate) {
            return;
        }
        m_currentPosition = position;
        // The in-view flag is refreshed on each valid fix and gates onOrientationChanged.
        m_positionIsInView = m_orientationSource.positionIsInView();

        // Apply position update only when not in road view mode. In road view, position update
        // will be triggered via the map render listener.
        if (!isInRoadView()) {
            updatePosition(position.getCoordinate());
            m_orientationSource.onPositionUpdated(position);
        }
        // The halo follows every valid fix, in road view too, with the tunnel flag from the road
        // element adapter.
        m_roadLayer.updateHalo(position, m_roadElementAdapter.isInTunnel());
    }

    public void onResume() {
        if (m_positionLayerState == PositionLayerState.RESUMED) {
            return;
        }

        // When hidden, registration waits for setVisible(true), which sees RESUMED and registers
        // then.
        if (isVisible()) {
            initializePositioning();
        }
        m_positionLayerState = PositionLayerState.RESUMED;
    }

    @Override
    public void onSourceStateChanged(boolean calibrated) {
        // Repeated calibration events with the same value are dropped without a state
        // recomputation.
        if (m_isCompassCalibrated == calibrated) {
            return;
        }
        m_isCompassCalibrated = calibrated;
        updatePositionState();
    }

    public void setIconSet(final @NonNull MapCanvasView.PositionIndicatorType iconSet) {
        // The road layer's icon set stands for both layers.
        if (m_roadLayer.getIconSet() == iconSet) {
            return;
        }

        setIconSetsOnLayers(iconSet);
        // The state is recomputed, but the layers receive it only if it changed.
        updatePositionState();
    }

    @VisibleForTesting
    @NonNull
    public MapCanvasView.PositionIndicatorType getIconSet() {
        return m_roadLayer.getIconSet();
    }

    /**
     * Set the map view and register the render listener on it.
     *
     * @param mapCanvasView the view on which the map is drawn, may be null
     */
    @Deprecated
    public void setMapCanvasView(@Nullable final MapCanvasView mapCanvasView) {
        // The orientation source gets the view even when it is unchanged here.
        m_orientationSource.setMapCanvasView(mapCanvasView);
        if (m_mapCanvasView == mapCanvasView) {
            return;
        }

        // The listener moves from the old view to the new one, so onPreDraw runs for at most one
        // view.
        if (m_mapCanvasView != null) {
            m_mapCanvasView.removeRenderListener(m_mapRenderListener);
        }

        m_mapCanvasView = mapCanvasView;

        if (m_mapCanvasView != null) {
            m_mapCanvasView.addRenderListener(m_mapRenderListener);
        }
    }

    public void setVisible(final boolean visible) {
        // Calls with the current value do nothing.
        if (visible == isVisible()) {
            return;
        }

        m_visible = visible;

        if (visible) {
            showLayers();
            // While paused only visibility changes; onResume registers positioning later.
            if (m_positionLayerState == PositionLayerState.RESUMED) {
                initializePositioning();
                final GeoPosition position = getPosition();
                if (position != null && position.isValid()) {
                    // Replays the current fix so the marker is placed at once instead of waiting
                    // for the next callback.
                    onPositionUpdated(getMethod(), position, false);
                }
            }
        } else {
            hideLayers();
            if (m_positionLayerState == PositionLayerState.RESUMED) {
                uninitializePositioning();
            }
        }
    }

    private void setIconSetsOnLayers(@NonNull final MapCanvasView.PositionIndicatorType iconSet) {
        // Both layers get the change inside one executeSynchronized call, as in the other OnLayers
        // helpers.
        m_map.executeSynchronized(() -> {
            m_roadLayer.setIconSet(iconSet);
            m_foregroundLayer.setIconSet(iconSet);
        });
    }

    private void setMarkerScaleFactorOnLayers(final double zoomLevel) {
        m_map.executeSynchronized(() -> {
            m_roadLayer.setMarkerScaleFactors(zoomLevel);
            m_foregroundLayer.setMarkerScaleFactors(zoomLevel);
        });
    }

    private void setMarkerYawOnLayers(final float yaw) {
        m_map.executeSynchronized(() -> {
            m_roadLayer.setPositionMarkerYaw(yaw);
            m_foregroundLayer.setPositionMarkerYaw(yaw);
        });
    }

    private void setPositionOnLayers(@NonNull final GeoCoordinate geoCoordinate) {
        m_map.executeSynchronized(() -> {
            m_roadLayer.setPositionMarkerPosition(geoCoordinate);
            m_foregroundLayer.setPositionMarkerPosition(geoCoordinate);
        });
    }

    private void setPositionStateOnLayers(final PositionState positionState) {
        m_map.executeSynchronized(() -> {
            m_roadLayer.setPositionState(positionState);
            m_foregroundLayer.setPositionState(positionState);
        });
    }

    /**
     * Shows the marker's layers, unless the layer itself is hidden.
     */
    private void showLayers() {
        // Layers hidden by setVisible(false) stay hidden even when a status update calls this.
        if (!isVisible()) {
            return;
        }
        m_roadLayer.setVisible(true);
        m_foregroundLayer.setVisible(true);
    }

    public boolean isPositionMarkerInList(@NonNull final List<MapObjectView<? extends MapObjectData>> list) {
        return m_roadLayer.isPositionMarkerInList(list);
    }

    /**
     * uninitialize all data structures of position marker
     */
    private synchronized void uninitializePositioning() {
        // Only the halo animation and the listeners are stopped; layer visibility is left as it
        // is.
        m_roadLayer.stopHaloAnimation();

        PositioningManager.getInstance().removeListener(PositionLayer.this);
        m_orientationSource.onPause();
    }

    private void updateImagesOnLayers() {
        m_map.executeSynchronized(() -> {
            m_roadLayer.updateImages();
            m_foregroundLayer.updateImages();
        });
    }

    private boolean isInRoadView() {
        // Road view means navigation is RUNNING with ROADVIEW or ROADVIEW_NOZOOM update mode.
        NavigationManager.MapUpdateMode mapUpdateMode = m_navigationManager.getMapUpdateMode();
        return m_navigationManager.getRunningState() == NavigationManager.NavigationState.RUNNING &&
                (mapUpdateMode == NavigationManager.MapUpdateMode.ROADVIEW ||
                        mapUpdateMode == NavigationManager.MapUpdateMode.ROADVIEW_NOZOOM);
    }

    @Nullable
    private GeoCoordinate getTransformCenterCoordinate() {
        // Converts the transform-center pixel to a geo coordinate, or null.
        return m_map.pixelToGeo(m_map.getTransformCenter());
    }

    private void updatePosition(@NonNull GeoCoordinate geoCoordinate) {
        // Altitude is zeroed on the passed coordinate object itself. Example: a coordinate 1.5 m
        // from the anchor leaves the markers in place, 2.5 m moves them.
        geoCoordinate.setAltitude(0);
        if (Math.abs(geoCoordinate.distanceTo(m_roadLayer.getPositionMarkerAnchor())) > DISTANCE_THRESHOLD) {
            setPositionOnLayers(geoCoordinate);
        }
        // In road view the orientation source gets the map orientation when road view orientation
        // is DYNAMIC, otherwise the latest fix's heading; outside road view it receives the fix
        // through onPositionUpdated instead.
        if (isInRoadView()) {
            if (m_navigationManager.getRoadView().getOrientation() == NavigationManager.RoadView.Orientation.DYNAMIC) {
                final float mapOrientation = m_map.getOrientation();
                logUnknownAndOutOfSyncOrientation(mapOrientation);
                m_orientationSource.notifyOrientationChange(mapOrientation);
            } else if (m_currentPosition != null) {
                m_orientationSource.notifyOrientationChange(m_currentPosition.getHeading());
            }
        }
    }

    @NonNull
    private PositioningManager.LocationMethod getMethod() {
        return PositioningManagerAdapter.getLocationMethod();
    }

    private void updatePositionState() {
        final PositioningManager.LocationStatus status = getStatus();
        if (status == PositioningManager.LocationStatus.OUT_OF_SERVICE) {
            hideLayers();
            // Clearing validity keeps isAccurate false until the next valid update;
            // m_positionState itself is left unchanged here.
            m_hasValidCoordinate = false;
        } else {
            showLayers();
            final boolean inTunnel = m_roadElementAdapter.isInTunnel();
            // Ripple starts when the status is temporarily unavailable or the fix is not accurate,
            // but never in a tunnel.
            if ((status == PositioningManager.LocationStatus.TEMPORARILY_UNAVAILABLE
                    || !isAccurate()) && !inTunnel) {
                m_roadLayer.startRippleAnimation();
            }

            // Example: AVAILABLE with a valid fix and compass-in-position on but uncalibrated
            // gives GREEN; once calibrated it gives COMPASS.
            PositionState newPositionState = PositionState.GRAY;
            if (isAccurate()) {
                newPositionState = m_compassInPositionOn && m_isCompassCalibrated ?
                        PositionState.COMPASS :
                        PositionState.GREEN;
            }
            // No need to continue any further if there is no change to the position state
            if (m_positionState == newPositionState) {
                return;
            }

            // The halo is hidden only on the change into GRAY.
            if (newPositionState == PositionState.GRAY) {
                m_roadLayer.hideHalo();
            }

            m_positionState = newPositionState;
            setPositionStateOnLayers(m_positionState);
        }
    }
}
