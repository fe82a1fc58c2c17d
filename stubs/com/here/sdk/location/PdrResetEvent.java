// Stand-in for the map SDK's com.here.sdk.location.PdrResetEvent (outside code that can't be had).
package com.here.sdk.location;

import java.util.Date;

public final class PdrResetEvent {
    public final PdrResetReason reason;
    public final boolean softReset;
    public final long timeSinceBoot;
    public final Date timestamp;

    public PdrResetEvent(PdrResetReason reason, boolean softReset, long timeSinceBoot, Date timestamp) {
        this.reason = reason;
        this.softReset = softReset;
        this.timeSinceBoot = timeSinceBoot;
        this.timestamp = timestamp;
    }
}
