// Stand-in for the map SDK's com.here.sdk.location.PdrStateEvent (outside code that can't be had).
package com.here.sdk.location;

import java.util.Date;

public final class PdrStateEvent {
    public final PdrState previousState;
    public final PdrState newState;
    public final long timeSinceBoot;
    public final Date timestamp;

    public PdrStateEvent(PdrState previousState, PdrState newState, long timeSinceBoot, Date timestamp) {
        this.previousState = previousState;
        this.newState = newState;
        this.timeSinceBoot = timeSinceBoot;
        this.timestamp = timestamp;
    }
}
