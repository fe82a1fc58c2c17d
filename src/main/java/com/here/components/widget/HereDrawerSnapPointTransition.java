/*
 * Holds the settings for moving a drawer from one snap-point state to another: fixed source and
 * target states plus a changeable duration and interpolator. The duration stays 0 and the
 * interpolator null until their setters run, and setInterpolator also accepts null to clear the
 * interpolator. toString reports only the duration and the interpolator, not the two states.
 */
package com.here.components.widget;

import android.animation.TimeInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HereDrawerSnapPointTransition {
    @NonNull
    public final DrawerState m_fromState;
    @NonNull
    public final DrawerState m_toState;
    public long m_duration;
    public TimeInterpolator m_interpolator;

    public HereDrawerSnapPointTransition(
            @NonNull DrawerState fromState,
            @NonNull DrawerState toState) {
        m_fromState = fromState;
        m_toState = toState;
    }

    public long getDuration() {
        return m_duration;
    }

    @NonNull
    public DrawerState getFromState() {
        return m_fromState;
    }

    @Nullable
    public TimeInterpolator getInterpolator() {
        return m_interpolator;
    }

    @NonNull
    public DrawerState getToState() {
        return m_toState;
    }

    public void setDuration(long duration) {
        m_duration = duration;
    }

    public void setInterpolator(@Nullable TimeInterpolator interpolator) {
        m_interpolator = interpolator;
    }

    @NonNull
    @Override
    public String toString() {
        // The states are left out, so two transitions with equal timing produce the same text.
        return new StringBuilder()
                .append(HereDrawerSnapPointTransition.class.getName())
                .append(": (")
                .append("duration=")
                .append(m_duration)
                .append(", interpolator=")
                .append(m_interpolator)
                .append(")")
                .toString();
    }
}
