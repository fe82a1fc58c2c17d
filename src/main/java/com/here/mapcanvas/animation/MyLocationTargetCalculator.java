package com.here.mapcanvas.animation;

import androidx.annotation.NonNull;

import com.here.mapcanvas.HereMap;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * Specialized class that handles the calculation of target values for the MyLocation animation
 * with respect to the accuracy radius.
 */
public class MyLocationTargetCalculator {

    /**
     * Accuracy in meters; a value of 0 or below turns off the accuracy-based zoom adjustment.
     */
    public float m_accuracy;
    public @NonNull MapAnimationCamera m_camera;
    public @NonNull HereMap m_map;

    public MyLocationTargetCalculator(@NonNull HereMap map, @NonNull MapAnimationCamera camera) {
        m_camera = camera;
        m_map = map;
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    private double adjustZoomLevelToScale(double zoomLevel) {
        if (m_accuracy > 0) {
            // The shorter side of the map is used, so the radius fits in both directions.
            final double viewHeightInVirtualPixels = (double) Math.min(
                    m_map.getWidth(), m_map.getHeight()) / m_map.getPixelDensity();
            final double latitude = m_camera.getTargetPosition().getLatitude();
            final double cosine = Math.cos(Math.toRadians(latitude));
            final double zoomRatioOfOneInPixelsToCm =
                    m_map.getScaleFromZoomLevel(zoomLevel) * viewHeightInVirtualPixels
                            * cosine / 2.54 / 100.0;
            // The 0.965 factor leaves a small safety margin around the accuracy radius.
            final double factor = 0.965;
            if (m_accuracy > zoomRatioOfOneInPixelsToCm) {
                // Just work the following formulas in reverse, (as image on canvas vs image on
                // screen relations are linear) starting from the target desired in m.
                zoomLevel = m_map.getZoomScaleToZoomLevel(
                        m_accuracy * 100.0F / cosine
                                * 2.54
                                / viewHeightInVirtualPixels * factor);
            }
        }
        return zoomLevel;
    }

    private boolean isResetRequired() {
        // Reset when zoomed out far or outside the five grid.
        return m_camera.getCurrentZoomLevel() < 7.0
                || !m_camera.isInsideFiveGrid();
    }

    public float getAccuracy() {
        return m_accuracy;
    }

    /**
     * Helper method to get the target orientation based on the current value and a threshold.
     */
    public float getTargetOrientation() {
        return isResetRequired() ? 0f : m_camera.getCurrentOrientation();
    }

    /**
     * Helper method to get the target tilt based on the current value and a threshold.
     */
    public float getTargetTilt() {
        return isResetRequired() ? 0f : m_camera.getCurrentTilt();
    }

    /**
     * Helper method to get the desired target zoom level for an animation.
     */
    public double getTargetZoomLevel() {
        double targetZoomLevel = m_camera.getCurrentZoomLevel();
        // Keep the current zoom level in the middle range, or when zoomed in inside the five grid.
        // Otherwise use 16, adjusted to the accuracy when zoomed out far or outside the grid.
        if (targetZoomLevel >= 7.0 && targetZoomLevel < 16) {
            //Also rejects NaN
        } else if (targetZoomLevel >= 16 && m_camera.isInsideFiveGrid()) {
            //Also rejects NaN
        } else if (!(targetZoomLevel < 7.0) && m_camera.isInsideFiveGrid()) {
            // Reached only when the zoom is NaN inside the five grid, because the branches above
            // take every other value of 7 or more.
            targetZoomLevel = 16;
        } else {
            // Reached for zooms below 7, or 16 and above outside the five grid, or NaN outside the
            // grid.
            targetZoomLevel = adjustZoomLevelToScale(16);
        }
        return targetZoomLevel;
    }

    public void setAccuracy(float accuracyInMeters) {
        final double accuracyEpsilon = 0.001;
        // Changes of 0.001 or less are ignored, so the target zoom is not recomputed on jitter.
        if (Math.abs(accuracyInMeters - m_accuracy) > accuracyEpsilon) {
            m_accuracy = accuracyInMeters;
            final double targetZoomLevel = getTargetZoomLevel();
            final double zoomLevelEpsilon = 0.1;
            // The camera's target zoom is rewritten only when it would move by more than 0.1.
            if (Math.abs(targetZoomLevel - m_camera.getTargetZoomLevel()) > zoomLevelEpsilon) {
                m_camera.setTargetZoomLevel(targetZoomLevel);
            }
        }
    }
}
