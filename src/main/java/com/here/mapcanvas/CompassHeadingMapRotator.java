/*
 * Rotates the map to follow the compass heading while compass mode is on. turnCompassOn registers
 * for compass readings and for gesture, transform and viewport callbacks, then in tracking mode
 * runs an initial zoom and tilt animation whose end starts rotation, otherwise starts rotation at
 * once. Rotation is a task on its own scheduled thread that recenters the map with the latest
 * heading whenever it has moved more than one degree. Touches pause rotation and releases resume
 * it, tilt changes move the transform center down in proportion to tilt, and zooming out below the
 * threshold ends the mode. setMap must supply the canvas and map first; without them no map
 * listeners are attached and the task moves nothing.
 */
package com.here.mapcanvas;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapState;
import com.here.components.concurrent.NamedExecutors;
import com.here.components.data.MapObjectData;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.analytics.CompassModeAnalytics;
import com.here.mapcanvas.animation.AbstractMapAnimator;
import com.here.mapcanvas.animation.CompassModeAnimator;
import com.here.mapcanvas.animation.MapAnimatorListener;
import com.here.mapcanvas.animation.MapGlobalCamera;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.utils.MathUtils;
import com.here.utils.Preconditions;

import java.util.AbstractCollection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * This class rotates the map according to the current compass heading.
 * Rotation happens around a center of the map.
 * One of the settings is tilt angle.
 * To emphasize a rotation of the map along its z-axis,
 * this class tilts the map to a certain angle on start up.
 * It also modifies a transform center of the map to simulate a rotation around z-axis.
 */
