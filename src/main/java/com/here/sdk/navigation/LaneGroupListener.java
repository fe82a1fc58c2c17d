package com.here.sdk.navigation;

import java.util.List;

/**
 * A listener interface to report lane groups along the route.
 */
public interface LaneGroupListener {
    /**
     * Callback that reports the found lane groups.
     * @param laneGroups List of current lane groups
     */
    void onLaneGroupsAdded(List<LaneGroup> laneGroups);

    /**
     * Reports that the lane groups have been reset.
     */
    void onLaneGroupReset();
}
