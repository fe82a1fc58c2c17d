package com.here.components.widget;

/**
 * Defines an interface that provides information about attributes of an overscroll
 * behavior.
 */

public interface HereDrawerOverscrollBehavior {

    /**
     * Lists horizontal directions as well, although getDelta receives only a vertical change.
     */
    enum OverScrollDirection {
        UP, DOWN, LEFT, RIGHT
    }

    /**
     * Gets the direction of the overScroll effect.
     *
     * @return Overscroll's direction, protip: up here means dragging the drawer handle upwards.
     */
    OverScrollDirection getDirection();

    /**
     * This method allows for overriding the default elastic factor, as well as leaves room for
     * implementations where the overscroll effect is not linear.
     *
     * @param deltaDistance value that provides the vertical change in pixels.
     * @return The distance value with the elastic factor applied.
     */
    float getDelta(final float deltaDistance);
}
