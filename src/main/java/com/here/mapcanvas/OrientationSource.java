/*
 * Forwards bearing updates from one selectable source to a single OrientationListener, together
 * with whether the compass source is usable. In MAP mode a pre-draw render listener reads the
 * map's orientation on each frame. In COMPASS mode the object subscribes to CompassManager only
 * while the compass is calibrated and the current position is visible on the map. In
 * NAVIGATION_TRACKING mode headings come from onPositionUpdated. The caller drives onResume and
 * onPause, which attach and detach the active source and the calibration listener.
 * setMapCanvasView supplies the map and compass manager and restarts a running instance against
 * the new view.
 */
package com.here.mapcanvas;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.mapping.OnMapRenderListener;
import com.here.utils.MathUtils;

/**
 * Controller for handling different sources of data for orientation.
 *  <p>
 * Orientation events are sent to the set OrientationListener implementation.
 *  <p>
 * To use the class one should set a map canvas view, a compass calibration threshold
 * and a listener that listens to the orientation events emitted from the selected source.
 * <p>
 * The calling class is assumed to handle the states of the class. This includes
 * resuming, pausing and registering of the source.
 */
public class OrientationSource implements CompassManager.CompassCalibrationListener, CompassManager.CompassListener {

    public enum ActiveSource {
        NONE,
        MAP,
        COMPASS,
        NAVIGATION_TRACKING
    }

    public ActiveSource m_activeSource;
    public CompassManager m_compassManager;
    public OrientationListener m_orientationListener;
    public HereMap m_map;
    public boolean m_isStarted;
    public MapCanvasView m_mapCanvasView;

    /**
     * Listener that should be attached to map canvas rendering.
     */
    public final OnMapRenderListener m_mapRenderListener =
                                                 new OnMapRenderListener.OnMapRenderListenerAdapter() {

        @Override
        public void onPreDraw() {
            // The source check is needed because this listener object outlives source switches;
            // setSource detaches it from the canvas, but a frame already in progress could still
            // call it.
            if (m_activeSource == OrientationSource.ActiveSource.MAP && m_map != null
                                                            && m_orientationListener != null) {
                m_orientationListener.onOrientationChanged(m_map.getOrientation());
            }
        }
    };

    public int m_calibrationThreshold;
    public boolean m_isCompassCalibrated;
    public boolean m_positionIsInView;

    /**
     * The source starts as MAP and the threshold as 0. The compass counts as uncalibrated until
     * onResume measures its accuracy, and the position counts as in view until a COMPASS-mode
     * position update says otherwise.
     */
    public OrientationSource() {
        this.m_activeSource = ActiveSource.MAP;
        this.m_calibrationThreshold = 0;
        this.m_isCompassCalibrated = false;
        this.m_positionIsInView = true;
    }

    public interface OrientationListener {

        void onOrientationChanged(double bearingDegree);
        /**
         * Receives m_isCompassCalibrated, so true means the compass can be used as a source and
         * false means it cannot.
         */
        void onSourceStateChanged(boolean available);
    }

    /**
     * Only COMPASS and MAP need anything attached. NONE and NAVIGATION_TRACKING fall through the
     * switch and do nothing, because navigation headings are pushed in through
     * notifyOrientationChange.
     */
    private void activateSource(ActiveSource source) {
        switch (source) {
            case COMPASS:
                registerCompass();
                break;
            case MAP:
                if (m_mapCanvasView != null) {
                    m_mapCanvasView.addRenderListener(m_mapRenderListener);
                }
                break;
        }
    }

    private void deactivateSource(ActiveSource source) {
        switch (source) {
            case COMPASS:
                unregisterCompass();
                break;
            case MAP:
                if (m_mapCanvasView != null) {
                    m_mapCanvasView.removeRenderListener(m_mapRenderListener);
                }
                break;
        }
    }

