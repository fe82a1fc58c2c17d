package com.here.mapcanvas.animation;

import com.here.components.animation.InterpolationUtils;
import com.here.mapcanvas.HereMap;

import java.util.Locale;

/**
 * Handles the animation/rotation of the map to at target orientation value starting from current orientation.
 */
public class OrientationAnimation extends MapBaseAnimation {
    // The default duration for the rotation animation.
    public static final int DEFAULT_DURATION = 525;

    public HereMap m_map;
    public float m_targetOrientation;
    public float m_startOrientation;
    /**
     * For orientations in [0, 360), calculateValues() leaves this in [-180, 180].
     */
    public double m_delta;
    public OrientationUpdateListener m_listener;

    /**
     * Creates a new instance of OrientationAnimator.
     *
     * @param map The HERE map instance.
     */
    public OrientationAnimation(HereMap map) {
        super();
        m_map = map;
        setDuration(DEFAULT_DURATION);
    }

    /**
     * Creates a new instance of OrientationAnimator with given start and target orientation.
     *
     * @param map The HERE map instance.
     * @param fromOrientation The start orientation in degrees.
     * @param targetOrientation The target orientation in degrees.
     */
    public static OrientationAnimation create(HereMap map, float fromOrientation,
                                              float targetOrientation) {
        OrientationAnimation animator = new OrientationAnimation(map);
        animator.setStartOrientation(fromOrientation);
        animator.setTargetOrientation(targetOrientation);
        // start() later replaces fromOrientation with the map's orientation at that moment and
        // recomputes the delta.
        animator.calculateValues();
        return animator;
    }

    /**
     * Registers an update listener.
     *
     * @param listener Listener that is notified on orientation change as part of every animation
     * update. Listener can be set to null to reset.
     */
    public void addListener(OrientationUpdateListener listener) {
        // Only one listener is held; a new one replaces the previous one.
        m_listener = listener;
    }

    /**
     * Returns the orientation for the given frame time.
     *
     * @param systemTime Current time stamp
     * @return The interpolated orientation in degrees
     */
    public float calculateOrientationForFrame(long systemTime) {
        final double ratio = getProgressAt(systemTime);
        final double orientation = getStartOrientation() + ratio * m_delta;
        // The cast applies before %, so this is a float modulo that keeps the sign. 350 + 20 gives
        // 10, while -10 stays -10.
        return (float) orientation % 360;
    }

    /**
     * Calculates and sets the delta (to be used in order to calculate ratio) between
     * orientations.
     * Calculating smallest delta which we can rotate to. Ex: a delta of 270 can be made into -90.
     */
    public void calculateValues() {
        // If the delta is more than 180 degrees, then traveling in the opposite direction
        // would be shorter.
        m_delta = m_targetOrientation - m_startOrientation;
        // Example: going from 10 to 350 gives a delta of 340, which becomes -20.
        if (m_delta > 180) {
            m_delta -= 360;
        } else if (m_delta < -180) {
            m_delta += 360;
        }
    }

    public int getDelta() {
        // Truncates toward zero, so -20.7 reads as -20.
        return (int) m_delta;
    }

    @Override
    public double getInterpolation(double input) {
        return InterpolationUtils.accelerateDecelerate(input);
    }

    public float getStartOrientation() {
        return m_startOrientation;
    }

    public float getTargetOrientation() {
        return m_targetOrientation;
    }

    public void setStartOrientation(float orientation) {
        m_startOrientation = orientation;
    }

    public void setTargetOrientation(float orientation) {
        m_targetOrientation = orientation;
    }

    @Override
    public void start(long systemTime) {
        super.start(systemTime);
        // Must run after the start orientation is read from the map, so the delta is recomputed
        // from where the map actually is.
        setStartOrientation(m_map.getOrientation());
        calculateValues();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s (duration %d, delay %d, %f -> %f, delta %d)",
                OrientationAnimation.class.getSimpleName(),
                getDuration(), getStartDelay(), getStartOrientation(), getTargetOrientation(),
                getDelta());
    }

    @Override
    public final void updateAnimationFrame(long systemTime) {
        final float newOrientation = calculateOrientationForFrame(systemTime);
        // Without a listener, each frame's orientation is computed but not applied anywhere.
        if (m_listener != null) {
            m_listener.onOrientationChanged(newOrientation);
        }
    }

    /**
     * Listens for orientation updates.
     */
    public interface OrientationUpdateListener {
        /**
         * Gets called whenever the orientation changes value.
         *
         * @param orientation The new orientation in degrees.
         */
        void onOrientationChanged(float orientation);
    }
}
