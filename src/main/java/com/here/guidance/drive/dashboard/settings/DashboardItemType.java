/*
 * Lists the item types a drive dashboard slot can be set to show.
 */
package com.here.guidance.drive.dashboard.settings;

public enum DashboardItemType {
    DRIVEN_DISTANCE,
    DRIVEN_TIME,
    TIME_OF_ARRIVAL,
    TIME_TO_DESTINATION,
    DISTANCE_TO_DESTINATION,
    TRAFFIC_DELAY,
    HEADING_DIRECTION,
}
