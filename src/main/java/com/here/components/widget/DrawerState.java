package com.here.components.widget;

/**
 * Represents the possible states of a drawer
 */
public enum DrawerState {
    /**
     * Reordering changes ordinal() and compareTo results for these states.
     */
    HIDDEN, COLLAPSED, EXPANDED, FULLSCREEN
}
