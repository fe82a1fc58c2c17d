package com.here.mapcanvas.animation;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.mapcanvas.MapViewport;
import com.here.utils.MathUtils;

/**
 * Base animator combining zoom, movement, orientation, tilt and transform center animations
 */
public abstract class CompoundMapAnimator extends AbstractMapAnimator implements
        OrientationAnimation.OrientationUpdateListener {

    public MovementAnimation m_movementAnimator;
    public TiltAnimation m_tiltAnimator;
    public OrientationAnimation m_endOrientationAnimator;
    public ZoomAnimation m_zoomAnimator;
    public TransformCenterAnimation m_transformCenterAnimation;
    public GeoCoordinate[] m_maneuverGeometry;

    /**
     * Set only by setupMovementAnimation() and returned by isValid(), so it stays false until
     * constructAnimation() has run.
     */
    public boolean m_cameraValidated;
    public float m_orientation = 0f;

    /**
     * Creates a new animator and sets the viewport and map camera.
     *
     * @param viewport
     *            The {@code MapViewport} to animate.
     * @param mapCamera
     *            The {@code MapCamera} to use to store state information for
     *            the animation.
     */
    public CompoundMapAnimator(@NonNull MapViewport viewport,
            @NonNull MapGlobalCamera mapCamera) {
        super(viewport, mapCamera);
    }

    public CompoundMapAnimator(@NonNull MapViewport viewport,
            @NonNull MapGlobalCamera globalCamera,
            @NonNull MapAnimationCamera mapCamera) {
        super(viewport, globalCamera, mapCamera);
    }

    /**
     * Sets up movement animation
     */
    private void setupMovementAnimation() {
        // Update values in the camera object.
        m_camera.updateValues();

        // Create duration animator
        m_movementAnimator = new MovementAnimation();

        // Check if the camera is in a valid state for animating.
        m_cameraValidated = validateCamera();

        GeoCoordinate startCoordinate = m_camera.getCurrentPosition();
        GeoCoordinate endCoordinate = m_camera.getTargetPosition();

        // Duration is computed only when both ends are present and valid; otherwise the fresh
        // MovementAnimation keeps its default state.
        if (m_cameraValidated && startCoordinate != null && endCoordinate != null) {
            // Set start and target to calculate values
            m_movementAnimator.setStartAndTarget(startCoordinate, endCoordinate);
            // Use the configuration settings in the movement animator to
            // calculate the duration of the map animation.
            m_movementAnimator.calculateDuration();
        }
    }

    public abstract void setupOrientationAnimation();

    /**
     * Checks if the camera has valid start and target points for animating.
     *
     * @return true if the camera is valid, false otherwise
     */
    private boolean validateCamera() {

        // Both ends must be non-null and report isValid(); one bad end makes the whole camera
        // invalid.
        GeoCoordinate startCoordinate = m_camera.getCurrentPosition();
        GeoCoordinate endCoordinate = m_camera.getTargetPosition();

        boolean startCoordinateValid = startCoordinate != null && startCoordinate.isValid();
        boolean endCoordinateValid = endCoordinate != null && endCoordinate.isValid();

        return startCoordinateValid && endCoordinateValid;
    }

    /**
     * Requires setupZoomLevelAnimation() and setupMovementAnimation() to have run, since it reads
     * both animators.
     */
    public void adjustMovementDuration() {

        final double maxZoomMinDiff = 1d;
        final double maxZoomToMinDiff = 5d;

        // Find min and max of all zoomLevel intervals.

        // Min interval.

        double minZoom = Math.min(m_zoomAnimator.getStartZoomLevel(), m_zoomAnimator.getTargetZoomLevel());
        minZoom = Math.min(minZoom, m_zoomAnimator.getPeakZoomLevel());

        // Max interval.
        double maxInterval = Math.max(m_zoomAnimator.getStartZoomLevel(), m_zoomAnimator.getTargetZoomLevel());
        maxInterval = Math.max(maxInterval, m_zoomAnimator.getPeakZoomLevel());
        // maxInterval is now the spread between the lowest and highest of start, target and peak.
        // For example, start 10, target 12 and peak 8 give 4.
        maxInterval -= minZoom;

        // Calculate the ratio of how much to change the movement duration about the current default value.
        // 1. magnitude heuristics.

        // If the actual animation is not changing zoom more than a maxZoomMinDiff then use a larger total zoom diff
        // to calculate the logarithm in order to get a longer duration.
        double spanDiff = maxInterval < maxZoomMinDiff ? 1d + maxZoomToMinDiff : maxInterval;
        // Avoid negative values.
        spanDiff = Math.max(0d, spanDiff);
        // Logarithm base is big to produce a low difference in actual duration values relative to the spanDiff value.
        double log2 = MathUtils.log(spanDiff + 1d, 1.5d);
        // The final ratio.
        double durationFactor = 1 / Math.max(1d, log2);

        // 2. Acceleration heuristics.
        double duration = m_movementAnimator.calculateDurationOnAcceleration() * durationFactor;

        // The final default value of duration.
        int clampedDuration = (int) MathUtils.clamp(duration, 750d, 7900d);
        m_movementAnimator.setDuration(clampedDuration);
    }

    /**
     * Runs the full heuristic and then narrows the result, so a 2D duration always lies between
     * 250 and 2250.
     */
    public void adjustMovementDuration2d() {
        adjustMovementDuration();
        // Keep it linear.
        m_movementAnimator.setDuration(MathUtils.clamp(m_movementAnimator.getDuration(), 250, 2250));
    }

    /**
     * Orientation is read first so that render() has a value even if no orientation listener ever
     * fires. Zoom is set up before tilt because setupTiltAnimation reads the interpolated zoom
     * ratio. This method only prepares the sub-animators and returns no animation.
     */
    @Override
    public MapBaseAnimation constructAnimation() {
        // Get current orientation
        m_orientation = m_camera.getCurrentOrientation();
        setupZoomLevelAnimation();
        setupMovementAnimation();
        setupOrientationAnimation();
        setupTiltAnimation();
        setupTransformCenterAnimation();

        return null;
    }

    /**
     * For example, a ratio of 0 gives 1500 and a ratio of 1 gives 3000.
     */
    public int getAdjustedZoomDuration() {
        return (int) ((m_camera.getInterpolatedZoomLevelRatio() + 1d) * 2d * 750d);
    }

    @Override
    public boolean isValid() {
        return m_cameraValidated;
    }

    /**
     * Called back by the OrientationAnimation registered in setupEndOrientationAnimator; the write
     * happens under this object's lock.
     */
    @Override
    public synchronized void onOrientationChanged(float orientation) {
        m_orientation = orientation;
    }

    /**
     * Requires constructAnimation() to have built the tilt, zoom and movement animators. The
     * transform center is applied before the center update so that the update uses it.
     */
    @Override
    public void render() {
        if (m_transformCenterAnimation != null) {
            PointF transformCenter = m_transformCenterAnimation.getCurrentTransformCenter();
            m_viewport.setTransformCenter(transformCenter);
        }

        float tilt = m_tiltAnimator.getCurrentTilt();
        double zoomLevel = m_zoomAnimator.getCurrentZoomLevel();
        GeoCoordinate position = m_movementAnimator.getCurrentPosition();

        // With no current position the whole frame is skipped, including the tilt and zoom.
        if (position != null) {
            m_map.setCenterAsync(position, Map.Animation.NONE, zoomLevel, m_orientation, tilt);
        }
    }

    public void set2dModeIsNorthOriented(boolean isNorthOriented) {
        m_camera.setLockOrientationToNorthIn2D(isNorthOriented);
    }

    /**
     * clone() copies only the array; the GeoCoordinate elements are still shared with the caller.
     */
    public void setManeuverGeometry(@NonNull GeoCoordinate[] geometry) {
        m_maneuverGeometry = geometry.clone();
    }

    public void setStartPosition(GeoCoordinate position) {
        m_camera.setStartPosition(position);
    }

    public void setTargetOrientation(float orientation) {
        m_camera.setTargetOrientation(orientation);
    }

    public void setTargetPosition(GeoCoordinate position) {
        m_camera.setTargetPosition(position);
    }

    public void setTargetTilt(float tilt) {
        m_camera.setTargetTilt(tilt);
    }

    /**
     * The point is copied so later changes to the caller's PointF don't move the target. Null
     * clears the target, and no transform center animation is built.
     */
    public void setTargetTransformCenter(PointF transformCenter){
        if (transformCenter != null) {
            m_camera.setTargetTransformCenter(new PointF(transformCenter.x, transformCenter.y));
        } else {
            m_camera.setTargetTransformCenter(null);
        }
    }

    public void setTargetZoomLevel(double zoomLevel) {
        m_camera.setTargetZoomLevel(zoomLevel);
    }

    /**
     * Rotation starts at the bearing from start to target and ends at the target orientation.
     * Registering this object keeps m_orientation in step with it.
     */
    public void setupEndOrientationAnimator() {
        // Create OrientationAnimation instance
        m_endOrientationAnimator = OrientationAnimation.create(
                m_map,
                (float) m_camera.getOrientationFromStartToTarget(),
                m_camera.getTargetOrientation());

        // Set as listener for the OrientationAnimation instance.
        m_endOrientationAnimator.addListener(this);
    }

    public void setupTiltAnimation() {
        m_tiltAnimator = new TiltAnimation();
        // The start tilt comes from the live map rather than the camera.
        m_tiltAnimator.setStartTilt(m_map.getTilt());
        m_tiltAnimator.setTargetTilt(m_camera.getTargetTilt());
        m_tiltAnimator.setStartDelay(0);
        m_tiltAnimator.calculateDuration(m_camera.getInterpolatedZoomLevelRatio());
    }

    public void setupTransformCenterAnimation() {

        PointF targetTransformCenter = m_camera.getTargetTransformCenter();

        if (targetTransformCenter != null) {
            m_transformCenterAnimation = new TransformCenterAnimation();
            m_transformCenterAnimation.setStartTransformCenter(m_camera.getCurrentTransformCenter());
            m_transformCenterAnimation.setTargetTransformCenter(targetTransformCenter);
            m_transformCenterAnimation.setStartDelay(0);
            m_transformCenterAnimation.calculateDuration();
        } else {
            // Cleared so that render() leaves the viewport's transform center untouched.
            m_transformCenterAnimation = null;
        }
    }

    /**
     * Sets up the zoom level animation in the map animation.
     */
    public void setupZoomLevelAnimation() {
        // Create zoom animation
        m_zoomAnimator = new ZoomAnimation(m_viewport);
        // Update distance to TargetPosition in map camera object
        m_zoomAnimator.setDistance(m_camera.getDistanceToTarget());
        // Set the start, peak and target camera values as application input.
        m_zoomAnimator.setStartZoomLevel(m_camera.getCurrentZoomLevel());
        m_zoomAnimator.setTargetZoomLevel(m_camera.getTargetZoomLevel());
        // Use the configuration settings in the zoom animator to calculate the
        // start, peak, target, min distance, max distance, stop zoom ratios for
        // the zoom animation.
        m_zoomAnimator.calculateValues();
    }
}
