package com.here.components.widget;

import androidx.annotation.Nullable;

/**
 * Represents a view that is attached to one of the screen edges.
 *
 * @see AttachedVerticalView
 * @see AttachedHorizontalView
 */
public interface AttachedView {
    /**
     * Clears this AttachableView of any AttachedViewUpdateListener changes.
     */
    void removeAttachedViewUpdateListener();

    /**
     * Sets an AttachedViewUpdateListener for this AttachableView for any size changes.
     */
    void setAttachedViewUpdateListener(@Nullable
                                       AttachedViewUpdateListener attachedViewUpdateListener);

    /**
     * Represents a listener for view updates of an AttachedView.
     */
    interface AttachedViewUpdateListener {
        /**
         * Called when this AttachedView offset changes.
         */
        void onUpdate();
    }
}
