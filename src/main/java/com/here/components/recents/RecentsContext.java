/*
 * Places where a recent item arises, each mapped to its own bit: SEARCH gives 1, PLACE_DETAIL 2,
 * up to WEB 32.
 */
package com.here.components.recents;

public enum RecentsContext {
    SEARCH,
    PLACE_DETAIL,
    ROUTE_PLANNER,
    GUIDANCE,
    EXPLORE,
    WEB;

    public int getRecentContextValue() {
        // The value comes from the ordinal, so reordering the constants changes every value after
        // the moved one.
        return 1 << ordinal();
    }
}
