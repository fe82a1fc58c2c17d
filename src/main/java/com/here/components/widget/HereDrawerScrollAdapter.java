package com.here.components.widget;

import android.graphics.Point;

import androidx.annotation.NonNull;

/**
 * An adapter providing HereDrawer with required information about how the underlying scrollable
 * view works.
 * Provides methods to intercept and pass user input gestures and check if the drawer has
 * reached the edge of the view where no more scrolling is possible.
 */
public interface HereDrawerScrollAdapter {

    /**
     * Passes a fling gesture on to the content.
     *
     * @param deltaX    speed in the horizontal direction.
     * @param deltaY    speed in the vertical direction.
     * @return true if the flinging action was consumed.
     */
    boolean fling(float deltaX, float deltaY);

    /**
     * Returns {@link ContentScrollBehaviorFlags} describing the behavior.
     *
     */
    int getContentScrollBehaviorFlags();

    /**
     * Returns true if scrolling gesture is being dispatched down the view hierarchy without being
     * caught by {@link #isInScrollableView(Point)} method.
     *
     * @return true if the scrolling gesture is to be dispatched to all views.
     */
    boolean isInterceptingAllowed(@NonNull Point touchDownLocation);

    /**
     * Returns true if the point indicated by the coordinates is within the
     * interactive scrollable area.
     *
     * @param point touch vector coordinates, relative to the drawer.
     * @return true if point is located within the scrollable area and the
     * scroll can be handled by the system.
     */
    boolean isInScrollableView(@NonNull Point point);

    /**
     * Returns true if the content view is scrolled at the top, hence scrolling is not possible
     * in the vertical direction.
     *
     * @return true if the content cannot be scrolled any more.
     */
    boolean isAtTop();

    /**
     * Returns true if the content view is scrolled at the bottom, hence scrolling is not possible
     * in the vertical direction.
     *
     * @return true if the content cannot be scrolled any more.
     */
    boolean isAtBottom();

    /**
     * Scrolls the content view to a specific vector within the drawer.
     *
     * @param x specifies the new horizontal scroll position.
     * @param y specifies the new vertical scroll position.
     */
    void scrollTo(int x, int y);

    /**
     * Scrolls the content view by a specific delta.
     *
     * @param dx horizontal delta value.
     * @param dy vertical delta value.
     */
    void scrollBy(int dx, int dy);

    /**
     * Scroll behavior flags
     */
    @SuppressWarnings("WeakerAccess")
    class ContentScrollBehaviorFlags {
        /**
         * Bit flags combined with OR into the value returned by getContentScrollBehaviorFlags(),
         * each tested with AND. Values 4 and 8 are not used here. Any new flag must be a single
         * bit distinct from these so the combined value stays unambiguous.
         */
        public static final int SCROLL_FROM_LARGEST_SNAP_POINT = 1;
        public static final int SCROLL_ANYWHERE = 2;
        public static final int SCROLL_INTERCEPT_X_AXIS = 16;
    }

}
