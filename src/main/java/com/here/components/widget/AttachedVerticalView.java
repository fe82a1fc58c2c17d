package com.here.components.widget;

/**
 * Represents an {@link AttachedView} which is in either top, bottom edges of its parent.<br> <br>
 * In other words, it is a vertical view attached to any given anchor at the vertical axis.
 * Horizontal definitions of the views attached to the given anchor are ignored.
 */
public interface AttachedVerticalView extends AttachedView {
    /**
     * Gets the number of pixels required by the view to be displayed as a part of the viewport on
     * the vertical axis.
     *
     * Note, except the height of the view, we may consider also some unusual paddings, margins,
     * etc.
     *
     * @return The actual number of pixels.
     */
    int getViewportOffsetHeight();

    /**
     * Gets the number of pixels required to indicate vertical offset for the overlay items (e.g.:
     * markers) in the viewport.
     *
     * Overlay items (e.g.: markers) are displaying within this offset.<br> Note, this number is
     * used in viewport calculations as an offset to indicate the safe-area for overlay items which
     * may overlap with this particular view in the viewport.
     *
     * @return The actual number of pixels.
     */
    int getViewOffsetHeight();

    /**
     * A view being attached to the edge's top.
     */
    interface AttachedTopView extends AttachedVerticalView {
    }

    /**
     * A view being attached to the edge's bottom.
     */
    interface AttachedBottomView extends AttachedVerticalView {
    }
}
