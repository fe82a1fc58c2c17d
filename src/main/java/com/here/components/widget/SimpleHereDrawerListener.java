/*
 * Implements the three drawer callbacks as no-ops, so a listener subclass overrides only the ones
 * it needs and ignores the rest.
 */
package com.here.components.widget;

import androidx.annotation.NonNull;

/**
 * {@link HereDrawerListener} with empty implementations for all callback methods.
 */
public class SimpleHereDrawerListener implements HereDrawerListener {
    @Override
    public void onDrawerStateChanged(@NonNull HereDrawer source, @NonNull HereDrawerStateTransition transition) {

    }

    @Override
    public void onDrawerScrollStarted(@NonNull HereDrawer source) {

    }

    @Override
    public void onDrawerScrolled(@NonNull HereDrawer source, float drawerPosition) {

    }
}
