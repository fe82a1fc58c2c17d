package com.here.components.states;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * StateEntry is a value object that contains information about an ActivityState instance, as well
 * as the information that was used for starting up that ActivityState instance (StateIntent).
 * StateEntry is the item type that the framework tracks within the state stack.
 */
public class StateEntry {

    @Nullable
    public ActivityState m_instance;

    @NonNull
    public StateIntent m_intent;

    @Nullable
    public StateBundle m_stateBundle;

    /**
     * Uptime in milliseconds at the begin call, or 0 while no measurement is running.
     * m_startupTime is in ms.
     */
    public long m_startupBeginTime;
    public long m_startupTime;

    /**
     * The instance provided must not be null.
     *
     * @param instance The state instance.
     * @param intent The intent.
     */
    public StateEntry(@NonNull final ActivityState instance, @NonNull final StateIntent intent) {
        m_instance = instance;
        m_intent = intent;
    }

    /**
     * Starts measuring the startup time of the instance.
     */
    public void beginMeasureStartupTime() {
        // SystemClock.uptimeMillis stops during deep sleep, so time spent asleep is not counted.
        m_startupBeginTime = SystemClock.uptimeMillis();
    }

    /**
     * Destroys the ActivityState if it is only created, otherwise marks it as doomed unless it is
     * idle, and sets the ActivityState object to null. It is okay to call this multiple times.
     */
    public void destroyInstance() {
        if (m_instance != null) {
            // Only a state that is merely created is destroyed right away. Other non-idle states
            // are marked doomed, and idle ones are left untouched.
            if (m_instance.getLifecycleState() == ActivityState.LifeCycleState.CREATED) {
                m_instance.performDestroy(ActivityState.LifecycleStateChangeReason.ACTIVITY_STATE_CHANGE);
            } else if (m_instance.getLifecycleState() != ActivityState.LifeCycleState.IDLE) {
                m_instance.setDoomed(true);
            }

            // Clearing the reference makes any repeated call a no-op.
            m_instance = null;
        }
    }

    /**
     * Ends the time measuring and calculates the startup time from the time when
     * beginMeasureStartupTime was called until now.
     */
    public void endMeasureStartupTime() {
        // Without a prior begin, the previous m_startupTime stays. A second end call therefore
        // measures nothing new.
        if (m_startupBeginTime != 0) {
            m_startupTime = SystemClock.uptimeMillis() - m_startupBeginTime;
        }

        m_startupBeginTime = 0;
    }

    /**
     * Returns the instance, if not null.
     *
     * @return The ActivityState instance or null.
     */
    public ActivityState getInstance() {
        return m_instance;
    }

    /**
     * Returns the intent that was used for starting the ActivityState instance. Cannot be null.
     *
     * @return The intent.
     */
    @NonNull
    public StateIntent getIntent() {
        return m_intent;
    }

    /**
     * Returns the startup time for this instance. If endMeasureStartupTime was not called yet,
     * THIS WILL RETURN 0.
     *
     * @return The startup time in ms.
     */
    public long getStartupTime() {
        return m_startupTime;
    }

    /**
     * Sets the StateIntent. The given StateIntent object cannot be null.
     *
     * @param stateIntent The intent to set as the current one for this ActivityState.
     */
    public void setIntent(@NonNull final StateIntent stateIntent) {
        m_intent = stateIntent;
    }

    public void setStateBundle(@Nullable final StateBundle stateBundle) {
        m_stateBundle = stateBundle;
    }

    /**
     * Returns the state bundle (if available) and clears it from the state entry. This method should
     * be only called once per bundle instance.
     *
     * @return The state bundle or null.
     */
    @Nullable
    public StateBundle takeStateBundle() {
        final StateBundle stateBundle = m_stateBundle;

        // Clearing here makes a second call return null, so each bundle is handed out only once.
        m_stateBundle = null;

        return stateBundle;
    }
}