    /**
     * Dereferences m_compassManager without a null check, so every caller checks it first. An
     * accuracy exactly equal to the threshold counts as calibrated: with a threshold of 2, an
     * accuracy of 2 returns true.
     */
    private boolean isCompassAccuracyAboveThreshold() {
        return m_compassManager.getCompassAccuracy() >= m_calibrationThreshold;
    }

    public ActiveSource getSource() {
        return m_activeSource;
    }

    public boolean isCompassCalibrated() {
        return m_isCompassCalibrated;
    }

    public void notifyOrientationChange(double heading) {
        // Headings are dropped in every mode except NAVIGATION_TRACKING, even though
        // onPositionUpdated calls this for every position.
        if (m_activeSource == ActiveSource.NAVIGATION_TRACKING && m_orientationListener != null) {
            // an invalid heading value is reported as 0
            if (MathUtils.fuzzyEquals(heading, 1.073741824E9)) {
                heading = 0.0;
            }
            m_orientationListener.onOrientationChanged(heading);
        }
    }

    @Override
    public void onCompassCalibrationNeeded() {
        // When the compass is not the active source, the listener is only told it is unavailable.
        // When it is active, unregisterCompass stops the readings and sends the same false state
        // itself.
        m_isCompassCalibrated = false;
        if (m_activeSource != ActiveSource.COMPASS) {
            if (m_orientationListener != null) {
                m_orientationListener.onSourceStateChanged(m_isCompassCalibrated);
            }
        } else {
            unregisterCompass();
        }
    }

    @Override
    public void onCompassCalibrationNoLongerNeeded() {
        m_isCompassCalibrated = true;
        // The compass is re-registered only if it is the active source and the position is on
        // screen. Otherwise the listener just hears that the compass is available again, and
        // readings stay off while the position is out of view.
        if (m_activeSource != ActiveSource.COMPASS || !m_positionIsInView) {
            if (m_orientationListener != null) {
                m_orientationListener.onSourceStateChanged(m_isCompassCalibrated);
            }
        } else {
            registerCompass();
        }
    }

    @Override
    public void onCompassOrientationChanged(float headingDegrees) {
        if (m_orientationListener != null) {
            m_orientationListener.onOrientationChanged(headingDegrees);
        }
    }

    public void onPause() {
        // Clears the started flag, detaches the active source and stops calibration callbacks;
        // onResume reverses each step.
        m_isStarted = false;
        deactivateSource(m_activeSource);
        if (m_compassManager != null) {
            m_compassManager.unregisterCalibrationListener(this);
        }
    }

    public void onPositionUpdated(GeoPosition geoPosition) {
        // Visibility is checked only in COMPASS mode. Other modes reset the stored flag to true,
        // so a later switch to COMPASS starts from the in-view state.
        boolean positionIsInView = true;
        if (m_activeSource == ActiveSource.COMPASS) {
            positionIsInView = positionIsInView(geoPosition.getCoordinate());
        } else {
            m_positionIsInView = true;
        }

        notifyOrientationChange(geoPosition.getHeading());
        // The compass is toggled only on a change in visibility. If the stored value is true and
        // the new one is false, the compass is unregistered and false is stored, and further
        // out-of-view updates do nothing.
        if (m_activeSource == ActiveSource.COMPASS && positionIsInView != m_positionIsInView) {
            if (positionIsInView) {
                registerCompass();
            } else {
                unregisterCompass();
            }
            m_positionIsInView = positionIsInView;
        }
    }

    public void onResume() {
        m_isStarted = true;
        if (m_compassManager != null) {
            // The calibration flag is refreshed before activateSource runs, so registerCompass
            // acts on the current accuracy and not on a stale value.
            m_compassManager.registerCalibrationListener(this, m_calibrationThreshold);
            m_isCompassCalibrated = isCompassAccuracyAboveThreshold();
        }
        activateSource(m_activeSource);
    }

