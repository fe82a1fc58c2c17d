package com.here.app.maploader;

/**
 * Listener for item changes.
 */
public interface OnItemChangedListener {
    /**
     * Called when the item at the given position is expanded.
     * @param position index identifies an item
     */
    void onItemExpanded(int position);
}
