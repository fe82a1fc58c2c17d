package com.here.components.widget;

/**
 * Represents an {@link AttachedView} which is in either left, right edges of its parent.<br>
 * <br>
 * In other words, it is a horizontal view attached to any given anchor at the horizontal axis.
 * Vertical definitions of the views attached to the given anchor are ignored.
 *
 */
public interface AttachedHorizontalView extends AttachedView {
    /**
     * Gets the number of pixels required by the view to be displayed as a part of the viewport on
     * the horizontal axis.
     *
     * Note, except of the width of the view, we may want to inform about unusual paddings or
     * margins.
     *
     * @return The actual number of pixels.
     */
    int getViewportOffsetWidth();

    /**
     * Gets the number of pixels required to indicate horizontal offset for the \"target\" overlay
     * (e.g.: markers)
     * in the viewport for this view.<br>
     *
     * Overlay items (e.g.: markers) are displaying within this offset.<br>
     *
     * Note, this number is used in viewport calculations as an offset to indicate the safe-area for
     * overlay items which may overlap with this particular view in the viewport.
     */
    int getViewOffsetWidth();

    /**
     * A view being attached to the edge's left.
     */
    interface AttachedLeftView extends AttachedHorizontalView {
    }

    /**
     * A view being attached to the edge's right.
     */
    interface AttachedRightView extends AttachedHorizontalView {
    }
}
