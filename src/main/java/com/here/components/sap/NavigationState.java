package com.here.components.sap;

/**
 * Enumeration for navigation state reported to sap client, see SAP contract for details.
 */
public enum NavigationState {
    /**
     * NavigationStateCommand sends ordinal(), not m_value. Declaration order must keep STOPPED at
     * 0 and STARTED at 1.
     */
    STOPPED(0),
    STARTED(1);

    public int m_value;

    NavigationState(int value) {
        this.m_value = value;
    }

    /**
     * Returns the value for this {@link NavigationState}.
     *
     * @return the value for this {@link NavigationState}
     */
    public int value() {
        return m_value;
    }
}
