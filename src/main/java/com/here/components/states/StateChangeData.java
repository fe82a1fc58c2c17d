package com.here.components.states;

import java.util.Locale;

/**
 * This value object is passed around during state handling, and contains additional
 * information relevant for local and remote state event handlers.
 */
public class StateChangeData {
    /**
     * Plain mutable flags. Each getter reports its own field, and only isReload combines them.
     */
    public String m_previousStateName;
    public boolean m_isStateChange;
    public boolean m_isStateReload;
    public boolean m_isActivityStart;

    /**
     * gets the name of the previous state.
     * @return state name
     */
    public String getPreviousStateName() {
        return m_previousStateName;
    }

    /**
     * gets true if this state is the initial state created on activity start.
     * @return true if the state is the initial state created on activity start
     */
    public boolean isActivityStart() {
        return m_isActivityStart;
    }

    /**
     * gets true if this state change was forced.
     * @return true if state change is forced
     */
    public boolean isForceReload() {
        // The forced reload and the state reload flag are the same field.
        return m_isStateReload;
    }

    /**
     * is this state reloaded? A state is reloaded if it's a state change, a forced reload or an
     * activity start.
     * @return true is there is a state reload occurring
     */
    public boolean isReload() {
        // True if any of the three flags is set. When all are false it returns false.
        return isStateChange() || isForceReload() || isActivityStart();
    }

    /**
     * gets true if the target state is changed from the existing one.
     * @return true is this is a state change
     */
    public boolean isStateChange() {
        return m_isStateChange;
    }

    public void setIsActivityStart(boolean isActivityStart) {
        this.m_isActivityStart = isActivityStart;
    }

    public void setIsStateChange(boolean isStateChange) {
        this.m_isStateChange = isStateChange;
    }

    public void setIsStateReload(boolean isStateReload) {
        this.m_isStateReload = isStateReload;
    }

    public void setPreviousStateName(String m_previousStateName) {
        this.m_previousStateName = m_previousStateName;
    }

    @Override
    public String toString() {
        // Locale.US keeps the output the same whatever the device locale is. The prefix is
        // Object.toString, meaning the class name and hash.
        return super.toString() + String.format(Locale.US,
                "{ previousState=%s, isStateChange=%s, isForceReload=%s, isActivityStart=%s }",
                getPreviousStateName(),
                isStateChange(),
                isForceReload(),
                isActivityStart());
    }
}
