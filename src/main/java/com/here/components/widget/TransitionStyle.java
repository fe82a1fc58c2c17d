package com.here.components.widget;

/**
 * Enumeration of the available transition styles
 */
public enum TransitionStyle {

    /**
     * The transition between views will not be visible
     */
    INSTANT,

    /**
     * The transition between views will be visible
     */
    ANIMATED,
}
