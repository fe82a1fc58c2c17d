package com.here.components.widget;

import androidx.annotation.NonNull;

/**
 * Receives scroll events from a HereDrawer. Each callback passes the emitting drawer, so one
 * listener can serve several drawers.
 */
public interface HereDrawerScrollListener {
    /**
     * Callback invoked when the scrolling to a specific snap point has been ended. The drawer
     * is finally settled in the specified state.
     *
     * @param drawer the HereDrawer that emitted the event.
     */
    void onScrollEnded(@NonNull HereDrawer drawer);

    /**
     * Callback invoked when the drawer content has been scrolled by
     *  {@link HereDrawerScrollAdapter#scrollBy}.
     *
     * @param drawer the HereDrawer that emitted the event.
     * @param dy vertical delta value.
     */
    void onDrawerContentScrolled(@NonNull HereDrawer drawer, float dy);

    /**
     * Callback invoked when the upGesture with the content has resulted with a fling action.
     *
     * @param drawer the HereDrawer that emitted the event.
     * @param velocityY the vertical velocity of the fling.
     */
    void onDrawerContentFlinged(@NonNull HereDrawer drawer, float velocityY);
}