    private void registerCompass() {
        // Forcing the flag false when there is no usable compass also keeps the
        // registerCompassListener call below from dereferencing a null manager.
        if (m_compassManager == null || !m_compassManager.isCompassAvailable()) {
            m_isCompassCalibrated = false;
        }

        if (m_isCompassCalibrated) {
            m_compassManager.registerCompassListener(this);
        }

        // The listener hears the state even when registration was skipped, so a false here means
        // no compass readings will arrive.
        if (m_orientationListener != null) {
            m_orientationListener.onSourceStateChanged(m_isCompassCalibrated);
        }
    }

    public boolean positionIsInView() {
        return m_positionIsInView;
    }

    private boolean positionIsInView(GeoCoordinate coordinate) {
        boolean isInView = false;
        // Returns false for a missing view or a null or invalid coordinate, so in COMPASS mode an
        // unknown position turns the compass off.
        if (m_mapCanvasView != null && coordinate != null && coordinate.isValid()) {
             isInView = MapViewport.checkLocationVisibility(m_mapCanvasView.getMap(), coordinate);
        }
        return isInView;
    }

    /**
     * Sets correct compass calibration threshold.
     * <p>
     *
     * @param compassCalibrationThreshold Threshold used by CompassManager to determine if compass
     *        is accurate enough.
     */
    public void setCompassCalibrationThreshold(int compassCalibrationThreshold) {
        // if the compass calibration threshold has changed and is not the same as already set
        if (m_calibrationThreshold != compassCalibrationThreshold) {
            // The new threshold is stored before re-registering, so the manager and the accuracy
            // check both use it. The listener is notified only if the calibrated state actually
            // flips. Without a manager, the old flag is kept.
            m_calibrationThreshold = compassCalibrationThreshold;
            boolean isCompassCalibrated = m_isCompassCalibrated;

            if (m_compassManager != null) {
                m_compassManager.unregisterCalibrationListener(this);
                m_compassManager.registerCalibrationListener(this, m_calibrationThreshold);
                isCompassCalibrated = isCompassAccuracyAboveThreshold();
            }

            if (m_isCompassCalibrated != isCompassCalibrated) {
                m_isCompassCalibrated = isCompassCalibrated;
                if (m_orientationListener != null) {
                    m_orientationListener.onSourceStateChanged(m_isCompassCalibrated);
                }
            }
        }
    }

    /**
     * Sets the map canvas view.
     * <p>
     *
     * @param canvasView Map canvas view to use in observing heading changes
     */
    public void setMapCanvasView(MapCanvasView canvasView) {
        // Captured before onPause, because onPause clears m_isStarted and the saved value decides
        // whether to resume. Pausing only when an old view exists detaches the render and
        // calibration listeners from the old view's objects.
        final boolean started = this.m_isStarted;
        if (started && m_mapCanvasView != null) {
            onPause();
        }

        // Clearing the view also drops the map and compass manager, and the instance then stays
        // stopped until a view is set again.
        this.m_mapCanvasView = canvasView;
        if (m_mapCanvasView != null) {
            m_map = m_mapCanvasView.getMap();
            m_compassManager = m_mapCanvasView.getCompassManager();
        } else {
            m_map = null;
            m_compassManager = null;
        }

        if (started && m_mapCanvasView != null) {
            onResume();
        }
    }

    public void setOrientationListener(OrientationListener orientationListener) {
        this.m_orientationListener = orientationListener;
    }

    public void setSource(ActiveSource source) {
        // When the instance is stopped, only the new source is recorded; onResume activates it
        // later.
        if (m_isStarted) {
            deactivateSource(m_activeSource);
        }
        m_activeSource = source;
        // Keep variable always up to date
        if (!m_isStarted) {
            return;
        }

        activateSource(m_activeSource);
    }

    /**
     * Reports the current calibration flag, not false. When the position leaves the view while the
     * compass is calibrated, the listener still hears true, even though readings stop.
     */
    private void unregisterCompass() {
        if (m_compassManager != null) {
            m_compassManager.unregisterCompassListener(this);
        }

        if (m_orientationListener != null) {
            m_orientationListener.onSourceStateChanged(m_isCompassCalibrated);
        }
    }
}
