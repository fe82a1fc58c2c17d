package com.here.components.widget;

import androidx.annotation.NonNull;

/**
 * Defines an interface for a drawer that is able to notify its listeners of the drawer's state
 * transitions.
 */
public interface HereDrawerListener {

    /**
     * Receives notification about changes in a drawer's state.
     *
     * @param drawer the drawer whose state has changed
     * @param state the current state of the drawer
     */
    void onDrawerStateChanged(@NonNull HereDrawer drawer,
                              @NonNull HereDrawerStateTransition state);

    /**
     * Receives notification that a scroll of a drawer has started.
     *
     * @param drawer the drawer whose state has changed
     */
    void onDrawerScrollStarted(@NonNull HereDrawer drawer);

    /**
     * Receives notification about changes in a drawer's vertical position.
     *
     * @param drawer the drawer whose state has changed
     * @param deltaDistanceY value that provides the vertical change in pixels
     */
    void onDrawerScrolled(@NonNull HereDrawer drawer,
                          float deltaDistanceY);
}
