package com.here.mapcanvas.animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.mapcanvas.MapViewport;
import com.here.sdk.utils.MapUtils;

/**
 * 2D overviewer animator, which does following:
 * 1) zooms to peak overviewer level
 * 2) zooms out to final overviewer level range
 * 3) pans over travel route
 * 4) zooms to final end position
 */
public class Map2DOverviewAnimator extends CompoundMapAnimator {
    /**
     * The zoom level Double.MAX_VALUE means "not set yet"; constructAnimation() then derives the
     * level from the bounding box.
     */
    public static final String LOG_TAG = Map2DOverviewAnimator.class.getSimpleName();
    public final double m_minZoomLevel;
    public final double m_maxZoomLevel;
    public GeoCoordinate m_targetPosition;
    public GeoBoundingBox m_boundingBox;
    public double m_targetZoomLevel = Double.MAX_VALUE;

    /**
     * static creator to create overview animator for a bounding box
     *
     * @param viewport viewport
     * @param camera camera instance
     * @param b    overviewer bounding box or {@code null}
     * @return a Map2DOverviewAnimator instance
     */
    @Nullable
    public static Map2DOverviewAnimator create(@NonNull MapViewport viewport, @NonNull MapGlobalCamera camera, GeoBoundingBox b) {
        // Double.MIN_VALUE is the smallest positive double, not the most negative one, so as a
        // lower bound it only lifts zoom levels at or below zero.
        return create(viewport, camera, b, Double.MIN_VALUE, Double.MAX_VALUE);
    }

    /**
     * static creator to create overview animator for a bounding box
     *
     * @param viewport viewport
     * @param camera camera instance
     * @param b      overviewer bounding box or {@code null}
     * @param min    minimum zoom level to use
     * @param max    maximum zoom level to use
     * @return a Map2DOverviewAnimator instance
     */
    @Nullable
    public static Map2DOverviewAnimator create(@NonNull MapViewport viewport, @NonNull MapGlobalCamera camera, GeoBoundingBox b,
                                               double min, double max) {
        // A null box gives a null animator, not an animator without a target.
        if (b != null) {
            // An empty box has no extent to fit, so it falls back to a fixed zoom level of 16
            // centred on its top-left corner.
            if (b.isEmpty()) {
                return Map2DOverviewAnimator.create(viewport, camera, 16.0, b.getTopLeft());
            }

            Map2DOverviewAnimator animator = new Map2DOverviewAnimator(viewport, camera, min, max);
            animator.setBoundingBox(b);
            return animator;
        } else {
            return null;
        }
    }

    /**
     * static creator to create overviewer animator with fixed zoom level and target position
     *
     * @param viewport viewport
     * @param camera camera instance
     * @param z        zoom level
     * @param g1       target position
     * @return a Map2DOverviewAnimator instance
     */
    @Nullable
    public static Map2DOverviewAnimator create(@NonNull MapViewport viewport, @NonNull MapGlobalCamera camera,
                                               double z, GeoCoordinate g1) {
        if (g1 != null) {
            Map2DOverviewAnimator animator = new Map2DOverviewAnimator(viewport, camera);
            animator.setTargetZoomLevel(z);
            animator.setTargetPosition(g1);
            return animator;
        } else {
            return null;
        }
    }

    /**
     * Construct overview animator
     *
     * @param viewport viewport
     * @param camera camera instance
     */
    public Map2DOverviewAnimator(@NonNull MapViewport viewport, @NonNull MapGlobalCamera camera) {
        this(viewport, camera, Double.MIN_VALUE, Double.MAX_VALUE);
    }

    /**
     * Construct overview animator
     *
     * @param viewport viewport
     * @param camera   camera instance
     * @param min      minimum zoom level to use
     * @param max      maximum zoom level to use
     */
    public Map2DOverviewAnimator(@NonNull MapViewport viewport, @NonNull MapGlobalCamera camera, double min, double max) {
        super(viewport, camera);

        // The overview always ends at orientation 0 and tilt 0, whatever the camera held before.
        m_camera.setTargetOrientation(0.0f);
        m_camera.setTargetTilt(0.0f);
        m_minZoomLevel = min;
        m_maxZoomLevel = max;
    }

