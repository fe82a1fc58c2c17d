package com.here.mapcanvas.animation;

import java.util.Locale;

/**
 * This is the base class for all map animations.
 */
public abstract class MapBaseAnimation {
    /**
     * Default duration in milliseconds.
     */
    public static final int DEFAULT_DURATION = 750;
    public static final boolean DEBUG_ANIMATIONS = false;
    public static final String LOG_TAG = MapBaseAnimation.class.getSimpleName();
    public boolean m_atEnd = false;
    public boolean m_autoStopOnDuration = true;

    public int m_duration = DEFAULT_DURATION;
    public boolean m_isInstant;
    public boolean m_started = false;
    public int m_startDelay = 0;
    public long m_startTime;
    public PropertyChangeListener m_listener;

    public MapBaseAnimation() {
    }

    /**
     * Converts linear progress to actual animation progress.
     *
     * @param progress Linear progress, from range 0.0f to 1.0f.
     * @return Interpolated animation progress.
     */
    public double getInterpolation(double progress) {
        return progress;
    }

    /**
     * @param position Position to get progress at.
     * @return Animation progress from 0.0f to 1.0f at the given position.
     */
    public double getProgressAt(long position) {
        // Example: start 100, position 475, duration 750 gives progress 0.5. The result is capped
        // at 1 but not raised to 0 from below.
        long absoluteTime = position;
        long timeFromStart = absoluteTime - m_startTime;

        // We return progress of completion of animation.
        double linearProgress =
                getDuration() > 0 ? Math.min(1d, (double) timeFromStart / (double) getDuration()) : 1;

        return getInterpolation(linearProgress);
    }

    /**
     * @return True if animation is set to the end position, or if the end is reached.
     */
    public boolean atEnd() {
        // Stopping an animation that never started does not count as reaching its end.
        return m_started && m_atEnd;
    }

    /**
     * @return Duration of animation in milliseconds. If isInstant is set true this returns 0.
     */
    public int getDuration() {
        return isInstant() ? 0 : m_duration;
    }

    /**
     * @return Delay before animation start in milliseconds.
     */
    public int getStartDelay() {
        return m_startDelay;
    }

    /**
     * @return Animation start time.
     */
    public long getStartTime() {
        return m_startTime;
    }

    /**
     * @return True if this animation is instant.
     */
    public boolean isInstant() {
        return m_isInstant;
    }

    /**
     * Requests animation to progress to certain frame. Starts the animation once the start
     * delay has passed and stops it after its duration if auto stop is enabled.
     *
     * @param position Time since playback start in milliseconds. Value is always increasing.
     */
    public void postFrame(long position) {
        // The start time is the first frame at or after the delay, not the delay itself. Example:
        // delay 100 with frames at 96 and 112 starts at 112.
        if (!m_started && shouldStart(position)) {
            start(position);
        }

        if (m_started && !m_atEnd) {
            updateAnimationFrame(position);

            long absoluteTime = position;
            long timeFromStart = absoluteTime - m_startTime;

            if (m_autoStopOnDuration && timeFromStart >= getDuration()) {
                stop();
            }
        }
    }

    /**
     * When set to false it is considered that updateAnimationFrame has more control
     * for ending animations. It must call stop() methods to stop the
     * animation; by default it is true.
     *
     * @param autoStopOnDuration Set auto stop on duration.
     */
    public void setAutoStopOnDuration(boolean autoStopOnDuration) {
        m_autoStopOnDuration = autoStopOnDuration;
    }

    /**
     * Time for animation to complete in milliseconds. This might not be used by all
     * animations.
     *
     * @param duration Animation length in milliseconds.
     */
    public final void setDuration(int duration) {
        m_duration = duration;

        // The listener is told on every call, even when the value is unchanged.
        if (m_listener != null) {
            m_listener.onDurationChanged(m_duration);
        }
    }

    /**
     * Instant animation executes the action immediately without animating.
     *
     * @param isInstant New value for isInstant property.
     */
    public void setInstant(boolean isInstant) {
        m_isInstant = isInstant;
    }

    public void setPropertyChangeListener(PropertyChangeListener listener) {
        m_listener = listener;
    }

    /**
     * Delay before animation start in milliseconds. Zero by default.
     *
     * @param delay Animation start delay in milliseconds.
     */
    public void setStartDelay(int delay) {
        // Zero is allowed; only negative delays are rejected.
        if (delay < 0) {
            throw new IllegalArgumentException("Delay cannot be < 0");
        }

        m_startDelay = delay;
    }

    /**
     *
     * @param position Start time of the animation.
     */
    public void start(long position) {
        // Every later progress calculation measures from this position.
        m_startTime = position;
        m_started = true;
    }

    /**
     * Stops animation immediately.
     */
    public void stop() {
        m_atEnd = true;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s (duration %d, delay %d)", getClass().getSimpleName(), m_duration, m_startDelay);
    }

    /**
     * @param position Current time.
     * @return True if animation start time is now or has passed.
     */
    private boolean shouldStart(long position) {
        return !m_started && position >= m_startDelay;
    }

    /**
     * @param position Current time.
     */
    public abstract void updateAnimationFrame(long position);

    public interface PropertyChangeListener {
        public void onDurationChanged(int newDuration);
    }
}