public class CompassHeadingMapRotator
        implements CompassManager.CompassListener {

    public static final int CALIBRATION_THRESHOLD = 2;

    public static final String TAG = "CompassHeadingMapRotator";

    /** Below this zoom level compass mode is turned off. */
    public static final int ZOOM_THRESHOLD = 11;

    public static final int ANIMATION_TASK_START_DELAY = 0;
    /**
     * Milliseconds between the end of one rotation task run and the start of the next, since the
     * task uses scheduleWithFixedDelay.
     */
    public static final int ANIMATION_TASK_DELAY = 5;

    public final CompassManager m_compassManager;

    /**
     * Volatile because the rotation task reads the map on the executor thread while setMap
     * replaces it.
     */
    @Nullable
    public volatile HereMap m_map;
    @Nullable
    public volatile MapCanvasView m_mapCanvasView;

    /**
     * A concurrent queue, so iterating it in handleAnimationDone tolerates listeners being added
     * or removed at the same time.
     */
    public final AbstractCollection<AnimationListener> m_animationListeners = new ConcurrentLinkedQueue<>();
    public final CompassModeAnalytics m_compassModeAnalytics;

    /**
     * Non-null only while rotation is scheduled; every start builds a new executor because a
     * shut-down one cannot be reused.
     */
    @Nullable
    public ScheduledExecutorService m_animationExecutor;

    /**
     * Written only inside the synchronized turnCompassOn and turnCompassOff and read through the
     * synchronized isCompassOn.
     */
    public boolean m_compassOn = false;
    public boolean m_compassModeAllowed = true; // state that context allows compass mode

    /**
     * A plain LinkedList; each shown access to it is inside a method synchronized on this object.
     */
    public final List<RotationListener> m_rotationListeners;

    @NonNull
    public final MapAnimatorListener m_turningAnimatorListener = new MapAnimatorListener() {

        // Shared by cancel and finish, so a canceled initial animation still locks the transform
        // center, starts rotation and notifies listeners.
        private void handleAnimationDone() {
            if (isCompassOn()) {
                /*
                 * Turn off a possibility to drag the map update a transform center.
                 */
                final MapCanvasView canvasView = m_mapCanvasView;
                if (canvasView != null) {
                    final MapViewport mapViewport = canvasView.getMapViewport();
                    // While the mode is on the viewport may not move the transform center;
                    // turnCompassOff allows it again.
                    mapViewport.setIsChangingTransformCenterAllowed(false);
                }
                startRotateMap();
            }

            // Notify listeners
            for (AnimationListener listener : m_animationListeners) {
                listener.onAnimationDone();
            }
        }

        @Override
        public void onAnimationCanceled(final AbstractMapAnimator animator) {
            handleAnimationDone();
        }

        @Override
        public void onAnimationFinished(final AbstractMapAnimator animator) {
            handleAnimationDone();
        }

        @Override
        public void onAnimationStarted(final AbstractMapAnimator animator) {}
    };

    public PointF m_transformCenter;
    /**
     * Latest heading in degrees, written by the compass callback and read by the rotation task on
     * another thread.
     */
    public volatile float m_orientationDegree;

    /**
     * Default profile: target tilt 45 degrees, target zoom 16 and no saved location, so leaving
     * the mode returns to tilt 0 and heading 360.
     */
    @NonNull
    public CompassModeProfile m_profile = new DefaultCompassModeProfile(
            45.0f,
            16.0,
            null
    );

    /**
     * Tilt for which m_transformCenter was last computed; updateTransformCenter skips the work
     * when the new tilt fuzzily equals it.
     */
    public float m_currentTilt = 0;

    @NonNull
    public final MapViewport.OnChangedListener m_mapViewportChangedListener =
            () -> {

                // Holds the same lock as the synchronized updateTransformCenter, so saving the
                // tilt, setting -1 and recomputing happen as one step; -1 differs from the real
                // tilt and forces a new center.
                synchronized (CompassHeadingMapRotator.this) {
                    // Changing the transform center disables automatic transform listener updates
                    float tilt = m_currentTilt;
                    // Enforcing calculating a new center position for the map
                    m_currentTilt = -1;
                    updateTransformCenter(tilt);
                }
            };

    @NonNull
    public final MapEventDelegateAdapter m_tiltListener = new MapEventDelegateAdapter() {

        @Override
        public boolean onLongPressEvent(final PointF pointF) {
            // Restarts rotation that onShowPress stopped.
            if (isCompassOn()) {
                startRotateMap();
            }
            return false;
        }

        @Override
        public void onMapTransformEnd(final MapState mapState) {
            // Recomputes the center for the tilt the map ended at, then exits instantly with
            // MAP_PANNING if the zoom fell below 11.
            final float tilt = mapState.getTilt();
            updateTransformCenter(tilt);

            if (mapState.getZoomLevel() < ZOOM_THRESHOLD) {
                turnCompassOff(TransitionStyle.INSTANT, ExitReason.MAP_PANNING);
            }
        }

        @Override
        public void onShowPress(final MotionEvent motionEvent,
                                @NonNull final List<MapObjectView<? extends MapObjectData>> list) {
            stopRotateMap();
        }

        @Override
        public boolean onTiltEvent(final float tilt) {
            updateTransformCenter(tilt);

            return false;
        }

        @Override
        public void onTouch(final MotionEvent motionEvent) {
            // DOWN stops rotation so the task does not recenter while the user drags; UP restarts
            // it only if the mode is still on, and other actions are ignored.
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    stopRotateMap();
                    break;
                case MotionEvent.ACTION_UP:
                    if (isCompassOn()) {
                        startRotateMap();
                    }
                    break;
            }
        }
    };

    @NonNull
    public final CompassModeAnimator m_turningAnimator;

    /**
     * Rejects null arguments at once; the map and canvas come later through setMap, while the
     * animator and analytics are set up here.
     */
    public CompassHeadingMapRotator(CompassManager compassManager,
                                    MapViewport viewport,
                                    MapGlobalCamera camera) {
        if (compassManager == null) {
            throw new NullPointerException("CompassManager cannot be null.");
        }
        if (viewport == null) {
            throw new NullPointerException("MapViewport cannot be null.");
        }
        if (camera == null) {
            throw new NullPointerException("MapGlobalCamera cannot be null.");
        }

        m_compassManager = compassManager;

        m_turningAnimator = new CompassModeAnimator(viewport, camera);
        m_turningAnimator.addListener(m_turningAnimatorListener);
        m_rotationListeners = new LinkedList<>();
        m_compassModeAnalytics = new CompassModeAnalytics(compassManager);
    }

    /**
     * Throws if setMap has not supplied the canvas and map. The offset is the ratio times the
     * viewport's mid height, clamped to zero up to that height, so y lies between the middle and
     * the bottom edge. Example: tilt 45 gives ratio 0.3, a mid height of 500 gives offset 150 and
     * y 650; x keeps the current transform center.
     */
    private PointF calculateTransformCenter(float tilt) {
        MapCanvasView canvasView = Preconditions.checkNotNull(m_mapCanvasView);
        HereMap map = Preconditions.checkNotNull(m_map);

        // Get initial vertical center offset depending on tilt angle
        final float transformCenterYOffset = m_profile.getTiltToTransformCenterRatio(tilt);

        final PointF mapCenter = canvasView.getMapViewport().getPositionInViewport(0.5f, 0.5f);
        if (mapCenter == null) {
            // Without a viewport center the map's current transform center is kept unchanged.
            return map.getTransformCenter();
        }

        // Keep map's vertical center offset smaller than map's height
        final float centerOffsetY;
        if (transformCenterYOffset * mapCenter.y > mapCenter.y) {
            centerOffsetY = mapCenter.y;
        } else if (transformCenterYOffset * mapCenter.y < 0) {
            centerOffsetY = 0;
        } else {
            centerOffsetY = transformCenterYOffset * mapCenter.y;
        }

        float y = mapCenter.y + centerOffsetY;

        return new PointF(map.getTransformCenter().x, y);
    }

    @Nullable
    private GeoCoordinate getTargetPosition() {
        HereMap map = Preconditions.checkNotNull(m_map);
        GeoCoordinate currentPosition = Preconditions
                .checkNotNull(m_mapCanvasView)
                .getLayers()
                .getPositionLayer()
                .getMarkerPosition();
        if (!HereMap.check(currentPosition)) {
            currentPosition = PositioningManagerAdapter.getCurrentPosition();
            if (!HereMap.check(currentPosition)) {
                currentPosition = map.getCenter();
            }
        }
        return currentPosition;
    }

    /**
     * Does nothing outside tracking mode; turnCompassOn then starts rotation itself, while here
     * the animator listener starts it when the animation ends.
     */
    private synchronized void performInitialAnimation() {
        MapCanvasView canvasView = m_mapCanvasView;
        HereMap map = m_map;
        if (map == null || canvasView == null) {
            return;
        }

        if (canvasView.getTrackingMode().isSet(HereMap.TrackingMode.TRACKING_MODE)) {
            // Zoom is raised to the profile target but never lowered: at zoom 14 with target 16 it
            // animates to 16, at 18 it stays at 18.
            if (map.getZoomLevel() < m_profile.targetZoom) {
                m_turningAnimator.setTargetZoomLevel(m_profile.targetZoom);
            } else {
                m_turningAnimator.setTargetZoomLevel(map.getZoomLevel());
            }
            // During initial animation tilt shall be at least 'targetTilt' or greater.
            m_currentTilt = m_profile.targetTilt >= map.getMinTilt() ?
                    m_profile.targetTilt :
                    map.getTilt();
            // The profile's target tilt is used when it is at least the map's minimum tilt,
            // otherwise the current tilt; the center is then computed for that tilt.
            m_turningAnimator.setTargetTilt(m_currentTilt);
            m_transformCenter = calculateTransformCenter(m_currentTilt);

            m_turningAnimator.setTargetTransformCenter(m_transformCenter);
            m_turningAnimator.setTargetPosition(getTargetPosition());
            m_turningAnimator.setTargetOrientation(m_orientationDegree);
            m_turningAnimator.start();
            m_compassModeAnalytics.onTiltChanged(m_currentTilt);
        }
    }

    /**
     * Stops any running executor first, so at most one task runs. A new task starts from a last
     * heading of 0, so its first run recenters unless the heading is within one degree of 0.
     */
    private void startRotateMap() {
        stopRotateMap();
        m_animationExecutor = NamedExecutors.newSingleThreadScheduledExecutor(TAG);
        m_animationExecutor.scheduleWithFixedDelay(
                new OrientationAnimationTask(),
                ANIMATION_TASK_START_DELAY,
                ANIMATION_TASK_DELAY,
                TimeUnit.MILLISECONDS
        );
    }

    private void stopRotateMap() {
        if (m_animationExecutor != null) {
            // shutdownNow interrupts rather than waiting, so a run already in progress may still
            // finish.
            m_animationExecutor.shutdownNow();
            m_animationExecutor = null;
        }
    }

    /**
     * Prefers the device position; otherwise it converts m_transformCenter, which on the call from
     * updateTransformCenter still holds the previous center, because the new one is stored after
     * this call.
     */
    private void updateMapCenter() {
        final HereMap map = m_map;
        if (map == null) {
            return;
        }
        GeoCoordinate geoCoordinate = PositioningManagerAdapter.getCurrentPosition();
        if (geoCoordinate == null || !geoCoordinate.isValid()) {
            geoCoordinate = map.pixelToGeo(m_transformCenter);
        }
        if (geoCoordinate != null) {
            map.setCenterAsync(
                    geoCoordinate,
                    Map.Animation.NONE,
                    -1.0,
                    -1.0f,
                    -1.0f
            );
        }
    }

    /**
     * Returns early when the map is missing, when the tilt fuzzily equals the last one, or when it
     * exceeds the zoom tilt profile's maximum for the current zoom.
     */
    private synchronized void updateTransformCenter(final float tilt) {

        final MapCanvasView mapCanvasView = m_mapCanvasView;
        final HereMap map = m_map;
        if (mapCanvasView == null || map == null) {
            return;
        }

        if (MathUtils.fuzzyEquals(m_currentTilt, tilt)) {
            // the transform center seems not to be changed due to zoom, pan, rotate etc.
            return;
        }

        if (tilt > mapCanvasView.getZoomTiltProfile().getMaximumTilt(
                (float)map.getZoomLevel())) {
            // the transform center seems not to be changed due to tilt level
            return;
        }

        final PointF newCenter = calculateTransformCenter(tilt);

        // The viewport and map center change only when the computed center differs; the tilt is
        // recorded and reported either way.
        if (!m_transformCenter.equals(newCenter)) {
            mapCanvasView.getMapViewport().setTransformCenterInternal(newCenter);

            updateMapCenter();
            m_transformCenter = newCenter;
        }
        m_currentTilt = tilt;
        m_compassModeAnalytics.onTiltChanged(tilt);
    }

    /**
     * Register for listening the animation state.
     *
     * @param listener listener to add
     */
    public synchronized void addAnimationListener(final AnimationListener listener) {
        // The contains check keeps duplicates out; being synchronized makes the check and add one
        // step against other synchronized callers.
        if(!m_animationListeners.contains(listener)) {
            m_animationListeners.add(listener);
        }
    }

    public CompassModeAnalytics getAnalytics() {
        return m_compassModeAnalytics;
    }

    /**
     * @return True if compass mode is on.
     */
    public synchronized boolean isCompassOn() {
        return m_compassOn;
    }

    /**
     * Check if the device supports compass functionality.
     * @return    returns true if hw has the sensor.
     */
    public boolean isCompassSupported() {
        return m_compassManager.isCompassAvailable();
    }

    @Override
    public void onCompassOrientationChanged(final float degree) {
        // Only stores the heading; the rotation task applies it on its next run.
        m_orientationDegree = degree;
    }

    /**
     * Stops listening for sensors when the application looses its focus.
     * Stops the map rotation
     */
    public void onPause() {
        // Detaches listeners and stops rotation but leaves m_compassOn set, so onResume can attach
        // everything again.
        if (isCompassOn()) {
            MapCanvasView mapCanvasView = m_mapCanvasView;
            HereMap map = m_map;
            if (mapCanvasView != null && map != null) {
                mapCanvasView.removeMapGestureListener(m_tiltListener);
                map.removeTransformListener(m_tiltListener);
                mapCanvasView.getMapViewport().removeListener(m_mapViewportChangedListener);
            }

            m_compassManager.unregisterCompassListener(this);
            stopRotateMap();
        }
        // The APP_CLOSE exit is recorded and a summary submitted on every pause, even when the
        // mode is off.
        ExitReason exitReason = ExitReason.APP_CLOSE;
        getAnalytics().setRotationalModeExit(exitReason);
        getAnalytics().submitSummary();

        getAnalytics().setCompassModeStopped();
    }


    /**
     * Restores listening to sensors when the focus is back to application.
     */
    public void onResume() {
        // Mirrors onPause: reattaches only when the mode was on at pause time and restarts
        // rotation directly, without the initial animation.
        if (isCompassOn()) {
            m_compassManager.registerCompassListener(this);
            MapCanvasView mapCanvasView = m_mapCanvasView;
            HereMap map = m_map;
            if (mapCanvasView != null && map != null) {
                mapCanvasView.addMapGestureListener(m_tiltListener);
                map.addTransformListener(m_tiltListener);
                mapCanvasView.getMapViewport().addListener(m_mapViewportChangedListener);
            }

            startRotateMap();
            getAnalytics().setCompassModeStarted();
        }
    }

    /**
     * Registers for receiving compass rotation related info.
     * Has no effect if compassSupported == false.
     * Prevents duplication of RotationListeners.
     *
     * @param rotationListener listener to add
     */
    public synchronized void registerRotationListener(RotationListener rotationListener) {
        // Ignored on devices without a compass, and duplicates are dropped.
        if (!isCompassSupported() || m_rotationListeners.contains(rotationListener)) {
            return;
        }
        m_rotationListeners.add(rotationListener);
    }

    /**
     * Remove the listener from the animator.
     *
     * @param listener listener to remove
     */
    public synchronized void removeAnimationListener(final AnimationListener listener) {
        m_animationListeners.remove(listener);
    }

    public synchronized void setCompassModeAllowed(boolean isAllowed) {
        m_compassModeAllowed = isAllowed;
        // Disallowing while on exits instantly with CONTEXT_SWITCH; allowing never turns the mode
        // on by itself.
        if (!isAllowed && isCompassOn()) {
            turnCompassOff(TransitionStyle.INSTANT, ExitReason.CONTEXT_SWITCH);
        }
    }

    public synchronized void setCompassModeProfile(@Nullable CompassModeProfile profile) {
        // Null restores the same default as the field initializer.
        if (profile == null) {
            profile = new DefaultCompassModeProfile(
                    45.0f,
                    16.0,
                    null
            );
        }
        m_profile = profile;
    }

    public synchronized void setMap(@Nullable MapCanvasView mapCanvasView) {

        // An active mode is ended first so its listeners are removed from the old canvas and map
        // before the references change.
        if (isCompassOn()) {
            turnCompassOff(TransitionStyle.INSTANT, ExitReason.CONTEXT_SWITCH);
        }

        if (mapCanvasView == null) {
            m_mapCanvasView = null;
            m_map = null;
            return;
        }

        // A non-null canvas must have a map; the transform center is taken from it as the starting
        // point.
        HereMap map = Preconditions.checkNotNull(mapCanvasView.getMap());
        m_mapCanvasView = mapCanvasView;
        m_map = map;
        m_transformCenter = map.getTransformCenter();
    }

    /**
     * Turns off the compass mode.
     * Has no effect if compass is already off.
     */
    public synchronized void turnCompassOff(
            final TransitionStyle transition,
            final ExitReason reason) {

        if (!isCompassOn()) {
            return;
        }

        stopRotateMap();

        // Defaults when no location was saved: flat tilt, heading 360 and zoom -1, which the
        // animated branch swaps for the current zoom when it is below the map's minimum.
        float tilt = 0.0f;
        float heading = 360.0f;
        double zoom = -1.0;
        MapLocation previousState = m_profile.savedMapLocation;
        if (previousState != null) {
            tilt = previousState.getTilt();
            heading = previousState.getHeading();
            zoom = previousState.getZoomLevel();
        } // just to keep behaviour of 0 tilt if savedMapLocation is not set

        final MapCanvasView mapCanvasView = m_mapCanvasView;
        final HereMap map = m_map;
        if (mapCanvasView != null && map != null) {
            // Listeners go before the exit center is computed, so no transform callback recomputes
            // it during exit; tilt 0 gives ratio 0 and a center at mid height.
            mapCanvasView.removeMapGestureListener(m_tiltListener);
            map.removeTransformListener(m_tiltListener);
            m_transformCenter = calculateTransformCenter(tilt);
            mapCanvasView.getMapViewport().removeListener(m_mapViewportChangedListener);
            mapCanvasView.getMapViewport().setIsChangingTransformCenterAllowed(true);
        }

        m_compassManager.unregisterCompassListener(this);
        m_compassOn = false;
        // Rotation listeners are told even when no map is set.
        for (RotationListener listener : m_rotationListeners) {
            listener.onCompassHeadingRotationStop();
        }

        // Without a map the animation and analytics are skipped.
        if (map == null || mapCanvasView == null) {
            return;
        }

        // ANIMATED animates heading, tilt, center, zoom and position; handleAnimationDone then
        // sees the mode off and only notifies listeners. Any other style just sets the transform
        // center.
        if (transition == TransitionStyle.ANIMATED) {
            m_turningAnimator.setTargetOrientation(heading);
            m_turningAnimator.setTargetTilt(tilt);
            m_turningAnimator.setTargetTransformCenter(m_transformCenter);
            zoom = zoom >= map.getMinZoomLevel() ? zoom : map.getZoomLevel();
            m_turningAnimator.setTargetZoomLevel(zoom);
            m_turningAnimator.setTargetPosition(getTargetPosition());
            m_turningAnimator.start();
        } else {
            mapCanvasView.getMapViewport().setTransformCenterInternal(m_transformCenter);
        }

        getAnalytics().setRotationalModeExit(reason);
        getAnalytics().setCompassModeStopped();
        getAnalytics().submitSummary();
    }

    /**
     * Turns on the compass mode with animation.
     * Has no effect if compass is already on
     * or there is no accelerometer or no magnetometer sensor.
     */
    public synchronized void turnCompassOn() {

        // Guard order: context permission, sensor availability, then whether it is already on.
        if (!m_compassModeAllowed
                || !m_compassManager.isCompassAvailable()
                || isCompassOn()) {
            return;
        }

        m_compassManager.registerCompassListener(this);

        MapCanvasView mapCanvasView = m_mapCanvasView;
        HereMap map = m_map;
        if (mapCanvasView != null && map != null) {
            mapCanvasView.addMapGestureListener(m_tiltListener);
            map.addTransformListener(m_tiltListener);

            mapCanvasView.getMapViewport().addListener(m_mapViewportChangedListener);
        }

        m_compassOn = true;
        for (RotationListener listener : m_rotationListeners) {
            listener.onCompassHeadingRotationStart();
        }
        performInitialAnimation();
        // In tracking mode rotation starts when the initial animation is done.
        if (mapCanvasView == null || map == null
                || !mapCanvasView.getTrackingMode().isSet(HereMap.TrackingMode.TRACKING_MODE)) {
            startRotateMap();
        }
        getAnalytics().setCompassModeStarted();
    }

    /**
     * Remove compass rotation related rotationListener from list.
     *
     * @param rotationListener listener to remove
     */
    public synchronized void unregisterRotationListener(RotationListener rotationListener) {
        if (!m_rotationListeners.contains(rotationListener)) {
            return;
        }
        m_rotationListeners.remove(rotationListener);
    }

    /**
     * Passed to the analytics as the reason the mode ended.
     */
    public enum ExitReason {COMPASS_ICON, MAP_PANNING, CONTEXT_SWITCH, APP_CLOSE};

    /**
     * This class provides a general interface
     * for some compass rotation related callbacks.
     */
    public interface RotationListener {
        /**
         * Called when compass is on.
         */
        void onCompassHeadingRotationStart();

        /**
         * Called when compass is off.
         */
        void onCompassHeadingRotationStop();
    }

    /**
     * This class provides a general interface
     * for some map animation related callbacks.
     */
    public interface AnimationListener {
        /**
         * Called when end of animation is reached.
         */
        void onAnimationDone();
    }

    /**
     * The ratio grows linearly with tilt: 45 degrees gives 0.3, and above 150 degrees it exceeds 1
     * and calculateTransformCenter clamps it.
     */
    public static class DefaultCompassModeProfile extends CompassModeProfile {

        public static final float TILT_TRANSFORM_MODIFIER = 0.0066667f;  // about tilt / 150

        public DefaultCompassModeProfile(
                float targetTilt,
                double targetZoom,
                MapLocation savedMapLocation) {
            super(targetTilt, targetZoom, savedMapLocation);
        }

        @Override
        public float getTiltToTransformCenterRatio(float tilt) {
            return tilt * TILT_TRANSFORM_MODIFIER;
        }
    }

    /**
     * Runs on the executor thread. Example: last heading 10, new 10.8 skips; new 11.5 recenters
     * and stores 11.5. The difference does not wrap at 360, so 359.5 against 0.2 counts as a
     * change.
     */
    public class OrientationAnimationTask implements Runnable {

        public static final float ANIMATION_TRIGGER_THRESHOLD_DEGREES = 1;

        public float m_lastOrientationDegree = 0;

        /**
         * Only the enclosing class creates tasks, one per startRotateMap call.
         */
        private OrientationAnimationTask() {}

        @Override
        public void run() {
            // Returns instead of cancelling, so the executor keeps scheduling runs until
            // stopRotateMap shuts it down.
            if (!isCompassOn()) {
                return;
            }

            if (Math.abs(m_lastOrientationDegree - m_orientationDegree) > ANIMATION_TRIGGER_THRESHOLD_DEGREES) {
                final HereMap map = m_map;
                if (map == null) {
                    return;
                }
                // Recenters on the same fallback position used by the animations, with the latest
                // heading as orientation.
                final GeoCoordinate geoCoordinate = getTargetPosition();
                if (geoCoordinate == null) {
                    return;
                }

                map.setCenter(
                        geoCoordinate,
                        Map.Animation.NONE,
                        -1.0,
                        m_orientationDegree,
                        -1.0f
                );
                m_lastOrientationDegree = m_orientationDegree;
            }
        }
    }
}
