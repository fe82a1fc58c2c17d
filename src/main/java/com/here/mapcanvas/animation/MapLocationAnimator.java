package com.here.mapcanvas.animation;

import androidx.annotation.NonNull;

import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.MapViewport;

/**
 * Handles the animation logic for moving the map to the MapLocation.
 */

public class MapLocationAnimator extends CompoundMapAnimator {

    public static final String LOG_TAG = MapLocationAnimator.class.getSimpleName();

    /**
     * Stays null until setMapLocation() is called; constructAnimation() throws while it is null.
     */
    public MapLocation m_mapLocation;

    /**
     * Creates a new instance of MapLocationAnimator.
     *
     * @param viewport The viewport of the map.
     * @param globalCamera The default global camera state.
     */
    public MapLocationAnimator(@NonNull MapViewport viewport, @NonNull MapGlobalCamera globalCamera) {
        super(viewport, globalCamera);
    }

    @Override
    public MapBaseAnimation constructAnimation() {
        if (m_mapLocation == null) {
            // The target location has to be set through setMapLocation() before animating.
            throw new RuntimeException(
                    "MapLocationAnimator needs MapLocation to be set");
        }

        // Set the target values
        final double targetZoomLevel = m_mapLocation.getZoomLevel();
        // All camera targets must be set before super.constructAnimation() runs below, since the
        // zoom animator is tuned only after that call.
        m_camera.setTargetZoomLevel(targetZoomLevel);
        m_camera.setTargetTilt(m_mapLocation.getTilt());
        m_camera.setTargetOrientation(m_mapLocation.getHeading());
        m_camera.setTargetPosition(m_mapLocation.toGeo());

        super.constructAnimation();

        m_zoomAnimator.setPeakZoomLevelFromBoundingBox(m_camera.getBoundingBox());
        m_zoomAnimator.setBowAnimationEnabled(true);
        m_zoomAnimator.clampPeakZoomLevel();
        m_zoomAnimator.calculateValues();

        adjustMovementDuration2d();

        ParallelMapAnimation parallelAnimator = new ParallelMapAnimation();
        parallelAnimator.add(m_movementAnimator);
        // The zoom lasts longer than the movement by half the peak ratio; a peak ratio of 0.4
        // gives a factor of 1.2, so a movement of 1000 gives a zoom of 1200.
        final double peakFactor = 1.0 + 0.5 * m_zoomAnimator.getPeakRatio();
        m_zoomAnimator.setDuration((int) (m_movementAnimator.getDuration() * peakFactor));

        parallelAnimator.add(m_endOrientationAnimator);
        parallelAnimator.add(m_tiltAnimator);
        parallelAnimator.add(m_zoomAnimator);
        // The transform-center animation is optional and is added only when present.
        if (m_transformCenterAnimation != null) {
            parallelAnimator.add(m_transformCenterAnimation);
        }
        return parallelAnimator;
    }

    public void setMapLocation(MapLocation mapLocation) {
        m_mapLocation = mapLocation;
    }

    @Override
    public void setupOrientationAnimation() {
        setupEndOrientationAnimator();
    }
}
