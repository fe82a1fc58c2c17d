package com.here.mapcanvas.animation;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.mapcanvas.MapViewport;
import com.here.sdk.utils.MapUtils;

/**
 * Pans the map in 2D towards the maneuver geometry.
 */
public class Pan2DAnimator extends CompoundMapAnimator {
    public static final boolean DEBUG = false;
    public static final String LOG_TAG = "Pan2DAnimator";
    /** The route overview. */
    public GeoBoundingBox       m_routeBoundingBox;

    /**
     * Constructor
     * @param endViewport viewport
     * @param endCamera map global camera
     * @param startCamera map animation camera
     */
    public Pan2DAnimator(@NonNull MapViewport endViewport, @NonNull MapGlobalCamera endCamera,
            @NonNull MapAnimationCamera startCamera) {
        super(endViewport, endCamera, startCamera);
    }

    @Override
    public MapBaseAnimation constructAnimation() {
        // Zoom level 15 is used when no route overview is passed to this class.
        double defaultZoomLevel = 15;
        // Math.max means the route overview can only raise the zoom level above 15, never lower
        // it.
        if (m_routeBoundingBox != null) {
            defaultZoomLevel = Math.max(defaultZoomLevel,
                    MapViewportUtils.getZoomLevelForBoundingBoxClamped(m_viewport,
                            m_routeBoundingBox));
        }
        final GeoBoundingBox boundingBox;
        // If a maneuver is provided, max zoom level be used depended on the length of the
        // geometry.
        if ((m_maneuverGeometry != null) && (m_maneuverGeometry.length > 0)) {
            // Maximum zoom level when shorter 10 positions.
            if (m_maneuverGeometry.length < 10) {
                // Short geometries may raise the target zoom further. An empty box is skipped so
                // it cannot decide the zoom.
                final GeoBoundingBox geoBoundingBox =
                        MapUtils.getBoundingBoxForManeuverGeometry(m_maneuverGeometry);
                if (!geoBoundingBox.isEmpty()) {
                    defaultZoomLevel = Math.max(defaultZoomLevel,
                            MapViewportUtils.getZoomLevelForBoundingBoxClamped(m_viewport,
                                    geoBoundingBox));
                }
            }
            // The peak zoom is based on the maneuver geometry, the camera's bounding box is used
            // only as fallback.
            boundingBox = MapUtils.getBoundingBoxForManeuverGeometry(m_maneuverGeometry);
        } else {
            // With no maneuver geometry, the camera's own bounding box drives the peak zoom.
            boundingBox = m_camera.getBoundingBox();
        }
        m_camera.setTargetZoomLevel(defaultZoomLevel);
        // Pan2D always ends untilted.
        m_camera.setTargetTilt(0f);
        super.constructAnimation();

        m_zoomAnimator.setPeakZoomLevelFromBoundingBox(boundingBox);
        m_zoomAnimator.setBowAnimationEnabled(true);
        m_zoomAnimator.clampPeakZoomLevel();
        m_zoomAnimator.calculateValues();

        adjustMovementDuration2d();

        // The zoom duration set below is (1 + 0.5 * peakRatio) times the movement duration. For
        // example, peakRatio 0.4 with 1000 ms of movement gives 1200 ms.
        final ParallelMapAnimation constructedAnimation = new ParallelMapAnimation();
        constructedAnimation.add(m_movementAnimator);

        // Stretch the zoom duration relative to the movement by half the peak ratio.
        m_zoomAnimator.setDuration((int) ((1.0 + (0.5 * m_zoomAnimator.getPeakRatio()))
                * m_movementAnimator.getDuration()));

        constructedAnimation.add(m_endOrientationAnimator);
        constructedAnimation.add(m_tiltAnimator);
        constructedAnimation.add(m_zoomAnimator);
        return constructedAnimation;
    }

    /**
     * Sets the route overview to animate the zoom level towards.
     * @param routeBoundingBox the route bounding box
     */
    public void setRouteBoundingBox(GeoBoundingBox routeBoundingBox) {
        m_routeBoundingBox = routeBoundingBox;
    }

    @Override
    public void setupOrientationAnimation() {
        setupEndOrientationAnimator();
    }
}
