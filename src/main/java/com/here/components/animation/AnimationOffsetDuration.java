package com.here.components.animation;

/**
 * Predefined durations used in offset animations.
 */
public enum AnimationOffsetDuration {

    /**
     * Values are milliseconds, as getDuration() reports; LONG is twice SHORT.
     */
    SHORT(100),
    SHORT_BOUNCE(166),
    LONG(200);

    public long m_duration;

    AnimationOffsetDuration(long duration) {
        m_duration = duration;
    }

    /**
     * @return Duration in ms.
     */
    public long getDuration() {
        return m_duration;
    }
}