    /**
     * set end position for overviewer
     *
     * @param b bounding box or {@code null}
     */
    public void setBoundingBox(GeoBoundingBox b) {
        m_boundingBox = MapUtils.copyBoundingBox(b);

        // The target position is only replaced when the stored box is non-null.
        if (m_boundingBox != null) {
            m_targetPosition = m_boundingBox.getCenter();
        }
    }

    @Override
    public void setTargetPosition(GeoCoordinate g) {
        m_targetPosition = g;
    }

    @Override
    public void setTargetZoomLevel(double t) {
        m_targetZoomLevel = t;
        // The minimum is applied before the maximum, so if min > max the maximum wins. Example:
        // min 3, max 18, t = 20 gives 18.
        m_targetZoomLevel = Math.max(m_targetZoomLevel, m_minZoomLevel);
        m_targetZoomLevel = Math.min(m_targetZoomLevel, m_maxZoomLevel);
    }

    /**
     * Overridden to make sure camera value are up-to-date.
     *
     * @return compound animation, consisting of orientation, bow, movement and tilt animations.
     */
    @Override
    public MapBaseAnimation constructAnimation() {
        // Position and zoom level are pushed to the camera before super.constructAnimation(),
        // which builds the tilt and orientation animations from the camera's values.
        m_camera.setTargetPosition(m_targetPosition);

        // This runs only when no zoom level was set. The derived value is stored in the field, so
        // a later call reuses it.
        if (m_targetZoomLevel == Double.MAX_VALUE) {
            // Calculate zoom level fitting the bounding box
            m_targetZoomLevel = MapViewportUtils.getZoomLevelForBoundingBoxClamped(m_viewport, m_boundingBox);
            m_targetZoomLevel = Math.max(m_targetZoomLevel, m_minZoomLevel);
            m_targetZoomLevel = Math.min(m_targetZoomLevel, m_maxZoomLevel);
        }

        m_camera.setTargetZoomLevel(m_targetZoomLevel);

        // Calculate tilt and orientation animations
        super.constructAnimation();

        // Enable bow animation and recalculate animation values
        m_camera.setBowEnabled(true); // force
        // Bow is forced on for the overview, whatever the camera's previous setting.
        m_zoomAnimator.setBowAnimationEnabled(m_camera.getBowEnabled());

        // The peak zoom must keep both the target area and the current position in view. Without a
        // box (fixed-zoom creator), the camera's box spanning start and target is used instead.
        GeoBoundingBox bb = m_boundingBox != null ? MapUtils.copyBoundingBox(m_boundingBox)
                                        : MapUtils.copyBoundingBox(m_camera.getBoundingBox());
        MapUtils.mergeCoordinateToBoundingBox(bb, m_camera.getCurrentPosition());
        m_zoomAnimator.setPeakZoomLevelFromBoundingBox(bb);
        m_zoomAnimator.clampPeakZoomLevel();

        m_zoomAnimator.calculateValues();
        // The movement duration must be final here, because the zoom duration is derived from it.
        adjustMovementDuration2d();

        // The zoom runs longer than the movement. Example: movement 1000 ms and peak ratio 0.6
        // give factor 1.3, so the zoom takes 1300 ms.
        double factor = 1 + 0.5 * m_zoomAnimator.getPeakRatio();
        m_zoomAnimator.setDuration((int) (m_movementAnimator.getDuration() * factor));

        ParallelMapAnimation parallel = new ParallelMapAnimation();
        parallel.add(m_tiltAnimator);
        parallel.add(m_zoomAnimator);
        parallel.add(m_endOrientationAnimator);
        parallel.add(m_movementAnimator);

        // The transform-center animation is optional and only joins the parallel set when present.
        if (null != m_transformCenterAnimation) {
            parallel.add(m_transformCenterAnimation);
        }

        return parallel;
    }

    @Override
    public void setupOrientationAnimation() {
        // The rotation starts from the map's current orientation and ends at the camera target,
        // which the constructor set to 0.
        m_endOrientationAnimator = new OrientationAnimation(m_map);
        m_endOrientationAnimator.addListener(this);
        m_endOrientationAnimator.setStartOrientation(m_map.getOrientation());
        m_endOrientationAnimator.setTargetOrientation(m_camera.getTargetOrientation());
        m_endOrientationAnimator.calculateValues();
    }
}
