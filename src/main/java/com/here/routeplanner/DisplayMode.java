package com.here.routeplanner;

/**
 * Context in which map elements are displayed.
 */
public enum DisplayMode {
    IN_PALM,
    IN_CAR
}
