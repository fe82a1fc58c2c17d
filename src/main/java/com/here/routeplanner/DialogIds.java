package com.here.routeplanner;

/**
 * Dialog IDs used by the route planner.
 */
public class DialogIds {
    private static final int START_INDEX_ROUTE_PLANNER = 8192;
    /**
     * Route planner dialog IDs are offsets from 8192, e.g. 8192 + 12 = 8204.
     */
    public static final int ACTIVATE_DRIVE_GPS_DIALOG_ID = START_INDEX_ROUTE_PLANNER + 12;
    public static final int ACTIVATE_WALK_GPS_DIALOG_ID = START_INDEX_ROUTE_PLANNER + 13;
}
