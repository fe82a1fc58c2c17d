package com.here.sdk.navigation;

/**
 * Listener for updates of the active lane group.
 */
public interface ActiveLaneGroupListener {
    /**
     * Called when the active lane group is updated.
     * @param laneGroup the active lane group.
     */
    void onActiveLaneGroupUpdated(LaneGroup laneGroup);
}
