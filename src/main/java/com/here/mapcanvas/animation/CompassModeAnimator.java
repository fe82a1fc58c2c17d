/*
 * Compass-mode animator that runs the end orientation, tilt, zoom, movement and center-transform
 * animations in parallel. The movement is started from the map's current center, and its duration
 * is scaled down by the camera's zoom ratio with a floor of 750.
 */
package com.here.mapcanvas.animation;

import androidx.annotation.NonNull;

import com.here.mapcanvas.MapViewport;

public class CompassModeAnimator extends CompoundMapAnimator {

    public CompassModeAnimator(@NonNull MapViewport mapViewport, @NonNull MapGlobalCamera mapGlobalCamera) {
        super(mapViewport, mapGlobalCamera);
   }

    @Override
    public void setupOrientationAnimation() {
        setupEndOrientationAnimator();
    }

    @Override
    public MapBaseAnimation constructAnimation() {
        // The start position must be set before super.constructAnimation(), which builds the
        // sub-animators.
        setStartPosition(m_map.getCenter());
        super.constructAnimation();

        // Example: a zoom ratio of 0.25 with a movement duration of 2000 gives 1500; a ratio of
        // 0.9 gives 200, which is raised to 750.
        int duration = (int) Math.max(
                750, (1.0 - m_camera.getZoomLevelRatio()) * m_movementAnimator.getDuration());
        m_movementAnimator.setDuration(duration);
        m_zoomAnimator.setDuration(getAdjustedZoomDuration());

        ParallelMapAnimation animation = new ParallelMapAnimation();
        animation.add(m_endOrientationAnimator);
        animation.add(m_tiltAnimator);
        animation.add(m_zoomAnimator);
        animation.add(m_movementAnimator);
        animation.add(m_transformCenterAnimation);
        return animation;
    }
}
