package com.here.components.widget;

/**
 * Represents a widget color scheme.
 */
public enum WidgetColorScheme {
    /**
     * The two color variants a widget can be styled with.
     */
    LIGHT, DARK
}
