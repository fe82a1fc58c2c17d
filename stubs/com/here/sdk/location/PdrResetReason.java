// Stand-in for the map SDK's com.here.sdk.location.PdrResetReason (outside code that can't be had).
package com.here.sdk.location;

public enum PdrResetReason {
    NO_STEPS_DETECTED, ORIENTATION_CHANGED_PEDESTRIAN, TIMEOUT_PEDESTRIAN_OPEN_LOOP,
    MAX_STEPS_PEDESTRIAN_OPEN_LOOP, ACCURACY_LIMIT_PEDESTRIAN_OPEN_LOOP, LOW_CONFIDENCE, UNKNOWN
}
