// Stand-in for the positioning client's com.here.posclient.EnvironmentEstimation (outside code
// that can't be had): an indoor/outdoor estimate and when it was made.
package com.here.posclient;

public final class EnvironmentEstimation {
    public final EnvironmentType environmentType;
    public final long timeSinceBoot;

    public EnvironmentEstimation(EnvironmentType environmentType, long timeSinceBoot) {
        this.environmentType = environmentType;
        this.timeSinceBoot = timeSinceBoot;
    }
}
