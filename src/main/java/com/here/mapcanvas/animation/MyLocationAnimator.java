package com.here.mapcanvas.animation;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapViewport;

/**
 * Concrete implementation of CompoundMapAnimator which moves the map to the user's position.
 */
public class MyLocationAnimator extends CompoundMapAnimator {
    public static final String LOG_TAG = MyLocationAnimator.class.getSimpleName();

    /**
     * Created in init(), so it is set once either constructor returns.
     */
    public MyLocationTargetCalculator m_targetValueCalculator;

    /**
     * Creates an animator that moves the map to the given position.
     *
     * @param viewport The viewport of the map.
     * @param globalCamera The default global camera state.
     * @param animationCamera Global camera state for animation.
     * @param mapLocation The current position of the user.
     */
    public MyLocationAnimator(@NonNull MapViewport viewport,
                              @NonNull MapGlobalCamera globalCamera,
                              @NonNull MapAnimationCamera animationCamera,
                              @NonNull GeoCoordinate mapLocation) {
        super(viewport, globalCamera, animationCamera);
        init(mapLocation);
    }

    public MyLocationAnimator(@NonNull MapViewport viewport,
                              @NonNull MapGlobalCamera globalCamera,
                              @NonNull GeoCoordinate mapLocation) {
        super(viewport, globalCamera);
        init(mapLocation);
    }

    private void init(@NonNull GeoCoordinate myLocation) {
        HereMap map = m_viewport.getMap();
        MapAnimationCamera animationCamera = m_camera;
        // Only the position is set here; constructAnimation() sets zoom, tilt and orientation, and
        // the position remains this location.
        animationCamera.setTargetPosition(myLocation);
        m_targetValueCalculator = new MyLocationTargetCalculator(map, animationCamera);
    }

    /**
     * Builds the animation that moves the map to the user's position.
     */
    @Override
    public MapBaseAnimation constructAnimation() {
        // Set the target values
        m_camera.setTargetZoomLevel(m_targetValueCalculator.getTargetZoomLevel());
        m_camera.setTargetTilt(m_targetValueCalculator.getTargetTilt());
        m_camera.setTargetOrientation(m_targetValueCalculator.getTargetOrientation());

        // The camera targets above must be set before this call; the zoom animator is tuned after
        // it.
        super.constructAnimation();

        m_zoomAnimator.setPeakZoomLevelFromBoundingBox(m_camera.getBoundingBox());
        m_zoomAnimator.setBowAnimationEnabled(true);
        m_zoomAnimator.clampPeakZoomLevel();
        m_zoomAnimator.calculateValues();

        adjustMovementDuration2d();

        ParallelMapAnimation parallelAnimator = new ParallelMapAnimation();
        parallelAnimator.add(m_movementAnimator);
        // A peak ratio of 0.4 makes the zoom 1.2 times the movement duration.
        final double peakFactor = 1.0 + 0.5 * m_zoomAnimator.getPeakRatio();
        m_zoomAnimator.setDuration((int) (m_movementAnimator.getDuration() * peakFactor));

        parallelAnimator.add(m_endOrientationAnimator);
        parallelAnimator.add(m_tiltAnimator);
        parallelAnimator.add(m_zoomAnimator);
        // No transform-center animation is added here.
        return parallelAnimator;
    }

    /**
     * Only the end orientation is animated.
     */
    @Override
    public void setupOrientationAnimation() {
        setupEndOrientationAnimator();
    }

    public float getAccuracy() {
        return m_targetValueCalculator.getAccuracy();
    }

    public void setAccuracy(float accuracy) {
        // Besides storing the value, this can change the camera's target zoom level.
        m_targetValueCalculator.setAccuracy(accuracy);
    }
}
