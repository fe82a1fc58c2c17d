// Stand-in for the map SDK's com.here.sdk.location.EnvironmentEstimation (outside code that can't be had).
package com.here.sdk.location;

import java.util.Date;

public final class EnvironmentEstimation {
    public final EnvironmentType environmentType;
    public final long timeSinceBoot;
    public final Date timestamp;

    public EnvironmentEstimation(EnvironmentType environmentType, long timeSinceBoot, Date timestamp) {
        this.environmentType = environmentType;
        this.timeSinceBoot = timeSinceBoot;
        this.timestamp = timestamp;
    }
}
