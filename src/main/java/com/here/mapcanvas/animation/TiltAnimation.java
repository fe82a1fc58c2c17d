package com.here.mapcanvas.animation;

/**
 * An animation to handle 3D map tilt transitions.
 */
public class TiltAnimation extends MapBaseAnimation {
    /**
     * Minimum and maximum duration in milliseconds.
     */
    public static final int MIN_DURATION = 400, MAX_DURATION = 750;

    /**
     * Starting tilt angle used for animation.
     */
    public float m_startTilt = 0.0f;

    /**
     * Current animation frame tilt angle.
     */
    public float m_currentTilt;

    /**
     * Destination tilt angle.
     */
    public float m_targetTilt = 0.0f;

    public float getCurrentTilt() {
        return m_currentTilt;
    }

    /**
     * Set the starting tilt value used in 3D transitions.
     * @param anchorTilt tilt value in degrees.
     */
    public void setStartTilt(float anchorTilt) {
        m_startTilt = anchorTilt;
        m_currentTilt = m_startTilt;
    }

    /**
     * Set the destination tilt value used in 3D transitions.
     * @param anchorTilt tilt value in degrees.
     */
    public void setTargetTilt(float anchorTilt) {
        m_targetTilt = anchorTilt;
    }

    public void calculateDuration(double peakRatio) {
        // The ratio is the tilt change relative to the target, clamped to 0..1. For example, 45 to
        // 60 gives 0.25, so 400 + 87 = 487 ms, times 1.2 for peakRatio 0.2 gives 584 ms. A target
        // of 0 gives infinity, clamped to 1, or NaN when start is also 0, which the int cast turns
        // into 0.
        final double smallCorrectionRatio = (double) Math.abs(m_targetTilt - m_startTilt) / m_targetTilt;
        final double smallCorrectionDurationRatio = Math.max(0, Math.min(1, smallCorrectionRatio));

        setDuration((int) ((1 + peakRatio)
                * (MIN_DURATION + (int) ((MAX_DURATION - MIN_DURATION) * smallCorrectionDurationRatio))));
    }

    @Override
    public void updateAnimationFrame(long ts) {
        final float progress = (float) getProgressAt(ts);

        // Linear interpolation between the start and target tilt by animation progress.
        m_currentTilt = m_startTilt + progress * (m_targetTilt - m_startTilt);
    }
}
