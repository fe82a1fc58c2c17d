package com.here.components.states;

import androidx.annotation.NonNull;

/**
 * StateRegistry entry that works as a value object to contain relevant information about an
 * {@link ActivityState}. Also gathers and possesses a set of metrics for assessing each
 * {@link ActivityState} instance startup performance.
 */
public class RegisteredState {

    @NonNull
    public final StateIntentMatcher m_matcher;

    @NonNull
    public Class<? extends ActivityState> m_stateClass;

    /**
     * -1 means no startup has been recorded yet, and these getters return -1 until the first
     * onStateStartedUp call.
     */
    public long m_firstStartupTime = -1;
    public long m_minStartupTime = -1;
    public long m_maxStartupTime = -1;
    /**
     * Last time, sum and count start at 0.
     */
    public long m_lastStartupTime;
    public long m_startupTimeSum;
    public long m_startupCount;

    public RegisteredState(
            @NonNull final Class<? extends ActivityState> stateClass, @NonNull final StateIntentMatcher matcher) {
        m_stateClass = stateClass;
        m_matcher = matcher;
    }

    /**
     * Gets the average startup time of all startups.
     *
     * @return The average startup time.
     */
    public long getAverageStartupTime() {
        // Integer division truncates, so startups of 10 and 15 ms average to 12. With zero
        // startups it returns 0 instead of dividing by zero.
        return m_startupCount > 0 ? (m_startupTimeSum / m_startupCount) : 0;
    }

    /**
     * Gets the first startup time.
     *
     * @return The first startup time.
     */
    public long getFirstStartupTime() {
        return m_firstStartupTime;
    }

    /**
     * Gets the latest startup time.
     *
     * @return The latest startup time.
     */
    public long getLatestStartupTime() {
        return m_lastStartupTime;
    }

    /**
     * Returns the {@link StateIntentMatcher}.
     *
     * @return The matcher.
     */
    @NonNull
    public StateIntentMatcher getMatcher() {
        return m_matcher;
    }

    /**
     * Gets the max startup time. This is not the latest, but the greatest value.
     *
     * @return The max startup time.
     */
    public long getMaxStartupTime() {
        return m_maxStartupTime;
    }

    /**
     * Gets the min startup time.
     *
     * @return The min startup time.
     */
    public long getMinStartupTime() {
        return m_minStartupTime;
    }

    /**
     * Gets the number of startups that have been recorded.
     *
     * @return The number of startups.
     */
    public long getStartupCount() {
        return m_startupCount;
    }

    /**
     * Returns the target state class.
     *
     * @return The state class.
     */
    @NonNull
    public Class<? extends ActivityState> getStateClass() {
        return m_stateClass;
    }

    /*
     * We've seen this instance starting up.
     * NOT THREAD SAFE!
     */
    public void onStateStartedUp(@NonNull final StateEntry stateEntry) {
        // An entry whose measurement never ended reports 0, and that 0 is recorded like any other
        // sample.
        long startupTime = stateEntry.getStartupTime();

        if (m_firstStartupTime == -1) {
            m_firstStartupTime = startupTime;
        }

        // The -1 check lets the first sample set both bounds, because Math.min against -1 would
        // otherwise keep -1 forever.
        m_maxStartupTime = (m_maxStartupTime == -1) ? startupTime : Math.max(startupTime, m_maxStartupTime);
        m_minStartupTime = (m_minStartupTime == -1) ? startupTime : Math.min(startupTime, m_minStartupTime);

        m_lastStartupTime = startupTime;
        m_startupTimeSum += startupTime;

        ++m_startupCount;
    }
}
