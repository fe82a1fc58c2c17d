// Stand-in for the positioning services library's PdrResetEvent (outside code that can't be had).
package com.here.services.positioning.deadreckoning.pdr;

public final class PdrResetEvent {
    public enum Reason {
        NO_STEPS_DETECTED, ORIENTATION_CHANGED_PEDESTRIAN, TIMEOUT_PEDESTRIAN_OPEN_LOOP,
        MAX_STEPS_PEDESTRIAN_OPEN_LOOP, ACCURACY_LIMIT_PEDESTRIAN_OPEN_LOOP, LOW_CONFIDENCE
    }

    public final Reason reason;
    public final boolean softReset;
    public final long timeSinceBoot;

    public PdrResetEvent(Reason reason, boolean softReset, long timeSinceBoot) {
        this.reason = reason;
        this.softReset = softReset;
        this.timeSinceBoot = timeSinceBoot;
    }
}
